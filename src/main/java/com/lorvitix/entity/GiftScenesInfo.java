/*
 * Same int id and title shape as GiftPriceInfo, with Lombok accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class GiftScenesInfo {
    private int id;
    private String title;
}
