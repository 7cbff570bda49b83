/*
 * Static file, network and bitmap helpers, plus an instance part that runs downloads and uploads
 * behind progress dialogs. The static methods stand alone: an HTTP GET into a file or into a
 * scaled Drawable, directory size, copy, delete, opening or installing a file through a view
 * intent, and bitmap sampling and resizing. An instance holds a context, an optional
 * FileUtil$FileUtilInterface and a MessageHandler created in both constructors. download and
 * upload store a new dialog in the progress field, show it, and then start a DownloadThread or
 * UploadThread that is given this object.
 */
package com.fenlatec.devtool.utils.file;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.fenlatec.devtool.utils.log.StackTraceUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 文件上传下载工具类
 *
 */
@SuppressLint("HandlerLeak")
public class FileUtil {

    private static final int		MSG_DONE		= 1;
    private static final int		MSG_PROGRESS	= 0;
    private static final int		MSG_ERR			= -1;
    private static final int		MSG_PROGRESS_UPLOAD = 3;
    private static final int		MSG_DOWNLOAD_DONE = 2;

    int								size;				// 文件大小
    ProgressDialog					progress;			// 进度条
    /**
     * Created once per instance by init, which both constructors call.
     */
    Handler							handler;
    Context							context;
    /**
     * 文件上传下载完成接口
     */
    FileUtil$FileUtilInterface					mInterface;

    /**
     * Leaves mInterface null, so this instance has no completion callback.
     */
    public FileUtil(Context context) {
        this.context = context;
        init();
    }

    public FileUtil(Context context, FileUtil$FileUtilInterface fileUtilInterface) {
        this.context = context;
        mInterface = fileUtilInterface;
        init();
    }

    /**
     * A missing path is ignored and the result of delete is dropped, so a failed delete goes
     * unreported; a non-empty directory is not removed.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * http下载文件
     *
     * @param path
     *            文件路径
     * @param filePath
     *            文件存储路径
     * @param filename
     *            文件名
     * @return 文件是否下载成功
     */
    public static boolean downloadFile(String path, String filePath, String filename) {
        // Any failure, such as a bad url, a network error, a non-2xx status or an unwritable
        // target, is printed and returned as false.
        try {
            URL url = new URL(path);
            HttpURLConnection HttpURLConnection = (HttpURLConnection) url.openConnection();
            // 设置读取超时60秒
            HttpURLConnection.setReadTimeout(1000 * 60);
            // 设置连接超时15秒
            HttpURLConnection.setConnectTimeout(15000);
            // 设置请求方式
            HttpURLConnection.setRequestMethod("GET");
            HttpURLConnection.connect();
            // Integer division keeps only the status class: 200 or 206 give 2 and pass, while 304
            // or 404 give 3 or 4 and throw.
            if (HttpURLConnection.getResponseCode() / 100 != 2) {
                throw new Exception();
            }
            byte buffer[] = new byte[1024];
            int len = 0;
            // The target folder must already exist, and an existing file of that name is truncated
            // and overwritten.
            try (FileOutputStream fos = new FileOutputStream(filePath + "/" + filename);
                    java.io.InputStream is = HttpURLConnection.getInputStream()) {
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } finally {
                HttpURLConnection.disconnect();
            }
            // Reached only after read returned -1, so true means the whole body was written.
            return true;
        } catch (Exception e) {
            System.out.println(StackTraceUtil.getStackTrace(e));
            return false;
        }
    }

