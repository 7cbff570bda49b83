package com.lorvitix.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.util.JsonUtil;
import app.util.UserUtil;

import com.lorvitix.TestTMApplication;
import com.lorvitix.entity.LocalAccountDetails;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** Logs in on the stand-in's login page the way the login screen keeps the session; launches screens. */
final class MineTestSupport {
    private MineTestSupport() {
    }

    static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return c.getHeaderField("Location") != null ? c.getHeaderField("Location") : body;
        }
    }

    /** Seeded account (stubs/server/data/users.json) or, with null, a new one; returns its mobile. */
    static String login(String mobile) throws Exception {
        String page = TestTMApplication.root() + "/ptlogin/?";
        boolean fresh = mobile == null;
        if (fresh) {
            mobile = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        }
        get(page + (fresh ? "m=register_code" : "m=send_code") + "&mobile=" + mobile);
        String code = get(TestTMApplication.root() + "/__standin/sms?mobile=" + mobile);
        String loc = get(page + (fresh ? "m=do_register" : "m=do_login") + "&mobile=" + mobile + "&code=" + code);
        String json = URLDecoder.decode(loc.replaceFirst("http://protocol//", ""), "utf-8");
        UserUtil.saveLocalAccount(JsonUtil.parseObject(LocalAccountDetails.class, json).getData());
        return mobile;
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    static boolean toast(String text) {
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
