/*
 * Holds one gift category record with every field kept as a String; Lombok supplies the accessors,
 * equals and hashCode, while toString is written by hand.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Description：礼物其它分类资料
 */
@Data
public class GiftCateInfo {
    private String id;
    private String title;
    private String sort;
    private String target_url;
    private String pic_url;
    /**
     * Count-like fields such as this stay Strings, so numeric use needs parsing by the caller.
     */
    private String order_num;
    private String click_num;
    private String show_num;
    private String contribute_num;
    private String reason;
    private String pre_content;
    private String isshow;
    private String pid;
    private String show_place;
    private String isshow_index;
    private String group_id;
    private String sex;

    @Override
    public String toString() {
        // Puts click_num first, ahead of id, unlike declaration order; a null field prints as the
        // text null inside quotes, for example sex='null'.
        return "GiftCateInfo{" +
                "click_num='" + click_num + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", sort='" + sort + '\'' +
                ", target_url='" + target_url + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", order_num='" + order_num + '\'' +
                ", show_num='" + show_num + '\'' +
                ", contribute_num='" + contribute_num + '\'' +
                ", reason='" + reason + '\'' +
                ", pre_content='" + pre_content + '\'' +
                ", isshow='" + isshow + '\'' +
                ", pid='" + pid + '\'' +
                ", show_place='" + show_place + '\'' +
                ", isshow_index='" + isshow_index + '\'' +
                ", group_id='" + group_id + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }
}
