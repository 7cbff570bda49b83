package com.lorvitix.entity;

import lombok.Data;

/**
 * <h4>内容</h4>
 * HWS评论列表的内容
 */
@Data
public class HWSCommentDetail<T> extends PageDetail<T> {
  /**
   * Lombok's equals and hashCode here compare only these three fields, not PageDetail's.
   */
  private int total; // 总数
  private HWSDetailDetail bottom; // 切换tab时，单商品信息
  private HWSShareDetail share_hws; // 分享信息
  
  // 评论列表已经在父类中实现
}
