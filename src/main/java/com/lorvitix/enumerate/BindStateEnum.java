/*
 * Maps bind-state constants to an int code and a string key, with a lookup by either one that
 * falls back to TOAST.
 */
package com.lorvitix.enumerate;

public enum BindStateEnum {
    TOAST(0, ""),
    NO_TOAST(1, "channel_no_toast"),
    LIMIT(2, "channel_limit"),
    ACCOUNT_SECURITY(3, "channel_security"),
    MEMBER(4, "member"),
    DIALOG(5, "channel_dialog"),
    DIALOG_TIP(6, "channel_dialog_tip");

    private int code;
    private final String msg;

    BindStateEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Compares each msg with equals; an unmatched or null msg ends in TOAST.
     */
    public static BindStateEnum getEnum(String msg) {
        for (BindStateEnum bse : BindStateEnum.values()) {
            if (bse.getMsg().equals(msg)) {
                return bse;
            }
        }
        return TOAST;
    }

    /**
     * An unknown code, such as 7, falls back to TOAST (code 0).
     */
    public static BindStateEnum getEnum(int code) {
        for (BindStateEnum bse : BindStateEnum.values()) {
            if (bse.getCode() == code) {
                return bse;
            }
        }
        return TOAST;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
