/*
 * A WebView that passes each scroll change on to at most one callback: onScrollChanged does the
 * normal WebView handling first and then, if a callback is set, hands it the new left and top
 * offsets, dropping the old ones.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling.
 */
public class ObservableWebView extends WebView {

    public interface OnScrollChangedCallback {
        /** x, y: the new scroll position */
        void onScroll(int x, int y);
    }

    /**
     * Only one callback is held; setting another replaces it, and setting null stops the
     * reporting.
     */
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }
}
