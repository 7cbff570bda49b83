package com.lorvitix.entity;

/**
 * <h4>内容</h4>
 * HWS分类Details
 */
public class HWSCateDetails extends BaseDetail<HWSCateDetail> {
  // 内容已经在父类中实现
  
}
