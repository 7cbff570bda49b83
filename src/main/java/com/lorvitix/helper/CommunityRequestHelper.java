/*
 * Builds requests for community topics, comments, replies, follows, labels, medals and messages,
 * and for brand, goods, invite, advertising, sign-in, order-sync and device endpoints. Every
 * method is static and keeps no state between calls. A typical method starts from the parameter
 * map that ApiHelper.getUserParams() returns, adds its own fields as strings, builds a URL from
 * the UrlConfig singleton and hands the map, the URL and the caller's listener to the
 * LoadServiceHelper singleton. Community endpoints use the API root plus an m/ac query and are
 * sent through the mode-aware call with AESEnum.COMMUNITY. The others use getModuleActionUrl and
 * the plain server-id post.
 */
package com.lorvitix.helper;

import app.util.JsonUtil;

import com.lorvitix.entity.OrdersDetailInfo;
import com.lorvitix.enumerate.AESEnum;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @类名 CommunityRequestHelper
 * @描述 社区（API 根地址 m/ac，COMMUNITY 加密）及品牌、邀请、广告、设备等请求；应答原样交给 OnloadDataListener
 */
public class CommunityRequestHelper {

    /**
     * Sends topic_id to the topic/uncollect action. It is the model for every community call in
     * this class: user params plus its own fields, a root URL with an m/ac query, and
     * loadWithServerIdPostWithMode with the COMMUNITY mode.
     */
    public static void cancelFavorite(String topicId, LoadServiceHelper.OnloadDataListener listener) {
        // The map from getUserParams is the base of the body. A put below with a key that map
        // already holds replaces the value, because HashMap keeps one value per key.
        HashMap<String, String> map = ApiHelper.getUserParams();
        // Prefixing with "" turns the value into a String by Java concatenation. A null topicId is
        // therefore sent as the four-character text "null", not left out. This holds for every
        // field built this way in the class.
        map.put("topic_id", "" + topicId);
        // The m/ac query is appended directly to whatever getApiRootUrl() returns, with no
        // separator added here. client=1 and the current apiVersion come last, so an apiVersion of
        // 3 gives a tail of m=topic&ac=uncollect&client=1&v=3.
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=uncollect&client=1&v=" + UrlConfig.getInstance().apiVersion;
        // AESEnum.COMMUNITY is passed as the mode argument. The module-action endpoints further
        // down use loadWithServerIdPost, which takes no mode argument.
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends the share type to other/share/commit_share. As a module-action endpoint, its URL comes
     * from getModuleActionUrl, not from the API root.
     */
    public static void commitShare(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        // getModuleActionUrl takes module, controller and action as three separate strings, here
        // other, share and commit_share, and builds the address from them.
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "share", "commit_share");
        // There is no AESEnum argument, unlike the community requests, so this send chooses no
        // mode.
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * This is the only request here that starts from an empty map instead of getUserParams(), the
     * only one sent with loadMainHostDataPost, and the only one using AESEnum.INTERFACE. It
     * targets other/index/server_id_build and carries no fields of its own.
     */
    public static void createDevice(LoadServiceHelper.OnloadDataListener listener) {
        LoadServiceHelper.getInstance().loadMainHostDataPost(UrlConfig.getInstance().getModuleActionUrl("other", "index", "server_id_build"), new HashMap<String, String>(), listener, AESEnum.INTERFACE);
    }

    /**
     * Sends comment_id to comment/delete in COMMUNITY mode. The success or failure of the deletion
     * reaches the caller only through the listener.
     */
    public static void deleteComment(String commentId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("comment_id", "" + commentId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=comment&ac=delete&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends reply_id to reply/delete. It mirrors deleteComment except for the field name and the m
     * value.
     */
    public static void deleteReply(String replyId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("reply_id", "" + replyId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=reply&ac=delete&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends invite_code to invite/index/fill_invite_code through the plain server-id post. The
     * code text is passed as given, with no trimming or checking here.
     */
    public static void fillInviteCode(String inviteCode, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("invite_code", "" + inviteCode);
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "fill_invite_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Carries only the user params and targets tag/list. It pairs with getMyLabels (tag/user_tag)
     * and saveLabels (tag/set), which use the same m value with other actions.
     */
    public static void getAllLabels(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=tag&ac=list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Targets honor/list with no extra fields. getMyMedals uses honor/user_honor, and
     * getUserMedals adds a uid and uses honor/other_user_honor.
     */
    public static void getAllMedals(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=honor&ac=list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends page and brand_id to goods/brand/inner_list. The int page is rendered in decimal, so
     * page 2 is sent as "2".
     */
    public static void getBrandInnerList(int page, String brandId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        map.put("brand_id", "" + brandId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "brand", "inner_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * This is the brand list call without a brand_id. It uses the same goods/brand module and
     * controller as getBrandInnerList but the list action.
     */
    public static void getBrandList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "brand", "list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Pages through comment/more for one comment_id. The comment_id and page pair is sent
     * together, so each page request must repeat the same comment_id.
     */
    public static void getCommentReplies(String commentId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("comment_id", "" + commentId);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=comment&ac=more&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Targets hot_search_tag/index with only the user params.
     */
    public static void getCommunityHotSearch(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=hot_search_tag&ac=index&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends type and page to message/list. requestMakeRemindList builds exactly the same body and
     * URL, so the two give the same request for the same arguments.
     */
    public static void getCommunityMessage(String type, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=message&ac=list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Pages through topic/bought_goods with only a page field added.
     */
    public static void getCommunityShareBoughtCommodity(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=bought_goods&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Pages through user/dynamic for the user the params describe, since no uid is added here.
     */
    public static void getDynamicList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=user&ac=dynamic&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Targets exp/user_level_rank with no extra fields. getExperienceList reads the
     * exp/get_exp_record action page by page.
     */
    public static void getExperience(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=exp&ac=user_level_rank&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends page to exp/get_exp_record in COMMUNITY mode.
     */
    public static void getExperienceList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=exp&ac=get_exp_record&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends page to favorite/index/get_hws_fav through the plain server-id post.
     */
    public static void getFavoriteHWSList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "get_hws_fav");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Targets follow/all_follow with no paging field. requestFollowList and requestFollowListOf
     * use follow/follow_list with a page.
     */
    public static void getFollowList(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=all_follow&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Targets prize/gift/list with only the user params.
     */
    public static void getGiftBagList(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "gift", "list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends uid to user/personal_homepage. getMyHomePageInfo uses the same action without a uid,
     * so the two differ only by that field.
     */
    public static void getHisHomePageInfo(String uid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=user&ac=personal_homepage&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends uid and page to user/published_topic. getMyPostList and getMyPostRecord hit the same
     * action without a uid.
     */
    public static void getHisPostRecord(String uid, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=user&ac=published_topic&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends uid and page to user/published_reply. It is the uid-carrying form of getMyReply.
     */
    public static void getHisReply(String uid, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=user&ac=published_reply&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Pages through topic/index, adding only a page field to the user params.
     */
    public static void getIndexList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=index&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends page to follow/fans_list. getUserFans adds a uid to the same action.
     */
    public static void getMyFans(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=fans_list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Pages through topic/collected, the list side of the action that cancelFavorite
     * (topic/uncollect) changes.
     */
    public static void getMyFavorite(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=collected&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * This is the personal_homepage request without a uid field.
     */
    public static void getMyHomePageInfo(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=user&ac=personal_homepage&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Targets tag/user_tag with only the user params.
     */
    public static void getMyLabels(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=tag&ac=user_tag&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Targets honor/user_honor with only the user params.
     */
    public static void getMyMedals(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=honor&ac=user_honor&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends page to user/published_topic. getMyPostRecord builds exactly the same request.
     */
    public static void getMyPostList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=user&ac=published_topic&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Builds the same body and URL as getMyPostList.
     */
    public static void getMyPostRecord(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=user&ac=published_topic&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends page to user/published_reply without a uid.
     */
    public static void getMyReply(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=user&ac=published_reply&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Pages through follow/message_fans_list in COMMUNITY mode.
     */
    public static void getNewFriends(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=message_fans_list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends six fields to topic/detail: topic_id, only_owner, sort, last_reply_id, cursor and
     * page. Each String argument is sent as given, so a caller with no last_reply_id or cursor
     * that passes null sends "null" for it. Page 1 goes out as "1".
     */
    public static void getPostDetail(String topicId, String onlyOwner, String sort, String lastReplyId, String cursor, boolean isDefaultFilter, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("topic_id", "" + topicId);
        map.put("only_owner", "" + onlyOwner);
        map.put("sort", "" + sort);
        map.put("last_reply_id", "" + lastReplyId);
        map.put("cursor", "" + cursor);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=detail&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends section_id to topic/top_list.
     */
    public static void getPostTopList(String sectionId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("section_id", "" + sectionId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=top_list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends the int type and page to hws/index/rank_top. Both are rendered in decimal, so type 0
     * and page 3 are sent as "0" and "3".
     */
    public static void getRankTopList(int type, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("hws", "index", "rank_top");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends section_id to reply/top_list. It is the reply form of getPostTopList.
     */
    public static void getReplyTopList(String sectionId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("section_id", "" + sectionId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=reply&ac=top_list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends uid and page to follow/fans_list.
     */
    public static void getUserFans(String uid, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=fans_list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends uid to honor/other_user_honor.
     */
    public static void getUserMedals(String uid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=honor&ac=other_user_honor&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Pages through comment/list for one topic_id. getCommentReplies then drills into a single
     * comment through comment/more.
     */
    public static void loadComments(String topicId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("topic_id", "" + topicId);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=comment&ac=list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends channel, page, sort_name, sort and cate_id to goods/index/channel_goods through the
     * plain server-id post. None of the five values is checked here.
     */
    public static void loadCommodityList(String channel, int page, String sortName, String sort, String cateId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("channel", "" + channel);
        map.put("page", "" + page);
        map.put("sort_name", "" + sortName);
        map.put("sort", "" + sort);
        map.put("cate_id", "" + cateId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "channel_goods");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Targets advertise/index/pop_ads with only the user params.
     */
    public static void loadIndexAd(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "pop_ads");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends type to advertise/index/inner_ads. loadInnerAd and loadInnerAdvertise build exactly
     * the same request.
     */
    public static void loadInnerAD(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "inner_ads");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same body and URL as loadInnerAD.
     */
    public static void loadInnerAd(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "inner_ads");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same body and URL as loadInnerAD and loadInnerAd.
     */
    public static void loadInnerAdvertise(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "inner_ads");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Pages through invite/index/friend_list.
     */
    public static void loadInviteFriendDetails(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "friend_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Targets invite/index/invite_info with no extra fields.
     */
    public static void loadInviteInfo(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "invite_info");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Targets invite/index/get_invite_status with no extra fields.
     */
    public static void loadInviteStatus(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "get_invite_status");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends type to message/read. requestMessageConsume builds exactly the same request.
     */
    public static void loadMessageConsume(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=message&ac=read&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Targets other/cm_task/all_task with no extra fields.
     */
    public static void loadMissionDetails(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "cm_task", "all_task");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Targets topic/check with only the user params, in COMMUNITY mode.
     */
    public static void loadPostBeftorCheck(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=check&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends type and page to message/remind_list.
     */
    public static void loadRemindMeList(String type, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=message&ac=remind_list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Builds no map or URL of its own. The whole call is handed to ApiHelper.getStamp with the
     * same listener.
     */
    public static void loadTimeStamp(LoadServiceHelper.OnloadDataListener listener) {
        ApiHelper.getStamp(listener);
    }

    /**
     * Targets user_info/index/get_all_user_info with only the user params.
     */
    public static void loadUserInfo(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "get_all_user_info");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends eight text fields to topic/send together with the image list, through
     * uploadFilesWithMode in COMMUNITY mode. The text fields go into the map. The images travel as
     * a separate argument, so they never appear among the map's keys.
     */
    public static void post(String sectionId, String at, String orderId, String goodsPic, String title, String content, String sid, String code, ArrayList<String> images, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("section_id", "" + sectionId);
        map.put("at", "" + at);
        map.put("order_id", "" + orderId);
        map.put("goods_pic", "" + goodsPic);
        map.put("title", "" + title);
        map.put("content", "" + content);
        map.put("sid", "" + sid);
        map.put("code", "" + code);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=send&client=1&v=" + UrlConfig.getInstance().apiVersion;
        // The upload call takes the image path list apart from the map. This method and replyPost
        // are the only ones that send files.
        LoadServiceHelper.getInstance().uploadFilesWithMode(url, map, images, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends topic_id, comment_id, reply_id and content to comment/send. replyComment builds the
     * same four keys for the same URL but takes replyId before commentId. Callers must match each
     * method's own argument order, or the two ids are swapped in the body.
     */
    public static void postReply(String topicId, String commentId, String replyId, String content, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("topic_id", "" + topicId);
        map.put("comment_id", "" + commentId);
        map.put("reply_id", "" + replyId);
        map.put("content", "" + content);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=comment&ac=send&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Same URL and keys as postReply, but with replyId as the second argument and commentId as the
     * third.
     */
    public static void replyComment(String topicId, String replyId, String commentId, String content, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("topic_id", "" + topicId);
        map.put("reply_id", "" + replyId);
        map.put("comment_id", "" + commentId);
        map.put("content", "" + content);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=comment&ac=send&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends order_id, goods_pic, topic_id and content to reply/send, plus the image list through
     * uploadFilesWithMode. Unlike post, it carries no section_id, title or sid/code pair.
     */
    public static void replyPost(String orderId, String goodsPic, String topicId, String content, ArrayList<String> images, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("order_id", "" + orderId);
        map.put("goods_pic", "" + goodsPic);
        map.put("topic_id", "" + topicId);
        map.put("content", "" + content);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=reply&ac=send&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().uploadFilesWithMode(url, map, images, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends type to other/share/share_from. It is the companion of commitShare in the same
     * other/share module and controller.
     */
    public static void reportShareFrom(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "share", "share_from");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Targets follow/recommend_list with only the user params.
     */
    public static void requestAddAttentionList(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=recommend_list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends cate_id, page, sort_name and sort to goods/index/type_goods_list. loadCommodityList
     * uses the same sorting keys but also sends a channel, to channel_goods.
     */
    public static void requestCateList(String cateId, int page, String sortName, String sort, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("cate_id", "" + cateId);
        map.put("page", "" + page);
        map.put("sort_name", "" + sortName);
        map.put("sort", "" + sort);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "type_goods_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends page to follow/follow_list without a uid.
     */
    public static void requestFollowList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=follow_list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends uid and page to follow/follow_list.
     */
    public static void requestFollowListOf(String uid, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("uid", "" + uid);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=follow&ac=follow_list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends sort_name, sort, flag and page to other/collection/index_page through the plain
     * server-id post.
     */
    public static void requestIndexAll(String sortName, String sort, String flag, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("sort_name", "" + sortName);
        map.put("sort", "" + sort);
        map.put("flag", "" + flag);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "collection", "index_page");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same body and URL as getCommunityMessage: type and page to message/list.
     */
    public static void requestMakeRemindList(String type, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=message&ac=list&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Same body and URL as loadMessageConsume.
     */
    public static void requestMessageConsume(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=message&ac=read&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Fills four fixed slots, tag1 to tag4, for tag/set. Every slot is always sent. A slot whose
     * argument is null is sent as "null" rather than left out, so the body always has all four
     * keys.
     */
    public static void saveLabels(String tag1, String tag2, String tag3, String tag4, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("tag1", "" + tag1);
        map.put("tag2", "" + tag2);
        map.put("tag3", "" + tag3);
        map.put("tag4", "" + tag4);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=tag&ac=set&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends keyword, type and page to se/search_user. searchCommunity sends the same three fields
     * to se/search.
     */
    public static void search(String keyword, String type, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("keyword", "" + keyword);
        map.put("type", "" + type);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=se&ac=search_user&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends keyword, type and page to se/search. The only difference from search is the ac value.
     */
    public static void searchCommunity(String keyword, String type, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("keyword", "" + keyword);
        map.put("type", "" + type);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=se&ac=search&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Its URL comes from getHwsSearchUrl(), neither the API root nor a module action, and it is
     * sent with the plain server-id post. The fields are page and keyword, added in that order.
     */
    public static void searchHWS(int page, String keyword, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("page", "" + page);
        map.put("keyword", "" + keyword);
        String url = UrlConfig.getInstance().getHwsSearchUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Targets sign/user_sign/do_sign with only the user params.
     */
    public static void sign(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("sign", "user_sign", "do_sign");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same URL as sign, with an added time_stamp field holding the string the caller passes.
     */
    public static void signIn(String timeStamp, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("time_stamp", "" + timeStamp);
        String url = UrlConfig.getInstance().getModuleActionUrl("sign", "user_sign", "do_sign");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends topic_id and reply_id to topic/vote. votePost uses the same action but sends type and
     * topic_id.
     */
    public static void star(String topicId, String replyId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("topic_id", "" + topicId);
        map.put("reply_id", "" + replyId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=vote&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Serializes the whole OrdersDetailInfo with JsonUtil.toJson and sends it as the single data
     * field to order/index/sync. The method returns nothing and passes no listener, so the caller
     * cannot see the reply through this method.
     */
    public static void syncOrders(OrdersDetailInfo info) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        // The JSON text is stored as given, without the "" prefix the other fields use.
        map.put("data", JsonUtil.toJson(info));
        String url = UrlConfig.getInstance().getModuleActionUrl("order", "index", "sync");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, null);
    }

    /**
     * Sends type and topic_id to topic/vote in COMMUNITY mode. It shares the URL with star, and
     * the two differ only in the fields they add.
     */
    public static void votePost(String type, String topicId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("type", "" + type);
        map.put("topic_id", "" + topicId);
        String url = UrlConfig.getInstance().getApiRootUrl() + "m=topic&ac=vote&client=1&v=" + UrlConfig.getInstance().apiVersion;
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }
}
