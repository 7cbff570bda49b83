/*
 * Wraps Universal Image Loader's global ImageLoader, plus a separate ImageLoaderHelper for GIF
 * URLs, behind a lazily created singleton, so callers can show a URL in an ImageView with a
 * placeholder, optional corner rounding and an optional load listener. Most display methods choose
 * a placeholder drawable and a radius, then go through displayFull or displayWithGlide.
 * displayWithGlide drops null views and empty URLs, sends GIF URLs to ImageLoaderHelper and
 * everything else to displayImage, which builds DisplayImageOptions for each call. The constructor
 * configures the shared loader, and several paths run initImageLoader again if the loader reports
 * it is not initialised. initImageLoader also creates loadingListener, which remembers which URIs
 * it has already faded in.
 */
package com.lorvitix.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.ViewCaptureUtil;

import com.base.BaseApp;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import stream.StreamUtil;

public class ImageLoaderHelper2 {
    public final String logTag = getClass().getSimpleName();
    /**
     * Volatile so that the double-checked creation in getInstance makes a fully constructed helper
     * visible to other threads.
     */
    public static volatile ImageLoaderHelper2 instance;
    /**
     * 图片加载完成回调
     */
    public SimpleImageLoadingListener loadingListener;

    /**
     * Building the helper initialises the global ImageLoader, so the first getInstance call is
     * what configures the caches; BaseApp.context must already be set by then.
     */
    public ImageLoaderHelper2() {
        initImageLoader();
    }

    /**
     * 获得单例实例
     *
     * @return
     */
    public static ImageLoaderHelper2 getInstance() {
        // The unsynchronised check avoids taking the lock once the helper exists; the second check
        // inside the lock stops two racing threads from each building a helper and running
        // initImageLoader twice.
        if (instance == null) {
            synchronized (ImageLoaderHelper2.class) {
                if (instance == null) {
                    instance = new ImageLoaderHelper2();
                }
            }
        }
        return instance;
    }


    /**
     * 获得图片加载器
     *
     * @return
     */
    public ImageLoader getImageLoader() {
        // This is the library's process-wide loader, not one owned by this helper, so its state is
        // shared with every other caller of ImageLoader.getInstance().
        return ImageLoader.getInstance();
    }

    /**
     * 得到图片从本地的路径
     *
     * @param url
     * @return
     */
    public String getCachePath(String url) {
        // Looks the URL up in the disk cache set up in initImageLoader, which names its files with
        // Md5FileNameGenerator, and returns that file's path.
        ImageLoader imageLoader = ImageLoader.getInstance();
        // 获取缓存文件
        File imageFile = imageLoader.getDiskCache().get(url);
        return imageFile.getPath();
    }

    /**
     * 异步解码方式加载图片（有默认图/加载状态）
     */
    @Deprecated
    public void displayWithPlaceholder(String url, int failedResId, ImageView imageView, ImageLoadingListener listener) {
        // A radius of 0 selects SimpleBitmapDisplayer, and displayFull always passes usedCache
        // true, so GIF URLs still go to the Glide path.
        displayFull(url, imageView, 0, failedResId, listener, true);
    }


    /**
     * 加载图片（有默认图），直接使用ImageLoader
     */
    public void displayWithDefaultBg(String url, ImageView imageView, ImageLoadingListener listener) {
        // usedCache false only skips the GIF branch in displayWithGlide. Caching is governed by
        // useAnimFlag, which is true here, so memory and disk caching stay on.
        displayWithGlide(url, imageView, 0, R.drawable.default_big_bg, listener, true, false);
    }

    public void displayWithLoadingListener(String url, ImageView imageView) {
        // Passes the shared loadingListener. It is null until initImageLoader has run, and the
        // constructor runs it, so it is set on any instance from getInstance.
        displayWithListener(url, imageView, loadingListener);
    }


    /**
     * 异步解码方式加载图片（默认大背景图）
     */
    public void displayWithListenerSized(String url, ImageView imageView, int size, ImageLoadingListener listener) {
        // size is used as a corner radius, by RoundedBitmapDisplayer in displayImage or by
        // ImageLoaderHelper for GIFs, and only when it is above 0.
        displayWithGlide(url, imageView, size, R.drawable.default_big_bg, listener, true, true);
    }

