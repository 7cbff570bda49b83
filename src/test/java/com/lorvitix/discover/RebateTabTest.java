package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvitix.R;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.goods.jd.index.JdIndexActivity;
import com.lorvitix.main.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Job 9: the rebate tab of the main screen lists each platform's guide entries from the server. */
@RunWith(RobolectricTestRunner.class)
public class RebateTabTest {

    @Test
    public void rebateTabShowsThePlatformGuides() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        tap(main.mRebateBtn);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(main, "享15天保价")));
        // Tapping the JD platform on the left scrolls its entries into view.
        ViewGroup platforms = main.findViewById(R.id.rebate_first_recycler_view);
        // Taps each laid-out row that shows 京东; rows not yet laid out are not among the children.
        for (int i = 0; i < platforms.getChildCount(); i++) {
            if (Screens.shows(platforms.getChildAt(i), "京东")) {
                tap(platforms.getChildAt(i));
            }
        }
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(main, "京东秒杀")));
        TestTMApplication.tap(main.getWindow().getDecorView(), "京东秒杀"); // an entry opens its platform's channel
        Screens.next(main, JdIndexActivity.class);
    }

    /** A server that lists no platforms leaves the tab's lists empty, and the tab usable. */
    @Test
    public void rebateTabWithNoPlatformsShowsEmptyLists() throws Exception {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(TestTMApplication::settled));
        // Port 0 lets the system pick a free port, read back below through getAddress().getPort().
        HttpServer none = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        none.createContext("/", x -> {
            // error_code 0 with an empty list and more 0: a success answer that lists no
            // platforms.
            byte[] body = "{\"error_code\":0,\"error_message\":\"\",\"data\":{\"list\":[],\"more\":0}}".getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count of the body.
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        none.start();
        UrlConfig.getInstance().setBaseUrl("http://127.0.0.1:" + none.getAddress().getPort() + "/android/?");
        try {
            tap(main.mRebateBtn);
            assertTrue(TestTMApplication.waitFor(TestTMApplication::settled));
        } finally {
            UrlConfig.getInstance().setBaseUrl(TestTMApplication.root() + "/android/?");
            none.stop(0);
        }
        RecyclerView platforms = main.findViewById(R.id.rebate_first_recycler_view);
        // The list has an adapter, but it holds no platforms.
        assertEquals(0, platforms.getAdapter().getItemCount());
    }
}
