/* Stand-in for the Tencent GDT ads SDK (not served): turns an internal error code into an AdError. */
package com.qq.e.comm.util;

public final class AdErrorConvertor {
    private AdErrorConvertor() {
    }

    public static AdError formatErrorCode(int code) {
        String msg;
        switch (code) {
            case 4001:
                msg = "传入的参数有错误";
                break;
            case 200102:
            case 200103:
            case 2001:
                msg = "初始化错误";
                break;
            default:
                msg = "内部错误";
                break;
        }
        return new AdError(code, msg);
    }
}
