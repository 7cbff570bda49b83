/*
 * Wraps one emoji string so it can travel in a Parcel. writeToParcel writes only that string, and
 * CREATOR reads it back into a new instance built through the private constructor.
 */
package com.lorvitix.emoji;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个表情：emoji 为它的字符串
 */
public class Emojicon implements Parcelable {
    private String emoji;

    /**
     * Private, so only CREATOR builds an empty instance, filling emoji right after.
     */
    private Emojicon() {
    }

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emoji);
    }

    public static final Creator<Emojicon> CREATOR = new Creator<Emojicon>() {
        @Override
        public Emojicon createFromParcel(Parcel in) {
            Emojicon emojicon = new Emojicon();
            emojicon.emoji = in.readString();
            return emojicon;
        }

        @Override
        public Emojicon[] newArray(int size) {
            return new Emojicon[size];
        }
    };
}
