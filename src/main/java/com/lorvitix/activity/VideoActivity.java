/*
 * Plays one video from a URL passed in the intent, full screen without a toolbar, and closes
 * itself when playback ends or the back image is tapped. init reads the URL and closes at once if
 * it is missing or empty; otherwise initVideoView attaches playback controls, starts playback and
 * shows the progress bar until the player reports it is prepared.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;

public class VideoActivity extends ExtraBase2Activity {

    @BindView(R.id.video)
    public VideoView mVideoView;
    /**
     * Created per initVideoView call and attached to mVideoView to give the user playback
     * controls.
     */
    private MediaController mediaController;
    /**
     * Set in init before initVideoView parses it, so it is never empty when parsed.
     */
    private String url;

    private void initVideoView() {
        Uri uri = Uri.parse(url);
        // 播放url视频 设置上地址
        mVideoView.setVideoURI(uri);
        // 创建控制器
        mediaController = new MediaController(self);
        // 关联控制器
        mVideoView.setMediaController(mediaController);
        // The progress bar shown next stays visible until onPrepared hides it, covering the time
        // the player spends preparing.
        mVideoView.start();
        showProgressBar();
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Leaving the screen when the video ends means no replay is offered.
                finish();
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                hideProgressBar();
            }
        });
    }

    public static void start(Context context, String videoUrl) {
        Intent intent=new Intent(context,VideoActivity.class);
        intent.putExtra("url",videoUrl);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        // A missing or empty URL closes the screen before any player setup runs.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        initVideoView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public boolean hasToolbar() {
        // With no toolbar, the back image bound to onViewClicked is the on-screen way to leave.
        return false;
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
