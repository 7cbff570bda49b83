/*
 * Pairs a template id with a template type, both strings with plain accessors.
 * FirstIndexChannelInfo carries the same two fields.
 */
package com.lorvitix.common.bean;

public class ChannelInfo {

    private String tpl_id;
    private String tpl_type;

    public String getTpl_id() {
        return tpl_id;
    }

    public String getTpl_type() {
        return tpl_type;
    }

    public void setTpl_id(String tpl_id) {
        this.tpl_id = tpl_id;
    }

    public void setTpl_type(String tpl_type) {
        this.tpl_type = tpl_type;
    }
}
