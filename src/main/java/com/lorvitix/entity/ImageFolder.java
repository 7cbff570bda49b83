/*
 * Groups images under a folder and identifies folders by path alone: equals and hashCode both use
 * only path, so folders with the same path match in sets and maps.
 */
package com.lorvitix.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 图片文件夹
 */
public class ImageFolder {
    public String name;

    public String path;

    public ImageFile cover;

    public List<ImageFile> images;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-ImageFolder argument throws ClassCastException here; it is printed, and the
        // fallback identity check then returns false.
        try {
            ImageFolder folder = (ImageFolder) o;
            return TextUtils.equals(folder.path, this.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, which agrees with TextUtils.equals treating two null paths as
        // equal.
        return path != null ? path.hashCode() : 0;
    }
}
