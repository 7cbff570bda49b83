/*
 * Identifies one item by id and site, both strings. Because num_iid is text, the sample
 * 534358137928, which is past the int limit, needs no numeric type.
 */
package com.lorvitix.common.bean;

public class SelectedGoodsInfo {

    /**
     * num_iid : 534358137928
     * site : suning
     */

    private String num_iid;
    private String site;

    public String getNum_iid() {
        return num_iid;
    }

    public String getSite() {
        return site;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
