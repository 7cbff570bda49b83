/*
 * Holds the settings of one channel page: id, name, picture, button link and rule text, background
 * colour, template type and two int flags. Values are stored exactly as given; nothing here checks
 * the colour text or limits the flags to 0 or 1.
 */
package com.lorvitix.common.bean;

public class ChannelGoodsInfo {

    /**
     * 渠道id
     */
    private String id;
    /**
     * 渠道名称
     */
    private String name;
    /**
     * 渠道图片
     */
    private String pic;
    /**
     * btn_url is a plain string with no default, so it reads null until set.
     */
    private String btn_url;
    /**
     * 渠道页是否是分享商品，0：否 1：是
     */
    private int is_share;
    /**
     * 渠道背景颜色
     */
    private String bgcolor;
    /**
     * 渠道按钮规则内容
     */
    private String btn_desc;
    /**
     * 模版类型
     */
    private String tpl_type;
    /**
     * 是否放出进入该渠道所有商品
     * 0: 否
     * 1： 是
     */
    private int is_goods_detail;

    /**
     * Returns the colour text unparsed; turning it into a colour value and handling null are left
     * to the caller.
     */
    public String getBgcolor() {
        return bgcolor;
    }

    public String getBtn_desc() {
        return btn_desc;
    }

    public String getBtn_url() {
        return btn_url;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns 0 both for an explicit 0 and for a value never set, because int fields default to 0.
     */
    public int getIs_goods_detail() {
        return is_goods_detail;
    }

    /**
     * The same holds here: an unset is_share reads 0, the "no" value described on the field.
     */
    public int getIs_share() {
        return is_share;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getTpl_type() {
        return tpl_type;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setBtn_desc(String btn_desc) {
        this.btn_desc = btn_desc;
    }

    public void setBtn_url(String btn_url) {
        this.btn_url = btn_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_goods_detail(int is_goods_detail) {
        this.is_goods_detail = is_goods_detail;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTpl_type(String tpl_type) {
        this.tpl_type = tpl_type;
    }
}
