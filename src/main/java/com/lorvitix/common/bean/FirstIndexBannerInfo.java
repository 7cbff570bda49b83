/*
 * Describes one banner item on the first index page. It holds a type, an id, a title, two picture
 * links, an Android link and an intent, then parent and child id-title pairs, goods and mall type
 * codes, a you_meng string and a local jump target. The first group has initial values, so reading
 * it before any setter runs gives type 1 and empty strings. The remaining fields start null or 0.
 */
package com.lorvitix.common.bean;

public class FirstIndexBannerInfo {

    /**
     * type starts at 1 rather than the int default of 0, so any reader sees an item whose type is
     * never set as type 1.
     */
    private int type = 1;
    /**
     * Starting these strings at "" lets callers use methods such as isEmpty without a null check,
     * until a setter is passed null.
     */
    private String id = "";
    private String title = "";
    private String app_subject_indexpic = "";
    private String app_subject_pic = "";
    private String android_subject_url = "";
    private String intent = "";

    /**
     * From here on the fields have no initial value. The strings read null, and is_goods_type and
     * mall_type read 0 when unset.
     */
    private String father_id;
    private String father_title;
    private String son_id;
    private String son_title;
    private int is_goods_type;
    private String you_meng;
    private int mall_type;
    /**
     * local_id and local_url are independent; setting one does not fill or clear the other.
     */
    private String local_id;        // 本地跳转的id
    private String local_url;       // 本地跳转的链接

    public String getAndroid_subject_url() {
        return android_subject_url;
    }

    public String getApp_subject_indexpic() {
        return app_subject_indexpic;
    }

    public String getApp_subject_pic() {
        return app_subject_pic;
    }

    public String getFather_id() {
        return father_id;
    }

    public String getFather_title() {
        return father_title;
    }

    public String getId() {
        return id;
    }

    public String getIntent() {
        return intent;
    }

    public int getIs_goods_type() {
        return is_goods_type;
    }

    public String getLocal_id() {
        return local_id;
    }

    public String getLocal_url() {
        return local_url;
    }

    public int getMall_type() {
        return mall_type;
    }

    public String getSon_id() {
        return son_id;
    }

    public String getSon_title() {
        return son_title;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getYou_meng() {
        return you_meng;
    }

    public void setAndroid_subject_url(String android_subject_url) {
        this.android_subject_url = android_subject_url;
    }

    public void setApp_subject_indexpic(String app_subject_indexpic) {
        this.app_subject_indexpic = app_subject_indexpic;
    }

    public void setApp_subject_pic(String app_subject_pic) {
        this.app_subject_pic = app_subject_pic;
    }

    public void setFather_id(String father_id) {
        this.father_id = father_id;
    }

    public void setFather_title(String father_title) {
        this.father_title = father_title;
    }

    /**
     * Accepts null, which replaces the empty-string default the field started with.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setIs_goods_type(int is_goods_type) {
        this.is_goods_type = is_goods_type;
    }

    public void setLocal_id(String local_id) {
        this.local_id = local_id;
    }

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }

    public void setMall_type(int mall_type) {
        this.mall_type = mall_type;
    }

    public void setSon_id(String son_id) {
        this.son_id = son_id;
    }

    public void setSon_title(String son_title) {
        this.son_title = son_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYou_meng(String you_meng) {
        this.you_meng = you_meng;
    }
}
