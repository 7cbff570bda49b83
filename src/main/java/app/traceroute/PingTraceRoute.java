/*
 * Runs the device's ping and traceroute binaries as child processes and reports their text to
 * listeners. ping, traceroute and tracerouteFromPing each start a new thread, read the process
 * output line by line and pass results through the notify methods to the static observer list that
 * every instance shares. tracerouteFromPing and the PingTask chain both build a route by pinging
 * with a rising TTL, using the parse methods to pull the answering host and time out of each
 * probe's output. PingTask keeps its progress in the outer object's ttl, target, lastRtt and hops
 * fields. Each task starts the next one from onPostExecute, so its probes run one at a time.
 */
package app.traceroute;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lorvitix.tools.PingTraceRouteObserver;
import com.lorvitix.tools.PingTraceRouteTool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PingTraceRoute implements PingTraceRouteTool {

    /**
     * These are markers searched for in ping output. FROM_TAG and from_tag find the line naming
     * the answering host, EXCEED_TAG a TTL-exceeded reply, and LOSS_100_TAG a probe that got no
     * reply.
     */
    public static final String PING_TAG = "PING";
    public static final String FROM_TAG = "From";
    public static final String from_tag = "from";
    public static final String OPEN_PAREN = "(";
    public static final String CLOSE_PAREN = ")";
    public static final String TIME_TAG = "time=";
    public static final String EXCEED_TAG = "exceed";
    public static final String LOSS_100_TAG = "100%";

    /**
     * The list is static, so an observer added through any instance hears events from all
     * instances. The copy-on-write list lets worker threads iterate while another thread adds an
     * observer.
     */
    public static final List<PingTraceRouteObserver> observers = new CopyOnWriteArrayList<>();

    public String target;
    /**
     * ttl, target, lastRtt and hops hold the state of a PingTask chain. ttl is the TTL of the next
     * probe, target is the destination address read at TTL 1, lastRtt is the last measured time in
     * milliseconds, and hops holds the results so far.
     */
    public int ttl = 1;
    /**
     * This caps tracerouteFromPing: its loop stops once the incremented TTL reaches 30, so at most
     * 29 probes run, at TTL 1 to 29.
     */
    public final int maxTtl = 30;
    public float lastRtt;
    public final List<TraceHop> hops = new ArrayList<>();

    public PingTraceRoute() {
    }

    @Override
    public void addObserver(PingTraceRouteObserver pingTraceRouteObserver) {
        // contains compares with equals, so an observer already in the list is not added a second
        // time.
        if (!observers.contains(pingTraceRouteObserver)) {
            observers.add(pingTraceRouteObserver);
        }
    }

    /**
     * Reports errCode through each observer's onError; callUrl uses it to send 0.
     */
    public void notifyHopChanged(int errCode) {
        for (PingTraceRouteObserver ob : observers) {
            ob.onError(errCode);
        }
    }

    public void notifyPingOutput(String pingResult, int errCode) {
        for (PingTraceRouteObserver ob : observers) {
            ob.onPingResult(pingResult, errCode);
        }
    }

    public void notifyTraceOutput(String traceResult, int errCode) {
        for (PingTraceRouteObserver ob : observers) {
            ob.onTraceRouteResult(traceResult, errCode);
        }
    }

    /**
     * Forwards one raw line of traceroute output. It is called once for each line as the line is
     * read, not once at the end.
     */
    public void notifyTracerouteLine(String tracerouteLine, int errCode) {
        for (PingTraceRouteObserver ob : observers) {
            ob.onTraceRouteFromPingResult(tracerouteLine, errCode);
        }
    }

    public void notifyStarted() {
        for (PingTraceRouteObserver ob : observers) {
            ob.onStart();
        }
    }

    @Override
    public void ping(final String host) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Observers get onStart before the process runs and onPingResult after it ends,
                // even when the run failed.
                notifyStarted();

                StringBuilder sb = new StringBuilder();
                try {
                    // "-c 6" sends six echo requests. For a bad host, checkHost throws before
                    // exec, and the catch below then lets an empty result be reported with code 0.
                    String[] arg = new String[]{"/system/bin/ping", "-c", "6", checkHost(host)};
                    Process process = Runtime.getRuntime().exec(arg);
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(process.getInputStream()));

                    String line = null;
                    while ((line = bufferedReader.readLine()) != null) {
                        // Each line is preceded by a newline, so any non-empty output starts with
                        // "\n".
                        sb.append("\n").append(line);
                    }

                    process.waitFor();
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                notifyPingOutput(sb.toString(), 0);
            }
        }).start();
    }

    /**
     * Rejects a host that is null, blank, or whose trimmed text starts with "-", so ping or
     * traceroute cannot read it as an option. Otherwise it returns the trimmed host.
     */
    private static String checkHost(String host) throws IOException {
        if (host == null || host.trim().isEmpty() || host.trim().startsWith("-")) {
            throw new IOException("Invalid host: " + host);
        }
        return host.trim();
    }

    public final String parseHostFromLine(String pingResultLine) {
        String host;
        if (pingResultLine.contains(FROM_TAG)) {
            String suffix = pingResultLine.substring(pingResultLine.indexOf(FROM_TAG) + 5);
            if (suffix.contains(OPEN_PAREN)) {
                host = suffix.substring(suffix.indexOf(OPEN_PAREN) + 1, suffix.indexOf(CLOSE_PAREN));
            } else {
                suffix = suffix.substring(0, suffix.indexOf("\n"));
                host = suffix.substring(0, suffix.contains(":") ? suffix.indexOf(":") : suffix.indexOf(" "));
            }
        } else {
            host = pingResultLine.substring(pingResultLine.indexOf(OPEN_PAREN) + 1, pingResultLine.indexOf(CLOSE_PAREN));
        }
        return host;
    }

    public final String parsePingHost(String result) {
        String host = "";
        if (result.contains(PING_TAG)) {
            host = result.substring(result.indexOf(OPEN_PAREN) + 1, result.indexOf(CLOSE_PAREN));
        }
        return host;
    }

    /**
     * Skips the five characters of "time=" and cuts at the next space, so "time=12.3 ms" gives
     * "12.3". Output without "time=" gives "".
     */
    public final String parseTime(String result) {
        String time = "";
        if (result.contains(TIME_TAG)) {
            time = result.substring(result.indexOf(TIME_TAG) + 5);
            time = time.substring(0, time.indexOf(" "));
        }
        return time;
    }

    @Override
    public void traceroute(final String host) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike ping, this sends no completion event: observers get only the lines,
                    // and a rejected host produces no event at all.
                    String[] arg = new String[]{"/system/xbin/traceroute", checkHost(host)};
                    Process process = Runtime.getRuntime().exec(arg);
                    BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        notifyTracerouteLine(line, 0);
                    }

                    process.waitFor();
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void tracerouteFromPing(final String host) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String hostname;
                    // The empty starting hop gives hostname "" on the first pass. After that,
                    // hostname holds the host of the hop before the one being probed, which the
                    // loop's stop test compares against.
                    TraceHop lastHop = new TraceHop("", "", 0);
                    StringBuilder result = new StringBuilder("");
                    int ttl = 1;
                    // manualTime carries over between passes, so a probe whose output has no From
                    // or from line keeps the previous probe's time.
                    float manualTime = 0;
                    do {
                        hostname = lastHop.getHost();
                        // "-c 1" sends a single probe and "-t" sets its TTL, so the router at that
                        // hop, or the destination, is the one that answers.
                        String[] command = new String[]{"ping", "-c", "1", "-t", String.valueOf(ttl), checkHost(host)};
                        long start = System.nanoTime();
                        Process process = Runtime.getRuntime().exec(command);
                        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        String s;
                        String fullResult = "";
                        while ((s = reader.readLine()) != null) {
                            fullResult += s + "\n";
                            if (s.contains(FROM_TAG) || s.contains(from_tag)) {
                                long elapsed = System.nanoTime() - start;
                                // This is the time in milliseconds from starting the process to
                                // reading the line that names the answering host; 12,500,000 ns
                                // gives 12.5.
                                manualTime = elapsed / 1000000F;
                            }
                        }
                        process.destroy();
                        // Output with nothing in it ends the loop, and the hops gathered so far
                        // are still reported after the loop.
                        if (fullResult.isEmpty()) {
                            break;
                        }
                        // Full loss with no TTL-exceeded reply means nothing answered this probe;
                        // the hop is still recorded, with the measured time.
                        if (fullResult.contains(LOSS_100_TAG) && !fullResult.contains(EXCEED_TAG)) {
                            lastHop = new TraceHop("", hostOf(PingTraceRoute.this, fullResult), manualTime);
                        } else {
                            lastHop = new TraceHop("", hostOf(PingTraceRoute.this, fullResult), ttl == maxTtl ? Float.parseFloat(timeOf(PingTraceRoute.this, fullResult)) : manualTime);
                        }
                        // Each hop appends "\n<host>  <rtt>", so the final text starts with a
                        // newline.
                        result.append("\n").append(hostOf(PingTraceRoute.this, fullResult) + "  " + lastHop.getRtt());
                    }
                    // stop once a hop answers from the same host as the previous one
                    while (++ttl < maxTtl && !hostname.equals(lastHop.getHost()));
                    // The whole route goes out as one onTraceRouteResult call once the loop ends,
                    // whether by matching hosts, reaching maxTtl or empty output.
                    notifyTraceOutput(result.toString(), 0);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * These static helpers take the instance explicitly. PingTask calls them to parse output and
     * to read or write the chain's shared ttl, target, lastRtt and hops.
     */
    public static String hostOf(PingTraceRoute ownerActivity, String pingResult) {
        return ownerActivity.parseHostFromLine(pingResult);
    }

    public static String timeOf(PingTraceRoute ownerActivity, String pingResult) {
        return ownerActivity.parseTime(pingResult);
    }

    public static float getLastRtt(PingTraceRoute ownerActivity) {
        return ownerActivity.lastRtt;
    }

    public static float setLastRtt(PingTraceRoute ownerActivity, float rtt) {
        return ownerActivity.lastRtt = rtt;
    }

    public static int getTtl(PingTraceRoute ownerActivity) {
        return ownerActivity.ttl;
    }

    public static int setTtl(PingTraceRoute ownerActivity, int ttl) {
        return ownerActivity.ttl = ttl;
    }

    /**
     * This is a post-increment: it returns the TTL just used and leaves the field one higher.
     */
    public static int nextTtl(PingTraceRoute ownerActivity) {
        return ownerActivity.ttl++;
    }

    /**
     * Returns a raw List, so callers cast its elements back to TraceHop.
     */
    public static List getHops(PingTraceRoute ownerActivity) {
        return ownerActivity.hops;
    }

    public static String getTarget(PingTraceRoute ownerActivity) {
        return ownerActivity.target;
    }

    public static String setTarget(PingTraceRoute ownerActivity, String target) {
        return ownerActivity.target = target;
    }

    public static String pingHostOf(PingTraceRoute ownerActivity, String pingResult) {
        return ownerActivity.parsePingHost(pingResult);
    }

    @Override
    public void callUrl() {
        notifyHopChanged(0);
    }

    /**
     * One probe of a step-by-step traceroute run on AsyncTask. doInBackground pings once at the
     * shared ttl and records a hop, then onPostExecute picks the next TTL and starts a new task.
     * The chain ends when ttl reaches targetTtl or a probe yields no output.
     */
    public class PingTask extends AsyncTask<Void, Void, String> {
        public final String host;
        public final int targetTtl;

        public PingTask(int targetTtl, String host) {
            this.targetTtl = targetTtl;
            this.host = host;
        }

        @Override
        public String doInBackground(Void... params) {
            String pingResult = "";
            try {
                // Any exception leaves pingResult as "", so onPostExecute stops the chain. This
                // includes the IllegalArgumentException for empty output and the IOException for a
                // rejected host.
                pingResult = pingOnce(host);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(pingResult)) {
                return pingResult;
            }

            // A hop's RTT is ping's own time= value only on the probe at targetTtl that reports
            // one. Every other hop takes lastRtt, the time measured around the process.
            TraceHop hop;
            if (pingResult.contains(LOSS_100_TAG) && !pingResult.contains(EXCEED_TAG)) {
                hop = new TraceHop("", hostOf(PingTraceRoute.this, pingResult), getLastRtt(PingTraceRoute.this));
            } else {
                hop = new TraceHop("", hostOf(PingTraceRoute.this, pingResult), getTtl(PingTraceRoute.this) == targetTtl && !TextUtils.isEmpty(timeOf(PingTraceRoute.this, pingResult)) ? Float.parseFloat(timeOf(PingTraceRoute.this, pingResult)) : getLastRtt(PingTraceRoute.this));
            }

            // Each hop reaches observers as its own onTraceRouteResult call before it is stored.
            notifyTraceOutput(hop.getHost() + "  " + hop.getRtt(), 0);
            getHops(PingTraceRoute.this).add(hop);
            return pingResult;
        }

        public final String pingOnce(String host) throws IOException {
            String[] command = new String[]{"ping", "-c", "1", "-t", String.valueOf(getTtl(PingTraceRoute.this)), checkHost(host)};
            long start = System.nanoTime();
            Process process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String s;
            String fullResult = "";
            while ((s = reader.readLine()) != null) {
                fullResult += s + "\n";
                if (s.contains(FROM_TAG) || s.contains(from_tag)) {
                    long elapsed = System.nanoTime() - start;
                    // lastRtt changes only when a line naming the answering host is read;
                    // otherwise it keeps the previous probe's value.
                    setLastRtt(PingTraceRoute.this, elapsed / 1000000F);
                }
            }
            process.destroy();

            if (fullResult.equals("")) {
                throw new IllegalArgumentException();
            }

            // the first probe remembers the resolved address of the destination
            if (getTtl(PingTraceRoute.this) == 1) {
                setTarget(PingTraceRoute.this, pingHostOf(PingTraceRoute.this, fullResult));
            }

            return fullResult;
        }

        @Override
        public void onPostExecute(final String s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }

            // The last element is the hop that this task's doInBackground just added, since a
            // non-empty result always stores a hop first.
            TraceHop last = (TraceHop) getHops(PingTraceRoute.this).get(getHops(PingTraceRoute.this).size() - 1);
            // If the destination answered and ttl is still below targetTtl, the chain jumps
            // straight to targetTtl, drops the hop just stored and probes once more, so the final
            // hop gets ping's time= value. For example, with targetTtl 30 and the target answering
            // at ttl 7, ttl becomes 30, hop 7 is removed, and a probe with "-t 30" supplies the
            // last hop.
            if (last.getHost().equals(getTarget(PingTraceRoute.this)) && !s.contains(LOSS_100_TAG)) {
                if (getTtl(PingTraceRoute.this) < targetTtl) {
                    setTtl(PingTraceRoute.this, targetTtl);
                    getHops(PingTraceRoute.this).remove(getHops(PingTraceRoute.this).size() - 1);
                    new PingTask(targetTtl, host).execute();
                }
            } else {
                // Otherwise the chain steps one TTL further each time, stopping when ttl reaches
                // targetTtl.
                if (getTtl(PingTraceRoute.this) < targetTtl) {
                    nextTtl(PingTraceRoute.this);
                    new PingTask(targetTtl, host).execute();
                }
            }

            super.onPostExecute(s);
        }
    }
}
