/*
 * Owns one MediaPlayer, a ResizeTextureView child and the Surface that joins them. startVideo
 * makes this view the static current player, releasing any other one, and creates the texture view
 * on first use. Preparation starts once the surface texture is available, either at once or later
 * from onSurfaceTextureAvailable, and playback starts by itself when prepareAsync completes.
 * release tears down the player and surface on errors, a destroyed surface, another player
 * starting, or onDestroy. Fullscreen switches orientation, window flags and layout size.
 */
package com.lorvitix.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Plays one video url on a {@link ResizeTextureView}. Only one player plays at a time; the static
 * {@link #onPause()} pauses it. With widthRatio and heightRatio set the view keeps that ratio.
 */
public class VideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public interface OnVideoTouchListener {
        void onVideoTouch(View v, MotionEvent event);
    }

    /**
     * Most recently started instance; startVideo replaces it, onDestroy clears it, and the static
     * onPause acts on it.
     */
    private static VideoPlayer sCurrent;

    /**
     * Ratio used by onMeasure outside fullscreen; both values must be positive, such as 16 and 9.
     */
    public int widthRatio;
    public int heightRatio;

    protected String mUrl;
    /**
     * Only the value 1 turns on fullscreen when starting.
     */
    protected int mScreen;
    protected String mTitle;
    protected MediaPlayer mMediaPlayer;
    protected ResizeTextureView mTextureView;
    /**
     * True only between onPrepared and release; start and pause check it because MediaPlayer
     * rejects them before preparation.
     */
    protected boolean mPrepared;
    protected boolean mFullscreen;
    /**
     * Wraps the SurfaceTexture for the MediaPlayer and is released together with it.
     */
    private Surface mSurface;
    private OnVideoTouchListener mOnVideoTouchListener;
    /**
     * Width and height from before fullscreen, used to restore them on exit.
     */
    private ViewGroup.LayoutParams mNormalParams;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param url    video url
     * @param screen 0 normal, 1 fullscreen
     * @param title  title of the video
     */
    public void setData(String url, int screen, String title) {
        // Only stores the values. A player that already exists keeps its old data source, because
        // prepare returns early while mMediaPlayer is set.
        mUrl = url;
        mScreen = screen;
        mTitle = title;
    }

    public void setOnVideoTouchListener(OnVideoTouchListener listener) {
        mOnVideoTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnVideoTouchListener != null) {
            // The listener sees every event, including those that children handle, and cannot
            // consume them; dispatch continues as usual.
            mOnVideoTouchListener.onVideoTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void startVideo() {
        if (sCurrent != null && sCurrent != this) {
            // Starting another instance releases the earlier player and surface instead of pausing
            // it.
            sCurrent.release();
        }
        sCurrent = this;
        if (mMediaPlayer != null) {
            // A player that is not yet prepared is left alone because onPrepared will start it; a
            // prepared, paused one resumes here.
            if (mPrepared && !mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
                onStateChanged();
            }
            return;
        }
        if (mTextureView == null) {
            mTextureView = new ResizeTextureView(getContext());
            mTextureView.setSurfaceTextureListener(this);
            // Index 0 places the video beneath any other children of this layout.
            addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        // If the texture is not ready yet, preparation waits for onSurfaceTextureAvailable.
        if (mTextureView.isAvailable()) {
            prepare(mTextureView.getSurfaceTexture());
        }
        if (mScreen == 1) {
            setFullscreen(true);
        }
    }

    private void prepare(SurfaceTexture surfaceTexture) {
        // Prevents a second player from being created and does nothing when no url is set.
        if (mMediaPlayer != null || mUrl == null) return;
        mPrepared = false;
        mMediaPlayer = new MediaPlayer();
        mSurface = new Surface(surfaceTexture);
        mMediaPlayer.setSurface(mSurface);
        // Playback starts as soon as asynchronous preparation finishes.
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            mp.start();
            onStateChanged();
        });
        // Each reported video size goes to the texture view so it re-measures to the new ratio.
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> mTextureView.setVideoSize(new Point(width, height)));
        mMediaPlayer.setOnCompletionListener(mp -> onStateChanged());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // Any playback error tears everything down; returning true marks it handled, so the
            // completion listener is not called.
            release();
            return true;
        });
        try {
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure to set the source or start preparing releases the player and surface
            // just created.
            release();
        }
        // Runs after both success and failure; on failure, release has already reported the state
        // once.
        onStateChanged();
    }

    public boolean isPlaying() {
        // A null or unprepared player counts as not playing, so MediaPlayer.isPlaying is asked
        // only after preparation.
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
            onStateChanged();
        }
    }

    /** Pauses the player that is playing, if any. */
    public static void onPause() {
        // A current player that is unprepared or already paused is left as it is.
        if (sCurrent != null) {
            sCurrent.pause();
        }
    }

    public void onDestroy() {
        release();
        // The static reference is cleared only when it points at this view, so destroying another
        // instance keeps the current player.
        if (sCurrent == this) {
            sCurrent = null;
        }
    }

    protected void release() {
        // Each step checks for null, so repeated calls only run the state hook again.
        if (mMediaPlayer != null) {
            // The player is released before the surface it draws into.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mPrepared = false;
        onStateChanged();
    }

    /** Leaves fullscreen if it is on; true when the back press was used for that. */
    public boolean backPress() {
        if (mFullscreen) {
            setFullscreen(false);
            return true;
        }
        return false;
    }

    public void setFullscreen(boolean fullscreen) {
        // Does nothing when the state is unchanged or the context is not directly an Activity,
        // such as a ContextThemeWrapper around one.
        if (fullscreen == mFullscreen || !(getContext() instanceof Activity)) return;
        Activity activity = (Activity) getContext();
        mFullscreen = fullscreen;
        if (fullscreen) {
            // The copy has to be taken before the params are changed to MATCH_PARENT.
            mNormalParams = new ViewGroup.LayoutParams(getLayoutParams());
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Only this view's own params grow, so its parent still limits how much of the screen
            // it covers.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        } else {
            // Leaving fullscreen always requests portrait, whatever orientation was in effect
            // before.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (mNormalParams != null) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                // Restores only width and height; the other fields of the same params object are
                // left unchanged.
                lp.width = mNormalParams.width;
                lp.height = mNormalParams.height;
                setLayoutParams(lp);
            }
        }
        onStateChanged();
    }

    /** Called when playback starts, pauses, ends or stops. */
    protected void onStateChanged() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ratio is skipped in fullscreen so the view can fill the screen; otherwise width 1080
        // with 16:9 forces an exact height of 607.
        if (!mFullscreen && widthRatio > 0 && heightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * heightRatio / widthRatio, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A surface that becomes available after another player became current does not prepare
        // this one.
        if (sCurrent == this) {
            prepare(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is released first because it draws into this texture; returning true lets the
        // TextureView free the SurfaceTexture.
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
