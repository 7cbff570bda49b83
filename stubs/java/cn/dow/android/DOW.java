/* Stand-in for cn.dow.android.DOW (an offer-wall SDK, not served; ads are not rebuilt): nothing is shown. */
package cn.dow.android;

import android.content.Context;

public class DOW {
    private static DOW instance;

    public static synchronized DOW getInstance(Context context) {
        if (instance == null) {
            instance = new DOW();
        }
        return instance;
    }

    public void init(String userId) {
    }

    /** The offer wall is not available: nothing is shown. */
    public void show(Context context) {
    }
}
