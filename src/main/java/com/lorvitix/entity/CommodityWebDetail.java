/*
 * Adds url and productId with Lombok getters and setters only, so no equals or toString are
 * generated.
 */
package com.lorvitix.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * 网页中打开的商品：商品信息之外带页面地址与 productId
 */
@Getter
@Setter
public class CommodityWebDetail extends CommodityInfo {
    private String url;
    private String productId;
}
