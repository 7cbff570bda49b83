/*
 * Sizes a TextureView to the video's aspect ratio within the measure specs it receives.
 * setVideoSize stores a new size and requests layout only when the size changes. onMeasure uses
 * default measuring until a positive size is known.
 */
package com.lorvitix.video;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView that keeps the video's aspect ratio inside the space it is given.
 */
public class ResizeTextureView extends TextureView {
    private Point mVideoSize;

    public ResizeTextureView(Context context) {
        super(context);
    }

    public ResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(Point videoSize) {
        if (videoSize != null && !videoSize.equals(mVideoSize)) {
            mVideoSize = videoSize;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a positive video size the view measures like a plain TextureView.
        if (mVideoSize == null || mVideoSize.x <= 0 || mVideoSize.y <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0) {
            // With an unbounded or zero height, height follows width; for example, width 1080 with
            // a 16:9 video gives 607 after integer division.
            height = width * mVideoSize.y / mVideoSize.x;
        } else if (width * mVideoSize.y > height * mVideoSize.x) {
            // too wide: fit the height
            width = height * mVideoSize.x / mVideoSize.y;
        } else {
            // Width fits and height shrinks; for example, a 1080x1920 space with 16:9 video gives
            // 1080x607.
            height = width * mVideoSize.y / mVideoSize.x;
        }
        setMeasuredDimension(width, height);
    }
}
