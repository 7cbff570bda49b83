/*
 * Wraps Gson to turn JSON strings into objects, lists and arrays, and objects back into JSON.
 * Every reader returns null for null or empty input. parseObject also turns a parse failure into
 * null after printing the trace, while the list and array readers let Gson exceptions through.
 * fromJson and parse forward to parseObject, and fromJsonList and jsonToList forward to
 * parseArray.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class JsonUtil {

    /**
     * Empty input gives null, not an empty list. Each element is read into JsonElement first and then
     * converted to clazz.
     */
    public static <T> ArrayList<T> parseList(Class<T> clazz, String v) {
        if (TextUtils.isEmpty(v)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic ArrayList<JsonElement> type, which
        // erasure would otherwise lose at runtime.
        Type type = new TypeToken<ArrayList<JsonElement>>() {
        }.getType();
        ArrayList<JsonElement> list = new Gson().fromJson(v, type);
        ArrayList<T> result = new ArrayList<>();
        for (JsonElement jsonObject : list) {
            result.add(new Gson().fromJson(jsonObject, clazz));
        }
        return result;
    }

    public static <T> List<T> parseArray(Class<T[]> clazz, String json) {
        if (TextUtils.isEmpty(json)) return null;
        // Arrays.asList wraps the parsed array, so the returned list has a fixed size and add or
        // remove throw UnsupportedOperationException.
        return Arrays.asList(new Gson().fromJson(json, clazz));
    }

    public static <T> T parseObject(Class<T> clazz, String json) {
        if (TextUtils.isEmpty(json)) return null;
        T t = null;
        try {
            t = new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
    public static <T> T fromJson(Class<T> clazz, String json) {
        return parseObject(clazz, json);
    }

    public static <T> T parse(Class<T> clazz, String json) {
        return parseObject(clazz, json);
    }

    public static <T> List<T> fromJsonList(Class<T[]> clazz, String json) {
        return parseArray(clazz, json);
    }

    public static <T> List<T> jsonToList(Class<T[]> clazz, String json) {
        return parseArray(clazz, json);
    }
}
