package com.lorvitix.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ClipboardUtil;
import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NotInstallTipUtil;
import app.util.PreferenceStore;
import app.util.QqHelper;
import app.util.ShareCommodityUtil;
import app.util.ShowUtil;
import app.util.StringUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.VideoLauncher;

import app.config2.AppConfig;
import app.calreria.CalreRiaHelper;
import app.calreria.JdJumper;
import app.calreria.LinkRouter;
import app.calreria.PddJumper;
import app.calreria.UrlRouter;

import com.lorvitix.R;
import com.lorvitix.activity.AdvertDetailActivity;
import com.lorvitix.activity.BoundAlipayActivity;
import com.lorvitix.activity.BoundMobileActivity;
import com.lorvitix.activity.IntegralShopActivity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.MineFavoriteActivity;
import com.lorvitix.activity.MineJiFenBaoActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.activity.WebNoTitleActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.activity.WithdrawActivity;
import com.lorvitix.common.bean.AdvertInfo;
import com.lorvitix.common.bean.BindRidInfo;
import com.lorvitix.common.bean.ChannelInfo;
import com.lorvitix.common.bean.OrderDrawInfo;
import com.lorvitix.dialog.GeneralDialog;
import com.lorvitix.entity.CommodityWebDetail;
import com.lorvitix.entity.CopyDetail;
import com.lorvitix.entity.InexProtocol;
import com.lorvitix.entity.OpenAppDetail;
import com.lorvitix.entity.OrderStatusDetail;
import com.lorvitix.entity.ShareCommodityH5Info;
import com.lorvitix.entity.SimpleBean;
import com.lorvitix.entity.SmallInfo;
import com.lorvitix.entity.VideoDetail;
import com.lorvitix.entity.WebDetail;
import com.lorvitix.enumerate.BindStateEnum;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.BindRidEvent;
import com.lorvitix.goods.detail.pre.GoodsDetailPreActivity;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.ui.activity.PosterActivity;
import com.lorvitix.ui.activity.UpgradeWebActivity;
import com.lorvitix.ui.activity.WeChatRemindActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

/**
 * Command dispatcher without per-call state; all work happens inside intercept and
 * interceptPicPre, using the activity and WebView passed on each call.
 */
public class UrlProtocolInterceptor {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public volatile static UrlProtocolInterceptor instance;

    /**
     * Lazily creates the shared instance. The outer null check skips locking after the first call,
     * and the second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static UrlProtocolInterceptor getInstance() {
        if (instance == null) {
            synchronized (UrlProtocolInterceptor.class) {
                if (instance == null) {
                    instance = new UrlProtocolInterceptor();
                }
            }
        }
        return instance;
    }


    /**
     * Log tag, the simple class name, used as the tag of every LogUtils message written here.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * 拦截网页中的自定义协议，已处理时返回true
     */
    public boolean intercept(final AppCompatActivity activity, final WebView webView, String url, boolean isFinish) {
        // TextUtils.isEmpty covers both null and "", and such a URL is reported as handled, so the
        // caller loads nothing for it.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        LogUtils.log(tag, "intercept url:" + url);
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            try {
                LogUtils.log(tag, "URL使用了自定义协议:" + url);
                // This scheme is launched with no install check; every intent in this block
                // carries FLAG_ACTIVITY_NEW_TASK.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } else if (url.startsWith("imeituan://")) {
                    // The next two schemes open only when their target package is installed;
                    // otherwise nothing starts and the URL still counts as handled.
                    if (CommonUtil.isAppInstalled(activity, "com.sankuai.meituan")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    }
                } else if (url.startsWith("dianping://")) {
                    if (CommonUtil.isAppInstalled(activity, "com.dianping.v1")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    }
                } else {
                    // Any other scheme is offered to the system. If no app can handle it,
                    // startActivity throws, and the catch below logs the message instead of
                    // letting the exception leave intercept.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                LogUtils.log(tag, "自定义协议异常 有可能是因为没有相关安装应用 e:" + e.getMessage());
            }
            return true;
        }

