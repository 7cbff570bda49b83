package com.base.bean;

import java.io.Serializable;

/**
 * 页面间传递的参数
 */
public class ActivityParamBean implements Serializable {
    private int type;
    private String title;
    private String content;
    private String num_iid;
    private String url;
    private String ad_code;
    private int offset;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getUrl() {
        return url;
    }

    public String getAd_code() {
        return ad_code;
    }

    public int getOffset() {
        return offset;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
