/*
 * A bottom-sheet dialog that saves an image URL to the DCIM folder. show() stores the URL and
 * opens the sheet. The save button closes the sheet, checks the network and starts SaveImageTask
 * with the stored URL. The task downloads the file on a background thread into a file named with a
 * timestamp and the URL's extension. Back on the UI thread, it inserts the file into MediaStore,
 * broadcasts a media scan and shows a toast. A null result means failure.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.util.CommonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.lorvitix.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * des: 保存到相册
 */
public class SavePicDialog {
    public final String tag = getClass().getSimpleName();

    public final Activity activity;
    public final Dialog dialog;
    /**
     * Set by show(). The save button reads it at tap time, so it is null until show() has run.
     */
    public String imageUrl;

    public SavePicDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity, R.style.BottomDialogStyle);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save_pic, null);

        View saveBtn = view.findViewById(R.id.save_pic_save_btn);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the download starts, on both the online and offline
                // paths.
                dialog.dismiss();

                if (CommonUtil.isNetworkConnected()) {
                    // The task takes a copy of the current URL, so a later show() does not affect
                    // a download already running.
                    new SaveImageTask(imageUrl).execute();
                } else {
                    ToastUtil.showToast("保存失败!\n\n网络异常，请检查网络设置");
                }
            }
        });
        View cancelBtn = view.findViewById(R.id.save_pic_cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCancelable(true);
        // Full width with content height, anchored to the bottom of the screen by the next line.
        dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 根据url进行后缀名解析
     */
    public final String parseExtension(String url) {
        // The pattern only checks whether the URL contains a '?'.
        Pattern pattern = Pattern.compile("\\S*[?]\\S*");
        String[] array = url.split("/");
        String temp = array[array.length - 1];

        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            // Drops the query part, which leaves "pic.png".
            temp = temp.split("\\?")[0];
        }
        String[] parts = temp.split("\\.");
        // Returns the part after the first dot, so "pic.png" gives "png" and "a.b.png" gives "b".
        // A name with no dot, or an empty URL, gives "jpg".
        return parts.length > 1 ? parts[1] : "jpg";
    }

    public void show(String imageUrl) {
        this.imageUrl = imageUrl;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * An inner class, so it reaches the outer activity, tag and parseExtension.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, File> {
        public String imageUrl;

        public SaveImageTask(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public File doInBackground(Void... params) {
            String fileName = "IMG_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(System.currentTimeMillis()) + "." + parseExtension(imageUrl);
            // If the DCIM folder is missing, FileOutputStream throws, and the catch below returns
            // null.
            File file = new File(Environment.getExternalStorageDirectory() + "/DCIM", fileName);

            InputStream is = null;
            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            try {
                URL url = new URL(imageUrl);
                conn = (HttpURLConnection) url.openConnection();
                // Only a connect timeout of 5000 ms is set.
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                // Bytes are written only on HTTP 200. Any other code creates no file, and null is
                // returned.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();

                    fos = new FileOutputStream(file);

                    // Copies in 1 KB chunks until read() returns -1 at end of stream.
                    byte[] buf = new byte[1024];
                    int len;
                    while (true) {
                        len = is.read(buf);
                        if (len == -1) {
                            break;
                        }

                        fos.write(buf, 0, len);
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                // Failures are logged, and null is returned.
                e.printStackTrace();
                return null;
            } finally {
                // The finally block runs before either null return and before the success return,
                // so the streams and the connection are released on every path.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // Reached only after a 200 response has been copied in full.
            return file;
        }

        @Override
        public void onPostExecute(File result) {
            if (result == null) {
                ToastUtil.showToast("保存失败");
                return;
            }
            try {
                // A FileNotFoundException here is only logged. The scan broadcast and the success
                // toast still follow.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), result.getAbsolutePath(), result.getName(), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            Intent ble = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(result);
            ble.setData(uri);
            // Asks the media scanner to index the new file so galleries can list it.
            activity.sendBroadcast(ble);

            ToastUtil.showToast("保存成功");
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before the download starts.
            LogUtils.log(tag, "开始下载......." + imageUrl);
        }
    }
}
