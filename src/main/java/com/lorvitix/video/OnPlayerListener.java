package com.lorvitix.video;

/**
 * 播放器事件监听
 */
public interface OnPlayerListener {
    /**
     * 点击进度位置
     */
    void onSeekPositionClick();

    /**
     * 点击播放按钮
     */
    void onStartIconClick();

    /**
     * 点击缩略图
     */
    void onStartThumbClick();

    /**
     * 开始播放
     */
    void onResume();

    /**
     * 暂停播放
     */
    void onPause();

    /**
     * 点击黑色区域
     */
    void onBlackClick();

    /**
     * 播放出错时点击开始
     */
    void onStartErrorClick();

    /**
     * 播放完毕后点击开始
     */
    void onStartAutoCompleteClick();

    /**
     * 进入全屏模式
     */
    void onEnterFullscreen();

    /**
     * 退出全屏模式
     */
    void onQuitFullscreen();

    /**
     * 进入小屏模式
     */
    void onEnterTinyScreen();

    /**
     * 退出小屏模式
     */
    void onQuitTinyScreen();

    /**
     * 自动播放完毕
     */
    void onAutoComplete();

    /**
     * 触屏调整进度
     */
    void onTouchScreenSeekPosition();

    /**
     * 触屏调整音量
     */
    void onTouchScreenSeekVolume();
}
