/*
 * Signs a user in before each test and clears the user after it, so the block list loads the
 * signed-in user's data.
 */
package com.lorvitix.orphan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvitix.TestTMApplication;
import com.lorvitix.ui.activity.im.BlackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.UserUtil;

/** Jobs 70 and 78: the block list of user 10001 (it blocked 10002 in data/im.json). */
@RunWith(RobolectricTestRunner.class)
public class ImScreensTest {

    @Before
    public void login() throws Exception {
        Screens.login("13800000001");
    }

    @After
    public void logout() {
        // Clearing the user keeps later tests from starting already signed in.
        UserUtil.clearUserData();
    }

    @Test
    public void blackListShowsBlockedUsers() {
        Activity host = Screens.host();
        BlackActivity.start(host);
        BlackActivity black = Screens.next(host, BlackActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(black, "测试用户二")));
    }
}
