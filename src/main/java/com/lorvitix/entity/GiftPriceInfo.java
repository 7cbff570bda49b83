/*
 * An int id paired with a title; Lombok @Data adds the accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class GiftPriceInfo {
    private int id;
    private String title;
}
