/*
 * Holds the data for one Suning index screen: PageData typed with CommodityInfo, plus a bottom
 * button text with its link and three lists for banners, tabs and nav images. Getters and setters
 * only store and return references, so the lists are shared rather than copied, and every field is
 * null until it is set.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;
import com.lorvitix.entity.CommodityInfo;

import java.util.List;

/**
 * Description :  苏宁首页
 */
public class SuningIndexData extends PageData<CommodityInfo> {
    private String btn_bottom; //底部文案
    private String btn_url; //底部跳转链接
    /**
     * The element type comes from the Jd index beans and is shared with WphIndexData and
     * TtIndexData.
     */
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

    public void setBtn_bottom(String btn_bottom) {
        this.btn_bottom = btn_bottom;
    }

    public void setBtn_url(String btn_url) {
        this.btn_url = btn_url;
    }

    public void setList_banner(List<JdIndexBannerInfo> list_banner) {
        this.list_banner = list_banner;
    }

    public void setList_cat(List<JdIndexTabInfo> list_cat) {
        this.list_cat = list_cat;
    }

    public void setList_nav(List<JdIndexTypeInfo> list_nav) {
        this.list_nav = list_nav;
    }
}
