/*
 * Environment constants, each pairing an int code with a display label; getEnum maps a code back
 * to its constant.
 */
package com.base.enumerate;

public enum EnvEnum {
    NONE(-1, "无"),
    DEV(0, "开发"),
    TEST(1, "测试"),
    PRO(2, "正式");

    private final int code;
    private final String msg;

    EnvEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Linear scan of values(); an unmatched code such as 5 falls through to NONE, whose own code
     * is -1.
     */
    public static EnvEnum getEnum(int code) {
        for (EnvEnum item : values()) {
            if (item.getCode() == code) {
                return item;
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
