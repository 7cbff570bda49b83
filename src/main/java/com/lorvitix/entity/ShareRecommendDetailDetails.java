/*
 * Wraps a ShareRecommendDetailDetail in BaseBean and adds no members of its own.
 */
package com.lorvitix.entity;

public class ShareRecommendDetailDetails extends BaseBean<ShareRecommendDetailDetail> {
}
