/*
 * Picks storage locations with fallbacks from external to internal storage, builds directory path
 * strings that end in "/", and copies, writes, reads and sizes files. createImageFile and
 * getSubCacheDirectory rely on getCacheDirectory. That method tries the app's external cache only
 * when storage is mounted and write permission is granted, then the context cache dir, then a path
 * under the files dir. Several path helpers read the shared BaseApp.context, so it must be set
 * before they run. copyFile and getFileSize print and swallow their errors, while the write and
 * read helpers pass IOException on to the caller.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.base.BaseApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtil2 {

    /**
     * Prefix and suffix passed to File.createTempFile, giving names such as IMG_1234567890.jpg.
     */
    public final static String PHOTO_PREFIX = "IMG_";
    public final static String JPEG_SUFFIX = ".jpg";
    /**
     * Permission that hasStoragePermission checks before getCacheDirectory uses external storage.
     */
    public final static String WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * 将源文件复制到目标文件中
     *
     * @param srcFile
     * @param destFile
     */
    public static void copyFile(File srcFile, File destFile) {
        // Copies the whole source with one channel transfer, from offset 0 for in.size() bytes,
        // and FileOutputStream creates or truncates the destination. On IOException the stack
        // trace is printed and the method returns normally, so callers cannot tell that the copy
        // failed, and destFile may be left partial or empty.
        FileChannel in = null, out = null;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(destFile);
            in = fis.getChannel();//得到对应的文件通道
            out = fos.getChannel();//得到对应的文件通道
            in.transferTo(0, in.size(), out);//连接两个通道，并且从in通道读取，然后写入out通道
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each close has a null check because any of the opens may have failed before its
            // stream or channel existed.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (in != null) {
                    in.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建图片文件
     *
     * @return
     * @throws IOException
     */
    public static File createImageFile(Context context) throws IOException {
        File dcimFile;

        // External folders are tried only when external storage is mounted; otherwise the photo
        // goes in the cache directory.
        boolean isMount = TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
        if (isMount) {

            // Falls back from DCIM to DCIM/Camera and then to the cache directory, each step taken
            // only when the previous folder does not exist. No folder is created here.
            dcimFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!dcimFile.exists()) {
                dcimFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
                if (!dcimFile.exists()) {
                    dcimFile = getCacheDirectory(context, true);
                }
            }
        } else {
            dcimFile = getCacheDirectory(context, true);
        }

        // createTempFile creates an empty file with a unique name, so repeated calls never
        // overwrite an earlier photo. It throws IOException if the chosen directory cannot be
        // written.
        File image = File.createTempFile(
                PHOTO_PREFIX,           /* prefix */
                JPEG_SUFFIX,            /* suffix */
                dcimFile        /* directory */
        );
        return image;
    }

    /**
     * 优先使用SD卡中的缓存目录,如果SD卡不存在或无法使用，则使用内部存储<br/>
     * <p/>
     * 使用SD卡需要 android.permission.WRITE_EXTERNAL_STORAGE 权限
     *
     * @param context
     * @param preferExternal
     * @return
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        // If reading the storage state fails, it is treated as an empty state, which just turns
        // off the external branch.
        File appCacheDir = null;
        String externalStorageState;
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        // The external cache is used only when it was asked for, storage is mounted and write
        // permission is granted. getAppExternalCacheDir can still return null if it cannot create
        // the folder, which leads to the next fallback.
        if (preferExternal
                && Environment.MEDIA_MOUNTED.equals(externalStorageState)
                && hasStoragePermission(context)) {
            appCacheDir = getAppExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }

        // Last resort: a path under the files dir, returned without being created.
        if (appCacheDir == null) {
            String cacheDirPath = context.getFilesDir().getAbsolutePath() + File.separator + context.getPackageName()
                    + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    public static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(WRITE_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取外部存储中的应用程序缓存目录(一般是SD卡目录),
     * <p/>
     * SD卡根目录/Android/data/包名/cache
     *
     * @param context
     * @return
     */
    public static File getAppExternalCacheDir(Context context) {
        // Builds <external root>/Android/data/<package>/cache by hand instead of asking the
        // context for it.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        // When the folder is first created, an empty .nomedia file is added so that media scanners
        // skip cached images. A failure to create that marker is ignored, but a failure to create
        // the folder returns null so the caller can fall back.
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
            }
        }
        return appCacheDir;
    }

    /**
     * 获取缓存目录
     *
     * @return
     */
    public static File getCacheDir(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * If the sub folder cannot be created, the parent cache dir is returned instead. mkdir creates
     * only one level, so for a nested sub path whose parent is missing, the result is the cache
     * dir itself.
     */
    public static File getSubCacheDirectory(Context context, String sub) {
        File cacheDir = getCacheDir(context);
        File subCacheDir = new File(cacheDir, sub);
        if (!subCacheDir.exists() && !subCacheDir.mkdir()) {
            subCacheDir = cacheDir;
        }
        return subCacheDir;
    }

    /**
     * DCIM文件夹路径
     *
     * @param fileName
     * @return
     */
    public static String getPublicPicturesPath(String fileName) {
        // fileName is not used; the result is always the public DCIM path followed by "/".
        StringBuilder buffer = new StringBuilder();
        buffer.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)).append("/");
        return buffer.toString();
    }

    /**
     * 获取应用内部缓存目录/data/data/包名/cache
     *
     * @return
     */
    public static String getInternalCacheDirPath() {
        StringBuilder buffer = new StringBuilder();
        File path = BaseApp.context.getCacheDir();
        buffer.append(path.getAbsolutePath()).append("/");
        return buffer.toString();
    }

    /**
     * 获取应用外部缓存目录/mnt/sdcard/Android/data/包名/cache，不可用时返回内部缓存目录
     *
     * @return
     */
    public static String getExternalCacheDirPath() {
        StringBuilder buffer = new StringBuilder();
        // getExternalCacheDir returns null when external storage is unavailable, and in that case
        // the internal cache path is returned.
        File path = BaseApp.context.getExternalCacheDir();
        if (path != null) {
            buffer.append(path.getAbsolutePath()).append("/");
        } else {
            return getInternalCacheDirPath();
        }
        return buffer.toString();
    }

    /**
     * /data/data/包名/files/
     *
     * @return
     */
    public static String getInternalFilesDirPath() {
        StringBuilder buffer = new StringBuilder();
        File path = BaseApp.context.getFilesDir();
        buffer.append(path.getAbsolutePath()).append("/");
        return buffer.toString();
    }

    /**
     * /mnt/sdcard/Android/data/包名/files/，不可用时返回内部文件目录
     *
     * @return
     */
    public static String getExternalFilesDirPath() {
        StringBuilder buffer = new StringBuilder();
        File path = BaseApp.context.getExternalFilesDir(null);
        if (path == null) {
            return getInternalFilesDirPath();
        }
        buffer.append(path.getAbsolutePath()).append("/");
        return buffer.toString();
    }

    /**
     * 获取路径/data
     *
     * @return
     */
    public static String getDataDirectoryPath() {
        StringBuilder buffer = new StringBuilder();
        File path = Environment.getDataDirectory();
        buffer.append(path.getAbsolutePath()).append("/");
        return buffer.toString();
    }

    /**
     * 将内容写入内部文件
     *
     * @param strFileName
     * @param strContent
     */
    public static void writeInternalFile(String strFileName, String strContent) throws IOException {
        // Appends by default. Only the file named cache_serverid is opened in private mode, which
        // truncates it, so it holds only the latest content.
        int nMode = Context.MODE_APPEND;
        // 服务器ID文件覆盖写入，其余文件追加写入
        if ("cache_serverid".equals(strFileName)) {
            nMode = Context.MODE_PRIVATE;

        }
        FileOutputStream outputStream = BaseApp.context.openFileOutput(
                strFileName, nMode);
        try {
            // getBytes uses the platform default charset, and readInternalFileAsString decodes
            // with the same default.
            outputStream.write(strContent.getBytes());
        } finally {
            outputStream.close();
        }
    }

    /**
     * 将内容写入外部DCIM目录下的文件
     *
     * @param strFileName
     * @param strContent
     */
    public void writeExternalFile(String strFileName, String strContent) throws IOException {

        // Does nothing when external storage is not mounted. Otherwise the file goes in the
        // app-specific external DCIM folder and is overwritten on each call.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_DCIM), strFileName);
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(strContent.getBytes());
            } finally {
                outputStream.close();
            }
        }
    }

    /**
     * 读取内部文件内容
     *
     * @param strFileName
     * @return
     */
    public static String readInternalFileAsString(String strFileName) throws IOException {
        // Reads the whole file into memory in 1 KB chunks; openFileInput throws
        // FileNotFoundException if the file does not exist.
        FileInputStream inputStream = BaseApp.context.openFileInput(strFileName);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int readBytesCount = 0;
        try {
            while ((readBytesCount = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, readBytesCount);
            }
        } finally {
            inputStream.close();
        }
        return outStream.toString();
    }


    /**
     * 读取文件大小 byte
     *
     * @param f
     * @return
     */
    @SuppressWarnings({"resource", "unused"})
    public static long getFileSize(File f) {
        // Returns 0 for a missing file or on any error. The size comes from available(), which for
        // a freshly opened local file is the count of unread bytes and is returned as an int.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);

                size = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return size;
    }

    /**
     * type is passed through but ignored by getPublicPicturesPath, so every type gives the same
     * DCIM path.
     */
    public static String getDirPath(String type) {
        return getPublicPicturesPath(type);
    }
}
