/*
 * Closes any Closeable, doing nothing for null and ignoring any exception thrown by close.
 */
package stream;

import java.io.Closeable;

/**
 * 安静地关闭流
 */
public class StreamUtil {
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
