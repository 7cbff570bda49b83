/*
 * Plays one product video inside this layout. setData stores the URL, loads a thumbnail and, on
 * Wi‑Fi, calls startVideo, which adds a resizing TextureView and waits for its surface before
 * prepare builds a MediaPlayer with this view as every listener. onPrepared marks the player
 * ready, starts a one-second progress ticker and applies the mute state kept in the mute layout's
 * tag. It plays at once only on Wi‑Fi or after the user has accepted mobile data in the dialog
 * opened from onViewClicked. start and stop resume and pause while keeping the position in
 * currentPosition, and closeStatusLayout hides the overlay three seconds later while the video
 * plays. An EventBus stop event pauses playback, and onStop and onDestroy cancel the two Rx
 * timers.
 */
package com.lorvitix.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.CommonUtil;

import app.rx.SchedulerProvider;

import com.base.dialog.TipDialog;
import com.lorvitix.widget.BaseLayout;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsDetailBannerInfo;
import com.lorvitix.event.GoodsDetailVideoStopEvent;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.video.ResizeTextureView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Description: 商品详情视频播放自定义view
 */
public class GoodsDetailVideoPlayView extends BaseLayout<GoodsDetailBannerInfo> implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    @BindView(R.id.goods_detail_video_play_layout)
    public RelativeLayout goodsDetailVideoPlayLayout;
    @BindView(R.id.goods_detail_video_play_thumb_img)
    public ImageView goodsDetailVideoPlayThumbImg;
    @BindView(R.id.goods_detail_video_play_mute_img)
    public ImageView goodsDetailVideoPlayMuteImg;
    @BindView(R.id.goods_detail_video_play_mute_layout)
    public LinearLayout goodsDetailVideoPlayMuteLayout;
    @BindView(R.id.goods_detail_video_play_loading_layout)
    public LinearLayout goodsDetailVideoPlayLoadingLayout;
    @BindView(R.id.goods_detail_video_play_status_img)
    public ImageView goodsDetailVideoPlayStatusImg;
    @BindView(R.id.goods_detail_video_play_status_txt)
    public TextView goodsDetailVideoPlayStatusTxt;
    @BindView(R.id.goods_detail_video_play_status_layout)
    public LinearLayout goodsDetailVideoPlayStatusLayout;
    @BindView(R.id.goods_detail_video_play_bottom_progress_bar)
    public ProgressBar goodsDetailVideoPlayBottomProgressBar;
    /**
     * Resize后的TextureView
     */
    public ResizeTextureView goodsDetailVideoPlayResizeTextureView;

    /**
     * 视频截图是否已加载
     */
    private boolean bannerImgLoaded;
    /**
     * 视频URL
     */
    private String url;
    /**
     * 当前的MediaPlayer
     */
    private MediaPlayer mediaPlayer;
    /**
     * 当前交给MediaPlayer的Surface
     */
    private Surface videoSurface;
    /**
     * 播放器是否已准备好
     */
    private boolean mediaPlayerPrepareed = false;
    /**
     * 暂停时的播放位置
     */
    private int currentPosition = 0;
    /**
     * 订阅变量（进度条变化）
     */
    private Subscription subscription;
    /**
     * 订阅变量2（延时隐藏播放状态浮层）
     */
    private Subscription closeStatusSubscription;
    /**
     * 用户是否已确认使用流量观看
     */
    private boolean dataTrafficAlert = false;

    public GoodsDetailVideoPlayView(@NonNull Context context) {
        super(context);
    }

    public GoodsDetailVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_video_play;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // EventBus throws when the same subscriber registers twice, so this check lets initView
        // run again without failing; onDestroy holds the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The mute layout's tag holds the sound state: 0 means muted and 1 means sound on.
        // Starting at 0 makes updateMute mute the player when it is first prepared.
        goodsDetailVideoPlayMuteLayout.setTag(0);
        // Cleared so that setData loads the thumbnail for a freshly initialised view.
        bannerImgLoaded = false;
    }

    /**
     * Pauses and records the position through stop(), which does nothing until the player has
     * reached onPrepared.
     */
    @Subscribe
    public void onEvent(GoodsDetailVideoStopEvent event) {
        stop();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Player callbacks can still arrive while the hosting Activity is finishing; returning
        // then skips view updates. The cast requires the view's context to be an Activity.
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        // percent runs from 0 to 100 and sets the bar's secondary track, on the same 0–100 scale
        // that progressPlay uses for the main progress.
        if (percent == 0 || goodsDetailVideoPlayBottomProgressBar == null) {
            return;
        }
        goodsDetailVideoPlayBottomProgressBar.setSecondaryProgress(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        // Cancels any pending hide so the replay overlay stays on screen after playback ends.
        if (closeStatusSubscription != null) {
            if (!closeStatusSubscription.isUnsubscribed()) {
                closeStatusSubscription.unsubscribe();
            }
        }
        goodsDetailVideoPlayStatusLayout.setVisibility(View.VISIBLE);
        goodsDetailVideoPlayStatusTxt.setText("重新播放");
        goodsDetailVideoPlayStatusTxt.setVisibility(View.VISIBLE);
        goodsDetailVideoPlayBottomProgressBar.setProgress(100);
        goodsDetailVideoPlayStatusImg.setImageResource(R.mipmap.icon_goods_detail_video_stop);
        if (mediaPlayer == null) {
            return;
        }
        // Leaves the last frame showing. Resetting currentPosition to 0 makes the next start()
        // seek to 0, so a tap replays from the beginning.
        mediaPlayer.seekTo(getDuration());
        currentPosition = 0;
    }

    @Override
    public void onDestroy() {
        LogUtils.info(TAG, "onDestroy====");
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
                subscription = null;
            }
        }
        if (closeStatusSubscription != null) {
            if (!closeStatusSubscription.isUnsubscribed()) {
                closeStatusSubscription.unsubscribe();
                closeStatusSubscription = null;
            }
        }
        // Pairs with the register call in initView, so no further stop events reach this view.
        EventBus.getDefault().unregister(this);
        // release() acts whenever a player exists. It runs after the timers are stopped, so no
        // tick reaches the released player.
        release();
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.info(TAG, "startVideo onError what:" + what + ",extra:" + extra);
        if (((Activity) getContext()).isFinishing()) {
            return false;
        }
        // With what equal to 38 or -38, the player is not paused; the overlay shows a message
        // asking to re-enter the page and the status icon is hidden. For any other code, stop()
        // first pauses and saves the position, then a network-retry message is shown without
        // changing the icon's visibility. Returning true marks the error as handled, so
        // MediaPlayer does not follow it with onCompletion.
        if (what == 38 || what == -38) {
            goodsDetailVideoPlayLoadingLayout.setVisibility(View.GONE);
            goodsDetailVideoPlayStatusLayout.setVisibility(View.VISIBLE);
            goodsDetailVideoPlayStatusImg.setVisibility(View.GONE);
            goodsDetailVideoPlayStatusImg.setImageResource(R.mipmap.icon_goods_detail_video_stop);
            goodsDetailVideoPlayStatusTxt.setVisibility(View.VISIBLE);
            goodsDetailVideoPlayStatusTxt.setText("视频加载失败，请重新进入");
        } else {
            stop();
            goodsDetailVideoPlayLoadingLayout.setVisibility(View.GONE);
            goodsDetailVideoPlayStatusLayout.setVisibility(View.VISIBLE);
            goodsDetailVideoPlayStatusImg.setImageResource(R.mipmap.icon_goods_detail_video_stop);
            goodsDetailVideoPlayStatusTxt.setVisibility(View.VISIBLE);
            goodsDetailVideoPlayStatusTxt.setText("视频加载失败，请检查网络并重试");
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (((Activity) getContext()).isFinishing()) {
            return false;
        }
        LogUtils.info(TAG, "startVideo onInfo what:" + what + ",extra:" + extra);
        //播放失败
        if (what == 805 || what == 804) {
            stop();
            goodsDetailVideoPlayLoadingLayout.setVisibility(View.GONE);
            goodsDetailVideoPlayStatusLayout.setVisibility(View.VISIBLE);
            goodsDetailVideoPlayStatusImg.setImageResource(R.mipmap.icon_goods_detail_video_stop);
            goodsDetailVideoPlayStatusTxt.setVisibility(View.VISIBLE);
            goodsDetailVideoPlayStatusTxt.setText("视频加载失败，请检查网络并重试");
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && !CommonUtil.isNetworkConnected()) {
            stop();
            goodsDetailVideoPlayLoadingLayout.setVisibility(View.GONE);
            goodsDetailVideoPlayStatusLayout.setVisibility(View.VISIBLE);
            goodsDetailVideoPlayStatusImg.setImageResource(R.mipmap.icon_goods_detail_video_stop);
            goodsDetailVideoPlayStatusTxt.setVisibility(View.VISIBLE);
            goodsDetailVideoPlayStatusTxt.setText("视频加载失败，请检查网络并重试");
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        LogUtils.info(TAG, "startVideo onPrepared");
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        // Set before the calls below because updateMute, setMute and getDuration all return early
        // or give 0 while this flag is false.
        mediaPlayerPrepareed = true;
        //循环Progress
        progressPlay();
        updateMute();
        goodsDetailVideoPlayStatusLayout.setVisibility(View.VISIBLE);
        // Plays at once only on Wi‑Fi or after the mobile-data dialog was confirmed. Otherwise the
        // video stays paused on the thumbnail until the status icon is tapped.
        if (dataTrafficAlert || CommonUtil.isWifiConnected()) {
            // The thumbnail stays over the video for one second after playback starts, then it is
            // hidden and the icon switches to the playing image. The runnable checks each view
            // reference for null before using it.
            goodsDetailVideoPlayThumbImg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (goodsDetailVideoPlayThumbImg != null) {
                        goodsDetailVideoPlayThumbImg.setVisibility(View.GONE);
                    }
                    if (goodsDetailVideoPlayStatusImg != null) {
                        goodsDetailVideoPlayStatusImg.setImageResource(R.mipmap.icon_goods_detail_video_start);
                    }
                }
            }, 1000);
            // mediaPlayer is the instance that raised this callback. Because it is now playing,
            // closeStatusLayout schedules the three-second hide.
            mediaPlayer.start();
            closeStatusLayout();
        } else {
            // The paused state shows the thumbnail and the stop icon; a tap on the icon then
            // reaches start().
            goodsDetailVideoPlayThumbImg.setVisibility(View.VISIBLE);
            goodsDetailVideoPlayStatusImg.setImageResource(R.mipmap.icon_goods_detail_video_stop);
        }
        goodsDetailVideoPlayLoadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        // This callback is the only place this class gives the texture view the video's width and
        // height.
        goodsDetailVideoPlayResizeTextureView.setVideoSize(new Point(width, height));
    }

    @Override
    public void onStop() {
        // Cancels both timers without pausing the player. progressPlay and closeStatusLayout
        // create fresh subscriptions on the next start or stop.
        if (closeStatusSubscription != null) {
            if (!closeStatusSubscription.isUnsubscribed()) {
                closeStatusSubscription.unsubscribe();
            }
        }
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        super.onStop();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        LogUtils.info(TAG, "startVideo onSurfaceTextureAvailable");
        // 真正开始播放的地方,加载完成开始播放
        prepare(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The Surface wrapper made in prepare is released here. Returning true lets the
        // TextureView release the SurfaceTexture, and prepare wraps the new texture when it
        // becomes available again.
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @OnClick({2131297199, 2131297198, 2131297195, 2131297196})
    public void onViewClicked(View view) {
        // Each case matches one of the view ids in the annotation; any other id falls through the
        // switch.
        switch (view.getId()) {
            // A tap on the video area shows the overlay and restarts its three-second hide timer,
            // which only hides it while the video plays.
            case R.id.goods_detail_video_play_layout:
                if (goodsDetailVideoPlayStatusLayout.getVisibility() != View.VISIBLE) {
                    goodsDetailVideoPlayStatusLayout.setVisibility(View.VISIBLE);
                }
                closeStatusLayout();
                break;
            case R.id.goods_detail_video_play_status_img:
                LogUtils.info(TAG, "start 111111111");
                // Checked before anything else, so with no network neither loading nor play/pause
                // happens.
                if (!CommonUtil.isNetworkConnected()) {
                    ToastUtil.showToastRes(R.string.network_bad);
                    return;
                }
                // No player yet, so the first tap starts loading. On mobile data a confirm dialog
                // comes first, and cancelling leaves everything unchanged.
                if (mediaPlayer == null) {
                    //啥都没播放
                    LogUtils.info(TAG, "start 2222");
                    if (CommonUtil.isWifiConnected()) {
                        startVideo();
                    } else {
                        LogUtils.info(TAG, "start 6666");
                        final TipDialog tipDialog = new TipDialog(getContext());
                        tipDialog.setContent("您正在使用手机流量，继续观看将消耗您的流量费用").setConfirmText("继续观看").setCancelText("取消观看").setConfirmListener(new View
                                .OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                                startVideo();
                                // onPrepared arrives through prepareAsync after this handler
                                // returns, so it sees the flag as true and starts playback. The
                                // flag stays true for any later prepare as well.
                                dataTrafficAlert = true;
                            }
                        }).setCancelListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        }).show();
                    }
                    return;
                }
                // With a player present, the icon toggles. While the player is still preparing,
                // isPlaying is false and start() returns early.
                if (mediaPlayer.isPlaying()) {
                    //点击的时候正在播放
                    LogUtils.info(TAG, "start 3333");
                    stop();
                } else {
                    //点击的时候没有播放
                    LogUtils.info(TAG, "start 44444");
                    start();
                }
                break;
            case R.id.goods_detail_video_play_mute_layout:
                // Flips the tag between 1 and 0 and applies the new volume. Before prepare,
                // setMute ignores the call, but the tag still changes and updateMute applies it in
                // onPrepared.
                if ((int) goodsDetailVideoPlayMuteLayout.getTag() == 1) {
                    //当前有声，切换为静音
                    setMute(true);
                    goodsDetailVideoPlayMuteImg.setImageResource(R.mipmap.icon_goods_detail_video_mute);
                    goodsDetailVideoPlayMuteLayout.setTag(0);
                } else {
                    //当前静音，切换为有声
                    setMute(false);
                    goodsDetailVideoPlayMuteImg.setImageResource(R.mipmap.icon_goods_detail_video_speaker);
                    goodsDetailVideoPlayMuteLayout.setTag(1);
                }
                break;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mediaPlayer == null) {
            return;
        }
        // Listeners are cleared before release so the player sends no further callbacks to this
        // view.
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnSeekCompleteListener(null);
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        mediaPlayer.release();
    }

    /**
     * 是否静音
     */
    public void setMute(boolean isMute) {
        // Volume is 0 or 1 on both channels. Calls before onPrepared are ignored, and updateMute
        // then applies the tag state once the player is ready.
        if (!mediaPlayerPrepareed) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        if (isMute) {
            mediaPlayer.setVolume(0, 0);
        } else {
            mediaPlayer.setVolume(1, 1);
        }
    }

    /**
     * 播放
     */
    public void start() {
        LogUtils.info(TAG, "start 7777");
        // Does nothing until onPrepared has run.
        if (!mediaPlayerPrepareed) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        // Resumes where stop() paused: a stop at 42000 of 60000 ms seeks to 42000. After
        // completion currentPosition is 0 and the seek goes to 0.
        if (currentPosition >= getDuration()) {
            mediaPlayer.seekTo(0);
        } else {
            mediaPlayer.seekTo(currentPosition);
        }
        goodsDetailVideoPlayThumbImg.setVisibility(View.GONE);
        goodsDetailVideoPlayStatusImg.setImageResource(R.mipmap.icon_goods_detail_video_start);
        goodsDetailVideoPlayStatusTxt.setVisibility(View.INVISIBLE);
        // Restarts the ticker. The player is already playing, so closeStatusLayout schedules the
        // hide.
        progressPlay();
        closeStatusLayout();
    }

    public void startVideo() {
        // The texture view is created once and inserted at index 0, so it is drawn beneath the
        // layout's other children such as the thumbnail and the overlays.
        if (goodsDetailVideoPlayResizeTextureView == null) {
            goodsDetailVideoPlayResizeTextureView = new ResizeTextureView(getContext());
            // 为TextureView设置布局
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            goodsDetailVideoPlayResizeTextureView.setLayoutParams(lp);
            goodsDetailVideoPlayLayout.addView(goodsDetailVideoPlayResizeTextureView, 0);
        }
        prepareMediaPlayer();
    }

    /**
     * 停止视频
     */
    public void stop() {
        // Ignored until the player is prepared, which also keeps the getters below from returning
        // a stale position.
        if (!mediaPlayerPrepareed) {
            return;
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Read after the pause so the saved position matches where playback stopped; start() seeks
        // back to it.
        currentPosition = getCurrentPositionWhenPlaying();
        goodsDetailVideoPlayStatusImg.setImageResource(R.mipmap.icon_goods_detail_video_stop);
        goodsDetailVideoPlayStatusLayout.setVisibility(View.VISIBLE);
        // The player is paused by now, so closeStatusLayout returns without scheduling and the
        // overlay stays visible.
        closeStatusLayout();
    }

    /**
     * 关闭开始/暂停浮层
     */
    private void closeStatusLayout() {
        // Only one hide timer is pending at a time; each call cancels the previous one.
        if (closeStatusSubscription != null && !closeStatusSubscription.isUnsubscribed()) {
            closeStatusSubscription.unsubscribe();
        }
        // Nothing is scheduled while a player exists but is paused, which keeps the overlay
        // visible. With no player, the timer is still scheduled.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            return;
        }
        // Fires once after three seconds on the main thread. onNext checks the player again
        // because it may have been paused in the meantime.
        closeStatusSubscription = Observable.timer(3, TimeUnit.SECONDS).observeOn(SchedulerProvider.mainThread()).subscribe(new Subscriber<Long>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(TAG, "subscription video 2 onError");
            }

            @Override
            public void onNext(Long aLong) {
                // Any exception from the view update is swallowed, so a late tick cannot crash.
                try {
                    if (((Activity) getContext()).isFinishing()) {
                        return;
                    }
                    if (mediaPlayer != null) {
                        if (!mediaPlayer.isPlaying()) {
                            return;
                        }
                    }
                    goodsDetailVideoPlayStatusLayout.setVisibility(View.GONE);
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * 准备播放器
     */
    private void prepareMediaPlayer() {
        LogUtils.info(TAG, "startVideo prepareMediaPlayer");
        // Nothing plays yet. prepare() runs from onSurfaceTextureAvailable once the surface
        // exists, or at once when the surface already exists and no player is set up.
        goodsDetailVideoPlayResizeTextureView.setSurfaceTextureListener(this);
        if (mediaPlayer == null && goodsDetailVideoPlayResizeTextureView.isAvailable()) {
            prepare(goodsDetailVideoPlayResizeTextureView.getSurfaceTexture());
        }
    }

    private void prepare(SurfaceTexture surface) {
        // If setup fails before preparation, the player is released and cleared, so a later
        // attempt builds a new one.
        try {
            // New-player branch. The prepared flag is reset so the gated methods ignore this
            // player until onPrepared, and the loading layout stays visible until onPrepared or an
            // error hides it.
            if (mediaPlayer == null) {
                mediaPlayerPrepareed = false;
                LogUtils.info(TAG, "startVideo prepare");
                // 初始化MediaPlayer
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // 设置数据源
                mediaPlayer.setDataSource(url);
                // 是否循环播放
                mediaPlayer.setLooping(false);
                // 给MediaPlayer设置Callback
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setOnSeekCompleteListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnInfoListener(this);
                mediaPlayer.setOnVideoSizeChangedListener(this);
                // Returns at once; onPrepared, onError or onInfo follow on the main thread.
                mediaPlayer.prepareAsync();
                videoSurface = new Surface(surface);
                mediaPlayer.setSurface(videoSurface);
                goodsDetailVideoPlayStatusLayout.setVisibility(View.INVISIBLE);
                goodsDetailVideoPlayThumbImg.setVisibility(View.VISIBLE);
                goodsDetailVideoPlayLoadingLayout.setVisibility(View.VISIBLE);
                goodsDetailVideoPlayStatusTxt.setText("重新播放");
            } else {
                // Existing-player branch, reached when the texture comes back after being
                // destroyed. The player is rebound to a new Surface and shown paused with the
                // thumbnail.
                videoSurface = new Surface(surface);
                mediaPlayer.setSurface(videoSurface);
                goodsDetailVideoPlayLoadingLayout.setVisibility(View.GONE);
                goodsDetailVideoPlayStatusLayout.setVisibility(View.VISIBLE);
                goodsDetailVideoPlayThumbImg.setVisibility(View.VISIBLE);
                goodsDetailVideoPlayStatusImg.setImageResource(R.mipmap.icon_goods_detail_video_stop);
            }
        } catch (Exception ex) {
            LogUtils.info(TAG, "startVideo prepare onError:" + ex);
            // Cleanup runs only for a player that never reached onPrepared, for example when
            // setDataSource throws. The field is cleared so the next attempt creates a new player,
            // and the retry message is shown.
            if (mediaPlayer != null && !mediaPlayerPrepareed) {
                mediaPlayer.release();
                mediaPlayer = null;
                goodsDetailVideoPlayLoadingLayout.setVisibility(View.GONE);
                goodsDetailVideoPlayStatusLayout.setVisibility(View.VISIBLE);
                goodsDetailVideoPlayStatusImg.setImageResource(R.mipmap.icon_goods_detail_video_stop);
                goodsDetailVideoPlayStatusTxt.setVisibility(View.VISIBLE);
                goodsDetailVideoPlayStatusTxt.setText("视频加载失败，请检查网络并重试");
            }
        }
    }


    /**
     * 进度条播放
     */
    private void progressPlay() {
        // Cancels any earlier ticker so only one is running.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Ticks every second on the main thread, but the bar is updated only while the player is
        // playing.
        subscription = Observable.interval(1, TimeUnit.SECONDS).observeOn(SchedulerProvider.mainThread()).subscribe(new Subscriber<Long>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info(TAG, "subscription video onError");
            }

            @Override
            public void onNext(Long aLong) {
                try {
                    if (((Activity) getContext()).isFinishing()) {
                        return;
                    }
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            // Example: 15000 ms played of 60000 ms gives 15000*100/60000 = 25,
                            // with integer division truncating. If getDuration returns 0, the
                            // division throws and the catch below swallows it.
                            goodsDetailVideoPlayBottomProgressBar.setProgress(getCurrentPositionWhenPlaying() * 100 /
                                    getDuration());
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * 静音按钮
     */
    private void updateMute() {
        // Called from onPrepared. It shows the mute control and applies the tag state: 1 means
        // volume 1, anything else means muted.
        if (((Activity) getContext()).isFinishing()) {
            return;
        }
        if (!mediaPlayerPrepareed) {
            return;
        }
        goodsDetailVideoPlayMuteLayout.setVisibility(VISIBLE);
        if ((int) goodsDetailVideoPlayMuteLayout.getTag() == 1) {
            goodsDetailVideoPlayMuteImg.setImageResource(R.mipmap.icon_goods_detail_video_speaker);
            setMute(false);
        } else {
            setMute(true);
            goodsDetailVideoPlayMuteImg.setImageResource(R.mipmap.icon_goods_detail_video_mute);
        }
    }

    /**
     * 获取当前播放位置
     */
    public int getCurrentPositionWhenPlaying() {
        // Gives 0 when there is no player, when it is not yet prepared, or when the player throws
        // IllegalStateException.
        if (mediaPlayer == null) {
            return 0;
        }
        if (!mediaPlayerPrepareed) {
            return 0;
        }
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取视频总时长
     */
    public int getDuration() {
        // Duration in milliseconds from the player, with the same 0 fallbacks as the position
        // getter.
        if (mediaPlayer == null) {
            return 0;
        }
        if (!mediaPlayerPrepareed) {
            return 0;
        }
        try {
            return mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void setData(GoodsDetailBannerInfo bannerInfo) {
        super.setData(bannerInfo);
        // Stored before any playback, since prepare passes it to setDataSource.
        url = bannerInfo.getVideo_url();
        // 截图
        if (!TextUtils.isEmpty(bannerInfo.getVideo_thumb_url())) {
            // Loads the thumbnail only until one load succeeds for this view.
            if (!bannerImgLoaded) {
                ImageLoaderHelper2.getInstance().displayFull(bannerInfo.getVideo_thumb_url(), goodsDetailVideoPlayThumbImg, 0, 0, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (((Activity) getContext()).isFinishing()) {
                            return;
                        }
                        // Only a completed load sets the flag, so after a failed load the next
                        // setData tries again.
                        goodsDetailVideoPlayThumbImg.setVisibility(VISIBLE);
                        bannerImgLoaded = true;
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                }, true);
            }
        }
        // Starts loading automatically on Wi‑Fi. On mobile data it waits for a tap on the status
        // icon and the confirm dialog.
        if (CommonUtil.isWifiConnected()) {
            startVideo();
        }
    }
}
