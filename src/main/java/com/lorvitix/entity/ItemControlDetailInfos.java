/*
 * Flat Lombok @Data holder of six String fields; ItemControlDetails uses it as the PageDetail item
 * type.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * <p>
 * summary: 控制中心的ItemControlDetailInfos
 */
@Data
public class ItemControlDetailInfos {
    private String title;
    private String url;
    private String logo;
    private String logo2;
    private String logo3;
    private String description;
}
