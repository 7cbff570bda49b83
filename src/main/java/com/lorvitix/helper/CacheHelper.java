/*
 * Process-wide singleton that wraps one HashMap from string keys to any object. An entry stays
 * until clear runs or a put with the same key overwrites it.
 */
package com.lorvitix.helper;

import java.util.HashMap;

/**
 * @类名 CacheHelper
 * @描述 社区页面共用的内存缓存
 */
public class CacheHelper {

    private static CacheHelper instance;

    private final HashMap<String, Object> cache = new HashMap<>();

    public static CacheHelper getInstance() {
        if (null == instance) {
            instance = new CacheHelper();
        }
        return instance;
    }

    public void put(String key, Object value) {
        cache.put(key, value);
    }

    public Object get(String key) {
        // Returns null both for a missing key and for a key stored with a null value.
        return cache.get(key);
    }

    public void clear() {
        cache.clear();
    }
}
