package com.lorvitix.account;

import android.app.Activity;
import android.content.Intent;

import app.util.JsonUtil;
import app.util.UserUtil;

import com.lorvitix.TestTMApplication;
import com.lorvitix.entity.LocalAccountDetails;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** What the user's browser and phone do against the stand-in: open pages, read the SMS code. */
final class AccountTestSupport {
    static final String MOBILE = "13800000001";

    private AccountTestSupport() {
    }

    static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        return c;
    }

    /** The page (or answer) the URL shows. */
    static String get(String url) throws Exception {
        try (InputStream in = open(url).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Where a form submitted by the web page sends the browser next (null: it stays). */
    static String next(String url) throws Exception {
        HttpURLConnection c = open(url);
        c.getInputStream().close();
        return c.getHeaderField("Location");
    }

    /** The last code the stand-in texted to the mobile (or mailed to the address). */
    static String sms(String to) throws Exception {
        return get(TestTMApplication.root() + "/__standin/sms?mobile=" + to);
    }

    /** How many requests the stand-in has answered whose line names the given part (its request log). */
    static int served(String part) {
        try {
            return get(TestTMApplication.root() + "/__standin/log").split(part, -1).length - 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** A mobile number no account has yet (the stand-in lives as long as the test JVM). */
    static String freshMobile() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** Logs in on the stand-in's login page and keeps the session as the login screen does. */
    static void loginAs(String mobile) throws Exception {
        String page = TestTMApplication.root() + "/ptlogin/?";
        get(page + "m=send_code&mobile=" + mobile);
        keep(next(page + "m=do_login&mobile=" + mobile + "&code=" + sms(mobile)));
    }

    /** Registers a new account on the stand-in's registration page and logs it in; its mobile. */
    static String newAccount() throws Exception {
        String page = TestTMApplication.root() + "/ptlogin/?", mobile = freshMobile();
        get(page + "m=register_code&mobile=" + mobile);
        keep(next(page + "m=do_register&mobile=" + mobile + "&code=" + sms(mobile)));
        return mobile;
    }

    private static void keep(String protocolUrl) throws Exception {
        String json = URLDecoder.decode(protocolUrl.replaceFirst("http://protocol//", ""), "utf-8");
        UserUtil.saveLocalAccount(JsonUtil.parseObject(LocalAccountDetails.class, json).getData());
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        T a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }
}
