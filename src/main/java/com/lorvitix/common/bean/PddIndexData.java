/*
 * Index payload shaped like JdIndexData and reusing its banner, tab and type element classes. It
 * holds btn_jump_code in place of btn_url and offers getters only, so its fields cannot be set
 * from code.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;
import com.lorvitix.entity.CommodityInfo;

import java.util.List;

public class PddIndexData extends PageData<CommodityInfo> {
    private String btn_bottom;
    private String btn_jump_code;
    private List<JdIndexBannerInfo> list_banner;
    private List<JdIndexTabInfo> list_cat;
    private List<JdIndexTypeInfo> list_nav;

    public String getBtn_bottom() {
        return btn_bottom;
    }

    public String getBtn_jump_code() {
        return btn_jump_code;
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
