package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lorvitix.R;
import com.lorvitix.goods.jd.index.JdIndexActivity;
import com.lorvitix.main.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        for (int i = 0; i < platforms.getChildCount(); i++) {
            if (Screens.shows(platforms.getChildAt(i), "京东")) {
                tap(platforms.getChildAt(i));
            }
        }
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(main, "京东秒杀")));
        TestTMApplication.tap(main.getWindow().getDecorView(), "京东秒杀"); // an entry opens its platform's channel
        Screens.next(main, JdIndexActivity.class);
    }
}
