package com.lorvitix.entity;

/**
 * <h4>内容</h4>
 * 为你推荐的商品details
 */
public class GuessDetail extends PageDetail<CommodityInfo> {
  // 内容已经在父类中实现
}
