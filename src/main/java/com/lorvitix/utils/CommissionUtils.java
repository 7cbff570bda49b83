/*
 * Passes position, commission string and both rate values to JfbUtil.computeJfb and returns its
 * string unchanged.
 */
package com.lorvitix.utils;

import app.util.JfbUtil;

/**
 * 商品返利（集分宝）计算
 */
public class CommissionUtils {
    public static String calculateCommission(int position, String commission, float tkRate, float specialTkDeduction) {
        return JfbUtil.computeJfb(position, commission, tkRate, specialTkDeduction);
    }
}
