package com.lorvitix.entity;

/*
 * 内容详情 （分享 + 复制）
 */
public class ShareRecommendDetailDetail extends PageDetail<ShareRecommendImgInfo> {
}
