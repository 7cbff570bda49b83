package app.util2;

import android.content.Context;

import com.base.BaseApp;

public class DensityUtil {
    public static int dpToPx(float dp) {
        return (int) (dp * BaseApp.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float pxValue) {
        return (int) (pxValue / BaseApp.context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
