/*
 * US-ASCII is a charset every Java platform must support, so forName cannot fail.
 */
package app.io;

import java.nio.charset.Charset;

/**
 * LineReader只支持US-ASCII编码的日志文件
 */
public class CharsetConstants {
    public static final Charset SUPPORTED = Charset.forName("US-ASCII");
}
