/*
 * Names share outcomes by an int code with a label, and getEnum turns a stored code back into its
 * constant.
 */
package com.lorvitix.enumerate;

public enum DailyTaskShareStatusEnum {
    NONE(0, "无"),
    SUC(1, "分享成功"),
    CANCEL(2, "分享取消"),
    FAIL(3, "分享错误");

    private final int code;
    private final String msg;

    DailyTaskShareStatusEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Scans values() in order; a code outside 0–3, e.g. -1, yields NONE.
     */
    public static DailyTaskShareStatusEnum getEnum(int code) {
        for (DailyTaskShareStatusEnum dtsse : DailyTaskShareStatusEnum.values()) {
            if (dtsse.getCode() == code) {
                return dtsse;
            }
        }
        return NONE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
