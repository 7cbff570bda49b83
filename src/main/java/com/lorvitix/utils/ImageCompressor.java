/*
 * Delegates to ImageUtils.compressImage and returns the path it gives back.
 */
package com.lorvitix.utils;

import app.util.ImageUtils;

/**
 * 上传前压缩图片，返回压缩后的路径
 */
public class ImageCompressor {
    public static String compress(String imagePath) {
        return ImageUtils.compressImage(imagePath);
    }
}
