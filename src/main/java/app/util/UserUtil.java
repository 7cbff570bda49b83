/*
 * Keeps the signed-in user's session and profile in PreferenceStore keys and answers questions
 * about that state. Two writers fill the store. saveLocalAccount copies a login response object
 * field by field. saveUserDetails parses a JSON refresh response and either stores its data or, on
 * certain error codes, shows the message and wipes the session through clearUserData. Readers work
 * from the same keys: the token and uid are packed into one "token_and_uid" string and split back
 * out, and the login type is resolved from "login_type", then "last_login_type", then
 * "user_source". Many public methods only delegate to others, so they share keys and results.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.base.BaseApp;
import com.lorvitix.R;
import com.lorvitix.entity.LocalAccountDetails;
import com.lorvitix.entity.UserDetails;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.MakingValueEvent;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.PushHelper;
import com.lorvitix.helper.VerifyHelper;

import app.config2.AppConfig;
import app.config2.AppState;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static and hold no fields of their own. The only shared state is the set of
 * preference keys and the AppState flag used by shouldSendLoadOrderMsg, so key spellings must
 * match exactly across every writer and reader below.
 */
public class UserUtil {
    /**
     * Used as the log tag for every LogUtils.debug call in this class.
     */
    public static final String TAG = "UserUtil";

    /**
     * 获取本地用户名
     */
    public static String getLocalName(){
        // Returns "" when nothing has been stored. Because of that, the label methods that append
        // or test this value produce a bare label, or no "@" match, for a signed-out user.
        return PreferenceStore.getString("local_name","");
    }

    /**
     * Resolves the login type with the same three-step fallback as getLoginType, written out
     * inline with logging. It then appends a parenthesized label for types 1 to 5; any other type,
     * including 0, appends nothing. Example: name "abc", login_type 0 and last_login_type 4
     * becomes 5, giving "abc" plus the type-5 label. Unlike getAccountWithTypePrefix, type 1 here
     * does not tell email from phone.
     */
    public static String getAccountWithTypeSuffix() {
        String org = UserUtil.getLocalName();

        int type = PreferenceStore.getInt("login_type", 0);

        LogUtils.debug(TAG, "type:" + type);

        // A non-zero "login_type" is used as it is and skips the swap. Codes 4 and 5 are exchanged
        // only when the value comes from one of the two fallback sources.
        if (type == 0) {
            type = PreferenceStore.getInt("last_login_type", 0);

            //微信和微博反一下
            if (type == 4) {
                type = 5;
            } else if (type == 5) {
                type = 4;
            }
        }

        LogUtils.debug(TAG, "type:" + type);

        // Reached only when both earlier keys gave 0. A non-numeric "user_source" such as ""
        // throws NumberFormatException, which is swallowed, so the type stays 0 and no label is
        // added.
        if (type == 0) {
            try {
                type = Integer.parseInt(PreferenceStore.getString("user_source", "0"));

                if (type == 4) {
                    type = 5;
                } else if (type == 5) {
                    type = 4;
                }
            } catch (Exception ex) {
            }
        }

        LogUtils.debug(TAG, "type:" + type);

        // Stays "" for any type outside 1 to 5, so the result is then the bare name.
        String str = "";
        switch (type) {
            case 1://手机注册
                str = "(手机)";
                break;
            case 2://淘宝注册
                str = "(淘宝)";
                break;
            case 3://QQ注册
                str = "(QQ)";
                break;
            case 4://微信注册
                str = "(微信)";
                break;
            case 5://微博注册
                str = "(微博)";
                break;
        }

        return org + str;
    }

    /**
     * 获取用户授权是否有效
     */
    public static boolean isTokenValid() {
        // A non-empty packed string is the only test. The stored expiry values ("expires_in" and
        // its reference timestamp) are not consulted here.
        String temp = PreferenceStore.getString("token_and_uid", "");
        return !TextUtils.isEmpty(temp);
    }

    /**
     * 保存授权码
     */
    public static void saveToken(String token) {
        // The uid part is read back from the current packed value through getTokenUid before the
        // new string is written, so it carries over. Example: stored "token=old&u=42" with
        // argument "new" gives "token=new&u=42". With nothing stored, the result is
        // "token=new&u=".
        PreferenceStore.putString("token_and_uid", "token=" + token + "&u=" + getTokenUid());
    }

    /**
     * 保存刷新口令
     */
    public static void saveRefreshToken(String refreshToken) {
        // A null or empty refresh token is ignored, so the previously saved one stays in place.
        if (!TextUtils.isEmpty(refreshToken)) {
            PreferenceStore.putString("refresh_token", refreshToken);
        }
    }

    /**
     * 保存授权过期时间
     */
    public static void saveExpiresIn(long expiresIn) {
        // Zero is ignored, which keeps an earlier expiry when a response leaves the field at its
        // default.
        if (expiresIn != 0) {
            PreferenceStore.putLong("expires_in", expiresIn);
        }
    }

    /**
     * 保存授权过期时间参考时间戳
     */
    public static void saveExpiresInReferTimestamp(long expiresInReferTimestamp) {
        // As with saveExpiresIn, zero leaves the previous reference timestamp in place.
        if (expiresInReferTimestamp != 0) {
            PreferenceStore.putLong("expires_in_refer_timestamp", expiresInReferTimestamp);
        }
    }

    /**
     * 获取授权过期时间
     */
    public static long getExpiresIn() {
        // Returns 0 when no expiry was ever saved.
        return PreferenceStore.getLong("expires_in", 0L);
    }

    /**
     * 获取授权过期时间参考时间戳
     */
    public static long getExpiresInReferTimestamp() {
        return PreferenceStore.getLong("expires_in_refer_timestamp", 0L);
    }

    /**
     * 获取刷新口令
     */
    public static String getRefreshToken() {
        return PreferenceStore.getString("refresh_token", "");
    }

    /**
     * 保存收藏商品
     */
    public static void saveGoodsFavorite(String goodsFavorite) {
        PreferenceStore.putString("user_goods_favorite", goodsFavorite);
    }

    /**
     * 获取收藏商品
     */
    public static String getGoodsFavorite() {
        // Unlike most getters here, the default is "0" rather than "".
        return PreferenceStore.getString("user_goods_favorite", "0");
    }

    /**
     * 保存浏览商品
     */
    public static void saveGoodsView(String goodsView) {
        PreferenceStore.putString("user_goods_view", goodsView);
    }

