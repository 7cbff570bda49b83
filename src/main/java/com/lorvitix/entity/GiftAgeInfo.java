/*
 * Data holder for an age group and its gift scenes; Lombok supplies accessors and equals.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class GiftAgeInfo {

    private int id;
    private String title;
    private String sort;
    private String isshow;
    private List<GiftScenesInfo> scenes;

    public boolean canEqual(Object o) {
        return o instanceof GiftAgeInfo;
    }
}
