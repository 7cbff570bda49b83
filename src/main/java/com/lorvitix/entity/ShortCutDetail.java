/*
 * Entry with title, pic, type and url fields; mall_type is the only int, and every other field is
 * a string.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class ShortCutDetail {
    private String title;
    private String pic;
    private String type;
    private String url;
    private String url_id;
    private String url_title;
    private int mall_type;
    private String you_meng;
}
