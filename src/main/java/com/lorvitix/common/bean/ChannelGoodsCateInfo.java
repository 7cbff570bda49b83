/*
 * Represents one category entry under a channel, holding its name, channel_id, site_type and
 * you_meng as strings. All four start null and are set independently of one another.
 */
package com.lorvitix.common.bean;

public class ChannelGoodsCateInfo {

    /**
     * 分类名称
     */
    private String catname;
    /**
     * channel_id is a String, so comparing it with other ids must use equals rather than ==.
     */
    private String channel_id;
    private String site_type;
    private String you_meng;

    public String getCatname() {
        return catname;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getSite_type() {
        return site_type;
    }

    public String getYou_meng() {
        return you_meng;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setSite_type(String site_type) {
        this.site_type = site_type;
    }

    public void setYou_meng(String you_meng) {
        this.you_meng = you_meng;
    }
}
