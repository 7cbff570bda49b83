/*
 * Records an image's path, name and time. Equality and hashing use the path alone, so a HashSet
 * keeps one entry per path.
 */
package com.lorvitix.entity;

import android.text.TextUtils;

/**
 * 图片文件
 */
public class ImageFile {
    public String path;

    public String name;

    public long time;

    public ImageFile(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    /**
     * Two images are equal when their paths match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-ImageFile argument throws ClassCastException, which is logged here. The call then
        // falls back to Object.equals, which is true only for the same object.
        try {
            ImageFile other = (ImageFile) o;
            return TextUtils.equals(this.path, other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
