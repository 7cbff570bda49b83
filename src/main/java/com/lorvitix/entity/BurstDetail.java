/*
 * Holds a GoodsInfo list, an int more field and a banner string, with Lombok accessors.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class BurstDetail {
    private List<GoodsInfo> list;
    private int more;
    private String banner;
}
