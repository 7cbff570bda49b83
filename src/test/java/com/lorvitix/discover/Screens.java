package com.lorvitix.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.config2.AppConfig;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.TestTMApplication;

import org.robolectric.Robolectric;

/** Opens the screen a tap started, looks for a text on what a screen shows, taps a text, logs a user in. */
final class Screens {
    private Screens() {
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity the host started last, checked to be of the given class, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the activity the host started last. */
    static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the text the view shows, through the nearest view (itself or a container) that listens. */
    static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows a list holds, without its header and footer. */
    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** A seeded account logs in on the stand-in's login page, and the app keeps the session it answers. */
    static void logIn() throws Exception {
        UserUtil.clearUserData();
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        TestTMApplication.signIn("13800000001", false);
    }

    /** A new account registers on the stand-in's page, and the app keeps the session it answers. */
    static void register() throws Exception {
        UserUtil.clearUserData();
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        TestTMApplication.signIn("134" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L), true);
    }
}
