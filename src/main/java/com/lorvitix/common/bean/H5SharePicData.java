/*
 * Groups share pictures with the text to forward and an int layout type, and all three have
 * getters and setters.
 */
package com.lorvitix.common.bean;

import java.util.List;

/**
 * 文件描述：分享图片Data
 *
 */
public class H5SharePicData {

    private List<H5SharePicInfo> list;//list	是	list	"图片链接列表,可长图可1:1可直接展示文字+商品分享"
    private String tip;//string	是	转发的文字介绍
    /**
     * Reads 0 when unset, which is outside the listed types, so callers need a default branch.
     */
    private int type;//int	是	"1,1:1正交方图;2,长图;3,文字+商品分享图"

    public List<H5SharePicInfo> getList() {
        return list;
    }

    public String getTip() {
        return tip;
    }

    public int getType() {
        return type;
    }

    public void setList(List<H5SharePicInfo> list) {
        this.list = list;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(int type) {
        this.type = type;
    }
}
