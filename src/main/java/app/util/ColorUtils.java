/*
 * Provides small static colour helpers: a fixed theme colour parsed from a hex string, a string
 * wrapper, and linear interpolation between two colour resources, which getGradientColor and blend
 * both forward to.
 */
package app.util;

import android.graphics.Color;

public class ColorUtils {
    /**
     * 0x518cb9
     *
     * @return 0x518cb9
     */
    public static int getThemeColor() {
        return Color.parseColor("#518cb9");
    }

    /**
     * 包裹着#之间
     * @param color
     * @return
     */
    public static String wrapWithHashes(String  color) {
        return "#" + color + "#";
    }

    /**
     * 按fraction在两个颜色资源之间渐变，fraction超出0~1时取边界
     */
    public static int evaluateColor(android.content.Context context, float fraction, int startColorRes, int endColorRes) {
        // Clamps fraction into 0..1, so 1.5 yields exactly the end colour and -0.2 exactly the
        // start colour.
        float f = Math.max(0f, Math.min(1f, fraction));
        int start = androidx.core.content.ContextCompat.getColor(context, startColorRes);
        int end = androidx.core.content.ContextCompat.getColor(context, endColorRes);
        // Each ARGB channel is interpolated on its own and truncated by the int cast. For example,
        // start red 0 and end red 255 at f=0.5 give 127, not 128.
        int a = (int) (Color.alpha(start) + (Color.alpha(end) - Color.alpha(start)) * f);
        int r = (int) (Color.red(start) + (Color.red(end) - Color.red(start)) * f);
        int g = (int) (Color.green(start) + (Color.green(end) - Color.green(start)) * f);
        int b = (int) (Color.blue(start) + (Color.blue(end) - Color.blue(start)) * f);
        return Color.argb(a, r, g, b);
    }

    public static int getGradientColor(android.content.Context context, float fraction, int startColorRes, int endColorRes) {
        return evaluateColor(context, fraction, startColorRes, endColorRes);
    }

    public static int blend(android.content.Context context, float fraction, int startColorRes, int endColorRes) {
        return evaluateColor(context, fraction, startColorRes, endColorRes);
    }
}
