/*
 * Extends PageData typed with CommodityInfo and holds a bottom button text and link, plus banner,
 * tab and nav lists built from the Jd index types. Only getters are declared, so this class offers
 * no method to assign these fields.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;
import com.lorvitix.entity.CommodityInfo;

import java.util.List;

public class TtIndexData extends PageData<CommodityInfo> {
    private String btn_bottom; //底部文案
    private String btn_url; //底部跳转链接
    private List<JdIndexBannerInfo> list_banner; //头图信息
    private List<JdIndexTabInfo> list_cat; //tab信息
    private List<JdIndexTypeInfo> list_nav; //类型头图信息

    public String getBtn_bottom() {
        return btn_bottom;
    }

    public String getBtn_url() {
        return btn_url;
    }

    public List<JdIndexBannerInfo> getList_banner() {
        return list_banner;
    }

    public List<JdIndexTabInfo> getList_cat() {
        return list_cat;
    }

    public List<JdIndexTypeInfo> getList_nav() {
        return list_nav;
    }
}
