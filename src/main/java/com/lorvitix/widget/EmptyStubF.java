package com.lorvitix.widget;

/**
 * 占位
 */
public final class EmptyStubF {
}