    /**
     * 异步解码方式加载图片（默认大背景图）
     */
    public void displayWithListener(String url, ImageView imageView, ImageLoadingListener listener) {
        displayWithGlide(url, imageView, 0, R.drawable.default_big_bg, listener, true, true);
    }

    /**
     * 异步解码方式加载图片，首次显示时淡入
     */
    public void displayNoBg(String url, ImageView imageView) {
        // With the shared listener, the first successful load of each URI fades in over 500 ms.
        displayWithDefaultBg(url, imageView, loadingListener);
    }

    /**
     * 圆形头像
     */
    public void displayHeadIcon(String url, ImageView imageView) {
        // The radius is half the layout height, so a square view shows a full circle: a 96 px tall
        // view gets radius 48. The view's layout params must already be set.
        int size = imageView.getLayoutParams().height / 2;
        displayFull(url, imageView, size, R.drawable.icon_head, null, true);
    }

    /**
     * 圆形头像（无默认图）
     */
    public void displayHeadIconPlain(String url, ImageView imageView) {
        int size = imageView.getLayoutParams().height / 2;
        // Placeholder 0 is passed for the loading, empty-URI and failure images alike.
        displayFull(url, imageView, size, 0, null, true);
    }


    /**
     * 加载原始图片（默认大背景图）
     */
    public void displayWithAnimFlag(String url, ImageView imageView, boolean useAnimFlag) {
        // useAnimFlag reaches displayImage as usedFlag, which turns memory caching, disk caching
        // and EXIF handling on or off together.
        displayFull(url, imageView, 0, R.drawable.default_big_bg, null, useAnimFlag);
    }

    /**
     * 直接使用ImageLoader加载图片并回调
     */
    public void displayWithoutCache(String url, ImageView imageView, int failedResId, ImageLoadingListener listener) {
        // Like displayWithDefaultBg, usedCache false sends GIF URLs to UIL instead of Glide.
        displayWithGlide(url, imageView, 0, failedResId, listener, true, false);
    }

    //单独加载图片并回调
    public void loadImage(String url, ImageLoadingListener listener) {
        // Uses the global loader's default options and does not first check isInited, unlike
        // displayRounded and loadCachedBitmap.
        getImageLoader().loadImage(url, listener);
    }

    //加载大背景
    public void displayDefaultBigBg(String url, ImageView imageView) {
        // Uses the same half-height radius as displayHeadIcon.
        int size = imageView.getLayoutParams().height / 2;
        displayFull(url, imageView, size, R.drawable.default_big_bg, null, true);
    }

    /**
     * 圆角加载（默认背景图）
     */
    @Deprecated
    public void displayWithBg(String url, ImageView imageView, int size) {
        // Passes through displaySized, so size is a corner radius, not a dimension.
        displaySized(url, imageView, size, R.drawable.default_bg);
    }

    /**
     * 圆角背景加载
     */
    public void displayWithSize(String url, ImageView imageView, int size) {

        // size is a corner radius; a value of 0 or less shows the image without rounding.
        displayFull(url, imageView, size, R.drawable.default_big_bg, null, true);
    }


    /**
     * 商品图加载
     */
    public void displayGoodsImage(String url, ImageView imageView) {
        // The radius is 10 dp converted to pixels by DensityUtil. This path always uses UIL, even
        // for GIF URLs.
        displayRounded(url, imageView, DensityUtil.dp2px(10), R.drawable.img_goods_default);
    }

    public void displayRounded(String url, ImageView imageView, int roundedPixels, int failedResId) {
        // A null view returns silently. Empty URLs are not filtered here, and one failedResId
        // serves as the loading, empty-URI and failure image.
        if (imageView == null) {
            return;
        }
        // 解码图片配置项、
        BitmapFactory.Options decodingOptions = new BitmapFactory.Options();

        decodingOptions.inSampleSize = 4;
        // The options are built for each call. RGB_565 stores 2 bytes per pixel instead of the 4
        // of ARGB_8888 and has no alpha, so a 500x400 bitmap takes 400,000 bytes instead of
        // 800,000.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(failedResId)
                .showImageForEmptyUri(failedResId)
                .showImageOnFail(failedResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .decodingOptions(decodingOptions)  // 设置图片解码配置
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (roundedPixels > 0) {
            // A radius above zero rounds with a 3 px margin. displayImage rounds without one, so
            // the two paths can round differently.
            builder.displayer(new RoundedBitmapDisplayer(roundedPixels, 3));
        } else {
            builder.displayer(new SimpleBitmapDisplayer());
        }

        // Sets up the global loader again if it was never initialised or has been destroyed,
        // because the library will not display images before init.
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader();
        }
        // 加载显示图片
        ImageLoader.getInstance().displayImage(url, imageView, builder.build());
    }

