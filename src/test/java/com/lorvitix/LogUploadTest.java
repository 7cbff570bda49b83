/*
 * Tests two upload paths against local servers. The first test gets a server id through a version
 * check and writes a marker to the log. It then taps SettingActivity's server-id row ten times,
 * then once more, confirms twice, and polls the test server's upload list for the marker. The
 * second test starts a FileUtil upload of a 16 MiB file to a loopback socket that reads one byte,
 * and checks that the progress dialog is still short of its maximum.
 */
package com.lorvitix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.config2.AppConfig;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.fenlatec.devtool.utils.file.FileUtil;
import com.lorvitix.activity.SettingActivity;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 66, the hidden log upload: eleven taps on Settings' server-id row, two confirmations (the host
 * is on mobile data), and today's log file goes to the log address, where the stand-in keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    @Before
    public void setUp() throws Exception {
        StandInHost.start();
        StandInHost.pointApp();
        // Browse mode is switched off here because the preference store lasts the whole run, and
        // an earlier test may have left it on.
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
    }

    /**
     * Reads what the test server has kept from uploads; TestTMApplication.get returns the body, or
     * a redirect target if there is one.
     */
    private static String uploads() throws Exception {
        return TestTMApplication.get(StandInHost.root + "/__standin/uploads");
    }

    /**
     * Picks, among the latest dialog's confirm and cancel buttons, the one whose text equals the
     * given text; if both match, cancel wins because it is checked last. The assert needs the
     * button shown and with a height before the tap.
     */
    private static void tap(String text) {
        View button = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{com.base.R.id.confirm_btn, com.base.R.id.cancel_btn}) {
            TextView b = dialog.findViewById(id);
            if (text.equals(b.getText().toString())) button = b;
        }
        assertTrue(text + " can be seen", button != null && button.isShown() && button.getHeight() > 0);
        TestTMApplication.tap(button);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void elevenTapsOnServerId_uploadTheLog() throws Exception {
        // Any request of the app gets it a server id first; the row shows only then.
        ApiHelper.checkVersion(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String json) {
            }

            @Override
            public void onLoadFail(Throwable error, String message) {
            }
        });
        // waitFor runs the main looper for up to 15 s until the answer has stored a non-empty
        // server_id.
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("server_id", "").isEmpty()));
        LogUtils.log("LogUploadTest", "marker line for the upload");

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.mServerIdView.getVisibility());
        for (int i = 0; i < 10; i++) {
            TestTMApplication.tap(settings.mServerIdView);
            shadowOf(Looper.getMainLooper()).idle(); // a tap blocks the next until the main looper has run
        }
        // The upload list is read once here, straight after the tenth tap, with no wait.
        assertFalse("ten taps do nothing", uploads().contains("marker line"));
        TestTMApplication.tap(settings.mServerIdView);
        shadowOf(Looper.getMainLooper()).idle();
        // Each helper tap idles the main looper afterwards, so the second dialog is up before its
        // button is looked for.
        tap("确定");
        tap("继续上传");

        // The upload runs on the app's HTTP threads, so the list is polled; an exception from get
        // counts as not yet and the loop keeps trying until waitFor's 15 s run out.
        assertTrue(TestTMApplication.waitFor(() -> {
            try {
                return uploads().contains("marker line for the upload");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void fileUpload_progressFollowsTheBytesSent() throws Exception {
        File file = File.createTempFile("upload", ".bin");
        file.deleteOnExit();
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            // 16 << 20 is 16 × 1,048,576 = 16,777,216 bytes, so the upload is far from done when
            // the server stops reading.
            f.setLength(16 << 20);
        }
        // Port 0 takes any free port, and a backlog of 1 is enough for the single connection; it
        // listens on loopback only.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new FileUtil(Robolectric.buildActivity(Activity.class).setup().get())
                    .upload("http://127.0.0.1:" + server.getLocalPort() + "/", file.getPath(), null);
            try (Socket s = server.accept()) {
                // The upload call returns before the connection is accepted, so the request is
                // sent on another thread while this one waits in accept.
                s.getInputStream().read(); // the first byte reaches the server, which reads no further
                shadowOf(Looper.getMainLooper()).idle();
                ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
                // The message shows both numbers, so a failure shows how far the bar had moved.
                assertTrue(progress.getProgress() + " of " + progress.getMax(), progress.getProgress() < progress.getMax());
            }
        }
    }
}
