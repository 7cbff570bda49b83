package com.lorvitix.entity;

/**
 * <h4>内容</h4>
 * 为你推荐的商品Details
 */
public class GuessDetails extends BaseDetail<GuessDetail> {
  // 内容已经在父类中实现
}
