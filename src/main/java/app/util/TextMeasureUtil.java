/*
 * Measures the pixel width of a single space at a given text size, using a default Paint.
 */
package app.util;

import android.graphics.Paint;

public class TextMeasureUtil {

    /**
     * 计算指定字号下空格的宽度
     */
    public static float measureSpaceWidth(int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        float w = paint.measureText(" ");
        return w;
    }
}
