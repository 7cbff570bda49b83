/*
 * Checks the rules of the utilities that the screens rest on. These are encrypted preference
 * storage, JSON parsing into response beans, price and commission formatting, time formatting
 * under a fixed zone, and the user session kept in preferences. Each test calls static utilities
 * directly and asserts their output, with no activity involved. The session test runs its steps in
 * order, because each step reads what the one before it stored. It saves an account parsed from
 * login-shaped JSON, then refreshes the token, logs in again without a phone number, and finally
 * logs out.
 */
package com.lorvitix.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.util.DateUtil;
import app.util.JsonUtil;
import app.util.NumberFormatUtil;
import app.util.PreferenceStore;
import app.util.PriceFormatter;
import app.util.UserUtil;

import com.lorvitix.entity.InExDetails;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.entity.LocalAccountDetails;
import com.lorvitix.utils.CommissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TimeZone;

/** Rules the foundation utilities carry that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class FoundationRulesTest {

    /** The store's own SharedPreferences ("lorvitix"; bound once per JVM, so read through the store's field). */
    private static String raw(String key) {
        // Reads the raw string under the key without going through the store's getters, so the
        // test sees exactly what was written. Returns null when the key is absent.
        return PreferenceStore.prefs.getString(key, null);
    }

    @Test
    public void preferences_roundTripEncrypted() {
        PreferenceStore.putString("f_name", "测试 user");
        PreferenceStore.putInt("f_int", 42);
        PreferenceStore.putLong("f_long", 1700000000123L);
        PreferenceStore.putBoolean("f_bool", false);
        assertEquals("测试 user", PreferenceStore.getString("f_name", ""));
        assertEquals(42, PreferenceStore.getInt("f_int", 0));
        assertEquals(1700000000123L, PreferenceStore.getLong("f_long", 0L));
        assertFalse(PreferenceStore.getBoolean("f_bool", true));
        // Absent keys fall back to the given default for each type, and the generic get does the
        // same.
        assertEquals("dflt", PreferenceStore.getString("f_absent", "dflt"));
        assertTrue(PreferenceStore.getBoolean("f_absent", true));
        assertEquals(7, (int) PreferenceStore.get("f_absent", 7));
        // stored on disk encrypted, never as the plain text
        String stored = raw("f_name");
        assertTrue(stored != null && !stored.isEmpty());
        // The raw value differs from the plain text, and the int's raw value differs from its
        // decimal form, so both strings and ints are transformed before they are written.
        assertNotEquals("测试 user", stored);
        assertNotEquals("42", raw("f_int"));
    }

    @Test
    public void json_parsesResponseBeans() {
        InExDetails inEx = JsonUtil.parseObject(InExDetails.class,
                "{\"error_code\":0,\"error_message\":\"\",\"data\":{\"list\":[{\"key\":\"a\",\"value\":\"1\"},{\"key\":\"b\",\"value\":\"2\"}]}}");
        assertEquals(0, inEx.getError_code());
        assertEquals(2, inEx.getData().getList().size());
        assertEquals("2", inEx.getData().getList().get(1).getValue());

        // An error response whose data is null still parses, into a bean that carries the code and
        // message and has null data.
        InExDetails err = JsonUtil.parseObject(InExDetails.class, "{\"error_code\":302,\"error_message\":\"请登录\",\"data\":null}");
        assertEquals(302, err.getError_code());
        assertEquals("请登录", err.getError_message());
        assertNull(err.getData());

        List<IndexTypeDetails.IndexTypeDetailInfo> cats = JsonUtil.parseList(IndexTypeDetails.IndexTypeDetailInfo.class,
                "[{\"id\":\"1\",\"title\":\"女装\"},{\"id\":\"2\",\"title\":\"男装\"}]");
        assertEquals("男装", cats.get(1).getTitle());
        // Empty input and malformed JSON both give null rather than an exception, so callers must
        // check for null.
        assertNull(JsonUtil.parseList(IndexTypeDetails.IndexTypeDetailInfo.class, ""));
        assertNull(JsonUtil.parseObject(InExDetails.class, "not json {"));
    }

    @Test
    public void priceAndCommission_formatForDisplay() {
        // Prices arrive as whole cents in strings and keep two decimals. So 12345 becomes 123.45,
        // 5 becomes 0.05, and empty input reads as 0.00.
        assertEquals("123.45", PriceFormatter.formatPrice("12345"));
        assertEquals("0.05", PriceFormatter.formatPrice("5"));
        assertEquals("0.42", PriceFormatter.formatPrice("42"));
        assertEquals("0.00", PriceFormatter.formatPrice(""));
        assertEquals("2.50元", PriceFormatter.formatPriceYuan("250"));
        // The coin form shows the raw count beside its value in yuan: 250 coins equal 2.50.
        assertEquals("250Z币=2.50元", PriceFormatter.formatCoinPrice("250"));
        // 100 + 20 + 3 sums to 123 cents, which formats as 1.23.
        assertEquals("1.23", PriceFormatter.formatPrice("" + PriceFormatter.sumParsedInts("100", "20", "3")));
        // Zeros after the point are dropped, and so is the point when nothing follows it. A whole
        // number with no point is left as it is.
        assertEquals("1.05", NumberFormatUtil.trimTrailingZeros("1.0500"));
        assertEquals("10", NumberFormatUtil.trimTrailingZeros("10.00"));
        assertEquals("100", NumberFormatUtil.trimTrailingZeros("100"));
        // commission: rounded half up, a positive amount below 1 shows 1, bad input 0
        assertEquals("3", CommissionUtils.calculateCommission(0, "10", 0.3f, 0.9f));
        assertEquals("1", CommissionUtils.calculateCommission(0, "1", 0.5f, 1f));
        assertEquals("0", CommissionUtils.calculateCommission(0, "abc", 0.5f, 1f));
    }

    @Test
    public void dateAndCountdown_format() {
        TimeZone old = TimeZone.getDefault();
        // The default zone is pinned so that the formatted wall-clock strings do not depend on the
        // machine. It is restored in finally so that later tests run in their own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // Subtracting eight hours cancels the pinned zone's UTC+8 offset, so a duration in
            // milliseconds formats as a clock time. For example, 3700 s is 1 h 1 min 40 s and
            // shows as 01:01:40.
            long eightHours = 8 * 3600 * 1000L; // the countdown dialogs' offset
            assertEquals("01:01:40", DateUtil.formatTime(3700 * 1000L - eightHours, "HH:mm:ss"));
            assertEquals("01:05", DateUtil.formatTime(65 * 1000L - eightHours, "mm:ss"));
            assertEquals("2021.03.05", DateUtil.formatDateString("2021-03-05 10:11:12"));
            long t = DateUtil.parseTime("2021-03-05 10:11:12", "yyyy-MM-dd HH:mm:ss");
            assertEquals("2021-03-05 10:11:12", DateUtil.formatDateTime(t));
            // An hours field appears here for 3723000 ms, shown as 1:02:03. For 65000 ms only
            // minutes and seconds show, as 01:05.
            assertEquals("1:02:03", DateUtil.formatDuration(3723000));
            assertEquals("01:05", DateUtil.formatDuration(65000));
            assertEquals("00:00", DateUtil.formatDuration(0));
        } finally {
            TimeZone.setDefault(old);
        }
    }

    /**
     * Parses a login response for uid 10001 with the given mobile and saves its data as the local
     * account. An empty mobile makes the account one that still needs a phone bound.
     */
    private static void login(String mobile) {
        LocalAccountDetails details = JsonUtil.parseObject(LocalAccountDetails.class,
                "{\"error_code\":0,\"data\":{\"token\":\"tk1\",\"u\":\"10001\",\"refresh_token\":\"rf\",\"expires_in\":7200,"
                        + "\"timestamp\":1700000000,\"userinfo\":{\"name\":\"abc\",\"mobile\":\"" + mobile + "\",\"uid\":\"10001\"}}}");
        UserUtil.saveLocalAccount(details.getData());
    }

    @Test
    public void userSession_saveLogoutAndBindPhone() {
        login("13800000001");
        assertTrue(UserUtil.hasToken());
        assertTrue(UserUtil.isLogin());
        assertEquals("tk1", UserUtil.getToken());
        assertEquals("10001", UserUtil.getTokenUid());
        assertEquals("rf", UserUtil.getRefreshToken());
        assertTrue(UserUtil.isBindPhone());
        assertFalse(UserUtil.needBindPhone());
        // a refreshed token keeps the stored uid
        UserUtil.saveToken("tk2");
        assertEquals("tk2", UserUtil.getToken());
        assertEquals("10001", UserUtil.getTokenUid());

        // Logging in again with an empty mobile overwrites the stored account, so the two binding
        // checks flip.
        login("");
        assertFalse(UserUtil.isBindPhone());
        assertTrue(UserUtil.needBindPhone());

        // After logout the token and mobile getters return empty strings rather than null.
        // needBindPhone is false, since no one is logged in.
        UserUtil.logout();
        assertFalse(UserUtil.hasToken());
        assertFalse(UserUtil.isLogin());
        assertEquals("", UserUtil.getToken());
        assertEquals("", UserUtil.getLocalMobile());
        assertFalse(UserUtil.needBindPhone());
    }
}
