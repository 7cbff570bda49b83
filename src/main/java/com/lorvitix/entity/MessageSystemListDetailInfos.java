package com.lorvitix.entity;

import lombok.Data;

@Data
public class MessageSystemListDetailInfos {
    private int type;
    private String content;
    private String title;
    private String pic;
    private String url;
    private String pub_time;
    private String last_time;
    private String url_type;
    private String url_title;
    private String url_id;
    private String other_url;
    private String video_url;

    public void setMall_type(int mall_type) {
        this.mall_type = mall_type;
    }

    private int mall_type;
}
