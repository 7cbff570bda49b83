package com.lorvitix.discover;

import static org.junit.Assert.assertTrue;

import com.lorvitix.TestTMApplication;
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
        main.mRebateBtn.performClick();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(main, "享15天保价")));
        assertTrue(Screens.shows(main, "京东秒杀"));
    }
}
