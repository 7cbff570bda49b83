/*
 * Lombok data holder for share text and images; Serializable, so Java serialization can carry it.
 */
package com.lorvitix.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class HWSShareDetail implements Serializable {
    private String title;
    private String content;
    private String logo;
    private String wx_url;
    private String unwx_url;
    private String small_logo;
}
