/* Stand-in for tj.zl.op.os.a (the offer-wall manager of that SDK, not served; ads are not rebuilt): it shows no offers. */
package tj.zl.op.os;

import android.content.Context;

public class a {
    private static a instance;

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** Sets the user id the offers are credited to. */
    public void a(String userId) {
    }

    /** Switches the server callback on or off. */
    public void a(boolean enabled) {
    }

    /** Loads the offer list: there are none. */
    public void a() {
    }

    /** Releases the manager. */
    public void b() {
    }

    /** Shows the offer wall: nothing is shown. */
    public void c() {
    }
}
