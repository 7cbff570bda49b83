/*
 * Static key-value facade that sends each call to a replaceable StorageBackend. The default
 * backend keeps strings in the private pdd_secure SharedPreferences file and needs init with a
 * Context first. Before that, remove and putString log an error and do nothing, and getString
 * returns null instead of the given default.
 */
package com.valdanor.pinduoduo.secure.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SecureStorage {
    public interface StorageBackend {
        void init(@NonNull Context context);

        void remove(String key);

        void putString(@NonNull String key, @Nullable String value);

        String getString(@NonNull String key, @Nullable String defaultValue);
    }


    /**
     * The default backend uses the pdd_secure SharedPreferences file in private mode, and does
     * nothing useful until init supplies a context.
     */
    public static StorageBackend storage = new StorageBackend() {
        // Null until init is called; remove, putString and getString all check it before touching
        // preferences.
        public Context context;

        @Override
        public void init(@NonNull Context c) {
            context = c;
        }

        @Override
        public void remove(String key) {
            if (context == null) {
                SecureLogger.errorFormat("Pdd.KVStorage", "remove key:%s, err: context has not init", key);
                return;
            }
            // apply writes to disk asynchronously, but the in-memory preferences update at once,
            // so a getString right after sees the change.
            context.getSharedPreferences("pdd_secure", Context.MODE_PRIVATE)
                    .edit()
                    .remove(key)
                    .apply();
        }

        @Override
        public void putString(@NonNull String key, @Nullable String value) {
            if (context == null) {
                SecureLogger.errorFormat("Pdd.KVStorage", "saveString key:%s, err: context has not init", key);
                return;
            }
            context.getSharedPreferences("pdd_secure", Context.MODE_PRIVATE)
                    .edit()
                    .putString(key, value)
                    .apply();
        }

        @Override
        public String getString(@NonNull String key, @Nullable String defaultValue) {
            if (context == null) {
                SecureLogger.errorFormat("Pdd.KVStorage", "getString key:%s, err: context has not init", key);
                // Returns null, not defaultValue: getString("k", "x") before init gives null.
                return null;
            }
            return context.getSharedPreferences("pdd_secure", Context.MODE_PRIVATE).getString(key, defaultValue);
        }
    };


    /**
     * Must run before the other calls; a later call replaces the stored context.
     */
    public static void init(Context context) {
        storage.init(context);
    }

    public static void remove(String key) {
        storage.remove(key);
    }

    public static void putString(String key, String value) {
        // Stores the value under key through the current backend; with the default backend, a null
        // value is passed straight to SharedPreferences.
        storage.putString(key, value);
    }

    public static String getString(String key, String defaultValue) {
        // The result comes from whichever backend the storage field holds when the call is made.
        return storage.getString(key, defaultValue);
    }
}
