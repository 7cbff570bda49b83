/*
 * Stores every value in one SharedPreferences file as an encrypted string, turning booleans into
 * "1"/"0" and numbers into decimal text, and decrypts values on read. The static initializer opens
 * the file. If the file is empty, it copies each entry of an older preferences file into it,
 * encrypted, and then clears the old file. All writes go through putString and commit at once, and
 * all reads go through getString. The generic get and put choose the typed method from the runtime
 * type of the default or the value.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.base.BaseApp;
import com.lorvitix.helper.CryptoHelper;

import java.util.Map;

/**
 * 内容经过编码存储的SharedPreferences工具类
 */

public class PreferenceStore {
    private static final String PREFS_NAME = "lorvitix";
    /**
     * Read when the class loads, so BaseApp.context must be set before this class is first used.
     */
    public static final Context appContext = BaseApp.context;
    public static SharedPreferences prefs;
    /**
     * One shared editor; each put commits it at once.
     */
    public static SharedPreferences.Editor prefsEditor;

    static {
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Migration runs only when the new file has no entries. Because the old file is cleared
        // afterwards, a later run finds nothing to copy.
        if (prefs.getAll().entrySet().size() <= 0) {
            // 首次使用时迁移旧配置数据
            SharedPreferences oldPrefs = appContext.getSharedPreferences("xm4399_project", Context.MODE_PRIVATE);
            Map<String, Object> map = (Map<String, Object>) oldPrefs.getAll();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object object = entry.getValue();
                String value = "";
                // Booleans become "1"/"0" to match putBoolean, so getBoolean reads migrated flags
                // the same way as new ones.
                if (object instanceof Boolean) {
                    logDebug("Boolean=====");
                    value = (boolean) object ? "1" : "0";
                } else if (object instanceof Integer) {
                    logDebug("Integer=====");
                    value = "" + ((int) object);
                } else if (object instanceof Long) {
                    logDebug("Long=====");
                    value = "" + ((Long) object);

                } else if (object instanceof String) {
                    logDebug("String=====");
                    value = (String) object;
                } else {
                    logDebug("other=====");
                    // Any other type, such as Float or a string set, is stored through toString.
                    value = object.toString();
                }
                logDebug("key:" + entry.getKey() + ",object:" + object + ",value:" + value);
                value = CryptoHelper.getInstance().encrypt(value);
                prefsEditor.putString(entry.getKey(), value);
            }
            logDebug("map:" + map);
            // The new values are committed before the old file is cleared, so the data is never
            // absent from both files.
            prefsEditor.commit();

            // 清空旧数据，保证只迁移一次
            oldPrefs.edit().clear().commit();
        }

    }

    public static void putBoolean(String key, boolean value) {
        if (value) {
            putString(key, "1");
        } else {
            putString(key, "0");
        }

    }

    public static void putInt(String key, int value) {
        putString(key, "" + value);
    }

    public static void putLong(String key, long value) {
        putString(key, "" + value);
    }

    public static void putString(String key, String value) {
        // commit writes synchronously on the calling thread before returning.
        prefsEditor.putString(key, CryptoHelper.getInstance().encrypt(value)).commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // A true default is passed as "1" and a false default as empty text. Empty text reads as
        // false, "0" reads as false, and any other stored text reads as true.
        String value = getString(key, defaultValue ? "1" : "");
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return !"0".equals(value);
    }

    public static int getInt(String key, int defaultValue) {
        // Gives 0, not the default, when the stored text is empty or is not a number; for example,
        // a stored "abc" returns 0.
        int valueInt = 0;
        String value = getString(key, "" + defaultValue);
        try {
            if (!TextUtils.isEmpty(value)) {
                valueInt = Integer.parseInt(value);
            }
        } catch (Throwable e) {

        }
        return valueInt;
    }

    public static long getLong(String key, long defaultValue) {
        long valueLong = 0;
        String value = getString(key, "" + defaultValue);
        try {
            if (!TextUtils.isEmpty(value)) {
                valueLong = Long.parseLong(value);
            }
        } catch (Throwable e) {

        }
        return valueLong;
    }

    public static String getString(String key, String defaultValue) {
        // The default is encrypted before the lookup, so a missing key yields an encrypted value
        // just like a stored one, and both pass through the same decrypt. Empty text returns the
        // default, or null when the default is null, without being decrypted.
        String value = prefs.getString(key, CryptoHelper.getInstance().encrypt(defaultValue));
        logDebug("key:" + key + ",value:" + value);
        if (null == defaultValue) {
            if (TextUtils.isEmpty(value)) {
                return null;
            }
        } else {
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
        }
        return CryptoHelper.getInstance().decrypt(value);
    }

    /**
     * 按默认值的类型存取：boolean、int、long，其它都按字符串
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        // The branch is chosen by the default's runtime type, so a null default always takes the
        // string path and returns a String or null. The cast to T is unchecked, so a mismatched T
        // fails only where the caller uses the result.
        Object value;
        if (defaultValue instanceof Boolean) {
            value = getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = getLong(key, (Long) defaultValue);
        } else {
            value = getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        }
        return (T) value;
    }

    public static void put(String key, Object value) {
        // Integers and longs are saved as their decimal text through putString, which is what
        // putInt and putLong store, so getInt and getLong read them back.
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            putString(key, value == null ? null : String.valueOf(value));
        }
    }

    public static void clearAll() {
        // Clears only this file; the old preferences file is not touched.
        prefsEditor.clear().commit();
    }

    public static void logDebug(String msg) {
    }
}
