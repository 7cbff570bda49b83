/*
 * Exercises MainNewActivity's bottom tabs in three cases: switching by tap and by EventBus posts
 * of MainTabEnum values, browse mode keeping the mine tab behind a dialog, and the sign-in tip on
 * a first installation. Each test builds the activity through start, which also idles the main
 * looper. The tab on screen is judged by shown, which returns the first fragment that is added and
 * not hidden. setUp points the app at the local test server and clears browse mode, and tearDown
 * destroys any activity that was built.
 */
package com.lorvitix;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.config2.AppConfig;
import app.util.PreferenceStore;

import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.fragment.JYHFragment;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.main.index.IndexNewFragment;
import com.lorvitix.main.mine.MineNewFragment;
import com.lorvitix.main.rebate.RebateFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 3, the main screen and its tabs. The start is stopped by the checks of job 1, so this test
 * begins behind them, at the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainNewActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandInHost.start();
        StandInHost.pointApp();
        // PreferenceStore keeps one store for the whole run.
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup() runs create, start and resume; the extra idle runs work those callbacks posted
     * before the test looks at the screen.
     */
    private MainNewActivity start() {
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tab counts as shown when its fragment is added and not hidden; if several qualify, the
     * first in the fragment manager's list is returned, and null if none does.
     */
    private static Fragment shown(MainNewActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void opensOnHomeTab_andSwitchesTabs() {
        MainNewActivity activity = start();
        assertEquals(View.VISIBLE, activity.mRadioGroup.getVisibility());
        assertTrue(activity.mIndexRBtn.isChecked());
        assertTrue(shown(activity) instanceof IndexNewFragment);

        // A real touch through the window, so the rebate button must be visible and not covered,
        // or tap fails.
        tap(activity.mRebateBtn);
        idle();
        assertTrue(shown(activity) instanceof RebateFragment);

        // Other screens switch the tab through the event bus.
        EventBus.getDefault().post(MainTabEnum.JYH);
        // Idling runs whatever the post and the tab switch left on the main looper before the
        // radio button and fragment are checked.
        idle();
        assertTrue(activity.mJYHRBtn.isChecked());
        assertTrue(shown(activity) instanceof JYHFragment);

        EventBus.getDefault().post(MainTabEnum.MINE);
        idle();
        assertTrue(activity.mMineRBtn.isChecked());
        assertTrue(shown(activity) instanceof MineNewFragment);

        EventBus.getDefault().post(MainTabEnum.HOME);
        idle();
        assertTrue(activity.mIndexRBtn.isChecked());
        assertTrue(shown(activity) instanceof IndexNewFragment);
    }

    @Test
    public void browseMode_keepsMineTabClosed() {
        // Job 2: who declined the agreement browses; "mine" asks to leave browse mode first.
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, true);
        // Browse mode is set before start, so the activity already reads it during creation.
        MainNewActivity activity = start();

        tap(activity.mMineRBtn);
        idle();
        // The home tab stays checked and the mine fragment is not the one shown; the showing
        // dialog is the prompt to leave browse mode.
        assertTrue(activity.mIndexRBtn.isChecked());
        assertFalse(shown(activity) instanceof MineNewFragment);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void firstStart_showsSignInTip_untilTapped() {
        // Set before start, so the activity sees a first installation while it is being created.
        PreferenceStore.putBoolean("first_installation", true);
        MainNewActivity activity = start();
        // isShown alone also passes with zero size, so the image height checks that layout gave
        // the tip room.
        assertTrue("the tip can be seen", activity.mainSignInTipView.isShown()
                && activity.mainSignInTipView.mainSignInTipImg.getHeight() > 0);
        tap(activity.mainSignInTipView);
        // tap already idles the main looper after lifting the finger, so the hidden state is
        // checked without another idle.
        assertEquals(View.GONE, activity.mainSignInTipView.getVisibility());
        // The default passed is true, so this passes only if the flag was written as false.
        assertFalse("only once", PreferenceStore.getBoolean("first_installation", true));
    }
}
