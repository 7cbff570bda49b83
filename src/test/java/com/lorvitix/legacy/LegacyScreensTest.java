/*
 * Drives the older MainActivity through its bottom radio tabs, reading which fragment is shown
 * after each tap. It then checks the text the mine tab loads and what a tap on the avatar does.
 * The main looper is idled after each step so that pending fragment work finishes before the shown
 * fragment is read.
 */
package com.lorvitix.legacy;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import app.config2.AppConfig;
import app.util.PreferenceStore;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.MainActivity;
import com.lorvitix.fragment.IndexFragment;
import com.lorvitix.fragment.JYHFragment;
import com.lorvitix.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The legacy main screen: it opens on its home tab and switches to the JYH and mine tabs; the mine tab reads no "null". */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    /**
     * Returns the first fragment that is added and not hidden, or null if there is none. With one
     * tab visible at a time, this is the current tab's fragment.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    /**
     * Matches any drawn text that contains the string, so "null" inside a longer label also
     * counts.
     */
    private static boolean shows(View v, String text) {
        return TestTMApplication.shownText(v, shown -> shown.contains(text)) != null;
    }

    @Before
    public void setUp() {
        // In browse mode the mine tab is refused.
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
    }

    @Test
    public void mainActivity_showsHomeTab_andSwitchesTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling the main looper runs the posted work before the first tab's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        assertTrue(((RadioButton) activity.findViewById(R.id.tab_rb_index)).isChecked());
        assertTrue(shown(activity) instanceof IndexFragment);

        tap(((RadioButton) activity.findViewById(R.id.tab_rb_jyh)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof JYHFragment);

        tap(((RadioButton) activity.findViewById(R.id.tab_rb_mine)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MineFragment);
        // The mine tab's server-driven row (small tasks) reads its title, never "null".
        View mine = shown(activity).getView();
        // The row's title comes from a server answer, so it is polled rather than read at once.
        assertTrue(TestTMApplication.waitFor(() -> shows(mine, "做小任务")));
        assertFalse(shows(mine, "null"));
        // a finger on the avatar offers to change the picture
        tap(mine.findViewById(R.id.mine_headicon));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        // Takes the activity through the rest of its lifecycle, so its pause, stop and destroy
        // callbacks run inside this test.
        controller.pause().stop().destroy();
    }
}
