/*
 * Binds each "my shop" shortcut row to a title, a logo and a tile width, and gives it a click
 * handler. The handler picks a destination from the item's match name. Depending on the stored
 * goods mode, the feature switch, the login state and the saved "don't remind again" flags, it
 * opens an in-app web page, a native screen, the login screen or a page through BaiChuanHelper.
 * Three of the entries can first show a TipDialog. That dialog's two buttons open the same target
 * 500 ms after dismissal, and the cancel button also saves a flag so later taps skip the dialog.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.util.ClickThrottle;
import app.util.CommonUtil;
import app.util.FeatureSwitch;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ShowUtil;
import app.util.UserUtil;

import app.util2.DensityUtil;

import com.base.dialog.TipDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.activity.WebNoTitleActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.MyTaobaoDetails;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.BCLoginCallback;
import com.lorvitix.user.browse.BrowseActivity;
import com.lorvitix.user.receivedCoupon.ReceivedCouponActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class MyTaoBaoAdapter extends BaseQuickAdapter<MyTaobaoDetails.MyTaobaoDetailInfos, ItemViewHolder> {

    /**
     * Every row inflates item_my_taobao, and the given list becomes the adapter's backing data.
     */
    public MyTaoBaoAdapter(List<MyTaobaoDetails.MyTaobaoDetailInfos> datas) {
        super(R.layout.item_my_taobao, datas);
    }

    /**
     * Runs on each bind, so a recycled row view gets its text, image, width and a new click
     * listener for the current item, which the listener captures. A null item is skipped entirely:
     * nothing is set and no listener is attached.
     */
    @Override
    public void convert(ItemViewHolder helper, MyTaobaoDetails.MyTaobaoDetailInfos item) {
        if (item != null) {
            helper.setText(R.id.mine_taobaoitemtxt, item.getColumn_name());
            helper.setImageUrlById(R.id.mine_taobaoitemimg, item.getLogo_url());
            ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
            // Splits the screen width, less 50 dp, into five equal tiles. For example, if the
            // screen is 1080 px wide and dpToPx(50) returns 150, the width is (1080 - 150) / 5 =
            // 186 px, with integer division dropping any remainder.
            params.width = (CommonUtil.getScreenWidth() - DensityUtil.dpToPx(50.0F)) / 5;

            // The branch is chosen by the match name, not by the displayed column name. An
            // unrecognized match name falls through to the final generic web-page case.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the item's own event key before any branch runs, so every tap is
                    // counted even when nothing ends up opening.
                    StatisticsHelper.getInstance().onEvent(item.getYou_meng());
                    String title = item.getColumn_name();
                    String matchTitle = item.getMatch_name();
                    LogUtils.debug(TAG, "title:" + title + ",matchTitle:" + matchTitle);
                    final String str = item.getColumn_url();
                    // This mode is read again on every click, not at bind time, so a change to
                    // "app_goods_mode" applies to rows that are already shown. A value of 2 sends
                    // most entries through BaiChuanHelper instead of an in-app WebView.
                    final int goodsMode = ShowUtil.resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0));
                    if ("淘宝购物车".equals(matchTitle)) {
                        //淘宝购物车
                        PreferenceStore.putString("taobao_cart_url", str);
                        if (goodsMode == 2) {
                            openTaobaoPage(str);
                            return;
                        }
                        // When the feature switch reports blocked, the tap does nothing more in
                        // this branch.
                        if(FeatureSwitch.isBlocked(mContext)){
                            return;
                        }
                        WebActivity.startActivity(mContext, title, str);
                    } else if ("淘宝订单".equals(matchTitle)) {
                        //淘宝订单
                        if (PreferenceStore.getBoolean("taobao_order_remind", false)) {
                            // The flag is set to true only by the dialog's cancel button in
                            // showOrderDialog, so until then every tap shows the reminder first.
                            openTaobaoOrder(str);
                        } else {
                            showOrderDialog(str);
                        }
                    } else if ("购物车".equals(matchTitle)) {
                        //一折特卖购物车
                        if (PreferenceStore.getBoolean("cart_remind", false)) {
                            // Set to true by the cancel button in showCartRemindDialog. Either way
                            // the cart page ends up opening, either directly or after the dialog.
                            openCartPage(str);
                        } else {
                            showCartRemindDialog(str);
                        }
                    } else if ("淘宝收藏".equals(matchTitle)) {
                        //淘宝收藏
                        if (PreferenceStore.getBoolean("favorite_remind", false)) {
                            // Once the reminder is turned off, this path opens the favorite page
                            // through the login-gated helper whatever the goods mode is, unlike
                            // the dialog's confirm button.
                            openTaobaoPageAfterLogin(str);
                        } else {
                            showFavoriteDialog(title, str, goodsMode);
                        }

                    } else if ("订单抽奖".equals(matchTitle)) {
                        // Logged-out users go to LoginActivity with this entry's own request code
                        // and are not sent on to the draw page afterwards. The URL comes from
                        // UrlConfig rather than from the item.
                        if (!UserUtil.hasToken()) {
                            LoginActivity.start(mContext, 3003);
                        } else {
                            WebTActivity.startActivity(mContext, mContext.getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
                        }
                    } else if ("麻吉宝".equals(matchTitle)) {
                        //麻吉宝
                        if (goodsMode != 2) {
                            // Only mode 2 skips the feature switch. Every other mode checks the
                            // switch before opening the in-app page.
                            if (FeatureSwitch.isBlocked(mContext)) {
                                return;
                            }
                            WebTActivity.startActivity(mContext, title, str);
                        } else {
                            openTaobaoPage(item.getColumn_url());
                        }
                    } else if ("浏览记录".equals(matchTitle)) {
                        // A rapid repeat tap is dropped, so a double tap cannot start two
                        // BrowseActivity instances. The same guard applies to the coupon entry
                        // below.
                        if (!ClickThrottle.isRapidClick()) {
                            StatisticsHelper.getInstance().onEventWithContext(mContext, "wodeshagnpin");
                            BrowseActivity.start(mContext);
                        }
                    } else if ("已领优惠券".equals(matchTitle)) {
                        // 优惠券
                        if (!ClickThrottle.isRapidClick()) {
                            ReceivedCouponActivity.start(mContext);
                        }
                    } else if ("省钱购物车".equals(matchTitle)) {
                        // 省钱购物车
                        StatisticsHelper.getInstance().onEvent("tab4_shengqianCart");
                        // The cast requires the adapter's context to be an Activity. Unlike
                        // openTaobaoPage, this call is not wrapped in a try block.
                        BaiChuanHelper.getInstance().openRebatePage((Activity) mContext);
                    } else if ("订单归属".equals(matchTitle)) {
                        // 订单归属
                        if (!UserUtil.hasToken()) {
                            // Same login gate as the draw entry, but with a different request
                            // code. Logged-in users get a title-less web page built from the
                            // item's URL.
                            LoginActivity.start(mContext, 1001);
                        } else {
                            WebNoTitleActivity.startActivity(mContext, title, str);
                        }
                    } else {
                        //网页
                        if (goodsMode == 2) {
                            // Mode 2 opens the URL through the helper, and every other mode opens
                            // it in WebActivity. This default branch does not check the feature
                            // switch.
                            openTaobaoPage(item.getColumn_url());
                        } else {
                            WebActivity.startActivity(mContext, title, str);
                        }
                    }

                }
            });
        }
    }

    /**
     * Any exception from the helper, including a failed cast of the context, is caught and only
     * its message is logged, so the tap then has no visible effect.
     */
    private void openTaobaoPage(String url) {
        try {
            BaiChuanHelper.getInstance().openLink((Activity) mContext, url);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
        }
    }

    /**
     * If the helper already reports a logged-in session, the page opens at once. Otherwise it
     * opens only from the login success callback, so a failed or cancelled login opens nothing.
     */
    private void openTaobaoPageAfterLogin(final String url) {
        if (BaiChuanHelper.getInstance().isLoggedIn()) {
            openTaobaoPage(url);
        } else {
            BaiChuanHelper.getInstance().login((Activity) mContext, new BCLoginCallback() {
                @Override
                public void onSuccess(String s, String s1, String s2) {
                    openTaobaoPage(url);
                }

                @Override
                public void onFailure(int i, String s) {
                }
            });
        }
    }

    /**
     * Opens the helper's order list, which needs only the Activity. Exceptions are logged and
     * swallowed in the same way as in openTaobaoPage.
     */
    private void openTaobaoOrder(String url) {
        try {
            BaiChuanHelper.getInstance().openOrderList((Activity) mContext);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
        }
    }

    /**
     * Delegates to ShowUtil.openTaobaoCart with the Activity context and logs and swallows any
     * exception.
     */
    private void openCartPage(String url) {
        try {
            ShowUtil.openTaobaoCart((Activity) mContext);
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
        }
    }

    /**
     * The confirm button ("知道了") follows the goods mode: mode 2 opens the page after login, and
     * other modes check the feature switch before opening WebActivity. The cancel button ("不再提醒")
     * saves "favorite_remind" and always takes the login-gated helper path.
     */
    private void showFavoriteDialog(final String title, final String url, final int goodsMode) {
        final TipDialog dialog = new TipDialog(mContext);
        dialog.setTitle("一折特卖温馨提示").setTitleColor(mContext.getResources().getColor
                (R.color.title_yellow)).setBoldTitle(true).setTitleSize(17.0F).setContent
                ("从淘宝或天猫加入淘宝收藏的商品，必须要复制商品标题在一折特卖搜索购买才能获得返利哦。").setConfirmText("知道了").setCancelText("不再提醒").setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, and a one-shot timer then delivers onNext on the
                // main thread 500 ms later. This delays starting the next page until after
                // dismissal and lets the UI calls run on the main thread.
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        //单独网页打开
                        if (goodsMode == 2) {
                            // In mode 2 the confirm button matches the remembered path: it logs in
                            // if needed and then opens through the helper.
                            openTaobaoPageAfterLogin(url);
                        } else {
                            if(FeatureSwitch.isBlocked(mContext)){
                                return;
                            }
                            //单独网页内部打开
                            WebActivity.startActivity(mContext, title, url);
                        }
                    }
                });
            }
        }).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The flag is written before the delayed open, so it is already saved even if the
                // delayed open never runs.
                PreferenceStore.putBoolean("favorite_remind", true);
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The cancel path ignores the goods mode and the feature switch.
                        openTaobaoPageAfterLogin(url);
                    }
                });
            }
        }).show();
    }

    /**
     * Both buttons open the cart page after the 500 ms delay. Only the cancel button saves
     * "cart_remind", which makes the click handler go straight to openCartPage from then on.
     */
    private void showCartRemindDialog(final String url) {
        final TipDialog dialog = new TipDialog(mContext);
        dialog.setTitle("一折特卖温馨提示").setTitleColor(mContext.getResources().getColor
                (R.color.title_yellow)).setBoldTitle(true).setTitleSize(17.0F).setContent
                ("通过一折特卖加入购物车的商品，购买后才可获得返利哦。").setConfirmText("知道了").setCancelText("不再提醒").setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        openCartPage(url);
                    }
                });
            }
        }).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceStore.putBoolean("cart_remind", true);
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        openCartPage(url);
                    }
                });
            }
        }).show();
    }


    /**
     * Same two-button pattern as the cart reminder: both buttons end in openTaobaoOrder, and only
     * the cancel button saves "taobao_order_remind".
     */
    private void showOrderDialog(final String url) {
        final TipDialog dialog = new TipDialog(mContext);
        dialog.setTitle("一折特卖温馨提示").setTitleColor(mContext.getResources().getColor
                (R.color.title_yellow)).setBoldTitle(true).setTitleSize(17.0F).setContent
                ("在淘宝订单中直接再次购买无法获得返利，必须要复制商品标题在" +
                        "一折特卖搜索购买才能获得返利哦。").setConfirmText("知道了").setCancelText("不再提醒").setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        openTaobaoOrder(url);
                    }
                });
            }
        }).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceStore.putBoolean("taobao_order_remind", true);
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        openTaobaoOrder(url);
                    }
                });
            }
        }).show();
    }


    /**
     * Both buttons open the URL through openTaobaoPage after 500 ms. The cancel button also saves
     * "cart_taobao_remind" to true.
     */
    private void showTaobaoCartDialog(final String url) {
        final TipDialog dialog = new TipDialog(mContext);
        dialog.setTitle("一折特卖温馨提示").setTitleColor(mContext.getResources().getColor
                (R.color.title_yellow)).setBoldTitle(true).setTitleSize(17.0F).setContent
                ("这里显示从各种渠道添加到购物车的商品，只有从一折特卖添加淘宝/天猫商品的才有红包哦，" +
                        "右侧有个“购物车”这里的商品都是从一折特卖添加的，下单都有红包哦。")
                .setConfirmText("知道了")
                .setCancelText("不再提醒").setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        openTaobaoPage(url);
                    }
                });
            }
        }).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceStore.putBoolean("cart_taobao_remind", true);
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        openTaobaoPage(url);
                    }
                });
            }
        }).show();
    }
}
