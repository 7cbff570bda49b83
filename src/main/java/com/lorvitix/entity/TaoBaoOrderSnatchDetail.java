/*
 * Lombok-generated accessors hold an order page URL and a script string.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class TaoBaoOrderSnatchDetail {
    private String taobao_url;
    private String taobao_js;
}
