/*
 * Mirrors JdIndexData field for field: a PageData of CommodityInfo plus bottom button text and
 * link, and banner, category and navigation lists. It reuses the JdIndexBannerInfo, JdIndexTabInfo
 * and JdIndexTypeInfo element types. The two classes share no code, so a field added to one does
 * not appear in the other. Each list field is null until assigned, not empty.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;
import com.lorvitix.entity.CommodityInfo;

import java.util.List;

public class JxIndexData extends PageData <CommodityInfo>{
    private String btn_bottom;
    private String btn_url;
    private List<JdIndexBannerInfo> list_banner;
    private List<JdIndexTabInfo> list_cat;
    private List<JdIndexTypeInfo> list_nav;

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
