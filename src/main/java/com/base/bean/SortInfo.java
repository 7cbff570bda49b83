package com.base.bean;

/**
 * 标签（分类）信息：标题、图片、友盟统计 key
 */
public class SortInfo {
    private String title;
    private String pic;
    private String umeng_key;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUmeng_key() {
        return umeng_key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUmeng_key(String umeng_key) {
        this.umeng_key = umeng_key;
    }
}