    /**
     * 圆角加载
     */
    public void displaySized(String url, ImageView imageView, int roundedPixels, int failedResId) {
        displayFull(url, imageView, roundedPixels, failedResId, null, true);
    }

    // *************************************************华丽的分割线****************************************************
    // 对外用法 - 预加载
    // *************************************************华丽的分割线****************************************************

    /**
     * 新的预加载
     */
    public void preloadImage(String url) {
        // Synchronous, so it blocks the calling thread until the image is fetched and decoded;
        // call it off the main thread. The bitmap is discarded, and only the caches are warmed.
        BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        decodingOptions.inSampleSize = 4;
        DisplayImageOptions.Builder opts = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .decodingOptions(decodingOptions)
                .bitmapConfig(Bitmap.Config.RGB_565);

        ImageLoader.getInstance().loadImageSync(url, opts.build());
    }

    /**
     * 将图片解码成Bitmap对象
     */
    public Bitmap decodeRawBitmap(Context context, int resourceId) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // The finally block closes the stream even when decoding throws. decodeStream returns null
        // for data it cannot decode, so callers can receive null.
        final InputStream stream = context.getResources().openRawResource(
                resourceId);
        Bitmap bitmapCompressed;
        try {
            bitmapCompressed = BitmapFactory
                    .decodeStream(stream, null, options);
        } finally {
            StreamUtil.close(stream);
        }

