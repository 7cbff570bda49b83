/*
 * Builds the request and page URLs the app uses, as strings assembled from a few base fields,
 * constant version strings, and values read from the settings, device and user helpers. Most
 * methods start from baseUrl, and many switch to apps2Url when AppConfig.IS_APPS_URL_MATCH is
 * true. They then put a script name or another path in place of the '?' or the 'android/?' segment
 * and append m, op and ac routing parameters plus a version. A second family goes through
 * getApiRootUrl with apiVersion, and a third through getAppBaseUrl with sdkVersion. One shared
 * instance from getInstance holds the settable bases and picSize, so a setter call changes every
 * URL built afterwards but none built before. Nothing is sent from here; callers use the returned
 * strings.
 */
package com.lorvitix.helper;

import app.config2.AppConfig;
import app.util.CommonUtil;
import app.util.AppInfo;
import app.util.NetworkUtil;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.enumerate.BindStateEnum;
import com.lorvitix.enumerate.WebTTypeEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlConfig {
    /**
     * Holds the shared instance that getInstance creates on first use. It is public and not final,
     * so code elsewhere can read or replace it directly, and whichever object it holds is the one
     * whose setters matter to callers of getInstance.
     */
    public static UrlConfig sInstance;
    /**
     * The host constants seed the settable bases declared below them. appHost and pubHost are read
     * only by their own getters, and none of these constants change after construction.
     */
    public final String appsHost = "https://apps.dealsite.example";
    public final String appHost = "https://app.dealsite.example";
    public final String ptLoginHost = "https://ptlogin.dealsite.example/?";
    public final String ptLogin2Host = "https://ptlogin2.dealsite.example/?";
    public final String apps2Host = "https://apps2.dealsite.example";
    public final String pubCdnHost = "https://pubcdn.dealcdn.example";
    public final String pubHost = "https://pub.dealcdn.example";
    /**
     * Appended as the picsize parameter by the list, goods and detail builders. It starts out
     * empty and is set through setPicSize or setMobileConfig, so URLs built before either call
     * carry picsize with no value.
     */
    public String picSize = "";
    /**
     * Default base for most builders. Two editing patterns depend on its shape. replace("?", ...)
     * rewrites every question mark, so the base must hold exactly one. replace("android/?", ...)
     * needs that exact segment to swap in another path, and a base set without it passes through
     * those calls unchanged.
     */
    public String baseUrl = appsHost + "/android/?";
    /**
     * Settable login root that already ends in '?', so the login, register and forget builders
     * append bare key=value pairs right after it when the mode flag is true.
     */
    public String ptLoginUrl = ptLoginHost;
    /**
     * Alternate base that the flag-aware builders choose over baseUrl when
     * AppConfig.IS_APPS_URL_MATCH is true. It has the same 'android/?' ending, so the same replace
     * edits work on either base.
     */
    public String apps2Url = apps2Host + "/android/?";
    /**
     * Root that getApiRootUrl returns when the mode flag is true. It ends in '?', so the community
     * and message routes append their m parameter directly.
     */
    public String pubCdnUrl = pubCdnHost + "/?";
    /**
     * Three version strings serve three endpoint families. appVersion is sent as v to the
     * index_bak.php routes, and some api routes also send it as sv. apiVersion is sent as v to the
     * getApiRootUrl routes. sdkVersion is sent to the getAppBaseUrl routes.
     */
    public final String appVersion = "3.2.6";
    public final String apiVersion = "1.0";
    public final String sdkVersion = "1.2.5";

    /**
     * Creates the instance on the first call and returns that same object afterwards. The
     * constructor is public too, so an instance built with new does not see setter calls made on
     * this shared one, and the reverse holds as well.
     */
    public static UrlConfig getInstance() {
        if (null == sInstance) {
            sInstance = new UrlConfig();
        }
        return sInstance;
    }

    /**
     * Returns the field exactly as last set, not the base that the mode flag would select; callers
     * that want the flag-aware choice must repeat the check themselves.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 描述：推荐词
     */
    public String getRecommendWordUrl() {
        // Trace with the default base: '.../android/?' becomes '.../android/index_bak.php?', and
        // then 'v=3.2.6&m=hot_word&op=index&ac=recommend_word&app_version=' is appended, followed
        // by the installed version name. The same sequence of choosing the base, replacing and
        // appending repeats in every flag-aware builder below.
        String url = baseUrl;
        // The flag is read on every call rather than cached, so changing it at run time sends all
        // later URLs from these builders to apps2Url.
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        // String.replace swaps every '?', not just the first, so this step relies on the chosen
        // base holding only its one trailing question mark.
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=hot_word&op=index&ac=recommend_word" +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }

    public String getTplIndexUrl() {
        // Only a stored value of exactly 1 selects the new action. The default 0, used when
        // nothing is stored, and any other value such as 2 fall back to 'index'. The same switch
        // decides the taote, index page, channel, subject and type goods builders.
        if (PreferenceStore.getInt("control_goods_use_new_api", 0) == 1) {
            return getTplUrl("index_new");
        } else {
            return getTplUrl("index");
        }
    }

    /**
     * Unlike the recommend-word builder, this one appends picsize instead of app_version, so the
     * server receives whatever picSize holds at call time.
     */
    public String getHwsIndexUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=hws&op=index&ac=index" +
                "&picsize=" + picSize;
        return url;
    }

    /**
     * Same construction as getHwsIndexUrl, differing only in ac=hws_list.
     */
    public String getHwsListUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=hws&op=index&ac=hws_list" +
                "&picsize=" + picSize;
        return url;
    }

    /**
     * Chooses between the two taote actions with the stored switch and delegates to getTaoteUrl.
     * That builder always starts from baseUrl and ignores the mode flag, so these URLs never move
     * to apps2Url.
     */
    public String getTaoteIndexUrl() {
        if (PreferenceStore.getInt("control_goods_use_new_api", 0) == 1) {
            return getTaoteUrl("index_new");
        } else {
            return getTaoteUrl("index");
        }
    }

    /**
     * 描述：首页
     */
    public String getIndexPageUrl(String sortName, String sort, String flag, int page) {
        // Delegates to getCollectionUrl with index_page or index_page_new by the stored switch.
        // sortName, sort, flag and page pass through unchanged and are joined as given.
        if (PreferenceStore.getInt("control_goods_use_new_api", 0) == 1) {
            return getCollectionUrl(sortName, sort, flag, page, "index_page_new");
        } else {
            return getCollectionUrl(sortName, sort, flag, page, "index_page");
        }
    }

    /**
     * Flag-aware builder for ac=pop_ads that ends with the installed version name from AppInfo.
     */
    public String getPopAdsUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=advertise&op=index&ac=pop_ads" +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }

    /**
     * 描述：新浪快速登录
     */
    public String getSinaFastLoginUrl(String deviceId, String serverId) {
        // Both branches end at the host root rather than under android/. In the flag-off branch,
        // the replacement text ends in 'device_id=', so the deviceId value is appended right after
        // it. With the default base, '.../android/?' becomes
        // '.../?m=user&ac=fastlogin&api=sina&device_id=' followed by deviceId and then
        // '&server_id='.
        if (AppConfig.IS_APPS_URL_MATCH) {
            return "https://www.dealsite.example/?m=user&ac=fastlogin&api=sina&device_id=" + deviceId +
                    "&server_id=" + serverId;
        } else {
            return baseUrl.replace("android/?", "?m=user&ac=fastlogin&api=sina&device_id=") + deviceId +
                    "&server_id=" + serverId;
        }
    }

    /**
     * 描述：密码找回
     */
    public String getForgetUrl() {
        // With the flag on, the query follows ptLoginUrl directly. With it off, an oauth2 path
        // replaces 'android/?' on baseUrl's host. getForgetPageUrl and getForgetAppUrl both build
        // on the string returned here.
        if (AppConfig.IS_APPS_URL_MATCH) {
            return ptLoginUrl +
                    "m=forget";
        } else {
            return baseUrl.replace("android/?", "oauth2/?m=forget");
        }
    }

    /**
     * show_site is joined as given between the ad_info route and app_version; the base comes from
     * the mode flag like the other flag-aware builders.
     */
    public String getAdInfoUrl(String showSite) {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=advertise&op=index&ac=ad_info" +
                "&show_site=" + showSite +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }

    /**
     * In both branches the fragment from UserUtil.getTokenAndUid sits between two '&' separators,
     * so it is read from UserUtil at call time. The URL carries client=0, while the getApiRootUrl
     * routes send client=1.
     */
    public String getForgetModifyUrl() {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return ptLoginUrl +
                    "m=forget&ac=modify&" + UserUtil.getTokenAndUid() +
                    "&app_v=" + AppInfo.getVersionName() +
                    "&v=" + appVersion +
                    "&client=0";
        } else {
            // Here the token fragment is part of the replacement text, so it lands before app_v
            // just as it does in the flag-on branch.
            return baseUrl.replace("android/?", "oauth2/?m=forget&ac=modify&" + UserUtil.getTokenAndUid()) +
                    "&app_v=" + AppInfo.getVersionName() +
                    "&v=" + appVersion +
                    "&client=0";
        }
    }

    /**
     * 描述：注册
     */
    public String getRegisterUrl() {
        // Same two-branch shape as getForgetUrl; getPtRegisterUrl differs only in using
        // ptLogin2Host when the flag is on.
        if (AppConfig.IS_APPS_URL_MATCH) {
            return ptLoginUrl +
                    "m=register";
        } else {
            return baseUrl.replace("android/?", "oauth2/?m=register");
        }
    }

    public String getRegisterDeviceUrl(String deviceId, String serverId) {
        // deviceId, serverId and the channel name from CommonUtil.getChannelName become device_id,
        // server_id and ditch. In the flag-off branch, deviceId follows the replaced segment
        // directly because the replacement text ends in 'device_id='.
        if (AppConfig.IS_APPS_URL_MATCH) {
            return ptLoginUrl +
                    "m=register&device_id=" + deviceId +
                    "&server_id=" + serverId +
                    "&ditch=" + CommonUtil.getChannelName() +
                    "&v=" + appVersion;
        } else {
            return baseUrl.replace("android/?", "oauth2/?m=register&device_id=") + deviceId +
                    "&server_id=" + serverId +
                    "&ditch=" + CommonUtil.getChannelName() +
                    "&v=" + appVersion;
        }
    }

    /**
     * 描述：淘宝快速登录
     */
    public String getTaobaoLoginUrl() {
        // Same fastlogin pattern as the Sina, QQ and WeChat builders, with api=taobao and no
        // device parameters.
        if (AppConfig.IS_APPS_URL_MATCH) {
            return "https://www.dealsite.example/?m=user&ac=fastlogin&api=taobao";
        } else {
            return baseUrl.replace("android/?", "?m=user&ac=fastlogin&api=taobao");
        }
    }

    /**
     * Uses the settable ptLoginUrl when the flag is on. getPtSecretUrl builds the same query on
     * the constant ptLogin2Host, and both return the same string when the flag is off.
     */
    public String getSecretUrl() {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return ptLoginUrl +
                    "m=helpcenter&ac=about&relation=secret";
        } else {
            return baseUrl.replace("android/?", "oauth2/?m=helpcenter&ac=about&relation=secret");
        }
    }

    /**
     * Same as getSecretUrl except that the flag-on root is ptLogin2Host, which no setter changes.
     */
    public String getPtSecretUrl() {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return ptLogin2Host +
                    "m=helpcenter&ac=about&relation=secret";
        } else {
            return baseUrl.replace("android/?", "oauth2/?m=helpcenter&ac=about&relation=secret");
        }
    }

    /**
     * 描述：注册协议
     */
    public String getRegisterAgreementUrl() {
        // Pairs with getPtRegisterAgreementUrl, which differs only in using ptLogin2Host when the
        // flag is on.
        if (AppConfig.IS_APPS_URL_MATCH) {
            return ptLoginUrl +
                    "m=register&ac=agreement";
        } else {
            return baseUrl.replace("android/?", "oauth2/?m=register&ac=agreement");
        }
    }

    public String getPtRegisterAgreementUrl() {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return ptLogin2Host +
                    "m=register&ac=agreement";
        } else {
            return baseUrl.replace("android/?", "oauth2/?m=register&ac=agreement");
        }
    }

    /**
     * The token fragment is the last item, with no version or client parameters, unlike
     * getForgetModifyUrl.
     */
    public String getForgetSetUrl() {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return ptLoginUrl +
                    "m=forget&ac=set&" + UserUtil.getTokenAndUid();
        } else {
            return baseUrl.replace("android/?", "oauth2/?m=forget&ac=set&" + UserUtil.getTokenAndUid());
        }
    }

    /**
     * Ignores the mode flag and always starts from baseUrl. The unconditional builders that follow
     * share this shape: index_bak.php in place of the '?', then m, op and ac, then v=appVersion
     * last.
     */
    public String getCouponProUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=coupon&ac=pro_url&v=" + appVersion;
    }

    public String getUnbindUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=tb_relation&ac=unbind&v=" + appVersion;
    }

    public String getBindWechatUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=index&ac=get_bind_wechat&v=" + appVersion;
    }

    public String getShareListIndexUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_list&ac=index&v=" + appVersion;
    }

    /**
     * 描述：验证码获取，type 和 uq 以 AES 加密后传输
     *
     * @param uq 手机号/邮箱
     */
    public String getValidateUrl(String uq, int type) {
        // A new key is generated on every call, the IV is derived from it, and both encrypted
        // values use it. The key material, IV and ciphertexts in one URL therefore belong together
        // and must come from a single call.
        String key = CryptoHelper.getInstance().generateKey();
        String _iv = CryptoHelper.getInstance().getIv(key);
        String url = baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=index&ac=get_validate" +
                "&v=" + appVersion +
                "&type=" + NetworkUtil.urlEncode(CryptoHelper.getInstance().encrypt(String.valueOf(type), AESEnum.INTERFACE, key)) +
                "&uq=" + NetworkUtil.urlEncode(CryptoHelper.getInstance().encrypt(uq, AESEnum.INTERFACE, key)) +
                "&" + NetworkUtil.encryptParams(key) +
                "&iv=" + NetworkUtil.urlEncode(_iv);
        return url;
    }

    /**
     * 描述：我的优惠券
     */
    public String getMyCouponUrl() {
        // Ignores the mode flag; an account route on the index_bak.php script.
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=index&ac=my_coupon&v=" + appVersion;
    }

    /**
     * 描述：批量删除我的浏览
     */
    public String getBatchRemoveViewUrl() {
        // Same op=goods_view group as getAddViewUrl and getDelOneViewUrl, so these actions share
        // one server module path.
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_view&ac=batch_remove_view&v=" + appVersion;
    }

    /**
     * 描述：上传头像
     */
    public String getUpAvatarUrl() {
        // Produces exactly the same string as getUploadAvatarUrl.
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=index&ac=up_avatar&v=" + appVersion;
    }

    /**
     * 描述：上传背景图
     */
    public String getCoverUpUrl() {
        // Goes through the getApiRootUrl family, so it carries apiVersion in v instead of
        // appVersion, and its root follows the mode flag through that method.
        return getApiRootUrl() +
                "m=cover&ac=up_cover&v=" + apiVersion;
    }

    /**
     * 描述：微信绑定
     */
    public String getWechatBindUrl() {
        // The three wechat routes share op=cent and differ only in ac.
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=cent&ac=wechat_bind&v=" + appVersion;
    }

    public String getWechatEditValidateCodeUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=cent&ac=wechat_edit_validate_code&v=" + appVersion;
    }

    public String getWechatEditPhoneCodeUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=cent&ac=wechat_edit_phone_code&v=" + appVersion;
    }

    /**
     * 描述：设置地区
     */
    public String getSetCityUrl() {
        // In this family client=1 comes before v. The order makes no difference to how the query
        // is parsed but matters to any exact string comparison.
        return getApiRootUrl() +
                "m=user&ac=set_city&client=1&v=" + apiVersion;
    }

    /**
     * Differs from getMyGoodsViewUrl only in op=index instead of op=goods_view.
     */
    public String getMyViewUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=index&ac=my_view&v=" + appVersion;
    }

    /**
     * 描述：修改昵称
     */
    public String getSetNicknameUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=index&ac=set_nickname&v=" + appVersion;
    }

    /**
     * 描述：添加浏览
     */
    public String getAddViewUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_view&ac=add_view&v=" + appVersion;
    }

    /**
     * getDelViewUrl uses op=index, while getDelGoodsViewUrl uses op=goods_view with the same ac.
     */
    public String getDelViewUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=index&ac=del_view&v=" + appVersion;
    }

    public String getDelOneViewUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_view&ac=del_one_view&v=" + appVersion;
    }

    public String getDelOneViewUserUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=index&ac=del_one_view&v=" + appVersion;
    }

    public String getMyCountUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=index&ac=my_count&v=" + appVersion;
    }

    /**
     * Literal page address that reads neither baseUrl nor the mode flag, so setters and flag
     * changes leave it untouched. The other getPage methods share this form.
     */
    public String getPage20190426Url() {
        return "https://www.dealsite.example/html5/apph5/20190426024556.html";
    }

    public String getPage20190326Url() {
        return "https://www.dealsite.example/html5/apph5/20190326064733.html";
    }

    /**
     * Video routes on the index_bak.php script; getVideoStatisticUrl and getVideoDetailUrl use the
     * getApiRootUrl family instead.
     */
    public String getVideoCheckUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=video&op=index&ac=check&v=" + appVersion;
    }

    public String getVideoListUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=video&op=index&ac=list&v=" + appVersion;
    }

    public String getEditorDetailUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=hws&op=editor&ac=detail&v=" + appVersion;
    }

    /**
     * jyh routes here use op=index, while the comment and vote routes below use op=cr.
     */
    public String getClickWorthUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=index&ac=click_worth&v=" + appVersion;
    }

    /**
     * 描述：添加我的收藏
     */
    public String getAddFavoriteUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_favorite&ac=add_favorite&v=" + appVersion;
    }

    public String getPage20190513Url() {
        return "https://www.dealsite.example/html5/apph5/20190513064758.html";
    }

    /**
     * The tb_relation group also covers unbind, bind, bind_sid and multi_share_earn.
     */
    public String getShareEarnTbUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=tb_relation&ac=share_earn&v=" + appVersion;
    }

    public String getMyFavoriteUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_favorite&ac=my_favorite&v=" + appVersion;
    }

    /**
     * 描述：关键词转换
     */
    public String getKeywordTransformUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=index&ac=keyword_transform&v=" + appVersion;
    }

    public String getSafeIndexUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=safe&ac=index&v=" + appVersion;
    }

    public String getTaobaoCheckShowUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=taobao&ac=check_show&v=" + appVersion;
    }

    public String getAddGoodsUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_list&ac=add_goods&v=" + appVersion;
    }

    /**
     * 描述：关键词生成清单
     */
    public String getAddGoodsFromKeywordUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_list&ac=add_goods_from_keyword&v=" + appVersion;
    }

    /**
     * 描述：复制文案
     */
    public String getCopyCommentUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_recommend&ac=copy_comment&v=" + appVersion;
    }

    public String getShareListShareUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_list&ac=share&v=" + appVersion;
    }

    /**
     * Here v comes first and m last, the reverse of most neighbouring builders. Both orders
     * produce the same parameters.
     */
    public String getNewOrderDealUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "v=" + appVersion +
                "&m=other&op=order&ac=new_order_deal";
    }

    public String getTipListUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=tip&op=index&ac=list&v=" + appVersion;
    }

    /**
     * 描述：检查商品是否在清单里
     */
    public String getCheckExistsUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_list&ac=check_exists&v=" + appVersion;
    }

    /**
     * 描述：购物车
     */
    public String getShopcartListUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=shopcart&ac=list&v=" + appVersion;
    }

    public String getTkCommentUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=tb_relation&ac=tkl_comment&v=" + appVersion;
    }

    public String getTpwdUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=taobao&ac=get_tpwd&v=" + appVersion;
    }

    /**
     * Share-list routes differ only in ac, so adding one means choosing a new ac under
     * m=goods&op=share_list.
     */
    public String getBatchAddGoodsUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_list&ac=batch_add_goods&v=" + appVersion;
    }

    public String getJyhAdvertUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=index&ac=advertisement&v=" + appVersion;
    }

    public String getJyhDetailInfoUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=index&ac=detail_info&v=" + appVersion;
    }

    public String getMoveToTopUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_list&ac=move_to_top&v=" + appVersion;
    }

    /**
     * 描述：发表评论
     */
    public String getDoCommentUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=cr&ac=do_comment&v=" + appVersion;
    }

    /**
     * 描述：点赞
     */
    public String getVoteJyhUrl() {
        // getVoteUrl and getCancelVoteHwsUrl do the same for hws under op=index.
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=cr&ac=vote&v=" + appVersion;
    }

    public String getProInfoUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=index&ac=pro_info&v=" + appVersion;
    }

    /**
     * 描述：发表回复
     */
    public String getDoReplyUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=cr&ac=do_reply&v=" + appVersion;
    }

    /**
     * 描述：删除回复
     */
    public String getDelReplyUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=cr&ac=del_reply&v=" + appVersion;
    }

    /**
     * 描述：删除评论
     */
    public String getDelCommentUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=cr&ac=del_comment&v=" + appVersion;
    }

    /**
     * 描述：更多回复
     */
    public String getMoreReplyJyhUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=cr&ac=more_reply&v=" + appVersion;
    }

    public String getPage20190808Url() {
        return "https://www.dealsite.example/html5/apph5/20190808013628.html";
    }

    public String getPage20170418Url() {
        return "https://www.dealsite.example/html5/apph5/20170418110751.html";
    }

    public String getPage20180307Url() {
        return "https://www.dealsite.example/html5/apph5/20180307085548.html";
    }

    public String getPage20200821Url() {
        return "https://www.dealsite.example/html5/apph5/20200821031212.html";
    }

    public String getPage20200821bUrl() {
        return "https://www.dealsite.example/html5/apph5/20200821031245.html";
    }

    public String getPage20201104Url() {
        return "https://www.dealsite.example/html5/apph5/20201104114709.html";
    }

    public String getPage20201104bUrl() {
        return "https://www.dealsite.example/html5/apph5/20201104044538.html";
    }

    public String getPage20200822Url() {
        return "https://www.dealsite.example/html5/apph5/20200822101028.html";
    }

    public String getPage20200822cUrl() {
        return "https://www.dealsite.example/html5/apph5/20200822101044.html";
    }

    /**
     * Marked deprecated but still returns a literal page address like its neighbours.
     */
    @Deprecated
    public String getPage20200822bUrl() {
        return "https://www.dealsite.example/html5/apph5/20200822111910.html";
    }

    public String getPage20191024Url() {
        return "https://www.dealsite.example/html5/apph5/20191024021818.html";
    }

    public String getPage20201215Url() {
        return "https://www.dealsite.example/html5/apph5/20201215113913.html";
    }

    public String getPage20190220Url() {
        return "https://www.dealsite.example/html5/apph5/20190220102958.html";
    }

    public String getPage20190326bUrl() {
        return "https://www.dealsite.example/html5/apph5/20190326064733.html";
    }

    public String getPage20210104Url() {
        return "https://www.dealsite.example/html5/apph5/20210104053006.html";
    }

    public String getPage20210105Url() {
        return "https://www.dealsite.example/html5/apph5/20210105055114.html";
    }

    public String getPage20211005Url() {
        return "https://www.dealsite.example/html5/apph5/20211005090931.html";
    }

    public String getPage20210719Url() {
        return "https://www.dealsite.example/html5/apph5/20210719040242.html";
    }

    public String getPage20210127Url() {
        return "https://www.dealsite.example/html5/apph5/20210127015039.html";
    }

    public String getPage20220111Url() {
        return "https://www.dealsite.example/html5/apph5/20220111015656.html";
    }

    /**
     * 描述：淘宝授权绑定
     */
    public String getTaobaoAuthorizeUrl() {
        // The state value comes from BaiChuanHelper's bind state for BindStateEnum.MEMBER.
        // redirect_uri is appended exactly as getRelationCallbackUrl returns it, so the callback
        // follows the mode flag too.
        return "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_APP_KEY&state=" +
                BaiChuanHelper.getInstance().getBindState(BindStateEnum.MEMBER) +
                "&view=wap&redirect_uri=" + getRelationCallbackUrl();
    }

    public String getVopProUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=vop&op=goods&ac=pro_url&v=" + appVersion;
    }

    public String getSuningProUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=suning&op=goods&ac=pro_url&v=" + appVersion;
    }

    /**
     * action fills ac, so this one builder serves both channel_goods and channel_goods_new. page
     * prints in decimal, for example 2 becomes '2', and the string arguments are joined as given.
     */
    public String getChannelGoodsUrl(String channelNum, int page, String typeNum, String sortName, String sort, String action) {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=goods&op=index&ac=" + action +
                "&channel_num=" + channelNum +
                "&page=" + page +
                "&type_num=" + typeNum +
                "&sort_name=" + sortName +
                "&sort=" + sort +
                "&picsize=" + picSize +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }

    public String getChannelGoodsPageUrl(String channelNum, int page, String typeNum, String sortName, String sort) {
        // A stored value of 1 selects channel_goods_new; any other value, including the default 0,
        // selects channel_goods.
        if (PreferenceStore.getInt("control_goods_use_new_api", 0) == 1) {
            return getChannelGoodsUrl(channelNum, page, typeNum, sortName, sort, "channel_goods_new");
        } else {
            return getChannelGoodsUrl(channelNum, page, typeNum, sortName, sort, "channel_goods");
        }
    }

    public String getJdProUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=jd&ac=pro_url&v=" + appVersion;
    }

    public String getPddProUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=pdd&op=goods&ac=pro_url&v=" + appVersion;
    }

    public String getVopJumpVipUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=vop&op=goods&ac=jump_vip&v=" + appVersion;
    }

    /**
     * 描述：未读消息条数
     */
    public String getMessageUnreadUrl() {
        // getApiRootUrl already ends in '?', so the route parameters follow it with no separator.
        return getApiRootUrl() +
                "m=message&ac=unread&client=1&v=" + apiVersion;
    }

    public String getMessageReadUrl() {
        return getApiRootUrl() +
                "m=message&ac=read&client=1&v=" + apiVersion;
    }

    public String getMessageListUrl() {
        return getApiRootUrl() +
                "m=message&ac=list&client=1&v=" + apiVersion;
    }

    public String getOtherHonorUrl() {
        return getApiRootUrl() +
                "m=honor&ac=other_user_honor&client=1&v=" + apiVersion + "&client=1";
    }

    public String getShareRecommendListUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_recommend&ac=list&v=" + appVersion;
    }

    /**
     * The follow routes send only v and no client parameter, unlike most of this family.
     */
    public String getFansListUrl() {
        return getApiRootUrl() +
                "m=follow&ac=fans_list&v=" + apiVersion;
    }

    public String getFollowListUrl() {
        return getApiRootUrl() +
                "m=follow&ac=follow_list&v=" + apiVersion;
    }

    public String getCancelFollowUrl() {
        return getApiRootUrl() +
                "m=follow&ac=cancel_follow_user&v=" + apiVersion;
    }

    public String getCopyContentUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=tip&op=index&ac=copy_content&v=" + appVersion;
    }

    /**
     * Produces exactly the same string as getShareRecommendListUrl.
     */
    public String getShareRecommendFeedUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_recommend&ac=list&v=" + appVersion;
    }

    public String getMyGoodsViewUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_view&ac=my_view&v=" + appVersion;
    }

    /**
     * Replaces the whole 'android/?' segment, so the rule pages sit under html5/index.php on
     * whichever base the flag selects; jd, pdd and suning rules use the same shape.
     */
    public String getVipRuleUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        return url.replace("android/?", "html5/index.php?m=app&ac=viprule");
    }

    public String getJdRuleUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        return url.replace("android/?", "html5/index.php?m=app&ac=jdrule");
    }

    /**
     * 描述：拼多多规则
     */
    public String getPddRuleUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        return url.replace("android/?", "html5/index.php?m=app&ac=pddrule");
    }

    /**
     * action fills ac. The search family sends apiVersion as v and appVersion as sv.
     */
    public String getSearchUrl(String action) {
        return getApiRootUrl() +
                "m=se&ac=" + action + "&v=" + apiVersion + "&sv=" + appVersion + "&client=1";
    }

    public String getExpRecordUrl() {
        return getApiRootUrl() +
                "m=exp&ac=get_exp_record&v=" + apiVersion + "&client=1";
    }

    /**
     * 描述：荣誉接口
     */
    public String getHonorListUrl() {
        return getApiRootUrl() +
                "m=honor&ac=list&v=" + apiVersion + "&client=1";
    }

    public String getRecommendTagUrl() {
        return getApiRootUrl() +
                "m=tag&ac=recommend&v=" + apiVersion + "&sv=" + appVersion + "&client=1";
    }

    /**
     * 描述：删除评论
     */
    public String getCommentDeleteUrl() {
        return getApiRootUrl() +
                "m=comment&ac=delete&client=1&v=" + apiVersion;
    }

    /**
     * 描述：用户荣誉
     */
    public String getUserHonorUrl() {
        return getApiRootUrl() +
                "m=honor&ac=user_honor&client=1&v=" + apiVersion + "&client=1";
    }

    /**
     * 描述：删除回复
     */
    public String getReplyDeleteUrl() {
        return getApiRootUrl() +
                "m=reply&ac=delete&client=1&v=" + apiVersion;
    }

    /**
     * 描述：话题列表
     */
    public String getTopicIndexUrl() {
        return getApiRootUrl() +
                "m=topic&ac=index&client=1&v=" + apiVersion;
    }

    public String getTopicCheckUrl() {
        return getApiRootUrl() +
                "m=topic&ac=check&client=1&v=" + apiVersion;
    }

    public String getAllFollowUrl() {
        return getApiRootUrl() +
                "m=follow&ac=all_follow&v=" + apiVersion;
    }

    /**
     * 描述：关注
     */
    public String getFollowUserUrl() {
        return getApiRootUrl() +
                "m=follow&ac=follow_user&v=" + apiVersion;
    }

    /**
     * 描述：删除话题
     */
    public String getTopicDeleteUrl() {
        return getApiRootUrl() +
                "m=topic&ac=delete&client=1&v=" + apiVersion;
    }

    public String getTopicSubjectUrl() {
        return getApiRootUrl() +
                "m=topic&ac=subject&client=1&v=" + apiVersion;
    }

    public String getSubjectListUrl() {
        return getApiRootUrl() +
                "m=subject&ac=list&client=1&v=" + apiVersion;
    }

    /**
     * 描述：添加黑名单
     */
    public String getBlacklistAddUrl() {
        return getApiRootUrl() +
                "m=blacklist&ac=add&client=1&v=" + apiVersion;
    }

    /**
     * 描述：取消黑名单
     */
    public String getBlacklistCancelUrl() {
        return getApiRootUrl() +
                "m=blacklist&ac=cancel&client=1&v=" + apiVersion;
    }

    /**
     * 描述：黑名单列表
     */
    public String getBlacklistUrl() {
        return getApiRootUrl() +
                "m=blacklist&ac=blacklist&client=1&v=" + apiVersion;
    }

    /**
     * 描述：话题详情
     */
    public String getTopicDetailUrl() {
        return getApiRootUrl() +
                "m=topic&ac=detail&client=1&v=" + apiVersion + "&sv=" + appVersion;
    }

    /**
     * 描述：用户主页
     */
    public String getPersonalHomeUrl() {
        return getApiRootUrl() +
                "m=user&ac=personal_homepage&v=" + apiVersion;
    }

    public String getVideoPriceUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=video&op=index&ac=price&v=" + appVersion;
    }

    public String getProShopUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=taobao&ac=pro_shop_url&v=" + appVersion;
    }

    /**
     * 描述：发表评论
     */
    public String getCommentSendUrl() {
        // The version is written as a literal here instead of being read from apiVersion, so
        // changing that field leaves this URL unchanged.
        return getApiRootUrl() +
                "m=comment&ac=send&client=1&v=1.0";
    }

    /**
     * Also carries a literal version rather than apiVersion.
     */
    public String getReplyExpertUrl() {
        return getApiRootUrl() +
                "m=expert&ac=get_reply_expert&v=1.0&client=1";
    }

    /**
     * 描述：公共前缀
     */
    public final String getApiRootUrl() {
        // With the flag on, returns the settable pubCdnUrl. With it off, returns a root written in
        // the method that setPubCdnUrl does not affect. Both end in '?', and every api-family
        // builder appends its m parameter directly. The method is final, so a subclass cannot
        // redirect the family by overriding it.
        String url;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = pubCdnUrl;
        } else {
            url = "http://192.168.62.197/?";
        }
        return url;
    }

    public String getSearchSubjectUrl() {
        return getApiRootUrl() +
                "m=se&ac=search_subject&client=1&v=" + apiVersion;
    }

    public String getSearchUserUrl() {
        return getApiRootUrl() +
                "m=se&ac=search_user&v=" + apiVersion + "&sv=" + appVersion + "&client=1";
    }

    public String getSetCmInfoUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=index&ac=set_cm_info&v=" + appVersion;
    }

    /**
     * 描述：获取动态
     */
    public String getUserDynamicUrl() {
        return getApiRootUrl() +
                "m=user&ac=dynamic&client=1&v=" + apiVersion;
    }

    public String getFavoritesUrl() {
        return getApiRootUrl() +
                "m=user&ac=get_user_favorites&v=" + apiVersion;
    }

    public String getAddUserFavoritesUrl() {
        return getApiRootUrl() +
                "m=user&ac=add_user_favorites&v=" + apiVersion + "&client=1";
    }

    public String getDelUserFavoritesUrl() {
        return getApiRootUrl() +
                "m=user&ac=del_user_favorites&v=" + apiVersion + "&client=1";
    }

    public String getUserApplyTopicUrl() {
        return getApiRootUrl() +
                "m=user&ac=user_apply_topic&v=" + apiVersion + "&client=1";
    }

    /**
     * 描述：个性签名
     */
    public String getPersonalSignUrl() {
        return getApiRootUrl() +
                "m=user&ac=personal_sign&client=1&v=" + apiVersion;
    }

    public String getIndexIndexUrl() {
        return getApiRootUrl() +
                "m=index&ac=index&client=1&v=" + apiVersion;
    }

    public String getOpenimUrl() {
        return getApiRootUrl() +
                "m=openim&ac=isopen&client=1&v=" + apiVersion;
    }

    public String getVideoStatisticUrl() {
        return getApiRootUrl() +
                "m=video&ac=statistic&client=1&v=" + apiVersion;
    }

    public String getDelGoodsViewUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_view&ac=del_view&v=" + appVersion;
    }

    public String getClickGoodsUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_view&ac=click_goods&v=" + appVersion;
    }

    public String getSearchGoodsListUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=index&ac=search_goods_list&v=" + appVersion;
    }

    /**
     * @param goodsId
     */
    public String getGoodsInfoUrl(String goodsId) {
        // Starts from the host root that getAppBaseUrl derives. With the default base and goodsId
        // '42', the URL ends '/?m=html5&op=goods&ac=goods_info&client=android&v=' followed by
        // sdkVersion and then '&is_app=1&good_id=42'.
        String url = getAppBaseUrl();
        url += "m=html5&op=goods&ac=goods_info" +
                "&client=android&v=" + sdkVersion + "&is_app=1" +
                "&good_id=" + goodsId;
        return url;
    }

    /**
     * 描述：id 的模块跳转
     */
    public String getModuleIdUrl(String module, String op, String ac, String id) {
        // Always uses baseUrl, never apps2Url. module, op, ac and id are joined as given, so the
        // caller supplies values that are already safe in a query.
        String url = baseUrl;
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=" + module +
                "&op=" + op +
                "&ac=" + ac +
                "&id=" + id;
        return url;
    }

    /**
     * 描述：mode 的模块跳转
     */
    public String getModuleModeUrl(String module, String op, String ac, String token, String u, int mode) {
        // token and u come from the caller here, not from UserUtil, and mode is an int joined
        // in decimal.
        String url = baseUrl;
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=" + module +
                "&op=" + op +
                "&ac=" + ac +
                "&mode=" + mode +
                "&token=" + token +
                "&u=" + u;
        return url;
    }

    /**
     * Like getModuleModeUrl but adds app_version from AppInfo and has no mode. The five-argument
     * getUrl and buildUrl both route here.
     */
    public String getModuleTokenUrl(String module, String op, String ac, String token, String u) {
        String url = baseUrl;
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=" + module +
                "&op=" + op +
                "&ac=" + ac +
                "&app_version=" + AppInfo.getVersionName() +
                "&token=" + token +
                "&u=" + u;
        return url;
    }

    /**
     * The plain route builder behind most alias methods at the end of the class. It never reads
     * the mode flag, unlike getModuleOpActionUrl, which has the same output shape.
     */
    public String getModuleActionUrl(String module, String op, String ac) {
        String url = baseUrl;
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=" + module +
                "&op=" + op +
                "&ac=" + ac;
        return url;
    }

    /**
     * Shared by getIndexPageUrl. It is final and adds device_id from AppInfo.getDeviceId2 as the
     * last parameter, after picsize.
     */
    public final String getCollectionUrl(String sortName, String sort, String flag, int page, String action) {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=other&op=collection&ac=" + action +
                "&app_version=" + AppInfo.getVersionName() +
                "&sort_name=" + sortName +
                "&sort=" + sort +
                "&flag=" + flag +
                "&page=" + page +
                "&picsize=" + picSize +
                "&device_id=" + AppInfo.getDeviceId2();
        return url;
    }

    /**
     * Collection init carries the channel name from CommonUtil as ditch but no paging or picsize.
     */
    public String getCollectionInitUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=other&op=collection&ac=init" +
                "&app_version=" + AppInfo.getVersionName() +
                "&ditch=" + CommonUtil.getChannelName();
        return url;
    }

    /**
     * page prints in decimal; sortName and sort are joined as given.
     */
    public String getTopGoodsUrl(int page, String sortName, String sort) {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=goods&op=top&ac=index" +
                "&page=" + page +
                "&sort_name=" + sortName +
                "&sort=" + sort +
                "&picsize=" + picSize +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }
    /**
     * Pages with the brand_page key instead of page; getBrandGoodsInnerUrl uses page together with
     * brand_id.
     */
    public String getBrandGoodsUrl(int brandPage) {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=goods&op=index&ac=brand_goods" +
                "&brand_page=" + brandPage +
                "&picsize=" + picSize +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }
    public String getBrandGoodsInnerUrl(String brandId, int page) {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=goods&op=index&ac=brand_goods_inner" +
                "&brand_id=" + brandId +
                "&page=" + page +
                "&picsize=" + picSize +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }

    /**
     * @param page
     */
    public String getSubjectGoodsPageUrl(String subject_num, int page) {
        // A stored value of 1 selects subject_goods_new; anything else selects subject_goods.
        if (PreferenceStore.getInt("control_goods_use_new_api", 0) == 1) {
            return getSubjectGoodsUrl(subject_num, page, "subject_goods_new");
        } else {
            return getSubjectGoodsUrl(subject_num, page, "subject_goods");
        }
    }

    /**
     * @param page
     */
    public final String getSubjectGoodsUrl(String subject_num, int page, String action) {
        // Final, and shared by getSubjectGoodsPageUrl, which supplies the action.
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=goods&op=index&ac=" + action +
                "&subject_num=" + subject_num +
                "&page=" + page +
                "&picsize=" + picSize +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }

    /**
     * Each order-tab getter sets tab and passes subtab through to getOrderTabUrl, and the plain
     * ones use subtab 0. getOrderTab3SubUrl(2) gives '&tab=3&subtab=2'.
     */
    public String getOrderHomeUrl() {
        return getOrderTabUrl(0, 0);
    }

    /**
     * The argument is named tab, but it becomes subtab, with tab fixed at 0.
     */
    public String getOrderHomeSubUrl(int tab) {
        return getOrderTabUrl(0, tab);
    }

    public String getOrderTab1Url() {
        return getOrderTabUrl(1, 0);
    }

    public String getOrderTab1SubUrl(int subtab) {
        return getOrderTabUrl(1, subtab);
    }

    public String getOrderTab2Url() {
        return getOrderTabUrl(2, 0);
    }

    /**
     * @param subtab
     */
    public String getOrderTab2SubUrl(int subtab) {
        return getOrderTabUrl(2, subtab);
    }

    public String getOrderTab3Url() {
        return getOrderTabUrl(3, 0);
    }

    /**
     * The argument named tab is passed as subtab, as in the tab 4 and tab 5 variants.
     */
    public String getOrderTab3SubUrl(int tab) {
        return getOrderTabUrl(3, tab);
    }

    public String getOrderTab4Url() {
        return getOrderTabUrl(4, 0);
    }

    public String getOrderTab4SubUrl(int tab) {
        return getOrderTabUrl(4, tab);
    }

    public String getOrderTab5Url() {
        return getOrderTabUrl(5, 0);
    }

    public String getOrderTab5SubUrl(int tab) {
        return getOrderTabUrl(5, tab);
    }

    /**
     * 淘宝绑定
     */
    public String getTbBindUrl() {
        // Binding routes ignore the mode flag and use baseUrl.
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=tb_relation&ac=bind&v=" + appVersion;
    }

    public String getTbBindSidUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=tb_relation&ac=bind_sid&v=" + appVersion;
    }

    public String getAuthorityUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=authority&ac=index&v=" + appVersion;
    }

    public String getAppButtonLimitUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=app_button&ac=limit_info&v=" + appVersion;
    }

    /**
     * 物流跟踪
     */
    public String getOrderTrackUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=notify&op=index&ac=order_track&v=" + appVersion;
    }

    /**
     * Here v is joined as a separate string with a leading '&'; the result has the same shape as
     * the single-string form.
     */
    public String getBijiaUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=taobao&ac=bijia" +
                "&v=" + appVersion;
    }

    public String getPddBijiaUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=pdd&op=user&ac=bijia" +
                "&v=" + appVersion;
    }

    public String getPddBijiaRemindUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=pdd&op=user&ac=bijia_remind" +
                "&v=" + appVersion;
    }

    /**
     * 描述：唯品会多人转发
     */
    public String getVopMultiShareUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=vop&op=user&ac=multi_share_earn" +
                "&v=" + appVersion;
    }

    public String getJdMultiShareUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=jd&ac=multi_share_earn" +
                "&v=" + appVersion;
    }

    public String getSuningMultiShareUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=suning&op=user&ac=multi_share_earn" +
                "&v=" + appVersion;
    }

    /**
     * 描述：拼多多多人转发
     */
    public String getPddMultiShareUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=pdd&op=user&ac=multi_share_earn" +
                "&v=" + appVersion;
    }

    public String getVopShareEarnUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=vop&op=user&ac=share_earn" +
                "&v=" + appVersion;
    }

    public String getJdShareEarnUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=jd&ac=share_earn" +
                "&v=" + appVersion;
    }

    public String getSuningShareEarnUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=suning&op=user&ac=share_earn" +
                "&v=" + appVersion;
    }

    public String getPddShareEarnUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=pdd&op=user&ac=share_earn" +
                "&v=" + appVersion;
    }

    /**
     * 授权入口：微信
     */
    public String getWxLoginUrl() {
        // Same fastlogin pattern as the QQ builder, with api=wx.
        if (AppConfig.IS_APPS_URL_MATCH) {
            return "https://www.dealsite.example/?m=user&ac=fastlogin&api=wx";
        } else {
            return baseUrl.replace("android/?", "?m=user&ac=fastlogin&api=wx");
        }
    }

    /**
     * 描述：授权中心
     *
     * @param deviceId
     */
    public String getAuthorizeUrl(String deviceId, String serverId) {
        // If encoding throws, deviceName stays empty and device_name goes out blank. Every Java
        // platform must support UTF-8, so the catch is not expected to run.
        String deviceName = "";
        try {
            deviceName = URLEncoder.encode(AppInfo.getDeviceModel(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (AppConfig.IS_APPS_URL_MATCH) {
            String host = ptLoginUrl.replace("https://", "");
            host = host.replace("/?", "");
            return ptLoginUrl +
                    "m=authorize" +
                    "&response_type=code" +
                    "&client_id=" + "YOUR_CLIENT_ID" +
                    "&redirect_uri=" + "https%3A%2F%2F" + host + "%3Fm%3Ddefault" +
                    "&v=" + appVersion +
                    "&device_id=" + deviceId +
                    "&server_id=" + serverId +
                    "&ditch=" + CommonUtil.getChannelName() +
                    "&invite_code=" + PreferenceStore.getString("", "") +
                    "&device_name=" + deviceName +
                    "&app_v=" + AppInfo.getVersionName();
        } else {
            String host = baseUrl.replace("http://", "");
            host = host.replace("/android/?", "");
            // The authorize request itself goes to the oauth2 path that takes the place of
            // 'android/?'.
            return baseUrl.replace("android/?", "oauth2/?") +
                    "m=authorize" +
                    "&response_type=code" +
                    "&client_id=" + "YOUR_CLIENT_ID" +
                    "&redirect_uri=" + "http%3A%2F%2F" + host + "%2Foauth2%2F%3Fm%3Ddefault" +
                    "&v=" + appVersion +
                    "&device_id=" + deviceId +
                    "&server_id=" + serverId +
                    "&ditch=" + CommonUtil.getChannelName() +
                    "&invite_code=" + PreferenceStore.getString("", "") +
                    "&device_name=" + deviceName +
                    "&app_v=" + AppInfo.getVersionName();
        }
    }

    /**
     * 描述：授权后流程
     */
    public String getThirdLoginUrl(String accessToken, String openid, String api, String deviceId, String serverId) {
        // Same device-name encoding and fallback as getAuthorizeUrl.
        String deviceName = "";
        try {
            deviceName = URLEncoder.encode(AppInfo.getDeviceModel(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Replacing '?' with 'thirdlogin.php?' keeps the android/ directory, so the script sits
        // beside index_bak.php. accessToken and openid are joined as given.
        return baseUrl.replace("?", "thirdlogin.php?") +
                "access_token=" + accessToken +
                "&openid=" + openid +
                "&api=" + api +
                "&device_id=" + deviceId +
                "&server_id=" + serverId +
                "&ditch=" + CommonUtil.getChannelName() +
                "&v=" + appVersion +
                "&app_version=" + AppInfo.getVersionName() +
                "&invite_code=" + PreferenceStore.getString("", "") +
                "&device_name=" + deviceName;
    }

    public String getTaobaoThirdLoginUrl(String openid, String serverId, String deviceId) {
        // api is constant and goes inside the replacement text, so the query opens with api=taobao
        // and every later parameter starts with '&'.
        String api = "taobao";
        String deviceName = "";
        try {
            deviceName = URLEncoder.encode(AppInfo.getDeviceModel(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return baseUrl.replace("?", "thirdlogin.php?api=" + api) +
                "&openid=" + openid +
                "&server_id=" + serverId +
                "&device_id=" + deviceId +
                "&ditch=" + CommonUtil.getChannelName() +
                "&v=" + appVersion +
                "&app_version=" + AppInfo.getVersionName() +
                "&invite_code=" + PreferenceStore.getString("", "") +
                "&device_name=" + deviceName;
    }

    /**
     * Returns the same string as getShareTab1Url.
     */
    public String getSubjectTab1Url() {
        return getMakingShareTabUrl(1, 0);
    }

    public String getReceiveZbUrl() {
        // Here the route is appended before the replace. That works only because the appended text
        // has no '?'; adding one would turn it into a second 'index_bak.php?'. The builders down
        // to getBaokuanListUrl share this order.
        String url = baseUrl + "m=article&op=index&ac=receive_ZB&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    /**
     * 描述：取消点赞
     */
    public String getCancelVoteUrl() {
        String url = baseUrl + "m=jyh&op=cr&ac=cancel_vote&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    public String getFreeGoodsUrl() {
        String url = baseUrl + "m=goods&op=free&ac=index&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    /**
     * 描述：更新文章阅读状态
     */
    public String getArticleSetReadUrl() {
        String url = baseUrl + "m=article&op=index&ac=set_read&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    /**
     * 描述：点赞
     */
    public String getVoteUrl() {
        // Covers the hws vote; getVoteJyhUrl covers the jyh one under op=cr.
        String url = baseUrl + "m=hws&op=index&ac=vote&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    /**
     * 描述：取消点赞
     */
    public String getCancelVoteHwsUrl() {
        String url = baseUrl + "m=hws&op=index&ac=cancel_vote&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    /**
     * 描述：更多回复
     */
    public String getCrMoreReplyUrl() {
        String url = baseUrl + "m=hws&op=cr&ac=more_reply&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    public String getDoReplyHwsUrl() {
        String url = baseUrl + "m=hws&op=cr&ac=do_reply&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    public String getDelReplyHwsUrl() {
        String url = baseUrl + "m=hws&op=cr&ac=del_reply&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    /**
     * 描述：评论列表
     */
    public String getHwsCommentListUrl() {
        String url = baseUrl + "m=hws&op=cr&ac=comment_list&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    public String getHwsDoCommentUrl() {
        String url = baseUrl + "m=hws&op=cr&ac=do_comment&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    public String getHwsDelCommentUrl() {
        String url = baseUrl + "m=hws&op=cr&ac=del_comment&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    public String getHwsFavAddUrl() {
        // Favorite routes add and cancel through separate ac values under m=favorite&op=index.
        String url = baseUrl + "m=favorite&op=index&ac=hws_fav_add&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    /**
     * 描述：取消收藏
     */
    public String getHwsFavCancelUrl() {
        String url = baseUrl + "m=favorite&op=index&ac=hws_fav_cancel&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    public String getHwsGoodsListUrl() {
        String url = baseUrl + "m=hws&op=index&ac=goods_list&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    public String getHwsSearchUrl() {
        String url = baseUrl + "m=hws&op=index&ac=hws_search&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    public String getGoodsRecommendFavAddUrl() {
        String url = baseUrl + "m=favorite&op=index&ac=goods_recommend_fav_add&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    /**
     * 描述：取消收藏
     */
    public String getGoodsRecommendFavCancelUrl() {
        String url = baseUrl + "m=favorite&op=index&ac=goods_recommend_fav_cancel&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    public String getGoodsRecommendFavListUrl() {
        String url = baseUrl + "m=favorite&op=index&ac=get_goods_recommend_fav&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    public String getBaokuanListUrl() {
        String url = baseUrl + "m=goods&op=baokuan&ac=list&v=" + appVersion;
        url = url.replace("?", "index_bak.php?");
        return url;
    }

    /**
     * Carries the session token and uid from UserUtil, so the URL is only valid for the user
     * signed in at build time.
     */
    public String getHwsDetailUrl(String id) {
        // Flag-aware, like the list builders, and the token fragment is appended last after
        // picsize.
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=html5&op=hws_detail&ac=index" +
                "&id=" + id +
                "&app_version=" + AppInfo.getVersionName() +
                "&picsize=" + picSize +
                "&" + UserUtil.getTokenAndUid();
        return url;
    }

    public String getClickFavoriteUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_favorite&ac=click_goods&v=" + appVersion;
    }

    /**
     * 描述：热搜词
     */
    public String getHotSearchTagUrl() {
        return getApiRootUrl() +
                "m=hot_search_tag&ac=list_tag&v=" + apiVersion + "&client=1";
    }

    /**
     * Carries both app_version and ditch, like getCollectionInitUrl.
     */
    public String getProjectUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=other&op=index&ac=project&app_version=" + AppInfo.getVersionName() +
                "&ditch=" + CommonUtil.getChannelName();
        return url;
    }

    public String getSignShareUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "v=" + appVersion +
                "&m=other&op=share&ac=sign_share";
    }

    public String getMultiShareEarnTbUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=tb_relation&ac=multi_share_earn" +
                "&v=" + appVersion;
    }

    public String getJiguangLoginUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=jiguang&ac=login&v=" + appVersion;
    }

    /**
     * 描述：tab模块
     */
    public String getTplUrl(String ac) {
        // ac is joined as given; getTplIndexUrl supplies index or index_new.
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=tpl&ac=" + ac +
                "&v=" + appVersion;
    }

    /**
     * 描述：QQ快速登录
     */
    public String getQqLoginUrl() {
        // Flag on returns a literal address; flag off puts the query at baseUrl's host root.
        if (AppConfig.IS_APPS_URL_MATCH) {
            return "https://www.dealsite.example/?m=user&ac=fastlogin&api=qq";
        } else {
            return baseUrl.replace("android/?", "?m=user&ac=fastlogin&api=qq");
        }
    }

    public String getRefreshTokenUrl() {
        // Ignores the mode flag, so the token refresh always goes to baseUrl.
        String url = baseUrl;
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=other&op=index&ac=refresh_token";
        return url;
    }

    /**
     * m comes first and v last, and no app_version is added.
     */
    public String getHtml5JsUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "m=html5&op=1zhe_js&ac=index&v=" + appVersion;
        return url;
    }

    /**
     * 描述：优惠券排行
     */
    public String getCouponRankUrl(int channel_num, int page) {
        // Both integers print in decimal, for example channel_num 5 and page 1 become '5' and '1'.
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=coupon_channel&op=index&ac=coupon_rank" +
                "&channel_num=" + channel_num +
                "&page=" + page +
                "&picsize=" + picSize +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }

    public String getTypeGoodsUrl(String typeNum, int page, String sortName, String sort) {
        // A stored value of 1 selects type_goods_list_new; anything else selects type_goods_list.
        if (PreferenceStore.getInt("control_goods_use_new_api", 0) == 1) {
            return getTypeGoodsListUrl(typeNum, page, sortName, sort, "type_goods_list_new");
        } else {
            return getTypeGoodsListUrl(typeNum, page, sortName, sort, "type_goods_list");
        }
    }

    public String getShareRecommendSearchUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_recommend&ac=search&v=" + appVersion;
    }

    /**
     * Final; getTypeGoodsUrl chooses the action.
     */
    public final String getTypeGoodsListUrl(String typeNum, int page, String sortName, String sort, String action) {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=goods&op=index&ac=" + action +
                "&type_num=" + typeNum +
                "&page=" + page +
                "&sort_name=" + sortName +
                "&sort=" + sort +
                "&picsize=" + picSize +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }

    /**
     * 描述：苏宁规则
     */
    public String getSuningRuleUrl() {
        // Same html5/index.php shape as the other rule builders, with ac=suningrule.
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("android/?", "html5/index.php?m=app&ac=suningrule");
        return url;
    }

    public String getJyhDetailUrl(int type, String id) {
        // The installed version name goes out twice, as app_v and app_version. The token fragment
        // sits between them and type, and type prints in decimal.
        String url = baseUrl.replace("?", "index_bak.php?");
        url += "m=html5&op=jyh_detail&ac=index" +
                "&v=" + appVersion +
                "&app_v=" + AppInfo.getVersionName() +
                "&app_version=" + AppInfo.getVersionName() +
                "&" + UserUtil.getTokenAndUid() +
                "&type=" + type +
                "&id=" + id;
        return url;
    }

    /**
     * pm=open and udm=open are literal values here, as in the tab builders.
     */
    public String getAgentUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "v=" + appVersion +
                "&m=html5&op=agent&ac=index&pm=open&udm=open";
    }

    /**
     * Same output as getModuleActionUrl, except that the base follows the mode flag.
     */
    public String getModuleOpActionUrl(String module, String op, String ac) {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        return url.replace("?", "index_bak.php?") +
                "v=" + appVersion +
                "&m=" + module +
                "&op=" + op +
                "&ac=" + ac;
    }

    public String getInviteFilterContactsUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=contacts&ac=invite_filter_contacts" +
                "&v=" + appVersion;
    }

    /**
     * Unlike getValidateUrl, type and uq are joined as plain text with no encryption or
     * URL-encoding, and type prints in decimal.
     */
    public String getPubValidateUrl(String uq, int type) {
        return getApiRootUrl() +
                "m=other&ac=validate&client=1&v=" + apiVersion +
                "&type=" + type +
                "&uq=" + uq;
    }

    /**
     * is_exchanged_prize is a string joined as given.
     */
    public String getPrizeListUrl(int page, String is_exchanged_prize) {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=integral_store&op=index&ac=get_prize_list" +
                "&page=" + page +
                "&is_exchanged_prize=" + is_exchanged_prize +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }

    /**
     * Always built from apps2Url, whatever the flag; html5/ replaces 'android/?'. The next method
     * uses h5/ instead.
     */
    public String getAppH5Page20160106Url() {
        return apps2Url.replace("android/?", "html5/") +
                "apph5/20160106095318.html";
    }

    public String getAppH5Page20160119Url() {
        return apps2Url.replace("android/?", "h5/") +
                "apph5/20160119014920.html";
    }

    public String getSwSignUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=notify&op=index&ac=sw_sign" +
                "&v=" + appVersion;
    }

    public String getShareRemoveUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_list&ac=remove" +
                "&v=" + appVersion;
    }

    public String getRemoveAllShareUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_list&ac=remove_all" +
                "&v=" + appVersion;
    }

    /**
     * The replace and the appended route are joined in one expression, giving
     * html5/?m=activity&ac=expert.
     */
    public String getExpertActivityUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("android/?", "html5/?") +
                "m=activity&ac=expert";
        return url;
    }

    /**
     * Literal address whose query parameter stays the same on every call, independent of the bases
     * and the flag.
     */
    public String getLauncherIconUrl() {
        return "https://www.dealsite.example/static/images/ic_launcher.png?t=20160530";
    }

    public String getCentDetailUrl() {
        // With the flag off this returns a literal page address instead of deriving one from
        // baseUrl. The id is the same literal in both branches.
        String url;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url.replace("android/?", "html5/?") +
                    "m=activity&ac=centdetail&id=31";
        } else {
            url = "http://test.app.dealsite.example/html5/?m=activity&ac=centdetail&id=31";
        }
        return url;
    }

    /**
     * Flag on uses the h5/ path on apps2Url; flag off uses the html5/ path on baseUrl.
     */
    public String getShareArticleUrl() {
        String url;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url.replace("android/?", "h5/?") +
                    "m=article&ac=share&pm=open&udm=open";
        } else {
            url = baseUrl.replace("android/?", "html5/?m=article&ac=share&pm=open&udm=open");
        }
        return url;
    }

    public String getShareUrl(String host, String module, String op, String ac, String id, String share_site) {
        String url;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = "https://" + host +
                    "/android/index_bak.php?v=" + appVersion +
                    "&m=" + module +
                    "&op=" + op +
                    "&ac=" + ac +
                    "&id=" + id +
                    "&share_site=" + share_site;
        } else {
            url = "http://" + host +
                    "/android/index_bak.php?v=" + appVersion +
                    "&m=" + module +
                    "&op=" + op +
                    "&ac=" + ac +
                    "&id=" + id +
                    "&share_site=" + share_site;
        }
        return url;
    }

    /**
     * Both roots end in '/'.
     */
    public String getEmojiUrl() {
        String url;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = "https://piccdn.dealsite.example/emoji/";
        } else {
            url = "http://192.168.62.163/static/emoji/";
        }
        return url;
    }

    /**
     * 描述：关于我们
     */
    public String getAboutUrl() {
        // Routes to the helpcenter about page on the oauth2 path of the flag-selected base.
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        return url.replace("android/?", "oauth2/?m=helpcenter&ac=about&relation=that");
    }

    /**
     * Plain concatenation with no separator, so the caller supplies any '&' or '/'.
     */
    public String join(String base, String append) {
        return base + append;
    }

    /**
     * Base for the sdkVersion endpoints: the host root of baseUrl, so it follows setBaseUrl.
     */
    public String getAppBaseUrl() {
        // For example, '.../android/?' becomes '.../?', and the callers append m or i parameters
        // right after it.
        return baseUrl.replace("android/?", "?");
    }

    public String getApps2Url() {
        return apps2Url;
    }

    /**
     * Read at call time by every flag-aware builder. The replace-based ones need the new value to
     * keep 'android/?' and a single '?'.
     */
    public void setApps2Url(String apps2Url) {
        this.apps2Url = apps2Url;
    }

    /**
     * Later picsize parameters use this value; URLs already built keep the old one.
     */
    public void setPicSize(String mPicSize) {
        picSize = mPicSize;
    }

    public String getPicSize() {
        return picSize;
    }

    public String getAppsHost() {
        return appsHost;
    }

    public String getAppHost() {
        return appHost;
    }

    public String getPtLoginHost() {
        return ptLoginHost;
    }

    public String getPtLoginUrl() {
        return ptLoginUrl;
    }

    public void setPtLoginUrl(String ptLoginUrl) {
        this.ptLoginUrl = ptLoginUrl;
    }

    public String getPtLogin2Host() {
        return ptLogin2Host;
    }

    /**
     * Every baseUrl builder reads the new value from its next call. A value without 'android/?'
     * leaves the h5, oauth2 and fastlogin replacements with nothing to replace.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getApps2Host() {
        return apps2Host;
    }

    public String getPubCdnHost() {
        return pubCdnHost;
    }

    public String getPubCdnUrl() {
        return pubCdnUrl;
    }

    /**
     * Read only through getApiRootUrl, and only while the flag is on.
     */
    public void setPubCdnUrl(String pubCdnUrl) {
        this.pubCdnUrl = pubCdnUrl;
    }

    public String getPubHost() {
        return pubHost;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * The target from WebTTypeEnum.NEW_ORDER goes right after 'index_bak.php?' and is followed by
     * '&v=', so its text opens the query. getOrderTab2SubUrl(1) ends '&tab=2&subtab=1'.
     */
    public String getOrderTabUrl(int tab, int subtab) {
        return baseUrl.replace("?", "index_bak.php?") +
                WebTTypeEnum.NEW_ORDER.getTarget() +
                "&v=" + appVersion +
                "&pm=open" +
                "&udm=open" +
                "&tab=" + tab +
                "&subtab=" + subtab;
    }

    public String getMakingShareTabUrl(int tab, int subtab) {
        // Here the enum target is appended right after the v value, with no separator added in
        // this method, whereas getOrderTabUrl puts its target before v.
        String url = baseUrl.replace("?", "index_bak.php?") +
                "v=" + appVersion +
                WebTTypeEnum.MAKING_SHARE.getTarget() +
                "&pm=open" +
                "&udm=open" +
                "&tab=" + tab +
                "&subtab=" + subtab;
        return url;
    }

    /**
     * The getMakingShareTab getters fix tab and pass subtab; the plain ones use subtab 0.
     */
    public String getMakingShareTab0Url() {
        return getMakingShareTabUrl(0, 0);
    }

    public String getMakingShareTab0SubUrl(int subtab) {
        return getMakingShareTabUrl(0, subtab);
    }

    public String getMakingShareTab1SubUrl(int subtab) {
        return getMakingShareTabUrl(1, subtab);
    }

    public String getMakingShareTab2Url() {
        return getMakingShareTabUrl(2, 0);
    }

    public String getMakingShareTab2SubUrl(int subtab) {
        return getMakingShareTabUrl(2, subtab);
    }

    public String getMakingShareTab3Url() {
        return getMakingShareTabUrl(3, 0);
    }

    public String getMakingShareTab3SubUrl(int subtab) {
        return getMakingShareTabUrl(3, subtab);
    }

    public String getMakingShareTab4Url() {
        return getMakingShareTabUrl(4, 0);
    }

    public String getMakingShareTab4SubUrl(int subtab) {
        return getMakingShareTabUrl(4, subtab);
    }

    public String getMakingShareTab5Url() {
        return getMakingShareTabUrl(5, 0);
    }

    public String getMakingShareTab5SubUrl(int subtab) {
        return getMakingShareTabUrl(5, subtab);
    }

    public String getMakingIndexTabUrl(int tab, int subtab) {
        // Same layout as getMakingShareTabUrl, using the MAKING_INEX target.
        return baseUrl.replace("?", "index_bak.php?") +
                "v=" + appVersion +
                WebTTypeEnum.MAKING_INEX.getTarget() +
                "&pm=open" +
                "&udm=open" +
                "&tab=" + tab +
                "&subtab=" + subtab;
    }

    public String getMakingIndexTab0Url() {
        return getMakingIndexTabUrl(0, 0);
    }

    public String getMakingIndexTab0SubUrl(int subtab) {
        return getMakingIndexTabUrl(0, subtab);
    }

    public String getMakingIndexTab1Url() {
        return getMakingIndexTabUrl(1, 0);
    }

    public String getMakingIndexTab1SubUrl(int subtab) {
        return getMakingIndexTabUrl(1, subtab);
    }

    public String getMakingIndexTab2Url() {
        return getMakingIndexTabUrl(2, 0);
    }

    public String getMakingIndexTab2SubUrl(int subtab) {
        return getMakingIndexTabUrl(2, subtab);
    }

    public String getMakingIndexTab3Url() {
        return getMakingIndexTabUrl(3, 0);
    }

    public String getMakingIndexTab3SubUrl(int subtab) {
        return getMakingIndexTabUrl(3, subtab);
    }

    public String getMakingIndexTab4Url() {
        return getMakingIndexTabUrl(4, 0);
    }

    public String getMakingLowerUrl() {
        // No tab parameters; only pm and udm follow the target.
        return baseUrl.replace("?", "index_bak.php?") +
                "v=" + appVersion +
                WebTTypeEnum.MAKING_LOWER.getTarget() +
                "&pm=open" +
                "&udm=open";
    }

    /**
     * 描述：文章TAB
     */
    public String getArticleTabUrl(String ac) {
        // ac is joined as given, under m=article&op=index.
        String url = baseUrl.replace("?", "index_bak.php?") +
                "m=article" +
                "&op=index" +
                "&ac=" + ac +
                "&v=" + appVersion;
        return url;
    }

    public String getSearchListUrl(String st) {
        // st is joined as given after getAppBaseUrl's '?'.
        String url = getAppBaseUrl();
        url += "m=search&op=index&ac=search_list" +
                "&st=" + st +
                "&client=android&v=" + sdkVersion;
        return url;
    }

    /**
     * 描述：热搜词
     */
    public String getHotWordUrl() {
        String url = getAppBaseUrl();
        url += "m=search&op=index&ac=hot_word_yizhe" +
                "&client=android&v=" + sdkVersion;
        return url;
    }

    /**
     * @param page 页码
     */
    public String getIndexYizheUrl(int page, int type) {
        // type is preceded by a literal '0', so type 3 becomes '03' and type 12 becomes '012'.
        // page prints in decimal.
        String url = getAppBaseUrl();
        url += "m=index&op=index&ac=index_yizhe" +
                "&client=android&v=" + sdkVersion +
                "&page=" + page +
                "&type=" + "0" + type +
                "&picsize=" + picSize;
        return url;
    }

    /**
     * @param raiderId 攻略id
     */
    public String getRaiderInfoUrl(String raiderId) {
        // getGiftStrategyUrl reuses this with the strategy id as raiderId.
        String url = getAppBaseUrl();
        url += "m=html5&op=raider&ac=raider_info" +
                "&client=android&v=" + sdkVersion +
                "&is_app=1" +
                "&raider_id=" + raiderId;
        return url;
    }

    public String getGiftChoiceUrl(int ct, int rtype, int gtype, int role, int age, int scenes, int priceId, int order, int page) {
        // Opens with i=choice instead of m. All nine integers print in decimal in the order given,
        // and priceId is sent under the lower-case key priceid.
        return getAppBaseUrl() +
                "i=choice&subject=giftsite.example&version=" + sdkVersion +
                "&ct=" + ct +
                "&rtype=" + rtype +
                "&gtype=" + gtype +
                "&role=" + role +
                "&age=" + age +
                "&scenes=" + scenes +
                "&priceid=" + priceId +
                "&order=" + order +
                "&page=" + page;
    }

    /**
     * 描述：帮助中心
     */
    public String getHelpCenterUrl() {
        // Help center page on html5/ of the flag-selected base.
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        return url.replace("android/?", "html5/?m=helpcenter&ac=index");
    }

    /**
     * Flag on uses h5/ on apps2Url; flag off uses html5/ on baseUrl.
     */
    public String getArticleContributeUrl() {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return apps2Url.replace("android/?", "h5/?") +
                    "m=article&ac=contribute&pm=open&udm=open";
        } else {
            return baseUrl.replace("android/?", "html5/?") +
                    "m=article&ac=contribute&pm=open&udm=open";
        }
    }

    /**
     * Token and uid are read separately from UserUtil, not through getTokenAndUid.
     */
    public String getCentListUrl(int type) {
        return baseUrl.replace("?", "index_bak.php?") +
                "v=" + appVersion +
                "&m=html5&op=cent_list&ac=index" +
                "&token=" + UserUtil.getToken() +
                "&u=" + UserUtil.getTokenUid() +
                "&type=" + type;
    }

    /**
     * Flag on uses the constant ptLogin2Host rather than the settable ptLoginUrl.
     */
    public String getPtRegisterUrl() {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return ptLogin2Host +
                    "m=register";
        } else {
            return baseUrl.replace("android/?", "oauth2/?m=register");
        }
    }

    public String getMissionUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=other&op=index&ac=mission" +
                "&app_version=" + AppInfo.getVersionName();
        return url;
    }

    public String getPtForgetUrl() {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return ptLogin2Host +
                    "m=forget";
        } else {
            return baseUrl.replace("android/?", "oauth2/?m=forget");
        }
    }

    /**
     * mode prints in decimal as taobaoshoppingmode; getModuleUrl is an alias.
     */
    public String getTaobaoShoppingModeUrl(String module, String op, String ac, int mode) {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        url = url.replace("?", "index_bak.php?");
        url += "v=" + appVersion +
                "&m=" + module +
                "&op=" + op +
                "&ac=" + ac +
                "&taobaoshoppingmode=" + mode;
        return url;
    }

    /**
     * Flag on returns a literal page with the code; flag off puts yqqrcode.html at baseUrl's host
     * root.
     */
    public String getInviteQrCodeUrl(String code) {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return "https://www.dealsite.example/yqqrcode.html?code=" + code;
        } else {
            return baseUrl.replace("android/?", "yqqrcode.html?") +
                    "code=" + code;
        }
    }

    public String getInviteShareUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        return url.replace("android/?", "html5/?") +
                "m=activity&ac=inviteshare&invite=cent";
    }

    public String getInviteUrl(String host, String code) {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return "https://" + host + "/yq/" + code;
        } else {
            return "http://" + host + "/yq/" + code;
        }
    }

    /**
     * The two branches differ in more than the host: only the flag-off form includes pm=login.
     * Token and uid are read separately from UserUtil in both.
     */
    public String getZMissionListUrl() {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return "https://www.dealsite.example/html5/?m=zmission&ac=list&token=" + UserUtil.getToken() +
                    "&u=" + UserUtil.getTokenUid() +
                    "&udm=open";
        } else {
            return baseUrl.replace("android/?", "html5/?m=zmission&ac=list&pm=login&token=" + UserUtil.getToken() +
                    "&u=" + UserUtil.getTokenUid()) +
                    "&udm=open";
        }
    }

    public String getOrderGuideUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        return url.replace("android/?", "html5/?") +
                "m=activity&ac=orderjieshao";
    }

    /**
     * Both branches send the same parameters and differ only in root and path, h5/ on apps2Url or
     * html5/ on baseUrl. The query opens with current_v instead of v.
     */
    public String getQuestionTaskUrl(String deviceId, String serverId, int disable) {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return apps2Url.replace("android/?", "h5/?") +
                    "current_v=" + appVersion +
                    "&m=zmission&ac=questiontask" +
                    "&app_v=" + AppInfo.getVersionName() +
                    "&device_id=" + deviceId +
                    "&server_id=" + serverId +
                    "&token=" + UserUtil.getToken() +
                    "&u=" + UserUtil.getTokenUid() +
                    "&disable=" + disable;
        } else {
            return baseUrl.replace("android/?", "html5/?") +
                    "current_v=" + appVersion +
                    "&m=zmission&ac=questiontask" +
                    "&app_v=" + AppInfo.getVersionName() +
                    "&device_id=" + deviceId +
                    "&server_id=" + serverId +
                    "&token=" + UserUtil.getToken() +
                    "&u=" + UserUtil.getTokenUid() +
                    "&disable=" + disable;
        }
    }

    /**
     * The replacement carries the whole route including pm=open, so v follows with a leading '&'.
     */
    public String getOrderSearchUrl() {
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        return url.replace("?", "index_bak.php?m=html5&op=order_search&ac=index&pm=open") +
                "&v=" + appVersion;
    }

    public String getCommentMoreUrl() {
        return getApiRootUrl() +
                "m=comment&ac=more&client=1&v=" + apiVersion;
    }

    public String getChannelIndexUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=channel&ac=index&v=" + appVersion;
    }

    public String getUserTagUrl() {
        return getApiRootUrl() +
                "m=tag&ac=user_tag&v=" + apiVersion + "&sv=" + appVersion + "&client=1";
    }

    /**
     * Unlike getRecommendWordUrl, this uses baseUrl only, sends no app_version, and puts v last.
     */
    public String getHotWordRecommendUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=hot_word&op=index&ac=recommend_word&v=" + appVersion;
    }

    public String getArticleReadUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=article&op=index&ac=read&v=" + appVersion;
    }

    public String getSearchJyhUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=index&ac=search_jyh&v=" + appVersion;
    }

    public String getArticleSearchUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=article&op=index&ac=search&v=" + appVersion;
    }

    /**
     * Literal article id on apps2Url's h5/ path, regardless of the flag.
     */
    public String getArticle1393Url() {
        return apps2Url.replace("android/?", "h5/?") +
                "m=article&ac=read&aid=1393";
    }

    public String getArticle1392Url() {
        return apps2Url.replace("android/?", "h5/?") +
                "m=article&ac=read&aid=1392";
    }

    public String getTopicIconTipsUrl() {
        return getApiRootUrl() +
                "m=topic&ac=topic_icon_tips&client=1&v=" + apiVersion;
    }

    /**
     * Returns the same string as getTopicOperateUrl for the same ac.
     */
    public String getTopicUrl(String ac) {
        return getApiRootUrl() +
                "m=topic&ac=" + ac + "&client=1&v=" + apiVersion;
    }

    public String getTopicExpertUrl() {
        return getApiRootUrl() +
                "m=expert&ac=get_topic_expert&v=" + apiVersion + "&client=1";
    }

    public String getTaobaoDetailUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=taobao&ac=detail&v=" + appVersion;
    }

    public String getTopicSendUrl() {
        return getApiRootUrl() +
                "m=topic&ac=send&client=1&client=1&v=" + apiVersion;
    }

    public String getTaobaoRecommendUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=taobao&ac=recommend&v=" + appVersion;
    }

    public String getPublishedReplyUrl() {
        return getApiRootUrl() +
                "m=user&ac=published_reply&client=1&v=" + apiVersion;
    }

    /**
     * Both branches return literal callback addresses that no setter changes.
     */
    public String getRelationCallbackUrl() {
        if (AppConfig.IS_APPS_URL_MATCH) {
            return "https://app.dealsite.example/relationCallback.php";
        } else {
            return "http://test.app.dealsite.example/relationCallback.php";
        }
    }

    public String getReplySendUrl() {
        return getApiRootUrl() +
                "m=reply&ac=send&client=1&v=" + apiVersion + "&sv=" + appVersion;
    }

    /**
     * Literal external addresses that do not depend on any base or on the flag.
     */
    public String getTaobaoWaitConfirmOrderUrl() {
        return "https://h5.m.taobao.com/mlapp/olist.html?tabCode=waitConfirm";
    }

    public String getTaobaoAllOrderUrl() {
        return "https://h5.m.taobao.com/mlapp/olist.html?tabCode=all";
    }

    /**
     * Appends app_v, v and client=0 to getForgetUrl's result. With the flag on this gives
     * ptLoginUrl plus 'm=forget&app_v=...'.
     */
    public String getForgetPageUrl() {
        return getForgetUrl() +
                "&app_v=" + AppInfo.getVersionName() +
                "&v=" + appVersion +
                "&client=0";
    }

    public String getTagSetUrl() {
        return getApiRootUrl() +
                "m=tag&ac=set&v=" + apiVersion + "&sv=" + appVersion + "&client=1";
    }

    public String getOrderListUrl() {
        return getApiRootUrl() +
                "m=order&ac=list&client=1&v=" + apiVersion + "&sv=" + appVersion;
    }

    public String getInviteActivityUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=html5&op=invite_activity_321&ac=index&pm=open&udm=open&v=" + appVersion;
    }

    /**
     * getModuleActionUrl plus app_version, so the base ignores the mode flag.
     */
    public String getVipIntroUrl() {
        return getModuleActionUrl("html5", "vip_intro", "index") +
                "&app_version=" + AppInfo.getVersionName();
    }

    public String getUserLevelRankUrl() {
        return getApiRootUrl() +
                "m=exp&ac=user_level_rank&v=" + apiVersion + "&client=1";
    }

    public String getVoteUserUrl() {
        return getApiRootUrl() +
                "m=topic&ac=get_vote_user&v=" + apiVersion + "&sv=" + appVersion + "&client=1";
    }

    public String getSwsSignUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "v=" + appVersion +
                "&m=notify&op=index&ac=sws_sign";
    }

    public String getAppButtonControlUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=app_button&ac=control&v=" + appVersion;
    }

    public String getSuningJumpProUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=suning&op=goods&ac=jump_pro&v=" + appVersion;
    }

    public String getNotifyMessageReadUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=notify&op=message&ac=read&v=" + appVersion;
    }

    public String getNotifyMessageListUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=notify&op=message&ac=list&v=" + appVersion;
    }

    public String getTaobaoRankListUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=taobao&ac=get_rank_list&v=" + appVersion;
    }

    public String getTagListUrl() {
        return getApiRootUrl() +
                "m=tag&ac=list&&client=1&v=" + apiVersion;
    }

    public String getJyhUrl(String ac) {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=index&ac=" + ac + "&v=" + appVersion;
    }

    public String getTaobaoShopGoodsUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=taobao&ac=shop_goods&v=" + appVersion;
    }

    public String getTaobaoProInfoUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=taobao&ac=pro_info&v=" + appVersion;
    }

    public String getJdMaterialProUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=jd&ac=pro_url_by_materialid&v=" + appVersion;
    }

    public String getJdJxGoodsUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jd&op=jx_goods&ac=index&v=" + appVersion;
    }

    public String getSwUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=notify&op=index&ac=sw&v=" + appVersion;
    }

    public String getSwsUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=notify&op=index&ac=sws&v=" + appVersion;
    }

    public String getJyhShareEarnUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=index&ac=share_earn&v=" + appVersion;
    }

    public final String getTaoteUrl(String ac) {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=taote&ac=" + ac + "&v=" + appVersion;
    }

    public String getCheckFavoriteUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_favorite&ac=check_favorite&v=" + appVersion;
    }

    public String getGuessFavUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=guess_fav&ac=list&v=" + appVersion;
    }

    /**
     * Takes a host that already includes its scheme and adds no separator other than '/yq/'.
     */
    public String joinInviteUrl(String host, String code) {
        return host + "/yq/" + code;
    }

    public String getTodayVoucherUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=jyh&op=index&ac=today_voucher&v=" + appVersion;
    }

    public String getUploadAvatarUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=index&ac=up_avatar&v=" + appVersion;
    }

    public String getLogUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=index&ac=log&v=" + appVersion;
    }

    public String getMessageFansListUrl() {
        return getApiRootUrl() +
                "m=follow&ac=message_fans_list&v=" + apiVersion;
    }

    public String getVideoLogUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=video&op=index&ac=log&v=" + appVersion;
    }

    public String getRecentOrderUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=order&ac=recently&v=" + appVersion;
    }

    public String getShareClickUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_recommend&ac=share_click&v=" + appVersion;
    }

    public String getPddCheckAuthorityUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=pdd&op=user&ac=check_authority&v=" + appVersion;
    }

    public String getDynamicGoodsUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=goods&op=share_recommend&ac=dynamic_goods&v=" + appVersion;
    }

    public String getDelFavoriteUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_favorite&ac=del_favorite&v=" + appVersion;
    }

    public String getPosterUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=poster&ac=index&v=" + appVersion;
    }

    public String getJumpPddUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=pdd&op=goods&ac=jump_pdd&v=" + appVersion;
    }

    public String getExperienceExpertUrl() {
        return getApiRootUrl() +
                "m=expert&ac=get_experience_expert&client=1&v=" + apiVersion;
    }

    public String getPosterCompleteUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=other&op=poster&ac=complete&v=" + appVersion;
    }

    public String getDelOneFavoriteUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_favorite&ac=del_one_favorite&v=" + appVersion;
    }

    public String getPublishedTopicUrl() {
        return getApiRootUrl() +
                "m=user&ac=published_topic&client=1&v=" + apiVersion;
    }

    public String getJumpPddForTipUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=pdd&op=goods&ac=jump_pdd_for_tip&v=" + appVersion;
    }

    public String getBatchRemoveFavoriteUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=user_info&op=goods_favorite&ac=batch_remove_favorite&v=" + appVersion;
    }

    public String getReadAllUrl() {
        return baseUrl.replace("?", "index_bak.php?") +
                "m=notify&op=index&ac=read_all&v=" + appVersion;
    }

    /**
     * Field initializers set every base, so a new instance starts from the defaults regardless of
     * the shared one.
     */
    public UrlConfig() {

    }

    /**
     * 描述：H5 页面 html5/?m=..&ac=..（apps2Url 或 baseUrl）
     */
    public String h5(String module, String ac) {
        // Flag-aware html5/ page builder used by many aliases. module and ac are joined as given,
        // giving html5/?m=module&ac=ac.
        String url = baseUrl;
        if (AppConfig.IS_APPS_URL_MATCH) {
            url = apps2Url;
        }
        return url.replace("android/?", "html5/?") + "m=" + module + "&ac=" + ac;
    }

    /**
     * Alias; the id becomes good_id in getGoodsInfoUrl.
     */
    public String buildGiftUrl(String id) {
        return getGoodsInfoUrl(id);
    }

    /**
     * upload/ replaces 'android/?' on baseUrl only; type prints in decimal.
     */
    public String buildImageUrl(String key, int type) {
        return baseUrl.replace("android/?", "upload/?") + "key=" + key + "&type=" + type;
    }

    public String buildInviteUrl(String host, String code) {
        return getInviteUrl(host, code);
    }

    /**
     * Aliases from here on mostly pass literal module, op and ac values to getModuleActionUrl, so
     * they all ignore the mode flag.
     */
    public String getAboutInfoUrl() {
        return getModuleActionUrl("about", "index", "info");
    }

    public String getAccountInfoUrl() {
        return getModuleActionUrl("account", "index", "info");
    }

    public String getActivityDetailUrl() {
        return getModuleActionUrl("activity", "index", "detail");
    }

    /**
     * position is joined as given and type prints in decimal after the route.
     */
    public String getAdListUrl(String position, int type) {
        return getModuleActionUrl("ad", "index", "list") + "&position=" + position + "&type=" + type;
    }

    public String getArticleDetailAltUrl() {
        return getModuleActionUrl("article", "index", "detail_alt");
    }

    public String getArticleDetailUrl() {
        return getModuleActionUrl("article", "index", "detail");
    }

    public String getArticleListUrl(String type) {
        return getModuleActionUrl("article", "index", "list") + "&type=" + type;
    }

    public String getBannerListUrl(int type) {
        return getModuleActionUrl("banner", "index", "list") + "&type=" + type;
    }

    public String getBindInfoUrl() {
        return getModuleActionUrl("bind", "index", "info");
    }

    public String getBlockUserUrl() {
        return getApiRootUrl() + "m=block&ac=user&client=1&v=" + apiVersion;
    }

    public String getButtonClickUrl() {
        return getModuleActionUrl("button", "index", "click");
    }

    /**
     * Parameters follow the route in the order category_id, page, sort_name, sort.
     */
    public String getCategoryGoodsListUrl(String categoryId, int page, String sortName, String sort) {
        return getModuleActionUrl("category", "index", "goods_list") + "&category_id=" + categoryId + "&page=" + page + "&sort_name=" + sortName + "&sort=" + sort;
    }

    public String getCategoryGoodsUrl(int categoryId, int page) {
        return getModuleActionUrl("category", "index", "goods") + "&category_id=" + categoryId + "&page=" + page;
    }

    public String getCategoryHwsListUrl() {
        return getModuleActionUrl("category", "index", "hws_list");
    }

    public String getCategoryInfoUrl(int page, String categoryId, String sort) {
        return getModuleActionUrl("category", "index", "info") + "&page=" + page + "&category_id=" + categoryId + "&sort=" + sort;
    }

    public String getChangeTaobaoAccountUrl() {
        return h5("change", "taobao_account");
    }

    public String getChannelBannerUrl() {
        return getModuleActionUrl("channel", "index", "banner");
    }

    public String getChannelByKeyUrl() {
        return getModuleActionUrl("channel", "index", "by_key");
    }

    public String getChannelExtUrl() {
        return getModuleActionUrl("channel", "index", "ext");
    }

    public String getChannelInfoUrl() {
        return getModuleActionUrl("channel", "index", "info");
    }

    public String getCollectTopicUrl() {
        return getApiRootUrl() + "m=collect&ac=topic&client=1&v=" + apiVersion;
    }

    public String getCollectedTopicsUrl() {
        return getApiRootUrl() + "m=collected&ac=topics&client=1&v=" + apiVersion;
    }

    public String getCommunityActivityUrl() {
        return getApiRootUrl() + "m=community&ac=activity&client=1&v=" + apiVersion;
    }

    public String getCommunityBannerUrl() {
        return getApiRootUrl() + "m=community&ac=banner&client=1&v=" + apiVersion;
    }

    public String getCommunityHomeUrl() {
        return getApiRootUrl() + "m=community&ac=home&client=1&v=" + apiVersion;
    }

    public String getCommunityIndexUrl() {
        return getApiRootUrl() + "m=community&ac=index&client=1&v=" + apiVersion;
    }

    public String getCommunityMessageCountUrl() {
        return getApiRootUrl() + "m=community&ac=message_count&client=1&v=" + apiVersion;
    }

    public String getCommunityMessageListUrl() {
        return getApiRootUrl() + "m=community&ac=message_list&client=1&v=" + apiVersion;
    }

    public String getCommunityNoticeUrl() {
        return getApiRootUrl() + "m=community&ac=notice&client=1&v=" + apiVersion;
    }

    public String getCommunityRecommendUrl() {
        return getApiRootUrl() + "m=community&ac=recommend&client=1&v=" + apiVersion;
    }

    public String getCommunitySectionsUrl() {
        return getApiRootUrl() + "m=community&ac=sections&client=1&v=" + apiVersion;
    }

    public String getCommunityTagsUrl() {
        return getApiRootUrl() + "m=community&ac=tags&client=1&v=" + apiVersion;
    }

    public String getCommunityUserHomeUrl() {
        return getApiRootUrl() + "m=community&ac=user_home&client=1&v=" + apiVersion;
    }

    public String getCommunityUserInfoUrl() {
        return getApiRootUrl() + "m=community&ac=user_info&client=1&v=" + apiVersion;
    }

    public String getDownloadAppHelpUrl() {
        return h5("download", "app_help");
    }

    public String getDownloadButtonUrl() {
        return getModuleActionUrl("download", "index", "button");
    }

    public String getEditorHwsListUrl() {
        return getModuleActionUrl("editor", "index", "hws_list");
    }

    public String getExpenseListUrl() {
        return getModuleActionUrl("expense", "index", "list");
    }

    public String getFavoriteStatusUrl() {
        return getModuleActionUrl("favorite", "index", "status");
    }

    public String getFollowingListUrl() {
        return getApiRootUrl() + "m=following&ac=list&client=1&v=" + apiVersion;
    }

    public String getForgetAppUrl() {
        return getForgetUrl();
    }

    public String getFriendListUrl() {
        return getApiRootUrl() + "m=friend&ac=list&client=1&v=" + apiVersion;
    }

    /**
     * A null path is returned as null, and any path starting with 'http', https included, is
     * returned untouched. For other paths, 'android/?' is removed from baseUrl and one leading '/'
     * is dropped, so '/img/a.png' and 'img/a.png' give the same result under the host root.
     */
    public String getFullUrl(String path) {
        if (null == path || path.startsWith("http")) {
            return path;
        }
        return baseUrl.replace("android/?", "") + (path.startsWith("/") ? path.substring(1) : path);
    }

    public String getGiftCategoriesUrl() {
        return getAppBaseUrl() + "m=gift&op=index&ac=categories&client=android&v=" + sdkVersion;
    }

    public String getGiftSearchUrl(String type) {
        return getAppBaseUrl() + "m=gift&op=index&ac=search&client=android&v=" + sdkVersion + "&type=" + type;
    }

    public String getGiftStrategyUrl(String id) {
        return getRaiderInfoUrl(id);
    }

    public String getGoodsBatchInfoUrl() {
        return getModuleActionUrl("goods", "index", "batch_info");
    }

    public String getGoodsByIdAndTypeUrl() {
        return getModuleActionUrl("goods", "index", "by_id_and_type");
    }

    public String getGoodsCategoriesUrl() {
        return getModuleActionUrl("goods", "index", "categories");
    }

    public String getGoodsChannelsUrl() {
        return getModuleActionUrl("goods", "index", "channels");
    }

    public String getGoodsCouponUrl() {
        return getModuleActionUrl("goods", "index", "coupon");
    }

    public String getGoodsDetailUrl() {
        return getModuleActionUrl("goods", "index", "detail");
    }

    public String getGoodsEntriesUrl() {
        return getModuleActionUrl("goods", "index", "entries");
    }

    public String getGoodsListInfoUrl() {
        return getModuleActionUrl("goods", "index", "list_info");
    }

    public String getGoodsListPriceUrl() {
        return getModuleActionUrl("goods", "index", "list_price");
    }

    public String getGoodsPromotionUrl() {
        return getModuleActionUrl("goods", "index", "promotion");
    }

    public String getGoodsSearchUrl() {
        return getModuleActionUrl("goods", "index", "search");
    }

    public String getGoodsShareInfoUrl() {
        return getModuleActionUrl("goods", "index", "share_info");
    }

    public String getGoodsShareLinkUrl() {
        return getModuleActionUrl("goods", "index", "share_link");
    }

    public String getGoodsShareListUrl() {
        return getModuleActionUrl("goods", "index", "share_list");
    }

    /**
     * Despite the name, this goes through getModuleActionUrl under index_bak.php, not through the
     * html5/ path that h5 builds.
     */
    public String getH5Url(String module, String op, String ac) {
        return getModuleActionUrl(module, op, ac);
    }

    public String getHelpInfoUrl(String id, int type) {
        return getModuleActionUrl("help", "index", "info") + "&id=" + id + "&type=" + type;
    }

    public String getHomeTabsUrl() {
        return getModuleActionUrl("home", "index", "tabs");
    }

    public String getHotSectionsUrl() {
        return getApiRootUrl() + "m=hot&ac=sections&client=1&v=" + apiVersion;
    }

    public String getHotTopicListUrl() {
        return getApiRootUrl() + "m=hot&ac=topic_list&client=1&v=" + apiVersion;
    }

    public String getHotUsersUrl() {
        return getApiRootUrl() + "m=hot&ac=users&client=1&v=" + apiVersion;
    }

    public String getHwsAddCommentUrl() {
        return getModuleActionUrl("hws", "index", "add_comment");
    }

    public String getHwsAddReplyUrl() {
        return getModuleActionUrl("hws", "index", "add_reply");
    }

    public String getHwsCategoriesUrl() {
        return getModuleActionUrl("hws", "index", "categories");
    }

    public String getHwsCommentLikeUrl() {
        return getModuleActionUrl("hws", "index", "comment_like");
    }

    public String getHwsInfoUrl() {
        return getModuleActionUrl("hws", "index", "info");
    }

    public String getHwsLikeUrl() {
        return getModuleActionUrl("hws", "index", "like");
    }

    public String getHwsReplyLikeUrl() {
        return getModuleActionUrl("hws", "index", "reply_like");
    }

    public String getHwsReplyListUrl() {
        return getModuleActionUrl("hws", "index", "reply_list");
    }

    public String getHwsShareInfoUrl() {
        return getModuleActionUrl("hws", "index", "share_info");
    }

    /**
     * h5 page with type appended in decimal.
     */
    public String getIncomeDetailUrl(int type) {
        return h5("user", "income_detail") + "&type=" + type;
    }

    public String getIncomeListUrl() {
        return getModuleActionUrl("income", "index", "list");
    }

    public String getInterestTagsUrl() {
        return getApiRootUrl() + "m=interest&ac=tags&client=1&v=" + apiVersion;
    }

    public String getIntroducedUrl() {
        return h5("introduced", "index");
    }

    public String getInviteGuideUrl() {
        return h5("invite", "guide");
    }

    public String getInviteStrategyUrl() {
        return h5("invite", "strategy");
    }

    public String getJdGoodsDetailUrl() {
        return getModuleActionUrl("jd", "index", "goods_detail");
    }

    public String getJdJxCatUrl() {
        return getModuleActionUrl("jd", "index", "jx_cat");
    }

    public String getJdPriceUrl() {
        return getModuleActionUrl("jd", "index", "price");
    }

    public String getJyhAddCommentUrl() {
        return getModuleActionUrl("jyh", "index", "add_comment");
    }

    public String getJyhAddReplyUrl() {
        return getModuleActionUrl("jyh", "index", "add_reply");
    }

    public String getJyhButtonUrl() {
        return getModuleActionUrl("jyh", "index", "button");
    }

    public String getJyhCategoryListUrl(String categoryId) {
        return getModuleActionUrl("jyh", "index", "category_list") + "&category_id=" + categoryId;
    }

    public String getJyhCommentDeleteUrl() {
        return getModuleActionUrl("jyh", "index", "comment_delete");
    }

    public String getJyhCommentLikeUrl() {
        return getModuleActionUrl("jyh", "index", "comment_like");
    }

    public String getJyhCommentListUrl() {
        return getModuleActionUrl("jyh", "index", "comment_list");
    }

    public String getJyhCommentReportUrl() {
        return getModuleActionUrl("jyh", "index", "comment_report");
    }

    public String getJyhFlagUrl() {
        return getModuleActionUrl("jyh", "index", "flag");
    }

    public String getJyhHomeHeaderUrl() {
        return getModuleActionUrl("jyh", "index", "home_header");
    }

    public String getJyhHomeListUrl() {
        return getModuleActionUrl("jyh", "index", "home_list");
    }

    public String getJyhReplyLikeUrl() {
        return getModuleActionUrl("jyh", "index", "reply_like");
    }

    public String getJyhReplyListUrl() {
        return getModuleActionUrl("jyh", "index", "reply_list");
    }

    public String getJyhShareUrl(String id, String type) {
        return getModuleActionUrl("jyh", "index", "share") + "&id=" + id + "&type=" + type;
    }

    public String getKeywordSearchUrl() {
        return getModuleActionUrl("keyword", "index", "search");
    }

    public String getLikeCommentUrl() {
        return getApiRootUrl() + "m=like&ac=comment&client=1&v=" + apiVersion;
    }

    public String getLikeReplyUrl() {
        return getApiRootUrl() + "m=like&ac=reply&client=1&v=" + apiVersion;
    }

    public String getLikeTopicUrl() {
        return getApiRootUrl() + "m=like&ac=topic&client=1&v=" + apiVersion;
    }

    public String getMainConfigUrl() {
        return getModuleActionUrl("main", "index", "config");
    }

    /**
     * The getMakingInex aliases forward to the matching getMakingIndex methods; Home maps to tab
     * 0.
     */
    public String getMakingInexHomeSubUrl(int subtab) {
        return getMakingIndexTab0SubUrl(subtab);
    }

    public String getMakingInexHomeUrl() {
        return getMakingIndexTab0Url();
    }

    public String getMakingInexTab1SubUrl(int subtab) {
        return getMakingIndexTab1SubUrl(subtab);
    }

    public String getMakingInexTab1Url() {
        return getMakingIndexTab1Url();
    }

    public String getMakingInexTab2SubUrl(int subtab) {
        return getMakingIndexTab2SubUrl(subtab);
    }

    public String getMakingInexTab2Url() {
        return getMakingIndexTab2Url();
    }

    public String getMakingInexTab3SubUrl(int subtab) {
        return getMakingIndexTab3SubUrl(subtab);
    }

    public String getMakingInexTab3Url() {
        return getMakingIndexTab3Url();
    }

    public String getMakingInexTab4Url() {
        return getMakingIndexTab4Url();
    }

    public String getMakingShareUrl() {
        return h5("making", "share");
    }

    public String getMakingUrl() {
        return h5("making", "index");
    }

    public String getMaterialInfoUrl() {
        return getModuleActionUrl("material", "index", "info");
    }

    /**
     * Alias for getTaobaoShoppingModeUrl with the arguments in the same order.
     */
    public String getModuleUrl(String module, String op, String ac, int mode) {
        return getTaobaoShoppingModeUrl(module, op, ac, mode);
    }

    public String getMultiGoodsShareUrl() {
        return getModuleActionUrl("multi", "index", "goods_share");
    }

    public String getMyCommentListUrl() {
        return getApiRootUrl() + "m=my&ac=comment_list&client=1&v=" + apiVersion;
    }

    public String getMyCommunityInfoUrl() {
        return getApiRootUrl() + "m=my&ac=community_info&client=1&v=" + apiVersion;
    }

    public String getNewGoodsCountUrl() {
        return getModuleActionUrl("new", "index", "goods_count");
    }

    public String getOneKeyLoginUrl() {
        return getModuleActionUrl("one", "index", "key_login");
    }

    public String getOrderInfoUrl() {
        return getModuleActionUrl("order", "index", "info");
    }

    /**
     * Alias for getOrderGuideUrl, so it follows the mode flag.
     */
    public String getOrderIntroUrl() {
        return getOrderGuideUrl();
    }

    public String getParseSiteUrl() {
        return getModuleActionUrl("parse", "index", "site");
    }

    public String getPddBannerUrl() {
        return getModuleActionUrl("pdd", "index", "banner");
    }

    public String getPddChannelsUrl() {
        return getModuleActionUrl("pdd", "index", "channels");
    }

    public String getPddJumpTipUrl() {
        return getModuleActionUrl("pdd", "index", "jump_tip");
    }

    public String getPddJumpUrl() {
        return getModuleActionUrl("pdd", "index", "jump");
    }

    public String getPddPromotionUrl() {
        return getModuleActionUrl("pdd", "index", "promotion");
    }

    public String getPlaceDrawUrl() {
        return h5("place", "draw");
    }

    public String getPlaceHomeUrl() {
        return h5("place", "home");
    }

    /**
     * Alias for getPlaceDrawUrl, as is placedrawUrl further down.
     */
    public String getPlacedrawUrl() {
        return getPlaceDrawUrl();
    }

    public String getPreventDeductUrl() {
        return h5("prevent", "deduct");
    }

    public String getPublishReplyUrl() {
        return getApiRootUrl() + "m=publish&ac=reply&client=1&v=" + apiVersion;
    }

    public String getPublishTopicUrl() {
        return getApiRootUrl() + "m=publish&ac=topic&client=1&v=" + apiVersion;
    }

    public String getPushOpenUrl() {
        return getModuleActionUrl("push", "index", "open");
    }

    public String getPushSettingUrl() {
        return getModuleActionUrl("push", "index", "setting");
    }

    /**
     * Alias for getInviteQrCodeUrl.
     */
    public String getQRCodeUrl(String code) {
        return getInviteQrCodeUrl(code);
    }

    public String getRecallDeductUrl() {
        return h5("recall", "deduct");
    }

    public String getReceiveRedPacketUrl() {
        return getModuleActionUrl("receive", "index", "red_packet");
    }

    public String getRecommendOpenUrl() {
        return getModuleActionUrl("recommend", "index", "open");
    }

    public String getRecommendUsersUrl() {
        return getApiRootUrl() + "m=recommend&ac=users&client=1&v=" + apiVersion;
    }

    public String getRecommendWordPageUrl() {
        return getRecommendWordUrl();
    }

    public String getRedPacketUrl() {
        return h5("red", "packet");
    }

    public String getRemoveGoodsUrl() {
        return getModuleActionUrl("remove", "index", "goods");
    }

    public String getReplyCommentListUrl() {
        return getApiRootUrl() + "m=reply&ac=comment_list&client=1&v=" + apiVersion;
    }

    public String getReplyTopicUrl() {
        return getApiRootUrl() + "m=reply&ac=topic&client=1&v=" + apiVersion;
    }

    public String getReportLikeUrl() {
        return getModuleActionUrl("report", "index", "like");
    }

    public String getReportReadUrl() {
        return getModuleActionUrl("report", "index", "read");
    }

    public String getReportShareUrl() {
        return getModuleActionUrl("report", "index", "share");
    }

    public String getSaleGoodsUrl() {
        return getModuleActionUrl("sale", "index", "goods");
    }

    public String getSearchArticlesUrl() {
        return getModuleActionUrl("search", "index", "articles");
    }

    public String getSearchByTypeUrl(String type) {
        return getApiRootUrl() + "m=search&ac=by_type&client=1&v=" + apiVersion + "&type=" + type;
    }

    /**
     * keyword is joined as given, with no URL-encoding in this method.
     */
    public String getSearchGoodsUrl(String keyword, String sortName, String sort, int page) {
        return getModuleActionUrl("search", "index", "goods") + "&keyword=" + keyword + "&sort_name=" + sortName + "&sort=" + sort + "&page=" + page;
    }

    public String getSearchHintUrl(String type) {
        return getModuleActionUrl("search", "index", "hint") + "&type=" + type;
    }

    public String getSearchMaterialsUrl() {
        return getModuleActionUrl("search", "index", "materials");
    }

    public String getSearchShareRecommendUrl() {
        return getModuleActionUrl("search", "index", "share_recommend");
    }

    public String getSearchSuggestionUrl() {
        return getModuleActionUrl("search", "index", "suggestion");
    }

    public String getSearchTopicsUrl() {
        return getApiRootUrl() + "m=search&ac=topics&client=1&v=" + apiVersion;
    }

    public String getSearchVideosUrl() {
        return getModuleActionUrl("search", "index", "videos");
    }

    public String getSectionInfoUrl() {
        return getApiRootUrl() + "m=section&ac=info&client=1&v=" + apiVersion;
    }

    public String getSectionTagsUrl() {
        return getApiRootUrl() + "m=section&ac=tags&client=1&v=" + apiVersion;
    }

    public String getSectionTopicsUrl() {
        return getApiRootUrl() + "m=section&ac=topics&client=1&v=" + apiVersion;
    }

    public String getServerConfigUrl() {
        return getModuleActionUrl("server", "index", "config");
    }

    public String getShareContentUrl(int type, String id) {
        return getModuleActionUrl("share", "index", "content") + "&type=" + type + "&id=" + id;
    }

    /**
     * The share-home aliases map to tab 0 of getMakingShareTabUrl.
     */
    public String getShareHomeSubUrl(int subtab) {
        return getMakingShareTab0SubUrl(subtab);
    }

    public String getShareHomeUrl() {
        return getMakingShareTab0Url();
    }

    public String getShareIncomeUrl() {
        return h5("share", "income");
    }

    public String getShareJdDetailUrl() {
        return getModuleActionUrl("share", "index", "jd_detail");
    }

    public String getSharePddDetailUrl() {
        return getModuleActionUrl("share", "index", "pdd_detail");
    }

    public String getShareRecommendInfoUrl() {
        return getModuleActionUrl("share", "index", "recommend_info");
    }

    public String getShareRuleUrl() {
        return h5("share", "rule");
    }

    public String getShareSuningDetailUrl() {
        return getModuleActionUrl("share", "index", "suning_detail");
    }

    public String getShareTab1SubUrl(int subtab) {
        return getMakingShareTab1SubUrl(subtab);
    }

    /**
     * Calls getMakingShareTabUrl(1, 0) directly, giving the same string as getSubjectTab1Url.
     */
    public String getShareTab1Url() {
        return getMakingShareTabUrl(1, 0);
    }

    public String getShareTab2SubUrl(int subtab) {
        return getMakingShareTab2SubUrl(subtab);
    }

    public String getShareTab2Url() {
        return getMakingShareTab2Url();
    }

    public String getShareTab3SubUrl(int subtab) {
        return getMakingShareTab3SubUrl(subtab);
    }

    public String getShareTab3Url() {
        return getMakingShareTab3Url();
    }

    public String getShareTab4SubUrl(int subtab) {
        return getMakingShareTab4SubUrl(subtab);
    }

    public String getShareTab4Url() {
        return getMakingShareTab4Url();
    }

    public String getShareTab5SubUrl(int subtab) {
        return getMakingShareTab5SubUrl(subtab);
    }

    public String getShareTab5Url() {
        return getMakingShareTab5Url();
    }

    public String getShareTaobaoDetailUrl() {
        return getModuleActionUrl("share", "index", "taobao_detail");
    }

    public String getShareVipDetailUrl() {
        return getModuleActionUrl("share", "index", "vip_detail");
    }

    public String getShopGoodsUrl() {
        return getModuleActionUrl("shop", "index", "goods");
    }

    public String getShopInfoUrl() {
        return getModuleActionUrl("shop", "index", "info");
    }

    public String getSimilarGoodsUrl() {
        return getModuleActionUrl("similar", "index", "goods");
    }

    public String getSiteCategoriesUrl() {
        return getModuleActionUrl("site", "index", "categories");
    }

    public String getSiteDiscountGoodsUrl() {
        return getModuleActionUrl("site", "index", "discount_goods");
    }

    public String getSiteGoodsUrl() {
        return getModuleActionUrl("site", "index", "goods");
    }

    public String getSiteListUrl() {
        return getModuleActionUrl("site", "index", "list");
    }

    public String getSiteTabsUrl() {
        return getModuleActionUrl("site", "index", "tabs");
    }

    public String getSmallTaskUrl() {
        return h5("small", "task");
    }

    public String getSpecialDetailUrl() {
        return getModuleActionUrl("special", "index", "detail");
    }

    public String getSpecialGoodsUrl() {
        return getModuleActionUrl("special", "index", "goods");
    }

    public String getSpecialInfoUrl() {
        return getModuleActionUrl("special", "index", "info");
    }

    public String getSpecialListUrl() {
        return getModuleActionUrl("special", "index", "list");
    }

    public String getSpecialShareUrl() {
        return getModuleActionUrl("special", "index", "share");
    }

    public String getStartAdsUrl() {
        return getModuleActionUrl("start", "index", "ads");
    }

    public String getStartConfigUrl() {
        return getModuleActionUrl("start", "index", "config");
    }

    public String getSubdivisionGoodsUrl() {
        return getModuleActionUrl("subdivision", "index", "goods");
    }

    public String getSubjectTopicsUrl() {
        return getApiRootUrl() + "m=subject&ac=topics&client=1&v=" + apiVersion;
    }

    public String getSubmitDataUrl() {
        return getModuleActionUrl("submit", "index", "data");
    }

    public String getSubmitDeviceDataUrl() {
        return getModuleActionUrl("submit", "index", "device_data");
    }

    public String getSuningBjGoodsUrl() {
        return getModuleActionUrl("suning", "index", "bj_goods");
    }

    public String getSuningGoodsDetailUrl() {
        return getModuleActionUrl("suning", "index", "goods_detail");
    }

    public String getSuningJumpUrl() {
        return getModuleActionUrl("suning", "index", "jump");
    }

    public String getSuningPromotionUrl() {
        return getModuleActionUrl("suning", "index", "promotion");
    }

    public String getSuningSpecialGoodsDetailUrl() {
        return getModuleActionUrl("suning", "index", "special_goods_detail");
    }

    /**
     * Alias for getTaobaoAllOrderUrl.
     */
    public String getTaobaoAllUrl() {
        return getTaobaoAllOrderUrl();
    }

    public String getTaobaoGoodsDetailUrl() {
        return getModuleActionUrl("taobao", "index", "goods_detail");
    }

    public String getTaskListUrl() {
        return getModuleActionUrl("task", "index", "list");
    }

    public String getTemplateUrl() {
        return getModuleActionUrl("template", "index", "index");
    }

    public String getTopicListByModeUrl() {
        return getApiRootUrl() + "m=topic&ac=list_by_mode&client=1&v=" + apiVersion;
    }

    public String getTopicListUrl() {
        return getApiRootUrl() + "m=topic&ac=list&client=1&v=" + apiVersion;
    }

    public String getTopicModeTabsUrl() {
        return getApiRootUrl() + "m=topic&ac=mode_tabs&client=1&v=" + apiVersion;
    }

    /**
     * Same output as getTopicUrl.
     */
    public String getTopicOperateUrl(String action) {
        return getApiRootUrl() + "m=topic&ac=" + action + "&client=1&v=" + apiVersion;
    }

    public String getTopicRepliesUrl() {
        return getApiRootUrl() + "m=topic&ac=replies&client=1&v=" + apiVersion;
    }

    public String getUnblockUserUrl() {
        return getApiRootUrl() + "m=unblock&ac=user&client=1&v=" + apiVersion;
    }

    public String getUncollectTopicUrl() {
        return getApiRootUrl() + "m=uncollect&ac=topic&client=1&v=" + apiVersion;
    }

    public String getUnfollowUserUrl() {
        return getApiRootUrl() + "m=unfollow&ac=user&client=1&v=" + apiVersion;
    }

    public String getUnlikeTopicUrl() {
        return getApiRootUrl() + "m=unlike&ac=topic&client=1&v=" + apiVersion;
    }

    public String getUpdateLocationUrl() {
        return getApiRootUrl() + "m=update&ac=location&client=1&v=" + apiVersion;
    }

    public String getUpdateNicknameUrl() {
        return getModuleActionUrl("update", "index", "nickname");
    }

    public String getUpdateUserInfoUrl() {
        return getModuleActionUrl("update", "index", "user_info");
    }

    public String getUploadCommunityImageUrl() {
        return getApiRootUrl() + "m=upload&ac=community_image&client=1&v=" + apiVersion;
    }

    public String getUploadFileUrl() {
        return getModuleActionUrl("upload", "index", "file");
    }

    public String getUploadImagesUrl() {
        return getModuleActionUrl("upload", "index", "images");
    }

    /**
     * Three-argument overload forwards to getModuleActionUrl; the five-argument one below forwards
     * to getModuleTokenUrl.
     */
    public String getUrl(String module, String op, String ac) {
        return getModuleActionUrl(module, op, ac);
    }

    public String getUrl(String module, String op, String ac, String token, String u) {
        return getModuleTokenUrl(module, op, ac, token, u);
    }

    public String getUserAssetsUrl() {
        return getModuleActionUrl("user", "index", "assets");
    }

    public String getUserCenterInfoUrl() {
        return getModuleActionUrl("user", "index", "center_info");
    }

    public String getUserExtraInfoUrl() {
        return getModuleActionUrl("user", "index", "extra_info");
    }

    public String getUserHomeInfoUrl() {
        return getApiRootUrl() + "m=user&ac=home_info&client=1&v=" + apiVersion;
    }

    public String getUserHomePageUrl() {
        return getApiRootUrl() + "m=user&ac=home_page&client=1&v=" + apiVersion;
    }

    public String getUserLikedTopicsUrl() {
        return getApiRootUrl() + "m=user&ac=liked_topics&client=1&v=" + apiVersion;
    }

    public String getUserReplyListUrl() {
        return getApiRootUrl() + "m=user&ac=reply_list&client=1&v=" + apiVersion;
    }

    public String getVerifyCheckCodeUrl() {
        return getModuleActionUrl("verify", "index", "check_code");
    }

    public String getVideoDetailUrl() {
        return getApiRootUrl() + "m=video&ac=detail&client=1&v=" + apiVersion;
    }

    public String getVipJumpUrl() {
        return getModuleActionUrl("vip", "index", "jump");
    }

    public String getVipProUrl() {
        return getModuleActionUrl("vip", "index", "pro");
    }

    public String getVipShareEarnUrl() {
        return getModuleActionUrl("vip", "index", "share_earn");
    }

    public String getVisitorListUrl() {
        return getApiRootUrl() + "m=visitor&ac=list&client=1&v=" + apiVersion;
    }

    public String getWeChatOpenUrl() {
        return getModuleActionUrl("we", "index", "chat_open");
    }

    public String getWechatLoginUrl() {
        return getModuleActionUrl("wechat", "index", "login");
    }

    /**
     * getYqUrl and buildInviteUrl are both aliases for getInviteUrl.
     */
    public String getYqUrl(String host, String code) {
        return getInviteUrl(host, code);
    }

    /**
     * Alias for getZMissionListUrl, differing only in the case of one letter.
     */
    public String getZmissionListUrl() {
        return getZMissionListUrl();
    }

    public String inviteGuideUrl() {
        return getInviteGuideUrl();
    }

    public String makingUrl() {
        return getMakingUrl();
    }

    public String placedrawUrl() {
        return getPlaceDrawUrl();
    }

    /**
     * Only picSize is set; no other field changes.
     */
    public void setMobileConfig(String picSize) {
        setPicSize(picSize);
    }

    public String shareIncomeUrl() {
        return getShareIncomeUrl();
    }

    public String signExplainUrl() {
        return h5("sign", "explain");
    }

    public String smallTaskUrl() {
        return getSmallTaskUrl();
    }

    /**
     * Takes u before token but passes them to getModuleTokenUrl as token, u, so callers must give
     * uid first here.
     */
    public String buildUrl(String module, String op, String ac, String u, String token) {
        return getModuleTokenUrl(module, op, ac, token, u);
    }

    /**
     * The appVersion parameter hides the field of the same name. app_version gets the caller's
     * value, while v inside getModuleActionUrl still uses the field.
     */
    public String getUrlWithParams(String module, String op, String ac, String deviceId, String appVersion) {
        return getModuleActionUrl(module, op, ac) + "&device_id=" + deviceId + "&app_version=" + appVersion;
    }
}
