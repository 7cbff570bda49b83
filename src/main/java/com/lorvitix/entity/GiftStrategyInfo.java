/*
 * Unlike the other gift entries, id here is a String, not an int.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class GiftStrategyInfo {
    private String id;
    private String title;
}
