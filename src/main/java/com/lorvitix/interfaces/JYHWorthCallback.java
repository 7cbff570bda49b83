/*
 * Gives the list position plus the total worth and its change, both as long values.
 */
package com.lorvitix.interfaces;

/**
 * JYH价值状态更新回调
 */
public interface JYHWorthCallback {
    void updateWorthStatus(int position,long totalWorth, long deltaWorth);
}
