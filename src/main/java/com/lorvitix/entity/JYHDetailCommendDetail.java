/*
 * Page of JYHDetailCommendDetailInfos items, extended with a total kept as text, not a number.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class JYHDetailCommendDetail extends PageDetail<JYHDetailCommendDetailInfos> {
    private String total; // 回复评论总数
}
