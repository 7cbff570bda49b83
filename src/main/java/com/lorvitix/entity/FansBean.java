/*
 * Wraps a list of AttenInfo in a nested holder that serves as BaseBean's payload.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 粉丝Entity
 */

public class FansBean extends BaseBean<FansBean.FansListBean> {

    @Data
    public class FansListBean {
        private List<AttenInfo> fans_list;
    }
}
