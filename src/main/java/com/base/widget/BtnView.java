/*
 * Text view drawn as a centered button, with an optional filled rounded rectangle behind the text
 * and an optional rounded outline. Colors, corner radius and stroke width come from the BtnView
 * styleable attributes or from the setters. Each setter stores its value and then calls reset,
 * which copies the values into the two paints and requests a redraw.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.base.R;

import app.util2.DensityUtil;

/**
 * app base
 */
public class BtnView extends AppCompatTextView {

    private final String TAG = getClass().getSimpleName();

    // default
    private int radius = 0;

    /**
     * With the defaults of 0 nothing is drawn behind the text: onDraw skips the fill when
     * backgroundColor is 0 and the outline when strokeWidth is 0.
     */
    private int backgroundColor = 0;

    private int strokeColor = 0;

    private int strokeWidth = 0;

    /**
     * onMeasure sets this to the raw measure spec and onDraw then replaces it with the real width;
     * only onDraw's value is used for drawing.
     */
    private int width;

    private int height;

    private Paint backgroundPaint;

    private Paint strokePaint;

    public BtnView(Context context) {
        super(context);
        initView(null);
    }

    public BtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public BtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public BtnView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void reset() {
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        // A width of 0 is not passed to the paint, and onDraw skips the outline in that case.
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
        }

        invalidate();
    }

    public void initView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Missing attributes fall back to 0, dimensions are read as whole pixels, and the
            // array is recycled right after reading.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BtnView, 0, 0);
            backgroundColor = a.getColor(R.styleable.BtnView_btn_background_color, 0);
            radius = a.getDimensionPixelSize(R.styleable.BtnView_btn_radius, 0);
            strokeColor = a.getColor(R.styleable.BtnView_btn_stroke_color, 0);
            strokeWidth = a.getDimensionPixelSize(R.styleable.BtnView_btn_stroke_width, 0);
            a.recycle();
        }

        backgroundPaint = new Paint();
        strokePaint = new Paint();

        setGravity(Gravity.CENTER);

        reset();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = widthMeasureSpec;
        height = heightMeasureSpec;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int offset = strokeWidth;
        width = getWidth();
        height = getHeight();
        // Both rectangles are inset by the stroke width. For example, a 200x80 view with stroke
        // width 4 fills the rectangle (4, 4, 196, 76), leaving a 4-pixel margin on every side.
        RectF backgroundRectF = new RectF(offset, offset, width - offset, height - offset);

        float s2 = DensityUtil.dpToPx(0);
        RectF strokeRectF = new RectF(offset + s2, offset + s2, width - offset - s2, height - offset - s2);
        if (backgroundColor != 0) {
            canvas.drawRoundRect(backgroundRectF, radius, radius, backgroundPaint);
        }
        if (strokeWidth > 0) {
            canvas.drawRoundRect(strokeRectF, radius, radius, strokePaint);
        }

        // Called last so the text is painted on top of the fill and the outline.
        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // The View implementation is not called; the color is kept for onDraw, and the view's own
        // background is left as it was.
        this.backgroundColor = backgroundColor;
        reset();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        reset();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        reset();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        reset();
    }
}
