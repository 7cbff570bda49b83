package com.lorvitix.entity;

// 推品 首页
public class ShareRecommendDetails extends BaseBean<ShareRecommendDetail> {
}
