/*
 * Describes one share picture by its remote URL, an optional base64 form, an identifier, a
 * local-download flag and the local copy's path, each with a getter and setter.
 */
package com.lorvitix.common.bean;

/**
 * 文件描述：分享图片信息
 *
 */
public class H5SharePicInfo {

    private String base64;//	base64图片
    /**
     * Because this is an int, an unset value reads 0, the same as "not needed". url_local is a
     * separate field that nothing here fills when local is 1.
     */
    private int local;//	是	是否需要下载到本地;1,需要;0,不需要
    private String unique;//	是	图片唯一标识
    private String url;//	是	图片连接(必选)
    private String url_local;//	是	下载到本地的图片

    public String getBase64() {
        return base64;
    }

    public int getLocal() {
        return local;
    }

    public String getUnique() {
        return unique;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_local() {
        return url_local;
    }


    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setLocal(int local) {
        this.local = local;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_local(String url_local) {
        this.url_local = url_local;
    }
}
