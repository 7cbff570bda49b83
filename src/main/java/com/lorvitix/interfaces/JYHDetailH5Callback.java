/*
 * Three no-argument hooks: start a comment, report a load failure, and report a finished load.
 */
package com.lorvitix.interfaces;

/**
 * JYH详情h5回调
 */

public interface JYHDetailH5Callback {
    void startComment();
    void loadFailure();
    void finishedLoad();
}
