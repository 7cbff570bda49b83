/*
 * Describes one event or subject entry with a title, a picture, an int type, another link, a
 * parent and child category id with their titles, you_meng, goods and mall type codes, and header
 * image settings. The header settings repeat those in FirstIndexEventConfInfo, so each item can
 * carry its own colour and size apart from the shared configuration.
 */
package com.lorvitix.common.bean;

public class FirstIndexEventInfo {

    /**
     * 标题
     */
    private String title;
    /**
     * 图片地址
     */
    private String pic;
    /**
     * 类型
     */
    private int type;
    /**
     * 其他链接地址
     */
    private String other_url;
    /**
     * 分类父Id
     */
    private String url_pid;
    /**
     * 分类父Id名称
     */
    private String url_ptitle;
    /**
     * 分类Id
     */
    private String url_id;
    /**
     * 分类Id名称
     */
    private String url_title;
    /**
     * you_meng has no initial value and reads null until it is set.
     */
    private String you_meng;
    /**
     * is_goods_type and mall_type are int codes that read 0 when unset; this class defines no
     * meanings for their values.
     */
    private int is_goods_type;
    private int mall_type;
    /**
     * 背景色颜色
     */
    private String bottom_bgc;
    /**
     * 头图宽度
     */
    private int header_width = 0;
    /**
     * 头图高度
     */
    private int header_height = 0;

    public String getBottom_bgc() {
        return bottom_bgc;
    }

    public int getHeader_height() {
        return header_height;
    }

    /**
     * Width and height are independent ints. A caller computing an aspect ratio as width divided
     * by height must check the height first, since an entry of 750 by 0 would divide by zero.
     */
    public int getHeader_width() {
        return header_width;
    }

    public int getIs_goods_type() {
        return is_goods_type;
    }

    public int getMall_type() {
        return mall_type;
    }

    public String getOther_url() {
        return other_url;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the int type code. A result of 0 means either type 0 or a type that was never set.
     */
    public int getType() {
        return type;
    }

    public String getUrl_id() {
        return url_id;
    }

    /**
     * url_pid and url_id name a parent category and a child category. Their titles are stored
     * separately and are not derived from the ids.
     */
    public String getUrl_pid() {
        return url_pid;
    }

    public String getUrl_ptitle() {
        return url_ptitle;
    }

    public String getUrl_title() {
        return url_title;
    }

    public String getYou_meng() {
        return you_meng;
    }

    public void setBottom_bgc(String bottom_bgc) {
        this.bottom_bgc = bottom_bgc;
    }

    public void setHeader_height(int header_height) {
        this.header_height = header_height;
    }

    public void setHeader_width(int header_width) {
        this.header_width = header_width;
    }

    public void setIs_goods_type(int is_goods_type) {
        this.is_goods_type = is_goods_type;
    }

    public void setMall_type(int mall_type) {
        this.mall_type = mall_type;
    }

    public void setOther_url(String other_url) {
        this.other_url = other_url;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl_id(String url_id) {
        this.url_id = url_id;
    }

    public void setUrl_pid(String url_pid) {
        this.url_pid = url_pid;
    }

    public void setUrl_ptitle(String url_ptitle) {
        this.url_ptitle = url_ptitle;
    }

    public void setUrl_title(String url_title) {
        this.url_title = url_title;
    }

    public void setYou_meng(String you_meng) {
        this.you_meng = you_meng;
    }
}
