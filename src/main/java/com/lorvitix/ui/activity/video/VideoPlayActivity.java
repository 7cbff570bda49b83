/*
 * Plays a video from a URL passed in the launching intent and lets the user save that video to
 * external storage. The static start methods put the URL and share id into intent extras, and init
 * reads them back. If the URL is empty, init finishes the screen; otherwise initVideoView starts
 * playback with a MediaController. The toolbar's download layout calls onViewClicked, which waits
 * for the PIC_SHARE permission entry and then downloads the same URL into a file named after the
 * share id. On success it tells the media scanner about the new file.
 */
package com.lorvitix.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.ToastUtil;

import com.base.BaseApp;
import com.loopj.android.http.RangeFileAsyncHttpResponseHandler;
import com.lorvitix.R;
import com.lorvitix.entity.ShareRecommendInfo;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.ui.activity.base.MVPHWSActivity;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public class VideoPlayActivity extends MVPHWSActivity {

    /**
     * Both are filled only in init from the intent extras; url drives both playback and the
     * download, while share_id is used only to name the saved file.
     */
    private String url, share_id;
    private MediaController mediaController;

    @BindView(R.id.video)
    public VideoView mVideoView;

    /**
     * The id is turned into text by string concatenation, so an id of 42 is passed on as "42".
     */
    public static void start(Context context, ShareRecommendInfo shareRecommendInfo) {
        start(context, shareRecommendInfo.getVideo(), shareRecommendInfo.getId() + "");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle("视频播放");
        // The layout's own 返回 is VideoActivity's, which has no toolbar; here the toolbar's back is the back.
        findViewById(R.id.back_img).setVisibility(View.GONE);
        // The extra keys must match the ones written in start(String...): "url" and "share_id".
        url = getIntent().getStringExtra("url");
        share_id = getIntent().getStringExtra("share_id");
        // A missing or empty URL ends the screen before initVideoView runs, so the VideoView is
        // never given an unparsed null URI.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        initVideoView();
    }

    private void initVideoView() {
        Uri uri = Uri.parse(url);
        mVideoView.setVideoURI(uri);

        // 设置视频控制器
        mediaController = new MediaController(self);
        mVideoView.setMediaController(mediaController);

        // 开始播放视频
        mVideoView.start();
        // The progress bar is shown as soon as playback is requested and is hidden only by the
        // OnPreparedListener below, once the player has buffered enough to start.
        showProgressBar();

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion can still arrive while the activity is closing; seeking a VideoView
                // that is being torn down is skipped.
                if (isFinishing()) {
                    return;
                }
                // Rewinding to 0 leaves the video paused at its first frame, so pressing play in
                // the controller replays it from the beginning instead of doing nothing.
                mVideoView.seekTo(0);
            }
        });

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                hideProgressBar();
            }
        });
    }

    /**
     * Both extras are stored as strings, which is what init reads back with getStringExtra.
     */
    public static void start(Context context, String url, String share_id) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("share_id", share_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public int getToolbarLayoutId() {
        // This toolbar layout supplies custom_toolbar_download_layout, whose click the view
        // binding routes to onViewClicked.
        return R.layout.custom_video_play_toolbar_layout;
    }

    @OnClick(R.id.custom_toolbar_download_layout)
    public void onViewClicked() {
        // The callback body runs only after the helper reports the permission as granted; nothing
        // is downloaded otherwise.
        PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                // Clearing the helper's listener stops the singleton from keeping a reference to
                // this callback, and with it this activity, after it has fired.
                PermissionHelper.getInstance().setListener(null);
                String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/演示应用图片/";
                /**检测文件夹是否存在*/
                File file = new File(root);
                // mkdir creates only the last path segment and its result is not checked; the
                // download handler is left to fail if the folder cannot be made.
                if (!file.exists()) {
                    file.mkdir();
                }
                // The file name comes from share_id; for example, share id "42" gives
                // video_share_42.mp4, so saving the same share twice targets the same file.
                String imgUrl = "video_share_" + share_id + ".mp4";
                String newPath = root + imgUrl;

                /** 转成文件 */
                LogUtils.d(TAG, "newFile：" + newPath);
                File file1 = new File(newPath);
                // The handler writes the response body into file1 and reports back through the
                // callbacks below.
                LoadServiceHelper.getInstance().downloadFile(url, new RangeFileAsyncHttpResponseHandler(file1) {
                    @Override
                    public void onStart() {
                        LogUtils.d(TAG, "视频保存中...");
                        ToastUtil.showToast("视频保存中...");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                        ToastUtil.showToast("视频保存失败");
                        LogUtils.e(TAG, "下载失败 statusCode:" + statusCode + ",error:" + throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, File file) {
                        try {
                            LogUtils.d(TAG, "下载完成");
                            ToastUtil.showToast("视频已保存至相册");
                            // The scan broadcast asks the media scanner to index the saved file so
                            // gallery apps list it; the application context is used because the
                            // activity may be gone by the time the download ends.
                            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            localIntent.setData(Uri.fromFile(file));
                            BaseApp.context.sendBroadcast(localIntent);
                        } catch (Exception e) {
                            LogUtils.e(TAG, "下载异常");
                        }
                    }

                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        // Progress is only logged; no progress UI is updated.
                        LogUtils.d(TAG, "bytesWritten:" + bytesWritten + ",totalSize:" + totalSize);
                    }
                });
            }
        });
    }
}
