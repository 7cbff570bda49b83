/*
 * Holds two strings, a and aid, with Lombok accessors getA and getAid.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class AreaInfo {
    private String a;
    private String aid;
}
