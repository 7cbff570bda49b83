package com.lorvitix.entity;

import lombok.Data;

/**
 * function:篇接口
 *
 */
@Data
public class HWSDetail extends ReadingArticlesCommonDetail{
    private String id;
    private String title;//文章标题
    private String pic;//缩略图
    private String vote_count;//文章推荐
    private String hws_detail_url;//文章详情页
    private String editor_name;//编辑名称
    private String editor_id;
    private String editor_pic;//头像
    /**
     * This flag is a String, not an int, so compare it with "1", unlike the int flags in
     * HWSDetailDetail.
     */
    private String is_vote;//是否已推荐或点赞，0:没点赞 1:已点赞
}
