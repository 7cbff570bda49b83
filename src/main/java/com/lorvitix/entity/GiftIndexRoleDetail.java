/*
 * Wraps a list of GiftIndexRole entries, with accessors generated by Lombok @Data.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 备注： 细则频道列表页信息
 */

@Data
public class GiftIndexRoleDetail {
   private List<GiftIndexRole>  roleList;

}
