/*
 * Text view that paints its own rounded-rectangle fill and outline behind its text, using colors,
 * radius and stroke width from the BtnView attributes or the setters. Each setter stores its value
 * and calls reset, which loads the values into the two Paint objects and invalidates. onDraw then
 * draws the fill, the outline and finally the text.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util2.DensityUtil;

import com.lorvitix.R;

public class BtnView extends AppCompatTextView {

    private final String TAG = getClass().getSimpleName();

    private int width;
    private int height;

    /**
     * Zero means off: a background color of 0 skips the fill, and a stroke width of 0 skips the
     * outline.
     */
    private int backgroundColor = 0;
    private int strokeColor = 0;
    private int radius = 0;
    private int strokeWidth = 0;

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

        // With width 0 the stroke paint keeps its default width, and onDraw skips the outline in
        // that case.
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
        }


        invalidate();
    }

    /**
     * Unset attributes default to 0. The platform background is removed so only the custom shapes
     * show, and reset comes last because it uses both paints created just before it.
     */
    public void initView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs, R.styleable.BtnView, 0, 0);
            backgroundColor = typedArray.getColor(R.styleable.BtnView_bvBackgroundColor, 0);
            radius = typedArray.getDimensionPixelSize(R.styleable.BtnView_bvRadius, 0);
            strokeColor = typedArray.getColor(R.styleable.BtnView_bvStrokeColor, 0);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.BtnView_bvStrokeWidth, 0);
            typedArray.recycle();
        }
        backgroundPaint = new Paint();
        strokePaint = new Paint();
        setBackground(null);
        setGravity(Gravity.CENTER);
        reset();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both rectangles are inset by the full strokeWidth. For a 200 by 80 view with stroke 4
        // the fill rect is (4, 4, 196, 76), and the outline, centered on its rect's edge and
        // further inset by s, stays inside the view.
        float halfStrokeWidth = strokeWidth;
        width = getWidth();
        height = getHeight();
        RectF rectF = new RectF(halfStrokeWidth, halfStrokeWidth, width - halfStrokeWidth, height - halfStrokeWidth);
        float s = DensityUtil.dp2px(0.0F);
        RectF rectStroke = new RectF(halfStrokeWidth + s, halfStrokeWidth + s,
                width - halfStrokeWidth - s, height - halfStrokeWidth - s);
        if (backgroundColor != 0) {
            canvas.drawRoundRect(rectF, radius, radius, backgroundPaint);
        }
        if (strokeWidth > 0) {
            canvas.drawRoundRect(rectStroke, radius, radius, strokePaint);
        }
        // super.onDraw runs last so the text is painted over the fill and outline.
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These fields get encoded measure specs here; onDraw reassigns them from getWidth and
        // getHeight before using them.
        width = widthMeasureSpec;
        height = heightMeasureSpec;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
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