    /**
     * 从外存中获取Drawable对象
     *
     * @param path
     *            文件存储的路径
     * @param reqWidth
     *            目标宽度
     * @param reqHeight
     *            目标高度
     * @return
     */
    public static Drawable getDrawableFromPath(String path, int reqWidth, int reqHeight) {
        Drawable animation = null;
        Bitmap animationTmp = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // 图像文件大于5171.2字节，采样率设置为2
            if (getFileSize(new File(path)) > 5171.2) {
                // A sample size of 2 halves each side, so an 800x600 image decodes at 400x300
                // before it is scaled to the requested size.
                opts.inSampleSize = 2;
                // 读入图片bitmap
                animationTmp = BitmapFactory.decodeFile(path, opts);
            } else {
                animationTmp = BitmapFactory.decodeFile(path);
            }
            int width = animationTmp.getWidth();
            int height = animationTmp.getHeight();
            Matrix matrix = new Matrix();
            // The two axes are scaled independently, so the aspect ratio is not kept: 400x300 to
            // 100x100 uses factors 0.25 and about 0.333.
            float scaleWidth = ((float) reqWidth / width);
            float scaleHeight = ((float) reqHeight / height);
            matrix.postScale(scaleWidth, scaleHeight);
            // 调整图片大小
            animationTmp = Bitmap.createBitmap(animationTmp, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        // Any exception or error above, including OutOfMemoryError, is swallowed, and the drawable
        // then wraps whatever bitmap was last assigned: the unscaled decode, or null if decoding
        // failed.
        animation = new BitmapDrawable(animationTmp);

        return animation;
    }

    /**
     * 从服务器读取Drawable
     *
     * @param urlpath
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Drawable getDrawableFromURL(String urlpath, int reqWidth, int reqHeight) {
        Drawable d = null;
        try {
            URL url = new URL(urlpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 设置读取超时60秒
            conn.setReadTimeout(1000 * 60);
            // 设置连接超时15秒
            conn.setConnectTimeout(15000);
            // 设置请求方式
            conn.setRequestMethod("GET");
            conn.connect();
            // This is the same status-class check as in downloadFile; any non-2xx reply throws and
            // the method returns null.
            if (conn.getResponseCode() / 100 != 2) {
                throw new Exception();
            }
            // The whole stream is decoded before the connection is closed; a body that is not an
            // image leaves mBitmap null, getWidth then throws, and the method returns null.
            Bitmap mBitmap = BitmapFactory.decodeStream(conn.getInputStream());
            conn.disconnect();
            int width = mBitmap.getWidth();
            int height = mBitmap.getHeight();
            Matrix matrix = new Matrix();
            float scaleWidth = ((float) reqWidth / width);
            float scaleHeight = ((float) reqHeight / height);
            matrix.postScale(scaleWidth, scaleHeight);
            // 调整图片大小
            Bitmap zoomBitmap = Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, true);
            d = new BitmapDrawable(zoomBitmap);
        } catch (Exception e) {
            System.out.println(StackTraceUtil.getStackTrace(e));
            d = null;
        }
        return d;
    }

    /**
     * 获取文件或文件夹大小(字节)
     *
     * @param file
     * @return
     */
    public static long getFileSize(File file) {
        // Directories are summed recursively, so a folder holding a 100-byte file and a subfolder
        // with a 50-byte file gives 150; a path that does not exist reports 0, because File.length
        // returns 0 for it.
        long size = 0;
        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            // listFiles returns null when the folder cannot be listed, and that case counts as
            // empty.
            if (fileList == null) {
                return size;
            }
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size += getFileSize(fileList[i]);
                } else {
                    size += fileList[i].length();
                }
            }
        } else {
            size = file.length();
        }
        return size;
    }

    private void init() {
        initHandler();
    }

    private void initHandler() {
        handler = new MessageHandler(this);
    }

    public static void installNewVersion(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            // ACTION_VIEW with the apk MIME type asks the system to open the file in the package
            // installer; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            Toast.makeText(context, path + "路径不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Also true for directories, not only for regular files.
     */
    public static boolean isExists(String path) {
        File f = new File(path);
        return f.exists();
    }

    public static Drawable readImageFromPath(int reqWidth, String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        @SuppressWarnings("unused")
        Bitmap animationTmp = BitmapFactory.decodeFile(path, opts);
        // Integer division picks the sample size: width 1000 with reqWidth 300 gives 3, which the
        // decoder rounds down to 2; a reqWidth above the width gives 0, which is treated as 1;
        // reqWidth 0 throws ArithmeticException.
        opts.inSampleSize = opts.outWidth / reqWidth;
        // For example, 1000x600 with reqWidth 300 gives 600*300/1000 = 180.
        opts.outHeight = opts.outHeight * reqWidth / opts.outWidth;
        opts.outWidth = reqWidth;
        opts.inJustDecodeBounds = false;
        opts.inInputShareable = true; // 设置图片可以被回收
        opts.inPurgeable = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // 读入图片bitmap
        Bitmap p = BitmapFactory.decodeFile(path, opts);
        Drawable animation = new BitmapDrawable(p);
        return animation;
    }

    /**
     * 读取Drawable
     *
     * @param res
     *            Resources
     * @param id
     *            drawable的ID
     * @param reqWidth
     *            目标宽度
     * @return 目标Drawable
     */
    public static Drawable readImageFromResource(Resources res, int id, int reqWidth) {
        // Uses the same two-pass sampling as readImageFromPath, but reads the drawable resource id
        // from res.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // 先读取图片尺寸
        BitmapFactory.decodeResource(res, id, opts);
        // For example, a 480-wide resource with reqWidth 100 gives 4 and decodes 120 wide; the
        // result is only sampled, so when reqWidth is at most the width it lands between reqWidth
        // and twice reqWidth, not exactly at reqWidth.
        opts.inSampleSize = opts.outWidth / reqWidth;
        opts.outHeight = opts.outHeight * reqWidth / opts.outWidth;
        opts.outWidth = reqWidth;
        opts.inJustDecodeBounds = false;
        opts.inInputShareable = true;
        opts.inPurgeable = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // 读入图片bitmap
        Bitmap p = BitmapFactory.decodeResource(res, id, opts);
        Drawable animation = new BitmapDrawable(p);
        return animation;
    }

    /**
     * Round-trips the image through JPEG at quality 80 and decodes the bytes into a new bitmap;
     * transparency is lost because JPEG stores no alpha, and the input bitmap is left unchanged.
     */
    public static Bitmap reduceImageQuality(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
    }

    /**
     * Width and height scale independently, so 400x200 to 100x100 uses 0.25 and 0.5 and the aspect
     * ratio is not kept; the final true argument turns on filtering during scaling.
     */
    public static Drawable resizeBmpToDrawable(Bitmap mBitmap, int reqWidth, int reqHeight) {
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) reqWidth / width);
        float scaleHeight = ((float) reqHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);
        // 调整图片大小
        Bitmap zoomBitmap = Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(zoomBitmap);
    }

    /**
     * 获取按比例缩放后的位图
     *
     * @param scale
     * @param bitmap
     * @return
     */
    public static Bitmap resizeImage(float scale, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // One factor on both axes keeps the aspect ratio: scale 0.5 turns 400x200 into 200x100.
        matrix.postScale(scale, scale);
        // 调整图片大小
        Bitmap zoomBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return zoomBitmap;
    }

    /**
     * 获取尺寸调整过后的位图
     *
     * @param mBitmap
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap resizeImage(Bitmap mBitmap, int reqWidth, int reqHeight) {
        // Uses the same per-axis scaling as resizeBmpToDrawable but returns the bitmap rather than
        // a drawable.
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) reqWidth / width);
        float scaleHeight = ((float) reqHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);
        // 调整图片大小
        Bitmap zoomBitmap = Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, true);
        return zoomBitmap;
    }

    /**
     * 从服务器下载文件
     *
     * @param path
     *            下载路径
     * @param directory
     *            下载保存的文件夹
     * @param fileName
     *            文件名
     * @param flag
     *            下载flag
     */
    public void download(final String path, final String directory, final String fileName, String flag) {
        // This shows a dialog, so it must be called on the UI thread; the user cannot dismiss the
        // dialog.
        progress = new ProgressDialog(context);
        progress.setTitle("正在下载 " + fileName);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setCancelable(false);
        progress.setMessage("正在下载" + fileName + "，请稍后...");
        progress.show();
        // Note the argument order: the thread receives flag before fileName.
        Thread t = new DownloadThread(this, path, directory, flag, fileName);
        t.start();
    }

    /**
     * 上传文件到服务器
     *
     * @param url
     *            服务器打开的Uri
     * @param path
     *            上传文件的本地路径
     * @param params
     *            附加参数,不附加则为null
     */
    public void upload(String url, String path, Map<String, String> params) {
        progress = new ProgressDialog(context);
        // The title uses the text after the last slash, so "/data/pics/a.jpg" shows "a.jpg"; a
        // path with no slash is shown whole, because lastIndexOf returns -1 and the substring
        // starts at 0.
        progress.setTitle("正在上传 " + path.substring(path.lastIndexOf("/") + 1, path.length()));
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setCancelable(false);
        progress.setMessage("正在上传文件，请稍后...");
        progress.show();
        Thread t = new UploadThread(this, path, url, params);
        t.start();
    }

    /**
     * 复制文件，目标目录不存在时先创建
     */
    public static boolean copyFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        if (!src.exists()) {
            // A missing source returns false without touching the destination.
            return false;
        }
        File dest = new File(destPath);
        // getParentFile is null for a bare file name, and ensureDirExists skips null.
        ensureDirExists(dest.getParentFile());
        // An existing destination is overwritten; any read or write error is printed and returned
        // as false, and both streams are closed in every case.
        try (java.io.InputStream in = new java.io.FileInputStream(src); FileOutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            System.out.println(StackTraceUtil.getStackTrace(e));
            return false;
        }
    }

    /**
     * Also creates any missing parent folders; a null dir or an existing path is left alone, and a
     * failed mkdirs is not reported.
     */
    public static void ensureDirExists(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void prepareDir(String dirPath) {
        ensureDirExists(new File(dirPath));
    }

    public static boolean isFileExist(String path) {
        return isExists(path);
    }

    /**
     * Delegates to installNewVersion, including its toast when the file is missing.
     */
    public static void installApk(Context context, String path) {
        installNewVersion(context, path);
    }

    /**
     * 用系统中能处理该类型的应用打开文件
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        // The extension is taken from the file URI and lowercased before the lookup, so
        // "Report.PDF" resolves to "application/pdf".
        String ext = android.webkit.MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        context.startActivity(intent);
    }
}
