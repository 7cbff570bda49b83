/*
 * Orders cookies so that longer paths come first, for example "/a/b" (length 4) before "/" (length
 * 1). A null path counts as length 1, the same as "/".
 */
package net.jalvovia;

import cz.msebera.android.httpclient.annotation.Immutable;
import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import java.util.Comparator;
import java.util.Date;

@Immutable
public class CookiePathComparator implements Comparator<Cookie> {

    public static final CookiePathComparator INSTANCE = new CookiePathComparator();

    public final int pathLength(Cookie c) {
        String path = c.getPath();
        return (path != null) ? path.length() : 1; // null path is in-effect "/"
    }

    /**
     * When path lengths are equal and both cookies are BasicClientCookie values with creation
     * dates, the older one sorts first; otherwise the result stays 0.
     */
    @Override
    public int compare(Cookie c1, Cookie c2) {
        // longer paths sort first; equal paths fall back to creation date
        int result = pathLength(c2) - pathLength(c1);
        if (result == 0 && c1 instanceof BasicClientCookie
                && c2 instanceof BasicClientCookie) {

            Date date1 = ((BasicClientCookie) c1).getCreationDate();
            Date date2 = ((BasicClientCookie) c2).getCreationDate();

            if (date1 != null && date2 != null) {
                result = Long.compare(date1.getTime(), date2.getTime());
            }
        }

        return result;
    }
}
