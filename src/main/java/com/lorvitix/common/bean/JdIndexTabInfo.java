/*
 * Read-only tab entry with string id, name and you_meng; with no setters, the fields are filled
 * only reflectively.
 */
package com.lorvitix.common.bean;

public class JdIndexTabInfo {

    /**
     * cat_id : 1
     * cat_name : 超值9.9元
     * you_meng : %1%1
     */

    private String cat_id;
    private String cat_name;
    private String you_meng;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getYou_meng() {
        return you_meng;
    }
}
