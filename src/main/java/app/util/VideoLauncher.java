/*
 * Starts video playback after checking the connection. An empty URL does nothing, no network shows
 * a toast, WiFi opens VideoActivity at once, and any other connection asks first through a
 * ConfirmDialog. launch simply forwards to launchVideo.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.login.R;
import com.lorvitix.activity.VideoActivity;
import com.lorvitix.dialog.ConfirmDialog;

/**
 * {@code @ClassName}: VideoLauncher
 * {@code @Description}: Video launch logic.
 */
public class VideoLauncher {

    /**
     * Launches VideoActivity immediately if WiFi is connected; otherwise shows a confirm dialog.
     *
     * @param activity    Source activity (dialog host)
     * @param bannerVideo Video URL
     */
    public static void launchVideo(final Activity activity, final String bannerVideo) {
        if (!TextUtils.isEmpty(bannerVideo)) {
            // Connectivity is checked first, so the WiFi test only decides between starting at
            // once and asking.
            if (CommonUtil.isNetworkConnected()) {
                if (CommonUtil.isWifiConnected()) {
                    VideoActivity.start(activity, bannerVideo);
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.setMessage("您正在使用手机流量，继续观看将耗费您的流量费用");
                    confirmDialog.setNegativeButtonTextColor(R.color.yellow);
                    // The positive button carries the cancel choice and its listener is empty, so
                    // choosing it starts nothing.
                    confirmDialog.setPositiveButton("取消观看", new ConfirmDialog.OnPositiveListener() {
                        @Override
                        public void onClicked() {
                        }
                    });
                    // The negative button is the one that continues and starts playback, using the
                    // captured final activity and URL.
                    confirmDialog.setNegativeButton("继续观看", new ConfirmDialog.OnNegativeListener() {
                        @Override
                        public void onClicked() {
                            VideoActivity.start(activity, bannerVideo);
                        }
                    });
                    // The cast needs activity to be an AppCompatActivity; a plain Activity throws
                    // ClassCastException here.
                    confirmDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "TAG");
                }
            } else {
                ToastUtil.showToastRes(com.lorvitix.R.string.network_bad);
            }
        }
    }

    public static void launch(Activity activity, String videoUrl) {
        launchVideo(activity, videoUrl);
    }
}
