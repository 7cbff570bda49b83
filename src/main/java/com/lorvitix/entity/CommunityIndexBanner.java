package com.lorvitix.entity;

import lombok.Data;

/**
 * 描述	      首页 banner
 */
@Data
public class CommunityIndexBanner {
    private String title;//标题
    private String url_title;//内容
    private String url_id;//图片链接 或者 点击入的id
    private String other_url;//跳转链接
    private String type;
    private String sort;//排序
    private String pic;//大图
    private String video_url;//视频
    /**
     * Height and width are held as strings, so parse them before doing any size arithmetic.
     */
    private String height;//大图高度
    private String width;//大图宽度
    private int mall_type;
}
