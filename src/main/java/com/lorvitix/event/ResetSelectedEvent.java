package com.lorvitix.event;

/**
 * des    :重置tab已选择 状态
 */

public class ResetSelectedEvent {
}
