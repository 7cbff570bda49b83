package app.util;

import android.content.Context;

public class FeatureSwitch {

    /**
     * Always returns false, whatever context is passed.
     */
    public static boolean isBlocked(Context mContext) {
        return false;
    }
}
