/*
 * Builds the parameter map for each server endpoint and hands it, with the caller's listener or
 * callback, to a LoadServiceHelper loader. Most methods start from getUserParams, add their own
 * keys, resolve a URL through UrlConfig and make one loader call. The loader chosen decides how
 * the request goes out. loadWithServerIdPost sends plain posts, and loadWithServerIdPostWithMode
 * adds an AESEnum tag. loadWithServerIdGet carries everything in the URL, uploadFilesWithMode
 * sends file paths, and loadLmDataPostI1 and loadLmDataGet serve a few calls. The class keeps no
 * state apart from its log tag, and every map is created inside the call that sends it, so methods
 * can be called in any order. The two payment-order methods are the exception: they pass an
 * OrdersDetailInfo to ReqHelper instead of using a listener.
 */
package com.lorvitix.helper;

import android.content.Context;
import android.text.TextUtils;

import com.lorvitix.entity.BCTradeResult;
import com.lorvitix.entity.OrdersDetailInfo;
import com.lorvitix.entity.WeChatOpen;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.enumerate.ShareTypeEnum;

import app.config2.AppConfig;
import app.util.CommodityUtil;
import app.util.AppInfo;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RequestParamsBuilder;
import app.util.NetworkUtil;
import app.util.UserUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApiHelper {

    /**
     * Log tag passed to every LogUtils.d call in this class. Its text is not the class name, so
     * log filters must match APIHelper.
     */
    public static final String TAG = "APIHelper";

    /**
     * Posts task_type, turned from int into text, together with u and token to the
     * other/task/task_deal action. commitNewbieTask sends the same key to newbie_commit instead.
     */
    public static void doTaskDeal(int taskType, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("task_type", "" + taskType);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "task_deal");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends an empty map, so neither u nor token is included, through the COMMUNITY mode.
     * getCommunityHome, by contrast, builds its map from getUserParams.
     */
    public static void getCommunityIndex(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCommunityIndexUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, new HashMap<String, String>(), listener, AESEnum.COMMUNITY);
    }

    /**
     * Pages the comments of one hws entry. Because hws_id is built with "" + hwsId, a null id is
     * sent as the four-letter text null. Key r is fixed at 1 on every page, as it is in
     * getJyhCommentList.
     */
    public static void getHwsCommentList(String hwsId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("hws_id", "" + hwsId);
        map.put("page", "" + page);
        map.put("r", "1");
        String url = UrlConfig.getInstance().getHwsCommentListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Uses the same URL and COMMUNITY mode as getTopicListPage, which builds an identical map.
     * getUserTopicList reuses this URL and adds a uid key.
     */
    public static void getTopicList(int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getTopicListUrl();
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * channelId is an int, so channel_id is always a plain decimal string, for example 12 becomes
     * "12". getChannelExt and getChannelByKey send the same key plus one extra field to their own
     * URLs.
     */
    public static void getChannelInfo(int channelId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("channel_id", "" + channelId);
        String url = UrlConfig.getInstance().getChannelInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page is converted with String.valueOf, which gives the same text as the "" + page form used
     * elsewhere. getSuningGoodsList forwards to this method with its arguments unchanged.
     */
    public static void getSuningGoods(String catId, String brandId, String sort, int page,
                                      LoadServiceHelper.OnloadDataListener listener) {
        // No session fields; cat_id, brand_id and sort are sent only when non-empty.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(catId)) {
            map.put("cat_id", catId);
        }
        if (!TextUtils.isEmpty(brandId)) {
            map.put("brand_id", brandId);
        }
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        map.put("page", String.valueOf(page));
        String url = UrlConfig.getInstance().getModuleActionUrl("suning", "goods", "index");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * site is a String here and goes through "" + site, so null becomes the text null.
     * getSiteCouponGoods posts to the same getSiteGoodsUrl with is_coupon=1 added.
     */
    public static void getSiteGoods(int page, String site, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("site", "" + site);
        String url = UrlConfig.getInstance().getSiteGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * target_uid is put as given rather than through "" +, so a null targetUid stays a null value
     * in the HashMap instead of becoming the text null. blockUser, unblockUser, followUser and
     * unfollowUser treat the key the same way.
     */
    public static void getUserHomeInfo(String targetUid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("target_uid", targetUid);
        String url = UrlConfig.getInstance().getUserHomeInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * The id is used twice: getHwsDetailUrl(id) receives it to build the URL, and the map also
     * carries it as id, so both uses see the same value. getHwsInfo sends the same key without
     * passing the id into its URL builder.
     */
    public static void getHwsDetail(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getHwsDetailUrl(id);
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends u, token and page. getUserCollectedTopics posts to this same URL with uid instead of
     * the session keys.
     */
    public static void getCollectedTopics(int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCollectedTopicsUrl();
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * topic_id is put without "" +, so a null topicId stays null in the map. Like the other topic
     * actions here (collectTopic, likeTopic, operateTopic), it goes through COMMUNITY mode.
     */
    public static void deleteTopic(String topicId, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getTopicDeleteUrl();
        HashMap<String, String> map = getUserParams();
        map.put("topic_id", topicId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * 获取苏宁推广商品资料
     */
    public static void GetSuningPro(String goodsId,
                                    String actionId, LoadServiceHelper.OnloadDataListener listener) {
        // The actionId parameter is sent under seller_id; no key carries the word action. Both ids
        // pass through "" +, so a missing id is sent as the text null.
        HashMap<String, String> map = getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("seller_id", "" + actionId);
        String url = UrlConfig.getInstance().getSuningProUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Builds the promotion request for one item. The site code comes from goodsUrl, not from a
     * parameter, and seller_id is added only when present.
     */
    public static void getGoodsPromotion(String goodsUrl, String goodsId, String sellerId,
                                         LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        // The first matching predicate wins, tested in the order isTaobao 1, isJd 2, isPdd 3,
        // isVip 4, isSuning 5. A URL accepted only by isPdd yields site=3. A URL that none accept
        // adds no site key at all. getGoodsInfo and getGoodsCoupon repeat this chain, so a new
        // code must be added to all three.
        if (CommodityUtil.isTaobao(goodsUrl)) {
            map.put("site", "1");
        } else if (CommodityUtil.isJd(goodsUrl)) {
            map.put("site", "2");
        } else if (CommodityUtil.isPdd(goodsUrl)) {
            map.put("site", "3");
        } else if (CommodityUtil.isVip(goodsUrl)) {
            map.put("site", "4");
        } else if (CommodityUtil.isSuning(goodsUrl)) {
            map.put("site", "5");
        }
        // An empty or null sellerId leaves seller_id out of the map entirely rather than sending
        // an empty string.
        if (!TextUtils.isEmpty(sellerId)) {
            map.put("seller_id", "" + sellerId);
        }
        // goods_id is always sent; a null goodsId becomes the text null.
        map.put("goods_id", "" + goodsId);
        String url = UrlConfig.getInstance().getGoodsPromotionUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page goes in through String.valueOf. The request uses COMMUNITY mode, like the other follow,
     * fan and friend lists.
     */
    public static void getFollowingList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        String url = UrlConfig.getInstance().getFollowingListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Posts comment_id with the session keys through plain loadWithServerIdPost. likeJyhComment
     * uses the same key with INTERFACE mode.
     */
    public static void likeHwsComment(String commentId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", "" + commentId);
        String url = UrlConfig.getInstance().getHwsCommentLikeUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    //存储订单详情 需要支付的 order_id
    public static void getNeedPaySuccessOrders(OrdersDetailInfo ordersDetailInfo) {
        // Despite the get prefix, this sends a request and returns nothing. A null argument does
        // nothing. order_id is taken as already joined from getDetail_order_ids, and u comes from
        // the info object rather than from UserUtil.
        LogUtils.d(TAG, "getNeedPaySuccessOrders");
        if (ordersDetailInfo != null) {
            LogUtils.d(TAG, "uid:" + ordersDetailInfo.getUid() + ",detail_order_ids:" + ordersDetailInfo.getDetail_order_ids());

            // A fresh map without token: only order_id and u are posted, both read back from the
            // OrdersDetailInfo that submitPaySuccessOrders builds with the same two fields.
            HashMap<String, String> param = new HashMap<>();
            param.put("order_id", ordersDetailInfo.getDetail_order_ids());//需要支付的订单
            param.put("u", ordersDetailInfo.getUid());
            // This routes to loadNeedPaySuccessData, while submitPaySuccessOrders uses
            // loadPaySuccessData. The maps are built the same way, and the info object travels
            // with the map.
            ReqHelper.getInstance().loadNeedPaySuccessData(param, ordersDetailInfo);
        }
    }

    /**
     * Unlike the listener-based methods, this one uses loadWithServerIdPostForResult. It passes
     * the WeChatOpen class token alongside a RequestCallback2 typed on WeChatOpen.
     * getWeChatOpenInfo only forwards here.
     */
    public static void getWeChatOpen(RequestCallback2<WeChatOpen> callback) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getWeChatOpenUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostForResult(url, map, callback, WeChatOpen.class);
    }

    /**
     * Starts from an empty map, so u and token are not sent. id carries spareId only when from
     * differs from ShareTypeEnum.OTHER.getCode(). goods_id and seller_id are always present, as
     * the text null when absent.
     */
    public static void SuningShareEarn(int from, String spareId, String goodsId,
                                       String sellerId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "" + from);
        // With from equal to the OTHER code, the map ends up with only from, goods_id and
        // seller_id.
        if (from != ShareTypeEnum.OTHER.getCode()) {
            map.put("id", "" + spareId);
        }
        map.put("goods_id", "" + goodsId);
        map.put("seller_id", "" + sellerId);

        String url = UrlConfig.getInstance().getSuningShareEarnUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Posts site with the session keys. site uses "" +, so null becomes the text null; getSiteTabs
     * builds the same map for a different URL.
     */
    public static void getSiteCategories(String site, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("site", "" + site);
        String url = UrlConfig.getInstance().getSiteCategoriesUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * COMMUNITY-mode post of target_uid. unblockUser sends the identical map to getUnblockUserUrl.
     */
    public static void blockUser(String targetUid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("target_uid", targetUid);
        String url = UrlConfig.getInstance().getBlockUserUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Same shape as likeHwsComment but keyed reply_id, sent through plain loadWithServerIdPost.
     */
    public static void likeHwsReply(String replyId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("reply_id", "" + replyId);
        String url = UrlConfig.getInstance().getHwsReplyLikeUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same map as getTopicList (page plus session keys), posted to getHotTopicListUrl in COMMUNITY
     * mode.
     */
    public static void getHotTopicList(int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getHotTopicListUrl();
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Sends the whole list of paths through uploadFilesWithMode in INTERFACE mode, with only u and
     * token as form fields. submitInterfacePicture uses the same URL and mode for a single path.
     */
    public static void uploadImages(String type, List<String> paths, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUploadImagesUrl();
        LoadServiceHelper.getInstance().uploadFilesWithMode(url, getUserParams(), paths, listener, AESEnum.INTERFACE);
    }

    public static void GetSuningJump(String jumpUrl,
                                     LoadServiceHelper.OnloadDataListener listener) {

        // No session keys are sent; jump_url is the only field, and a null jumpUrl goes as the
        // text null. GetVipJumpUrl sends the same key with u and token added.
        HashMap<String, String> map = new HashMap<>();
        map.put("jump_url", "" + jumpUrl);

        String url = UrlConfig.getInstance().getSuningJumpUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * from is an int code. spare_id and seller_id are optional and dropped when empty.
     * getGoodsShareLink builds the identical map for getGoodsShareLinkUrl.
     */
    public static void getGoodsShareInfo(int from, String site, String goodsId, String spareId, String sellerId,
                                         LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("from", "" + from);
        map.put("site", "" + site);
        map.put("goods_id", "" + goodsId);
        if (!TextUtils.isEmpty(spareId)) {
            map.put("spare_id", "" + spareId);
        }
        if (!TextUtils.isEmpty(sellerId)) {
            map.put("seller_id", "" + sellerId);
        }
        String url = UrlConfig.getInstance().getGoodsShareInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same map as blockUser, so a null targetUid stays null; it goes to getUnblockUserUrl in
     * COMMUNITY mode.
     */
    public static void unblockUser(String targetUid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("target_uid", targetUid);
        String url = UrlConfig.getInstance().getUnblockUserUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Both hws_id and content pass through "" +, so a null comment body is posted as the text null
     * rather than being left out.
     */
    public static void addHwsComment(String hwsId, String content, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("hws_id", "" + hwsId);
        map.put("content", "" + content);
        String url = UrlConfig.getInstance().getHwsAddCommentUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same keys as getShareRecommendList (page, sid, cid and the session keys), posted to
     * getShareRecommendFeedUrl. page goes through String.valueOf and the two ints through "" +.
     */
    public static void shareRecommendFeed(int page, int cid,
                                          int sid,
                                          LoadServiceHelper.OnloadDataListener listener) {

        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        map.put("sid", "" + sid);
        map.put("cid", "" + cid);

        String url = UrlConfig.getInstance().getShareRecommendFeedUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * The item id is sent under num_iid, the key also used by getGoodsDetail and addGoodsToList.
     */
    public static void getTaobaoGoodsDetail(String numIid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("num_iid", "" + numIid);
        String url = UrlConfig.getInstance().getTaobaoGoodsDetailUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Posts goods_id with u and token to getSuningBjGoodsUrl.
     */
    public static void getSuningBjGoods(String goodsId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods_id", "" + goodsId);
        String url = UrlConfig.getInstance().getSuningBjGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * No session keys. goods_json is put as given, so a null string stays null in the map, while
     * from is always text.
     */
    public static void getGoodsShareList(int from, String goodsJson, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "" + from);
        map.put("goods_json", goodsJson);
        String url = UrlConfig.getInstance().getGoodsShareListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Builds the URL inline from getFansListUrl and sends page with the session keys in COMMUNITY
     * mode.
     */
    public static void getFansList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getFansListUrl(), map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Same as getFansList but sent to getBlacklistUrl.
     */
    public static void getBlacklist(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getBlacklistUrl(), map, listener, AESEnum.COMMUNITY);
    }

    /**
     * id, pid and content all pass through "" +. addJyhReply uses the same three keys without "" +
     * and sends them in INTERFACE mode.
     */
    public static void addHwsReply(String id, String pid, String content, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        map.put("pid", "" + pid);
        map.put("content", "" + content);
        String url = UrlConfig.getInstance().getHwsAddReplyUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends only the session keys, built inline, to other/task/task_show.
     */
    public static void getTaskShow(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "task_show");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    /**
     * The key is spelled subdivisionId in camel case, unlike the snake_case keys elsewhere, so the
     * server must expect that exact spelling.
     */
    public static void getSubdivisionGoods(String subdivisionId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("subdivisionId", "" + subdivisionId);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getSubdivisionGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * goods_id and from are always sent. spare_id and source are added only when non-empty.
     */
    public static void getJdGoodsDetail(int from, String goodsId, String spareId, String source,
                                        LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("from", "" + from);
        map.put("goods_id", "" + goodsId);
        if (!TextUtils.isEmpty(spareId)) {
            map.put("spare_id", "" + spareId);
        }
        if (!TextUtils.isEmpty(source)) {
            map.put("source", "" + source);
        }
        String url = UrlConfig.getInstance().getJdGoodsDetailUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same map as getSiteCategories, sent to getSiteTabsUrl.
     */
    public static void getSiteTabs(String site, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("site", "" + site);
        String url = UrlConfig.getInstance().getSiteTabsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page plus session keys, posted in COMMUNITY mode to getFriendListUrl.
     */
    public static void getFriendList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getFriendListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Keyed id, unlike the comment and reply likes, which use comment_id and reply_id.
     */
    public static void likeHws(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getHwsLikeUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * No extra keys; only u and token reach prize/gift/receive_novice_gift.
     */
    public static void receiveNoviceGift(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "gift", "receive_novice_gift");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    /**
     * qq, prize_id, mobile and verify_code are put as given with no emptiness check, so a null
     * argument stays a null value in the map.
     */
    public static void exchangePrize(String qq, String prizeId, String mobile, String verifyCode,
                                     LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("qq", qq);
        map.put("prize_id", prizeId);
        map.put("mobile", mobile);
        map.put("verify_code", verifyCode);
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "index", "exchange");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * sparId is sent under spare_id only when non-empty. goods_id and page are always present.
     */
    public static void GetVipJdPricelist(String goodsId, String sparId, int page,
                                         LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods_id", "" + goodsId);
        if (!TextUtils.isEmpty(sparId)) {
            map.put("spare_id", "" + sparId);
        }
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getJdPriceUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Map identical to getGoodsShareInfo; only the UrlConfig URL differs.
     */
    public static void getGoodsShareLink(int from, String site, String goodsId, String spareId, String sellerId,
                                         LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("from", "" + from);
        map.put("site", "" + site);
        map.put("goods_id", "" + goodsId);
        if (!TextUtils.isEmpty(spareId)) {
            map.put("spare_id", "" + spareId);
        }
        if (!TextUtils.isEmpty(sellerId)) {
            map.put("seller_id", "" + sellerId);
        }
        String url = UrlConfig.getInstance().getGoodsShareLinkUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page through String.valueOf, COMMUNITY mode.
     */
    public static void getVisitorList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        String url = UrlConfig.getInstance().getVisitorListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * editor_id and page go through "" + before the post to getEditorHwsListUrl.
     */
    public static void getEditorHwsList(String editorId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("editor_id", "" + editorId);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getEditorHwsListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * open is an int turned into text. This uses INTERFACE mode, while setRecommendOpen and
     * setOpenStatus post the same key through plain loadWithServerIdPost.
     */
    public static void setPushOpen(int open, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("open", "" + open);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getPushOpenUrl(), map, listener, AESEnum.INTERFACE);
    }

    /**
     * No session keys. Each filter is sent only when non-empty, and the elite id key is spelled
     * eliteId. picsize comes from UrlConfig.getPicSize(). getJdEliteGoods forwards here.
     */
    public static void getJdJfGoods(String eliteId, String sortName, String sort, int page,
                                    LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(eliteId)) {
            map.put("eliteId", eliteId);
        }
        if (!TextUtils.isEmpty(sortName)) {
            map.put("sort_name", sortName);
        }
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        map.put("page", String.valueOf(page));
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "jd", "jf");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Calling equals on AppConfig.SPECIAL_SITE_TYPE means a null siteType does not throw and
     * selects getSuningGoodsDetailUrl. Only an exact match picks the special URL.
     */
    public static void getSuningGoodsDetail(String goodsId, String siteType, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods_id", "" + goodsId);
        String url = AppConfig.SPECIAL_SITE_TYPE.equals(siteType) ? UrlConfig.getInstance().getSuningSpecialGoodsDetailUrl()
                : UrlConfig.getInstance().getSuningGoodsDetailUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, in COMMUNITY mode.
     */
    public static void getCommunityUserInfo(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCommunityUserInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, getUserParams(), listener, AESEnum.COMMUNITY);
    }

    /**
     * mode is put as given and page as text. getTopicModeTabs sends the same mode key on its own.
     */
    public static void getTopicListByMode(String mode, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("mode", mode);
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getTopicListByModeUrl(), map, listener, AESEnum.COMMUNITY);
    }

    /**
     * page and category_id both go through "" +, so a null categoryId is sent as the text null.
     */
    public static void getCategoryHwsList(String categoryId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("category_id", "" + categoryId);
        String url = UrlConfig.getInstance().getCategoryHwsListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to getPushSettingUrl in INTERFACE mode.
     */
    public static void getPushSetting(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getPushSettingUrl(), map, listener, AESEnum.INTERFACE);
    }

    /**
     * goods_id is always sent. coupon_url, site and gift_id are each added only when their
     * argument is non-empty.
     */
    public static void GetJxPro(String goodsId, String couponUrl, String spareId, String giftId,
                                LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods_id", "" + goodsId);
        if (!TextUtils.isEmpty(couponUrl)) {
            map.put("coupon_url", "" + couponUrl);
        }
        if (!TextUtils.isEmpty(spareId)) {
            // spareId is stored under site, not under spare_id as in GetVipJdPricelist, so the two
            // requests use different keys for the same argument.
            map.put("site", "" + spareId);
        }
        if (!TextUtils.isEmpty(giftId)) {
            map.put("gift_id", "" + giftId);
        }

        String url = UrlConfig.getInstance().getJdProUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * All four fields are always present, with nulls sent as the text null, since each passes
     * through "" +.
     */
    public static void getShopGoods(String sellerId, String shopName, String goodsId, int page,
                                    LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("seller_id", "" + sellerId);
        map.put("shop_name", "" + shopName);
        map.put("goods_id", "" + goodsId);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getShopGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * time_stamp is put as given, task_id as text. completeTask is an alias for this method.
     */
    public static void GetMissionCompleted(String timeStamp, int taskId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("task_id", "" + taskId);
        map.put("time_stamp", timeStamp);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "cm_task", "do_completed");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * mode with session keys, COMMUNITY mode, sent to getTopicModeTabsUrl.
     */
    public static void getTopicModeTabs(String mode, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("mode", mode);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getTopicModeTabsUrl(), map, listener, AESEnum.COMMUNITY);
    }

    /**
     * comment_id and page with session keys, sent to getHwsReplyListUrl.
     */
    public static void getHwsReplyList(String commentId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", "" + commentId);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getHwsReplyListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void receiveRedPacket(String timeStamp, LoadServiceHelper.OnloadDataListener listener) {
        // Builds on NetworkUtil.addCommonParams instead of getUserParams, so u and token are
        // present only if that helper adds them.
        HashMap<String, String> map = NetworkUtil.addCommonParams(new HashMap<String, String>());
        // time_stamp is put after the common parameters, so it replaces any time_stamp that
        // addCommonParams may already have added.
        map.put("time_stamp", timeStamp);
        String url = UrlConfig.getInstance().getReceiveRedPacketUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Like SuningShareEarn but without seller_id. There are no session keys, and id is sent only
     * when from is not the OTHER code.
     */
    public static void GetJxShareEarn(int from, String spareId, String goodsId,
                                      LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "" + from);
        if (from != ShareTypeEnum.OTHER.getCode()) {
            map.put("id", "" + spareId);
        }
        map.put("goods_id", "" + goodsId);

        String url = UrlConfig.getInstance().getJdShareEarnUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * seller_id with session keys, sent to getShopInfoUrl.
     */
    public static void getShopInfo(String sellerId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("seller_id", "" + sellerId);
        String url = UrlConfig.getInstance().getShopInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    @Deprecated
    public static void countVisit(String goodsNum, String type, LoadServiceHelper.OnloadDataListener listener) {
        // Sends u from UserUtil but no token. type is optional.
        HashMap<String, String> map = new HashMap<>();
        // goods_num is put as given, so null stays null. type is skipped when empty. The URL is
        // logged just before sending.
        map.put("goods_num", goodsNum);
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        map.put("u", UserUtil.getUid());
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "views");
        LogUtils.d(TAG, "countVisit:" + url);
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Builds the URL inline and sends the same map as getTopicList.
     */
    public static void getTopicListPage(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getTopicListUrl(), map, listener, AESEnum.COMMUNITY);
    }

    /**
     * id with session keys, sent to getHwsShareInfoUrl.
     */
    public static void getHwsShareInfo(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getHwsShareInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * login_token is always sent, even as the text null. operator and invite_code appear only when
     * non-empty. bindLoginToken sends operator unconditionally.
     */
    public static void oneKeyLogin(String loginToken, String operator, String inviteCode,
                                   LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("login_token", "" + loginToken);
        if (!TextUtils.isEmpty(operator)) {
            map.put("operator", "" + operator);
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("invite_code", "" + inviteCode);
        }
        String url = UrlConfig.getInstance().getOneKeyLoginUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * material_id is always sent; site only when non-empty.
     */
    public static void getMaterialInfo(String materialId, String site, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("material_id", "" + materialId);
        if (!TextUtils.isEmpty(site)) {
            map.put("site", "" + site);
        }
        String url = UrlConfig.getInstance().getMaterialInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * No session keys; only picsize and id reach getCopyContentUrl.
     */
    public static void GetCopywriting(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        map.put("id", "" + id);

        String url = UrlConfig.getInstance().getCopyContentUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * GET request whose query is built by string joining, not a map. With channelNum "7", page 2
     * and rowList 20 the URL gains &channel_num=7&page=2&row_list=20, then picsize and
     * app_version. Values are joined exactly as given; URLEncoder is applied only in
     * getTaobaoSuggest.
     */
    public static void getCouponRank(String channelNum, int page, int rowList, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("coupon_channel", "index", "coupon_rank") + "&channel_num=" + channelNum
                + "&page=" + page + "&row_list=" + rowList + "&picsize=" + UrlConfig.getInstance().getPicSize()
                + "&app_version=" + AppInfo.getVersionName();
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * uid is put as given. getMyReplyList posts to the same URL without uid.
     */
    public static void getUserReplyList(String uid, int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUserReplyListUrl();
        HashMap<String, String> map = getUserParams();
        map.put("uid", uid);
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * A null result is ignored. Otherwise the ids from getPaySuccessOrders go to the list
     * overload, which joins them and checks the login. The context argument is not read.
     */
    public static void submitPaySuccessOrders(Context context, BCTradeResult bcTradeResult) {
        if (bcTradeResult == null)
            return;

        submitPaySuccessOrders(bcTradeResult.getPaySuccessOrders());
    }

    /**
     * No session keys. cat_id is optional, while page and picsize are always sent.
     */
    public static void GetJxGoods(String catId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(catId)) {
            map.put("cat_id", catId);
        }
        map.put("page", String.valueOf(page));
        map.put("picsize", UrlConfig.getInstance().getPicSize());

        String url = UrlConfig.getInstance().getJdJxGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * picsize and page are always sent, tag_id only when non-empty. GetTipSearch uses the same URL
     * and adds keyword.
     */
    public static void GetTipList(int page, String tagId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        map.put("page", "" + page);
        if (!TextUtils.isEmpty(tagId)) {
            map.put("tag_id", "" + tagId);
        }

        String url = UrlConfig.getInstance().getTipListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Empty map, no session keys, posted to other/index/server_id_build.
     */
    public static void GetMainParams(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "index", "server_id_build");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * reply_id is put as given, page as text, in COMMUNITY mode.
     */
    public static void getReplyCommentList(String replyId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("reply_id", replyId);
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getReplyCommentListUrl(), map, listener, AESEnum.COMMUNITY);
    }

    /**
     * uid is put as given. getMyLikedTopics uses the same URL and omits uid.
     */
    public static void getUserLikedTopics(String uid, int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUserLikedTopicsUrl();
        HashMap<String, String> map = getUserParams();
        map.put("uid", uid);
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Joins the ids with semicolons into one order_id string and posts it only when UserUtil has a
     * non-empty uid. A null list returns before anything is logged or sent.
     */
    public static void submitPaySuccessOrders(List<String> paySuccessIds) {
        if (paySuccessIds == null)
            return;

        // Starts empty, so the first id is stored directly instead of being prefixed with a
        // separator.
        String order_id = "";
        for (int i = 0; i < paySuccessIds.size(); i++) {
            // The null and length checks decide whether to prefix a semicolon. ["a","b","c"] gives
            // "a;b;c". An empty first id leaves the string empty, so ["", "b"] gives "b". A null
            // first id stores null, and the next id restarts the string. A later null is joined as
            // text, so ["a", null] gives "a;null". An empty list gives "".
            if (order_id != null && order_id.length() > 0) {
                order_id += ";" + paySuccessIds.get(i);
            } else {
                order_id = paySuccessIds.get(i);
            }
        }
        LogUtils.d(TAG, "order_id:" + order_id);
        // A blank uid skips the request, but the join and the log above still run. An empty
        // order_id is still posted when the user is logged in.
        if (!TextUtils.isEmpty(UserUtil.getUid())) {
            HashMap<String, String> param = new HashMap<>();
            param.put("order_id", order_id);
            param.put("u", UserUtil.getUid());
            // The OrdersDetailInfo holds the same two values as the map and travels with it to
            // ReqHelper. getNeedPaySuccessOrders reads those two fields back when it builds its
            // request.
            OrdersDetailInfo ordersDetailInfo = new OrdersDetailInfo();
            ordersDetailInfo.setUid(UserUtil.getUid());
            ordersDetailInfo.setDetail_order_ids(order_id);
            ReqHelper.getInstance().loadPaySuccessData(param, ordersDetailInfo);
        }
    }

    /**
     * Session keys only, sent to getJdJxCatUrl.
     */
    public static void GetJxCat(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getJdJxCatUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same URL and base fields as GetTipList. keyword is always added through "" +, so a null
     * keyword is sent as the text null, while tag_id stays optional.
     */
    public static void GetTipSearch(String keyword, int page, String tagId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        map.put("page", "" + page);
        if (!TextUtils.isEmpty(tagId)) {
            map.put("tag_id", "" + tagId);
        }
        map.put("keyword", "" + keyword);

        String url = UrlConfig.getInstance().getTipListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to getUserCenterInfoUrl.
     */
    public static void getUserCenterInfo(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getUserCenterInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, COMMUNITY mode.
     */
    public static void getCommunitySections(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCommunitySectionsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, getUserParams(), listener, AESEnum.COMMUNITY);
    }

    /**
     * uid is put as given. getMyHomePage uses the same URL with no uid.
     */
    public static void getUserHomePage(String uid, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUserHomePageUrl();
        HashMap<String, String> map = getUserParams();
        map.put("uid", uid);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Session keys only, sent to getTaskListUrl.
     */
    public static void getTaskList(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getTaskListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * id as text and type as an int turned into text, both sent to getGoodsByIdAndTypeUrl.
     */
    public static void GetTbGoods(String id, int type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getGoodsByIdAndTypeUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * 移动商品
     * @param site
     * @param goodsId
     * @param listener
     */
    public static void MoveToTop(String site, String goodsId, LoadServiceHelper.OnloadDataListener listener){
        // goodsId is sent under num_iid and site under site, both through "" +.
        HashMap<String, String> map = getUserParams();
        map.put("site", "" + site);
        map.put("num_iid", "" + goodsId);
        String url = UrlConfig.getInstance().getMoveToTopUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * The key is good_id, not goods_id. type is added only when non-empty.
     */
    public static void getFavoriteStatus(String goodId, String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("good_id", goodId);
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        String url = UrlConfig.getInstance().getFavoriteStatusUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, COMMUNITY mode.
     */
    public static void getCommunityNotice(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCommunityNoticeUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, getUserParams(), listener, AESEnum.COMMUNITY);
    }

    /**
     * Reuses getTopicListUrl and adds uid to the page and session keys.
     */
    public static void getUserTopicList(String uid, int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getTopicListUrl();
        HashMap<String, String> map = getUserParams();
        map.put("uid", uid);
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * id is an int here, so it is always plain digits.
     */
    public static void getActivityDetail(int id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getActivityDetailUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to getGoodsCategoriesUrl.
     */
    public static void getGoodsCategories(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getGoodsCategoriesUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * No session keys. type_num is optional here, while getTypeNumGoods always sends it along with
     * u and token.
     */
    public static void getSaleGoods(String typeNum, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(typeNum)) {
            map.put("type_num", typeNum);
        }
        map.put("page", String.valueOf(page));
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        String url = UrlConfig.getInstance().getSaleGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * sort goes through "" + (null becomes the text null), but section_id is put as given.
     */
    public static void getSectionTopics(String sectionId, int page, String sort, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("sort", "" + sort);
        map.put("page", "" + page);
        map.put("section_id", sectionId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getSectionTopicsUrl(), map, listener, AESEnum.COMMUNITY);
    }

    /**
     * No session keys: only uid and page reach getCollectedTopicsUrl. getCollectedTopics sends u
     * and token to the same URL instead.
     */
    public static void getUserCollectedTopics(String uid, int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCollectedTopicsUrl();
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * type and id are passed to the URL builder, and the request is a GET with no body map.
     */
    public static void getShareContent(int type, String id, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getShareContentUrl(type, id);
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * The link goes under key url and siteType under site_type, both through "" +.
     */
    public static void parseSiteUrl(String siteType, String link, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("site_type", "" + siteType);
        map.put("url", "" + link);
        String url = UrlConfig.getInstance().getParseSiteUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to getSuningPromotionUrl.
     */
    public static void GetSuningPromotion(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getSuningPromotionUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * The site code comes from goodsUrl through the same predicate chain as getGoodsPromotion:
     * first match wins, and no match means no site key. goodsId is used both in
     * getGoodsInfoUrl(goodsId) and as goods_id. from_favorite is always sent; getGoodsInfoDefault
     * passes 0.
     */
    public static void getGoodsInfo(String goodsUrl, String goodsId, String sellerId, int fromFavorite,
                                    LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        if (CommodityUtil.isTaobao(goodsUrl)) {
            map.put("site", "1");
        } else if (CommodityUtil.isJd(goodsUrl)) {
            map.put("site", "2");
        } else if (CommodityUtil.isPdd(goodsUrl)) {
            map.put("site", "3");
        } else if (CommodityUtil.isVip(goodsUrl)) {
            map.put("site", "4");
        } else if (CommodityUtil.isSuning(goodsUrl)) {
            map.put("site", "5");
        }
        map.put("goods_id", "" + goodsId);
        if (!TextUtils.isEmpty(sellerId)) {
            map.put("seller_id", "" + sellerId);
        }
        map.put("from_favorite", "" + fromFavorite);
        String url = UrlConfig.getInstance().getGoodsInfoUrl(goodsId);
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Posts a new topic, with any images, as a file upload in COMMUNITY mode. The map starts from
     * the session keys, and optional fields are added only when non-empty.
     */
    public static void publishTopic(String subject, String at, String orderId, String goodsPic, String title,
                                    String content, String sid, String code, List<String> images,
                                    LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        // order_id and title never appear together: a non-empty orderId is sent and title is
        // dropped, otherwise title is sent even when null.
        if (!TextUtils.isEmpty(orderId)) {
            map.put("order_id", orderId);
        } else {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(goodsPic)) {
            map.put("goods_pic", goodsPic);
        }
        if (!TextUtils.isEmpty(at)) {
            map.put("at", at);
        }
        map.put("content", content);
        map.put("sid", sid);
        // is_img follows the size of the list, not whether the files exist: ["a.jpg"] gives 1,
        // while null or an empty list gives 0.
        if (images != null && images.size() >= 1) {
            map.put("is_img", "1");
        } else {
            map.put("is_img", "0");
        }
        LogUtils.d(TAG, "code:" + code);
        // uq and code travel together, and only when code is non-empty. uq comes from
        // AppInfo.getUniqueId(false).
        if (!TextUtils.isEmpty(code)) {
            map.put("uq", AppInfo.getUniqueId(false));
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(subject)) {
            map.put("subject", subject);
        }
        // The same images reference, possibly null, is passed as the file list.
        LoadServiceHelper.getInstance().uploadFilesWithMode(UrlConfig.getInstance().getPublishTopicUrl(), map, images, listener, AESEnum.COMMUNITY);
    }

    /**
     * GET with no body, sent to getStartConfigUrl.
     */
    public static void getStartConfig(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getStartConfigUrl();
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * Session keys only, sent to prize/index/get_mobile_code.
     */
    public static void getPrizeMobileCode(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "index", "get_mobile_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    /**
     * Session keys only, sent to getGoodsChannelsUrl.
     */
    public static void getGoodsChannels(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getGoodsChannelsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Wraps the single path in a new list. A null path is still added as one element. INTERFACE
     * mode.
     */
    public static void uploadAvatar(String path, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUploadAvatarUrl();
        List<String> paths = new ArrayList<>();
        paths.add(path);
        LoadServiceHelper.getInstance().uploadFilesWithMode(url, getUserParams(), paths, listener, AESEnum.INTERFACE);
    }

    /**
     * goods is sent through "" +. getGoodsListPrice sends the same key to another URL.
     */
    public static void getGoodsListInfo(String goods, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods", "" + goods);
        String url = UrlConfig.getInstance().getGoodsListInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * All four arguments go into getSearchGoodsUrl. The request is a GET with no session keys.
     */
    public static void getSearchGoods(String keyword, String sortName, String sort, int page,
                                      LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getSearchGoodsUrl(keyword, sortName, sort, page);
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * No session keys. prize_id is put as given and sent to integral_store/index/get_one_prize.
     * getOnePrize calls the same action with key id and the session keys.
     */
    public static void getPrizeDetail(String prizeId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("prize_id", prizeId);
        String url = UrlConfig.getInstance().getModuleActionUrl("integral_store", "index", "get_one_prize");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Empty map, no session keys.
     */
    public static void getHomeTabs(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        String url = UrlConfig.getInstance().getHomeTabsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Single-path upload in COMMUNITY mode. submitCommunityPicture builds the same request.
     */
    public static void uploadCommunityImage(String path, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUploadCommunityImageUrl();
        List<String> paths = new ArrayList<>();
        paths.add(path);
        LoadServiceHelper.getInstance().uploadFilesWithMode(url, getUserParams(), paths, listener, AESEnum.COMMUNITY);
    }

    /**
     * Same map as getGoodsListInfo, sent to getGoodsListPriceUrl.
     */
    public static void getGoodsListPrice(String goods, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods", "" + goods);
        String url = UrlConfig.getInstance().getGoodsListPriceUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Pages the replies of one topic in COMMUNITY mode. sort is sent only when onlyOwner is
     * exactly "0", so "1" or null leaves it out. last_reply_id and cursor are always put as given,
     * null included.
     */
    public static void getTopicReplies(String topicId, String onlyOwner, String sort, String lastReplyId,
                                       String cursor, boolean isRefresh, int page,
                                       LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("topic_id", topicId);
        map.put("page", "" + page);
        map.put("only_owner", onlyOwner);
        if ("0".equals(onlyOwner)) {
            map.put("sort", sort);
        }
        map.put("last_reply_id", lastReplyId);
        map.put("cursor", cursor);
        // A non-refresh call (isRefresh false) adds refresh_type=-1. A refresh sends no
        // refresh_type key at all.
        if (!isRefresh) {
            map.put("refresh_type", "-1");
        }
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getTopicRepliesUrl(), map, listener, AESEnum.COMMUNITY);
    }

    /**
     * type picks the URL inside getSearchHintUrl. The request is a GET with no session keys.
     */
    public static void getSearchHint(String type, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getSearchHintUrl(type);
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * categoryId and page go into the URL builder. The request is a GET.
     */
    public static void getCategoryGoods(int categoryId, int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCategoryGoodsUrl(categoryId, page);
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * Session keys only, sent to other/wixin/exchage_code as spelled.
     */
    public static void getWechatExchangeCode(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "wixin", "exchage_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    /**
     * Uses the single-file uploadFile loader, which takes no AESEnum argument, with the session
     * keys as fields.
     */
    public static void uploadFile(String path, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getUploadFileUrl();
        LoadServiceHelper.getInstance().uploadFile(url, map, path, listener);
    }

    /**
     * site, num_iid and from all go through "" +, so nulls are sent as the text null.
     */
    public static void getGoodsDetail(String site, String numIid, int from, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("site", "" + site);
        map.put("num_iid", "" + numIid);
        map.put("from", "" + from);
        String url = UrlConfig.getInstance().getGoodsDetailUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Empty map, so no session keys, in COMMUNITY mode.
     */
    public static void getCommunityHotSections(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getHotSectionsUrl(), map, listener, AESEnum.COMMUNITY);
    }

    public static void getSmsVerifyCode(String type, LoadServiceHelper.OnloadDataListener listener) {
        // The mobile number is read from PreferenceStore key local_mobile_detail, not passed in.
        // The default "" is sent when nothing is stored.
        String mobile = PreferenceStore.getString("local_mobile_detail", "");
        HashMap<String, String> map = getUserParams();
        map.put("type", type);
        map.put("mobile", mobile);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "index", "get_sms_verify_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * read_type and type are ints, turned into text. id is text. reportLike uses the same shape,
     * and reportShare takes type as a String.
     */
    public static void reportRead(int readType, String id, int type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("read_type", "" + readType);
        map.put("id", "" + id);
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getReportReadUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Empty map, no session keys.
     */
    public static void getChannelBanner(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        String url = UrlConfig.getInstance().getChannelBannerUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * invite_code is put as given, null included.
     */
    public static void useInviteCode(String inviteCode, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("invite_code", inviteCode);
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "use_invite_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * alipay_id and check_code are put as given. bindAlipayEdit posts to the same
     * user_info/cent/alipay_edit action with keys alipay_account and code.
     */
    public static void editAlipay(String alipayId, String checkCode, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("alipay_id", alipayId);
        map.put("check_code", checkCode);
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "alipay_edit");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * The action string selects the URL through getTopicOperateUrl(action), and only topic_id with
     * the session keys is posted.
     */
    public static void operateTopic(String action, String topicId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("topic_id", topicId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getTopicOperateUrl(action), map, listener, AESEnum.COMMUNITY);
    }

    /**
     * GET with no map, sent to other/share/share_tip.
     */
    public static void getShareTip(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "share", "share_tip");
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * type selects the URL through getArticleListUrl. page, cid and page_flag are all sent as
     * text.
     */
    public static void getArticleList(String type, String cid, int page, String pageFlag,
                                      LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("cid", "" + cid);
        map.put("page_flag", "" + pageFlag);
        String url = UrlConfig.getInstance().getArticleListUrl(type);
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to getPddPromotionUrl.
     */
    public static void GetPddPromotion(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getPddPromotionUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same as getChannelInfo plus ext, which becomes the text null when null.
     */
    public static void getChannelExt(int channelId, String ext, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("channel_id", "" + channelId);
        map.put("ext", "" + ext);
        String url = UrlConfig.getInstance().getChannelExtUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to getUserAssetsUrl.
     */
    public static void getUserAssets(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getUserAssetsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * section_id is put as given. getSectionTags sends the same key to its own URL.
     */
    public static void getSectionInfo(String sectionId, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getSectionInfoUrl();
        HashMap<String, String> map = getUserParams();
        map.put("section_id", sectionId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Session keys only. loadInviteStatus forwards here.
     */
    public static void getInviteStatus(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("invite", "index", "get_invite_status");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    /**
     * type is a String here but an int in reportRead and reportLike. Either way it ends up as
     * text.
     */
    public static void reportShare(int readType, String id, String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("read_type", "" + readType);
        map.put("id", "" + id);
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getReportShareUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * search_id is always sent, as null text when missing. GetPddPro adds it only when non-empty.
     */
    public static void GetPddBjGoods(String goodsId, String searchId,
                                     LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("search_id", "" + searchId);
        String url = UrlConfig.getInstance().getPddBijiaUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page with session keys, sent to getVideoListUrl.
     */
    public static void getVideoList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getVideoListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to user_info/index/get_all_user_info. getUserInfo and
     * getUserInfoDetail send the same request.
     */
    public static void getAllUserInfo(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "get_all_user_info");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    /**
     * topic_id and content are always put as given. reply_id and comment_id are each added only
     * when non-empty, so both, one or neither may be sent.
     */
    public static void replyTopic(String topicId, String replyId, String commentId, String content,
                                  LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("topic_id", topicId);
        if (!TextUtils.isEmpty(replyId)) {
            map.put("reply_id", "" + replyId);
        }
        if (!TextUtils.isEmpty(commentId)) {
            map.put("comment_id", "" + commentId);
        }
        map.put("content", content);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getReplyTopicUrl(), map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Session keys only, sent to user_info/extend_cent/money_is_withdraw. getWithdrawStatus sends
     * the same request.
     */
    public static void isExtendMoneyWithdraw(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "extend_cent", "money_is_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    /**
     * Same shape as reportRead, sent to getReportLikeUrl.
     */
    public static void reportLike(int readType, String id, int type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("read_type", "" + readType);
        map.put("id", "" + id);
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getReportLikeUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * The int noticeTS is sent under click_time and wxNotice under is_remind_wx, both turned into
     * text.
     */
    public static void addPddGuideReminder(String goodsId, int noticeTS, int wxNotice,
                                           LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods_id", "" + goodsId);
        map.put("click_time", "" + noticeTS);
        map.put("is_remind_wx", "" + wxNotice);
        String url = UrlConfig.getInstance().getPddBijiaRemindUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * No session keys; video_id is put as given, in COMMUNITY mode.
     */
    public static void getVideoDetail(String videoId, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getVideoDetailUrl();
        HashMap<String, String> map = new HashMap<>();
        map.put("video_id", videoId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Session keys only, COMMUNITY mode.
     */
    public static void getCommunityMessageCount(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCommunityMessageCountUrl();
        HashMap<String, String> map = getUserParams();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Like publishTopic but with no title or code handling. order_id and goods_pic are optional,
     * and is_img follows the images list size. The list, possibly null, is passed as the files.
     */
    public static void publishReply(String orderId, String goodsPic, String topicId, String content, List<String> images,
                                    LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        if (!TextUtils.isEmpty(orderId)) {
            map.put("order_id", orderId);
        }
        if (!TextUtils.isEmpty(goodsPic)) {
            map.put("goods_pic", goodsPic);
        }
        if (images != null && images.size() >= 1) {
            map.put("is_img", "1");
        } else {
            map.put("is_img", "0");
        }
        map.put("topic_id", topicId);
        map.put("content", content);
        LoadServiceHelper.getInstance().uploadFilesWithMode(UrlConfig.getInstance().getPublishReplyUrl(), map, images, listener, AESEnum.COMMUNITY);
    }

    /**
     * Session keys only, sent to user_info/cent/money_is_withdraw. getCentWithdrawStatus sends the
     * same request.
     */
    public static void isMoneyWithdraw(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "money_is_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    /**
     * The action string becomes the last path segment under prize/index. prize_id is put as given.
     */
    public static void doPrizeAction(String prizeId, String action, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("prize_id", prizeId);
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "index", action);
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * No session keys. cat_id is skipped when empty, and page and picsize are always sent.
     * getPddGoods(int) passes a number turned into text, which is never empty.
     */
    public static void GetPddGoods(String catId,
                                   int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(catId)) {
            map.put("cat_id", catId);
        }

        map.put("page", String.valueOf(page));
        map.put("picsize", UrlConfig.getInstance().getPicSize());

        String url = UrlConfig.getInstance().getModuleActionUrl("pdd", "goods", "index");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * isok is always 1. firstShare builds the same map for the first_share action.
     */
    public static void wxShare(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", type);
        map.put("isok", "1");
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "share", "wx_share");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void getSearchList(String keyword, int page, String sortName, String sort, String site,
                                     LoadServiceHelper.OnloadDataListener listener) {
        // GET URL built by string joining. Null sortName or sort become the text null, and values
        // are joined exactly as given with no encoding step.
        String url = UrlConfig.getInstance().getSearchListUrl(keyword) + "&page=" + page + "&site=" + site + "&sort_name=" + sortName + "&sort=" + sort;
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * section_id with session keys, COMMUNITY mode.
     */
    public static void getSectionTags(String sectionId, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getSectionTagsUrl();
        HashMap<String, String> map = getUserParams();
        map.put("section_id", sectionId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * comment_id is put as given and sent in INTERFACE mode, like the other Jyh calls.
     */
    public static void likeJyhComment(String commentId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", commentId);
        String url = UrlConfig.getInstance().getJyhCommentLikeUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    public static void refreshToken(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        // The current token from getUserParams goes alongside the refresh token from UserUtil.
        map.put("refresh_token", UserUtil.getRefreshToken());
        String url = UrlConfig.getInstance().getRefreshTokenUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * goods_id is always sent, and search_id only when non-empty.
     */
    public static void GetPddPro(String goodsId, String searchId,
                                 LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods_id", "" + goodsId);
        if (!TextUtils.isEmpty(searchId)) {
            map.put("search_id", "" + searchId);
        }
        String url = UrlConfig.getInstance().getPddProUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void withdrawNewCentToRedPacket(String timeStamp, String count, String uqCode,
                                                  LoadServiceHelper.OnloadDataListener listener) {
        // count is joined with the text 00, not multiplied: "12" becomes "1200", "0.5" becomes
        // "0.500", "" becomes "00" and null becomes "null00". The other RedPacket and Wechat
        // withdraw methods do the same.
        String centCount = count + "00";
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("cent_count", centCount);
        // uq_code is left out when uqCode is empty, unlike alipayWithdraw, which always sends it.
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "new_cent", "money_red_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Each of session_key, code and state is sent only when non-empty, so an all-empty call posts
     * just u and token. wechatBind builds the same map for its own URL.
     */
    public static void wechatLogin(String sessionKey, String code, String state, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        if (!TextUtils.isEmpty(sessionKey)) {
            map.put("session_key", "" + sessionKey);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", "" + code);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("state", "" + state);
        }
        String url = UrlConfig.getInstance().getWechatLoginUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * keyword is put as given and page as text, in COMMUNITY mode.
     */
    public static void searchTopics(String keyword, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("keyword", keyword);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getSearchTopicsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * jyh_id is put as given. type and content go through "" +. INTERFACE mode.
     */
    public static void addJyhComment(String jyhId, String type, String content, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("jyh_id", jyhId);
        map.put("type", "" + type);
        map.put("content", "" + content);
        String url = UrlConfig.getInstance().getJyhAddCommentUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    public static void searchGoodsByKeyword(String keyword, String sortName, String sort, int page,
                                            LoadServiceHelper.OnloadDataListener listener) {
        // No session keys. search_type is always 1 and picsize comes from UrlConfig.
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("search_type", "1");
        map.put("sort_name", "" + sortName);
        // A discount sort always sends sort=asc and ignores the caller's sort. Any other sortName,
        // null included, passes sort through unchanged.
        if ("discount".equals(sortName)) {
            map.put("sort", "asc");
        } else {
            map.put("sort", sort);
        }
        map.put("page", "" + page);
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        String url = UrlConfig.getInstance().getGoodsSearchUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * jump_code with session keys. GetPddJumpUrlTip sends the same map to getPddJumpTipUrl.
     */
    public static void GetPddJumpUrl(String jumpCode,
                                     LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("jump_code", "" + jumpCode);
        String url = UrlConfig.getInstance().getPddJumpUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void withdrawCentToRedPacket(String timeStamp, String count, String uqCode,
                                               LoadServiceHelper.OnloadDataListener listener) {
        // Same 00 joining as withdrawNewCentToRedPacket, so "3" becomes cent_count "300". The
        // request goes to user_info/cent/money_red_withdraw. withdrawCentRed forwards here.
        String centCount = count + "00";
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("cent_count", centCount);
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "money_red_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * type is put as given and isok is fixed at 1. getFirstShare forwards here.
     */
    public static void firstShare(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", type);
        map.put("isok", "1");
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "share", "first_share");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Optional-key logic identical to wechatLogin; only the target URL differs.
     */
    public static void wechatBind(String sessionKey, String code, String state, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        if (!TextUtils.isEmpty(sessionKey)) {
            map.put("session_key", "" + sessionKey);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", "" + code);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("state", "" + state);
        }
        String url = UrlConfig.getInstance().getWechatBindUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * subject_id and sort are put as given, page as text, in COMMUNITY mode.
     */
    public static void getSubjectTopics(String subjectId, int page, String sort, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("subject_id", subjectId);
        map.put("page", "" + page);
        map.put("sort", sort);
        String url = UrlConfig.getInstance().getSubjectTopicsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * comment_id with session keys, INTERFACE mode.
     */
    public static void deleteJyhComment(String commentId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", commentId);
        String url = UrlConfig.getInstance().getJyhCommentDeleteUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * keyword goes through "" +, so null is sent as the text null.
     */
    public static void getSearchSuggestion(String keyword, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("keyword", "" + keyword);
        String url = UrlConfig.getInstance().getSearchSuggestionUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same rules as GetJxShareEarn: no session keys, and id only when from is not the OTHER code.
     * Sent to getPddShareEarnUrl.
     */
    public static void GetPddShareEarn(int from, String spareId, String goodsId,
                                       LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "" + from);
        if (from != ShareTypeEnum.OTHER.getCode()) {
            map.put("id", "" + spareId);
        }
        map.put("goods_id", "" + goodsId);

        String url = UrlConfig.getInstance().getPddShareEarnUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void withdrawNewCentToAlipay(String timeStamp, int cent, String centCount, String uqCode,
                                               LoadServiceHelper.OnloadDataListener listener) {
        // The int cent and the String centCount are sent as given, with no 00 joining on this
        // path. uq_code is optional.
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("cent", "" + cent);
        map.put("cent_count", centCount);
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "new_cent", "alipay_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * The listener comes before code in the parameter list. code is put as given. getPcGift
     * targets the same action with code passed through "" +.
     */
    public static void receiveCodeGift(LoadServiceHelper.OnloadDataListener listener, String code) {
        HashMap<String, String> map = getUserParams();
        map.put("code", code);
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "gift", "code_pc_gift");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * access_token and open_id both go through "" +, so missing values are sent as the text null.
     */
    public static void qqLogin(String accessToken, String openId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("access_token", "" + accessToken);
        map.put("open_id", "" + openId);
        String url = UrlConfig.getInstance().getQqLoginUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * All four tags are put as given, null included, in COMMUNITY mode.
     */
    public static void setInterestTags(String tag1, String tag2, String tag3, String tag4,
                                       LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getInterestTagsUrl();
        HashMap<String, String> map = getUserParams();
        map.put("tag_1", tag1);
        map.put("tag_2", tag2);
        map.put("tag_3", tag3);
        map.put("tag_4", tag4);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * reply_id with session keys, INTERFACE mode.
     */
    public static void likeJyhReply(String replyId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("reply_id", replyId);
        String url = UrlConfig.getInstance().getJyhReplyLikeUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * type selects the URL through getSearchByTypeUrl(type). keyword and page form the body.
     */
    public static void searchByType(String keyword, String type, int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getSearchByTypeUrl(type);
        HashMap<String, String> map = getUserParams();
        map.put("keyword", keyword);
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Same map as GetPddJumpUrl, sent to getPddJumpTipUrl.
     */
    public static void GetPddJumpUrlTip(String jumpCode,
                                        LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("jump_code", "" + jumpCode);
        String url = UrlConfig.getInstance().getPddJumpTipUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * extendCentCount is sent as given under extend_cent_count, with no 00 joining.
     * extendAlipayWithdraw forwards its count here unchanged.
     */
    public static void withdrawExtendCentToAlipay(String timeStamp, String extendCentCount, String uqCode,
                                                  LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("extend_cent_count", extendCentCount);
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "extend_cent", "alipay_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * target_uid is put as given, in COMMUNITY mode.
     */
    public static void followUser(String targetUid, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getFollowUserUrl();
        HashMap<String, String> map = getUserParams();
        map.put("target_uid", targetUid);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Session keys only, sent to getBindInfoUrl.
     */
    public static void getBindInfo(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getBindInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page with session keys, COMMUNITY mode.
     */
    public static void getRecommendUsers(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getRecommendUsersUrl(), map, listener, AESEnum.COMMUNITY);
    }

    /**
     * The int type is turned into text. getJyhDetailByType sends the same action and keys with
     * type already a String.
     */
    public static void getJyhDetail(String id, int type, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "detail");
        HashMap<String, String> map = getUserParams();
        map.put("id", id);
        map.put("type", "" + type);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * Empty map, so no session keys, in INTERFACE mode.
     */
    public static void GetAppShare(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getSignShareUrl();
        HashMap<String, String> map = new HashMap<>();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url,
                map, listener, AESEnum.INTERFACE);
    }

    /**
     * Session keys only, sent to getPddChannelsUrl.
     */
    public static void getPddChannels(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getPddChannelsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void withdrawExtendCentToRedPacket(String timeStamp, String count, String uqCode,
                                                     LoadServiceHelper.OnloadDataListener listener) {
        // The 00 joining applies here too, but under the extend_cent_count key: "8" becomes "800".
        // extendMoneyRed forwards here.
        String extendCentCount = count + "00";
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("extend_cent_count", extendCentCount);
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "extend_cent", "money_red_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * good_id is always put as given, site only when non-empty. cancelFavorite and checkFavorite
     * use the same shape for their own actions.
     */
    public static void addFavorite(String goodId, String site, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("good_id", goodId);
        if (!TextUtils.isEmpty(site)) {
            map.put("site", site);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "favourite_add");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * check_code goes through "" +. checkCode is an alias for this method.
     */
    public static void verifyCheckCode(String checkCode, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("check_code", "" + checkCode);
        String url = UrlConfig.getInstance().getVerifyCheckCodeUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, COMMUNITY mode.
     */
    public static void getMyCommunityInfo(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getMyCommunityInfoUrl();
        HashMap<String, String> map = getUserParams();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * id is put as given, type and page as text, and r is fixed at 1 as in getHwsCommentList.
     * INTERFACE mode.
     */
    public static void getJyhCommentList(String id, String type, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", id);
        map.put("type", "" + type);
        map.put("page", "" + page);
        map.put("r", "1");
        String url = UrlConfig.getInstance().getJyhCommentListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * Session keys only, sent to prize/index/lottery. runLottery adds time_stamp for lottery_run.
     */
    public static void getLotteryInfo(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "index", "lottery");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    /**
     * sex, year, month and day are put as given, so a null field stays null in the map.
     */
    public static void setBasicUserInfo(String sex, String year, String month, String day,
                                        LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("sex", sex);
        map.put("year", year);
        map.put("month", month);
        map.put("day", day);
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "set_basic_user_info");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void withdrawToRedPacket(String timeStamp, String count, String uqCode,
                                           LoadServiceHelper.OnloadDataListener listener) {
        // Same 00 joining, sent to the user_info/withdraw/money_red_withdraw action.
        // withdrawMoneyRed forwards here.
        String centCount = count + "00";
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("cent_count", centCount);
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "withdraw", "money_red_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * type is an int turned into text through String.valueOf. cancelJyhFavorite uses the same
     * shape for jyh_fav_cancel.
     */
    public static void addJyhFavorite(int type, String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", String.valueOf(type));
        map.put("id", id);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "jyh_fav_add");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * phone_num is put as given. getAlipayEditCode calls the same alipay_phone_code action without
     * phone_num.
     */
    public static void sendAlipayPhoneCode(String phoneNum, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("phone_num", phoneNum);
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "alipay_phone_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * data goes through "" + and is sent in INTERFACE mode through loadWithServerIdPostWithMode.
     * submitDeviceData sends the same key through loadLmDataPostI1.
     */
    public static void submitData(String data, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("data", "" + data);
        String url = UrlConfig.getInstance().getSubmitDataUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * Same request as getJyhDetail except that type arrives as a String.
     */
    public static void getJyhDetailByType(String id, String type, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "detail");
        HashMap<String, String> map = getUserParams();
        map.put("id", id);
        map.put("type", "" + type);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * Any non-zero type selects getArticleDetailAltUrl: 1 and -1 both pick it, and only 0 keeps
     * getArticleDetailUrl. id is sent either way.
     */
    public static void getArticleDetail(int type, String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        String defaultUrl = UrlConfig.getInstance().getArticleDetailUrl();
        // type 非 0 时使用另一个详情接口
        String url = type != 0 ? UrlConfig.getInstance().getArticleDetailAltUrl() : defaultUrl;
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to getPddBannerUrl.
     */
    public static void getPddBanner(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getPddBannerUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void withdrawShareCentToAlipay(String timeStamp, String centCount, String uqCode,
                                                 LoadServiceHelper.OnloadDataListener listener) {
        // centCount is sent as given, with no 00 joining. shareAlipayWithdraw forwards its count
        // here unchanged, while shareMoneyRed and shareWechatWithdraw go through methods that join
        // 00.
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("cent_count", centCount);
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "share_cent", "alipay_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * All three fields go through "" +, so a null goodsJson is sent as the text null.
     */
    public static void getMultiGoodsShare(int from, String id, String goodsJson, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("from", "" + from);
        map.put("id", "" + id);
        map.put("goods_json", "" + goodsJson);
        String url = UrlConfig.getInstance().getMultiGoodsShareUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * email is put as given, sent to binding/email/send_email_code.
     */
    public static void sendEmailCode(String email, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("email", email);
        String url = UrlConfig.getInstance().getModuleActionUrl("binding", "email", "send_email_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * app_button_type goes through "" +. clickJyhButton sends the same key to getJyhButtonUrl.
     */
    public static void clickButton(String appButtonType, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("app_button_type", "" + appButtonType);
        LoadServiceHelper.getInstance().loadWithServerIdPost(UrlConfig.getInstance().getButtonClickUrl(), map, listener);
    }

    /**
     * The two ints type and flag are turned into text. INTERFACE mode, like the other Jyh calls.
     */
    public static void getJyhStatistic(String id, int type, int flag, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "statistic");
        HashMap<String, String> map = getUserParams();
        map.put("id", id);
        map.put("type", "" + type);
        map.put("flag", "" + flag);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * The only caller of getModuleOpActionUrl rather than getModuleActionUrl. GET with no body.
     */
    public static void getDomainConfig(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleOpActionUrl("other", "domain", "index");
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * No session keys; only picsize is sent.
     */
    public static void getGoodsEntries(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        String url = UrlConfig.getInstance().getGoodsEntriesUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void withdrawShareCentToRedPacket(String timeStamp, String count, String uqCode,
                                                    LoadServiceHelper.OnloadDataListener listener) {
        // Same 00 joining under cent_count, sent to the share_cent money_red_withdraw action.
        // shareMoneyRed forwards here.
        String centCount = count + "00";
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("cent_count", centCount);
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "share_cent", "money_red_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * goods and the int source are both turned into text with "" +.
     */
    public static void getGoodsBatchInfo(String goods, int source, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods", "" + goods);
        map.put("source", "" + source);
        String url = UrlConfig.getInstance().getGoodsBatchInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * mobile is put as given. bindMobile sends mobile and code to the bind_mobile action.
     */
    public static void sendMobileCode(String mobile, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("mobile", mobile);
        String url = UrlConfig.getInstance().getModuleActionUrl("binding", "mobile", "send_mobile_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * GET URL with app_version appended after getModuleActionUrl, taken from
     * AppInfo.getVersionName(). getCouponChannelListNew forwards here, not to getNewChannelList.
     */
    public static void getChannelList(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("coupon_channel", "index", "channel_list") + "&app_version=" + AppInfo.getVersionName();
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * channel is fixed at 1 and page is turned into text. getJyhHomeHeader sends the same fixed
     * channel without page.
     */
    public static void getJyhHomeList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("channel", "1");
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPost(UrlConfig.getInstance().getJyhHomeListUrl(), map, listener);
    }

    /**
     * id is sent only when from is not the OTHER code, and source only when non-empty. num_iid is
     * always present.
     */
    public static void getShareRecommendInfo(int from, String id, String numIid, String source,
                                             LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("from", "" + from);
        if (from != ShareTypeEnum.OTHER.getCode()) {
            map.put("id", "" + id);
        }
        map.put("num_iid", "" + numIid);
        if (!TextUtils.isEmpty(source)) {
            map.put("source", "" + source);
        }
        String url = UrlConfig.getInstance().getShareRecommendInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same URL as getSiteGoods with is_coupon=1 added. The other keys match.
     */
    public static void getSiteCouponGoods(int page, String site, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("site", "" + site);
        map.put("is_coupon", "1");
        String url = UrlConfig.getInstance().getSiteGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void withdrawNewCentToWechat(String timeStamp, String count, String uqCode,
                                               LoadServiceHelper.OnloadDataListener listener) {
        // Same 00 joining under cent_count, sent to new_cent/wechat_withdraw. withdrawWechat
        // forwards here.
        String centCount = count + "00";
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("cent_count", centCount);
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "new_cent", "wechat_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * site and num_iid go through "" +. removeGoodsFromList builds the same map for
     * getRemoveGoodsUrl.
     */
    public static void addGoodsToList(String site, String numIid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("site", "" + site);
        map.put("num_iid", "" + numIid);
        String url = UrlConfig.getInstance().getAddGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * type goes into getBannerListUrl. The request is a GET.
     */
    public static void getBannerList(int type, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getBannerListUrl(type);
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * Like getChannelList but uses the channel_list_new action, with the same app_version suffix.
     */
    public static void getNewChannelList(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("coupon_channel", "index", "channel_list_new") + "&app_version=" + AppInfo.getVersionName();
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * channel fixed at 1 with session keys, sent to getJyhHomeHeaderUrl.
     */
    public static void getJyhHomeHeader(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("channel", "1");
        LoadServiceHelper.getInstance().loadWithServerIdPost(UrlConfig.getInstance().getJyhHomeHeaderUrl(), map, listener);
    }

    /**
     * Same keys as shareRecommendFeed, sent to getShareRecommendListUrl.
     */
    public static void getShareRecommendList(int page, int cid, int sid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        map.put("sid", "" + sid);
        map.put("cid", "" + cid);
        String url = UrlConfig.getInstance().getShareRecommendListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * GET with no body, sent to getStartAdsUrl.
     */
    public static void getStartAds(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getStartAdsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    public static void withdrawExtendCentToWechat(String timeStamp, String count, String uqCode,
                                                  LoadServiceHelper.OnloadDataListener listener) {
        // Same 00 joining under extend_cent_count, sent to extend_cent/wechat_withdraw.
        // extendWechatWithdraw forwards here.
        String extendCentCount = count + "00";
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("extend_cent_count", extendCentCount);
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "extend_cent", "wechat_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * keyword goes through "" +. getKeywordSearch forwards here.
     */
    public static void searchKeyword(String keyword, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("keyword", "" + keyword);
        String url = UrlConfig.getInstance().getKeywordSearchUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void getAdList(int type, String position, LoadServiceHelper.OnloadDataListener listener) {
        // The argument order is swapped: the method takes (type, position) but passes (position,
        // type) to getAdListUrl.
        String url = UrlConfig.getInstance().getAdListUrl(position, type);
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    public static void getAllTasks(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "cm_task", "all_task");
        HashMap<String, String> map = getUserParams();
        // putAll runs after getUserParams, so if RequestParamsBuilder.build() returns u or token,
        // its values replace the session ones. getAllList posts to the same action without these
        // extra values.
        map.putAll(RequestParamsBuilder.build());
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void getJyhCategoryList(int page, String categoryId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        // categoryId goes into getJyhCategoryListUrl rather than into the map; only page and the
        // session keys form the body.
        String url = UrlConfig.getInstance().getJyhCategoryListUrl(categoryId);
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * id with session keys, sent to getSpecialDetailUrl.
     */
    public static void getSpecialDetail(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getSpecialDetailUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void searchTaobaoGoods(String keyword, int page, String sortName, String sort, String mallType,
                                         String startPrice, String endPrice, boolean hasCoupon,
                                         LoadServiceHelper.OnloadDataListener listener) {
        // No session keys. sort and sort_name are optional. mall_type and both prices are always
        // sent as text, null included. search_mode is read from PreferenceStore key show_mode with
        // default 0, and has_coupon is added only when true.
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        if (!TextUtils.isEmpty(sortName)) {
            map.put("sort_name", sortName);
        }
        map.put("mall_type", "" + mallType);
        map.put("start_price", "" + startPrice);
        map.put("end_price", "" + endPrice);
        map.put("search_mode", "" + PreferenceStore.getInt("show_mode", 0));
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        if (hasCoupon) {
            map.put("has_coupon", "1");
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "search_goods_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void withdrawShareCentToWechat(String timeStamp, String count, String uqCode,
                                                 LoadServiceHelper.OnloadDataListener listener) {
        // Same 00 joining under cent_count, sent to share_cent/wechat_withdraw.
        // shareWechatWithdraw forwards here.
        String centCount = count + "00";
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("cent_count", centCount);
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "share_cent", "wechat_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * alipay_id, check_code and phone_num are put as given and sent to user_info/cent/alipay_bind.
     */
    public static void bindAlipay(String alipayId, String checkCode, String phoneNum,
                                  LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("alipay_id", alipayId);
        map.put("check_code", checkCode);
        map.put("phone_num", phoneNum);
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "alipay_bind");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page through String.valueOf. getExpenseList sends the same shape to getExpenseListUrl.
     */
    public static void getIncomeList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        String url = UrlConfig.getInstance().getIncomeListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * GET with no body, sent to getMainConfigUrl.
     */
    public static void getMainConfig(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getMainConfigUrl();
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * cid and page as text, INTERFACE mode, sent to jyh/index/list. getJyhNewList targets new_list
     * with the same map.
     */
    public static void getJyhList(int cid, int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "list");
        HashMap<String, String> map = getUserParams();
        map.put("cid", "" + cid);
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * id with session keys, sent to getSpecialGoodsUrl.
     */
    public static void getSpecialGoods(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getSpecialGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void searchGoodsWithMall(String keyword, int page, String sortName, String sort, int mallType,
                                           String startPrice, String endPrice,
                                           LoadServiceHelper.OnloadDataListener listener) {
        // Unlike searchTaobaoGoods, sort_name and sort are always put, even when empty, mallType
        // is an int, and there is no has_coupon key. searchGoodsMall forwards here.
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", String.valueOf(page));
        map.put("sort_name", sortName);
        map.put("sort", sort);
        map.put("mall_type", "" + mallType);
        map.put("start_price", "" + startPrice);
        map.put("end_price", "" + endPrice);
        map.put("search_mode", "" + PreferenceStore.getInt("show_mode", 0));
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "search_goods_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void withdrawCentToWechat(String timeStamp, String count, String uqCode,
                                            LoadServiceHelper.OnloadDataListener listener) {
        // Same 00 joining under cent_count, sent to cent/wechat_withdraw. withdrawCentWechat
        // forwards here.
        String centCount = count + "00";
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        map.put("cent_count", centCount);
        if (!TextUtils.isEmpty(uqCode)) {
            map.put("uq_code", uqCode);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "wechat_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void bindEmail(String emailCode, String email, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("email_code", emailCode);
        String url = UrlConfig.getInstance().getModuleActionUrl("binding", "email", "bind_email");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page with session keys, sent to getExpenseListUrl.
     */
    public static void getExpenseList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getExpenseListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page, categoryId and sort all go into getCategoryInfoUrl. The request is a GET.
     */
    public static void getCategoryInfo(int page, String categoryId, String sort, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCategoryInfoUrl(page, categoryId, sort);
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * comment_id is put as given, page as text, in INTERFACE mode.
     */
    public static void getJyhReplyList(String commentId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", commentId);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getJyhReplyListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * Serialises the list with JsonUtil.toJson and picks the detail URL from type. It is sent
     * through loadLmDataPostI1, not loadWithServerIdPost.
     */
    public static void getShareRecommendDetail(int type, List list, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getShareTaobaoDetailUrl();
        // A list such as ["1","2"] is serialised to its JSON text once, and that same text becomes
        // the id value under whichever key the type selects.
        String ids = JsonUtil.toJson(list);
        LogUtils.d(TAG, "getShareRecommendDetail numiids:" + ids);
        // 根据平台类型选择接口与参数
        if (type == 0) {
            url = UrlConfig.getInstance().getShareTaobaoDetailUrl();
            map.put("num_iid", "" + ids);
        } else if (type == 1) {
            url = UrlConfig.getInstance().getShareJdDetailUrl();
            map.put("goods_id", "" + ids);
        } else if (type == 2) {
            url = UrlConfig.getInstance().getSharePddDetailUrl();
            map.put("goods_id", "" + ids);
        } else if (type == 3) {
            url = UrlConfig.getInstance().getShareVipDetailUrl();
            map.put("goods_id", "" + ids);
        } else if (type == 4) {
            url = UrlConfig.getInstance().getShareSuningDetailUrl();
            map.put("goods_id", "" + ids);
        }
        LoadServiceHelper.getInstance().loadLmDataPostI1(url, map, listener);
    }

    /**
     * page as text and keyword as given, sent to getSearchMaterialsUrl.
     */
    public static void searchMaterials(int page, String keyword, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("keyword", keyword);
        String url = UrlConfig.getInstance().getSearchMaterialsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * No session keys. cat_id is optional, and page and picsize are always sent. getVopGoods
     * forwards here.
     */
    public static void getVipGoods(String catId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(catId)) {
            map.put("cat_id", catId);
        }
        map.put("page", String.valueOf(page));
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        String url = UrlConfig.getInstance().getModuleActionUrl("vop", "goods", "index");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * mobile and code are put as given and sent to binding/mobile/bind_mobile.
     */
    public static void bindMobile(String mobile, String code, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("mobile", mobile);
        map.put("code", code);
        String url = UrlConfig.getInstance().getModuleActionUrl("binding", "mobile", "bind_mobile");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same map as submitData but sent through loadLmDataPostI1, which takes no AESEnum.
     */
    public static void submitDeviceData(String data, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("data", "" + data);
        String url = UrlConfig.getInstance().getSubmitDeviceDataUrl();
        LoadServiceHelper.getInstance().loadLmDataPostI1(url, map, listener);
    }

    /**
     * Session keys only, sent to user_info/cent/alipay_edit_phone_code.
     */
    public static void sendAlipayEditPhoneCode(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "alipay_edit_phone_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    /**
     * Same map as getJyhList, sent to the new_list action.
     */
    public static void getJyhNewList(int cid, int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "new_list");
        HashMap<String, String> map = getUserParams();
        map.put("cid", "" + cid);
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * id with session keys; the URL is built inline.
     */
    public static void getSpecialInfo(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        LoadServiceHelper.getInstance().loadWithServerIdPost(UrlConfig.getInstance().getSpecialInfoUrl(), map, listener);
    }

    public static void getTaobaoSuggest(String keyword, LoadServiceHelper.OnloadDataListener listener) {
        // The only request to an absolute external host instead of a UrlConfig URL. The keyword is
        // trimmed and then encoded with the one-argument URLEncoder.encode, which uses the
        // platform default charset and turns spaces into +, so " red shoes " becomes red+shoes. A
        // null keyword throws on trim().
        String url = "https://suggest.taobao.com/sug?code=utf-8&q=" + URLEncoder.encode(keyword.trim());
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * goods_id is always sent, ad_code only when non-empty.
     */
    public static void getVipGoodsPro(String goodsId, String adCode, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods_id", "" + goodsId);
        if (!TextUtils.isEmpty(adCode)) {
            map.put("ad_code", adCode);
        }
        String url = UrlConfig.getInstance().getVipProUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to getAccountInfoUrl.
     */
    public static void getAccountInfo(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getAccountInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to user_info/zcoin_mission/mission_tip.
     */
    public static void getMissionTip(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "zcoin_mission", "mission_tip");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    public static void getExchangedStatus(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // When no one is logged in the map stays empty and the post still goes out. getMaxList()
        // hits the same action but always includes u and token.
        if (UserUtil.isLogin()) {
            map.put("u", UserUtil.getUid());
            // The token is read from UserUtil only inside the logged-in branch.
            map.put("token", UserUtil.getToken());
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("integral_store", "index", "get_exchanged_status");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * id, pid and content are put as given, without "" +, in INTERFACE mode.
     */
    public static void addJyhReply(String id, String pid, String content, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", id);
        map.put("pid", pid);
        map.put("content", content);
        String url = UrlConfig.getInstance().getJyhAddReplyUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * id with session keys; the URL is built inline.
     */
    public static void getSpecialShare(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        LoadServiceHelper.getInstance().loadWithServerIdPost(UrlConfig.getInstance().getSpecialShareUrl(), map, listener);
    }

    /**
     * page as text and keyword as given, sent to getSearchArticlesUrl.
     */
    public static void searchArticles(int page, String keyword, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("keyword", keyword);
        String url = UrlConfig.getInstance().getSearchArticlesUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void GetVipShareEarn(int from, String spareId, String goodsId,
                                       String adCode, LoadServiceHelper.OnloadDataListener listener) {
        // No session keys. id is sent only when from is not the OTHER code, and ad_code only when
        // non-empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "" + from);
        if (from != ShareTypeEnum.OTHER.getCode()) {
            map.put("id", "" + spareId);
        }
        map.put("goods_id", "" + goodsId);
        if (!TextUtils.isEmpty(adCode)) {
            map.put("ad_code", adCode);
        }
        String url = UrlConfig.getInstance().getVipShareEarnUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * target_uid is put as given, in COMMUNITY mode.
     */
    public static void unfollowUser(String targetUid, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUnfollowUserUrl();
        HashMap<String, String> map = getUserParams();
        map.put("target_uid", targetUid);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * GET with no body, sent to getServerConfigUrl.
     */
    public static void getServerConfig(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getServerConfigUrl();
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * page through String.valueOf, sent to favorite/index/get_user_favorite. getUserFavorite
     * forwards here.
     */
    public static void getUserFavorites(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "get_user_favorite");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * id, type and flag all go through "" +, in INTERFACE mode.
     */
    public static void setJyhFlag(String id, String type, String flag, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        map.put("type", "" + type);
        map.put("flag", "" + flag);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getJyhFlagUrl(), map, listener, AESEnum.INTERFACE);
    }

    /**
     * page with session keys; the URL is built inline.
     */
    public static void getSpecialList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPost(UrlConfig.getInstance().getSpecialListUrl(), map, listener);
    }

    public static void searchJdGoods(String keyword, int page, String sortName, String sort, String owner,
                                     String startPrice, String endPrice, boolean hasCoupon,
                                     LoadServiceHelper.OnloadDataListener listener) {
        // No session keys. sort and sort_name are optional. owner=g is added only when owner is
        // exactly "1", otherwise no owner key is sent. The prices are always sent as text.
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        if (!TextUtils.isEmpty(sortName)) {
            map.put("sort_name", sortName);
        }
        if ("1".equals(owner)) {
            map.put("owner", "g");
        }
        map.put("start_price", "" + startPrice);
        map.put("end_price", "" + endPrice);
        map.put("search_mode", "" + PreferenceStore.getInt("show_mode", 0));
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        if (hasCoupon) {
            map.put("has_coupon", "1");
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "jd", "search");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * jump_url with session keys. GetSuningJump sends the same key without them.
     */
    public static void GetVipJumpUrl(String jumpUrl, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("jump_url", "" + jumpUrl);
        String url = UrlConfig.getInstance().getVipJumpUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same shape as addFavorite, sent to favorite/index/favourite_cancel.
     */
    public static void cancelFavorite(String goodId, String site, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("good_id", goodId);
        if (!TextUtils.isEmpty(site)) {
            map.put("site", site);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "favourite_cancel");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, COMMUNITY mode.
     */
    public static void getCommunityHome(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCommunityHomeUrl();
        HashMap<String, String> map = getUserParams();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * page through String.valueOf, sent to get_article_fav. getArticleFav sends page through "" +
     * to the same action.
     */
    public static void getArticleFavorites(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "get_article_fav");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * comment_id with session keys, INTERFACE mode.
     */
    public static void reportJyhComment(String commentId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", commentId);
        String url = UrlConfig.getInstance().getJyhCommentReportUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * The search text goes under key q, and sid is an int turned into text.
     */
    public static void searchShareRecommend(int page, String query, int sid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        map.put("q", "" + query);
        map.put("sid", "" + sid);
        String url = UrlConfig.getInstance().getSearchShareRecommendUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void GetPddSearch(String keyword, int page, String sortName, String sort, String mallType,
                                    String startPrice, String endPrice, boolean hasCoupon,
                                    LoadServiceHelper.OnloadDataListener listener) {
        // Same optional-key rules as searchTaobaoGoods, including search_mode from show_mode and
        // has_coupon only when true, sent to pdd/goods/search.
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        if (!TextUtils.isEmpty(sortName)) {
            map.put("sort_name", sortName);
        }
        map.put("mall_type", "" + mallType);
        map.put("start_price", "" + startPrice);
        map.put("end_price", "" + endPrice);
        map.put("search_mode", "" + PreferenceStore.getInt("show_mode", 0));
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        if (hasCoupon) {
            map.put("has_coupon", "1");
        }

        String url = UrlConfig.getInstance().getModuleActionUrl("pdd", "goods", "search");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * id is put as given. cancelArticleFav forwards here.
     */
    public static void cancelArticleFavorite(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", id);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "article_fav_cancel");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, COMMUNITY mode.
     */
    public static void getCommunityBanner(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCommunityBannerUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, getUserParams(), listener, AESEnum.COMMUNITY);
    }

    /**
     * page through String.valueOf, sent to favorite/index/get_hws_fav.
     */
    public static void getHwsFavorites(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "get_hws_fav");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * GET with no body. getActivityPopAdsNew posts type with session keys to the _new action
     * instead.
     */
    public static void getActivityPopAds(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "activity_pop_ads");
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * page as text and keyword as given, sent to getSearchVideosUrl.
     */
    public static void searchVideos(int page, String keyword, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("keyword", keyword);
        String url = UrlConfig.getInstance().getSearchVideosUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * id is put as given, sent to favorite/index/hws_fav_cancel.
     */
    public static void cancelHwsFavorite(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", id);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "hws_fav_cancel");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * No session keys; only page is sent, in COMMUNITY mode.
     */
    public static void getHotUsers(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getHotUsersUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * page through String.valueOf, sent to get_jyh_fav. getJyhFav sends page through "" + to the
     * same action.
     */
    public static void getJyhFavorites(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "get_jyh_fav");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same key as clickButton, sent to getJyhButtonUrl.
     */
    public static void clickJyhButton(String appButtonType, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("app_button_type", "" + appButtonType);
        LoadServiceHelper.getInstance().loadWithServerIdPost(UrlConfig.getInstance().getJyhButtonUrl(), map, listener);
    }

    /**
     * type is an int turned into text, posted with the session keys.
     */
    public static void getActivityPopAdsNew(int type, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "activity_pop_ads_new");
        HashMap<String, String> map = getUserParams();
        map.put("type", "" + type);
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void SuningSearch(String keyword, int page, String sortName, String sort, String owner,
                                    String startPrice, String endPrice, LoadServiceHelper.OnloadDataListener listener) {
        // No session keys. sort and sort_name are optional and owner=g is added only for "1", as
        // in searchJdGoods, but there is no search_mode, picsize or has_coupon.
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        if (!TextUtils.isEmpty(sortName)) {
            map.put("sort_name", sortName);
        }
        if ("1".equals(owner)) {
            map.put("owner", "g");
        }

        map.put("start_price", "" + startPrice);
        map.put("end_price", "" + endPrice);

        String url = UrlConfig.getInstance().getModuleActionUrl("suning", "goods", "search");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same shape as addJyhFavorite, sent to jyh_fav_cancel. cancelJyhFav forwards here.
     */
    public static void cancelJyhFavorite(int type, String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", String.valueOf(type));
        map.put("id", id);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "jyh_fav_cancel");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * topic_id is put as given, in COMMUNITY mode. unlikeTopic mirrors it.
     */
    public static void likeTopic(String topicId, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getLikeTopicUrl();
        HashMap<String, String> map = getUserParams();
        map.put("topic_id", topicId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    public static void getSiteDiscountGoods(String site, int page, boolean isReduce,
                                            LoadServiceHelper.OnloadDataListener listener) {
        // is_reduce=1 is added only when isReduce is true; false sends no is_reduce key rather
        // than 0.
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        map.put("site", "" + site);
        if (isReduce) {
            map.put("is_reduce", "1");
        }
        String url = UrlConfig.getInstance().getSiteDiscountGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * channel and page as text, INTERFACE mode, sent to notify/index/list.
     */
    public static void getNotifyList(int channel, int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("notify", "index", "list");
        HashMap<String, String> map = getUserParams();
        map.put("channel", "" + channel);
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * Session keys only, sent to sign/user_sign/get_sign_info.
     */
    public static void getSignInfo(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("sign", "user_sign", "get_sign_info");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    public static void searchVipGoods(String keyword, int page, String sortName, String sort, String mallType,
                                      String startPrice, String endPrice,
                                      LoadServiceHelper.OnloadDataListener listener) {
        // Same optional-key rules as searchTaobaoGoods but with no has_coupon, sent to
        // vop/goods/search.
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        if (!TextUtils.isEmpty(sortName)) {
            map.put("sort_name", sortName);
        }
        map.put("mall_type", "" + mallType);
        map.put("start_price", "" + startPrice);
        map.put("end_price", "" + endPrice);
        map.put("search_mode", "" + PreferenceStore.getInt("show_mode", 0));
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        String url = UrlConfig.getInstance().getModuleActionUrl("vop", "goods", "search");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void getTemplate(String tplId, LoadServiceHelper.OnloadDataListener listener) {
        // No session keys. tpl_type is fixed at 1 here, while getTemplatePage takes it as a
        // parameter. getTemplateData forwards here.
        HashMap<String, String> map = new HashMap<>();
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        map.put("tpl_id", "" + tplId);
        map.put("tpl_type", "1");
        String url = UrlConfig.getInstance().getTemplateUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * topic_id is put as given, in COMMUNITY mode.
     */
    public static void unlikeTopic(String topicId, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUnlikeTopicUrl();
        HashMap<String, String> map = getUserParams();
        map.put("topic_id", topicId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * max is an int turned into text, sent to getNewGoodsCountUrl.
     */
    public static void getNewGoodsCount(int max, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("max", "" + max);
        String url = UrlConfig.getInstance().getNewGoodsCountUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * channel as text, INTERFACE mode, sent to notify/index/read. markNotifyRead forwards here.
     */
    public static void readNotify(int channel, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("notify", "index", "read");
        HashMap<String, String> map = getUserParams();
        map.put("channel", "" + channel);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    public static void getHelpInfo(int type, String id, LoadServiceHelper.OnloadDataListener listener) {
        // The argument order is swapped: the method takes (type, id) and getHelpInfoUrl receives
        // (id, type). GET request.
        String url = UrlConfig.getInstance().getHelpInfoUrl(id, type);
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * Sends only the profile fields that changed, as a file upload in INTERFACE mode, with the
     * session keys as fields.
     */
    public static void updateUserInfo(boolean sexUnchanged, int sex, boolean nicknameUnchanged, String nickname,
                                      String avatarUnchangedFlag, String avatarPath,
                                      LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUpdateUserInfoUrl();
        HashMap<String, String> map = getUserParams();
        // The unchanged flags work in reverse: sexUnchanged false adds sex, and nicknameUnchanged
        // false adds nickname even when it is null.
        if (!sexUnchanged) {
            map.put("sex", "" + sex);
        }
        if (!nicknameUnchanged) {
            map.put("nickname", nickname);
        }
        List<String> paths = new ArrayList<>();
        // Any avatarUnchangedFlag other than the exact text "1", null included, adds is_upload=1
        // and the avatar path. With "1" the file list stays empty and the upload carries only
        // fields.
        if (!"1".equals(avatarUnchangedFlag)) {
            map.put("is_upload", "1");
            paths.add(avatarPath);
        }
        LoadServiceHelper.getInstance().uploadFilesWithMode(url, map, paths, listener, AESEnum.INTERFACE);
    }

    public static void getTemplatePage(String tplId, String tplType, int page, String channelId, String siteType,
                                       LoadServiceHelper.OnloadDataListener listener) {
        // No session keys. picsize, tpl_id, tpl_type and page are always sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("picsize", UrlConfig.getInstance().getPicSize());
        map.put("tpl_id", "" + tplId);
        map.put("tpl_type", "" + tplType);
        // channel_id and site_type are sent together, and only when channelId is non-empty;
        // site_type is never sent on its own.
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channel_id", "" + channelId);
            map.put("site_type", "" + siteType);
        }
        map.put("page", "" + page);
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channel_id", "" + channelId);
        }
        String url = UrlConfig.getInstance().getTemplateUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * topic_id with session keys, COMMUNITY mode.
     */
    public static void collectTopic(String topicId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("topic_id", topicId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getCollectTopicUrl(), map, listener, AESEnum.COMMUNITY);
    }

    public static void getPackageCode(LoadServiceHelper.OnloadDataListener listener) {
        // No session keys; only the device_id from AppInfo.getDeviceId() is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("device_id", AppInfo.getDeviceId());
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "package_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void getUnreadNotify(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getModuleActionUrl("notify", "index", "unread");
        HashMap<String, String> map = getUserParams();
        // last_time is read from PreferenceStore key message_system_last_requesttime, default "",
        // and sent in INTERFACE mode. getMessages calls the same unread action without it.
        LogUtils.d(TAG, "last_time:" + PreferenceStore.getString("message_system_last_requesttime", ""));
        map.put("last_time", PreferenceStore.getString("message_system_last_requesttime", ""));
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.INTERFACE);
    }

    /**
     * order_id goes through "" +, sent to getOrderInfoUrl.
     */
    public static void getOrderInfo(String orderId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("order_id", "" + orderId);
        String url = UrlConfig.getInstance().getOrderInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * province, city and county are put as given, in COMMUNITY mode.
     */
    public static void updateLocation(String province, String city, String county,
                                      LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUpdateLocationUrl();
        HashMap<String, String> map = getUserParams();
        map.put("province", province);
        map.put("city", city);
        map.put("county", county);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Same shape as addFavorite, sent to favorite/index/check_favorite.
     */
    public static void checkFavorite(String goodId, String site, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("good_id", goodId);
        if (!TextUtils.isEmpty(site)) {
            map.put("site", site);
        }
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "check_favorite");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * comment_id with session keys, COMMUNITY mode.
     */
    public static void likeComment(String commentId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", commentId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getLikeCommentUrl(), map, listener, AESEnum.COMMUNITY);
    }

    @Deprecated
    public static void searchGiftGoods(String keyword, int page, int order, LoadServiceHelper.OnloadDataListener listener) {
        // No session keys, GIFT mode. getGiftSearchUrl receives "1" here and "2" in
        // searchGiftShops.
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", "" + page);
        map.put("order", "" + order);
        map.put("picsize", "" + UrlConfig.getInstance().getPicSize());
        String url = UrlConfig.getInstance().getGiftSearchUrl("1");
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.GIFT);
    }

    /**
     * The action string becomes the last path segment under prize/index. page is sent through
     * String.valueOf.
     */
    public static void getPrizeList(String action, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "index", action);
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * task_id as text, sent to other/cm_task/get_prize.
     */
    public static void getTaskPrize(int taskId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("task_id", "" + taskId);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "cm_task", "get_prize");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * nickname is put as given, in INTERFACE mode.
     */
    public static void updateNickname(String nickname, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("nickname", nickname);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getUpdateNicknameUrl(), map, listener, AESEnum.INTERFACE);
    }

    /**
     * Same site chain as getGoodsPromotion and getGoodsInfo: first matching predicate wins, and no
     * match means no site key. goods_id is always sent and seller_id is optional.
     */
    public static void getGoodsCoupon(String goodsUrl, String goodsId, String sellerId,
                                      LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        if (CommodityUtil.isTaobao(goodsUrl)) {
            map.put("site", "1");
        } else if (CommodityUtil.isJd(goodsUrl)) {
            map.put("site", "2");
        } else if (CommodityUtil.isPdd(goodsUrl)) {
            map.put("site", "3");
        } else if (CommodityUtil.isVip(goodsUrl)) {
            map.put("site", "4");
        } else if (CommodityUtil.isSuning(goodsUrl)) {
            map.put("site", "5");
        }
        map.put("goods_id", "" + goodsId);
        if (!TextUtils.isEmpty(sellerId)) {
            map.put("seller_id", "" + sellerId);
        }
        String url = UrlConfig.getInstance().getGoodsCouponUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * reply_id with session keys, COMMUNITY mode.
     */
    public static void likeReply(String replyId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("reply_id", replyId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getLikeReplyUrl(), map, listener, AESEnum.COMMUNITY);
    }

    @Deprecated
    public static void getGiftCategories(LoadServiceHelper.OnloadDataListener listener) {
        // Empty map with no session keys, in GIFT mode.
        HashMap<String, String> map = new HashMap<>();
        String url = UrlConfig.getInstance().getGiftCategoriesUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.GIFT);
    }

    /**
     * GET with no body, sent to getAboutInfoUrl.
     */
    public static void getAboutInfo(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getAboutInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    public static void getStamp(LoadServiceHelper.OnloadDataListener listener) {
        // Empty map with no session keys, sent to other/index/get_stamp. getServerStamp,
        // getTimestamp and loadTimeStamp all forward here.
        HashMap<String, String> map = new HashMap<>();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "index", "get_stamp");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * open as text, sent through plain loadWithServerIdPost.
     */
    public static void setRecommendOpen(int open, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("open", "" + open);
        String url = UrlConfig.getInstance().getRecommendOpenUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Parameters come in the order (type, id), both put as given. checkJyhFav forwards here.
     */
    public static void checkJyhFavorite(String type, String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", id);
        map.put("type", type);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "jyh_fav_check");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * topic_id is put as given, in COMMUNITY mode.
     */
    public static void uncollectTopic(String topicId, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUncollectTopicUrl();
        HashMap<String, String> map = getUserParams();
        map.put("topic_id", topicId);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    @Deprecated
    public static void searchGiftShops(String keyword, int page, LoadServiceHelper.OnloadDataListener listener) {
        // No session keys, GIFT mode, with "2" passed to getGiftSearchUrl.
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getGiftSearchUrl("2");
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.GIFT);
    }

    /**
     * Same URL as getUserReplyList, without uid.
     */
    public static void getMyReplyList(int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUserReplyListUrl();
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    public static void getCategoryGoodsList(String categoryId, int page, String sortName, String sort,
                                            LoadServiceHelper.OnloadDataListener listener) {
        // All four values go into getCategoryGoodsListUrl. The request is a GET. The
        // three-argument overload passes empty sortName and sort.
        String url = UrlConfig.getInstance().getCategoryGoodsListUrl(categoryId, page, sortName, sort);
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, listener);
    }

    /**
     * time_stamp is put as given, sent to prize/index/lottery_run.
     */
    public static void runLottery(String timeStamp, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "index", "lottery_run");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same map as addGoodsToList, sent to getRemoveGoodsUrl.
     */
    public static void removeGoodsFromList(String site, String numIid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("site", "" + site);
        map.put("num_iid", "" + numIid);
        String url = UrlConfig.getInstance().getRemoveGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page through String.valueOf, COMMUNITY mode. getCommunityMessage forwards here.
     */
    public static void getCommunityMessages(int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCommunityMessageListUrl();
        HashMap<String, String> map = getUserParams();
        map.put("page", String.valueOf(page));
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * page with session keys, sent to getHwsListUrl.
     */
    public static void getHwsList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getHwsListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same URL as getUserLikedTopics, without uid.
     */
    public static void getMyLikedTopics(int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUserLikedTopicsUrl();
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Every call returns a fresh map, so callers can add keys without touching another request. It
     * holds "u" and "token" from UserUtil whether or not anyone is logged in.
     */
    public static HashMap<String, String> getUserParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("u", UserUtil.getUid());
        map.put("token", UserUtil.getToken());
        return map;
    }

    /**
     * Session keys only, sent to getUserExtraInfoUrl.
     */
    public static void getUserExtraInfo(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getUserExtraInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * goods_id is put as given, and spare_id only when non-empty.
     */
    public static void getSimilarGoods(String goodsId, String spareId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(spareId)) {
            map.put("spare_id", spareId);
        }
        String url = UrlConfig.getInstance().getSimilarGoodsUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * No session keys; uid is put as given, in COMMUNITY mode.
     */
    public static void getCommunityUserHome(String uid, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCommunityUserHomeUrl();
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * id with session keys. Unlike getHwsDetail, the id is not passed to the URL builder.
     */
    public static void getHwsInfo(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getHwsInfoUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page with session keys, COMMUNITY mode.
     */
    public static void getMyCommentList(int page, LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getMyCommentListUrl();
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    public static void checkVersion(LoadServiceHelper.OnloadDataListener listener) {
        // No session keys; user_version comes from AppInfo.getVersionName(). getVersionInfoGoods
        // forwards here.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_version", AppInfo.getVersionName());
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "version");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * The int is turned into text under is_show_download_button.
     */
    public static void setDownloadButton(int isShowDownloadButton, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("is_show_download_button", "" + isShowDownloadButton);
        String url = UrlConfig.getInstance().getDownloadButtonUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, built inline.
     */
    public static void getSiteList(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getSiteListUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, getUserParams(), listener);
    }

    /**
     * Empty map with no session keys, in COMMUNITY mode.
     */
    public static void getCommunityTags(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getCommunityTagsUrl();
        HashMap<String, String> map = new HashMap<>();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, map, listener, AESEnum.COMMUNITY);
    }

    /**
     * Session keys only, sent to getHwsCategoriesUrl.
     */
    public static void getHwsCategories(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getHwsCategoriesUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same URL as getUserHomePage, sending only the session keys.
     */
    public static void getMyHomePage(LoadServiceHelper.OnloadDataListener listener) {
        String url = UrlConfig.getInstance().getUserHomePageUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(url, getUserParams(), listener, AESEnum.COMMUNITY);
    }

    /**
     * channel_id and key both go through "" +, sent to getChannelByKeyUrl.
     */
    public static void getChannelByKey(int channelId, String key, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("channel_id", "" + channelId);
        map.put("key", "" + key);
        String url = UrlConfig.getInstance().getChannelByKeyUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * time_stamp is put as given. signIn posts to the same do_sign action with time_stamp passed
     * through "" +.
     */
    public static void doSign(String timeStamp, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", timeStamp);
        String url = UrlConfig.getInstance().getModuleActionUrl("sign", "user_sign", "do_sign");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, COMMUNITY mode, with the URL built inline.
     */
    public static void getCommunityRecommend(LoadServiceHelper.OnloadDataListener listener) {
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getCommunityRecommendUrl(), getUserParams(), listener, AESEnum.COMMUNITY);
    }

    /**
     * Calls getGoodsInfo with fromFavorite fixed at 0; everything else is passed through.
     */
    public static void getGoodsInfoDefault(String goodsUrl, String goodsId, String sellerId,
                                           LoadServiceHelper.OnloadDataListener listener) {
        getGoodsInfo(goodsUrl, goodsId, sellerId, 0, listener);
    }

    /**
     * Session keys only, COMMUNITY mode.
     */
    public static void getCommunityActivity(LoadServiceHelper.OnloadDataListener listener) {
        LoadServiceHelper.getInstance().loadWithServerIdPostWithMode(UrlConfig.getInstance().getCommunityActivityUrl(), getUserParams(), listener, AESEnum.COMMUNITY);
    }

    /**
     * id and type go into getJyhShareUrl, and the request goes through loadLmDataGet with no body.
     */
    public static void getJyhShareData(String id, String type, LoadServiceHelper.OnloadDataListener listener) {
        LoadServiceHelper.getInstance().loadLmDataGet(UrlConfig.getInstance().getJyhShareUrl(id, type), listener);
    }

    /**
     * All four fields are always sent through "" +, so a null uqCode goes as the text null, unlike
     * the withdraw methods that skip an empty uq_code. mode is an int.
     */
    public static void alipayWithdraw(String timeStamp, int mode, String centCount, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", "" + timeStamp);
        map.put("mode", "" + mode);
        map.put("cent_count", "" + centCount);
        map.put("uq_code", "" + uqCode);
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "alipay_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * account goes under alipay_account and code under code, both through "" +, to the alipay_edit
     * action.
     */
    public static void bindAlipayEdit(String account, String code, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("alipay_account", "" + account);
        map.put("code", "" + code);
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "alipay_edit");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * login_token, operator and distributor_id are all sent, nulls as text. oneKeyLogin, by
     * contrast, makes operator optional.
     */
    public static void bindLoginToken(String loginToken, String operator, String distributorId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("login_token", "" + loginToken);
        map.put("operator", "" + operator);
        map.put("distributor_id", "" + distributorId);
        String url = UrlConfig.getInstance().getModuleActionUrl("user", "login", "one_key");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to cancelArticleFavorite.
     */
    public static void cancelArticleFav(String id, LoadServiceHelper.OnloadDataListener listener) {
        cancelArticleFavorite(id, listener);
    }

    /**
     * Alias that forwards to cancelJyhFavorite with the same argument order.
     */
    public static void cancelJyhFav(int type, String id, LoadServiceHelper.OnloadDataListener listener) {
        cancelJyhFavorite(type, id, listener);
    }

    /**
     * comment_id with session keys, sent to comment/index/cancel_vote. voteComment uses the vote
     * action.
     */
    public static void cancelVoteComment(String commentId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", "" + commentId);
        String url = UrlConfig.getInstance().getModuleActionUrl("comment", "index", "cancel_vote");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to verifyCheckCode.
     */
    public static void checkCode(String code, LoadServiceHelper.OnloadDataListener listener) {
        verifyCheckCode(code, listener);
    }

    /**
     * Alias that forwards to checkJyhFavorite, keeping (type, id) order.
     */
    public static void checkJyhFav(String type, String id, LoadServiceHelper.OnloadDataListener listener) {
        checkJyhFavorite(type, id, listener);
    }

    /**
     * Same key as doTaskDeal, sent to the newbie_commit action.
     */
    public static void commitNewbieTask(int taskType, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("task_type", "" + taskType);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "newbie_commit");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * type through "" +, sent to other/share/commit_share, without the isok field that wxShare and
     * firstShare add.
     */
    public static void commitShare(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "share", "commit_share");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to GetMissionCompleted.
     */
    public static void completeTask(String timeStamp, int taskId, LoadServiceHelper.OnloadDataListener listener) {
        GetMissionCompleted(timeStamp, taskId, listener);
    }

    /**
     * Forwards count unchanged as extendCentCount, so no 00 is joined on this path.
     */
    public static void extendAlipayWithdraw(String timeStamp, String count, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        withdrawExtendCentToAlipay(timeStamp, count, uqCode, listener);
    }

    /**
     * Forwards to withdrawExtendCentToRedPacket, which joins 00 to count.
     */
    public static void extendMoneyRed(String timeStamp, String count, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        withdrawExtendCentToRedPacket(timeStamp, count, uqCode, listener);
    }

    /**
     * Forwards to withdrawExtendCentToWechat, which joins 00 to count.
     */
    public static void extendWechatWithdraw(String timeStamp, String count, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        withdrawExtendCentToWechat(timeStamp, count, uqCode, listener);
    }

    /**
     * All five fields are always sent through "" +, nulls as text.
     */
    public static void getActivityGoods(String channelId, int page, String sortName, String sort, String cateId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("channel_id", "" + channelId);
        map.put("page", "" + page);
        map.put("sort_name", "" + sortName);
        map.put("sort", "" + sort);
        map.put("cate_id", "" + cateId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "activity_goods");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * type, id, num_iid and ad_code are always sent; ad_code here is not optional as it is in
     * getVipGoodsPro.
     */
    public static void getAdDetail(int type, String id, String numIid, String adCode, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", "" + type);
        map.put("id", "" + id);
        map.put("num_iid", "" + numIid);
        map.put("ad_code", "" + adCode);
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "ad_detail");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * code through "" +, sent to advertise/index/ads_by_code.
     */
    public static void getAdsByCode(String code, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("code", "" + code);
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "ads_by_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same action as sendAlipayPhoneCode but without phone_num.
     */
    public static void getAlipayEditCode(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "alipay_phone_code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same action as getAllTasks but with only the session keys, with no RequestParamsBuilder
     * values merged in.
     */
    public static void getAllList(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "cm_task", "all_task");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to other/index/app_config.
     */
    public static void getAppConfig(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "index", "app_config");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to other/index/app_picture.
     */
    public static void getAppPicture(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "index", "app_picture");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same action as getArticleFavorites, with page through "" +.
     */
    public static void getArticleFav(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "get_article_fav");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page, category_id and sort_id are all ints turned into text.
     */
    public static void getCategoryChannelList(int page, int categoryId, int sortId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("category_id", "" + categoryId);
        map.put("sort_id", "" + sortId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_recommend", "category_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * subject_num through "" + with page, sent to share_recommend/category_share.
     */
    public static void getCategoryShare(int page, String subjectNum, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("subject_num", "" + subjectNum);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_recommend", "category_share");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same request as isMoneyWithdraw.
     */
    public static void getCentWithdrawStatus(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "cent", "money_is_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * sort, cid, page and next_page_flag are always sent, nulls as text.
     */
    public static void getChannelPageList(String sort, String cid, int page, String nextPageFlag, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("sort", "" + sort);
        map.put("cid", "" + cid);
        map.put("page", "" + page);
        map.put("next_page_flag", "" + nextPageFlag);
        String url = UrlConfig.getInstance().getModuleActionUrl("article", "index", "channel_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page and status with session keys, posted to integral_store/index/list.
     */
    public static void getChannelUrl(int page, String status, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("status", "" + status);
        String url = UrlConfig.getInstance().getModuleActionUrl("integral_store", "index", "list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * id and page with session keys, posted to jyh/index/comment_page.
     */
    public static void getCommentPage(String id, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "comment_page");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to getCommunityMessages.
     */
    public static void getCommunityMessage(int page, LoadServiceHelper.OnloadDataListener listener) {
        getCommunityMessages(page, listener);
    }

    /**
     * Session keys only, sent to user_info/index/mine_info.
     */
    public static void getCommunityMine(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "mine_info");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Forwards to getChannelList, the channel_list action, not channel_list_new.
     */
    public static void getCouponChannelListNew(LoadServiceHelper.OnloadDataListener listener) {
        getChannelList(listener);
    }

    /**
     * page and sort with session keys, posted to coupon/index/received_goods.
     */
    public static void getCouponGoods(int page, String sort, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("sort", "" + sort);
        String url = UrlConfig.getInstance().getModuleActionUrl("coupon", "index", "received_goods");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to getCouponRank with the same arguments.
     */
    public static void getCouponRankList(String channelNum, int page, int rowList, LoadServiceHelper.OnloadDataListener listener) {
        getCouponRank(channelNum, page, rowList, listener);
    }

    /**
     * cate_id, page, sort_name and sort are always sent, nulls as text.
     */
    public static void getDetailByParams(String cateId, int page, String sortName, String sort, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("cate_id", "" + cateId);
        map.put("page", "" + page);
        map.put("sort_name", "" + sortName);
        map.put("sort", "" + sort);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "cate_detail");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Posts site, num_iid and seller_id with session keys to favorite/index/favourite_cancel, the
     * same action cancelFavorite uses with good_id.
     */
    public static void getFavoriteGoods(String site, String numIid, String sellerId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("site", "" + site);
        map.put("num_iid", "" + numIid);
        map.put("seller_id", "" + sellerId);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "favourite_cancel");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to firstShare.
     */
    public static void getFirstShare(String type, LoadServiceHelper.OnloadDataListener listener) {
        firstShare(type, listener);
    }

    /**
     * Session keys only, sent to other/index/global_config.
     */
    public static void getGlobalConfig(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "index", "global_config");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * keyword, channel and page are always sent through "" +.
     */
    public static void getGoodsPageList(String keyword, String channel, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("keyword", "" + keyword);
        map.put("channel", "" + channel);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "goods_page_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * site, num_iid and seller_id are all sent, posted to goods/index/site_seller.
     */
    public static void getGoodsSiteSeller(String site, String numIid, String sellerId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("site", "" + site);
        map.put("num_iid", "" + numIid);
        map.put("seller_id", "" + sellerId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "site_seller");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to other/index/interface_config.
     */
    public static void getInterfaceConfig(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "index", "interface_config");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * id with session keys, posted to tip/index/pic_detail.
     */
    public static void getItemPicDetail(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("tip", "index", "pic_detail");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to getJdJfGoods.
     */
    public static void getJdEliteGoods(String eliteId, String sortName, String sort, int page, LoadServiceHelper.OnloadDataListener listener) {
        getJdJfGoods(eliteId, sortName, sort, page, listener);
    }

    /**
     * Same action as getJyhFavorites, with page through "" +.
     */
    public static void getJyhFav(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "get_jyh_fav");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to searchKeyword.
     */
    public static void getKeywordSearch(String keyword, LoadServiceHelper.OnloadDataListener listener) {
        searchKeyword(keyword, listener);
    }

    /**
     * The int platformType is sent as platform_type along with id.
     */
    public static void getLinkByType(int platformType, String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("platform_type", "" + platformType);
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_recommend", "link");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same action as getExchangedStatus but always with u and token, logged in or not.
     */
    public static void getMaxList(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("integral_store", "index", "get_exchanged_status");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Overload with page, posted to integral_store/index/max_list instead of get_exchanged_status.
     */
    public static void getMaxList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("integral_store", "index", "max_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, posted to hot_word/index/hot_search.
     */
    public static void getMessageFlag(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("hot_word", "index", "hot_search");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same unread action as getUnreadNotify, but with no last_time, sent through plain
     * loadWithServerIdPost instead of INTERFACE mode.
     */
    public static void getMessages(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("notify", "index", "unread");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * comment_id and page, posted to comment/index/more_reply.
     */
    public static void getMoreReply(String commentId, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", "" + commentId);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("comment", "index", "more_reply");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page with session keys, posted to view/index/my_list.
     */
    public static void getMyList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("view", "index", "my_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page with session keys, posted to goods/index/burst_list.
     */
    public static void getNewList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "burst_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to other/task/newbie_status.
     */
    public static void getNewbieTaskStatus(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "newbie_status");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * time_stamp through "" +, posted to other/index/oaid_cert.
     */
    public static void getOaidCertKey(String timeStamp, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", "" + timeStamp);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "index", "oaid_cert");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Keyed id with session keys, posted to the get_one_prize action. getPrizeDetail(String) uses
     * prize_id without session keys.
     */
    public static void getOnePrize(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("integral_store", "index", "get_one_prize");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page with session keys, posted to goods/index/guess_list.
     */
    public static void getPageByPage(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "guess_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same action as receiveCodeGift, with code passed through "" +.
     */
    public static void getPcGift(LoadServiceHelper.OnloadDataListener listener, String code) {
        HashMap<String, String> map = getUserParams();
        map.put("code", "" + code);
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "gift", "code_pc_gift");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void getPddGoods(int catId, int page, LoadServiceHelper.OnloadDataListener listener) {
        // The int is turned into text before GetPddGoods, so even 0 becomes "0", which is
        // non-empty, and cat_id is always sent.
        GetPddGoods("" + catId, page, listener);
    }

    /**
     * Session keys only, sent to other/wechat_remind/recommend_list.
     */
    public static void getRecommendList(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "wechat_remind", "recommend_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page and keyword, posted to jyh/index/search.
     */
    public static void getSearchPage(int page, String keyword, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("keyword", "" + keyword);
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "search");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page, keyword and the int sid, posted to goods/share_recommend/search.
     */
    public static void getSearchSid(int page, String keyword, int sid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("keyword", "" + keyword);
        map.put("sid", "" + sid);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_recommend", "search");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * seller_id with session keys, posted to goods/index/seller_shop.
     */
    public static void getSellerShop(String sellerId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("seller_id", "" + sellerId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "seller_shop");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to getStamp.
     */
    public static void getServerStamp(LoadServiceHelper.OnloadDataListener listener) {
        getStamp(listener);
    }

    /**
     * Session keys only, sent to other/shake/status. shake posts time_stamp to do_shake.
     */
    public static void getShakeStatus(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "shake", "status");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * sort through "" +, posted to view/index/site_info.
     */
    public static void getSiteInfo(String sort, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("sort", "" + sort);
        String url = UrlConfig.getInstance().getModuleActionUrl("view", "index", "site_info");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * classification through "" +, posted to favorite/index/site_status.
     */
    public static void getSiteStatus(String classification, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("classification", "" + classification);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "site_status");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * keyword, sort_name, sort and page are always sent, posted to coupon/index/search.
     */
    public static void getSortedGoods(String keyword, String sortName, String sort, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("keyword", "" + keyword);
        map.put("sort_name", "" + sortName);
        map.put("sort", "" + sort);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("coupon", "index", "search");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to getSuningGoods.
     */
    public static void getSuningGoodsList(String catId, String brandId, String sort, int page, LoadServiceHelper.OnloadDataListener listener) {
        getSuningGoods(catId, brandId, sort, page, listener);
    }

    /**
     * page and sort, posted to tip/index/tag_goods.
     */
    public static void getTagGoods(int page, String sort, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("sort", "" + sort);
        String url = UrlConfig.getInstance().getModuleActionUrl("tip", "index", "tag_goods");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * All five template fields are always sent with the session keys, posted to other/tpl/channel.
     */
    public static void getTemplateChannel(String tplId, String tplType, int page, String channel, String sortType, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("tpl_id", "" + tplId);
        map.put("tpl_type", "" + tplType);
        map.put("page", "" + page);
        map.put("channel", "" + channel);
        map.put("sort_type", "" + sortType);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "tpl", "channel");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to getTemplate, which fixes tpl_type at 1.
     */
    public static void getTemplateData(String tplId, LoadServiceHelper.OnloadDataListener listener) {
        getTemplate(tplId, listener);
    }

    /**
     * Alias that forwards to getStamp.
     */
    public static void getTimestamp(LoadServiceHelper.OnloadDataListener listener) {
        getStamp(listener);
    }

    /**
     * type_num is always sent here with session keys, unlike getSaleGoods.
     */
    public static void getTypeNumGoods(String typeNum, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type_num", "" + typeNum);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "type_goods_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to getUserFavorites.
     */
    public static void getUserFavorite(int page, LoadServiceHelper.OnloadDataListener listener) {
        getUserFavorites(page, listener);
    }

    /**
     * Same request as getAllUserInfo.
     */
    public static void getUserInfo(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "get_all_user_info");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same request as getAllUserInfo.
     */
    public static void getUserInfoDetail(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "index", "get_all_user_info");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Session keys only, sent to other/task/user_task.
     */
    public static void getUserTask(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "task", "user_task");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to checkVersion.
     */
    public static void getVersionInfoGoods(LoadServiceHelper.OnloadDataListener listener) {
        checkVersion(listener);
    }

    /**
     * Alias that forwards to getVipGoods.
     */
    public static void getVopGoods(String catId, int page, LoadServiceHelper.OnloadDataListener listener) {
        getVipGoods(catId, page, listener);
    }

    /**
     * Alias that forwards to getWeChatOpen with the same typed callback.
     */
    public static void getWeChatOpenInfo(RequestCallback2<WeChatOpen> callback) {
        getWeChatOpen(callback);
    }

    /**
     * id and type, posted to favorite/index/wish_status.
     */
    public static void getWishStatus(String id, String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "wish_status");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same request as isExtendMoneyWithdraw.
     */
    public static void getWithdrawStatus(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("user_info", "extend_cent", "money_is_withdraw");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page with session keys, posted to goods/share_recommend/fav_list.
     */
    public static void getZeroList(int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_recommend", "fav_list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to getInviteStatus.
     */
    public static void loadInviteStatus(LoadServiceHelper.OnloadDataListener listener) {
        getInviteStatus(listener);
    }

    /**
     * Session keys only, sent to notify/index/read_all.
     */
    public static void loadMessageConsume(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("notify", "index", "read_all");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to getStamp.
     */
    public static void loadTimeStamp(LoadServiceHelper.OnloadDataListener listener) {
        getStamp(listener);
    }

    /**
     * access_token, code and state are always sent through "" +, posted to user/login/code.
     */
    public static void loginByCode(String accessToken, String code, String state, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("access_token", "" + accessToken);
        map.put("code", "" + code);
        map.put("state", "" + state);
        String url = UrlConfig.getInstance().getModuleActionUrl("user", "login", "code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends the same three keys to the same user/login/code action as loginByCode.
     */
    public static void loginByCodeAlt(String accessToken, String code, String state, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("access_token", "" + accessToken);
        map.put("code", "" + code);
        map.put("state", "" + state);
        String url = UrlConfig.getInstance().getModuleActionUrl("user", "login", "code");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * access_token and openid, posted to user/login/wechat. qqLogin spells its key open_id.
     */
    public static void loginByWechat(String accessToken, String openid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("access_token", "" + accessToken);
        map.put("openid", "" + openid);
        String url = UrlConfig.getInstance().getModuleActionUrl("user", "login", "wechat");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to readNotify.
     */
    public static void markNotifyRead(int channel, LoadServiceHelper.OnloadDataListener listener) {
        readNotify(channel, listener);
    }

    /**
     * type, id, name and sort_type are always sent, posted to goods/index/source.
     */
    public static void queryGoodsSource(String type, String id, String name, String sortType, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", "" + type);
        map.put("id", "" + id);
        map.put("name", "" + name);
        map.put("sort_type", "" + sortType);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "index", "source");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * byref_id, byref_type and content, posted to comment/index/reply_community.
     */
    public static void replyCommunity(String byrefId, String byrefType, String content, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("byref_id", "" + byrefId);
        map.put("byref_type", "" + byrefType);
        map.put("content", "" + content);
        String url = UrlConfig.getInstance().getModuleActionUrl("comment", "index", "reply_community");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same keys as replyCommunity, posted to jyh/index/reply.
     */
    public static void replyJyhhws(String byrefId, String byrefType, String content, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("byref_id", "" + byrefId);
        map.put("byref_type", "" + byrefType);
        map.put("content", "" + content);
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "reply");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Sends only page and keyword, with no sid, to article/index/search.
     */
    public static void searchBySid(int page, String keyword, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("keyword", "" + keyword);
        String url = UrlConfig.getInstance().getModuleActionUrl("article", "index", "search");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Alias that forwards to searchGoodsWithMall with the same argument order.
     */
    public static void searchGoodsMall(String keyword, int page, String sortName, String sort, int mallType, String startPrice, String endPrice, LoadServiceHelper.OnloadDataListener listener) {
        searchGoodsWithMall(keyword, page, sortName, sort, mallType, startPrice, endPrice, listener);
    }

    /**
     * keyword, page and sort, posted to tip/index/search.
     */
    public static void searchTagGoods(String keyword, int page, String sort, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("keyword", "" + keyword);
        map.put("page", "" + page);
        map.put("sort", "" + sort);
        String url = UrlConfig.getInstance().getModuleActionUrl("tip", "index", "search");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * open as text, posted to other/index/set_open_status.
     */
    public static void setOpenStatus(int open, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("open", "" + open);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "index", "set_open_status");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * time_stamp through "" +, posted to other/shake/do_shake.
     */
    public static void shake(String timeStamp, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", "" + timeStamp);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "shake", "do_shake");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Forwards count unchanged as centCount to withdrawShareCentToAlipay, so no 00 is joined.
     */
    public static void shareAlipayWithdraw(String timeStamp, String count, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        withdrawShareCentToAlipay(timeStamp, count, uqCode, listener);
    }

    /**
     * The int type, site and goods_json, posted to goods/share/share_json.
     */
    public static void shareGoodsJson(int type, String site, String goodsJson, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", "" + type);
        map.put("site", "" + site);
        map.put("goods_json", "" + goodsJson);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share", "share_json");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * type, id and num_iid, posted to goods/share/share_new. shareGoodsToPlatform sends the same
     * keys to share_platform.
     */
    public static void shareGoodsNew(int type, String id, String numIid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", "" + type);
        map.put("id", "" + id);
        map.put("num_iid", "" + numIid);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share", "share_new");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same keys as shareGoodsNew, posted to goods/share/share_platform.
     */
    public static void shareGoodsToPlatform(int type, String id, String numIid, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", "" + type);
        map.put("id", "" + id);
        map.put("num_iid", "" + numIid);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share", "share_platform");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Forwards to withdrawShareCentToRedPacket, which joins 00 to count.
     */
    public static void shareMoneyRed(String timeStamp, String count, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        withdrawShareCentToRedPacket(timeStamp, count, uqCode, listener);
    }

    /**
     * Forwards to withdrawShareCentToWechat, which joins 00 to count.
     */
    public static void shareWechatWithdraw(String timeStamp, String count, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        withdrawShareCentToWechat(timeStamp, count, uqCode, listener);
    }

    /**
     * Same action as doSign, with time_stamp passed through "" +.
     */
    public static void signIn(String timeStamp, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("time_stamp", "" + timeStamp);
        String url = UrlConfig.getInstance().getModuleActionUrl("sign", "user_sign", "do_sign");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Same URL, mode and single-path list as uploadCommunityImage.
     */
    public static void submitCommunityPicture(String path, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        List<String> paths = new ArrayList<>();
        paths.add(path);
        String url = UrlConfig.getInstance().getUploadCommunityImageUrl();
        LoadServiceHelper.getInstance().uploadFilesWithMode(url, map, paths, listener, AESEnum.COMMUNITY);
    }

    /**
     * Same URL and INTERFACE mode as uploadImages, with a one-element list.
     */
    public static void submitInterfacePicture(String path, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        List<String> paths = new ArrayList<>();
        paths.add(path);
        String url = UrlConfig.getInstance().getUploadImagesUrl();
        LoadServiceHelper.getInstance().uploadFilesWithMode(url, map, paths, listener, AESEnum.INTERFACE);
    }

    /**
     * from, id, num_iid and source are always sent, posted to goods/share/num_iid_source.
     */
    public static void submitNumIidSource(int from, String id, String numIid, String source, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("from", "" + from);
        map.put("id", "" + id);
        map.put("num_iid", "" + numIid);
        map.put("source", "" + source);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share", "num_iid_source");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * type, id, num_iid and seller_id, posted to goods/share/submit.
     */
    public static void submitShareGoods(int type, String id, String numIid, String sellerId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", "" + type);
        map.put("id", "" + id);
        map.put("num_iid", "" + numIid);
        map.put("seller_id", "" + sellerId);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share", "submit");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * type through "" +, posted to other/share/share_task.
     */
    public static void submitShareTask(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("other", "share", "share_task");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * comment_id, posted to comment/index/vote. cancelVoteComment undoes it through cancel_vote.
     */
    public static void voteComment(String commentId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", "" + commentId);
        String url = UrlConfig.getInstance().getModuleActionUrl("comment", "index", "vote");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * Forwards to withdrawCentToRedPacket, which joins 00 to count.
     */
    public static void withdrawCentRed(String timeStamp, String count, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        withdrawCentToRedPacket(timeStamp, count, uqCode, listener);
    }

    /**
     * Forwards to withdrawCentToWechat, which joins 00 to count.
     */
    public static void withdrawCentWechat(String timeStamp, String count, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        withdrawCentToWechat(timeStamp, count, uqCode, listener);
    }

    /**
     * Forwards to withdrawToRedPacket, the user_info/withdraw path, which joins 00 to count.
     */
    public static void withdrawMoneyRed(String timeStamp, String count, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        withdrawToRedPacket(timeStamp, count, uqCode, listener);
    }

    /**
     * Forwards to withdrawNewCentToRedPacket, which joins 00 to count.
     */
    public static void withdrawMoneyRedNew(String timeStamp, String count, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        withdrawNewCentToRedPacket(timeStamp, count, uqCode, listener);
    }

    /**
     * Forwards to withdrawNewCentToWechat, which joins 00 to count.
     */
    public static void withdrawWechat(String timeStamp, String count, String uqCode, LoadServiceHelper.OnloadDataListener listener) {
        withdrawNewCentToWechat(timeStamp, count, uqCode, listener);
    }

    /**
     * id with session keys, posted to goods/share_recommend/comment_detail.
     */
    public static void getCommentDetailBy(String id, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        String url = UrlConfig.getInstance().getModuleActionUrl("goods", "share_recommend", "comment_detail");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * page and sort, posted to topic/index/hottest through plain loadWithServerIdPost.
     */
    public static void getTopicPage(int page, String sort, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("page", "" + page);
        map.put("sort", "" + sort);
        String url = UrlConfig.getInstance().getModuleActionUrl("topic", "index", "hottest");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * id, type and page, posted to comment/index/list.
     */
    public static void getCommentList(String id, String type, int page, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        map.put("type", "" + type);
        map.put("page", "" + page);
        String url = UrlConfig.getInstance().getModuleActionUrl("comment", "index", "list");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * comment_id, pid and content, posted to comment/index/reply.
     */
    public static void replyComment(String commentId, String pid, String content, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", "" + commentId);
        map.put("pid", "" + pid);
        map.put("content", "" + content);
        String url = UrlConfig.getInstance().getModuleActionUrl("comment", "index", "reply");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * reply_id with session keys, posted to comment/index/delete_reply.
     */
    public static void deleteReply(String replyId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("reply_id", "" + replyId);
        String url = UrlConfig.getInstance().getModuleActionUrl("comment", "index", "delete_reply");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * comment_id with session keys, posted to comment/index/delete.
     */
    public static void deleteComment(String commentId, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("comment_id", "" + commentId);
        String url = UrlConfig.getInstance().getModuleActionUrl("comment", "index", "delete");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * id, type and content, posted to comment/index/send.
     */
    public static void doComment(String id, String type, String content, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("id", "" + id);
        map.put("type", "" + type);
        map.put("content", "" + content);
        String url = UrlConfig.getInstance().getModuleActionUrl("comment", "index", "send");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void getSiteReduceGoods(String classification, int page, boolean priceLow, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("classification", "" + classification);
        map.put("page", "" + page);
        // The boolean maps to price_low 1 or 0, so the key is always present, unlike is_reduce in
        // getSiteDiscountGoods.
        map.put("price_low", "" + (priceLow ? 1 : 0));
        String url = UrlConfig.getInstance().getModuleActionUrl("favorite", "index", "site_reduce_goods");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /**
     * The action string becomes the last segment under integral_store/index. prize_id is sent with
     * the session keys.
     */
    public static void getPrizeDetail(String prizeId, String action, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = getUserParams();
        map.put("prize_id", prizeId);
        String url = UrlConfig.getInstance().getModuleActionUrl("integral_store", "index", action);
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void getCategoryGoodsList(String categoryId, int page, LoadServiceHelper.OnloadDataListener listener) {
        // Passes empty strings for sortName and sort into the four-argument overload, which hands
        // them to getCategoryGoodsListUrl.
        getCategoryGoodsList(categoryId, page, "", "", listener);
    }
}
