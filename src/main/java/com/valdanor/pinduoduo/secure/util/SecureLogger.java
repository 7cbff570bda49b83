/*
 * Static logging facade that sends each call to a replaceable LogBackend. All seven methods of the
 * default backend have empty bodies, so nothing is logged until setLogger installs another
 * backend. The plain methods map to the single-text variants. The Format methods and verbose pass
 * a template and arguments, and formatting is left to the backend.
 */
package com.valdanor.pinduoduo.secure.util;

import androidx.annotation.NonNull;

public class SecureLogger {
    /**
     * Public, static and not volatile; every facade method reads it at call time, so a replacement
     * applies to calls made after it is set.
     */
    public static LogBackend logger = new LogBackend() {
        @Override
        public void d(@NonNull String tag, @NonNull String text) {
        }

        @Override
        public void d(@NonNull String tag, @NonNull String template, @NonNull Object... args) {
        }

        @Override
        public void e(@NonNull String tag, @NonNull String text) {
        }

        @Override
        public void e(@NonNull String tag, @NonNull String template, @NonNull Object... args) {
        }

        @Override
        public void i(@NonNull String tag, @NonNull String text) {
        }

        @Override
        public void i(@NonNull String tag, @NonNull String template, @NonNull Object... args) {
        }

        @Override
        public void v(@NonNull String tag, @NonNull String template, @NonNull Object... args) {
        }
    };

    /**
     * Contract for a backend: debug, error and info have both a text form and a template form,
     * while verbose has only the template form.
     */
    public interface LogBackend {
        void d(@NonNull String tag, @NonNull String text);

        void d(@NonNull String tag, @NonNull String template, @NonNull Object... args);

        void e(@NonNull String tag, @NonNull String text);

        void e(@NonNull String tag, @NonNull String template, @NonNull Object... args);

        void i(@NonNull String tag, @NonNull String text);

        void i(@NonNull String tag, @NonNull String template, @NonNull Object... args);

        void v(@NonNull String tag, @NonNull String template, @NonNull Object... args);
    }

    /**
     * There is no null check; passing null makes every later logging call throw
     * NullPointerException.
     */
    public static void setLogger(LogBackend backend) {
        logger = backend;
    }

    public static void debug(String tag, String text) {
        logger.d(tag, text);
    }

    public static void debugFormat(String tag, String template, Object... args) {
        logger.d(tag, template, args);
    }

    public static void error(String tag, String text) {
        logger.e(tag, text);
    }

    public static void errorFormat(String tag, String template, Object... args) {
        logger.e(tag, template, args);
    }

    public static void info(String tag, String text) {
        logger.i(tag, text);
    }

    public static void infoFormat(String tag, String template, Object... args) {
        logger.i(tag, template, args);
    }

    /**
     * Unlike the other levels, verbose has only a template form and no plain-text method.
     */
    public static void verbose(String tag, String template, Object... args) {
        logger.v(tag, template, args);
    }
}
