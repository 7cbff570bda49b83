/*
 * One preview picture: its address and its identifier, both strings with plain getters and
 * setters, and both null until set.
 */
package com.lorvitix.common.bean;

/**
 * 文件描述：详情预览图片Info
 *
 */
public class GoodsDetailPreInfo {
    private String pic;//	string	图片链接
    private String uuid;//	string	图片唯一标识

    public String getPic() {
        return pic;
    }

    public String getUuid() {
        return uuid;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
