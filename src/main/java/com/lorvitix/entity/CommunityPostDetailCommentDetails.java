package com.lorvitix.entity;

/**
 * 帖子评论（更多）
 */
public class CommunityPostDetailCommentDetails extends BaseDetail<CommunityPostDetailCommentDetail> {
}
