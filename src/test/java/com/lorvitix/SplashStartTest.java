/*
 * Tests where SplashActivity's start stops. Each setUp checks that the manifest's Application is
 * in use, installs a debug signing certificate on the package and clears every preference, so each
 * test begins as a fresh install. The tests then set only the flags that skip earlier steps. The
 * cases are: a first start ending at the genuine-copy dialog, a later start ending at
 * LowVersionDialog, an ad answer with an empty duration, and the guide's last-page button opening
 * MainNewActivity.
 */
package com.lorvitix;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.util.PreferenceStore;

import com.lorvitix.activity.SplashActivity;
import com.lorvitix.adapter.GuideAdapter;
import com.lorvitix.dialog.LowVersionDialog;
import com.lorvitix.main.MainNewActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 1, the start: the host creates the Application named in the manifest, then the launcher
 * activity. The genuine-copy check and the build gate stay in force, so the start ends at the
 * dialog each of them shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private ActivityController<SplashActivity> controller;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("the manifest names TMApplication", app instanceof TMApplication);
        // The certificate must be in place before any activity is built, because the genuine-copy
        // check judges the package's signature during the start.
        StandInHost.installSignature();
        // PreferenceStore keeps one store for the whole run: start each test as a fresh install.
        PreferenceStore.clearAll();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void firstStart_stopsAtGenuineCopyDialog() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling runs the start steps posted during setup, so the dialog exists when it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        assertTrue(dialog.isShowing());
        assertTrue(textOf(dialog, com.base.R.id.content_txt).contains("非官网正版授权"));
        assertEquals("退出", textOf(dialog, com.base.R.id.confirm_btn));
        // The check comes before the agreement, so consent was never given.
        assertFalse(PreferenceStore.getBoolean(app.config2.AppConfig.APP_BROWSE_MODE, false));

        // Its one button ("退出") closes the splash.
        tap(dialog.findViewById(com.base.R.id.confirm_btn));
        shadowOf(Looper.getMainLooper()).idle();
        // The splash finishing with no started activity shows that the button ends the app instead
        // of moving on.
        assertTrue("the only way on is out", controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void laterStart_stopsAtLowVersionDialog() {
        // Agreed on an earlier start: the agreement and the genuine-copy check are skipped.
        PreferenceStore.putBoolean("first_install_tip", false);
        // PlayGuide false keeps the guide from showing, so with the agreement skipped the start
        // runs on as far as the build gate.
        PreferenceStore.putBoolean("PlayGuide", false);

        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the build gate blocks the start", dialog instanceof LowVersionDialog);
        assertTrue(dialog.isShowing());
        assertNull("the main screen is not reached", shadowOf(controller.get()).getNextStartedActivity());

        // "Update" opens the download page in the browser.
        assertEquals("立即更新", textOf(dialog, R.id.xdialog_right_btn));
        // The width check makes sure the button has been laid out before tap looks for its visible
        // rectangle.
        assertTrue(dialog.findViewById(R.id.xdialog_right_btn).getWidth() > 0);
        tap(dialog.findViewById(R.id.xdialog_right_btn));
        // No extra idle is needed: tap idles the main looper after lifting, and the started intent
        // is recorded then.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // Only the end of the address is checked, so any download address ending in .apk passes.
        assertTrue(next.getData().toString().endsWith(".apk"));
    }

    @Test
    public void adAnswer_withEmptyDuration_isStillTaken() {
        PreferenceStore.putBoolean("first_install_tip", false);
        PreferenceStore.putBoolean("PlayGuide", false);
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The answer is passed straight to onLoadSuccess, so its shape is fixed by the test: one
        // entry with id "7" and an empty duration string.
        controller.get().onLoadSuccess(0, "{\"error_code\":0,\"data\":{\"list\":[{\"id\":\"7\",\"duration\":\"\"}]}}");
        assertEquals("7", PreferenceStore.getString("load_id", ""));
        // Storing the id and not finishing shows the empty duration did not end the splash as a
        // failed answer.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void guide_lastPageButton_opensMainScreen() {
        // The guide lies past the build gate, which holds: its pages are set up as initPageGuide does.
        PreferenceStore.putBoolean("first_install_tip", false);
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity splash = controller.get();
        // The build-gate dialog is dismissed so its window does not take the finger when the start
        // button is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        splash.mViewPager.setVisibility(View.VISIBLE);
        // Three pages, so index 2 in the next line is the last page.
        splash.mViewPager.setAdapter(new GuideAdapter(splash, new ArrayList<>(Arrays.asList(R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3)), null, false));
        // false jumps without a smooth scroll, and the idle that follows lets the pager lay out
        // the page.
        splash.mViewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        TextView start = null;
        // The pager may also hold a neighbouring page as a child, so the loop keeps the child
        // whose start button is visible; if none is, start stays null and the assert below fails.
        for (int i = 0; i < splash.mViewPager.getChildCount(); i++) {
            View b = splash.mViewPager.getChildAt(i).findViewById(R.id.guide_start_btn);
            if (b.getVisibility() == View.VISIBLE) start = (TextView) b;
        }
        assertNotNull("the last page has the start button", start);
        assertEquals("立即开启", start.getText().toString());
        tap(start);
        // No idle is needed: the start of MainNewActivity and the finish are both recorded within
        // the tap.
        assertEquals(MainNewActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Fails the test if the id is not in the dialog; a view that is not a TextView throws
     * ClassCastException instead.
     */
    private static String textOf(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        assertNotNull(v);
        return ((TextView) v).getText().toString();
    }
}
