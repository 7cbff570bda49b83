/*
 * Concrete BaseBean subclass typed to OrderTrackRecentData, readable as such through reflection.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class OrderTrackRecentBean extends BaseBean<OrderTrackRecentData> {
}
