/*
 * Turns four settings (corner radius, placeholder, caching, circle) into Universal Image Loader
 * options in buildOptions, and displays images through show. Every display, load and avatar
 * overload calls show with fixed values for some of those settings. getImageLoader runs before
 * each library call to make sure the library singleton is initialised. download and getCachedPath
 * work with the library's disk cache directly.
 */
package com.lorvitix.helper;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lorvitix.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

/**
 * 图片加载：基于 Universal Image Loader（由 ImageLoaderHelper2 完成初始化）。
 * A corner radius of 0 shows the image as it is; a placeholder id of 0 shows nothing while loading
 * or on failure. Images are kept in memory and on disk unless a call says otherwise.
 */
public class ImageLoader {
    /**
     * Public and volatile, and set once through the double-checked locking in getInstance.
     */
    public static volatile ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /** The Universal Image Loader behind this helper, set up on first use. */
    public com.nostra13.universalimageloader.core.ImageLoader getImageLoader() {
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // The library is initialised at most along this path. If creating the helper singleton has
        // not initialised it, initImageLoader is called explicitly, and the library singleton is
        // returned either way.
        if (!loader.isInited()) {
            ImageLoaderHelper2.getInstance();
            if (!loader.isInited()) {
                ImageLoaderHelper2.getInstance().initImageLoader();
            }
        }
        return loader;
    }

    /**
     * The circle flag wins over the corner radius. For example, (8, 0, true, false) gives
     * RoundedBitmapDisplayer(8), while (8, 0, true, true) gives a circle. RGB_565 uses 2 bytes per
     * pixel. considerExifParams applies the EXIF orientation. One placeholder serves loading,
     * empty URI and failure.
     */
    public final DisplayImageOptions buildOptions(int cornerPx, int placeholderResId, boolean cache, boolean circle) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderResId)
                .showImageForEmptyUri(placeholderResId)
                .showImageOnFail(placeholderResId)
                .cacheInMemory(cache)
                .cacheOnDisk(cache)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(circle ? new CircleBitmapDisplayer() : cornerPx > 0 ? new RoundedBitmapDisplayer(cornerPx) : new SimpleBitmapDisplayer())
                .build();
    }

    public final void show(String url, ImageView imageView, int cornerPx, int placeholderResId, boolean cache, boolean circle, ImageLoadingListener listener) {
        // A null view returns before the library is touched, so the listener gets no callback.
        if (imageView == null) {
            return;
        }
        // A new options object is built on every call, so settings never leak from one image to
        // the next.
        getImageLoader().displayImage(url, imageView, buildOptions(cornerPx, placeholderResId, cache, circle), listener);
    }

    public void display(String url, ImageView imageView) {
        show(url, imageView, 0, 0, true, false, null);
    }

    /** With cache false the image is fetched again every time (a verification code, for one). */
    public void display(String url, ImageView imageView, boolean cache) {
        show(url, imageView, 0, 0, cache, false, null);
    }

    public void display(String url, ImageView imageView, int cornerPx) {
        show(url, imageView, cornerPx, 0, true, false, null);
    }

    public void display(String url, ImageView imageView, int cornerPx, int placeholderResId) {
        show(url, imageView, cornerPx, placeholderResId, true, false, null);
    }

    public void displayImage(String url, ImageView imageView) {
        show(url, imageView, 0, 0, true, false, null);
    }

    public void displayImage(String url, ImageView imageView, int cornerPx) {
        show(url, imageView, cornerPx, 0, true, false, null);
    }

    /**
     * The only variant with the large default background as placeholder, for loading, empty URLs
     * and failures.
     */
    public void displayWithSize(String url, ImageView imageView, int cornerPx) {
        show(url, imageView, cornerPx, R.drawable.default_big_bg, true, false, null);
    }

    public void loadImage(String url, ImageView imageView) {
        show(url, imageView, 0, 0, true, false, null);
    }

    public void loadImage(String url, ImageView imageView, int cornerPx, int placeholderResId) {
        show(url, imageView, cornerPx, placeholderResId, true, false, null);
    }

    /**
     * The only public overload that passes a loading listener through to the library.
     */
    public void loadImage(String url, ImageView imageView, int cornerPx, ImageLoadingListener listener) {
        show(url, imageView, cornerPx, 0, true, false, listener);
    }

    public void load(String url, ImageView imageView) {
        show(url, imageView, 0, 0, true, false, null);
    }

    public void load(String url, ImageView imageView, int cornerPx) {
        show(url, imageView, cornerPx, 0, true, false, null);
    }

    public void load(String url, ImageView imageView, int cornerPx, int placeholderResId) {
        show(url, imageView, cornerPx, placeholderResId, true, false, null);
    }

    /**
     * Like the other rounded variants, this draws rounded corners only when cornerPx is above 0. A
     * radius of 0 draws square corners.
     */
    public void displayRound(String url, ImageView imageView, int cornerPx) {
        show(url, imageView, cornerPx, 0, true, false, null);
    }

    public void displayRounded(String url, ImageView imageView, int cornerPx) {
        show(url, imageView, cornerPx, 0, true, false, null);
    }

    public void loadRounded(String url, ImageView imageView, int cornerPx) {
        show(url, imageView, cornerPx, 0, true, false, null);
    }

    public void loadRoundImage(String url, ImageView imageView, int cornerPx) {
        show(url, imageView, cornerPx, 0, true, false, null);
    }

    public void loadRoundImage(String url, ImageView imageView, int cornerPx, int placeholderResId) {
        show(url, imageView, cornerPx, placeholderResId, true, false, null);
    }

    public void displayCircle(String url, ImageView imageView) {
        // Cropped to a circle with the head icon as placeholder. loadAvatar and loadHeadImage make
        // the same call.
        show(url, imageView, 0, R.drawable.icon_head, true, true, null);
    }

    public void loadAvatar(String url, ImageView imageView) {
        show(url, imageView, 0, R.drawable.icon_head, true, true, null);
    }

    public void loadHeadImage(String url, ImageView imageView) {
        show(url, imageView, 0, R.drawable.icon_head, true, true, null);
    }

    /** Fetches the image into the disk cache and waits for it. Keep this off the main thread. */
    public void download(String url) {
        // Uses cached options, so the fetched image lands in both memory and disk cache. The
        // bitmap returned by the library is dropped.
        getImageLoader().loadImageSync(url, buildOptions(0, 0, true, false));
    }

    /** Path of the image in the disk cache, or null when it is not there. */
    public String getCachedPath(String url) {
        // Looks the URL up as a disk cache key. The exists check also returns null when the cache
        // entry points at a file that is gone.
        File file = getImageLoader().getDiskCache().get(url);
        return file != null && file.exists() ? file.getPath() : null;
    }
}
