/*
 * Numbers share-sourced product categories 1–7 with labels; getEnum restores a constant from its
 * code, and share2Favorite converts a share code into a separate favorite-type number.
 */
package com.lorvitix.enumerate;

public enum ShareTypeEnum {
    MAIN(1, "主站商品"),
    JYH(2, "聚优惠商品"),
    HWS(3, "好物说商品"),
    OTHER(4, "站外商品"),
    VOLUME(5, "销量爆款"),
    BURST(6, "今日爆款"),
    SHARE_RECOMMED(7, "分享赚钱");

    private final int code;
    private final String msg;

    ShareTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * An unmatched code, e.g. 0 or 8, falls back to MAIN.
     */
    public static ShareTypeEnum getEnum(int code) {
        for (ShareTypeEnum ste : ShareTypeEnum.values()) {
            if (ste.getCode() == code) {
                return ste;
            }
        }
        return MAIN;
    }

    /**
     * Works on raw ints, not constants: 1 and 4 give 1, 2 gives 2, 6 gives 3, 7 gives 4, and 3, 5
     * or any other value give 0.
     */
    public static int share2Favorite(int shareType) {
        int favoriteType;
        switch (shareType) {
            case 1:
            case 4:
                favoriteType = 1;
                break;
            case 2:
                favoriteType = 2;
                break;
            case 3:
                favoriteType = 0;
                break;
            case 5:
                favoriteType = 0;
                break;
            case 6:
                favoriteType = 3;
                break;
            case 7:
                favoriteType = 4;
                break;
            default:
                favoriteType = 0;
                break;
        }
        return favoriteType;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
