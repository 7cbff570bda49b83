/*
 * Splits the screen width, less 71 dp, evenly into four item widths.
 */
package app.util;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;

/**
 * 获取item的宽度
 */

public class ItemWidthUtil {
    public static int getItemWidth() {
        return (DeviceUtil.getScreenWidth() - DensityUtil.dpToPx(71.0F)) / 4;
    }
}
