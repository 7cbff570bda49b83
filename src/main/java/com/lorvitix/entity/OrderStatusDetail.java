/*
 * An int status with title and url strings, plus Lombok accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class OrderStatusDetail {
    private int status;
    private String title;
    private String url;
}
