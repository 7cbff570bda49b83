/*
 * Holds four text fields with Lombok-generated getters and setters.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class UninstallToast {

    private String jd;
    private String jx;
    private String pdd;
    private String vip;
}
