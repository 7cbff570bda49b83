/*
 * Checks request rules shared by the app's helpers against the server under
 * TestTMApplication.root(), which logs every request it receives. The rules are: a server id is
 * built before a request that lacks one, a typed callback gets the error message, an expired token
 * is refreshed once before the call is retried, a login-invalid answer drops the session, and the
 * picture size follows network-change broadcasts. Each test first takes a mark of the log and
 * later reads only the lines after it, so earlier tests' requests never count. Logins register an
 * account under a time-derived number.
 */
package com.lorvitix.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.config2.AppConfig;
import app.util.AppInfo;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.TestTMApplication;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.RequestCallback2;
import com.lorvitix.helper.UrlConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Rules of LoadServiceHelper/ReqHelper every job rests on, and how requests follow network changes (job 65), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /** Requests the stand-in saw after the first mark ones. */
    private static List<String> log(int mark) throws Exception {
        // Splits the log into one line per request and drops the first mark lines. Math.min turns
        // a mark past the end into an empty list instead of an exception. An empty log still
        // splits into one empty string, so log(0).size() is 1 there.
        List<String> all = Arrays.asList(TestTMApplication.get(TestTMApplication.root() + "/__standin/log").split("\n"));
        return all.subList(Math.min(mark, all.size()), all.size());
    }

    /** Registers a new account on the stand-in's page and keeps the session as the login screen does. */
    private static void login() throws Exception {
        // Eight digits from the microsecond clock, zero-padded: a reading of 1234567890123 gives
        // 67890123 after the modulo, so the number is 13667890123.
        String mobile = "136" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        TestTMApplication.signIn(mobile, true);
        LoadServiceHelper.getInstance().reload();
    }

    @Test
    public void withoutServerIdTheIdIsBuiltFirstAndSentWithTheRequest() throws Exception {
        // Both the stored preference and the cached file are blanked, so no server id can be found
        // anywhere before the request.
        PreferenceStore.putString("server_id", "");
        CommonUtil.writeFileContent(AppConfig.CONFIG_DIR, "cache_serverid", "");
        // The mark counts the lines already logged, so log(mark) below holds only the requests
        // this test caused.
        int mark = log(0).size();
        AtomicReference<String> answer = new AtomicReference<>();
        ApiHelper.getStamp(new LoadServiceHelper.OnloadDataListener() {
            public void onLoadSuccess(int statusCode, String result) {
                answer.set(result);
            }

            public void onLoadFail(Throwable error, String errorBody) {
                answer.set("fail " + errorBody);
            }
        });
        assertTrue(TestTMApplication.waitFor(() -> answer.get() != null));
        // The answer itself is the assertion message, so a failure shows what came back.
        assertTrue(answer.get(), answer.get().contains("\"error_code\":0"));
        String serverId = AppInfo.getServerId();
        assertFalse(serverId.isEmpty());
        List<String> seen = log(mark);
        // Both start at -1, meaning not seen.
        int build = -1, stamp = -1;
        for (int i = 0; i < seen.size(); i++) {
            // build keeps the first id-building request, because it is only set while still
            // negative; stamp is overwritten, so it ends on the last stamp request. For seen =
            // [server_id_build, get_stamp], build is 0 and stamp is 1.
            build = build < 0 && seen.get(i).contains("ac=server_id_build") ? i : build;
            stamp = seen.get(i).contains("ac=get_stamp") ? i : stamp;
        }
        // If no stamp request was logged, stamp stays -1 and this fails before seen.get(stamp)
        // could be reached.
        assertTrue(seen.toString(), build >= 0 && build < stamp);
        // The stamp request must carry the id that was built and stored just before it.
        assertTrue(seen.get(stamp), seen.get(stamp).contains("server_id=" + serverId));
    }

    @Test
    public void aTypedRequestThatFailsReportsItsError() throws Exception {
        TestTMApplication.get(TestTMApplication.root() + "/__standin/version"); // no newer version: /app.apk answers 404
        AtomicReference<String> error = new AtomicReference<>();
        // Only onError is overridden; the test depends on the message handed to it, not on the
        // Throwable.
        LoadServiceHelper.getInstance().loadWithServerIdPostForObject(TestTMApplication.root() + "/app.apk", new HashMap<>(), new RequestCallback2<Object>() {
            public void onError(Throwable e, String msg) {
                error.set(msg);
            }
        }, Object.class);
        assertTrue(TestTMApplication.waitFor(() -> error.get() != null));
        assertEquals("no newer version", error.get());
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndTheCallRetried() throws Exception {
        login();
        String oldToken = UserUtil.getToken();
        // The server is told to expire this user's token, so the next account call meets an
        // expired token.
        TestTMApplication.get(TestTMApplication.root() + "/__standin/expire?u=" + UserUtil.getTokenUid());
        int mark = log(0).size();
        boolean[] updated = {false};
        ReqHelper.getInstance().loadAccountInfo(() -> updated[0] = true);
        assertTrue(TestTMApplication.waitFor(() -> updated[0]));
        StringBuilder calls = new StringBuilder();
        for (String line : log(mark)) {
            calls.append(line.contains("ac=refresh_token") ? "R" : line.contains("m=account, op=index, ac=info") ? "I" : "");
        }
        // IRI means the first info call is refused, exactly one refresh follows, and the info call
        // is retried once; a second refresh or a third info call would change the string.
        assertEquals("IRI", calls.toString());
        assertTrue(UserUtil.isTokenValid());
        // The retried call must leave a new, valid token in place of the old one.
        assertNotEquals(oldToken, UserUtil.getToken());
    }

    @Test
    public void loginInvalidAnswerClearsTheSession() throws Exception {
        login();
        // The test expects the server not to know this token and to answer with login-invalid,
        // which must not lead to a refresh.
        UserUtil.saveToken("Tunknown");
        boolean[] updated = {false};
        ReqHelper.getInstance().loadAccountInfo(() -> updated[0] = true);
        assertTrue(TestTMApplication.waitFor(() -> !UserUtil.isTokenValid()));
        assertEquals("", UserUtil.getToken());
        // The update callback must not run once the session has been dropped.
        assertFalse(updated[0]);
    }

    /** The system's broadcast of a network change, as the manifest's receiver gets it. */
    private static void networkChange(int type, String typeName) {
        // ShadowNetworkInfo.newInstance takes the state, type, subtype and availability, but it
        // has no parameter for the type name.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        // Sets the private field so that getTypeName() on this info reports typeName.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        // Idling the main looper delivers the broadcast to its receivers before the method
        // returns, so callers can act on the new state at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 65: with 省流量模式 on, a switch to mobile data asks for small pictures (picsize 180), Wi-Fi for full ones again. */
    @Test
    public void mobileDataWithSaverOnAsksForSmallPictures() throws Exception {
        PreferenceStore.putBoolean("moible_flow", true);
        // Wi-Fi is broadcast first, so the switch to mobile data is a real change from a known
        // state.
        networkChange(ConnectivityManager.TYPE_WIFI, "WIFI");
        networkChange(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        int mark = log(0).size();
        boolean[] done = {false};
        ApiHelper.checkVersion(new LoadServiceHelper.OnloadDataListener() {
            public void onLoadSuccess(int statusCode, String result) {
                done[0] = true;
            }

            public void onLoadFail(Throwable error, String errorBody) {
                done[0] = true;
            }
        });
        assertTrue(TestTMApplication.waitFor(() -> done[0]));
        // Only the first request after the mark is checked, so it is the version check itself that
        // must carry the small size.
        assertTrue(log(mark).toString(), log(mark).get(0).contains("picsize=180"));
        networkChange(ConnectivityManager.TYPE_WIFI, "WIFI");
        // Read directly from UrlConfig after the Wi-Fi broadcast, with no request needed.
        assertEquals("", UrlConfig.getInstance().getPicSize());
        // The saver preference is switched back off so that later tests run without it.
        PreferenceStore.putBoolean("moible_flow", false);
    }
}
