/*
 * Group entry with an int id, a title, a GiftAgeInfo list and a sex string.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class GiftGroupInfo {
    private int id;
    private String title;
    private List<GiftAgeInfo> age;
    private String sex;
}
