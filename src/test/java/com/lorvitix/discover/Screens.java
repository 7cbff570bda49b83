package com.lorvitix.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.config2.AppConfig;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.TestTMApplication;

import org.robolectric.Robolectric;

/** Opens the screen a tap started, looks for a text on what a screen shows, logs a user in. */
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
        return TestTMApplication.text(view, held -> held.contains(text)) != null;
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
