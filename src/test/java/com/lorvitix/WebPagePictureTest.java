/*
 * Tests the web page's picture bridge. Each test opens WebTActivity on the server's feedback page
 * and takes the object registered on its WebView as "appH5Js". It calls selectPic as the page
 * would and answers the gallery request that follows with a PNG written to the cache directory. It
 * then polls until the WebView loads a javascript:handlePic URL. NATIVE graphics mode makes Bitmap
 * creation, PNG encoding and decoding do real work, so the size of the returned picture can be
 * checked.
 */
package com.lorvitix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import app.config2.AppConfig;
import app.util.PreferenceStore;

import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.WebJsDetail;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 64 through a web page: the page asks the app (appH5Js.selectPic) for a picture, the user picks
 * one in the gallery, and the page gets it back, compressed, as base64 in its handlePic callback.
 * Pictures are decoded for real, as when the app runs (the start command's graphics mode).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPagePictureTest {

    @Before
    public void setUp() throws Exception {
        StandInHost.start();
        StandInHost.pointApp();
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
        // Storage access is granted up front, as for a user who has already allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void pickedPicture_reachesThePage() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebTActivity.class)
                .putExtra("title", "意见反馈").putExtra("url", TestTMApplication.root() + "/html5/?m=feedback");
        WebTActivity page = Robolectric.buildActivity(WebTActivity.class, start).setup().get();
        // The object the app registered under the name the page's script uses, called directly
        // here in place of page script.
        WebJsDetail js = (WebJsDetail) shadowOf(page.mWebView).getJavascriptInterface("appH5Js");
        js.selectPic(600, 600, 0, "feedback_pic");

        // The gallery request the app started for a result; passing this same intent to
        // receiveResult below routes the answer to it.
        Intent gallery = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A blank 1600x1200 picture, larger than the asked 600x600; PNG is lossless, so the
            // quality argument has no effect.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Polls until the last URL the WebView loaded is a handlePic call; String.valueOf keeps a
        // null last URL from throwing.
        assertTrue(TestTMApplication.waitFor(() -> String.valueOf(shadowOf(page.mWebView).getLastLoadedUrl()).startsWith("javascript:handlePic('")));
        String call = shadowOf(page.mWebView).getLastLoadedUrl();
        assertTrue("the picture goes as base64", call.length() > 200);
        // The tag given to selectPic comes back as the call's last argument.
        assertTrue(call.endsWith(",\"feedback_pic\")"));
    }

    /** A picture over the asked size (600x600) comes back scaled to the asked width, in its own proportions. */
    @Test
    public void largePicture_reachesThePageAtTheAskedWidth() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebTActivity.class)
                .putExtra("title", "意见反馈").putExtra("url", TestTMApplication.root() + "/html5/?m=feedback");
        WebTActivity page = Robolectric.buildActivity(WebTActivity.class, start).setup().get();
        WebJsDetail js = (WebJsDetail) shadowOf(page.mWebView).getJavascriptInterface("appH5Js");
        js.selectPic(600, 600, 0, "feedback_pic");

        Intent gallery = shadowOf(page).getNextStartedActivityForResult().intent;
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked_large.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertTrue(TestTMApplication.waitFor(() -> String.valueOf(shadowOf(page.mWebView).getLastLoadedUrl()).startsWith("javascript:handlePic('")));
        String call = shadowOf(page.mWebView).getLastLoadedUrl();
        // The payload runs from just after ";base64," (8 characters, hence +8) to the "'," that
        // closes the first argument. For example, "handlePic('x;base64,QUJD',…" yields "QUJD".
        String data = call.substring(call.indexOf(";base64,") + 8, call.indexOf("',"));
        byte[] bytes = android.util.Base64.decode(data, android.util.Base64.DEFAULT);
        // Decodes the picture exactly as the app sent it, so its real pixel size can be read.
        Bitmap sent = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(600, sent.getWidth());
        // Scaling 1600x1200 to a width of 600 keeps 4:3: 1200 × 600 / 1600 = 450.
        assertEquals(450, sent.getHeight());
    }
}
