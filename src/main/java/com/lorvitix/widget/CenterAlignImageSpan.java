/*
 * Image span that centers its drawable vertically on the text line. getSize reshapes the line's
 * font metrics around the drawable's height and reports its width plus padding. draw places the
 * drawable so its middle meets the middle of the font's ascent and descent.
 */
package com.lorvitix.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 考虑对齐方式的图片span
 */

public class CenterAlignImageSpan extends ImageSpan {

    private int padding;

    public CenterAlignImageSpan(Drawable d) {
        super(d);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    public CenterAlignImageSpan(Drawable d, int padding) {
        super(d);
        this.padding = padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // For baseline 100, ascent -30, descent 8 and drawable bounds bottom 20: (108 + 70) / 2 -
        // 10 = 79, so the image spans 79 to 99 around the text middle at 89.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;    //计算y方向的位移
        canvas.save();
        canvas.translate(x, transY);       //绘制图片位移一段距离
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable b = getDrawable();

        Rect bounds = b.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = bounds.bottom - bounds.top;

            // The metrics span exactly the drawable's height, raised by a quarter of the font
            // height; a 40-pixel drawable with a 48-pixel font gives ascent -32 and descent 8.
            int centerY = drHeight / 2 - fontHeight / 4;
            fm.ascent = -drHeight / 2 - fontHeight / 4;
            fm.top = fm.ascent;
            fm.bottom = centerY;
            fm.descent = centerY;
        }
        // Padding only widens the space after the image, since draw never offsets by it.
        return bounds.right + padding;
    }
}
