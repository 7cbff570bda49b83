package com.lorvitix.enumerate;

/**
 * One constant per offerwall provider, as named in each constant's comment.
 */
public enum JFQType {
    /**
     * 积分墙 -- 多乐
     */
    JFQ_DL,
    /**
     * 积分墙 -- 点名
     */
    JFQ_DM,
    /**
     * 积分墙 -- 百度
     */
    JFQ_BD,
    /**
     * 积分墙 -- 有米
     */
    JFQ_YM,
    /**
     * 积分墙 -- 点入
     */
    JFQ_DR,
    /**
     * 积分墙 -- 万普
     */
    JFQ_WP
}
