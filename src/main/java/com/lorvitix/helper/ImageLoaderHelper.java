/*
 * Wraps Glide behind a lazily built shared instance so screens can load pictures with one call.
 * Every request uses DiskCacheStrategy.ALL, which caches both the fetched data and the transformed
 * result. The main URL loader can add rounded corners, an error drawable and a listener. The short
 * loadImage overload forwards to it with defaults. Two older methods load a local file or a URL
 * into photo views, with no error drawable or transform.
 */
package com.lorvitix.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.lorvitix.widget.PhotoImgView;

import java.io.File;

/**
 * 图片加载帮助类
 */
public class ImageLoaderHelper {
    /**
     * Set once by getInstance under the class lock. volatile makes the finished instance visible
     * to threads that skip the lock.
     */
    public static volatile ImageLoaderHelper instance;

    public static ImageLoaderHelper getInstance() {

        if (instance == null) {
            synchronized (ImageLoaderHelper.class) {
                if (instance == null) {
                    instance = new ImageLoaderHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The four branches differ in only two ways. A nonzero radius adds the transform with
     * RoundedCorners(radius). A non-null listener adds the listener call. loadErrorRes is passed to
     * error in every branch. A radius of 0 means no rounding step.
     */
    public void loadImage(Context context, String imgUrl, ImageView imageView, int radius, int loadErrorRes, RequestListener requestListener) {
        // Glide.with(context) ties the request to that context's lifecycle, so a destroyed
        // Activity context stops the load.
        if (requestListener != null) {
            if (radius == 0) {
                Glide
                        .with(context)
                        .load(imgUrl)
                        .error(loadErrorRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(requestListener)
                        .into(imageView);
            } else {
                // RoundedCorners takes its radius in pixels, so callers must convert from dp
                // themselves.
                Glide
                        .with(context)
                        .load(imgUrl)
                        .error(loadErrorRes)
                        .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(requestListener)
                        .into(imageView);
            }
        } else {
            if (radius == 0) {
                Glide
                        .with(context)
                        .load(imgUrl)
                        .error(loadErrorRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {
                Glide
                        .with(context)
                        .load(imgUrl)
                        .error(loadErrorRes)
                        .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        }
    }

    /**
     * Loads a local file straight into a PhotoView, with no error drawable, rounding or listener.
     */
    @Deprecated
    public void loadFile(Context context, File imgFile, PhotoView photoImgView) {
        Glide
                .with(context)
                .load(imgFile)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoImgView);
    }

    public void loadImage(Context context, String imgUrl, ImageView imageView) {
        // Fixed arguments: radius 0, loadErrorRes 0 and no listener, so neither the transform nor
        // the listener is applied.
        loadImage(context, imgUrl, imageView, 0, 0, null);
    }

    /**
     * Same request as the URL loader with radius 0 and no listener, except that no error drawable
     * is set.
     */
    @Deprecated
    public void loadPhotoImage(Context context, String imgUrl, PhotoImgView imageView) {
        Glide
                .with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
