package com.lorvitix.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.config2.AppConfig;
import app.util.PreferenceStore;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.entity.LocalAccountDetails;
import com.lorvitix.ui.activity.ReadingArticlesActivity;

import app.util.JsonUtil;
import app.util.UserUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: the reading feed lists the articles for a logged-in user; it earns rewards for an account, so without a login it asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class ReadingFeedTest {

    /** Preferences outlive a test in the same run: start logged out. */
    @Before
    public void loggedOut() {
        UserUtil.clearUserData();
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false); // browse mode blocks the login screen
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestTMApplication.root() + url).openConnection();
        c.setInstanceFollowRedirects(false);
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return c.getHeaderField("Location") != null ? c.getHeaderField("Location") : body;
        }
    }

    /** A logged-in reader sees the articles below the head (reward rules, tabs). */
    @Test
    public void loggedInTheFeedListsTheArticles() throws Exception {
        get("/ptlogin/?m=send_code&mobile=13800000001"); // a seeded account logs in on the stand-in's page
        String done = get("/ptlogin/?m=do_login&mobile=13800000001&code=" + get("/__standin/sms?mobile=13800000001"));
        String json = URLDecoder.decode(done.replaceFirst("http://protocol//", ""), "utf-8");
        UserUtil.saveLocalAccount(JsonUtil.parseObject(LocalAccountDetails.class, json).getData());
        Activity host = Screens.host();
        ReadingArticlesActivity.start(host);
        ReadingArticlesActivity feed = Screens.next(host, ReadingArticlesActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(feed, "好物文章1")));
    }

    @Test
    public void withoutLoginTheFeedOpensLogin() {
        Activity host = Screens.host();
        ReadingArticlesActivity.start(host);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
