/*
 * Holds one contact's name, phone, index letter, abbreviation and pinyin; Lombok's @Data supplies
 * accessors and equality, and compareTo sorts contacts by index letter.
 */
package com.lorvitix.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import lombok.Data;

@Data
public class ContactDetailInfos implements Comparable<ContactDetailInfos> {
    private String name;

    private String phone;

    /**
     * 标识字母
     */
    private String letter;
    /**
     * 缩写，比如"张三"的缩写就是"zs"
     */
    private String suoxie;

    /**
     * 姓名拼音, 比如"张三"的拼音就是"zhangsan"
     */
    private String pinyin;

    public boolean canEqual(Object o) {
        return o instanceof ContactDetailInfos;
    }

    /**
     * 按首字母排序，空字母排最前，'#' 排在字母之后
     */
    @Override
    public int compareTo(@NonNull ContactDetailInfos o) {
        // Empty or null letters sort before all others and tie with each other.
        if (TextUtils.isEmpty(this.letter) && TextUtils.isEmpty(o.getLetter())) {
            return 0;
        }
        if (TextUtils.isEmpty(this.letter)) {
            return -1;
        }
        if (TextUtils.isEmpty(o.getLetter())) {
            return 1;
        }
        // Only the lowercased, trimmed first character counts, so "A" and "ab" tie; for "#" versus
        // "a", '#' < 'a' and char1 is '#', so 1 is returned and '#' sorts after letters.
        String letter1 = letter.toLowerCase().trim();
        String letter2 = o.getLetter().toLowerCase().trim();
        char char1 = letter1.charAt(0);
        char char2 = letter2.charAt(0);
        if (char1 > char2) {
            if (char2 == '#') {
                return -1;
            } else {
                return 1;
            }
        } else if (char1 < char2) {
            if (char1 == '#') {
                return 1;
            } else {
                return -1;
            }
        } else {
            return 0;
        }
    }
}
