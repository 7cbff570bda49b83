/*
 * Text view that paints a rounded background behind its text: an optional filled rectangle and an
 * optional outline. Radius, colors and stroke width come from layout attributes or are changed
 * later through setters. init builds two paints from those values, onDraw uses them before the
 * normal text drawing, and each setter updates the matching field or paint and then redraws.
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

import com.lorvitix.R;

public class ExpandTextView extends AppCompatTextView {
    private int corners_radius;
    private int stroke_width;
    private int stroke_color;
    private int solid_color;

    private Paint strokePaint;
    private Paint solidPaint;

    public ExpandTextView(Context context) {
        super(context);
        init(null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // Without attributes, as in the one-argument constructor, every value stays 0, so neither
        // fill nor outline is drawn until a setter is called.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
            // styleable indexes: 0 corners radius, 1 solid color, 2 stroke color, 3 stroke width
            corners_radius = ta.getDimensionPixelSize(0, 0);
            stroke_color = ta.getColor(2, 0);
            stroke_width = ta.getDimensionPixelSize(3, 0);
            solid_color = ta.getColor(1, 0);
            // recycle returns the TypedArray for reuse, so it must come after the last read.
            ta.recycle();
        }

        strokePaint = new Paint();
        strokePaint.setColor(stroke_color);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(stroke_width);

        solidPaint = new Paint();
        solidPaint.setColor(solid_color);
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.FILL);

        setIncludeFontPadding(true);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rectangle is inset by the full stroke width on every side, and a stroke is centred
        // on its path. With width 100, height 40 and stroke 4, the outline runs along 4..96 by
        // 4..36 and covers 2..6 at the left edge, so it stays inside the view.
        RectF rect = new RectF(stroke_width, stroke_width, getWidth() - stroke_width, getHeight() - stroke_width);
        // A color of 0 is treated as no fill, and a stroke width of 0 as no outline.
        if (solid_color != 0) {
            canvas.drawRoundRect(rect, corners_radius, corners_radius, solidPaint);
        }
        if (stroke_width != 0) {
            canvas.drawRoundRect(rect, corners_radius, corners_radius, strokePaint);
        }
        // Calling the superclass last draws the text over the shapes.
        super.onDraw(canvas);
    }

    public void setCorners_radius(int corners_radius) {
        // Only the field changes here because the radius is passed to drawRoundRect at draw time
        // rather than held in a paint.
        this.corners_radius = corners_radius;
        invalidate();
    }

    public void setSolid_color(int solid_color) {
        this.solid_color = solid_color;
        solidPaint.setColor(solid_color);
        invalidate();
    }

    public void setStroke_color(int stroke_color) {
        this.stroke_color = stroke_color;
        strokePaint.setColor(stroke_color);
        invalidate();
    }

    public void setStroke_width(int stroke_width) {
        this.stroke_width = stroke_width;
        strokePaint.setStrokeWidth(stroke_width);
        invalidate();
    }
}
