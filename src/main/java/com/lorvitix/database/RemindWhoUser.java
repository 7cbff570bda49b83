/*
 * Lombok @Data supplies accessors for the six fields; the extra getters return name, headPic or
 * firstLetter under other names, and compareTo orders users by sortString.
 */
package com.lorvitix.database;

import lombok.Data;

/**
 * 发帖时 @提醒 的用户（来自关注列表，按拼音首字母排序）
 */
@Data
public class RemindWhoUser implements Comparable<RemindWhoUser> {
    private String uid;
    private String name;
    private String headPic;
    private String firstLetter;
    private String pinyin;
    private String sortString;

    public String getNickname() {
        return name;
    }

    public String getNickName() {
        return name;
    }

    public String getAvatar() {
        return headPic;
    }

    public String getSortLetter() {
        return firstLetter;
    }

    public String getLetter() {
        return firstLetter;
    }

    /**
     * 按 sortString（拼音排序串）排序
     */
    @Override
    public int compareTo(RemindWhoUser other) {
        // A null sortString counts as "", so such users sort before everyone with a non-empty one:
        // null, "b", "a" sorts to null, "a", "b".
        String a = sortString == null ? "" : sortString;
        String b = other.sortString == null ? "" : other.sortString;
        return a.compareTo(b);
    }
}
