/*
 * Converts between dp and pixels using the display density of BaseApp.context. The dp-to-px
 * aliases all delegate to dpToPx, and their Context arguments are unused.
 */
package app.util2;

import android.content.Context;

import com.base.BaseApp;

public class DensityUtil {
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * BaseApp.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float pxValue) {
        // Density also comes from BaseApp.context here, not from the context argument.
        return (int) (pxValue / BaseApp.context.getResources().getDisplayMetrics().density + 0.5f);
    }
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(dp);
    }

    public static int dp2pxInt(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    public static int dpTopx(float dp) {
        return dpToPx(dp);
    }

    public static int px2dp(float px) {
        return pxToDp(BaseApp.context, px);
    }
}
