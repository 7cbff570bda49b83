/*
 * Describes one tip-off entry: a header and footer, a list of TipOffBuyInfo content, a list of
 * TipOffPicInfo images, and the site, tag, tag colour, id and update time as strings. Setters keep
 * the reference they are passed and getters return it, so a list read from here is the stored
 * object itself, and changes made to it show up in this instance.
 */
package com.lorvitix.common.bean;

import java.util.List;

/**
 * Description :爆料实体类
 */

public class TipOffInfo {

    private List<TipOffBuyInfo> content;
    private String footer;
    private String header;
    private String id;
    private List<TipOffPicInfo> image_list;
    private String site;
    private String tag;
    private String tag_color;
    /**
     * Kept as raw text; nothing here parses it as a time, so any ordering or formatting is left to
     * the reader.
     */
    private String updated_at;

    public List<TipOffBuyInfo> getContent() {
        return content;
    }

    public void setContent(List<TipOffBuyInfo> content) {
        this.content = content;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<TipOffPicInfo> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<TipOffPicInfo> image_list) {
        this.image_list = image_list;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag_color() {
        return tag_color;
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
