package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Description: 帖子回复详情
 */

public class CommunityReplyPostDetails extends BaseDetail<CommunityReplyPostDetails.CommunityReplyPostDetail> {
    /**
     * Both this class and CommunityReplyPostDetailInfos are non-static inner classes; creating one
     * with new needs an enclosing CommunityReplyPostDetails.
     */
    @Data
    public class CommunityReplyPostDetail {
        /**
         * This stays null until it is set, so guard before iterating over it.
         */
        private List<CommunityReplyPostDetailInfos> list;
    }

    /**
     * The delete flags, status and hws_id are Strings, so compare them against "0" or "1" as text.
     * type, jyh_type and reply_status are ints; unset, they read as 0 (普通, 不是, 未关注).
     */
    @Data
    public class CommunityReplyPostDetailInfos {
        /**
         * 帖子类型  0:普通 1:精选
         */
        private int type;

        /**
         * 创建时间
         */
        private String time;

        /**
         * 帖子的 tid
         */
        private String tid;

        /**
         * 如果是层主的回复，则 rid=tid，到时候回复的时候 to_rid=rid
         * 如果不是层主，这个是自己的 comment id
         */
        private String rid;

        /**
         * 层主的 id
         */
        private String to_rid;

        /**
         * 评论人昵称
         */
        private String from_nickname;

        /**
         * 评论人头像
         */
        private String from_head_pic;

        /**
         * 被评论人内容
         */
        private String to_info;

        /**
         * 评论人个性签名
         */
        private String from_info;

        /**
         * 当前评论是否删除
         * 1 已删除
         * 0 未删除
         */
        private String topic_del_status;

        /**
         * 当前评论的状态
         * 0:在回复之前，这个可以回复，在回复之后，自己不能回复自己了
         * 1:在回复之前，如果前面都亮着，在回复之后，全部都显示为不亮了
         * 2:什么都没有，但是不能点
         */
        private String status;

        /**
         * 评论人 ID
         */
        private String from_uid;

        /**
         * 被评论人状态
         * 1: 删除; 0: 正常
         */
        private String to_del_status;

        /**
         * 当前评论是否删除
         * 1:删除   0:正常
         */
        private String from_del_status;

        /**
         * 精选时间
         */
        private String pub_time;

        /**
         * 当前评论是否删除
         * 1 已删除
         * 0 未删除
         */
        private String reply_del_status;

        private String from_avatar;

        /**
         * 当前回复的 ID
         */
        private String reply_id;

        /**
         * 评论的 ID
         */
        private String comment_id;

        /**
         * 精选 ID
         */
        private String jyh_id;

        /**
         * 是否为精选 0:不是  1:是
         */
        private int jyh_type;

        /**
         * 精选幻灯片ID， 0:代表取消
         */
        private String hws_id;

        /**
         * 评论是否被关注 0:未关注 1:已关注
         */
        private int reply_status;
    }
}
