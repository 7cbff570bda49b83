/*
 * Decides, for each kind of content item about to be opened, whether to show an app-not-installed
 * tip dialog, and returns true only when some dialog was shown. The per-item methods route on type
 * and mall or platform fields to two checks. shouldShowInstallTipForUrl ends in the isTbInstalled
 * check and the Tb tip. shouldShowInstallTipForGoods uses isJdInstalled and the Jd tip. Both are
 * gated by the "control_not_install_tip" preference through isInstallTipEnabled, while the tip-off
 * path can instead show the browse-mode dialog when that preference is on.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.config2.AppConfig;

import com.lorvitix.common.bean.FirstIndexBannerInfo;
import com.lorvitix.common.bean.FirstIndexEventInfo;
import com.lorvitix.common.bean.FirstIndexShortCutInfo;
import com.lorvitix.common.bean.GoodsDetailData;
import com.lorvitix.common.bean.JdIndexBannerInfo;
import com.lorvitix.common.bean.JdIndexTypeInfo;
import com.lorvitix.common.bean.RebateSkipInfo;
import com.lorvitix.common.bean.TipOffBuyDetailInfo;
import com.lorvitix.common.bean.TipOffBuyInfo;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.dialog.NotInstallTipDialog;
import com.lorvitix.entity.JYHDetail;

public class NotInstallTipUtil {
    public static String TAG = "NotInstallTipUtil";

    public static boolean shouldShowInstallTipForBanner(Context context, FirstIndexBannerInfo bannerInfo) {
        // For mall_type 0, only type 1 with a usable url goes to the url check; a usable url is
        // non-null, not the text "null" and at least six chars. Every other mall_type 0 item
        // returns false here.
        if(bannerInfo.getMall_type() == 0){
            if (bannerInfo.getType() == 1) {
                String url = bannerInfo.getAndroid_subject_url();
                if (url != null && !url.equals("null") && url.length() >= 6) {
                    return shouldShowInstallTipForUrl(context, url);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        // Only mall_type 1 and 2 reach this switch. Type 1 uses the url check, type 2 the goods
        // check with the item's goods type, and anything else gives false.
        switch (bannerInfo.getMall_type()){
            case 0:
            case 1:
                return shouldShowInstallTipForUrl(context, bannerInfo.getAndroid_subject_url());
            case 2:
                return shouldShowInstallTipForGoods(context, bannerInfo.getAndroid_subject_url(), bannerInfo.getIs_goods_type());
            default:
                return false;
        }
    }

    public static boolean shouldShowInstallTipForEvent(Context context, FirstIndexEventInfo eventInfo) {
        // Only type 3 events are checked. The mall_type routing matches the banner switch but uses
        // other_url.
        if (eventInfo.getType() == 3) {
            switch (eventInfo.getMall_type()){
                case 0:
                case 1:
                    return shouldShowInstallTipForUrl(context, eventInfo.getOther_url());
                case 2:
                    return shouldShowInstallTipForGoods(context, eventInfo.getOther_url(), eventInfo.getIs_goods_type());
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    public static boolean shouldShowInstallTipForShortcut(Context context, FirstIndexShortCutInfo shortCutInfo) {
        // The type is a string here, and only "3" is checked, routed by mall_type as for events.
        switch (shortCutInfo.getType()){
            case  "3":
                switch (shortCutInfo.getMall_type()){
                    case 0:
                    case 1:
                        return shouldShowInstallTipForUrl(context, shortCutInfo.getUrl());
                    case 2:
                        return shouldShowInstallTipForGoods(context, shortCutInfo.getUrl(), shortCutInfo.getIs_goods_type());
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    public static boolean shouldShowInstallTipForJyh(Context context, JYHDetail jyhDetail) {
        LogUtils.log(TAG, "isNotInstallTipFromJYH platform_type:" + jyhDetail.getPlatform_type() + ",link:" + jyhDetail.getLink());
        // Platform 0 uses the url check on link. Platform 1 uses the Jd goods check on link_raw
        // unless isExcludedSite matches the site. Other values return false.
        switch (jyhDetail.getPlatform_type()) {
            case 0:
                return shouldShowInstallTipForUrl(context, jyhDetail.getLink());
            case 1:
                if (CommodityUtil.isExcludedSite(jyhDetail.getSite())) {
                    return false;
                }
                return shouldShowInstallTipForDefaultLink(context, jyhDetail.getLink_raw());
            default:
                return false;
        }
    }

    public static boolean shouldShowInstallTipForRebate(Context context,RebateSkipInfo skipInfo) {
        // Routing is the same as in the shortcut check, applied to the rebate item's url.
        switch (skipInfo.getType()){
            case  "3":
                switch (skipInfo.getMall_type()){
                    case 0:
                    case 1:
                        return shouldShowInstallTipForUrl(context, skipInfo.getUrl());
                    case 2:
                        return shouldShowInstallTipForGoods(context, skipInfo.getUrl(), skipInfo.getIs_goods_type());
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    public static boolean shouldShowInstallTipForUrl(Context context, String url) {
        LogUtils.log(TAG, "url" + url);
        // An empty or null url never shows a tip.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A url carrying any of these four markers skips the tip. Each marker needs its leading
        // "&", so "?pm=open&id=1" is not matched while "?id=1&pm=open" is.
        if (url.contains("&pm=open") || url.contains("&op=anniu")
                || url.contains("&udm=open") || url.contains("&h5ShowMode=1")) {
            return false;
        } else {
            return checkAndShowInstallTip(context, url);
        }
    }

    /**
     * 统一的安装提示检查和显示逻辑
     */
    public static boolean checkAndShowInstallTip(Context context, String url) {
        // Shows the Tb tip and returns true only when the preference gate is on and isTbInstalled
        // is false.
        if (isInstallTipEnabled()) {
            if (!CommonUtil.isTbInstalled(context)) {
                showInstallTipSimpleDialog(context);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断是否应该显示安装提示（TipOffBuyInfo）
     */
    public static boolean shouldShowInstallTipForTipOff(Context context, TipOffBuyInfo tipOffBuyInfo) {
        // A null item or null detail returns false before any preference is read, and the detail's
        // site must then pass isTipSite.
        if (tipOffBuyInfo == null) return false;

        TipOffBuyDetailInfo info = tipOffBuyInfo.getInfo();
        if (info == null) return false;

        if (!CommodityUtil.isTipSite(tipOffBuyInfo.getInfo().getSite())) {
            return false;
        }

        // 根据类型判断是否需要显示安装提示
        switch (tipOffBuyInfo.getType()) {
            case 1: {
                // Type 1 acts only when "control_tip_off_detail" or "commodity_switch" is false.
                // Both default to true, so with neither stored it returns false. When it does act,
                // it goes straight to checkAndShowInstallTip and skips the url marker checks.
                boolean commoditySwitch = PreferenceStore.getBoolean("commodity_switch", true);
                if (!PreferenceStore.getBoolean("control_tip_off_detail", true) || !commoditySwitch) {
                    // With browse mode on, the browse tip is shown and true returned without
                    // consulting the install gate.
                    if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                        BrowserTipDialog.showFirstTip(context);
                        return true;
                    }
                    return checkAndShowInstallTip(context, info.getUrl());
                }
                return false;
            }

            // Types 2 and 3 send the detail url through the full url check, markers included.
            case 2:
            case 3:
                if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                    // app浏览模式：使用浏览模式提示
                    BrowserTipDialog.showFirstTip(context);
                    return true;
                } else {
                    return shouldShowInstallTipForUrl(context, info.getUrl());
                }

            // Type 5 follows the same steps but checks the coupon url instead.
            case 5:
                if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                    // app浏览模式：使用浏览模式提示
                    BrowserTipDialog.showFirstTip(context);
                    return true;
                } else {
                    return shouldShowInstallTipForUrl(context, info.getCoupon_url());
                }

            default:
                return false;
        }
    }

    /**
     * 安装提示检查（Banner）
     */
    public static boolean shouldShowInstallTipForJdBanner(Context context, JdIndexBannerInfo bannerInfo) {
        // Only url_type "1" is checked. Evoke "1" uses the Jd goods check, evoke "5" or "7" the
        // url check, and other values give false.
        switch (bannerInfo.getUrl_type()) {
            case "1":
                switch (bannerInfo.getEvoke()) {
                    case "1":
                        return shouldShowInstallTipForDefaultLink(context, bannerInfo.getUrl());
                    case "5":
                    case "7":
                        return shouldShowInstallTipForUrl(context, bannerInfo.getUrl());
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    /**
     * 安装提示检查（JdIndexTypeInfo）
     */
    public static boolean shouldShowInstallTipForJdType(Context context, JdIndexTypeInfo typeInfo) {
        // The rules are the same as for the Jd banner check, applied to the type item's url.
        switch (typeInfo.getUrl_type()) {
            case "1":
                switch (typeInfo.getEvoke()) {
                    case "1":
                        return shouldShowInstallTipForDefaultLink(context, typeInfo.getUrl());
                    case "5":
                    case "7":
                        return shouldShowInstallTipForUrl(context, typeInfo.getUrl());
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    /**
     * 默认安装提示检查
     */
    public static boolean shouldShowInstallTipForDefaultLink(Context context, String url) {
        // Goods type 0 is fixed here because it is the only type for which
        // shouldShowInstallTipForGoods can show a tip.
        return shouldShowInstallTipForGoods(context, url, 0);
    }

    /**
     * 商品类型安装提示检查
     */
    public static boolean shouldShowInstallTipForGoods(Context context, String url, int goodsType) {
        // Any non-zero goods type returns false. For type 0, the Jd tip is shown and true returned
        // when the gate is on and isJdInstalled is false.
        if (goodsType == 0) {
            if (isInstallTipEnabled() && !CommonUtil.isJdInstalled()) {
                showInstallTipJumpDialog(context);
                return true;
            }
        }
        return false;
    }
    /**
     * 商品详情安装提示检查
     */
    public static boolean shouldShowInstallTipForGoodsDetail(Context context, GoodsDetailData goodsDetailData) {
        // Goes straight to the gated Tb check with an empty url, bypassing the url marker checks.
        return checkAndShowInstallTip(context, "");
    }

    public static void showInstallTipDialog(Context context, int dialogType) {
        // Type 0 shows the Tb tip and type 1 the Jd tip. Any other value builds the dialog but
        // calls neither show method.
        NotInstallTipDialog notInstallTipDialog = new NotInstallTipDialog(context);
        switch (dialogType) {
            case 0:
                notInstallTipDialog.showTbTip();
                break;
            case 1:
                notInstallTipDialog.showJdTip();
                break;
        }
    }

    public static boolean shouldShowInstallTipForLink(Context context, String url) {
        // Gives the same result as shouldShowInstallTipForUrl, with no extra conditions.
        return shouldShowInstallTipForUrl(context, url);
    }

    public static void showInstallTipJumpDialog(Context context) {
        // Dialog type 1 is the Jd tip.
        showInstallTipDialog(context, 1);
    }

    public static void showInstallTipSimpleDialog(Context context) {
        // Dialog type 0 is the Tb tip.
        showInstallTipDialog(context, 0);
    }

    public static boolean isInstallTipEnabled() {
        // Only a stored value of exactly 1 enables tips; the default 0 or any other value disables
        // them.
        int installTipStatus = PreferenceStore.getInt("control_not_install_tip", 0);
        return installTipStatus == 1;
    }

    public static boolean shouldShowInstallTip(Context context, String url) {
        // This is also a plain pass-through to the url check.
        return shouldShowInstallTipForUrl(context, url);
    }
}
