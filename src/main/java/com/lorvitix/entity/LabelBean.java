/*
 * Specializes BaseBean with LabelInfoBean, a wrapper around a list of LabelInfo entries.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

public class LabelBean extends BaseBean<LabelBean.LabelInfoBean> {

    @Data
    public class LabelInfoBean {
        private List<LabelInfo> info;
    }
}
