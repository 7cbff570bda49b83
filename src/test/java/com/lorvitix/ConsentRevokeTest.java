/*
 * Drives the consent withdrawal on PermissionActivity. setUp starts the local test server, points
 * the app's addresses at it and records the agreement as given. The test then taps the privacy
 * entry and confirms the dialog. It checks that the agreement flag reads true again, that browse
 * mode is off, and that SplashActivity is the next activity started.
 */
package com.lorvitix;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.util.PreferenceStore;

import com.lorvitix.activity.SplashActivity;
import com.lorvitix.assist.permission.PermissionActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 2, consent: the permission screen lists what the app uses and, from the stand-in's privacy
 * entry, lets the user withdraw consent, which wipes the app's data and starts over at the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentRevokeTest {
    private ActivityController<PermissionActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandInHost.start();
        StandInHost.pointApp();
        // The agreement is recorded as accepted, so the later getBoolean with a default of true
        // can only pass if withdrawal wrote true or removed the key.
        PreferenceStore.putBoolean("first_install_tip", false);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Moves real time and the main looper's clock together in 100 ms steps, so background threads
     * get wall time while delayed posts come due. 3000 gives 30 steps; anything under 100 runs no
     * step, and a remainder under 100 is dropped.
     */
    private static void run(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void withdrawConsent_wipesAndRestarts() throws Exception {
        controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        run(3000);
        PermissionActivity activity = controller.get();
        View privacy = activity.footView.privacyView;
        assertEquals("the stand-in's privacy entry is shown", View.VISIBLE, privacy.getVisibility());

        tap(privacy);
        // The idle runs the work the click posted, so the confirmation dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(com.base.R.id.confirm_btn));
        // The idle lets the confirm click's posted work finish before the preferences and the
        // started intent are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The agreement is asked again on the next start.
        assertTrue(PreferenceStore.getBoolean("first_install_tip", true));
        assertFalse(PreferenceStore.getBoolean(app.config2.AppConfig.APP_BROWSE_MODE, false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
