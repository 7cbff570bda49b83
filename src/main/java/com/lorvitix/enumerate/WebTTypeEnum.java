/*
 * Links each web page type code to a label and to a query-string fragment for its target; getEnum
 * resolves a code and defaults to NONE.
 */
package com.lorvitix.enumerate;

public enum  WebTTypeEnum {
    NONE(0,"默认",""),
    MAKING_INEX(1,"推广赚收益","&m=html5&op=income&ac=index"),
    MAKING_LOWER(2,"我的下线","&m=html5&op=subordinate&ac=index"),
    MAKING_ENTRY(3,"推广赚躺着赚","m=html5&op=agent&ac=index"),
    MAKING_SHARE(4,"分享赚收益","&m=html5&op=sin&ac=index"),
    NEW_ORDER(5,"自购","m=html5&op=order_income&ac=index"),
    FREE_ORDER(6,"","m=app&ac=goodsfree");

    private final int code;
    /**
     * target holds query parameters in m=…&op=…&ac=… form, some with a leading ampersand.
     */
    private final String msg,target;

    WebTTypeEnum(int code, String msg,String target) {
        this.code = code;
        this.msg = msg;
        this.target = target;
    }

    /**
     * A code such as 9, beyond the defined pages, returns NONE.
     */
    public static WebTTypeEnum getEnum(int code) {
        for (WebTTypeEnum wtte : WebTTypeEnum.values()) {
            if (wtte.getCode() == code) {
                return wtte;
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

    public String getTarget() {
        return target;
    }
}
