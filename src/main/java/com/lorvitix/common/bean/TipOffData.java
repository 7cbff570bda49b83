/*
 * A PageData typed with TipOffInfo that adds one list of TipOffCateInfo, which is stored and
 * returned by reference.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;

import java.util.List;

public class TipOffData extends PageData<TipOffInfo> {
    private List<TipOffCateInfo> tag_list;

    public List<TipOffCateInfo> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<TipOffCateInfo> tag_list) {
        this.tag_list = tag_list;
    }
}
