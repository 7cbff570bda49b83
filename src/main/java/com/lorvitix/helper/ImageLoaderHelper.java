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
    public static volatile ImageLoaderHelper instance;

    /**
     * Double-checked locking. The volatile field lets threads that skip the lock still see a fully
     * built instance.
     */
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
     * The four branches differ in only two ways. A nonzero radius adds the z0 call with
     * t_2(radius). A non-null listener adds the a1 call. loadErrorRes is passed to m0 in every
     * branch. A radius of 0 means no t_2 step.
     */
    public void loadImage(Context context, String imgUrl, ImageView imageView, int radius, int loadErrorRes, RequestListener requestListener) {
        if (requestListener != null) {
            if (radius == 0) {
                Glide
                        .with(context)
                        .load(imgUrl)
                        .m0(loadErrorRes)
                        .diskCacheStrategy(DiskCacheStrategy.a)
                        .a1(requestListener)
                        .into(imageView);
            } else {
                Glide
                        .with(context)
                        .load(imgUrl)
                        .m0(loadErrorRes)
                        .z0(new com.bumptech.glide.load.resource.bitmap.t_2(radius))
                        .diskCacheStrategy(DiskCacheStrategy.a)
                        .a1(requestListener)
                        .into(imageView);
            }
        } else {
            if (radius == 0) {
                Glide
                        .with(context)
                        .load(imgUrl)
                        .m0(loadErrorRes)
                        .diskCacheStrategy(DiskCacheStrategy.a)
                        .into(imageView);
            } else {
                Glide
                        .with(context)
                        .load(imgUrl)
                        .m0(loadErrorRes)
                        .z0(new com.bumptech.glide.load.resource.bitmap.t_2(radius))
                        .diskCacheStrategy(DiskCacheStrategy.a)
                        .into(imageView);
            }
        }
    }

    @Deprecated
    public void loadFile(Context context, File imgFile, PhotoView photoImgView) {
        Glide
                .with(context)
                .load(imgFile)
                .diskCacheStrategy(DiskCacheStrategy.a)
                .into(photoImgView);
    }

    public void load2(Context context, String imgUrl, ImageView imageView) {
        // Fixed arguments: radius 0, loadErrorRes 0 and no listener, so neither z0 nor a1 is
        // applied.
        loadImage(context, imgUrl, imageView, 0, 0, null);
    }

    @Deprecated
    public void loadPhotoImage(Context context, String imgUrl, PhotoImgView imageView) {
        Glide
                .with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.a)
                .into(imageView);
    }
}
