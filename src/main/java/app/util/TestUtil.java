/*
 * Provides start and stop test hooks whose bodies are empty, so calls do nothing.
 */
package app.util;

import android.content.Context;

public class TestUtil {
    public final static String TAG = "TestUtil";

    public static void startTest(final Context activity) {
    }

    public static void stopTest(final Context activity) {
    }

}
