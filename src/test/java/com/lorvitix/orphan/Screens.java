package com.lorvitix.orphan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorvitix.TestTMApplication;

import java.time.Duration;

import org.robolectric.Robolectric;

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
        return TestTMApplication.shownText(view, shown -> shown.contains(text));
    }

    /** Taps the text (the whole of a shown text) as a user does: on its view, or the nearest container that listens. */
    static void tap(Activity activity, String text) {
        TestTMApplication.tap(activity.getWindow().getDecorView(), text);
    }

    /** Lets the screen's slides run their time, then draws it once as the display does: a pager turned to a tab shows that tab's page. */
    static void drawn(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    /** Signs in on the stand-in's login page with an SMS code, as the login screen's web page does. */
    static void login(String mobile) throws Exception {
        UserUtil.clearUserData();
        TestTMApplication.signIn(mobile, false);
    }

    /** Registers a new mobile on the stand-in's page and signs it in: a user who follows nobody yet. */
    static void register(String mobile) throws Exception {
        UserUtil.clearUserData();
        TestTMApplication.signIn(mobile, true);
    }
}
