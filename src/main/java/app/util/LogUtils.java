/*
 * Sends each log call to logcat and appends it to a per-day file in the app's internal files
 * directory, so all levels share one file per day. The other public methods work on those files by
 * date: read one back, delete it, copy it to the app's external files directory, or delete files
 * older than a number of days. Every file operation does nothing while BaseApp.context is not set.
 */
package app.util;

import android.util.Log;

import com.base.BaseApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具类：输出到logcat，同时按天写入应用内部目录的日志文件（log_yyyy-MM-dd.txt）
 */
public class LogUtils {
    private static final String LOG_PREFIX = "log_";
    private static final String LOG_SUFFIX = ".txt";
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static String getLogFileName(Date date) {
        return LOG_PREFIX + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) + LOG_SUFFIX;
    }

    private static File logDir() {
        return BaseApp.context == null ? null : BaseApp.context.getFilesDir();
    }

    /**
     * synchronized so lines from different threads are not interleaved within the file; each call
     * opens the file in append mode and closes it after one line of the form time level/tag:
     * message.
     */
    private static synchronized void writeFile(String level, String tag, String msg) {
        File dir = logDir();
        if (dir == null) {
            return;
        }
        // One Date gives both the file name and the time stamp, so a line written just past
        // midnight lands in the new day's file with a matching time.
        Date now = new Date();
        try (FileWriter writer = new FileWriter(new File(dir, getLogFileName(now)), true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (Exception e) {
            Log.e("LogUtils", "write log failed", e);
        }
    }

    private static void out(int priority, String level, String tag, String msg) {
        // String.valueOf turns a null message or tag into the text "null" before it reaches logcat
        // or the file.
        String text = String.valueOf(msg);
        Log.println(priority, String.valueOf(tag), text);
        writeFile(level, String.valueOf(tag), text);
    }

    public static void log(String tag, String msg) {
        out(Log.DEBUG, "D", tag, msg);
    }

    public static void d(String tag, String msg) {
        out(Log.DEBUG, "D", tag, msg);
    }

    public static void debug(String tag, String msg) {
        out(Log.DEBUG, "D", tag, msg);
    }

    public static void print(String tag, String msg) {
        out(Log.DEBUG, "D", tag, msg);
    }

    public static void i(String tag, String msg) {
        out(Log.INFO, "I", tag, msg);
    }

    public static void info(String tag, String msg) {
        out(Log.INFO, "I", tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        out(Log.INFO, "I", tag, msg);
    }

    public static void w(String tag, String msg) {
        out(Log.WARN, "W", tag, msg);
    }

    public static void warn(String tag, String msg) {
        out(Log.WARN, "W", tag, msg);
    }

    public static void e(String tag, String msg) {
        out(Log.ERROR, "E", tag, msg);
    }

    public static void error(String tag, String msg) {
        out(Log.ERROR, "E", tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        // The stack trace follows the message on new lines, in both logcat and the file.
        out(Log.ERROR, "E", tag, msg + "\n" + Log.getStackTraceString(tr));
    }

    public static void json(String tag, String json) {
        out(Log.DEBUG, "D", tag, json);
    }

    public static void logResponse(String tag, Object response) {
        out(Log.DEBUG, "D", tag, String.valueOf(response));
    }

    /**
     * 读取某天的日志，没有日志时返回空字符串
     */
    public static String readLog(Date date) {
        File dir = logDir();
        if (dir == null) {
            return "";
        }
        File file = new File(dir, getLogFileName(date));
        if (!file.exists()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Lines are read back one by one and each is given a newline, so a file whose last line
        // lacks one still ends with a newline.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            Log.e("LogUtils", "read log failed", e);
        }
        return sb.toString();
    }

    /**
     * 删除某天的日志
     */
    public static void clearLog(Date date) {
        File dir = logDir();
        if (dir != null) {
            new File(dir, getLogFileName(date)).delete();
        }
    }

    /**
     * 把某天的日志导出到外部存储的应用目录
     */
    public static void writeLog(Date date) {
        File dir = logDir();
        File outDir = BaseApp.context == null ? null : BaseApp.context.getExternalFilesDir(null);
        if (dir == null || outDir == null) {
            return;
        }
        File file = new File(dir, getLogFileName(date));
        if (!file.exists()) {
            return;
        }
        // The copy overwrites any earlier export of the same day.
        outDir.mkdirs();
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(new File(outDir, getLogFileName(date)))) {
            byte[] buf = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns -1.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            Log.e("LogUtils", "export log failed", e);
        }
    }

    /**
     * 删除expireDays天之前的日志文件
     */
    public static void deleteExpiredLogs(int expireDays) {
        File dir = logDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        long today = System.currentTimeMillis();
        for (File file : files) {
            String name = file.getName();
            // Only names of the form log_<date>.txt are considered; other files, and names whose
            // middle does not parse as a date, are left in place.
            if (!name.startsWith(LOG_PREFIX) || !name.endsWith(LOG_SUFFIX)) {
                continue;
            }
            try {
                Date day = format.parse(name.substring(LOG_PREFIX.length(), name.length() - LOG_SUFFIX.length()));
                // The day parses as local midnight and the product is a long, so it does not
                // overflow. Example: expireDays 7 at 10:00 today; the file from seven days ago is
                // 7 days 10 hours old and is deleted, the one from six days ago is kept, leaving
                // seven days of files.
                if (today - day.getTime() > expireDays * DAY) {
                    file.delete();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
