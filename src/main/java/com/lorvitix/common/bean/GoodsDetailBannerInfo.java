/*
 * Describes one banner slide with two int position counters plus picture and video addresses, each
 * with a plain getter and setter. Unset counters read 0 and unset strings read null.
 */
package com.lorvitix.common.bean;

/**
 * 文件描述：详情banner信息
 *
 */
public class GoodsDetailBannerInfo {

    /**
     * current : 0
     * total : 5
     * video_thumb_url : video_thumb_url_1
     * video_url : video_url_1
     */

    private int current;
    /**
     * pic_url sits beside the two video fields with no rule between them, so a slide may carry a
     * picture, a video, both or neither.
     */
    private String pic_url;
    /**
     * Nothing keeps current below total, so a caller that shows a position out of a total must
     * check the range itself.
     */
    private int total;
    private String video_thumb_url;
    private String video_url;

    public int getCurrent() {
        return current;
    }

    public String getPic_url() {
        return pic_url;
    }

    public int getTotal() {
        return total;
    }

    public String getVideo_thumb_url() {
        return video_thumb_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVideo_thumb_url(String video_thumb_url) {
        this.video_thumb_url = video_thumb_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
