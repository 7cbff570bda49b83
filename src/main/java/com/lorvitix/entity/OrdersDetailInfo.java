/*
 * Pairs a user identifier with one string of detail order ids.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class OrdersDetailInfo {
    private String uid;
    private String detail_order_ids;
}
