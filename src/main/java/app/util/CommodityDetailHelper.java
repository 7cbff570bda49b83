/*
 * Picks where a tapped item opens: on CalreRiaHelper, on BaiChuanHelper, in WebTActivity, or on
 * CommodityDetailActivity or TransferPageActivity. The choice rests on the item's own fields
 * (site, coupon URL, id), on PreferenceStore keys (show_mode, app_goods_mode, commodity_switch,
 * control_commodity_native), on ShowUtil.resolveGoodsMode and on whether the Taobao app is
 * installed. showDetailWithMode may stop at a settings dialog before startDetailIfNotNull and
 * startDetailActivity run. showShareRecommend either opens natively at once or first fetches link
 * data through ReqHelper and then falls into showShareRecommendCommodity. Apart from the shared
 * instance the class holds no fields, so each call works only from its arguments and the stored
 * settings.
 */
package app.util;

import app.util.ShowUtil;

import app.util.PreferenceStore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.klinker.android.link_builder.Link;
import com.lorvitix.activity.CommodityDetailActivity;
import com.lorvitix.activity.TransferPageActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.bean.GoodsLinkData;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CommodityWebDetail;
import com.lorvitix.entity.GiftCommodityShareDetail;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.ShareRecommendImgInfo;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;

import converter.CommodityInfoConverter;
import app.calreria.CalreRiaHelper;
import com.klinker.android.link_builder.LinkBuilder;

/**
 * Static entry points that decide how a commodity, gift, coupon or share-recommend item is opened:
 * through CalreRiaHelper, through BaiChuan, in WebTActivity, or on the in-app detail screens.
 * Several branches read PreferenceStore keys on every call, so a changed setting applies to the
 * next open.
 */
public class CommodityDetailHelper {
    /**
     * Used as the log tag and as the fragment tag when the price-mode ConfirmDialog is shown.
     */
    public static final String TAG = "CommodityDetailShowUtil";

    /**
     * Created eagerly; the class has no instance fields, so this object carries no state between
     * calls.
     */
    private static final CommodityDetailHelper INSTANCE = new CommodityDetailHelper();

    /**
     * The list views and adapters open an item through this shared instance; each of openDetail,
     * route and open is openCommodity.
     */
    public static CommodityDetailHelper getInstance() {
        return INSTANCE;
    }

    public void openDetail(Context context, CommodityInfo info) {
        openCommodity(context, info);
    }

    public void route(Context context, CommodityInfo info) {
        openCommodity(context, info);
    }

    public void open(Context context, CommodityInfo info) {
        openCommodity(context, info);
    }

    /**
     * Only site values "淘宝" and "天猫" go through CalreRiaHelper. Any other site, including null,
     * opens pro_url in WebTActivity. The item is reported with sendCommodityInfo before either
     * branch runs.
     */
    public static void openCommodity(Context context, CommodityInfo info) {
        // Read before sendCommodityInfo runs, so the branch follows the site as it was when the
        // call began.
        String site = info.getSite();
        ReqHelper.getInstance().sendCommodityInfo(info);
        if ("淘宝".equals(site)|| "天猫".equals(site)) {
            // The stored app_goods_mode (default 0) is written onto the caller's info object so
            // CalreRiaHelper sees the current setting.
            info.setApp_goods_mode(PreferenceStore.getInt("app_goods_mode", 0));
            CalreRiaHelper.getInstance().openCommodity(context, info);
        } else {
            WebTActivity.startActivity(context, info.getTitle(), info.getPro_url(), 1);
        }
    }

