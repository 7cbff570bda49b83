/*
 * Holds three strings for a tip: the main text, a small bottom text and the jump id tied to that
 * small text, which is kept as a String rather than a number.
 */
package com.lorvitix.common.bean;

/**
 * Description :  新人任务提示信息
 */
public class TaskNewbieTipInfo {
    private String tip; //tip信息
    private String tip_small; //底部小文案
    private String tip_small_jump; //底部小文案跳转id

    public String getTip() {
        return tip;
    }

    public String getTip_small() {
        return tip_small;
    }

    public String getTip_small_jump() {
        return tip_small_jump;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTip_small(String tip_small) {
        this.tip_small = tip_small;
    }

    public void setTip_small_jump(String tip_small_jump) {
        this.tip_small_jump = tip_small_jump;
    }
}
