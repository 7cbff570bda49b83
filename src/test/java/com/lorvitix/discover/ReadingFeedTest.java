package com.lorvitix.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lorvitix.activity.LoginActivity;
import com.lorvitix.ui.activity.ReadingArticlesActivity;

import app.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: the reading feed earns rewards for an account, so without a login it asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class ReadingFeedTest {

    @Test
    public void withoutLoginTheFeedOpensLogin() {
        // Preferences outlive a test in the same run: start logged out.
        UserUtil.clearUserData();
        Activity host = Screens.host();
        ReadingArticlesActivity.start(host);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
