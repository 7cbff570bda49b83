package com.fenlatec.devtool.utils.json;

import com.google.gson.Gson;

/**
 * json解析，解析失败返回null
 */
public class JsonParser {
    public static <T> T parse(Class<T> clazz, String json) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
