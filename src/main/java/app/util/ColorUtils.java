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
        // Example: "abc" gives "#abc#".
        return "#" + color + "#";
    }
}
