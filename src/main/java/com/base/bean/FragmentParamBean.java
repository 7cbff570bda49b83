package com.base.bean;

import java.io.Serializable;

/**
 * 页面间传递的参数
 */
public class FragmentParamBean implements Serializable {
    private int type;
    private String title;
    private String content;
    private String keyword;
    private String sort;
    private String channel;
    private int position;

    public FragmentParamBean() {
    }

    public FragmentParamBean(int position, String sort) {
        this.position = position;
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSort() {
        return sort;
    }

    public String getChannel() {
        return channel;
    }

    public int getPosition() {
        return position;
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

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
