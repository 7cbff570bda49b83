/*
 * Builds a player overlay on top of VideoPlayer: a cropped cover image, a top title bar, a centred
 * play button and a bottom-end fullscreen button. They are added in that order, so later children
 * draw above the cover. Clicks on the play button or the cover call startVideo(), and the
 * fullscreen button toggles mFullscreen through setFullscreen. A click on the player itself pauses
 * or resumes. Each time onStateChanged() runs, it derives the three overlays' visibility from
 * isPlaying(), mMediaPlayer and mPrepared.
 */
package com.lorvitix.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Video player with a cover picture (mThumbImg), a title, a play button and a fullscreen button.
 * The cover shows until the video plays; tapping the video pauses or resumes it.
 */
public class VideoView extends VideoPlayer {
    /**
     * Public so callers can load a cover picture into it; it fills the whole player and is
     * centre-cropped.
     */
    public final ImageView mThumbImg;
    private final ImageView mStartImg;
    private final ImageView mFullscreenImg;
    private final TextView mTitleTxt;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mThumbImg = new ImageView(context);
        mThumbImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumbImg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleTxt = new TextView(context);
        mTitleTxt.setTextColor(Color.WHITE);
        mTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 10 dp in pixels, truncated by the cast: density 3.0 gives 30 px and density 1.5 gives 15
        // px. The same value pads the fullscreen button.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        mTitleTxt.setPadding(padding, padding, padding, padding);
        addView(mTitleTxt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mStartImg = new ImageView(context);
        mStartImg.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFullscreenImg = new ImageView(context);
        mFullscreenImg.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenImg.setPadding(padding, padding, padding, padding);
        addView(mFullscreenImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mStartImg.setOnClickListener(v -> startVideo());
        mThumbImg.setOnClickListener(v -> startVideo());
        mFullscreenImg.setOnClickListener(v -> setFullscreen(!mFullscreen));
        // Handles a tap on an area not covered by a child. It resumes only when a media player
        // already exists, so before the first start this click does nothing.
        setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else if (mMediaPlayer != null) {
                startVideo();
            }
        });
    }

    @Override
    public void setData(String url, int screen, String title) {
        super.setData(url, screen, title);
        // The title is also shown in the overlay's top bar.
        mTitleTxt.setText(title);
    }

    @Override
    protected void onStateChanged() {
        // the views are made after the super constructor
        if (mStartImg == null) return;
        boolean playing = isPlaying();
        // The play button hides while playing and while a player exists but is not yet prepared.
        // It shows otherwise, e.g. before any player exists or when paused after preparation.
        mStartImg.setVisibility(playing || (mMediaPlayer != null && !mPrepared) ? View.GONE : View.VISIBLE);
        // The cover shows only while no media player exists.
        mThumbImg.setVisibility(mMediaPlayer == null ? View.VISIBLE : View.GONE);
        mTitleTxt.setVisibility(playing ? View.GONE : View.VISIBLE);
    }
}
