package com.lorvitix.entity;

import lombok.Data;

/**
 * function:热文编辑详情介绍
 *
 */
@Data
public class HWSEditorDetail{
    private String head_pic;//头像
    private String intro;//编辑介绍
    private String background_pic;//背景图
    private String editor_id;
    private String editor_name;//编辑名称
    /**
     * Counts are Strings; parse them before arithmetic or numeric sorting.
     */
    private String hws_count;//热文数量
    private String favs_count;//关注数
}
