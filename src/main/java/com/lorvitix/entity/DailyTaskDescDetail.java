/*
 * Three text fields, p1 to p3, with Lombok-generated accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class DailyTaskDescDetail {
    private String p1;
    private String p2;
    private String p3;
}
