/*
 * Seven String fields describe one seminar entry, and CommunitySeminarDetails holds these entries
 * in its nested list.
 */
package com.lorvitix.entity;

/**
 * 类名：CommunitySeminarDetailInfos
 */
@lombok.Data
public class CommunitySeminarDetailInfos {
    private String id;
    private String title;
    private String introduce;
    private String small_pic;
    private String conver;
    private String number;
    private String is_new;
}
