/*
 * Through BaseBean, wraps a payload of a page_total count and a list of AddAttentionInfo entries.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Title: AddAttentionBean
 * Description：推荐关注人
 */
public class AddAttentionBean extends BaseBean<AddAttentionBean.AddAttentionListBean> {
    @Data
    public class AddAttentionListBean {

        private int page_total;
        private List<AddAttentionInfo> info;
    }
}
