/*
 * Labels withdrawal categories by codes 0–3 and resolves a code back to its constant.
 */
package com.lorvitix.enumerate;

public enum  WxWithdrawEnum {
    BUY(0, "自购返利"),
    SHARE(1, "分享赚收益"),
    MAKING(2, "推广赚收益"),
    ZBIN(3, "Z币");

    private final int code;
    private final String msg;

    WxWithdrawEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Falls back to BUY, which is also code 0, so an unknown code such as 5 gives the same result
     * as 0.
     */
    public static WxWithdrawEnum getEnum(int code) {
        for (WxWithdrawEnum wwe : WxWithdrawEnum.values()) {
            if (wwe.getCode() == code) {
                return wwe;
            }
        }
        return BUY;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
