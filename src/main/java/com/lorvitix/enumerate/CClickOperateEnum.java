package com.lorvitix.enumerate;

/**
 * 相关点击操作
 */
public enum CClickOperateEnum {
    /**
     * No codes attached; constants differ only by name and ordinal.
     */
    NONE,                //默认情况
    REPLY,             //回复话题
    COMMENT,            //评论话题
    DELETE_REPLY,   //删除回复
    DELETE_COMMENT, //删除评论
}
