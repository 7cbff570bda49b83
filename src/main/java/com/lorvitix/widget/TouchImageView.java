/*
 * Lets the user zoom an image between 1x and 4x by pinching or double-tapping, and drag it while
 * zoomed; each touch goes to a scale detector and a gesture detector whose zoom and drag callbacks
 * change one shared Matrix. Going above 1x first copies the matrix the scale type produced and
 * switches to matrix drawing, and coming back to 1x restores the saved scale type. After each zoom
 * or drag, fixTranslation centres an axis that is smaller than the view and closes gaps at the
 * edges of a larger one.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can be pinched to zoom (1x to 4x), dragged while zoomed, and double-tapped to zoom
 * in or back out. At 1x it shows the image as its scale type does.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * Current zoom, kept between 1 and MAX_SCALE by zoom; at 1 the saved scale type draws the
     * image.
     */
    private float mScale = 1f;
    /**
     * Scale type saved when zooming starts; it is restored and cleared when the zoom returns to 1.
     */
    private ScaleType mBaseScaleType;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At 1x a double tap doubles the zoom around the tap point; when zoomed, the
                // factor 1/mScale goes straight back to 1, for example 3x times 1/3.
                zoom(mScale > 1f ? 1f / mScale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScale > 1f) {
                    mMatrix.postTranslate(-dx, -dy);
                    fixTranslation();
                    setImageMatrix(mMatrix);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    private void zoom(float factor, float focusX, float focusY) {
        // The target scale is clamped and the factor worked out again from it: at 3.5x a pinch
        // factor of 2 becomes 4/3.5 ≈ 1.14, so the matrix stops at 4x.
        float scale = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        factor = scale / mScale;
        if (mScale == 1f && scale > 1f) {
            // take over the drawing matrix from the scale type
            mBaseScaleType = getScaleType();
            mMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        mScale = scale;
        // Reaching 1 throws away the matrix and hands drawing back to the saved scale type instead
        // of scaling by the factor.
        if (scale == 1f) {
            mMatrix.reset();
            if (mBaseScaleType != null) setScaleType(mBaseScaleType);
            mBaseScaleType = null;
            return;
        }
        mMatrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
        setImageMatrix(mMatrix);
    }

    /** keeps the image edges from moving inside the view */
    private void fixTranslation() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0, dy = 0;
        // A narrower axis is centred: an image 300 wide at left 50 in a view 500 wide gets dx =
        // (500 - 300) / 2 - 50 = 50.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to intercept until the finger lifts, so a drag
        // pans the image; at 1x the parent may take the gesture.
        if (mScale > 1f) {
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        }
        // The event is always consumed so both detectors see the whole gesture; a click comes only
        // through onSingleTapConfirmed.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
