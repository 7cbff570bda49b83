/*
 * Describes presale pricing for a product with one int coupon amount and eight strings for prices,
 * deposit, discount text and timing text. It has getters only, so it is filled by direct writes to
 * its fields. Nothing derives the on-hand price from the line price and the coupon.
 */
package com.lorvitix.common.bean;

/**
 * 文件描述：预售信息
 *
 */
public class GoodsPresaleInfo {
    /**
     * Reads 0 when absent.
     */
    private int coupon_money;
    private String kuadian_promotion_info;
    private String line_price;
    private String on_hand_price;
    private String presale_deposit;
    private String presale_discount_fee_text;
    private String presale_text;
    private String tail_tip;
    private String times_info;

    public int getCoupon_money() {
        return coupon_money;
    }

    public String getKuadian_promotion_info() {
        return kuadian_promotion_info;
    }

    public String getLine_price() {
        return line_price;
    }

    public String getOn_hand_price() {
        return on_hand_price;
    }

    public String getPresale_deposit() {
        return presale_deposit;
    }

    public String getPresale_discount_fee_text() {
        return presale_discount_fee_text;
    }

    public String getPresale_text() {
        return presale_text;
    }

    public String getTail_tip() {
        return tail_tip;
    }

    public String getTimes_info() {
        return times_info;
    }
}
