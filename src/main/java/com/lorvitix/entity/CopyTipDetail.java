/*
 * Wraps a list of CopyTipInfo entries behind a plain getter and setter, without Lombok.
 */
package com.lorvitix.entity;

import java.util.List;

public class CopyTipDetail {


    private List<CopyTipInfo> list;

    public List<CopyTipInfo> getList() {
        return list;
    }

    public void setList(List<CopyTipInfo> list) {
        this.list = list;
    }
}
