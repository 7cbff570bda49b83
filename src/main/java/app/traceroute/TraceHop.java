/*
 * Immutable result of one traceroute probe: the answering host text and its round-trip time in
 * milliseconds.
 */
package app.traceroute;

public class TraceHop {
    public final String host;
    public final float rtt;

    public TraceHop(String hostname, String host, float rtt) {
        this.host = host;
        this.rtt = rtt;
    }

    public String getHost() {
        return host;
    }

    public float getRtt() {
        return rtt;
    }

}
