/*
 * Sends HTTP POST requests with a JSON content type and a shared User-Agent over
 * HttpURLConnection, then reports the outcome through a callback. postAsync starts a new thread
 * that runs postSync, which calls post. post calls one of onSuccess or onFailure on the thread
 * that ran it, so callbacks started through postAsync arrive off the main thread.
 */
package com.valdanor.pinduoduo.secure.util;

import androidx.annotation.WorkerThread;

import stream.StreamUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network Utils 默认使用系统库做请求
 */
public class NetworkUtil {
    /**
     * Global value sent as the User-Agent header on every post; it stays empty until setUserAgent
     * is called.
     */
    public static String userAgent = "";

    public static void setUserAgent(String ua) {
        userAgent = ua;
    }

    public interface NetworkCallback {
        void onSuccess(String text);

        void onFailure(int code, String errMessage);
    }

    public static void postAsync(String url, String body, NetworkCallback callback) {

        new Thread(() -> postSync(url, body, callback)).start();
    }

    /**
     * Reads the stream to its end and returns the bytes, or null on IOException; the input stream
     * is closed in every case.
     */
    public static byte[] readStream(InputStream inStream) {
        BufferedInputStream in = new BufferedInputStream(inStream);
        BufferedOutputStream out = null;
        try {

            // 构建输出流。
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            out = new BufferedOutputStream(baos);

            // 读取内容。
            byte[] buf = new byte[4096];

            int len = 0;
            // The loop stops when read returns 0 or -1.
            while ((len = in.read(buf)) > 0) {
                // 写入缓冲区。
                out.write(buf, 0, len);
            }

            // BufferedOutputStream holds bytes until it is flushed, so without this toByteArray
            // could miss the tail of the body.
            out.flush();

            // 通过正常的流方式，读取和存储请求内容。
            return baos.toByteArray();

        } catch (IOException e) {
            SecureLogger.info("Pdd.NetworkUtil", String.valueOf(e));
            return null;

        } finally {
            StreamUtil.close(out);
            StreamUtil.close(in);
        }
    }

    @WorkerThread
    public static void post(String url, String body, NetworkCallback callback) {
        HttpURLConnection c = null;
        // Stays 0 if the connection fails before any response arrives, which leads to onFailure(0,
        // message).
        int code = 0;
        String response = null;
        String errMessage = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();

            c.setRequestMethod("POST");
            c.setDoOutput(true);

            c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            c.setRequestProperty("User-Agent", userAgent);

            OutputStream os = c.getOutputStream();

            // A null body sends a POST with an empty request body.
            if (body != null) {
                os.write(body.getBytes());
            }
            os.flush();
            os.close();

            code = c.getResponseCode();

            SecureLogger.info("Pdd.NetworkUtil", url + " code " + code);
            // Other status codes leave response and errMessage null, so a 404, for example, ends
            // in onFailure(404, null).
            if (code == HttpURLConnection.HTTP_OK) {
                byte[] bytes = readStream(c.getInputStream());
                // If readStream returns null this throws, the Throwable is caught, and the
                // call then reaches onFailure with code 200.
                response = new String(bytes);

                SecureLogger.info("Pdd.NetworkUtil", url + " response " + response);
            }

        } catch (Throwable throwable) {
            errMessage = throwable.toString();

            SecureLogger.infoFormat("Pdd.NetworkUtil", "trackImpl", errMessage);
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }

        // Success needs both a 200 status and no Throwable; a 200 whose body read fails goes to
        // onFailure with code 200.
        if (code == HttpURLConnection.HTTP_OK && errMessage == null) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(code, errMessage);
        }
    }

    /**
     * Runs the request on the calling thread.
     */
    public static void postSync(String url, String body, NetworkCallback callback) {
        post(url, body, callback);
    }
}
