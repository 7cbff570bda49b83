package com.lorvitix.entity;

/**
 * Function:热文详情评论回复信息
 *
 */
public class HWSReplyDetail extends PageDetail<HWSReplyDetailInfos> {
}
