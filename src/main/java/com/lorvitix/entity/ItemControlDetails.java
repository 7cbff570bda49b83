package com.lorvitix.entity;

/**
 * <p>
 * summary: 控制中心的itemDetails
 */
public class ItemControlDetails extends PageDetails<PageDetail<ItemControlDetailInfos>> {
}
