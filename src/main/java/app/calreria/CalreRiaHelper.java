/*
 * Routes product, deal, coupon and tip-off items to wherever they should open: the app's own
 * GoodsDetailActivity, the in-app WebTActivity, or a per-site opener (JdJumper, PddJumper,
 * UrlRouter, LinkRouter, BaiChuanHelper). Each entry point picks a branch, either from the site
 * string through the CommodityUtil checks or from a numeric platform type. It then opens at once,
 * or first asks ReqHelper for a converted link and opens it in the response callback. The stored
 * flags "commodity_switch", "control_commodity_native" and the resolved "app_goods_mode" decide
 * between the native detail screen and the outside routes. requestGoodsChange and
 * requestGoodsChangeAlt both feed handleGoodsChange, which updates the CommodityInfo and then
 * calls openAfterChange or openCommodity. Every native-detail path ends in startGoodsDetail, which
 * packs one payload as JSON plus a type code.
 */
package app.calreria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ShowUtil;
import app.util.CommonUtil;
import app.util.CommodityDetailHelper;
import app.util.FeatureSwitch;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NotInstallTipUtil;
import app.util.PreferenceStore;
import app.util.CommodityUtil;
import app.util.ToastUtil;

import app.config2.AppConfig;

import com.base.bean.ActivityParamBean;
import com.base.bean.BaseBean;
import com.base.dialog.TipDialog;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.activity.ExtraSkipDialogBaseActivity;
import com.lorvitix.common.bean.ChannelCouponInfo;
import com.lorvitix.common.bean.GoodsChangeBean;
import com.lorvitix.common.bean.GoodsDetailData;
import com.lorvitix.common.bean.GoodsLinkBean;
import com.lorvitix.common.bean.GoodsLinkData;
import com.lorvitix.common.bean.JYHVoucherInfo;
import com.lorvitix.common.bean.PddBiJiaData;
import com.lorvitix.common.bean.TipOffBuyDetailInfo;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.dialog.PddBiJiaDialog;
import com.lorvitix.dialog.TaoBaoBiJiaDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CommodityWebDetail;
import com.lorvitix.entity.GoodsInfo;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.ShareRecommendImgInfo;
import com.lorvitix.goods.detail.GoodsDetailActivity;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.ReqHelper;

/**
 * Holds no mutable state besides the shared instance. Every opener takes the Context to launch
 * from, and several cast it to Activity or AppCompatActivity on the paths that need one.
 */
public class CalreRiaHelper {

    /**
     * Created lazily by getInstance. It is public and non-final, so any code can read or replace
     * it directly.
     */
    public static CalreRiaHelper instance;

    /**
     * Log tag taken from the runtime class's simple name. It is used by the LogUtils.logInfo calls
     * in openCouponChannel, openGoodsDetailTaobao and openTipOffShop.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Returns the cached instance, creating it on the first call; later calls return that same
     * object.
     */
    public static CalreRiaHelper getInstance() {
        if (instance == null) {
            instance = new CalreRiaHelper();
        }
        return instance;
    }

    /**
     * A null bean does nothing. Both flags default to true when never stored, so a fresh install
     * opens the native detail screen with the bean as a type 4 payload. Turning either flag off
     * sends the bean to CommodityDetailHelper.openWebDetail instead.
     */
    public void openCommodityDetail(Context context, CommodityWebDetail bean) {
        if (bean == null) return;
        boolean isCommoditySwitch = PreferenceStore.getBoolean("commodity_switch", true);
        if (PreferenceStore.getBoolean("control_commodity_native", true) && isCommoditySwitch) {
            openNativeWebDetail(context, bean.getProductId(), bean);
        }
        else {
            CommodityDetailHelper.openWebDetail(context, bean);
        }
    }