        /**
         * 帮助中心
         */
        if (url.equals("http://protocol//helpcenter")) {
            WebActivity.startActivity(activity, "帮助中心", UrlConfig.getInstance().getHelpCenterUrl());
            return true;
        }
        /**
         * 去淘宝订单列表支付
         */
        else if (url.equals("http://protocol//gototaobaoorder")) {
            ShowUtil.openDefaultPage(activity, "订单", UrlConfig.getInstance().getTaobaoAllUrl());
            return true;
        }
        /**
         * 获取现金，跳转到提现页面
         */
        else if (url.equals("http://protocol//getcach")) {
            // Withdrawal needs a bound account. With no stored account the user is first sent to
            // bind one, and a missing mobile number takes priority: an empty "local_mobile" leads
            // to BoundMobileActivity, and BoundAlipayActivity opens only once a mobile is stored.
            if (TextUtils.isEmpty(PreferenceStore.getString("aplipay_account", ""))) {
                if (TextUtils.isEmpty(PreferenceStore.getString("local_mobile", ""))) {
                    BoundMobileActivity.start(activity);
                } else {
                    BoundAlipayActivity.start(activity);
                }
            } else {
                WithdrawActivity.start(activity, 0);
            }
            return true;
        }
        /**
         * 集分宝如何当钱花
         */
        else if (url.equals("http://protocol//jfb")) {
            WebActivity.startActivity(activity, "集分宝如何当钱花", UrlConfig.getInstance().getCentDetailUrl());
            return true;
        }
        /**
         * token 无效，跳转到登录页面，重新请求
         */
        else if (url.equals("http://protocol//loginexpired")) {
            // This branch and the plain login branch both open LoginActivity with request code
            // 1001; they differ only in the value written under "login_reload", 3001 here and 2001
            // there.
            PreferenceStore.putInt("login_reload", 3001);
            LoginActivity.start(activity, 1001);
            return true;
        }
        /**
         * 定制下单,参数为json
         */
        else if (url.startsWith("http://protocol//orderdraw")) {
            // Without a token the user is sent to LoginActivity with request code 3003 instead of
            // the order page.
            if (UserUtil.hasToken()) {
                String url_order_draw_json = null;
                try {
                    if (url.contains("http://protocol//orderdraw//")) {
                        String item = url.replaceFirst("http://protocol//orderdraw//", "");
                        LogUtils.log(tag, "orderdraw content:" + item);
                        // Example: a remainder of "%7B%22a%22%3A1%7D" decodes to {"a":1}. Every
                        // JSON-carrying command below uses this same decoding step before parsing.
                        url_order_draw_json = URLDecoder.decode(item, "utf-8");
                        LogUtils.log(tag, "orderdraw json:" + url_order_draw_json);
                    }
                } catch (UnsupportedEncodingException e) {
                    return true;
                }

                LogUtils.log(tag, "orderdraw json:" + url_order_draw_json);

                // Empty and unparsable payloads both fall back to the order home URL; only a
                // parsed OrderDrawInfo selects a tab, with 0 as the second argument of
                // getOrderTabUrl.
                if (TextUtils.isEmpty(url_order_draw_json)) {
                    WebTActivity.startActivity(activity, activity.getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
                    return true;
                }
                OrderDrawInfo detail = JsonUtil.parseObject(OrderDrawInfo.class, url_order_draw_json);
                if (detail == null) {
                    WebTActivity.startActivity(activity, activity.getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
                    return true;
                }
                WebTActivity.startActivity(activity, activity.getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderTabUrl(detail.getTab(), 0));
            } else {
                LoginActivity.start(activity, 3003);
            }
            return true;
        }
        /**
         * 赚钱明细
         */
        else if (url.equals("http://protocol//inexdetail")) {
            // The fixed form always requests list type 1; the new_inexdetail form below lets its
            // payload choose the type.
            WebTActivity.startActivity(activity, activity.getResources().getString(R.string.InExDetail_title), UrlConfig.getInstance().getCentListUrl(1));
            return true;
        }
        else if (url.startsWith("http://protocol//new_inexdetail")) {
            // The prefix has no trailing separator, so everything after "new_inexdetail" is
            // decoded and parsed as the InexProtocol JSON.
            String item = url.replaceFirst("http://protocol//new_inexdetail", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }

            InexProtocol detail = JsonUtil.parseObject(InexProtocol.class, json);
            // An unparsable payload ends the branch without opening any page.
            if (detail == null) {
                return true;
            }
            WebTActivity.startActivity(activity, activity.getResources().getString(R.string.InExDetail_title), UrlConfig.getInstance().getCentListUrl(detail.getType()));
            return true;
        }
        /**
         * 赚赚中心
         */
        else if (url.equals("http://protocol//making")) {
            WebTActivity.startActivity(activity, activity.getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getMakingInexHomeUrl());
            return true;
        }
        /**
         * 晒单中心
         */
        else if (url.equals("http://protocol//sharemaking")) {
            WebTActivity.startActivity(activity, activity.getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareHomeUrl());
            return true;
        }
        /**
         * 任务中心--兑换中心
         */
        else if (url.equals("http://protocol//exchangecenter")) {
            IntegralShopActivity.start(activity);
            return true;
        }
        /**
         * 去登录页面
         */
        else if (url.equals("http://protocol//login")) {
            // Same LoginActivity request code as the expired-token branch, but with 2001 stored
            // under "login_reload".
            PreferenceStore.putInt("login_reload", 2001);
            LoginActivity.start(activity, 1001);
            return true;
        }
        /**
         * 退出登录
         */
        else if (url.equals("http://protocol//logout")) {
            // Only clears the stored user data; no screen is opened and the current page stays.
            UserUtil.clearUserData();
            return true;
        }
        /**
         * 意见反馈
         */
        else if (url.equals("http://protocol//feedback")) {
            // getModuleTokenUrl receives the strings html5, feedback and index together with the
            // current token and uid to build the page address.
            WebTActivity.startActivity(activity, "意见反馈", UrlConfig.getInstance().getModuleTokenUrl("html5", "feedback", "index", UserUtil.getToken(), UserUtil.getTokenUid()));
            return true;
        }
        /**
         * 直接下载
         */
        else if (url.equals("http://protocol//obtdownloadapp")) {
            // The update starts only after the DOWNLOAD permission is granted. The callback first
            // clears the helper's listener so this one-shot callback is not held any longer, then
            // hands the activity to VersionUpdateHelper for the configured version directory.
            PermissionHelper.getInstance().requestWithTip(activity, PermissionEntryEnum.DOWNLOAD, new OnGrantedPermissionListener() {
                @Override
                public void onGrantedPermissionListener() {
                    PermissionHelper.getInstance().setListener(null);
                    VersionUpdateHelper helper = VersionUpdateHelper.getInstance(AppConfig.VERSION_DIR,activity);
                    helper.setContext(activity);
                    helper.startUpdate(true);
                }
            });
            return true;
        }
        /**
         * 跳转到QQ讨论组
         */
        else if (url.startsWith("http://protocol//qq//")) {
            // The text after the prefix goes to QqHelper as is, without URL decoding, and replace
            // removes every occurrence of the prefix rather than only the first.
            QqHelper.showQqContactDialog(activity, url.replace("http://protocol//qq//", ""));
            return true;
        }
        /**
         * 到集分宝小金库
         */
        else if (url.startsWith("http://protocol//money")) {
            // Any URL beginning with this prefix, including ones with more text after "money",
            // opens the same page.
            MineJiFenBaoActivity.start(activity);
            return true;
        }
        /**
         * 打开二级页面,json
         */
        else if (url.startsWith("http://protocol//web//")) {
            String item = url.replaceFirst("http://protocol//web//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }

            // A payload JsonUtil cannot parse stops here; nothing opens.
            WebDetail detail = JsonUtil.parseObject(WebDetail.class, json);
            if (detail == null) {
                return true;
            }
            // Type 1 selects the title-less web screen and any other value uses WebTActivity; the
            // backfinish flag from the payload is forwarded to both.
            if (detail.getType() == 1) {
                WebNoTitleActivity.startActivity(activity, detail.getTitle(), detail.getUrl(), detail.getBackfinish());
            } else {
                WebTActivity.startActivity(activity, detail.getTitle(), detail.getUrl(), detail.getBackfinish());
            }
            return true;
        }
        /**
         * 订单分享(json)，只记录日志
         */
        else if (url.startsWith("http://protocol//order_share//")) {
            // The decoded payload is only logged; every path through this branch returns true with
            // no further action.
            String item = url.replaceFirst("http://protocol//order_share//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            LogUtils.log(tag, "order content:" + json);
            if (TextUtils.isEmpty(json)) {
                return true;
            }
            return true;
        }
        /**
         * 打开商品(json)
         */
        else if (url.startsWith("http://protocol//entrycommodity//")) {
            String item = url.replaceFirst("http://protocol//entrycommodity//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            LogUtils.log(tag, "commodity content:" + json);
            CommodityWebDetail detail = JsonUtil.parseObject(CommodityWebDetail.class, json);
            if (detail == null) {
                return true;
            }
            // When shouldShowInstallTip returns true for the target URL the branch stops, so
            // CalreRiaHelper is not asked to open the commodity.
            if (NotInstallTipUtil.shouldShowInstallTip(activity, detail.getUrl())) {
                return true;
            }
            CalreRiaHelper.getInstance().openCommodity(activity, detail);
            return true;
        }
        /**
         * 切换打开网页(json)
         */
        else if (url.startsWith("http://protocol//switchgoweb//")) {
            String item = url.replaceFirst("http://protocol//switchgoweb//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            LogUtils.log(tag, "switchgoweb content:" + json);
            WebDetail detail = JsonUtil.parseObject(WebDetail.class, json);
            if (detail == null) {
                return true;
            }
            // Same install check as the commodity branch, applied to the web target before
            // ShowUtil opens it.
            if (NotInstallTipUtil.shouldShowInstallTip(activity, detail.getUrl())) {
                return true;
            }
            ShowUtil.openWebDetail(activity, detail);
            return true;
        }
        /**
         * 文案复制(json)
         */
        else if (url.startsWith("http://protocol//copy//")) {
            String content = url.replaceFirst("http://protocol//copy//", "");
            String json = null;
            try {
                json = URLDecoder.decode(content, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            // An empty decoded payload stops before parsing. On success the content goes to the
            // clipboard and the tip is shown as a toast, in that order.
            if (TextUtils.isEmpty(json)) {
                return true;
            }
            CopyDetail detail = JsonUtil.parseObject(CopyDetail.class, json);
            if (detail == null) {
                return true;
            }
            ClipboardUtil.copyText(activity, detail.getContent());
            ToastUtil.showToast(detail.getTip());
            return true;
        }
        /**
         * 点击后播放视频(json)
         */
        else if (url.startsWith("http://protocol//video//")) {
            String content = url.replaceFirst("http://protocol//video//", "");
            String json = null;
            try {
                json = URLDecoder.decode(content, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            // Only the URL field of VideoDetail is used to start playback.
            VideoDetail detail = JsonUtil.parseObject(VideoDetail.class, json);
            if (detail == null) {
                return true;
            }
            VideoLauncher.launch(activity, detail.getUrl());
            return true;
        }
        /**
         * 切换为模式一
         */
        else if (url.startsWith("http://protocol//taobaoshoppingmode1")) {
            // The three mode commands write 1, 2 or 3 to "show_mode". They are prefix matches
            // checked in order, so any URL starting with the mode1 prefix stores 1.
            PreferenceStore.putInt("show_mode", 1);
            return true;
        }
        /**
         * 切换为模式二
         */
        else if (url.startsWith("http://protocol//taobaoshoppingmode2")) {
            PreferenceStore.putInt("show_mode", 2);
            return true;
        }
        /**
         * 切换为模式三
         */
        else if (url.startsWith("http://protocol//taobaoshoppingmode3")) {
            PreferenceStore.putInt("show_mode", 3);
            return true;
        }
        /**
         * 收藏文章列表
         */
        else if (url.startsWith("http://protocol//favorite//article")) {
            MineFavoriteActivity.start(activity);
            return true;
        }
        /**
         * VIP入口
         */
        else if (url.startsWith("http://protocol//vip")) {
            // Logged-in users get the VIP page along with the stored "token_and_uid" string as
            // bytes, or the bytes of "0" when none is stored; others go to login with request code
            // 1001.
            if (UserUtil.hasToken()) {
                UpgradeWebActivity.startActivity(activity, "VIP用户", UrlConfig.getInstance().getVipIntroUrl(), PreferenceStore.getString("token_and_uid", "0").getBytes());
            } else {
                LoginActivity.start(activity, 1001);
            }
            return true;
        }
        /**
         * 海报入口
         */
        else if (url.startsWith("http://protocol//poster")) {
            PosterActivity.start(activity);
            return true;
        }
        /**
         * 论坛：不做处理
         */
        else if (url.startsWith("http://protocol//bbs//")) {
            // Recognised and consumed: returns true without opening anything, so the page does not
            // load this URL either.
            return true;
        }
        /**
         * 关闭
         */
        else if (url.startsWith("http://protocol//close")) {
            activity.finish();
            return true;
        }
        /**
         * 返回
         */
        else if (url.startsWith("http://protocol//back")) {
            // Walks back through the WebView's history when there is an earlier page and closes
            // the activity only when there is none.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                activity.finish();
                return true;
            }
        } else if (url.startsWith(UrlConfig.getInstance().getRelationCallbackUrl())) {
            // URLs containing "state=member" go through loginByCodeAlt; all others use
            // loginByCode, whose result handling also depends on the state value.
            if (url.contains("state=member")) {
                String accessToken = StringUtil.getAccessToken(url);
                String code = StringUtil.getCode(url);
                String state = StringUtil.getState(url);
                ApiHelper.loginByCodeAlt(accessToken, code, state, new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadFail(Throwable exception, String errorContent) {
                        LogUtils.log(tag, "getBindSid onLoadFail content:" + errorContent);
                        ToastUtil.showToastRes(R.string.network_bad);
                    }

                    @Override
                    public void onLoadSuccess(int statusCode, String content) {
                        LogUtils.log(tag, "getBindSid  onLoadSuccess content:" + content);
                        // An empty body, or one JsonUtil cannot parse, shows the
                        // server_response_null toast and returns before the account refresh below.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        SimpleBean detail = JsonUtil.parseObject(SimpleBean.class, content);
                        if (detail == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        // An error_code of 0 counts as success: the server message is toasted and
                        // the activity closes. Any other code builds a GeneralDialog holding the
                        // message, whose confirm button closes the activity.
                        if (detail.getError_code() == 0) {
                            ToastUtil.showToast(detail.getError_message());
                            activity.finish();
                        } else {
                            GeneralDialog generalDialog = new GeneralDialog(activity);
                            generalDialog.setMessage("" + detail.getError_message());
                            generalDialog.setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.finish();
                                }
                            });
                        }
                        // Both success and error responses refresh the account info afterwards;
                        // the UpdateUI callback is empty, so nothing on screen is updated from
                        // here.
                        ReqHelper.getInstance().loadAccountInfo(new ReqHelper.UpdateUI() {
                            @Override
                            public void update() {

                            }
                        });
                    }
                });
            } else {
                String accessToken = StringUtil.getAccessToken(url);
                String code = StringUtil.getCode(url);
                String state = StringUtil.getState(url);
                ApiHelper.loginByCode(accessToken, code, state, new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadFail(Throwable exception, String errorContent) {
                        // A failed request only logs and shows the network_bad toast; the activity
                        // stays open.
                        LogUtils.log(tag, "getBindRid onLoadFail content:" + errorContent);
                        ToastUtil.showToastRes(R.string.network_bad);
                    }

                    @Override
                    public void onLoadSuccess(int statusCode, String content) {
                        LogUtils.log(tag, "getBindRid  onLoadSuccess content:" + content);
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        SimpleBean detail = JsonUtil.parseObject(SimpleBean.class, content);
                        if (detail == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        // The state string chooses the follow-up. The ACCOUNT_SECURITY state posts
                        // a BindRidEvent with the server message and closes the activity whatever
                        // the error code. Other states close only on error_code 0, after TOAST
                        // shows a toast, LIMIT posts a BindRidEvent and any other enum value adds
                        // nothing.
                        BindStateEnum bindType = BindStateEnum.getEnum(state);
                        if (BindStateEnum.ACCOUNT_SECURITY.getMsg().equals(state)) {
                            EventBus.getDefault().post(new BindRidEvent(detail.getError_message()));
                            activity.finish();
                        } else {
                            if (detail.getError_code() == 0) {
                                switch (bindType) {
                                    case TOAST:
                                        ToastUtil.showToast(detail.getError_message());
                                        break;
                                    case LIMIT:
                                        EventBus.getDefault().post(new BindRidEvent(detail.getError_message()));
                                        break;
                                }
                                activity.finish();
                            } else {
                                // On a non-zero error_code the message goes into a GeneralDialog
                                // whose confirm button closes the activity.
                                GeneralDialog generalDialog = new GeneralDialog(activity);
                                generalDialog.setMessage("" + detail.getError_message());
                                generalDialog.setConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        activity.finish();
                                    }
                                });
                            }
                        }
                        // Runs for every parsed response of this branch, as in the member branch
                        // above.
                        ReqHelper.getInstance().loadAccountInfo(new ReqHelper.UpdateUI() {
                            @Override
                            public void update() {

                            }
                        });
                    }
                });
            }
            return true;
        } else if (url.startsWith("http://protocol//bind_rid")) {
            // Binding requires a login; without a token the user is sent to LoginActivity with
            // request code 1001.
            if (!UserUtil.hasToken()) {
                LoginActivity.start(activity, 1001);
                return true;
            }
            BindStateEnum bindType;
            // NO_TOAST is the default. An optional JSON payload after "bind_rid//" can replace it
            // with the enum looked up from its type field. A decoding exception is swallowed,
            // which leaves the JSON null and keeps the default.
            bindType = BindStateEnum.NO_TOAST;
            if (url.contains("http://protocol//bind_rid//")) {
                String url_bind_rid_json = null;
                try {
                    url_bind_rid_json = URLDecoder.decode(url.replaceFirst("http://protocol//bind_rid//", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                }
                if (!TextUtils.isEmpty(url_bind_rid_json)) {
                    BindRidInfo info = JsonUtil.parseObject(BindRidInfo.class, url_bind_rid_json);
                    if (null != info) {
                        bindType = BindStateEnum.getEnum(info.getType());
                    }
                }
            }
            // Nothing happens when the account is already bound. Otherwise the chosen state is
            // stored on BaiChuanHelper before ShareCommodityUtil.authorizeBaiChuan is called.
            if (!UserUtil.isRidBound()) {
                BaiChuanHelper.getInstance().setBindState(bindType);
                ShareCommodityUtil.authorizeBaiChuan(activity);
            }
            return true;
        } else if (url.startsWith("http://protocol//open_app//")) {
            String item = url.replaceFirst("http://protocol//open_app//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            OpenAppDetail detail = JsonUtil.parseObject(OpenAppDetail.class, json);
            if (detail == null) {
                return true;
            }
            // An empty type opens the app described by the payload; a non-empty type is passed
            // with the tip to CommonUtil.shareToApp instead.
            if (TextUtils.isEmpty(detail.getType())) {
                CommonUtil.openAppDetail(activity, detail);
            } else {
                CommonUtil.shareToApp(detail.getType(), detail.getTip());
            }
            return true;
        }
        /**
         * 回到首页Tab
         */
        else if (url.startsWith("http://protocol//index//")) {
            // The HOME tab event is posted before MainNewActivity starts, so any subscriber
            // already registered at that moment receives the tab request.
            EventBus.getDefault().post(MainTabEnum.HOME);
            activity.startActivity(new Intent(activity, MainNewActivity.class));
            return true;
        }
        /**
         * 启动具体的订单详情
         */
        else if (url.startsWith("http://protocol//taobao_orders//")) {
            String item = url.replaceFirst("http://protocol//taobao_orders//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            OrderStatusDetail detail = JsonUtil.parseObject(OrderStatusDetail.class, json);
            if (detail == null) {
                return true;
            }
            // The status from the payload selects the page kind in ShowUtil.openPageWithType,
            // along with the payload's title and URL.
            ShowUtil.openPageWithType(activity, detail.getStatus(), detail.getTitle(), detail.getUrl());
            return true;
        }
        /**
         * 分享图片
         */
        else if (url.startsWith("http://protocol//pic_share")) {
            // Sharing waits for the H5_SHARE permission. The callback clears the helper's listener
            // and then hands the whole undecoded URL to ShareHelper.sharePic.
            PermissionHelper.getInstance().requestWithTip(activity, PermissionEntryEnum.H5_SHARE, new OnGrantedPermissionListener() {
                @Override
                public void onGrantedPermissionListener() {
                    PermissionHelper.getInstance().setListener(null);
                    ShareHelper.getInstance().sharePic(activity, url);
                }
            });
            return true;
        }
        //京东
        else if (url.startsWith("http://protocol//jd//")) {
            String item = url.replaceFirst("http://protocol//jd//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            WebDetail detail = JsonUtil.parseObject(WebDetail.class, json);
            if (detail == null) {
                return true;
            }

            final String jdUrl = detail.getUrl();
            // Goods links first go through the install-tip check with the payload's is_goods_type;
            // if it returns true nothing opens.
            if (NotInstallTipUtil.shouldShowInstallTipForGoods(activity, jdUrl, detail.getIs_goods_type())) {
                return true;
            }
            // JdJumper receives the web URL plus the scheme URL, username and path from the
            // payload, with 0 as the last argument.
            JdJumper.getInstance().openUrl(activity, jdUrl, detail.getJx_scheme_url(), detail.getWx_jx_username(), detail.getWx_jx_path(),0);
            return true;
        }
        //拼多多
        else if (url.startsWith("http://protocol//pdd//")) {
            String item = url.replaceFirst("http://protocol//pdd//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            WebDetail detail = JsonUtil.parseObject(WebDetail.class, json);
            if (detail == null) {
                return true;
            }
            // No install check runs here; the link and its schema URL go straight to PddJumper.
            PddJumper.getInstance().openPddLink(activity, detail.getUrl(), detail.getSchema_url());
            return true;
        }
        //唯品会
        else if (url.startsWith("http://protocol//vop//")) {
            String item = url.replaceFirst("http://protocol//vop//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            WebDetail detail = JsonUtil.parseObject(WebDetail.class, json);
            if (detail == null) {
                return true;
            }
            // Same decode-and-parse pattern; UrlRouter receives the web URL and the schema URL.
            UrlRouter.getInstance().open(activity, detail.getUrl(), detail.getSchema_url());
            return true;
        }
        //苏宁
        else if (url.startsWith("http://protocol//suning//")) {
            String item = url.replaceFirst("http://protocol//suning//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            WebDetail detail = JsonUtil.parseObject(WebDetail.class, json);
            if (detail == null) {
                return true;
            }

            // Same pattern again, with LinkRouter receiving the web URL and the schema URL.
            LinkRouter.getInstance().open(activity, detail.getUrl(), detail.getSchema_url());

            return true;
        }

        else if (url.startsWith("http://protocol//small//")) {
            String item = url.replaceFirst("http://protocol//small//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            SmallInfo detail = JsonUtil.parseObject(SmallInfo.class, json);
            if (detail == null) {
                return true;
            }
            // Only the username and path from SmallInfo reach MiniProgramLauncher; the activity is
            // not passed.
            MiniProgramLauncher.getInstance().launch(detail.getUsername(),detail.getPath());
            return true;
        }

        /**
         * 设置微信提醒
         */
        else if (url.startsWith("http://protocol//set_weixin_remind//")) {
            // Setting the reminder requires a login; without a token the user goes to
            // LoginActivity with request code 1001.
            if (!UserUtil.hasToken()) {
                LoginActivity.start(activity, 1001);
                return true;
            }
            WeChatRemindActivity.start(activity);
            return true;
        }

        /**
         * H5商品分享listener
         */
        else if (url.startsWith("http://protocol//share_commodity//")) {
            // This branch, like the tpl_index and subject branches below, catches Exception, so an
            // IllegalArgumentException from a malformed percent escape also ends in true here.
            String item = url.replaceFirst("http://protocol//share_commodity//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (Exception e) {
                return true;
            }
            ShareCommodityH5Info info = JsonUtil.parseObject(ShareCommodityH5Info.class, json);
            if (info == null) {
                return true;
            }
            // The from and info fields of the payload are forwarded to start the share.
            ShareCommodityUtil.startShareFromCommodity(activity, info.getFrom(), info.getInfo());
            return true;
        }

        /**
         * H5分享listener
         */
        else if (url.startsWith("http://protocol//share")) {
            ShareHelper.getInstance().shareWithUrl(activity, url);
            return true;
        }
        /**
         * 图片预览
         */
        else if (interceptPicPre(activity, webView, url)) {
            // Delegates the pic_pre command; a false result lets the chain go on to the channel
            // and subject commands.
            return true;
        }
        /**
         * 频道
         */
        else if (url.startsWith("http://protocol//tpl_index//")) {
            String item = url.replaceFirst("http://protocol//tpl_index//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (Exception e) {
                return true;
            }
            ChannelInfo channelInfo = JsonUtil.parseObject(ChannelInfo.class, json);
            if (null == channelInfo) {
                return true;
            }
            // The tpl_id and tpl_type from the payload choose which channel screen ChannelHelper
            // starts.
            ChannelHelper.getInstance().startChannelActivity(activity,channelInfo.getTpl_id(),channelInfo.getTpl_type());
            return true;
        }

        /**
         * 广告专题
         */
        else if (url.startsWith("http://protocol//subject//")) {
            String item = url.replaceFirst("http://protocol//subject//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (Exception e) {
                return true;
            }
            AdvertInfo advertInfo = JsonUtil.parseObject(AdvertInfo.class, json);
            if (null == advertInfo) {
                return true;
            }
            // The subject title and number from the payload are passed to AdvertDetailActivity.
            AdvertDetailActivity.startActivity(activity, advertInfo.getSubject_title(), advertInfo.getSubject_num());
            return true;
        }

        // Reached only when no scheme or prefix matched, which means an ordinary http or https
        // page that the caller handles itself.
        return false;
    }


    /**
     * 图片详情
     */
    public boolean interceptPicPre(Activity context, WebView webView, String url) {
        if (url.startsWith("http://protocol//pic_pre")) {
            String item = url.replaceFirst("http://protocol//pic_pre//", "");
            String json = null;
            try {
                json = URLDecoder.decode(item, "utf-8");
            } catch (UnsupportedEncodingException e) {
                return true;
            }
            GoodsDetailPreActivity.start(context, json);
            return true;
        }
        return false;
    }
}
