package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString from every field, so a new field also
 * changes equality.
 */
@Data
public class CommunityTopicDetail {

	private String id;//话题id
	private String title;//话题 title
	private String content;//话题内容
	private String time_str;//话题发布时间
	private String reply_count;//话题回复数
	private String section_name;//话题所属栏目名
	private String sid;//话题所属栏目id
	private List<String> pic;//话题大图，没有为[]
	private List<String> pic_small;//话题小图，没有为[]
	private List<String> pic_original;//话题原图，没有为[]
	private String order_id;//创建者id
	private String is_belong;//是否是自己栏目下的话题 1是 0否
	private String up_vote;//话题点赞数
	private String is_up_voted;//当前登陆人是否已经点赞
	private String overdue;//话题是否过期 1是0否
	private String del_status;//话题是否因违规被屏蔽 1是0否
	private String last_reply_time;//最后回复时间
	private CommunityUserDetail user;//话题创建人信息
	private String is_essence;//是否是精贴 1是 0否
	private String is_hot;//是否是热帖 1是 0否
	private String is_question;//是否是提问帖 1是 0否
	private String is_new;//是否最新贴 1是 0否
	private String section_sex;//话题所属栏目的限制
	private String link_tid;//话题连接话题的tid
	private String link_title;//话题链接话题的title
	private String is_favorites;//用户是否收藏话题 1是 0否
	private String is_apply;//是否申请栏目还未审核
	private String user_has_apply;//当前用户是否申请栏目
	private String section_moderator_mark;//版主标记
	private List<LinkPostDetail> links;//链接
	/**
	 * The only primitive field, so it reads 0 when absent, while the String and List fields read
	 * null.
	 */
	private int view;//是否查看
	private List<HeadPicDetailInfos> near_vote_user;//最近点赞用户
	private String tip_cent;//积分悬赏
	private String followstatus;//话题分享独家红包领取状态
	private List<HeadPicDetailInfos> vote_user;//后台所显示点赞用户民称、时间
	private List<AtUser> at;//@的用户
    private String type;//话题类型
    private String video_id;//视频id
    private String uuid;//视频uuid
    private String video_url;//视频地址
    private String video_cover_pic;//视频封面图
    private String video_view;//视频播放次数
    private String video_time;//视频时长
    private List<CommunitySeminarDetailInfos> subject;//所属活动

    /**
     * Lombok keeps this hand-written canEqual and calls it from equals on the other object, so a
     * subclass that does not override it can equal a plain instance.
     */
    public boolean canEqual(Object o) {
        return o instanceof CommunityTopicDetail;
    }
}
