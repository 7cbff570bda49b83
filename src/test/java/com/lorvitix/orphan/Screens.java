package com.lorvitix.orphan;

import static com.lorvitix.TestTMApplication.get;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.TestTMApplication;
import com.lorvitix.entity.LocalAccountDetails;

import org.robolectric.Robolectric;

import java.net.URLDecoder;

import app.util.JsonUtil;
import app.util.UserUtil;

/** Starts a screen the way its own start method asks the host to, signs a user in, finds and taps what a screen shows. */
final class Screens {
    private Screens() {
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The first shown text view holding the text, or null. */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text (the whole of a shown text) as a user does: on its view, or the nearest container that listens. */
    static void tap(Activity activity, String text) {
        View view = exactly(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap holds " + text);
        }
        view.performClick();
    }

    private static TextView exactly(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = exactly(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in on the stand-in's login page with an SMS code, as the login screen's web page does. */
    static void login(String mobile) throws Exception {
        session("m=send_code&mobile=" + mobile, "m=do_login&mobile=" + mobile + "&code=", mobile);
    }

    /** Registers a new mobile on the stand-in's page and signs it in: a user who follows nobody yet. */
    static void register(String mobile) throws Exception {
        session("m=register_code&mobile=" + mobile, "m=do_register&mobile=" + mobile + "&code=", mobile);
    }

    private static void session(String askCode, String useCode, String mobile) throws Exception {
        UserUtil.clearUserData();
        String page = TestTMApplication.root() + "/ptlogin/?";
        get(page + askCode);
        String code = get(TestTMApplication.root() + "/__standin/sms?mobile=" + mobile);
        String loc = get(page + useCode + code);
        String json = URLDecoder.decode(loc.replaceFirst("http://protocol//", ""), "utf-8");
        UserUtil.saveLocalAccount(JsonUtil.parseObject(LocalAccountDetails.class, json).getData());
    }
}