        return bitmapCompressed;
    }

    /**
     * 同步加载Bitmap
     */
    public Bitmap loadCachedBitmap(String url) {
        // Initialises the loader on demand, then loads synchronously with default options, which
        // blocks the caller; the result is null when loading fails.
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader();
        }
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(url);
        return bitmap;
    }


    /**
     * 初始化ImageLoader配置
     */
    public final void initImageLoader() {
        // 内存缓存大小
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 12;

        // The memory cache holds up to a twelfth of the heap limit (a 192 MB limit gives 16 MB).
        // Bitmaps in memory and on disk are capped at screen size, and only one size per URI is
        // kept in memory. Disk files are named by the MD5 of the URI, and tasks run first in,
        // first out at thread priority 3.
        int screenWidth = CommonUtil.getScreenWidth();
        int screenHeight = CommonUtil.getScreenHeight();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(BaseApp.context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .memoryCacheSize(memoryCacheSize)
                .memoryCache(new LruMemoryCache(memoryCacheSize))
                .memoryCacheExtraOptions(screenWidth, screenHeight)
                .diskCacheExtraOptions(screenWidth, screenHeight, null)
                .build();
        // The library keeps the first configuration; a repeat init while it is still initialised
        // does not replace it.
        ImageLoader.getInstance().init(config);

        // Each initImageLoader call replaces loadingListener with a new one, so its record of
        // faded-in URIs starts empty again.
        loadingListener = new SimpleImageLoadingListener() {
            // A synchronised list, because completion callbacks can come from different callers.
            // It gains one entry per distinct URI, nothing removes entries, and contains scans it
            // linearly.
            final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage != null) {
                    ImageView imageView = (ImageView) view;
                    Object tag = imageView != null ? imageView.getTag() : null;
                    // Only views tagged "Commodity" get a new scale type. If width and height
                    // differ by more than 20 px the whole image is fitted (400x300 gives
                    // FIT_CENTER); otherwise it is stretched to fill (400x390 gives FIT_XY).
                    if (tag != null && tag.toString().equals("Commodity")) {
                        //判断是否为商品图
                        if ((Math.abs(loadedImage.getWidth() - loadedImage.getHeight())) > 20) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                    // The fade runs only the first time a URI completes through this listener;
                    // later loads of that URI appear at once.
                    boolean firstDisplay = !loadedUrls.contains(imageUri);
                    // 是否第一次显示
                    if (firstDisplay) {
                        // 图片淡入效果
                        FadeInBitmapDisplayer.animate(imageView, 500);
                        loadedUrls.add(imageUri);
                    }
                }
            }
        };
    }


    public void displayFull(
            final String url,
            final ImageView imageView,
            final int roundedPixels,
            final int failedResId,
            ImageLoadingListener listener,
            boolean useAnimFlag
    ) {
        // Always passes usedCache true, so GIF URLs go to ImageLoaderHelper.
        displayWithGlide(url, imageView, roundedPixels, failedResId, listener, useAnimFlag, true);
    }

    public void displayWithGlide(
            final String url,
            final ImageView imageView,
            final int roundedPixels,
            final int failedResId,
            final ImageLoadingListener listener,
            boolean useAnimFlag,
            boolean usedCache
    ) {
        // A null view or an empty URL returns without calling the listener, so a caller waiting
        // for it gets no callback.
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // With usedCache false the GIF check is skipped and UIL handles every URL.
        if (!usedCache) {
            displayImage(url, imageView, roundedPixels, failedResId, listener, useAnimFlag);
            return;
        }
        // gif 使用 Glide 加载
        if (ViewCaptureUtil.isGif(url)) {
            // GIFs load through ImageLoaderHelper with the application context. Its Glide
            // callbacks are mapped onto the UIL listener, and a failure calls onLoadingFailed with
            // a null reason.
            ImageLoaderHelper.getInstance().loadImage(BaseApp.context, url, imageView, roundedPixels, failedResId, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onLoadingFailed(url, imageView, null);
                    }
                    // Returning false lets Glide carry on with its own failure handling on the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Bitmap bitmap = null;

                    // Only a GifDrawable yields a bitmap, its first frame; any other resource
                    // reports completion with a null bitmap, which the shared loadingListener
                    // ignores.
                    if (resource instanceof GifDrawable) {
                        GifDrawable gifDrawable = (GifDrawable) resource;
                        bitmap = gifDrawable.getFirstFrame();

                        int width = gifDrawable.getIntrinsicWidth();
                        int height = gifDrawable.getIntrinsicHeight();
                    }

                    if (listener != null) {
                        listener.onLoadingComplete(url, imageView, bitmap);
                    }

                    return false;
                    //return true if the request was handled, false otherwise.
                    //return false to further transform the resource before calling into target.onResourceReady.
                }
            });
            return;
        }

        // Non-GIF URLs fall through to UIL with the same radius, placeholder and flag.
        displayImage(url, imageView, roundedPixels, failedResId, listener, useAnimFlag);
    }

    //分场景加载图片
    public void displayImage(
            final String url,
            final ImageView imageView,
            final int roundedPixels,
            final int failedResId,
            ImageLoadingListener listener,
            boolean usedFlag
    ) {
        // 解码图片配置项、
        BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        decodingOptions.inSampleSize = 4;
        // usedFlag switches memory caching, disk caching and EXIF handling together; with false,
        // each display fetches the image again.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(failedResId)
                .showImageForEmptyUri(failedResId)
                .showImageOnFail(failedResId)
                .cacheInMemory(usedFlag)
                .cacheOnDisk(usedFlag)
                .considerExifParams(usedFlag)
                .decodingOptions(decodingOptions)  // 设置图片解码配置
                .bitmapConfig(Bitmap.Config.RGB_565);

        if (roundedPixels > 0) {
            // Rounds without the 3 px margin that displayRounded passes.
            builder.displayer(new RoundedBitmapDisplayer(roundedPixels));
        } else {
            builder.displayer(new SimpleBitmapDisplayer());
        }
        // The same lazy init guard as displayRounded, since this path can run before any
        // getInstance call set up the loader.
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader();
        }
        // 加载显示图片
        if (listener != null) {
            // The listener overload is used only for a non-null listener.
            ImageLoader.getInstance().displayImage(url, imageView, builder.build(), listener);
        } else {
            ImageLoader.getInstance().displayImage(url, imageView, builder.build());
        }
    }

}
