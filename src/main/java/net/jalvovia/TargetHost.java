/*
 * Immutable description of a request target: the lower-cased host name, port, path and secure
 * flag. The values are checked on construction, and toString prints them as, for example,
 * "[(secure)example.com:443/]".
 */
package net.jalvovia;

import cz.msebera.android.httpclient.annotation.Immutable;

import java.util.Locale;

import cz.msebera.android.httpclient.util.Args;
import cz.msebera.android.httpclient.util.TextUtils;

@Immutable
public final class TargetHost {

    public final String hostname;
    public final int port;
    public final String path;
    public final boolean secure;

    /**
     * Args rejects a blank host, a negative port or a null path with an exception, while port 0 is
     * accepted. Locale.ROOT keeps the lower-casing independent of the device language, and a blank
     * path becomes "/".
     */
    public TargetHost(String hostname, int port, String path, boolean secure) {
        super();
        Args.notBlank(hostname, "Host");
        Args.notNegative(port, "Port");
        Args.notNull(path, "Path");
        this.hostname = hostname.toLowerCase(Locale.ROOT);
        this.port = port;
        if (!TextUtils.isBlank(path)) {
            this.path = path;
        } else {
            this.path = "/";
        }
        this.secure = secure;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        if (secure) {
            sb.append("(secure)");
        }
        sb.append(hostname).append(':').append(Integer.toString(port));
        sb.append(path);
        sb.append(']');
        return sb.toString();
    }

    public String getHostname() {
        return hostname;
    }

    public String getPath() {
        return path;
    }

    public int getPort() {
        return port;
    }

    public boolean isSecure() {
        return secure;
    }

}
