package com.lorvitix.account;

import android.app.Activity;
import android.content.Intent;

import com.lorvitix.TestTMApplication;

import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** Where a form submitted by the web page sends the browser next (null: it stays). */
    static String next(String url) throws Exception {
        HttpURLConnection c = open(url);
        c.getInputStream().close();
        return c.getHeaderField("Location");
    }

    /** Where the page's link of that word leads (its address as the browser makes it whole). */
    static String link(String pageUrl, String html, String word) throws Exception {
        Matcher a = Pattern.compile("<a href=\"([^\"]*)\">" + word + "</a>").matcher(html);
        if (!a.find()) {
            throw new AssertionError("no link " + word + " on " + html);
        }
        return new URL(new URL(pageUrl), a.group(1).replace("&amp;", "&")).toString();
    }

    /** What the browser asks for when the page's form is sent by the button of that word: the fields as typed, then the button's own. */
    static String submit(String pageUrl, String html, String button, Map<String, String> typed) throws Exception {
        Matcher f = Pattern.compile("action=\"([^\"]*)\"").matcher(html);
        Matcher b = Pattern.compile("<button type=\"submit\" name=\"(\\w+)\" value=\"(\\w+)\">" + button + "</button>").matcher(html);
        if (!f.find() || !b.find()) {
            throw new AssertionError("no form sent by " + button + " on " + html);
        }
        StringBuilder q = new StringBuilder(new URL(new URL(pageUrl), f.group(1)) + "?" + b.group(1) + "=" + b.group(2));
        Matcher input = Pattern.compile("<input (?:type=\"\\w+\" )?name=\"(\\w+)\"").matcher(html);
        while (input.find()) {
            q.append('&').append(input.group(1)).append('=').append(URLEncoder.encode(typed.getOrDefault(input.group(1), ""), StandardCharsets.UTF_8));
        }
        return q.toString();
    }

    /** The last code the stand-in texted to the mobile (or mailed to the address). */
    static String sms(String to) throws Exception {
        return TestTMApplication.get(TestTMApplication.root() + "/__standin/sms?mobile=" + to);
    }

    /** How many requests the stand-in has answered whose line names the given part (its request log). */
    static int served(String part) {
        try {
            return TestTMApplication.get(TestTMApplication.root() + "/__standin/log").split(part, -1).length - 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** A mobile number no account has yet (the stand-in lives as long as the test JVM). */
    static String freshMobile() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** Registers a new account on the stand-in's registration page and logs it in; its mobile. */
    static String newAccount() throws Exception {
        String mobile = freshMobile();
        TestTMApplication.signIn(mobile, true);
        return mobile;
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
