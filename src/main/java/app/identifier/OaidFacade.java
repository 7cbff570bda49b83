/*
 * Static entry points forwarding init and lookup to the shared OaidManager instance.
 */
package app.identifier;

import android.content.Context;

public class OaidFacade {
  public static String getOaid() {
    return OaidManager.getInstance().getOaid();
  }

  public static void init(Context context) {
    OaidManager.getInstance().init(context);
  }
}