    /**
     * mode is only logged here and passed on unchanged; the dialog check depends on the stored
     * show_mode alone.
     */
    public static void showDetailWithMode(AppCompatActivity appCompatActivity, CommodityInfo info, String mode) {
        int showMode = PreferenceStore.getInt("show_mode",0);
        LogUtils.logInfo(TAG, "详情显示模式mode:" + mode);
        // Only show_mode 3 can block the open. Every other value, including the default 0, goes
        // straight to startDetailIfNotNull.
        if (3 == showMode) {
            // A nonzero special price means this mode cannot buy the item at its lower price. For
            // example, promotion_price 19.9 and special_price 9.9 give "切换前价格:19.9元" and
            // "切换后价格:9.9元". In that case only the dialog is shown and no detail screen opens.
            if (info.getSpecial_price()!=0){
                String yz_price = info.getPromotion_price() + "元";
                String temai_price = info.getSpecial_price() + "元";
                String positiveText = "本购物模式不支持购买本商品，请到设置页面把“淘宝购物模式”设置为“百川h5模式”或“纯百川模式”即可享受优惠价\n\n切换前价格:"+yz_price+"\n切换后价格:"+temai_price;
                // Each Link matches its exact substring in positiveText and only recolours it
                // orange without an underline. No click listener is set, so the highlighted words
                // are not tappable.
                Link h5Link = new Link("百川h5模式")
                        .setTextColor(Color.parseColor("#ff6c00"))
                        .setUnderlined(false);
                Link nativeLink = new Link("纯百川模式")
                        .setTextColor(Color.parseColor("#ff6c00"))
                        .setUnderlined(false);
                Link yzLink = new Link(yz_price)
                        .setTextColor(Color.parseColor("#ff6c00"))
                        .setUnderlined(false);
                Link temaiLink = new Link(temai_price)
                        .setTextColor(Color.parseColor("#ff6c00"))
                        .setUnderlined(false);
                CharSequence text = LinkBuilder.from(appCompatActivity, positiveText)
                        .addLink(h5Link)
                        .addLink(nativeLink)
                        .addLink(yzLink)
                        .addLink(temaiLink)
                        .build();
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.setMessage(text);
                // Left gravity keeps the multi-line message and the two price lines aligned,
                // rather than centred.
                confirmDialog.setGravity(Gravity.LEFT);
                confirmDialog.setPositiveButton("去设置", new ConfirmDialog.OnPositiveListener() {
                    @Override
                    public void onClicked() {
                        // The settings page URL carries the current show mode from ShowUtil.
                        String url = UrlConfig.getInstance().getModuleUrl(
                                "html5",
                                "mode_way",
                                "index",
                                ShowUtil.getShowMode()
                        );
                        WebActivity.startActivity(appCompatActivity,"淘宝购物模式",url);
                    }
                });
                // The cancel listener runs no code of its own, so cancelling leaves the item
                // unopened.
                confirmDialog.setNegativeButton("取消", new ConfirmDialog.OnNegativeListener() {
                    @Override
                    public void onClicked() {
                    }
                });
                // This call needs the activity's support fragment manager, which is why this
                // method takes an AppCompatActivity rather than a plain Context.
                confirmDialog.show(appCompatActivity.getSupportFragmentManager(),TAG);
            }else {
                startDetailIfNotNull(appCompatActivity, info, mode);
            }
        } else {
            startDetailIfNotNull(appCompatActivity, info, mode);
        }
    }
    /**
     * 打开礼品商品
     */
    public static void openGiftCommodity(Context context, GiftCommodityShareDetail giftCommodityShareDetail) {
        if (giftCommodityShareDetail == null) {
            return;
        }
        String site = giftCommodityShareDetail.getSite();
        // Site codes "1" and "2" open through BaiChuan with empty strings for the last two
        // arguments. The context is cast to Activity, so a non-Activity context throws here.
        if("1".equals(site)||"2".equals(site)){
            giftCommodityShareDetail.getBasic_commission();
            giftCommodityShareDetail.getBaichuan_commission_rate();
            BaiChuanHelper.getInstance().openAgentItem((Activity) context, giftCommodityShareDetail.getNum_iid(), "", "");
        }else {
            // Any other site, including null, shows the gift's url in WebTActivity.
            WebTActivity.startActivity(context,giftCommodityShareDetail.getTitle(),giftCommodityShareDetail.getUrl(),1);
        }
    }
    /**
     * 跳转到详情页面
     */