    /**
     * 获取浏览商品
     */
    public static String getGoodsView() {
        // Also defaults to "0" when unset.
        return PreferenceStore.getString("user_goods_view", "0");
    }

    /**
     * 获取邀请链接
     */
    public static String getInviteUrl() {
        // Written by both save methods from getInvite_url and reset to "" by clearUserData.
        return PreferenceStore.getString("invite_url", "");
    }

    /**
     * 获取手机号
     */
    public static String getLocalMobile() {
        return PreferenceStore.getString("local_mobile", "");
    }

    /**
     * 判断最近登录的账号是否为手机号
     */
    public static boolean isLastLoginMobile() {
        int loginType = PreferenceStore.getInt("login_type", 0);

        if (loginType == 1) {
            String lastLoginAccount = PreferenceStore.getString("last_login_account", "");

            LogUtils.debug(TAG, "isLastLoginMobile type:" + loginType + ",name:" + lastLoginAccount);
            return !lastLoginAccount.contains("@");
        }

        return false;
    }

    //获取支付宝账号
    public static String getAlipayAccount() {
        // The key "aplipay_account" is spelled the same way in saveLocalAccount, saveUserDetails
        // and clearUserData, and must stay that way for this read to find the value.
        return PreferenceStore.getString("aplipay_account", "");
    }

    /**
     * 获取头像
     */
    public static String getHeadSculpture() {
        return PreferenceStore.getString("head_sculpture", "");
    }

    /**
     * 获取用户性别
     */
    public static String getBasicSex() {
        return PreferenceStore.getString("basic_sex", "");
    }

    /**
     * 获取token_and_uid
     */
    public static String getTokenAndUid() {
        return PreferenceStore.getString("token_and_uid", "");
    }

    /**
     * Extracts the text between "token=" and "&u=" in the packed string. Example: for
     * "token=abc&u=42", the start is 0 + 6 and "&u=" is at 9, giving "abc". An empty store returns
     * "". If "&u=" is absent, indexOf gives -1, substring throws, and the catch returns "".
     */
    public static String getToken() {
        String temp = PreferenceStore.getString("token_and_uid", "");

        String token = "";

        try {
            if (!TextUtils.isEmpty(temp)) {
                token = temp.substring(temp.indexOf("token=") + 6, temp.indexOf("&u="));
            }
        } catch (Exception ex) {

        }

        return token;
    }

    /**
     * Returns everything after the first "&u=". Example: for "token=abc&u=42", "&u=" is at 9, so
     * the start is 12 and the result is "42". An empty store returns "", and saveToken depends on
     * this to carry the uid forward.
     */
    public static String getTokenUid() {
        String temp = PreferenceStore.getString("token_and_uid", "");

        String uid = "";

        try {
            if (!TextUtils.isEmpty(temp)) {
                uid = temp.substring(temp.indexOf("&u=") + 3);
            }
        } catch (Exception ex) {
        }

        return uid;
    }

    /**
     * 获取uid
     */
    public static String getUid() {
        // Reads the plain "uid" key, which the save methods store separately from the uid packed
        // inside "token_and_uid".
        return PreferenceStore.getString("uid", "");
    }

    /**
     * 获取uid_hash
     */
    public static String getUidHash() {
        return PreferenceStore.getString("uid_hash", "");
    }

    /**
     * 获取头像上传状态
     */
    public static String getCmUploadAvatar() {
        return PreferenceStore.getString("cm_upload_avatar", "");
    }

    /**
     * 判断是否设置了头像
     */
    public static boolean isAvatarUploaded() {
        // Only the exact string "1" counts as uploaded; "", "0" or any other value returns false.
        String boo = PreferenceStore.getString("cm_upload_avatar", "");
        if (TextUtils.isEmpty(boo)) {
            return false;
        }

        return boo.equals("1");
    }

    /**
     * 判断是否设置了昵称
     */
    public static boolean hasNickname() {
        // Any non-empty nickname counts. clearUserData writes "", which makes this return false.
        String cm_nick = PreferenceStore.getString("cm_nick", "");
        if (TextUtils.isEmpty(cm_nick)) {
            return false;
        }

        return true;
    }

    /**
     * 判断是否设置性别
     */
    public static boolean isSexSet() {
        // Only "1" or "2" count as set. clearUserData writes "0", and a never-saved key reads as
        // "", so both return false.
        String sex = PreferenceStore.getString("basic_sex", "");

        return sex.equals("1") || sex.equals("2");
    }


    /**
     * 获取用户昵称
     */
    public static String getDisplayName() {
        // Falls back to the local account name when no nickname is stored. It can still return ""
        // when both keys are empty.
        String displayName = PreferenceStore.getString("cm_nick", "");

        if (TextUtils.isEmpty(displayName)) {
            displayName = getLocalName();
        }

        return displayName;
    }

