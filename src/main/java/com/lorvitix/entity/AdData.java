/*
 * Extends PageData of AdInfo with a detail URL, a tip text and a list of question-and-answer
 * entries, all reached through plain getters and setters.
 */
package com.lorvitix.entity;

import com.base.bean.PageData;

import java.util.List;

public class AdData extends PageData<AdInfo>{
    private String detail_url;
    private String tip;
    private List<AdQaInfo> question_list;

    public String getDetail_url() {
        return detail_url;
    }

    /**
     * Returns null until setQuestion_list or deserialization assigns the list.
     */
    public List<AdQaInfo> getQuestion_list() {
        return question_list;
    }

    public String getTip() {
        return tip;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public void setQuestion_list(List<AdQaInfo> question_list) {
        this.question_list = question_list;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
