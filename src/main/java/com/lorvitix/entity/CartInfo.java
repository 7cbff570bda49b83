/*
 * Plain bean for a cart summary: an integer count, plus sum, sum_rebate and tip_msg as strings,
 * each read and written through its own getter and setter.
 */
package com.lorvitix.entity;

/**
 * Description :购物车详情信息
 * <p>
 */
public class CartInfo {
    private int count;
    /**
     * The amount is kept as a string, so this class does no numeric formatting or rounding.
     */
    private String sum;
    private String sum_rebate;
    private String tip_msg;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getSum_rebate() {
        return sum_rebate;
    }

    public void setSum_rebate(String sum_rebate) {
        this.sum_rebate = sum_rebate;
    }

    public String getTip_msg() {
        return tip_msg;
    }

    public void setTip_msg(String tip_msg) {
        this.tip_msg = tip_msg;
    }
}
