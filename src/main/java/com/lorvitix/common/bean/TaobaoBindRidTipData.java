/*
 * Holds four display strings for a tip: button, description, a second description variant and
 * title. Each setter stores the value as given and each getter returns it unchanged, so a field
 * that was never set is null.
 */
package com.lorvitix.common.bean;

public class TaobaoBindRidTipData {
    private String btn; //按钮文案
    private String desc; //描述文案
    private String desc_h5; //跳转描述
    private String title; //标题文案

    public String getBtn() {
        return btn;
    }

    public String getDesc() {
        return desc;
    }

    public String getDesc_h5() {
        return desc_h5;
    }

    public String getTitle() {
        return title;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesc_h5(String desc_h5) {
        this.desc_h5 = desc_h5;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