    public static void startDetailActivity(Context context, CommodityInfo info, String mode) {
        // The whole routing runs inside a catch that drops every exception. A failed Activity cast
        // or a null info therefore ends the call silently, with nothing opened.
        try {
            // Goods mode 2 opens the BaiChuan detail list at once. It skips both the FeatureSwitch
            // block and the Taobao install check below.
            int resolveGoodsMode = ShowUtil.resolveGoodsMode(info.getApp_goods_mode());
            if(resolveGoodsMode == 2){
                if(TextUtils.isEmpty(info.getOpen_iid())){
                    info.getNum_iid();
                }
                BaiChuanHelper.getInstance().openDetailList( (Activity) context, info);
                return;
            }
            // When blocked, nothing opens for modes other than 2.
            if(FeatureSwitch.isBlocked(context)){
                return;
            }
            boolean appInstalled;
            // The check is by package name only, so it does not depend on any stored setting.
            if (CommonUtil.isAppInstalled(context, "com.taobao.taobao")) {//检查是否安装了淘宝
                appInstalled = true;
            } else {
                appInstalled = false;
                LogUtils.logInfo(TAG, "未安装淘宝APP");
            }
            // Without Taobao installed, every remaining mode falls back to the in-app detail
            // screen. All three intents carry the same serializable extra key,
            // "commodity_detail_info".
            if(!appInstalled){
                Intent intent = new Intent(context, CommodityDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("commodity_detail_info", info);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            }
            // This is the same resolveGoodsMode call on the same field as above. Mode 1 chooses
            // between the transfer page and the detail screen, and all other modes use the detail
            // screen.
            int showMode = ShowUtil.resolveGoodsMode(info.getApp_goods_mode());
            if (showMode == 1) {
                LogUtils.logInfo(TAG, "info.getId:" + info.getId());
                // TextUtils.isEmpty treats null and "" alike. Only an item with a non-empty id
                // reaches TransferPageActivity.
                if (TextUtils.isEmpty(info.getId())) {
                    Intent intent = new Intent(context, CommodityDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commodity_detail_info", info);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, TransferPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commodity_detail_info", info);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, CommodityDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("commodity_detail_info", info);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 分享推荐
     */
    public static void showShareRecommend(final Context context,final ShareRecommendImgInfo info){
        if (info == null)
            return;
        // Both switches default to true when unset. The native share path needs both to be true;
        // one false switch sends the item through the link request.
        final boolean mControl_commodity = PreferenceStore.getBoolean("commodity_switch", true);
        final boolean control_commodity_native = PreferenceStore.getBoolean("control_commodity_native", true);
        if (control_commodity_native&&mControl_commodity){
            CalreRiaHelper.getInstance().openNativeShareInfo(context,info.getNum_iid(),info);
        }else {
            // The response arrives asynchronously. Nothing opens until onSuccess runs, and this
            // listener defines no failure callback.
            ReqHelper.getInstance().loadTaobaoLink(info.getNum_iid(), info.getUse_pro_url(), new OnRespListener<GoodsLinkData>() {
                @Override
                public void onSuccess(GoodsLinkData data) {
                    // The screen may have closed while the request was pending. A finishing
                    // Activity or a null context ends the callback before anything opens.
                    if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
                        return;
                    }
                    // A coupon site already on the info is kept; only an empty one is filled from
                    // the response's pro_url. The rebate fields are always overwritten with the
                    // response values.
                    if (TextUtils.isEmpty(info.getApp_coupon_site()))       info.setApp_coupon_site(data.getPro_url());
                    info.setRebate_rate(data.getRebate_rate());
                    info.setRebate_rate_max(data.getRebate_rate_max());
                    // This reaches showShareRecommendCommodity, which reads the preferences again.
                    // So a non-empty coupon URL normally ends in BaiChuan openLink, unless
                    // show_mode is 3 or the switches changed in the meantime.
                    CommodityDetailHelper.forwardShareRecommendCommodity(context, info.getApp_coupon_site(),info.getNum_iid(),info.getRebate_rate(),info.getRebate_rate_max());
                }
            });
        }
    }
    /**
     * 分享推荐商品
     */
    public static void showShareRecommendCommodity(Context context,String couponUrl, String numIid, String rebate_rate, String rebate_rate_max) {
        LogUtils.logInfo(TAG, "showShareRecommendCommodity coupon_url:" + couponUrl);
        int showMode = PreferenceStore.getInt("show_mode", 0);
        LogUtils.logInfo(TAG, "showMode:" + showMode);
        boolean mControl_commodity = PreferenceStore.getBoolean("commodity_switch", true);
        boolean control_commodity_native = PreferenceStore.getBoolean("control_commodity_native", true);
        // In show mode 3 a coupon URL opens in WebTActivity titled "优惠券领取". In every mode, an
        // empty coupon URL opens natively by numIid.
        if (showMode == 3) {
            if (!TextUtils.isEmpty(couponUrl)) {
                WebTActivity.startActivity(context, "优惠券领取", couponUrl, 1);
            } else {
                CalreRiaHelper.getInstance().openNativeById(context,numIid);
            }
        } else {
            // Outside mode 3 a non-empty coupon URL goes native only when both switches are true;
            // otherwise BaiChuan opens the URL. For example, show_mode 0, commodity_switch false
            // and a non-empty couponUrl give openLink. That call casts the context to Activity.
            if (!TextUtils.isEmpty(couponUrl)) {
                if (control_commodity_native && mControl_commodity){
                    CalreRiaHelper.getInstance().openNativeById(context,numIid);
                }else {
                    BaiChuanHelper.getInstance().openLink((Activity) context,couponUrl);
                }
            } else {
                CalreRiaHelper.getInstance().openNativeById(context,numIid);
            }
        }
    }

    /**
     * 商品单品详情打开
     */
    public static void openJYHDetail(Context context,JYHDetail jyhDetail){
        // jyhDetail must not be null. Only AppShowC 1 with a nonempty coupon URL is routed as a
        // full commodity through ShowUtil, which needs an Activity context. Everything else
        // goes through openCouponLink.
        if (jyhDetail.getAppShowC() == 1 && !TextUtils.isEmpty(jyhDetail.getCoupon_url())) {
            CommodityInfo commodityInfo = CommodityInfoConverter.fromJyhDetail(jyhDetail);
            ShowUtil.openCommodity((Activity) context, jyhDetail.getCoupon_url(), commodityInfo);
        } else {
            // This passes the item's link, not its coupon URL, so the coupon URL is used only by
            // the ShowUtil branch above.
            openCouponLink(context,jyhDetail.getTitle(),jyhDetail.getLink(),jyhDetail.getNum_iid(),jyhDetail.getUse_pro_url());
        }
    }

    /**
     * 优惠券统一打开链接
     */
    public static void openCouponLink(Context context, String title, String link, String numIid, String use_pro_url) {
        boolean mControl_commodity = PreferenceStore.getBoolean("commodity_switch", true);
        boolean control_commodity_native = PreferenceStore.getBoolean("control_commodity_native", true);
        // With both switches true, only numIid is used and title and link are ignored.
        if (control_commodity_native && mControl_commodity) {
            CalreRiaHelper.getInstance().openNativeById(context, numIid);
        } else {
            int mode = PreferenceStore.getInt("app_goods_mode", 0);
            mode = ShowUtil.resolveGoodsMode(mode);
            // Goods mode 2 first fetches rebate data and then opens link through BaiChuan with the
            // fetched rates. If the context is not an Activity, the callback opens nothing.
            if (mode == 2) {
                ReqHelper.getInstance().loadTaobaoLink(numIid, use_pro_url, new OnRespListener<GoodsLinkData>() {
                    @Override
                    public void onSuccess(GoodsLinkData data) {
                        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
                            return;
                        }
                        if (context instanceof Activity){
                            BaiChuanHelper.getInstance().openItemByUrl((Activity) context, numIid, data.getRebate_rate(), data.getRebate_rate_max(), link);
                        }
                    }
                });
            } else {
                // Outside mode 2 an empty link, or a FeatureSwitch block, ends the call with
                // nothing opened.
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                if(FeatureSwitch.isBlocked(context)){
                    return;
                }
                WebTActivity.startActivity(context,title,link,1);
            }
        }
    }

    /**
     * This passes straight through with the same arguments. It is the entry that the
     * share-recommend callback uses.
     */
    public static void forwardShareRecommendCommodity(Context context,String couponUrl, String num_iid,String rebate_rate,String rebate_rate_max) {
        showShareRecommendCommodity(context, couponUrl, num_iid,rebate_rate,rebate_rate_max);
    }

    /**
     * A null info returns here before startDetailActivity, whose own catch would otherwise swallow
     * the resulting failure.
     */
    public static void startDetailIfNotNull(Context context, CommodityInfo info, String mode) {
        if (info == null) {
            return;
        }
        startDetailActivity(context, info, mode);
    }

    public static void openWebDetail(Context context,CommodityWebDetail commodityWebDetail){
        if(commodityWebDetail == null){
            return;
        }
        // The context must be an Activity. The product id, both rebate rates and the url are
        // passed through unchanged.
        BaiChuanHelper.getInstance().openItemByUrl(
                (Activity)context,
                commodityWebDetail.getProductId(),
                commodityWebDetail.getRebate_rate(),
                commodityWebDetail.getRebate_rate_max(),
                commodityWebDetail.getUrl());
    }
}
