/*
 * Describes one channel block with a title and title picture, a start and end time, a template id
 * and type, a background colour, a you_meng string and a list of CommodityInfo goods. Every field
 * starts null and is set independently of the others.
 */
package com.lorvitix.common.bean;

import com.lorvitix.entity.CommodityInfo;

import java.util.List;

public class FirstIndexChannelInfo {

    private String title;
    private String title_pic;
    /**
     * start_time and end_time are kept as raw strings. Nothing here parses them or checks that the
     * start comes before the end.
     */
    private String start_time;
    private String end_time;
    private String tpl_id;
    private String tpl_type;
    private String background_color;
    private String you_meng;
    /**
     * Holds the caller's list reference, so adding or removing goods through getGoods_list also
     * changes this object's contents.
     */
    private List<CommodityInfo> goods_list;

    public String getBackground_color() {
        return background_color;
    }

    public String getEnd_time() {
        return end_time;
    }

    public List<CommodityInfo> getGoods_list() {
        return goods_list;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public String getTpl_id() {
        return tpl_id;
    }

    public String getTpl_type() {
        return tpl_type;
    }

    public String getYou_meng() {
        return you_meng;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGoods_list(List<CommodityInfo> goods_list) {
        this.goods_list = goods_list;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_pic(String title_pic) {
        this.title_pic = title_pic;
    }

    public void setTpl_id(String tpl_id) {
        this.tpl_id = tpl_id;
    }

    public void setTpl_type(String tpl_type) {
        this.tpl_type = tpl_type;
    }

    public void setYou_meng(String you_meng) {
        this.you_meng = you_meng;
    }
}
