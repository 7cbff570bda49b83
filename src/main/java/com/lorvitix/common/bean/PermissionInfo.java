/*
 * Describes one permission entry. type, action, content and url are read-only, while open,
 * icon_res_id, msg and tip also have setters, so code can change those four after the object has
 * been filled.
 */
package com.lorvitix.common.bean;

public class PermissionInfo {
    private int type;
    private String action;
    private String content;
    private String url;
    /**
     * Like the other settable fields, this reads 0 or null until a setter or the filler supplies a
     * value.
     */
    private int open;
    private int icon_res_id;
    private String msg;
    private String tip;

    public int getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getOpen() {
        return open;
    }

    public int getIcon_res_id() {
        return icon_res_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getTip() {
        return tip;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setIcon_res_id(int icon_res_id) {
        this.icon_res_id = icon_res_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