    /**
     * Uses the full getLoginType fallback chain and tests the local name for "@".
     * isLastLoginMobile, by contrast, reads only "login_type" and tests "last_login_account".
     * Example: resolved type 1 with name "abc" returns true; name "a@b" returns false.
     */
    public static boolean isMobileLogin() {
        int type = getLoginType();

        if (type == 1) {//手机注册
            String name = getLocalName();
            if (!name.contains("@")) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断是否是当前用户
     */
    public static boolean isCurrentUser(String uid) {
        // An empty or null argument never matches, even when the stored uid is also "". This keeps
        // a signed-out state from matching a blank id.
        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        String currnetUid = PreferenceStore.getString("uid", "");
        return uid.equals(currnetUid);
    }

    /**
     * Overwrites the session from a login response. It writes the packed token string first, then
     * the refresh token and expiry values without the empty or zero skipping that saveUserDetails
     * applies, then every profile field. getUserinfo() is dereferenced unchecked: a null value
     * throws NullPointerException on the first profile write, after the token and expiry keys have
     * already been stored.
     */
    public static void saveLocalAccount(LocalAccountDetails.LocalAccountDetail localAccountDetail) {
        PreferenceStore.putString("token_and_uid", "token=" + localAccountDetail.getToken() + "&u=" + localAccountDetail.getU());

        //刷新凭证和过期时间
        PreferenceStore.putString("refresh_token", nullToEmpty(localAccountDetail.getRefresh_token()));
        PreferenceStore.putLong("expires_in", localAccountDetail.getExpires_in());
        PreferenceStore.putLong("expires_in_refer_timestamp", localAccountDetail.getTimestamp());

        LogUtils.debug(TAG, "expirein:" + getExpiresIn() + ",timestamp:" + getExpiresInReferTimestamp());

        LocalAccountDetails.LocalAccountDetailInfos dddata = localAccountDetail.getUserinfo();

        // The same name goes to both "local_name" and "last_login_account". isLastLoginMobile and
        // getLoginLabelWithAccount read the latter; the other type-label methods read the former.
        PreferenceStore.putString("local_name", nullToEmpty(dddata.getName()));
        PreferenceStore.putString("last_login_account", nullToEmpty(dddata.getName()));
        PreferenceStore.putString("local_mobile", nullToEmpty(dddata.getMobile()));
        PreferenceStore.putString("local_mobile_detail", nullToEmpty(dddata.getMobile_detail()));
        PreferenceStore.putString("local_email", nullToEmpty(dddata.getEmail()));
        PreferenceStore.putString("user_source", nullToEmpty(dddata.getUser_source()));
        // Stored without the 4/5 swap. The readers apply the swap when they fall back to this key.
        PreferenceStore.putInt("last_login_type", dddata.getLast_login_type());
        PreferenceStore.putInt("pc_code_status", dddata.getPc_code_status());
        //支付宝帐号
        PreferenceStore.putString("aplipay_account_detail", nullToEmpty(dddata.getAlipay_detail()));
        PreferenceStore.putString("aplipay_account", nullToEmpty(dddata.getAlipay()));
        //是否设置密码
        PreferenceStore.putString("is_set_pwd", nullToEmpty(dddata.getIs_set_pwd()));
        //头像
        PreferenceStore.putString("head_sculpture", nullToEmpty(dddata.getHead_sculpture()));
        //积分兑换
        PreferenceStore.putString("prize_exchange_available", nullToEmpty(dddata.getPrize_exchange_available()));
        //uid_hash
        PreferenceStore.putString("uid_hash", nullToEmpty(dddata.getUid_hash()));
        //uid
        PreferenceStore.putString("uid", nullToEmpty(dddata.getUid()));
        //是否第一次登陆
        PreferenceStore.putString("is_first_login", nullToEmpty(dddata.getIs_first_login()));
        //注册后的提示
        PreferenceStore.putString("register_tip", nullToEmpty(dddata.getRegister_tip()));
        //注册后的积分
        PreferenceStore.putString("register_cent", nullToEmpty(dddata.getRegister_cent()));
        //帐号创建时间
        PreferenceStore.putString("register_time", nullToEmpty(dddata.getRegtime()));
        //rid
        PreferenceStore.putInt("rid_is_unbind", dddata.getRid_is_unbind());
        PreferenceStore.putString("rid_name", nullToEmpty(dddata.getRid_name()));

        // An empty or missing value is stored as "0" so later readers always see a numeric-looking
        // string. The same pattern repeats for several of the flags and balances below.
        if (TextUtils.isEmpty(dddata.getGift_get())) {
            PreferenceStore.putString("gift_get", "0");
        } else {
            PreferenceStore.putString("gift_get", dddata.getGift_get());
        }

        String is_olduser = dddata.getIs_olduser();
        LogUtils.debug(TAG, "是否为老用户:" + is_olduser);

        if (TextUtils.isEmpty(is_olduser)) {
            PreferenceStore.putString("is_olduser", "0");
        } else {
            PreferenceStore.putString("is_olduser", is_olduser);
        }

        //是否有提交过支付宝
        if (TextUtils.isEmpty(dddata.getEdited_alipay())) {
            PreferenceStore.putBoolean("edited_alipay", false);
        } else if (dddata.getEdited_alipay().equals("0")) {
            PreferenceStore.putBoolean("edited_alipay", false);
        } else if (dddata.getEdited_alipay().equals("1")) {
            PreferenceStore.putBoolean("edited_alipay", true);
        }


        if (TextUtils.isEmpty(dddata.getDevice_gift_get())) {
            PreferenceStore.putString("device_gift_get", "0");
        } else {
            PreferenceStore.putString("device_gift_get", dddata.getDevice_gift_get());
        }

        //是否为VIP
        if (TextUtils.isEmpty(dddata.getVip_level())) {
            PreferenceStore.putString("vip_level", "0");
        } else {
            PreferenceStore.putString("vip_level", dddata.getVip_level());
        }
        //自我邀请码
        if (TextUtils.isEmpty(dddata.getInvite_code())) {
            // The invite code defaults to "", not "0" like the neighbouring fields.
            PreferenceStore.putString("self_invite_code", "");
        } else {
            PreferenceStore.putString("self_invite_code", dddata.getInvite_code());
        }

        LogUtils.debug(TAG, "login agent:" + dddata.getAgent());

        // The agent code is stored before the check below. isAgent later treats 2 as an agent.
        PreferenceStore.putInt("user_agent", dddata.getAgent());
        PreferenceStore.putInt("user_rid_bind", dddata.getRid_bind());
        PreferenceStore.putInt("user_sid_bind", dddata.getSid_bind());

        // The event is posted on every login whose agent code is 2. saveUserDetails, by contrast,
        // posts it only when the stored code changes to 2.
        if (dddata.getAgent() == 2) {
            EventBus.getDefault().post(new MakingValueEvent());
        }



        //积分余额
        if (TextUtils.isEmpty(dddata.getIntegral_available())) {
            PreferenceStore.putString("integral_available", "0");
        } else {
            PreferenceStore.putString("integral_available", dddata.getIntegral_available());
        }
        //累计积分
        if (TextUtils.isEmpty(dddata.getIntegral_total())) {
            PreferenceStore.putString("integral_total", "0");
        } else {
            PreferenceStore.putString("integral_total", dddata.getIntegral_total());
        }
        //金额余额
        if (TextUtils.isEmpty(dddata.getCent_available())) {
            PreferenceStore.putString("cent_available", "0");
        } else {
            PreferenceStore.putString("cent_available", dddata.getCent_available());
        }
        //累计金额
        if (TextUtils.isEmpty(dddata.getCent_total())) {
            PreferenceStore.putString("cent_total", "0");
        } else {
            PreferenceStore.putString("cent_total", dddata.getCent_total());
        }
        //推广金额余额
        if (TextUtils.isEmpty(dddata.getExtend_cent_available())) {
            PreferenceStore.putString("extend_cent_available", "0");
        } else {
            PreferenceStore.putString("extend_cent_available", dddata.getExtend_cent_available());
        }
        //累计推广金额
        if (TextUtils.isEmpty(dddata.getExtend_cent_total())) {
            PreferenceStore.putString("extend_cent_total", "0");
        } else {
            PreferenceStore.putString("extend_cent_total", dddata.getExtend_cent_total());
        }
        //分享赚佣金额余额
        if (TextUtils.isEmpty(dddata.getShare_cent_available())) {
            PreferenceStore.putString("share_cent_available", "0");
        } else {
            PreferenceStore.putString("share_cent_available", dddata.getShare_cent_available());
        }
        //累计分享赚佣金额
        if (TextUtils.isEmpty(dddata.getShare_cent_total())) {
            PreferenceStore.putString("share_cent_total", "0");
        } else {
            PreferenceStore.putString("share_cent_total", dddata.getShare_cent_total());
        }
        //新手任务奖励金额
        if (TextUtils.isEmpty(dddata.getNew_cent_available())) {
            PreferenceStore.putString("new_cent_available", "0");
        } else {
            PreferenceStore.putString("new_cent_available", dddata.getNew_cent_available());
        }
        //可用金额
        if (TextUtils.isEmpty(dddata.getAll_available_cent())) {
            PreferenceStore.putString("all_available_cent", "0");
        } else {
            PreferenceStore.putString("all_available_cent", dddata.getAll_available_cent());
        }
        //微信帐号
        if (TextUtils.isEmpty(dddata.getWxpay())) {
            PreferenceStore.putString("user_wxpay", "");
        } else {
            PreferenceStore.putString("user_wxpay", dddata.getWxpay());
        }
        //是否有提交过微信
        if (TextUtils.isEmpty(dddata.getEdited_wechat())) {
            PreferenceStore.putBoolean("user_edited_wechat", false);
        } else if (dddata.getEdited_wechat().equals("0")) {
            PreferenceStore.putBoolean("user_edited_wechat", false);
        } else if (dddata.getEdited_wechat().equals("1")) {
            PreferenceStore.putBoolean("user_edited_wechat", true);
        }

        // Sex and birth date are stored as given. isSexSet accepts only "1" or "2" from this key.
        PreferenceStore.putString("basic_sex", nullToEmpty(dddata.getSex()));
        PreferenceStore.putString("basic_year", nullToEmpty(dddata.getYear()));
        PreferenceStore.putString("basic_month", nullToEmpty(dddata.getMonth()));
        PreferenceStore.putString("basic_day", nullToEmpty(dddata.getDay()));

        PreferenceStore.putString("cm_nick", nullToEmpty(dddata.getCm_nick()));
        PreferenceStore.putString("cm_upload_avatar", nullToEmpty(dddata.getUpload_avatar()));
        PreferenceStore.putString("cover_pic", nullToEmpty(dddata.getCover_pic()));

        PreferenceStore.putString("im_pwd", nullToEmpty(dddata.getIm_pwd()));

        //地区
        PreferenceStore.putString("user_province_id", nullToEmpty(dddata.getProvince()));
        PreferenceStore.putString("user_city_id", nullToEmpty(dddata.getCity()));
        PreferenceStore.putString("user_county_id", nullToEmpty(dddata.getCounty()));

        // Must run after the "uid" key is written above, because getUid reads it back here. If the
        // response carried no uid, the alias is bound with "".
        PushHelper.getInstance().bindAlias(BaseApp.context, UserUtil.getUid());

        //邀请链接
        PreferenceStore.putString("invite_url", nullToEmpty(dddata.getInvite_url()));
    }

    /**
     * 用户数据保存到本地
     */

    public static void saveUserDetails(String result) {
        UserDetails userDetails = JsonUtil.parseObject(UserDetails.class, result);

        if (userDetails != null) {
            switch (userDetails.getError_code()) {
                case 0:
                    UserDetails.UserDetail data = userDetails.getData();

                    if (data != null) {
                        //刷新凭证和过期时间
                        saveExpiresIn(data.getExpires_in());
                        saveExpiresInReferTimestamp(data.getTimestamp());
                        saveRefreshToken(data.getRefresh_token());

                        LogUtils.debug(TAG, "expirein:" + getExpiresIn() + ",timestamp:" + getExpiresInReferTimestamp());

                        PreferenceStore.putString("local_mobile", nullToEmpty(data.getMobile()));
                        PreferenceStore.putString("local_mobile_detail", nullToEmpty(data.getMobile_detail()));
                        PreferenceStore.putString("local_email", nullToEmpty(data.getEmail()));
                        PreferenceStore.putString("user_source", nullToEmpty(data.getUser_source()));
                        PreferenceStore.putInt("pc_code_status", data.getPc_code_status());
                        PreferenceStore.putInt("last_login_type", data.getLast_login_type());
                        //支付宝帐号
                        PreferenceStore.putString("aplipay_account", nullToEmpty(data.getAlipay()));
                        PreferenceStore.putString("aplipay_account_detail", nullToEmpty(data.getAlipay_detail()));
                        //是否设置密码
                        PreferenceStore.putString("is_set_pwd", nullToEmpty(data.getIs_set_pwd()));
                        //头像
                        PreferenceStore.putString("head_sculpture", nullToEmpty(data.getHead_sculpture()));
                        //积分兑换
                        if (TextUtils.isEmpty(data.getPrize_exchange_available())) {
                            // When empty, this stores null here, where saveLocalAccount stores ""
                            // for the same key.
                            PreferenceStore.putString("prize_exchange_available", null);
                        } else {
                            PreferenceStore.putString("prize_exchange_available", data.getPrize_exchange_available());
                        }
                        //uid_hash
                        PreferenceStore.putString("uid_hash", nullToEmpty(data.getUid_hash()));
                        //最近一次登录用户的uid_hash
                        PreferenceStore.putString("last_uid_hash", nullToEmpty(data.getUid_hash()));
                        //uid
                        PreferenceStore.putString("uid", nullToEmpty(data.getUid()));
                        //帐号创建时间
                        PreferenceStore.putString("register_time", nullToEmpty(data.getRegtime()));
                        //rid
                        PreferenceStore.putInt("rid_is_unbind", data.getRid_is_unbind());
                        PreferenceStore.putString("rid_name", nullToEmpty(data.getRid_name()));

                        LogUtils.debug(TAG, "gift_get:" + data.getGift_get());

                        if (TextUtils.isEmpty(data.getGift_get())) {
                            PreferenceStore.putString("gift_get", "0");
                        } else {
                            PreferenceStore.putString("gift_get", data.getGift_get());
                        }

                        String is_olduser = data.getIs_olduser();

                        LogUtils.debug(TAG, "是否为老用户:" + is_olduser);

                        if (TextUtils.isEmpty(is_olduser)) {
                            PreferenceStore.putString("is_olduser", "0");
                        } else {
                            PreferenceStore.putString("is_olduser", is_olduser);
                        }

                        if (TextUtils.isEmpty(data.getDevice_gift_get())) {
                            PreferenceStore.putString("device_gift_get", "0");
                        } else {
                            PreferenceStore.putString("device_gift_get", data.getDevice_gift_get());
                        }

                        //是否有提交过支付宝
                        if (TextUtils.isEmpty(data.getEdited_alipay())) {
                            PreferenceStore.putBoolean("edited_alipay", false);
                        } else if (data.getEdited_alipay().equals("0")) {
                            PreferenceStore.putBoolean("edited_alipay", false);
                        } else if (data.getEdited_alipay().equals("1")) {
                            PreferenceStore.putBoolean("edited_alipay", true);
                        }

                        //是否为VIP
                        if (TextUtils.isEmpty(data.getVip_level())) {
                            PreferenceStore.putString("vip_level", "0");
                        } else {
                            PreferenceStore.putString("vip_level", data.getVip_level());
                        }
                        //自我邀请码
                        if (TextUtils.isEmpty(data.getInvite_code())) {
                            PreferenceStore.putString("self_invite_code", "");
                        } else {
                            PreferenceStore.putString("self_invite_code", data.getInvite_code());
                        }

                        // The previous agent code is read before the overwrite further down;
                        // reversing the order would make the change check always see the new
                        // value. Example: stored 0, new 2 posts MakingValueEvent; stored 2, new 2
                        // posts nothing.
                        int preAgent = PreferenceStore.getInt("user_agent", 0);

                        if (preAgent != 2 && data.getAgent() == 2) {
                            EventBus.getDefault().post(new MakingValueEvent());
                        }

                        PreferenceStore.putInt("user_agent", data.getAgent());
                        PreferenceStore.putInt("user_rid_bind", data.getRid_bind());
                        PreferenceStore.putInt("user_sid_bind", data.getSid_bind());
                        //积分余额
                        if (TextUtils.isEmpty(data.getIntegral_available())) {
                            PreferenceStore.putString("integral_available", "0");
                        } else {
                            PreferenceStore.putString("integral_available", data.getIntegral_available());
                        }
                        //累计积分
                        if (TextUtils.isEmpty(data.getIntegral_total())) {
                            PreferenceStore.putString("integral_total", "0");
                        } else {
                            PreferenceStore.putString("integral_total", data.getIntegral_total());
                        }
                        //金额余额
                        if (TextUtils.isEmpty(data.getCent_available())) {
                            PreferenceStore.putString("cent_available", "0");
                        } else {
                            PreferenceStore.putString("cent_available", data.getCent_available());
                        }
                        //累计金额
                        if (TextUtils.isEmpty(data.getCent_total())) {
                            PreferenceStore.putString("cent_total", "0");
                        } else {
                            PreferenceStore.putString("cent_total", data.getCent_total());
                        }
                        //推广金额余额
                        if (TextUtils.isEmpty(data.getExtend_cent_available())) {
                            PreferenceStore.putString("extend_cent_available", "0");
                        } else {
                            PreferenceStore.putString("extend_cent_available", data.getExtend_cent_available());
                        }
                        //累计推广金额
                        if (TextUtils.isEmpty(data.getExtend_cent_total())) {
                            PreferenceStore.putString("extend_cent_total", "0");
                        } else {
                            PreferenceStore.putString("extend_cent_total", data.getExtend_cent_total());
                        }
                        //分享赚佣金额余额
                        if (TextUtils.isEmpty(data.getShare_cent_available())) {
                            PreferenceStore.putString("share_cent_available", "0");
                        } else {
                            PreferenceStore.putString("share_cent_available", data.getShare_cent_available());
                        }
                        //累计分享赚佣金额
                        if (TextUtils.isEmpty(data.getShare_cent_total())) {
                            PreferenceStore.putString("share_cent_total", "0");
                        } else {
                            PreferenceStore.putString("share_cent_total", data.getShare_cent_total());
                        }
                        //新手任务奖励金额
                        if (TextUtils.isEmpty(data.getNew_cent_available())) {
                            PreferenceStore.putString("new_cent_available", "0");
                        } else {
                            PreferenceStore.putString("new_cent_available", data.getNew_cent_available());
                        }
                        //可用金额
                        if (TextUtils.isEmpty(data.getAll_available_cent())) {
                            PreferenceStore.putString("all_available_cent", "0");
                        } else {
                            PreferenceStore.putString("all_available_cent", data.getAll_available_cent());
                        }

                        //微信帐号
                        if (TextUtils.isEmpty(data.getWxpay())) {
                            PreferenceStore.putString("user_wxpay", "");
                        } else {
                            PreferenceStore.putString("user_wxpay", data.getWxpay());
                        }
                        //是否有提交过微信
                        if (TextUtils.isEmpty(data.getEdited_wechat())) {
                            PreferenceStore.putBoolean("user_edited_wechat", false);
                        } else if (data.getEdited_wechat().equals("0")) {
                            PreferenceStore.putBoolean("user_edited_wechat", false);
                        } else if (data.getEdited_wechat().equals("1")) {
                            PreferenceStore.putBoolean("user_edited_wechat", true);
                        }

                        PreferenceStore.putString("basic_sex", nullToEmpty(data.getSex()));
                        PreferenceStore.putString("basic_year", nullToEmpty(data.getYear()));
                        PreferenceStore.putString("basic_month", nullToEmpty(data.getMonth()));
                        PreferenceStore.putString("basic_day", nullToEmpty(data.getDay()));

                        PreferenceStore.putString("cm_nick", nullToEmpty(data.getCm_nick()));
                        PreferenceStore.putString("cm_upload_avatar", nullToEmpty(data.getUpload_avatar()));
                        PreferenceStore.putString("cover_pic", nullToEmpty(data.getCover_pic()));

                        PreferenceStore.putString("im_pwd", nullToEmpty(data.getIm_pwd()));

                        //地区
                        PreferenceStore.putString("user_province_id", nullToEmpty(data.getProvince()));
                        PreferenceStore.putString("user_city_id", nullToEmpty(data.getCity()));
                        PreferenceStore.putString("user_county_id", nullToEmpty(data.getCounty()));

                        //邀请链接
                        PreferenceStore.putString("invite_url", nullToEmpty(data.getInvite_url()));
                    }
                    break;
                case 2:
                case 3:
                case 5:
                case 6:
                    // Shows the server message, then clears everything through clearUserData. That
                    // includes "token_and_uid", so isLogin returns false afterwards.
                    ToastUtil.showToast(userDetails.getError_message());
                    clearUserData();
                    break;
                default:
                    // Unlisted error codes keep the current session and only show the message.
                    ToastUtil.showToast(userDetails.getError_message());
                    break;
            }
        }

        // Runs for every outcome, including a null parse. After the clearing branch, getUid
        // returns "", so the alias is bound with an empty id.
        PushHelper.getInstance().bindAlias(BaseApp.context, UserUtil.getUid());
    }

    public static boolean isRidBound() {
        // Only exactly 1 counts as bound; a missing key reads as 0.
        int ridBind = PreferenceStore.getInt("user_rid_bind", 0);

        LogUtils.debug(TAG, "isRidBind ridBind:" + ridBind);

        return ridBind == 1;
    }

    /**
     * Only exactly 1 counts as bound.
     */
    public static boolean isSidBound() {
        int sidbind = PreferenceStore.getInt("user_sid_bind", 0);

        return sidbind == 1;
    }

    /**
     * 用户数据删除
     */
    public static void clearUserData() {
        // Must precede the "uid" reset below, because getUid is read here to unbind the current
        // user's alias.
        PushHelper.getInstance().unbindAlias(BaseApp.context, UserUtil.getUid());

        NotificationHelper.clearCommendNotification();

        // Emptying the packed string is what makes isTokenValid, hasToken and isLogin return
        // false.
        PreferenceStore.putString("token_and_uid", "");
        //签到
        PreferenceStore.putString("signin_status", null);
        // Keys not listed in this method keep their values after logout, for example
        // "refresh_token", "expires_in", "last_login_type", "user_source" and
        // "last_login_account". getLoginType can therefore still resolve a type from them.
        PreferenceStore.putString("local_mobile", "");
        PreferenceStore.putString("aplipay_account", "");
        PreferenceStore.putString("user_wxpay", "");
        //积分余额
        PreferenceStore.putString("integral_available", "");
        //累计积分
        PreferenceStore.putString("integral_total", "");
        //金额余额
        PreferenceStore.putString("cent_available", "");
        //推广金额余额
        PreferenceStore.putString("extend_cent_available", "");
        //累计推广金额
        PreferenceStore.putString("extend_cent_total", "");
        //新手任务奖励金额
        PreferenceStore.putString("new_cent_available", "");
        //可用金额
        PreferenceStore.putString("all_available_cent", "");
        //累计金额
        PreferenceStore.putString("cent_total", "");
        //用户状态
        PreferenceStore.putInt("user_agent", 0);
        //用户名
        PreferenceStore.putString("local_name", "");
        //用户邮箱
        PreferenceStore.putString("local_email", "");
        //是否设置密码
        PreferenceStore.putString("is_set_pwd", "");
        //积分兑换
        PreferenceStore.putString("prize_exchange_available", "");
        //用户头像
        PreferenceStore.putString("head_sculpture", "");
        //uid_hash
        PreferenceStore.putString("uid_hash", "");
        //uid
        PreferenceStore.putString("uid", "");
        //是否领取过奖励
        PreferenceStore.putString("gift_get", "0");
        //是否为老用户
        PreferenceStore.putString("is_olduser", "0");
        //邀请码
        PreferenceStore.putString("invite_code", "");
        //VIP用户
        PreferenceStore.putString("vip_level", "0");
        //PC版验证码状态
        PreferenceStore.putInt("pc_code_status", 0);
        //兑换状态
        PreferenceStore.putString("user_exchanged_status", "-1");
        PreferenceStore.putInt("user_exchanged_money", 0);
        //新人任务
        PreferenceStore.putInt("newbietask_first_sign_in", 0);
        PreferenceStore.putInt("newbietask_first_ernie", 0);
        PreferenceStore.putInt("newbietask_first_order", 0);
        PreferenceStore.putInt("newbietask_first_share", 0);
        PreferenceStore.putInt("newbietask_bound_mobile", 0);
        PreferenceStore.putInt("attention_wechat", 0);
        //社区
        PreferenceStore.putString("cm_nick", "");
        PreferenceStore.putString("cm_upload_avatar", "");
        PreferenceStore.putInt("community_message_topic", 0);
        PreferenceStore.putInt("community_message_tip", 0);
        PreferenceStore.putInt("community_message_follow", 0);
        PreferenceStore.putInt("community_message_at", 0);
        // "0" is outside the "1"/"2" pair that isSexSet accepts, so the sex reads as not set.
        PreferenceStore.putString("basic_sex", "0");
        PreferenceStore.putString("message_system_last_requesttime", "");
        PreferenceStore.putInt("message_system_count", 0);
        PreferenceStore.putInt("message_withdraw_count", 0);
        PreferenceStore.putInt("message_invite__count", 0);
        PreferenceStore.putInt("message_order_count", 0);
        PreferenceStore.putInt("message_prize_count", 0);
        PreferenceStore.putInt("message_person_count", 0);
        PreferenceStore.putInt("message_making_count", 0);
        PreferenceStore.putInt("message_share_count", 0);
        PreferenceStore.putInt("message_new_order_count", 0);
        PreferenceStore.putInt("message_jyhhws_count", 0);
        PreferenceStore.putInt("message_share_friend_count", 0);
        PreferenceStore.putInt("message_track_order_count", 0);
        PreferenceStore.putLong("message_lastread_time", 0L);
        PreferenceStore.putString("im_pwd", "");

        // Runs after the profile keys are cleared but before the event, so both see the signed-out
        // state.
        VerifyHelper.getInstance().cancelVerify();

        // Subscribers see most keys already cleared. "community_sign_in" and "invite_url" are
        // reset only after the post, so a subscriber reading them may still see the old values.
        EventBus.getDefault().post(new LogoutSuccessEvent());

        PreferenceStore.putInt("community_sign_in", 0);

        //邀请链接
        PreferenceStore.putString("invite_url", "");
    }

    /**
     * 获取带登录类型前缀的账号
     */
    public static String getAccountWithTypePrefix() {
        int type = PreferenceStore.getInt("login_type", 0);

        LogUtils.debug(TAG, "type:" + type);

        if (type == 0) {
            type = PreferenceStore.getInt("last_login_type", 0);

            //微信和微博反一下
            if (type == 4) {
                type = 5;
            } else if (type == 5) {
                type = 4;
            }
        }

        LogUtils.debug(TAG, "type:" + type);

        if (type == 0) {
            try {
                type = Integer.parseInt(PreferenceStore.getString("user_source", "0"));

                if (type == 4) {
                    type = 5;
                } else if (type == 5) {
                    type = 4;
                }
            } catch (Exception ex) {
            }
        }

        // The name is read once and used both for the "@" test and in the returned string.
        String name = getLocalName();
        String str = "";

        switch (type) {
            case 1://手机注册
                if (name.contains("@")) {
                    str = "邮箱";
                } else {
                    str = "手机";
                }
                break;
            case 2://淘宝注册
                str = "淘宝";
                break;
            case 3://QQ注册
                str = "QQ";
                break;
            case 4://微信注册
                str = "微信";
                break;
            case 5://微博注册
                str = "微博";
                break;
        }

        return str + name;
    }

    /**
     * 未包含test时追加test后缀
     */
    public static String addTestSuffix(String origin) {
        return AppConfig.IS_APPS_URL_MATCH || origin.contains("test") ? origin : origin + "test";
    }

    /**
     * Takes the type from the caller with no fallback and no 4/5 swap, and pairs it with
     * "last_login_account" rather than the local name. An unknown type returns the bare account.
     */
    public static String getLoginLabelWithAccount(int loginType) {
        String str = "";

        String name = PreferenceStore.getString("last_login_account", "");

        switch (loginType) {
            case 1://手机注册
                if (name.contains("@")) {
                    str = "邮箱";
                } else {
                    str = "手机";
                }
                break;
            case 2://淘宝注册
                str = "淘宝";
                break;
            case 3://QQ注册
                str = "QQ";
                break;
            case 4://微信注册
                str = "微信";
                break;
            case 5://微博注册
                str = "微博";
                break;
        }

        return str + name;
    }

    public static boolean isAgent() {
        // Agent status is the code 2; 0, the default after clearUserData, and any other value mean
        // not an agent.
        return PreferenceStore.getInt("user_agent", 0) == 2;
    }

    /**
     * 获取用户登录类型
     */
    public static int getLoginType() {
        int type = PreferenceStore.getInt("login_type", 0);

        if (type == 0) {
            type = PreferenceStore.getInt("last_login_type", 0);

            //微信和微博反一下
            if (type == 4) {
                type = 5;
            } else if (type == 5) {
                type = 4;
            }
        }

        if (type == 0) {
            try {
                type = Integer.parseInt(PreferenceStore.getString("user_source", "0"));

                if (type == 4) {
                    type = 5;
                } else if (type == 5) {
                    type = 4;
                }
            } catch (Exception ex) {
            }
        }

        return type;
    }

    /**
     * 获取登录类型icon资源
     */
    public static int getLoginIconRes() {
        int type = PreferenceStore.getInt("login_type", 0);

        LogUtils.debug(TAG, "type:" + type);

        if (type == 0) {
            type = PreferenceStore.getInt("last_login_type", 0);

            //微信和微博反一下
            if (type == 4) {
                type = 5;
            } else if (type == 5) {
                type = 4;
            }
        }

        LogUtils.debug(TAG, "type:" + type);

        if (type == 0) {
            try {
                type = Integer.parseInt(PreferenceStore.getString("user_source", "0"));

                if (type == 4) {
                    type = 5;
                } else if (type == 5) {
                    type = 4;
                }
            } catch (Exception ex) {
            }
        }

        String name = getLocalName();
        int res = 0;

        LogUtils.debug(TAG, "type:" + type);

        switch (type) {
            case 1://手机注册
                if (name.contains("@")) {
                    res = R.mipmap.icon_mine_head_type_email;
                } else {
                    res = R.mipmap.icon_mine_head_type_mobile;
                }
                break;
            case 2://淘宝注册
                res = R.mipmap.icon_mine_head_type_taobao;
                break;
            case 3://QQ注册
                res = R.mipmap.icon_mine_head_type_qq;
                break;
            case 4://微信注册
                res = R.mipmap.icon_mine_head_type_weixin;
                break;
            case 5://微博注册
                res = R.mipmap.icon_mine_head_type_weibo;
                break;
        }

        return res;
    }

    /**
     * 获取登录类型文字
     */
    public static String getLoginButtonText() {
        int type = PreferenceStore.getInt("login_type", 0);

        LogUtils.debug(TAG, "type:" + type);

        if (type == 0) {
            type = PreferenceStore.getInt("last_login_type", 0);

            //微信和微博反一下
            if (type == 4) {
                type = 5;
            } else if (type == 5) {
                type = 4;
            }
        }

        LogUtils.debug(TAG, "type:" + type);

        if (type == 0) {
            try {
                type = Integer.parseInt(PreferenceStore.getString("user_source", "0"));

                if (type == 4) {
                    type = 5;
                } else if (type == 5) {
                    type = 4;
                }
            } catch (Exception ex) {
            }
        }

        String name = getLocalName();
        String str = "";

        LogUtils.debug(TAG, "type:" + type);

        switch (type) {
            case 1://手机注册
                if (name.contains("@")) {
                    str = "邮箱登录";
                } else {
                    str = "手机登录";
                }
                break;
            case 2://淘宝注册
                str = "淘宝登录";
                break;
            case 3://QQ注册
                str = "QQ登录";
                break;
            case 4://微信注册
                str = "微信登录";
                break;
            case 5://微博注册
                str = "微博登录";
                break;
        }

        return str;
    }

    /**
     * 获取VIP等级
     */
    public static String getVipLevel() {
        // Defaults to "0" when unset, matching what clearUserData writes.
        return PreferenceStore.getString("vip_level", "0");
    }

    /**
     * VIP等级为2时是VIP
     */
    public static boolean isVip() {
        String b = getVipLevel();

        // Only level "2" counts. Putting the literal first keeps a null value from throwing.
        return "2".equals(b);
    }

    //用空串代替null或空串
    public static String nullToEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Writes the agent code directly and posts no MakingValueEvent, unlike the two save methods.
     */
    public static void setAgent(int userAgent) {
        PreferenceStore.putInt("user_agent", userAgent);
    }

    /**
     * The first call while AppState.taobaoOrderSnatchFlag is false only sets the flag and returns
     * false. That flag is static, so the skip is shared across callers in the process. Later calls
     * return true only when CommonUtil.isTaobaoInstalled is true, a token is stored,
     * BaiChuanHelper reports logged in, "call_taobao_app" is 1, and "show_mode" is 0 or 1.
     */
    public static boolean shouldSendLoadOrderMsg(Context context) {
        LogUtils.debug(TAG, "sendMsgLoadOrder taobaoOrderSnatchFlag:"
                + AppState.taobaoOrderSnatchFlag);

        if (!AppState.taobaoOrderSnatchFlag) {
            AppState.taobaoOrderSnatchFlag = true;

            return false;
        }

        int showMode = PreferenceStore.getInt("show_mode", 0);
        int callTaobaoApp = PreferenceStore.getInt("call_taobao_app", 0);
        boolean taobaoApp = CommonUtil.isTaobaoInstalled(context);
        boolean localLoginStatus = UserUtil.isTokenValid();
        boolean bcLoginStatus = BaiChuanHelper.getInstance().isLoggedIn();

        LogUtils.debug(TAG, callTaobaoApp + ",taobaoApp：" + taobaoApp + ",localLogin:" + localLoginStatus
                + ",bcLogin:" + bcLoginStatus + ",showmode:" + showMode);

        return taobaoApp && localLoginStatus && bcLoginStatus && callTaobaoApp == 1 && (showMode == 1 || showMode == 0);
    }

    /**
     * 资料是否未完成
     */
    public static boolean isProfileIncomplete() {
        // True when any one of avatar, nickname or sex is missing. Right after clearUserData all
        // three checks fail, so this returns true.
        return !UserUtil.isAvatarUploaded() || !UserUtil.hasNickname() || !UserUtil.isSexSet();
    }
    /**
     * 是否已登录（本地保存了授权）
     */
    public static boolean hasToken() {
        // Same result as isTokenValid: only checks that the packed token string is non-empty.
        return isTokenValid();
    }

    /**
     * Same check as hasToken.
     */
    public static boolean isLogin() {
        return isTokenValid();
    }

    /**
     * 退出登录，清除本地用户数据
     */
    public static void logout() {
        // Delegates to clearUserData, so it gets the same alias unbind, reset values and
        // LogoutSuccessEvent.
        clearUserData();
    }

    /**
     * Same as logout.
     */
    public static void clearLogin() {
        clearUserData();
    }

    /**
     * Same as logout.
     */
    public static void clearLoginInfo() {
        clearUserData();
    }

    /**
     * Same as logout.
     */
    public static void clearUser() {
        clearUserData();
    }

    /**
     * Same parsing, error handling and alias binding as saveUserDetails.
     */
    public static void saveUserInfo(String result) {
        saveUserDetails(result);
    }

    /**
     * Same as saveUserInfo.
     */
    public static void updateUser(String result) {
        saveUserDetails(result);
    }

    /**
     * Reads the plain "uid" key, not the uid packed in "token_and_uid".
     */
    public static String getUserId() {
        return getUid();
    }

    /**
     * Returns the raw "basic_sex" string, "" when unset.
     */
    public static String getSex() {
        return getBasicSex();
    }

    /**
     * Delegates to getBasicSex, so it returns the same "basic_sex" string as getSex.
     */
    public static String getCurrentUser() {
        return getBasicSex();
    }

    /**
     * Returns "" when no mobile is stored; isBindPhone relies on that.
     */
    public static String getMobile() {
        return getLocalMobile();
    }

    /**
     * Reads the "aplipay_account" key.
     */
    public static String getAlipay() {
        return getAlipayAccount();
    }

    /**
     * Returns the "local_name" value; saveUserDetails does not refresh it.
     */
    public static String getAccount() {
        return getLocalName();
    }

    /**
     * 登录方式（手机、邮箱、淘宝、QQ、微信、微博），未知时为空
     */
    public static String getAccountType() {
        // Strips the name's length from the end of the prefixed string. Example: label "QQ" plus
        // name "abc" is length 5; 5 - 3 = 2, giving "QQ". For an unknown type the prefixed string
        // is just the name, so the result is "".
        String withPrefix = getAccountWithTypePrefix();
        return withPrefix.substring(0, withPrefix.length() - getLocalName().length());
    }

    /**
     * 手机号登录时账号就是手机号，不再单独显示
     */
    public static boolean isMobileHidden() {
        // Same result as isMobileLogin.
        return isMobileLogin();
    }

    public static boolean isBindPhone() {
        // Any non-empty stored mobile counts; the format is not checked.
        return !TextUtils.isEmpty(getLocalMobile());
    }

    /**
     * 已登录但没有绑定手机号
     */
    public static boolean needBindPhone() {
        // Logged in here means a non-empty packed token string.
        return isLogin() && !isBindPhone();
    }

    public static boolean isNeedBindPhone() {
        // Same result as needBindPhone.
        return needBindPhone();
    }

    /**
     * 需要绑定手机或完善头像、昵称、性别
     */
    public static boolean needCompleteInfo() {
        // A logged-out user never needs the phone step, but isProfileIncomplete can still return
        // true for them.
        return needBindPhone() || isProfileIncomplete();
    }

    /**
     * 淘宝渠道授权（relation id）是否已绑定
     */
    public static boolean isBound() {
        // Same result as isRidBound.
        return isRidBound();
    }

    public static boolean isBCLogin() {
        // Also returns isRidBound, the same value as isBound.
        return isRidBound();
    }

    public static boolean isValidUid(String uid) {
        // Accepts only a non-empty, all-digit string other than "0". Example: "123" passes; "",
        // "0" and "12a" fail.
        return !TextUtils.isEmpty(uid) && TextUtils.isDigitsOnly(uid) && !"0".equals(uid);
    }

    /**
     * 系统通知被关闭且还没有提示过时，提示一次去打开通知
     */
    public static boolean shouldShowSettingPrompt() {
        if (androidx.core.app.NotificationManagerCompat.from(BaseApp.context).areNotificationsEnabled()) {
            return false;
        }
        if (PreferenceStore.getBoolean("notification_setting_prompted", false)) {
            return false;
        }
        PreferenceStore.putBoolean("notification_setting_prompted", true);
        return true;
    }
}
