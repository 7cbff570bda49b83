/*
 * Drives the app's update check under Robolectric against the local server that StandInHost
 * starts. Each test first sets the version that server reports through its /__standin/version
 * path, then builds an activity and watches for a dialog, a toast or a started activity. tearDown
 * destroys any built activity and sends an empty version so the next test does not inherit a newer
 * one. Waiting is done by polling: real sleeps let background network work advance while the main
 * looper is run forward.
 */
package com.lorvitix;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.config2.AppConfig;
import app.util.PreferenceStore;

import com.lorvitix.activity.SettingActivity;
import com.lorvitix.main.MainNewActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4, update: the main screen asks the stand-in for the current version; an answer newer than
 * the app's, marked important, brings up the update dialog, and accepting it downloads the package
 * and hands it to the installer. Settings' "检查更新" on an up-to-date app says so.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * The activity a test built, kept so tearDown can take it through the rest of its lifecycle;
     * null if the test built none.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() throws Exception {
        StandInHost.start();
        StandInHost.pointApp();
        // PreferenceStore keeps one store for the whole run.
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The server outlives each test, so the 99.0.0 one test sets would otherwise reach the
        // next; this request sends the version with no value.
        standIn("/__standin/version?v=");
    }

    private static void standIn(String path) throws Exception {
        // A plain GET to the server root plus the path; the answer is ignored and a failed request
        // throws.
        TestTMApplication.get(StandInHost.root + path);
    }

    /**
     * Polls for at most 150 rounds of a 100 ms real sleep and a 100 ms main-looper advance, so
     * about 15 s of wall time. It returns the first latest dialog seen showing, or null when none
     * appears.
     */
    private static Dialog waitForDialog() throws InterruptedException {
        for (int i = 0; i < 150; i++) { // 15 s, as TestTMApplication.waitFor: on a loaded host the start-up's checks take a while
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            // The latest dialog may be one already dismissed, so only a showing one counts.
            if (d != null && d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void sameVersion_noDialog() throws Exception {
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        // A null result here means the full 15 s poll ran out, so this test always takes at least
        // that long.
        assertNull(waitForDialog());
    }

    @Test
    public void newerVersion_offersUpdate() throws Exception {
        standIn("/__standin/version?v=99.0.0&important=1");
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        Dialog dialog = waitForDialog();
        assertNotNull("the update dialog opens", dialog);
        // Passes when some view under the dialog's decor view has text containing the new-version
        // title.
        assertTrue(TestTMApplication.text(dialog.getWindow().getDecorView(), held -> held.contains("发现新版本")) != null);
    }

    @Test
    public void settingsCheck_upToDate_saysLatest() {
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = (SettingActivity) controller.get();
        assertEquals("检查更新", settings.mUpdateView.mNameText.getText().toString());
        tap(settings.mUpdateView);
        // String.valueOf turns a missing toast into "null", so the check is false instead of
        // throwing while the answer is still on its way.
        assertTrue(TestTMApplication.waitFor(() -> "已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    @Test
    public void acceptingUpdate_downloadsThePackage_andHandsItToTheInstaller() throws Exception {
        standIn("/__standin/version?v=99.0.0&important=1");
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        // Not checked for null: if no offer appears, the findViewById below throws.
        Dialog offer = waitForDialog();
        tap(offer.findViewById(R.id.dialog_confirm_positive_btn));
        // Runs the posted work that shows the mobile-data confirmation before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The host is on mobile data: the app asks once more before it downloads.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_positive_btn));
        // A one-element array, because the lambda can only capture an effectively final local; it
        // stores the intent it finds.
        Intent[] install = new Intent[1];
        assertTrue(TestTMApplication.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The intent's data URI path is read as a file, so the downloaded package must be on disk.
        byte[] apk = Files.readAllBytes(new File(install[0].getData().getPath()).toPath());
        assertTrue("the whole package arrived", apk.length > 1024);
        // A package is a zip archive, and zip archives begin with the bytes 'P' 'K'.
        assertArrayEquals(new byte[]{'P', 'K'}, new byte[]{apk[0], apk[1]});
    }
}
