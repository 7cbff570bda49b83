/*
 * Groups a titled list of JYHVoucherInfo entries with a status code and a you_meng string. Unlike
 * those entries, every field here has a setter, so a tab can be built or altered in code.
 */
package com.lorvitix.common.bean;

import java.util.List;

public class JYHVoucherTabInfo {

    private List<JYHVoucherInfo> list;
    private int status;
    private String title;
    private String you_meng;

    public List<JYHVoucherInfo> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getYou_meng() {
        return you_meng;
    }

    public void setList(List<JYHVoucherInfo> list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYou_meng(String you_meng) {
        this.you_meng = you_meng;
    }
}
