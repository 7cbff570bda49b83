/*
 * Mutable holder for one recommended post: its text, editor, favourite flag, statistics, optional
 * video and the ShareRecommendImgInfo items in goods_img. All of these are set and read through
 * accessors with no logic.
 */
package com.lorvitix.entity;

import java.util.List;

public class ShareRecommendInfo {

    /**
     * id is a long and is 0 until set.
     */
    private long id;
    private String comment;
    private String comment_tkl;
    private String content; // 文案
    private EditorInfo editor;
    /**
     * The favourite flag is exposed as is_favorite() and set_favorite(...) rather than through
     * get- or is-prefixed bean names, so callers must use those exact methods.
     */
    private boolean is_favorite;
    /**
     * goods_img keeps the list reference passed to setGoods_img, and getGoods_img returns that
     * same list, so changes made by either side are shared; it is null until set.
     */
    private List<ShareRecommendImgInfo> goods_img;
    private ShareRecommendStatisticInfo statistic;
    private String type_str;
    private String video; // 视频地址
    private String video_cover; // 视频封面图
    private int type;
    /**
     * platform_type and share_rebate here are stored independently of the same-named fields on
     * each goods_img item, and nothing keeps them equal.
     */
    private int platform_type; // 平台类型

    private String share_rebate;

    public String getComment() {
        return comment;
    }

    public String getComment_tkl() {
        return comment_tkl;
    }

    public String getContent() {
        return content;
    }

    public EditorInfo getEditor() {
        return editor;
    }

    public List<ShareRecommendImgInfo> getGoods_img() {
        return goods_img;
    }

    public long getId() {
        return id;
    }

    public int getPlatform_type() {
        return platform_type;
    }

    public String getShare_rebate() {
        return share_rebate;
    }

    public ShareRecommendStatisticInfo getStatistic() {
        return statistic;
    }

    public int getType() {
        return type;
    }

    public String getType_str() {
        return type_str;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setComment_tkl(String comment_tkl) {
        this.comment_tkl = comment_tkl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEditor(EditorInfo editor) {
        this.editor = editor;
    }

    public void setGoods_img(List<ShareRecommendImgInfo> goods_img) {
        this.goods_img = goods_img;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlatform_type(int platform_type) {
        this.platform_type = platform_type;
    }

    public void setShare_rebate(String share_rebate) {
        this.share_rebate = share_rebate;
    }

    public void setStatistic(ShareRecommendStatisticInfo statistic) {
        this.statistic = statistic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public void set_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }
}
