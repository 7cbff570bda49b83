/*
 * One named group of RebateSkipInfo entries with an alias, an int status and a you_meng string.
 * RebateData pages these, so RebateBean, RebateData, RebateInfo and RebateSkipInfo nest in that
 * order. All five fields have getters and setters.
 */
package com.lorvitix.common.bean;

import java.util.List;

public class RebateInfo {
    private String alias;
    private List<RebateSkipInfo> list;
    private String name;
    private int status;
    private String you_meng;

    public String getAlias() {
        return alias;
    }

    public List<RebateSkipInfo> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getYou_meng() {
        return you_meng;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setList(List<RebateSkipInfo> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setYou_meng(String you_meng) {
        this.you_meng = you_meng;
    }
}
