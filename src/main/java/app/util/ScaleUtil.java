/*
 * Enlarges a scale factor by 60 percent and caps the result at 1.
 */
package app.util;

public class ScaleUtil {
    /**
     * 将比例放大为 1.6 倍，最大为 1
     */
    public static float increaseCapped(float scale) {
        float newScale = scale + 0.6f * scale;
        // Example: 0.5 gives 0.8, while 0.7 gives 1.12 and returns 1.
        return newScale > 1 ? 1 : newScale;
    }

    public static float interpolate(float scale) {
        return increaseCapped(scale);
    }
}
