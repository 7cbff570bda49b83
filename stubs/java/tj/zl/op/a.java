/* Stand-in for tj.zl.op.a (the set-up entry of an offer-wall SDK, not served; ads are not rebuilt): nothing is shown. */
package tj.zl.op;

import android.content.Context;

public class a {
    private static a instance;

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** Sets up the SDK (app id, secret, test mode, log switch): nothing to set up here. */
    public void a(String appId, String appSecret, boolean isTestModel, boolean isEnableLog) {
    }
}
