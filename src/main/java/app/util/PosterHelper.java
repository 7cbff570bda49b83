/*
 * Keeps poster images on disk. getOrCreatePosterImage reuses a PNG named after the poster id in
 * the app cache's poster folder, or renders the given view there through ViewCaptureUtil when no
 * such file exists. saveToGallery copies a file into AppConfig.POSTER_DIR through saveToAlbum,
 * then sends a media-scanner broadcast for the copy and shows a toast. The methods that return a
 * path create their directories first. getPosterCacheDir and getPosterImageName build the same
 * folder and name that getOrCreatePosterImage checks, so the existence check and the render target
 * point at the same file.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.config2.AppConfig;

import com.base.BaseApp;
import com.lorvitix.entity.PosterDetailInfos;
import com.fenlatec.devtool.utils.file.FileUtil;

import java.io.File;

/**
 * {@code @ClassName}: PosterHelper
 * {@code @Description}: Poster image saving helper.
 */
public class PosterHelper {
    public static final String TAG = "PosterUtil";

    // Copies the image into the poster directory and returns the new path
    public static String saveToAlbum(String imgPath) {
        File cacheDir = new File(AppConfig.CACHE_DIR);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // The target directory must exist before copyFile writes into it.
        File posterDir = new File(AppConfig.POSTER_DIR);
        if (!posterDir.exists()) {
            posterDir.mkdirs();
        }
        String newPath = AppConfig.POSTER_DIR;
        File newFile = new File(imgPath);
        LogUtils.log(TAG, "newPath：" + newPath);
        // The file name is appended to POSTER_DIR with no separator added, so POSTER_DIR must
        // already end with one; for a source /x/a.png the copy goes to POSTER_DIR + "a.png".
        newPath = newPath + newFile.getName();
        LogUtils.log(TAG, "newFile:" + newPath);
        FileUtil.copyFile(imgPath, newPath);
        return newPath;
    }
    public static String getOrCreatePosterImage(View posterView, PosterDetailInfos info) {
        String filePath = BaseApp.context.getCacheDir().getAbsolutePath() + "/" + "poster";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // For id 42 this gives img_42.png. It must equal getPosterImageName, or a cached poster is
        // never found and the view is rendered again on every call.
        String imgName = "img_" + info.getId() + ".png";
        File image = new File(filePath, imgName);
        LogUtils.log(TAG, "imgPath:" + filePath + ",imgName:" + imgName);
        if (image.exists()) {
            // Poster image already exists
            return image.getAbsolutePath();
        }
        // Render the view into the poster cache
        String saveDir = getPosterCacheDir();
        String imgName2 = getPosterImageName(info);
        // The returned path is whatever saveViewAsImage returns for the poster folder and id-based
        // name.
        return ViewCaptureUtil.saveViewAsImage(posterView, saveDir, imgName2);
    }

    public static String getAlbumDir() {
        File appRootDir = new File(AppConfig.CACHE_ROOT_DIR);
        if (!appRootDir.exists()) {
            appRootDir.mkdirs();
        }

        File androidDir = new File(AppConfig.POSTER_CACHE_DIR);
        if (!androidDir.exists()) {
            // mkdir creates one level only, so it succeeds only when the parent directory already
            // exists.
            androidDir.mkdir();
        }
        return AppConfig.POSTER_CACHE_DIR;
    }

    public static void saveToGallery(Context context, String path) {
        // The file is copied before the scan, so the scanner indexes the copy under POSTER_DIR and
        // not the source path.
        String newPath = saveToAlbum(path);
        // Call the image scanner to update the system database
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri localUri = Uri.fromFile(new File(newPath));
        intent.setData(localUri);
        context.sendBroadcast(intent);
        ToastUtil.showToast("图片已保存到相册啦~");
    }


    public static String getPosterCacheDir() {
        // This must stay equal to the folder getOrCreatePosterImage builds for its existence
        // check.
        return BaseApp.context.getCacheDir().getAbsolutePath() + "/poster";
    }

    public static String getPosterImageName(PosterDetailInfos info) {
        return "img_" + info.getId() + ".png";
    }

    public static String getQrCodeName() {
        return "qr_code.png";
    }

}
