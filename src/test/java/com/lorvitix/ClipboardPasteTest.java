package com.lorvitix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.config2.AppConfig;
import app.util.PreferenceStore;

import com.lorvitix.main.MainNewActivity;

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
 * Job 5, smart paste: text on the clipboard when the main screen comes up is sent to the
 * keyword search once the update check and the home ad are done, and the answer opens the copy
 * tip. Browse mode never reads the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardPasteTest {
    private ActivityController<MainNewActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandInHost.start();
        StandInHost.pointApp();
        // PreferenceStore keeps one store for the whole run.
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("copy", "淘宝连衣裙 示例商品1"));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the main thread while the app waits on the stand-in, up to five seconds. */
    private static Dialog waitForDialog() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void copiedText_opensCopyTip() throws Exception {
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        Dialog dialog = waitForDialog();
        assertNotNull("the copy tip opens", dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void browseMode_ignoresClipboard() throws Exception {
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, true);
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        assertNull(waitForDialog());
    }
}
