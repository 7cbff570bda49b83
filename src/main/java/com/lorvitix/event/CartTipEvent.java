package com.lorvitix.event;

/**
 * Describe : 隐藏搜索框中的提醒
 */

public class CartTipEvent {
}
