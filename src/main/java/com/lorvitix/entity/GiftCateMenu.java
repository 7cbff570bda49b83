/*
 * Pairs a menu name with two image resource ids.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Description：礼物其它分类一级菜单
 */
@Data
public class GiftCateMenu {
    private String name;
    private int selectedImgResId;
    private int normalImgResId;

    /**
     * The normal id comes before the selected id, reversing field order; Lombok adds no other
     * constructor.
     */
    public GiftCateMenu(String name, int normalImgResId, int selectedImgResId) {
        super();
        this.name = name;
        this.normalImgResId = normalImgResId;
        this.selectedImgResId = selectedImgResId;
    }
}
