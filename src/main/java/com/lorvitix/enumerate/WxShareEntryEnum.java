/*
 * Maps share entry points to sparse codes, with DAILY_TASK at 1001; getEnum resolves a code back
 * to its constant.
 */
package com.lorvitix.enumerate;

public enum WxShareEntryEnum {
    NONE(0, "无"),
    DAILY_TASK(1001, "每日任务");

    private final int code;
    private final String msg;

    WxShareEntryEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Any code other than 0 or 1001, such as 1, returns NONE.
     */
    public static WxShareEntryEnum getEnum(int code) {
        for (WxShareEntryEnum wsee : WxShareEntryEnum.values()) {
            if (wsee.getCode() == code) {
                return wsee;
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
