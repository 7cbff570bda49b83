/*
 * Builds GradientDrawable backgrounds from a "start-end" color string and sets them on a view, and
 * blends two colors channel by channel. setGradientBackground hands
 * setGradientBackgroundWithRadius a fixed 4dp radius. setTopRoundedGradientBackground draws top to
 * bottom and rounds only the top corners. blendColorRes resolves two color resources and passes
 * them to blendColor.
 */
package app.util;

import app.util2.DensityUtil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 设置渐变色背景
 */
public class GradientUtil {
    /**
     * 设置渐变色背景效果
     *
     * @param imageClick     目标view
     * @param gradientColors 格式为"#RRGGBB-#RRGGBB"，"-"前为起始色，"-"后为终止色，从左往右渐变
     * @param radius         半径
     */
    public static void setGradientBackgroundWithRadius(View imageClick, String gradientColors, int radius) {
        try {
            // Splitting "#FF0000-#00FF00" on "-" gives two parts, and any other count returns
            // early with the background unchanged. A bad color, a null string or a null view
            // throws inside the try and is swallowed, again with no change.
            String[] bgColors = gradientColors.split("-");
            if (2 != bgColors.length) return;
            String startColor = bgColors[0];
            String endColor = bgColors[1];
            int[] colors = {Color.parseColor(startColor), Color.parseColor(endColor)};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gd.setCornerRadius(radius);
            imageClick.setBackground(gd);
        } catch (Exception e) {

        }
    }

    /**
     * 设置顶部为圆角的垂直渐变背景
     *
     * @param imageClick     目标view
     * @param gradientColors 格式为"#RRGGBB-#RRGGBB"，"-"前为顶部色，"-"后为底部色
     */
    public static void setTopRoundedGradientBackground(View imageClick, String gradientColors) {
        try {
            String[] bgColors = gradientColors.split("-");
            if (2 != bgColors.length) return;
            String startColor = bgColors[0];
            String endColor = bgColors[1];
            int[] colors = {Color.parseColor(startColor), Color.parseColor(endColor)};
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            // 10dp is converted to pixels. The radii array holds x/y pairs for top-left,
            // top-right, bottom-right and bottom-left, so only the first four values are non-zero.
            int radius = DensityUtil.dp2px(10.0F);
            // 设置顶部两个角为圆角，底部为直角
            gd.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0, 0});
            imageClick.setBackground(gd);
        } catch (Exception e) {
        }
    }

    /**
     * 设置渐变色背景
     *
     * @param view           目标view
     * @param gradientColors 格式为"#RRGGBB-#RRGGBB"，"-"前为起始色，"-"后为终止色
     */
    public static void setGradientBackground(View view, String gradientColors) {
        // The 4dp radius is converted to pixels before delegating, so the same string format and
        // silent failure apply.
        setGradientBackgroundWithRadius(view, gradientColors, DensityUtil.dp2px(4.0F));
    }

    /**
     * 颜色混合（渐变色）
     * @param radio 混合比例
     * @param fromColor 比例为 0 时对应的颜色
     * @param toColor 比例为 1 时对应的颜色
     */
    public static int blendColor(float radio, int fromColor, int toColor) {
        int alpha = Color.alpha(fromColor);
        int red = Color.red(fromColor);
        int green = Color.green(fromColor);
        int blue = Color.blue(fromColor);
        // Each channel moves from fromColor toward toColor by radio of the gap, truncated toward
        // zero. With radio 0.5, red 0 and target red 200, red becomes 0 + (int)(200 * 0.5) = 100.
        alpha += (int) ((Color.alpha(toColor) - alpha) * radio);
        red += (int) ((Color.red(toColor) - red) * radio);
        green += (int) ((Color.green(toColor) - green) * radio);
        blue += (int) ((Color.blue(toColor) - blue) * radio);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 颜色混合(渐变色)
     * @param context 上下文对象
     * @param radio 混合比例
     * @param fromResId 比例为 0 时对应的颜色
     * @param toResId 比例为 1 时对应的颜色
     */
    public static int blendColorRes(Context context, float radio, int fromResId, int toResId) {
        // Both ids are resolved to ARGB ints through the context's resources before blending, so
        // an unknown id throws here.
        int fromColor = context.getResources().getColor(fromResId);
        int toColor = context.getResources().getColor(toResId);
        return blendColor(radio, fromColor, toColor);
    }
}
