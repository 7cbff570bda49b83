/*
 * Runs one HTTP download on a new thread per start call and writes it into a file through
 * RandomAccessFile. A Range header asks for the bytes from startBytes on; a 206 answer cuts the
 * file to that offset and appends, while a 200 answer rewrites it from the start. The listener
 * gets the response length, a running count of bytes read in this run, a final call on completion,
 * and ioFailed on an error, unless cancel was called. cancel sets a volatile flag that the read
 * loop checks and interrupts the thread.
 */
package download;

import com.lorvitix.common.downloadnew.ProgressListener;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 支持断点续传的文件下载：从startBytes处继续写入文件，进度按本次读取的字节数回调
 */
public class FileDownloader {
    private final String url;
    private final File file;
    private final ProgressListener listener;
    /**
     * Volatile because cancel runs on the caller's thread while the download thread reads it
     * between chunks.
     */
    private volatile boolean canceled;
    /**
     * Holds the thread of the latest start call, which cancel interrupts.
     */
    private Thread thread;

    public FileDownloader(String url, File file, ProgressListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    public void cancel() {
        canceled = true;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * A null target means the file given to the constructor. The flag is reset, so a cancelled
     * downloader can be started again.
     */
    public void start(final File target, final long startBytes) {
        canceled = false;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download(target == null ? file : target, startBytes);
            }
        });
        thread.start();
    }

    private void download(File target, long startBytes) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (startBytes > 0) {
                connection.setRequestProperty("Range", "bytes=" + startBytes + "-");
            }
            int code = connection.getResponseCode();
            // Any status other than 200 or 206 becomes an IOException and is reported through
            // ioFailed below.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new java.io.IOException("http " + code);
            }
            // A 200 answer means the server sent the whole file, so writing starts at 0; with 206
            // and startBytes 5000 the first 5000 bytes are kept and writing continues after them.
            long offset = code == HttpURLConnection.HTTP_PARTIAL ? startBytes : 0;
            if (listener != null) {
                // The length is that of this response only, so after a 206 it is the remaining
                // bytes, not the file size, and -1 when the server gives none.
                listener.onPreExecute(connection.getContentLength());
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long read = 0;
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(target, "rw")) {
                // Cutting the file to the offset drops any older bytes past it, so a longer
                // earlier file leaves no stale tail.
                out.setLength(offset);
                out.seek(offset);
                byte[] buf = new byte[8192];
                int n;
                // The flag is checked before each read, so a cancel takes effect once the current
                // read returns.
                while (!canceled && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    read += n;
                    if (listener != null) {
                        // The count covers only this run; resuming at 5000, after two full
                        // 8192-byte chunks it reports 16384, and a listener wanting the total adds
                        // startBytes itself.
                        listener.update(read, false);
                    }
                }
            }
            // Completion is not reported after a cancel, even when the stream reached its end.
            if (!canceled && listener != null) {
                listener.update(read, true);
            }
        } catch (Exception e) {
            // Errors after a cancel, such as those caused by the interrupt, are not reported.
            if (!canceled && listener != null) {
                listener.ioFailed();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
