package com.fenlatec.devtool.utils.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常堆栈转成字符串
 */
public class StackTraceUtil {
    public static String getStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
