/*
 * Identifies video channels by protocol code; no constant uses code 1, and getEnum maps a received
 * code back to its constant.
 */
package com.lorvitix.enumerate;

public enum  VideoChannelEnum {
    NONE(0), //聚会赚协议：2:优量汇(原广点通) 3:mintegral 4:穿山甲 5:Sigmob 6:华为 7:vivo 8:oppo 9:快手 10:小米
    YLH(2), //优量汇(原广点通)
    MINTEGRAL(3),
    CSJ(4),
    SIGMOB(5),
    HUAWEI(6),
    VIVO(7),
    OPPO(8),
    KS(9),
    XM(10); //小米

    private final int code;

    VideoChannelEnum(int code) {
        this.code = code;
    }

    /**
     * Scans values() in order; any unmatched code, including 1, returns NONE.
     */
    public static VideoChannelEnum getEnum(int code) {
        for (VideoChannelEnum vce : VideoChannelEnum.values()) {
            if (vce.getCode() == code) {
                return vce;
            }
        }
        return NONE;
    }

    public int getCode() {
        return code;
    }
}
