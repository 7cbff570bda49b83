/*
 * Bundles an int status and a msg string with a public GiftSearchHotDetail data payload.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Description：热搜集合
 */
@Data
public class GiftSearchHotDetails {
    public GiftSearchHotDetail data;
    private int status;
    private String msg;
}
