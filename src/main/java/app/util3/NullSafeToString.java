package app.util3;

public final class NullSafeToString {

    // Calls toString() on a non-null object, ignoring the result.
    public static void ensureToString(Object obj) {
        if (obj == null) {
            return;
        }

        // Any exception thrown by toString reaches the caller.
        obj.toString();
    }
}
