/*
 * Follow and unfollow response: a BaseBean wrapper whose data holds the follow list.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 关注和取关返回数据
 */
public class AttentionBean extends BaseBean<AttentionBean.AttentionListBean> {

    @Data
    public class AttentionListBean {
        private List<AttenInfo> follow_list;
    }
}
