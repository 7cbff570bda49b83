/*
 * Holds a CommodityInfo list and an int max, with Lombok accessors.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class GetCouponDetail {
    private List<CommodityInfo> list;
    private int max;
}