    /**
     * Shared response handler for both goods-change requests, with three outcomes. When the
     * response carries a tip4 text, the listener is notified and a confirm dialog is offered. With
     * no response bean, it falls back to the normal openCommodity path. Otherwise it reports the
     * commodity and opens it straight from the response links.
     */
    public final void handleGoodsChange(Context context, CommodityInfo info,
                                        OnRespListener<GoodsChangeBean> listener, GoodsChangeBean bean) {
        // The response can arrive after the user has left the screen. Stopping here keeps a dialog
        // or new screen from being attached to an Activity that is closing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Copies the refreshed data into the caller's own info object so that whatever is opened
        // next shows it. The picture is replaced only when the new one is non-empty, while title
        // and volume are copied as they come, even if empty.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getData().getPic())) {
                info.setPic(bean.getData().getPic());
            }
            info.setTitle(bean.getData().getTitle());
            info.setVolume(bean.getData().getVolume());
        }
        // Only this branch calls the listener; the no-bean and direct-open branches never notify
        // it. Example: a tip4 of "" counts as empty and goes to the direct-open branch.
        if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getTip4())) {
            if (listener != null) {
                listener.onSuccess(bean);
            }
            // Opening happens only from the confirm button ("立即购买"), which first dismisses the
            // dialog. No listener is attached to the cancel button ("取消") here.
            TipDialog dialog = new TipDialog(context);
            dialog.setContent(bean.getData().getTip4())
                    .setConfirmText("立即购买").setCancelText("取消").show()
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            openAfterChange(context, info, bean);
                        }
                    });
        }
        else if (bean == null) {
            openCommodity(context, info);
        }
        else {
            // The direct path reports the commodity through sendCommodityInfo before opening. The
            // dialog path calls openAfterChange without this report.
            ReqHelper.getInstance().sendCommodityInfo(info);
            openAfterChange(context, info, bean);
        }
    }

    /**
     * Turns the item's site into the site-type codes openCouponChannel understands. The checks run
     * in order and the first match wins. Example: a site for which only isPdd holds gives "2". A
     * site matching none gives "", which falls to the WebTActivity default.
     */
    public void openTipOffBuyDetail(Context context, TipOffBuyDetailInfo detailInfo) {
        if (detailInfo == null) return;
        String siteType = CommodityUtil.isTaobao(detailInfo.getSite()) ? "0"
                : CommodityUtil.isJd(detailInfo.getSite()) ? "1"
                : CommodityUtil.isPdd(detailInfo.getSite()) ? "2"
                : CommodityUtil.isWph(detailInfo.getSite()) ? "3"
                : CommodityUtil.isSuning(detailInfo.getSite()) ? "4"
                : "";
        // getShould_translate becomes isProUrl. 0 opens the coupon URL as given, and any other
        // value has the server convert it first.
        openCouponChannel(context, siteType, detailInfo.getCoupon_url(), detailInfo.getShould_translate());
    }

    /**
     * Central coupon opener used by tip-off, channel coupon and voucher entries. siteType "0" to
     * "4" picks the opener and any other string uses the in-app web page. isProUrl chooses between
     * opening the raw url at once and converting it through loadCouponLink first.
     */
    public void openCouponChannel(Context context, String siteType, String url, int isProUrl) {
        LogUtils.logInfo(tag, "openCouponChannel site_type:" + siteType + ",url:" + url + ",request_open:" + isProUrl);
        // No network call on this pass, so the site openers get the raw url and empty strings for
        // the scheme and mini-program fields.
        if (isProUrl == 0) {
            switch (siteType) {
                case "0":
                    // Code "0" opens through ShowUtil.openWebPage and needs the Context to be an
                    // Activity.
                    ShowUtil.openWebPage((Activity) context, "", url);
                    break;
                case "1":
                    JdJumper.getInstance().openUrl(context, url, "", "", "", 0);
                    break;
                case "2":
                    PddJumper.getInstance().openPddLink(context, url, "");
                    break;
                case "3":
                    UrlRouter.getInstance().openUrl(context, url, "");
                    break;
                case "4":
                    LinkRouter.getInstance().openLink(context, url, "");
                    break;
                default:
                    // Unknown codes, including the "" produced by openTipOffBuyDetail, open the
                    // url in WebTActivity with no title.
                    WebTActivity.startActivity(context, "", url, 1);
                    break;
            }
        }
        else {
            // The network check guards only the conversion path, since only it makes a request.
            // Without a connection the user sees the network_bad toast and no loading indicator is
            // shown.
            if (!CommonUtil.isNetworkConnected()) {
                ToastUtil.showToastRes(R.string.network_bad);
                return;
            }
            // The loading indicator is shown only when the host is an ExtraBaseActivity, and the
            // matching onFinish hides it again.
            if (context instanceof ExtraBaseActivity) {
                ((ExtraBaseActivity) context).showLoading();
            }
            ReqHelper.getInstance().loadCouponLink(context, siteType, url, new OnRespListener<GoodsLinkData>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // Hiding is skipped when the Activity is already finishing.
                    if (context instanceof ExtraBaseActivity && !((ExtraBaseActivity) context).isFinishing()) {
                        ((ExtraBaseActivity) context).hideLoading();
                    }
                }

                @Override
                public void onSuccess(GoodsLinkData data) {
                    // Stops when the Activity is finishing, so no screen is started from one that
                    // is closing.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    // Same code-to-opener mapping as the direct pass, but with the converted
                    // pro_url. It also passes the app-launch fields from the response: the jx
                    // scheme, mini-program username and path for code "1", and schema_url for
                    // codes "2" to "4".
                    switch (siteType) {
                        case "0":
                            ShowUtil.openWebPage((Activity) context, "", data.getPro_url());
                            break;
                        case "1":
                            JdJumper.getInstance().openUrl(context, data.getPro_url(), data.getJx_scheme_url(),
                                    data.getWx_jx_username(), data.getWx_jx_path(), 0);
                            break;
                        case "2":
                            PddJumper.getInstance().openPddLink(context, data.getPro_url(), data.getSchema_url());
                            break;
                        case "3":
                            UrlRouter.getInstance().openUrl(context, data.getPro_url(), data.getSchema_url());
                            break;
                        case "4":
                            LinkRouter.getInstance().openLink(context, data.getPro_url(), data.getSchema_url());
                            break;
                        default:
                            WebTActivity.startActivity(context, "", data.getPro_url(), 1);
                            break;
                    }
                }
            });
        }
    }

    /**
     * A null bean does nothing. Otherwise the detail is reported first, so the report is sent even
     * when nothing ends up opening. is_taobao == 1 is checked before platform_type and therefore
     * overrides it. Types 1 to 4 each request a converted link, and any other type opens getLink
     * in WebTActivity titled with getTitle.
     */
    public void openJyhDetail(Context context, JYHDetail bean) {
        if (bean == null) return;
        ReqHelper.getInstance().reportJyhDetail(bean);
        if (bean.getIs_taobao() == 1) { // 淘宝
            String detailUrl = bean.getCoupon_url();
            // With an empty coupon URL this branch opens nothing, although the report has already
            // gone out.
            if (TextUtils.isEmpty(detailUrl)) return;
            // Goods mode 2 hands the URL to BaiChuanHelper. Any other mode opens it in
            // WebTActivity unless FeatureSwitch.isBlocked stops it first.
            if (ShowUtil.resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0)) == 2) {
                BaiChuanHelper.getInstance().openLink((Activity) context, detailUrl);
            }
            else {
                if (FeatureSwitch.isBlocked(context)) return;
                WebTActivity.startActivity(context, "", detailUrl, 1);
            }
        }
        else if (bean.getPlatform_type() == 1) { // 京东
            // Type 1 converts using the product id, raw coupon URL and site, then opens with
            // JdJumper. The final 0 is passed where openJyhPlatform passes getIs_jump_wx.
            ReqHelper.getInstance().getGoodsLink(bean.getProduct_id(), bean.getCoupon_url_raw(), bean.getSite(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    JdJumper.getInstance().openUrl(context, data.getPro_url(), data.getJx_scheme_url(),
                            data.getWx_jx_username(), data.getWx_jx_path(), 0);
                }
            });
        }
        else if (bean.getPlatform_type() == 2) { // 拼多多
            // Type 2 converts using the product id and search id and opens with the returned
            // pro_url and schema_url.
            ReqHelper.getInstance().getPddLink(context, bean.getProduct_id(), bean.getSearch_id(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    PddJumper.getInstance().openPddLink(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
        else if (bean.getPlatform_type() == 3) { // 唯品会
            // Type 3 converts the bean's link rather than a product id.
            ReqHelper.getInstance().loadWphTransductionChain(bean.getLink(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    UrlRouter.getInstance().openUrl(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
        else if (bean.getPlatform_type() == 4) { // 苏宁
            // Type 4 converts using the product id and seller id.
            ReqHelper.getInstance().loadSuningLink(bean.getProduct_id(), bean.getSeller_id(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    LinkRouter.getInstance().openLink(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
        else {
            WebTActivity.startActivity(context, bean.getTitle(), bean.getLink(), 1);
        }
    }

    /**
     * Main opener for a CommodityInfo; a null info does nothing. Browse mode shows a first-use tip
     * and returns before anything is reported. Otherwise the commodity is reported and handled by
     * site, and a site matching none of the five checks gets only the report.
     */
    public void openCommodity(Context context, CommodityInfo info) {
        if (info == null) return;
        // AppConfig.APP_BROWSE_MODE defaults to false, so the tip appears only after the flag has
        // been stored as true.
        if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
            BrowserTipDialog.showFirstTip(context);
            return;
        }
        // The report happens before any branch or request, so it is sent even if a later link
        // request fails.
        ReqHelper.getInstance().sendCommodityInfo(info);
        final String site = info.getSite();
        // isTaobao items split on is_bijia. 1 first loads comparison data; any other value goes to
        // native detail or a direct link request.
        if (CommodityUtil.isTaobao(site)) { // 淘宝
            if (info.getIs_bijia() == 1) { // 比价商品
                ReqHelper.getInstance().loadTaobaoBiJia(info.getNum_iid(), new OnRespListener<PddBiJiaData>() {
                    @Override
                    public void onSuccess(PddBiJiaData data) {
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        // A null comparison response ends quietly, with no dialog and no toast.
                        if (data == null) {
                            return;
                        }
                        GoodsLinkData linkData = data.getPro_url_data();
                        // If the comparison gives no usable pro_url, TaoBaoBiJiaDialog shows the
                        // goods list instead. Otherwise the native screen opens when both flags
                        // and isCanOpenDetail hold. Failing that, BaiChuanHelper opens the link,
                        // but only when the Context is an Activity; for any other Context nothing
                        // opens.
                        if (linkData == null || TextUtils.isEmpty(linkData.getPro_url())) {
                            new TaoBaoBiJiaDialog(context).showCommodity(data.getGoods());
                        }
                        else {
                            boolean isCommoditySwitch = PreferenceStore.getBoolean("commodity_switch", true);
                            if (PreferenceStore.getBoolean("control_commodity_native", true)
                                    && isCommoditySwitch
                                    && info.isCanOpenDetail()) {
                                openNativeCommodity(context, info.getNum_iid(), info);
                            } else if (context instanceof Activity) {
                                BaiChuanHelper.getInstance().openLink((Activity) context, linkData.getPro_url());
                            }
                        }
                    }
                });
            }
            else {
                // Unlike openCommodityDetail, the native route here also needs
                // info.isCanOpenDetail(). Example: both flags true but isCanOpenDetail false leads
                // to the link request below.
                boolean isCommoditySwitch = PreferenceStore.getBoolean("commodity_switch", true);
                if (PreferenceStore.getBoolean("control_commodity_native", true)
                        && isCommoditySwitch
                        && info.isCanOpenDetail()) {
                    openNativeCommodity(context, info.getNum_iid(), info);
                } else {
                    // The response's pro_url and rebate rates are written into info before
                    // CommodityDetailHelper.showDetailWithMode runs, so the detail sees them. The
                    // Context must be an AppCompatActivity for that call.
                    ReqHelper.getInstance().loadTaobaoLink(info.getNum_iid(), info.getUse_pro_url(), new OnRespListener<GoodsLinkData>() {
                        @Override
                        public void onSuccess(GoodsLinkData data) {
                            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                                return;
                            }
                            info.setPro_url(data.getPro_url());
                            info.setRebate_rate(data.getRebate_rate());
                            info.setRebate_rate_max(data.getRebate_rate_max());
                            CommodityDetailHelper.showDetailWithMode(
                                    (AppCompatActivity) context, info, info.getIs_tbk_first());
                        }
                    });
                }
            }
        }
        else if (CommodityUtil.isJd(site)) { // 京东
            // The JD link request passes num_iid, app_coupon_site, site and gift_id. pro_url is
            // stored in info and the jx scheme and mini-program fields go to
            // JdJumper.openCommodity.
            ReqHelper.getInstance().getJdLink(info.getNum_iid(), info.getApp_coupon_site(),
                    info.getSite(), info.getGift_id(), new OnRespListener<GoodsLinkData>() {
                        @Override
                        public void onSuccess(GoodsLinkData data) {
                            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                                return;
                            }
                            info.setPro_url(data.getPro_url());
                            JdJumper.getInstance().openCommodity(context, info,
                                    data.getJx_scheme_url(), data.getWx_jx_username(), data.getWx_jx_path());
                        }
                    });
        }
        else if (CommodityUtil.isPdd(site)) { // 拼多多
            // For comparison goods, a non-null pro_url_data alone picks opening, whatever its URL
            // fields hold. pro_url and schema_url are copied into info for PddJumper. A null
            // pro_url_data shows PddBiJiaDialog bound to the data and info.
            if (info.getIs_bijia() == 1) { // 比价商品
                ReqHelper.getInstance().getPddBiJia(context, info.getNum_iid(), info.getSearch_id(), new OnRespListener<PddBiJiaData>() {
                    @Override
                    public void onSuccess(PddBiJiaData data) {
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        GoodsLinkData linkData = data.getPro_url_data();
                        if (linkData != null) {
                            info.setPro_url(linkData.getPro_url());
                            info.setSchema_url(linkData.getSchema_url());
                            PddJumper.getInstance().openPddCommodity(context, info);
                        }
                        else {
                            new PddBiJiaDialog(context).bindData(data, info);
                        }
                    }
                });
            }
            else {
                // Non-comparison goods request a link by num_iid and search_id and store both URLs
                // in info before opening.
                ReqHelper.getInstance().getPddLink(context, info.getNum_iid(), info.getSearch_id(), new OnRespListener<GoodsLinkData>() {
                    @Override
                    public void onSuccess(GoodsLinkData data) {
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        info.setPro_url(data.getPro_url());
                        info.setSchema_url(data.getSchema_url());
                        PddJumper.getInstance().openPddCommodity(context, info);
                    }
                });
            }
        }
        else if (CommodityUtil.isWph(site)) { // 唯品会
            // This site's link request uses num_iid and ad_code. Both URLs are stored in info
            // before UrlRouter.openCommodity.
            ReqHelper.getInstance().loadWphLink(info.getNum_iid(), info.getAd_code(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    info.setPro_url(data.getPro_url());
                    info.setSchema_url(data.getSchema_url());
                    UrlRouter.getInstance().openCommodity(context, info);
                }
            });
        }
        else if (CommodityUtil.isSuning(site)) { // 苏宁
            // This site's link request uses num_iid and seller_id. Both URLs are stored in info
            // before LinkRouter.openCommodity.
            ReqHelper.getInstance().loadSuningLink(info.getNum_iid(), info.getSeller_id(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    info.setPro_url(data.getPro_url());
                    info.setSchema_url(data.getSchema_url());
                    LinkRouter.getInstance().openCommodity(context, info);
                }
            });
        }
    }

    /**
     * Reports the goods first, then branches on the resolved goods mode. Mode 2 opens the native
     * screen when both flags hold, or else asks for a link and opens it through BaiChuanHelper.
     * Every other mode opens the in-app web page titled "商品详情" with no request.
     */
    public void openGoodsInfo(Context context, GoodsInfo bean) {
        ReqHelper.getInstance().sendGoodsInfo(bean);
        // The stored "app_goods_mode" defaults to 0 before ShowUtil.resolveGoodsMode maps it, and
        // only a resolved value of 2 takes the first branch.
        int goodsMode = ShowUtil.resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0));
        if (goodsMode == 2) {
            boolean isCommoditySwitch = PreferenceStore.getBoolean("commodity_switch", true);
            if (PreferenceStore.getBoolean("control_commodity_native", true) && isCommoditySwitch) {
                openNativeGoodsInfo(context, bean.getNum_iid(), bean);
            }
            else {
                ReqHelper.getInstance().loadTaobaoLink(bean.getNum_iid(), bean.getUse_pro_url(), new OnRespListener<GoodsLinkData>() {
                    @Override
                    public void onSuccess(GoodsLinkData data) {
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        // The bean's own link wins whenever it is non-empty, and the fetched
                        // pro_url is used only as a fallback. Example: link "" with pro_url X
                        // opens X, while a non-empty link opens the link even though a fresh
                        // pro_url arrived.
                        String proUrl = data.getPro_url();
                        String backupUrl = bean.getLink();
                        BaiChuanHelper.getInstance().openItemByUrl((Activity) context, bean.getNum_iid(),
                                data.getRebate_rate(), data.getRebate_rate_max(),
                                TextUtils.isEmpty(backupUrl) ? proUrl : backupUrl);
                    }
                });
            }
        }
        else { // 打开内嵌浏览器
            // Same choice as above, but the fallback is the pro_url already in the bean, because
            // no request is made on this branch.
            String proUrl = bean.getPro_url();
            String backupUrl = bean.getLink();
            WebTActivity.startActivity(context, "商品详情",
                    TextUtils.isEmpty(backupUrl) ? proUrl : backupUrl, 1);
        }
    }

    /**
     * A null bean does nothing; otherwise the bean is reported first. Type 0 is handled locally by
     * CommodityDetailHelper.showShareRecommend. Types 1 to 4 convert a link keyed by num_iid and
     * open it, and any other type opens getLink in WebTActivity.
     */
    public void openShareRecommend(Context context, ShareRecommendImgInfo bean) {
        if (bean == null) return;
        ReqHelper.getInstance().reportShareRecommend(bean);
        if (bean.getPlatform_type() == 0) { // 淘宝
            CommodityDetailHelper.showShareRecommend(context, bean);
        }
        else if (bean.getPlatform_type() == 1) { // 京东
            ReqHelper.getInstance().getGoodsLink(bean.getNum_iid(), bean.getCoupon_url_raw(), bean.getSite(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    JdJumper.getInstance().openUrl(context, data.getPro_url(), data.getJx_scheme_url(),
                            data.getWx_jx_username(), data.getWx_jx_path(), 0);
                }
            });
        }
        else if (bean.getPlatform_type() == 2) { // 拼多多
            ReqHelper.getInstance().getPddLink(context, bean.getNum_iid(), bean.getSearch_id(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    PddJumper.getInstance().openPddLink(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
        else if (bean.getPlatform_type() == 3) { // 唯品会
            // Type 3 here uses loadWphLink with num_iid and ad_code, whereas openJyhDetail
            // converts the item's link instead.
            ReqHelper.getInstance().loadWphLink(bean.getNum_iid(), bean.getAd_code(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    UrlRouter.getInstance().openUrl(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
        else if (bean.getPlatform_type() == 4) { // 苏宁
            ReqHelper.getInstance().loadSuningLink(bean.getNum_iid(), bean.getSeller_id(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    LinkRouter.getInstance().openLink(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
        else {
            WebTActivity.startActivity(context, bean.getTitle(), bean.getLink(), 1);
        }
    }

    /**
     * A null info does nothing. The site is turned into a platform code by
     * CommodityUtil.getPlatformCode and sent with from, num_iid, spare_id and seller_id. The
     * response goes to handleGoodsChange together with the caller's listener.
     */
    public void requestGoodsChange(Context context, CommodityInfo info, OnRespListener<GoodsChangeBean> listener) {
        if (info == null) return;
        ReqHelper.getInstance().fixCommodityBrowse(info.getFrom(), CommodityUtil.getPlatformCode(info.getSite()),
                info.getNum_iid(), info.getSpare_id(), info.getSeller_id(), new OnRespListener<GoodsChangeBean>() {
                    @Override
                    public void onSuccess(GoodsChangeBean bean) {
                        handleGoodsChange(context, info, listener, bean);
                    }
                });
    }

    /**
     * Same parameters and same handler as requestGoodsChange, but the request goes through
     * loadCommodityBrowse instead of fixCommodityBrowse.
     */
    public void requestGoodsChangeAlt(Context context, CommodityInfo info, OnRespListener<GoodsChangeBean> listener) {
        if (info == null) return;
        ReqHelper.getInstance().loadCommodityBrowse(info.getFrom(), CommodityUtil.getPlatformCode(info.getSite()),
                info.getNum_iid(), info.getSpare_id(), info.getSeller_id(), new OnRespListener<GoodsChangeBean>() {
                    @Override
                    public void onSuccess(GoodsChangeBean bean) {
                        handleGoodsChange(context, info, listener, bean);
                    }
                });
    }

    /**
     * Opens a commodity using the links already in a goods-change response, without a new request.
     * It reads bean.getData() with no null check, so callers pass a bean whose data is present. A
     * site matching none of the five checks does nothing.
     */
    public void openAfterChange(Context context, CommodityInfo info, GoodsChangeBean bean) {
        if (CommodityUtil.isTaobao(info.getSite())) {
            info.setPro_url(bean.getData().getPro_url());
            info.setRebate_rate(bean.getData().getRebate_rate());
            info.setRebate_rate_max(bean.getData().getRebate_rate_max());
            boolean isCommoditySwitch = PreferenceStore.getBoolean("commodity_switch", true);
            // Unlike openCommodity, this native-detail check does not look at isCanOpenDetail.
            if (PreferenceStore.getBoolean("control_commodity_native", true) && isCommoditySwitch) {
                openNativeCommodity(context, info.getNum_iid(), info);
            } else {
                CommodityDetailHelper.showDetailWithMode((AppCompatActivity) context, info, info.getIs_tbk_first());
            }
        } else if (CommodityUtil.isJd(info.getSite())) {
            info.setPro_url(bean.getData().getPro_url());
            bean.getData().getJx_scheme_url();
            // The jx scheme and mini-program fields from the change response go to JdJumper, and
            // pro_url is stored in info just before.
            JdJumper.getInstance().openCommodity(context, info, bean.getData().getJx_scheme_url(),
                    bean.getData().getWx_jx_username(), bean.getData().getWx_jx_path());
        } else if (CommodityUtil.isPdd(info.getSite())) {
            // For the remaining three site checks, both pro_url and schema_url from the response
            // are copied into info before the matching opener runs.
            info.setPro_url(bean.getData().getPro_url());
            info.setSchema_url(bean.getData().getSchema_url());
            PddJumper.getInstance().openPddCommodity(context, info);
        }
        else if (CommodityUtil.isWph(info.getSite())) {
            info.setPro_url(bean.getData().getPro_url());
            info.setSchema_url(bean.getData().getSchema_url());
            UrlRouter.getInstance().openCommodity(context, info);
        }
        else if (CommodityUtil.isSuning(info.getSite())) {
            info.setPro_url(bean.getData().getPro_url());
            info.setSchema_url(bean.getData().getSchema_url());
            LinkRouter.getInstance().openCommodity(context, info);
        }
    }

    /**
     * For isTaobao sites, a postSimpleRequest with num_iid and spare_id comes first, and
     * openCommodity runs only from its onSuccess. Other sites open at once. info is read without a
     * null check.
     */
    public void openCommodityChecked(Context context, CommodityInfo info) {
        if (CommodityUtil.isTaobao(info.getSite())) {
            ReqHelper.getInstance().postSimpleRequest(info.getNum_iid(), info.getSpare_id(), new OnRespListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                    CalreRiaHelper.getInstance().openCommodity(context, info);
                }
            });
        }
        else {
            getInstance().openCommodity(context, info);
        }
    }

    /**
     * Opens the native screen with only a goods id, giving a type 0 parameter with no content.
     */
    public void openNativeById(Context context, String goodsId) {
        startGoodsDetail(context, goodsId, null, null, null, null);
    }

    /**
     * Native screen with a CommodityInfo payload (type 1).
     */
    public void openNativeCommodity(Context context, String numIid, CommodityInfo info) {
        startGoodsDetail(context, numIid, info, null, null, null);
    }

    /**
     * Native screen with a CommodityWebDetail payload (type 4).
     */
    public void openNativeWebDetail(Context context, String numIid, CommodityWebDetail detail) {
        startGoodsDetail(context, numIid, null, null, null, detail);
    }

    /**
     * Native screen with a GoodsInfo payload (type 3).
     */
    public void openNativeGoodsInfo(Context context, String numIid, GoodsInfo info) {
        startGoodsDetail(context, numIid, null, null, info, null);
    }

    /**
     * Native screen with a ShareRecommendImgInfo payload (type 2).
     */
    public void openNativeShareInfo(Context context, String numIid, ShareRecommendImgInfo info) {
        startGoodsDetail(context, numIid, null, info, null, null);
    }

    /**
     * Builds the ActivityParamBean for GoodsDetailActivity. The type starts at 0, and the first
     * non-null payload in the order info, shareInfo, goodsInfo, webDetail sets it to 1, 2, 3 or 4
     * and is stored as JSON. Any later payloads are ignored. Example: info and goodsInfo both
     * non-null gives type 1 with only the info JSON.
     */
    public void startGoodsDetail(Context context, String numIid, CommodityInfo info,
                                 ShareRecommendImgInfo shareInfo, GoodsInfo goodsInfo,
                                 CommodityWebDetail webDetail) {
        ActivityParamBean param = new ActivityParamBean();
        param.setNum_iid(numIid);
        param.setType(0);
        if (info != null) {
            param.setType(1);
            param.setContent(JsonUtil.toJson(info));
        }
        else if (shareInfo != null) {
            param.setType(2);
            param.setContent(JsonUtil.toJson(shareInfo));
        }
        else if (goodsInfo != null) {
            param.setType(3);
            param.setContent(JsonUtil.toJson(goodsInfo));
        }
        else if (webDetail != null) {
            param.setType(4);
            param.setContent(JsonUtil.toJson(webDetail));
        }
        // The detail screen reads the parameter from the "activity_param" extra, so that key must
        // match what GoodsDetailActivity expects.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("activity_param", param);
        context.startActivity(intent);
    }

    /**
     * A null data does nothing. Unlike the other openers, this one receives a GoodsLinkBean
     * carrying a success flag and an error message. It closes the host's skip dialog when the
     * request starts and again on a failure or the mode 2 path.
     */
    public void openGoodsDetailTaobao(Context context, GoodsDetailData data) {
        if (data == null) return;
        LogUtils.logInfo(tag, "taobao 5555");
        ReqHelper.getInstance().loadTaobaoLink(data.getNum_iid(), data.getUse_pro_url(), new OnRespListener<GoodsLinkBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                if (context instanceof ExtraSkipDialogBaseActivity) {
                    ((ExtraSkipDialogBaseActivity) context).closeSkipTaoBaoDialog();
                }
            }

            @Override
            public void onSuccess(GoodsLinkBean bean) {
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // A response flagged unsuccessful shows its error message as a toast and closes
                // the skip dialog.
                if (bean.isSuccess()) {
                    GoodsLinkData linkData = bean.getData();
                    // Data missing from a successful response shows the server_response_null toast
                    // and opens nothing.
                    if (linkData == null) {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        return;
                    }
                    String proUrl = linkData.getPro_url();
                    // A non-empty app_coupon_site overrides the returned pro_url. Example: pro_url
                    // A and app_coupon_site B opens B, while an empty app_coupon_site keeps A.
                    if (!TextUtils.isEmpty(data.getApp_coupon_site())) {
                        proUrl = data.getApp_coupon_site();
                    }
                    // Goods mode 2 closes the skip dialog and opens through BaiChuanHelper. Other
                    // modes open WebTActivity unless FeatureSwitch.isBlocked stops it first.
                    if (ShowUtil.resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0)) == 2) {
                        if (context instanceof ExtraSkipDialogBaseActivity) {
                            ((ExtraSkipDialogBaseActivity) context).closeSkipTaoBaoDialog();
                        }
                        BaiChuanHelper.getInstance().openLink((Activity) context, proUrl);
                    }
                    else {
                        if (FeatureSwitch.isBlocked(context)) return;
                        WebTActivity.startActivity(context, "", proUrl, 1);
                    }
                }
                else {
                    ToastUtil.showToast(bean.getError_message());
                    if (context instanceof ExtraSkipDialogBaseActivity) {
                        ((ExtraSkipDialogBaseActivity) context).closeSkipTaoBaoDialog();
                    }
                }
            }
        });
    }

    /**
     * Same routing as openJyhDetail, except for is_taobao == 1. There the link is never missing a
     * target: an empty coupon URL falls back to getLink instead of ending early. Example: a coupon
     * URL of "" opens the item's link.
     */
    public void openJyhDetailDirect(Context context, JYHDetail data) {
        if (data == null) return;
        ReqHelper.getInstance().reportJyhDetail(data);
        if (data.getIs_taobao() == 1) { // 淘宝
            if (ShowUtil.resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0)) == 2) {
                String detailUrl = data.getCoupon_url();
                BaiChuanHelper.getInstance().openLink((Activity) context, TextUtils.isEmpty(detailUrl) ? data.getLink(): detailUrl);
            }
            else { // 打开内置浏览器
                if (FeatureSwitch.isBlocked(context)) return;
                String detailUrl = data.getCoupon_url();
                WebTActivity.startActivity(context, "", TextUtils.isEmpty(detailUrl) ? data.getLink(): detailUrl, 1);
            }
        }
        else if (data.getPlatform_type() == 1) { // 京东
            ReqHelper.getInstance().getGoodsLink(data.getProduct_id(), data.getCoupon_url_raw(), data.getSite(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData bean) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    JdJumper.getInstance().openUrl(context, bean.getPro_url(), bean.getJx_scheme_url(),
                            bean.getWx_jx_username(), bean.getWx_jx_path(), 0);
                }
            });
        }
        else if (data.getPlatform_type() == 2) { // 拼多多
            ReqHelper.getInstance().getPddLink(context, data.getProduct_id(), data.getSearch_id(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData bean) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    PddJumper.getInstance().openPddLink(context, bean.getPro_url(), bean.getSchema_url());
                }
            });
        }
        else if (data.getPlatform_type() == 3) { // 唯品会
            ReqHelper.getInstance().loadWphTransductionChain(data.getLink(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData bean) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    UrlRouter.getInstance().openUrl(context, bean.getPro_url(), bean.getSchema_url());
                }
            });
        }
        else if (data.getPlatform_type() == 4) { // 苏宁
            ReqHelper.getInstance().loadSuningLink(data.getProduct_id(), data.getSeller_id(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData bean) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    LinkRouter.getInstance().openLink(context, bean.getPro_url(), bean.getSchema_url());
                }
            });
        }
        else {
            WebTActivity.startActivity(context, data.getTitle(), data.getLink(), 1);
        }
    }

    /**
     * If NotInstallTipUtil decides to show its install tip, nothing else happens and nothing is
     * reported. All conversions here start from getLink_raw, and is_taobao == 1 opens getLink
     * directly through ShowUtil.openWebPage with the title.
     */
    public void openJyhPlatform(Context context, JYHDetail data) {
        if (NotInstallTipUtil.shouldShowInstallTipForJyh(context, data)) {
            return;
        }
        if (data.getIs_taobao() == 1) { // 淘宝
            ShowUtil.openWebPage((Activity) context, data.getTitle(), data.getLink());
        }
        else if (data.getPlatform_type() == 1) { // 京东
            // Converts the raw link for the given site. This callback has no finishing check, so
            // it opens even if the Activity is closing.
            ReqHelper.getInstance().getJdTransductionChain(data.getLink_raw(), data.getSite(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData bean) {
                    // For isJx sites, the jx uninstall toast is shown only when none of three
                    // routes holds: a jump_wx of 1 with a username and
                    // CommonUtil.isWeChatInstalled, the "goto_jxlite_app" preference at 1 with the
                    // lite app installed, or CommonUtil.isJdInstalled. Other sites always call
                    // showJdUninstallToast.
                    if (CommodityUtil.isJx(data.getSite())) {
                        int openType = PreferenceStore.getInt("goto_jxlite_app", 0);
                        if ((bean.getIs_jump_wx() == 1 && !TextUtils.isEmpty(bean.getWx_jx_username()) && CommonUtil.isWeChatInstalled())
                                || (openType == 1 && JdJumper.getInstance().isJdLiteInstalled())
                                || CommonUtil.isJdInstalled()) {
                        } else {
                            JdJumper.getInstance().showJxUninstallToast();
                        }
                    }
                    else {
                        JdJumper.getInstance().showJdUninstallToast();
                    }
                    // The link opens in every case after the toast logic, and is_jump_wx from the
                    // response is passed through.
                    JdJumper.getInstance().openUrl(context, bean.getPro_url(), bean.getJx_scheme_url(),
                            bean.getWx_jx_username(), bean.getWx_jx_path(), bean.getIs_jump_wx());
                }
            });
        }
        else if (data.getPlatform_type() == 2) { // 拼多多
            // The uninstall toast call is made before the request, on every type 2 item.
            PddJumper.getInstance().showPddUninstallToast();
            ReqHelper.getInstance().getPddLinkByCode(context, data.getLink_raw(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData bean) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    PddJumper.getInstance().openPddLink(context, bean.getPro_url(), bean.getSchema_url());
                }
            });
        }
        else if (data.getPlatform_type() == 3) { // 唯品会
            // UrlRouter.prepareJump runs before the link request is sent.
            UrlRouter.getInstance().prepareJump();
            ReqHelper.getInstance().loadWphTransductionChain(data.getLink_raw(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData bean) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    UrlRouter.getInstance().openUrl(context, bean.getPro_url(), bean.getSchema_url());
                }
            });
        }
        else if (data.getPlatform_type() == 4) { // 苏宁
            // Type 4 converts the raw link through loadSuningLinkData rather than by product and
            // seller ids.
            ReqHelper.getInstance().loadSuningLinkData(data.getLink_raw(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData bean) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    LinkRouter.getInstance().openLink(context, bean.getPro_url(), bean.getSchema_url());
                }
            });
        }
        else {
            WebTActivity.startActivity(context, data.getTitle(), data.getLink(), 1);
        }
    }

    /**
     * A null bean does nothing; otherwise the item is reported first. A site matching none of the
     * five checks gets only the report. Every branch that makes a request checks the network and
     * shows loading first, in the same way as openCouponChannel.
     */
    public void openTipOffDetail(Context context, TipOffBuyDetailInfo bean) {
        if (bean == null) return;
        ReqHelper.getInstance().recordTipOffBuyDetail(bean);
        String site = bean.getSite();
        if (CommodityUtil.isTaobao(site)) { // 淘宝
            boolean isCommoditySwitch = PreferenceStore.getBoolean("commodity_switch", true);
            // This branch uses its own "control_tip_off_detail" flag in place of
            // "control_commodity_native". Both default to true, and the native screen gets only
            // the id (type 0).
            if (PreferenceStore.getBoolean("control_tip_off_detail", true) && isCommoditySwitch) {
                openNativeById(context, bean.getNum_iid());
            }
            else {
                if (!CommonUtil.isNetworkConnected()) {
                    ToastUtil.showToastRes(R.string.network_bad);
                    return;
                }
                if (context instanceof ExtraBaseActivity) {
                    ((ExtraBaseActivity) context).showLoading();
                }
                ReqHelper.getInstance().loadTaobaoLink(bean.getNum_iid(), bean.getUse_pro_url(), new OnRespListener<GoodsLinkData>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (context instanceof ExtraBaseActivity && !((ExtraBaseActivity) context).isFinishing()) {
                            ((ExtraBaseActivity) context).hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(GoodsLinkData data) {
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        // Opens with the fetched pro_url and the rebate rates. Unlike
                        // openGoodsInfo, there is no backup link to prefer over it.
                        BaiChuanHelper.getInstance().openItemByUrl((Activity) context, bean.getNum_iid(),
                                data.getRebate_rate(), data.getRebate_rate_max(), data.getPro_url());
                    }
                });
            }
        }
        else if (CommodityUtil.isJd(site)) { // 京东
            if (!CommonUtil.isNetworkConnected()) {
                ToastUtil.showToastRes(R.string.network_bad);
                return;
            }
            if (context instanceof ExtraBaseActivity) {
                ((ExtraBaseActivity) context).showLoading();
            }
            // The app_coupon_site is passed in the slot where openJyhDetail passes the raw coupon
            // URL.
            ReqHelper.getInstance().getGoodsLink(bean.getNum_iid(), bean.getApp_coupon_site(), bean.getSite(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (context instanceof ExtraBaseActivity && !((ExtraBaseActivity) context).isFinishing()) {
                        ((ExtraBaseActivity) context).hideLoading();
                    }
                }

                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    JdJumper.getInstance().openUrl(context, data.getPro_url(), data.getJx_scheme_url(),
                            data.getWx_jx_username(), data.getWx_jx_path(), 0);
                }
            });
        }
        else if (CommodityUtil.isPdd(site)) { // 拼多多
            if (!CommonUtil.isNetworkConnected()) {
                ToastUtil.showToastRes(R.string.network_bad);
                return;
            }
            if (context instanceof ExtraBaseActivity) {
                ((ExtraBaseActivity) context).showLoading();
            }
            ReqHelper.getInstance().getPddLink(context, bean.getNum_iid(), bean.getSearch_id(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (context instanceof ExtraBaseActivity && !((ExtraBaseActivity) context).isFinishing()) {
                        ((ExtraBaseActivity) context).hideLoading();
                    }
                }

                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    PddJumper.getInstance().openPddLink(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
        else if (CommodityUtil.isWph(site)) { // 唯品会
            if (!CommonUtil.isNetworkConnected()) {
                ToastUtil.showToastRes(R.string.network_bad);
                return;
            }
            if (context instanceof ExtraBaseActivity) {
                ((ExtraBaseActivity) context).showLoading();
            }
            ReqHelper.getInstance().loadWphLink(bean.getNum_iid(), bean.getAd_code(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (context instanceof ExtraBaseActivity && !((ExtraBaseActivity) context).isFinishing()) {
                        ((ExtraBaseActivity) context).hideLoading();
                    }
                }

                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    UrlRouter.getInstance().openUrl(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
        else if (CommodityUtil.isSuning(site)) { // 苏宁
            if (!CommonUtil.isNetworkConnected()) {
                ToastUtil.showToastRes(R.string.network_bad);
                return;
            }
            if (context instanceof ExtraBaseActivity) {
                ((ExtraBaseActivity) context).showLoading();
            }
            ReqHelper.getInstance().loadSuningLink(bean.getNum_iid(), bean.getSeller_id(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (context instanceof ExtraBaseActivity && !((ExtraBaseActivity) context).isFinishing()) {
                        ((ExtraBaseActivity) context).hideLoading();
                    }
                }

                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    LinkRouter.getInstance().openLink(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
    }

    /**
     * A null bean does nothing, and nothing is reported. Every branch uses bean.getUrl. isTaobao
     * sites open that url directly with no network check. The other four site checks verify the
     * network, show loading and convert the url first, and an unmatched site opens it in
     * WebTActivity with the item title.
     */
    public void openTipOffShop(Context context, TipOffBuyDetailInfo bean) {
        if (bean == null) return;
        String site = bean.getSite();
        if (CommodityUtil.isTaobao(site)) { // 淘宝
            LogUtils.logInfo(tag, "openGoodsFromTipOffShopPromotion url:" + bean.getUrl());
            ShowUtil.openWebPage((Activity) context, "", bean.getUrl());
        }
        else if (CommodityUtil.isJd(site)) { // 京东
            if (!CommonUtil.isNetworkConnected()) {
                ToastUtil.showToastRes(R.string.network_bad);
                return;
            }
            if (context instanceof ExtraBaseActivity) {
                ((ExtraBaseActivity) context).showLoading();
            }
            // Converts the shop url for this site. The onSuccess below has no finishing check, and
            // it passes is_jump_wx from the response to JdJumper.
            ReqHelper.getInstance().getJdTransductionChain(bean.getUrl(), bean.getSite(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (context instanceof ExtraBaseActivity && !((ExtraBaseActivity) context).isFinishing()) {
                        ((ExtraBaseActivity) context).hideLoading();
                    }
                }

                @Override
                public void onSuccess(GoodsLinkData data) {
                    JdJumper.getInstance().openUrl(context, data.getPro_url(), data.getJx_scheme_url(),
                            data.getWx_jx_username(), data.getWx_jx_path(), data.getIs_jump_wx());
                }
            });
        }
        else if (CommodityUtil.isPdd(site)) { // 拼多多
            if (!CommonUtil.isNetworkConnected()) {
                ToastUtil.showToastRes(R.string.network_bad);
                return;
            }
            if (context instanceof ExtraBaseActivity) {
                ((ExtraBaseActivity) context).showLoading();
            }
            // This path converts through loadPddLinkByCode, while openJyhPlatform uses
            // getPddLinkByCode.
            ReqHelper.getInstance().loadPddLinkByCode(context, bean.getUrl(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (context instanceof ExtraBaseActivity && !((ExtraBaseActivity) context).isFinishing()) {
                        ((ExtraBaseActivity) context).hideLoading();
                    }
                }

                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    PddJumper.getInstance().openPddLink(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
        else if (CommodityUtil.isWph(site)) { // 唯品会
            if (!CommonUtil.isNetworkConnected()) {
                ToastUtil.showToastRes(R.string.network_bad);
                return;
            }
            if (context instanceof ExtraBaseActivity) {
                ((ExtraBaseActivity) context).showLoading();
            }
            ReqHelper.getInstance().loadWphTransductionChain(bean.getUrl(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (context instanceof ExtraBaseActivity && !((ExtraBaseActivity) context).isFinishing()) {
                        ((ExtraBaseActivity) context).hideLoading();
                    }
                }

                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    UrlRouter.getInstance().openUrl(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
        else if (CommodityUtil.isSuning(site)) { // 苏宁
            if (!CommonUtil.isNetworkConnected()) {
                ToastUtil.showToastRes(R.string.network_bad);
                return;
            }
            if (context instanceof ExtraBaseActivity) {
                ((ExtraBaseActivity) context).showLoading();
            }
            ReqHelper.getInstance().loadSuningLinkData(bean.getUrl(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    if (context instanceof ExtraBaseActivity && !((ExtraBaseActivity) context).isFinishing()) {
                        ((ExtraBaseActivity) context).hideLoading();
                    }
                }

                @Override
                public void onSuccess(GoodsLinkData data) {
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                    LinkRouter.getInstance().openLink(context, data.getPro_url(), data.getSchema_url());
                }
            });
        }
        else {
            WebTActivity.startActivity(context, bean.getTitle(), bean.getUrl(), 1);
        }
    }

    /**
     * The bean's site type and is_pro_url flag are passed through unchanged. They must already use
     * the "0" to "4" codes and the 0-means-raw rule of openCouponChannel.
     */
    public void openChannelCoupon(Context context, ChannelCouponInfo bean) {
        openCouponChannel(context, bean.getSite_type(), bean.getUrl(), bean.getIs_pro_url());
    }

    /**
     * Vouchers follow the same pass-through to openCouponChannel as channel coupons.
     */
    public void openVoucher(Context context, JYHVoucherInfo bean) {
        openCouponChannel(context, bean.getSite_type(), bean.getUrl(), bean.getIs_pro_url());
    }
}
