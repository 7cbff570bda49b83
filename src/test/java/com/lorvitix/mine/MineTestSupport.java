package com.lorvitix.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.util.PreferenceStore;

import androidx.fragment.app.Fragment;

import com.lorvitix.TestTMApplication;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.main.mine.MineNewFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.lorvitix.TestTMApplication.tap;
import static org.robolectric.Shadows.shadowOf;

/** Logs in on the stand-in's login page the way the login screen keeps the session; launches screens. */
final class MineTestSupport {
    private MineTestSupport() {
    }

    /** Seeded account (stubs/server/data/users.json) or, with null, a new one; returns its mobile. */
    static String login(String mobile) throws Exception {
        boolean fresh = mobile == null;
        if (fresh) {
            mobile = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        }
        TestTMApplication.signIn(mobile, fresh);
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

    /** The main screen the last mineTab() opened, to come back to. */
    static ActivityController<MainNewActivity> mainScreen;

    /** The start-up data as the splash loads it, then the main screen's 我的 tab once it has drawn. */
    static MineNewFragment mineTab() {
        ReqHelper.getInstance().loadCombinedData();
        TestTMApplication.waitFor(() -> !PreferenceStore.getString("my_taobao", "").isEmpty());
        mainScreen = Robolectric.buildActivity(MainNewActivity.class).setup();
        MainNewActivity main = mainScreen.get();
        tap(main.mMineRBtn);
        MineNewFragment[] mine = {null};
        TestTMApplication.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineNewFragment && f.getView() != null) {
                    mine[0] = (MineNewFragment) f;
                }
            }
            return mine[0] != null;
        });
        return mine[0];
    }

    /** The screen the given one started, created and resumed. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next + ", not " + type.getSimpleName());
        }
        return launch(type, next);
    }

    /** Lets the main looper (and answers) run for the given time, for checks that something does not happen. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        TestTMApplication.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Whether the dialog on top shows the text. */
    static boolean dialogText(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && TestTMApplication.text(d.getWindow().getDecorView(), text::equals) != null;
    }

    static boolean toast(String text) {
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
