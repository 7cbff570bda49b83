/*
 * Passes one float, jmbCount, holding the new points count.
 */
package com.lorvitix.interfaces;

/**
 * 理由：更新积分
 */
public interface IUpdatJfb {
    void updateJfb(float jmbCount);
}
