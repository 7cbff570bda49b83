package com.lorvitix.mine;

import static com.lorvitix.mine.MineTestSupport.launch;
import static com.lorvitix.mine.MineTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.MessageActivity;
import com.lorvitix.activity.MessageSystemActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.receiver.OrderCommendReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 38-40: order and earnings pages, order-tracking notices, the message centre. */
@RunWith(RobolectricTestRunner.class)
public class OrdersMessagesTest {

    private static Intent tapNotice(int channel, int type) {
        Application app = RuntimeEnvironment.getApplication();
        new OrderCommendReceiver().onReceive(app, new Intent().putExtra("content",
                "{\"type\":1002,\"commend\":{\"channel\":" + channel + ",\"type\":" + type + "}}"));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void job38_39_orderAndEarningsNotices_openTheirPages_servedByTheStandIn() throws Exception {
        login("13800000001");
        Intent page = tapNotice(10, 1);
        assertEquals(WebTActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.placedraw_title), page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith(UrlConfig.getInstance().getOrderHomeUrl()));

        // an earnings notice opens the earnings page instead
        page = tapNotice(9, 3);
        assertEquals(WebTActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith(UrlConfig.getInstance().getMakingInexHomeUrl()));
        assertTrue(MineTestSupport.get(page.getStringExtra("url")).contains("<html"));
    }

    private static TextView count(MessageActivity centre, int row) {
        LinearLayout rows = centre.findViewById(R.id.message_channel_layout);
        return rows.getChildAt(row).findViewById(R.id.message_channel_count_txt);
    }

    @Test
    public void job40_messages_showAndReadMarksStick() throws Exception {
        login(null);
        MessageActivity centre = launch(MessageActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> "2".contentEquals(count(centre, 0).getText())));
        assertEquals(View.VISIBLE, count(centre, 0).getVisibility());

        // row 0 is the system channel
        ((View) count(centre, 0).getParent()).performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(MessageSystemActivity.class.getName(), open.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<MessageSystemActivity> list =
                Robolectric.buildActivity(MessageSystemActivity.class, open).setup();
        assertTrue(TestTMApplication.waitFor(() -> list.get().mListView.getAdapter().getCount() >= 2));
        list.pause().stop().destroy();

        MessageActivity again = launch(MessageActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> count(again, 2).getVisibility() == View.VISIBLE)); // withdraw notices: unread
        assertEquals(View.GONE, count(again, 0).getVisibility());
    }
}
