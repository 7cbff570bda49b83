package com.lorvitix.entity;

/**
 * Function:热文评论详情
 *
 */
public class HWSCommentDetails extends PageDetails<HWSCommentDetail<HWSCommentDetailInfos>> {
}
