/*
 * Shows a price-comparison offer for one product in a dialog, with a live countdown to when the
 * offer ends. show() fills the product views, wires the buy and reminder taps and starts the
 * timer. An RxJava interval ticks once a second, lowers remainTime and redraws the countdown
 * through updateCountdown(). Dismissing the dialog unsubscribes the timer. initUI() saves the
 * layout's original button and tip texts, so it must run before the first countdown redraw.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommodityUtil;
import app.util.DateUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsLinkData;
import com.lorvitix.common.bean.GoodsPresaleInfo;
import com.lorvitix.common.bean.PddBiJiaData;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PddRemindManager;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;

import java.util.concurrent.TimeUnit;

import app.calreria.PddJumper;

import app.util2.DensityUtil;

import app.rx.SchedulerProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
* 描    述：拼多多比价弹窗
*/
public class PddBiJiaCopyDialog extends BaseNoneDialog {

    /**
     * Each field is assigned by PddBiJiaCopyDialog_ViewBinding, which sets it from outside this
     * class; the fields stay public so that class can reach them.
     */
    @BindView(R.id.pdd_bi_jia_pic_close_img) public ImageView closeImg;
    @BindView(R.id.pdd_bi_jia_pic_close_layout) public RelativeLayout closeLayout;
    @BindView(R.id.pdd_bi_jia_pic_img) public ImageView picImg;
    @BindView(R.id.pdd_bi_jia_price_txt) public TextView priceTxt;
    @BindView(R.id.pdd_bi_jia_time_txt) public TextView timeTxt;
    @BindView(R.id.pdd_bi_jia_buy_txt) public TextView buyTxt;
    @BindView(R.id.pdd_bi_jia_remind_layout) public LinearLayout remindLayout;
    @BindView(R.id.pdd_bi_jia_remind_txt) public TextView remindTxt;

    @BindView(R.id.dialog_copy_tip_commodity_type_img) public ImageView commodityGoodsIcon;
    @BindView(R.id.dialog_copy_tip_commodity_presale_img) public ImageView commodityPresaleIcon;

    @BindView(R.id.dialog_copy_tip_commodity_presale_money_txt) public TextView commodityPresaleText;
    @BindView(R.id.dialog_copy_tip_commodity_presale_coupon_txt) public TextView commodityPresaleCoupon;
    @BindView(R.id.dialog_copy_tip_commodity_title_txt) public TextView commodityGoodsTitle;
    @BindView(R.id.dialog_copy_tip_commodity_shop_text) public TextView commodityShopTitle;

    @BindView(R.id.dialog_copy_tip_commodity_coupon_layout) public View commodityCouponLayout;
    @BindView(R.id.dialog_copy_tip_commodity_coupon_txt) public TextView commodityCouponText;
    @BindView(R.id.dialog_copy_tip_commodity_price_coupon_txt) public TextView commodityPriceCouponText;
    @BindView(R.id.dialog_copy_tip_commodity_price_txt) public TextView commodityPriceCoupon;
    @BindView(R.id.dialog_copy_tip_commodity_price_old_txt) public TextView commodityPriceOldTxt;

    @BindView(R.id.pdd_bi_jia_tip_txt) public TextView tipTxt;
    @BindView(R.id.pdd_bi_jia_time_layout) public LinearLayout timeLayout;
    @BindView(R.id.pdd_bi_jia_time_tip_txt) public TextView timeTipTxt;

    /**
     * Seconds left until the offer ends. Each timer tick lowers it by one, and it keeps going
     * below zero while the timer runs.
     */
    private int remainTime;

    /**
     * Once set, this stays true until show() attaches a listener for an item with no saved
     * reminder, so a second tap on the reminder does nothing.
     */
    private boolean reminded = false;
    private boolean pendingFlag = false;

    /**
     * Layout texts saved by initUI(). updateCountdown() puts them back after the expired state has
     * overwritten these views.
     */
    private CharSequence buyText;
    private CharSequence timeTipText;
    private CharSequence tipText;

    /**
     * The one running countdown ticker. startCountdown() replaces it, and the dismiss listener
     * cancels it.
     */
    private Subscription subscription;

    public PddBiJiaCopyDialog(Context context) {
        super(context);
    }

    @Override
    public int getDialogWidth() {
        // The dialog is fixed at 300 dp wide, converted to pixels for the current screen density.
        return DensityUtil.dpToPx(300);
    }

    @Override
    public int getBackground() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pdd_bi_jia_copy;
    }

    /**
     * Eight hours in milliseconds (28,800,000). It is subtracted from the remaining time before
     * that time is formatted as a clock.
     */
    private final long timeZoneOffset = 8 * 60 * 60 * 1000;

    /**
     * 3,600,000 ms. From this value upward the countdown includes an hour field.
     */
    private final long oneHourMillis = 60 * 60 * 1000;

    /**
     * Kept so the timer's error path can ask for fresh comparison data for the same product.
     */
    private CommodityInfo commodity;

    /**
     * commodityInfo and data are both dereferenced without null checks. The commodity views are
     * filled first, then the buy action, then the countdown, then the reminder button.
     */
    public void show(PddBiJiaData data, CommodityInfo commodityInfo) {
        super.show();
        commodity = commodityInfo;
        LogUtils.log(tag, "pic:" + commodityInfo.getPic() + ",data:" + data.getRemain_time());
        ImageLoaderHelper2.getInstance().displayWithSize(commodityInfo.getPic(), picImg, DensityUtil.dpToPx(10));
        // The rebate is shown only when the response carries goods data.
        if (null != data.getGoods() && null != priceTxt) {
            priceTxt.setText(data.getGoods().getRebate() + "");
        }
        SpannableStringBuilder titleSpannable = CommodityUtil.buildTitleSpannable(commodityInfo);
        commodityGoodsTitle.setText(titleSpannable);
        commodityPriceOldTxt.setText("￥" + commodityInfo.getPrice());
        // A nonzero special price wins. Otherwise the promotion price string is shown.
        float special_price = commodityInfo.getSpecial_price();
        if (special_price != 0) {
            commodityPriceCoupon.setText(special_price + "");
        } else {
            commodityPriceCoupon.setText(commodityInfo.getPromotion_price());
        }
        String app_coupon_money = commodityInfo.getApp_coupon_money();
        // An empty coupon amount and "0" both count as no coupon. In that case the crossed-out
        // original price is shown instead of the coupon badge and price label.
        if (TextUtils.isEmpty(app_coupon_money) || "0".equals(app_coupon_money)) {
            //无优惠券
            commodityCouponText.setVisibility(View.GONE);
            commodityCouponLayout.setVisibility(View.INVISIBLE);
            commodityPriceOldTxt.setVisibility(View.VISIBLE);
            commodityPriceCouponText.setVisibility(View.GONE);
        } else {
            commodityCouponText.setText(commodityInfo.getApp_coupon_money() + "元");
            commodityCouponLayout.setVisibility(View.VISIBLE);
            commodityCouponText.setVisibility(View.VISIBLE);
            commodityPriceOldTxt.setVisibility(View.GONE);
            commodityPriceCouponText.setVisibility(View.VISIBLE);
        }
        GoodsPresaleInfo preSale = commodityInfo.getPre_sale();
        // Presale items replace the shop line with presale texts. They also force the label to
        // "到手价" and show the on-hand price, overriding the coupon branch's price and label.
        if (preSale != null) {
            commodityShopTitle.setVisibility(View.GONE);
            //预售商品
            if (TextUtils.isEmpty(preSale.getPresale_discount_fee_text())) {
                commodityPresaleText.setVisibility(View.GONE);
            } else {
                commodityPresaleText.setVisibility(View.VISIBLE);
                commodityPresaleText.setText(preSale.getPresale_discount_fee_text() + "");
            }
            if (TextUtils.isEmpty(preSale.getKuadian_promotion_info())) {
                commodityPresaleCoupon.setVisibility(View.GONE);
            } else {
                commodityPresaleCoupon.setVisibility(View.VISIBLE);
                commodityPresaleCoupon.setText(preSale.getKuadian_promotion_info() + "");
            }
            commodityPriceCouponText.setText("到手价");
            commodityPriceCouponText.setVisibility(View.VISIBLE);
            commodityPriceCoupon.setText(preSale.getOn_hand_price());
            commodityPriceOldTxt.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(commodityInfo.getShop_name())) {
                commodityShopTitle.setVisibility(View.INVISIBLE);
            } else {
                commodityShopTitle.setText(commodityInfo.getShop_name());
                commodityShopTitle.setVisibility(View.VISIBLE);
            }
            commodityPresaleText.setVisibility(View.GONE);
            commodityPresaleCoupon.setVisibility(View.GONE);
            // Without a coupon this label was already hidden above, so the text only shows when a
            // coupon exists.
            commodityPriceCouponText.setText("券后价");
        }

        buyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also cancels the countdown through the dismiss listener set in
                // initUI().
                dismiss();
                ReqHelper.getInstance().getPddLink(context, commodityInfo.getNum_iid(), commodityInfo.getSearch_id(), new OnRespListener<GoodsLinkData>() {
                    @Override
                    public void onSuccess(GoodsLinkData o) {
                        // The link arrives asynchronously, so the jump is skipped if the hosting
                        // activity is already finishing.
                        if (context instanceof Activity
                                && ((Activity) context).isFinishing()) {
                            return;
                        }
                        // The returned URLs are written onto the same CommodityInfo object before
                        // it is handed to the jumper.
                        commodityInfo.setPro_url(o.getPro_url());
                        commodityInfo.setSchema_url(o.getSchema_url());
                        PddJumper.getInstance().openPddCommodity(context, commodityInfo);
                    }
                });
                // The event is logged as soon as the link request is sent, whether or not it
                // succeeds.
                StatisticsHelper.getInstance().onEvent("pdd_bijiagm");
            }
        });
        remainTime = data.getRemain_time();
        LogUtils.log(tag, "cha:" + remainTime);
        // Both branches draw the current state. Only a positive time starts the ticker, so an
        // expired offer goes straight to the expired layout.
        if (remainTime > 0) {
            updateCountdown(remainTime);
            startCountdown();
        } else {
            updateCountdown(remainTime);
        }

        // For a product with a saved reminder, the grey state is drawn and this branch attaches no
        // click listener.
        if (PddRemindManager.getInstance().isRemindSaved(commodityInfo.getNum_iid())) {
            remindTxt.setText("已设置提醒");
            remindTxt.setTextColor(Color.parseColor("#999999"));
            remindLayout.setBackgroundResource(R.drawable.shape_pdd_bijia_reminded);
        } else {
            remindTxt.setText("到时提醒");
            remindTxt.setTextColor(Color.parseColor("#ffffff"));
            remindLayout.setBackgroundResource(R.drawable.shape_pdd_bijia_remind);
            reminded = false;

            remindLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is logged on every tap, including taps made after the reminder is
                    // already set.
                    com.lorvitix.helper.StatisticsHelper.getInstance().onEvent("pdd_bijiatx");
                    if (reminded) {
                        return;
                    }
                    reminded = true;
                    // The reminder time comes from the data passed to this show() call.
                    PddRemindManager.getInstance().addRemind(commodityInfo.getNum_iid(), commodityInfo.getSearch_id(), data.getRemind_time());
                    ToastUtil.showToast("已设置通知栏提醒");
                    remindTxt.setText("已设置提醒");
                    remindTxt.setTextColor(Color.parseColor("#999999"));
                    remindLayout.setBackgroundResource(R.drawable.shape_pdd_bijia_reminded);
                }
            });
        }
    }

    /**
     * Sets up close and dismiss handling, then saves the original texts. After that, setFlags
     * replaces every paint flag with strike-through only, so anti-aliasing is switched back on
     * right after it.
     */
    @Override
    public void initUI() {
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.log(tag, "setOnDismissListener onDismiss");
                // Stops the ticker so it does not keep redrawing views after the dialog is closed.
                if (null != subscription && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    subscription = null;
                    LogUtils.log(tag, "setOnDismissListener onDismiss subscription = null");
                }
            }
        });

        // These texts must be read before any updateCountdown() call. Otherwise the expired-state
        // texts would be saved instead.
        buyText = buyTxt.getText();
        timeTipText = timeTipTxt.getText();
        tipText = tipTxt.getText();

        // 设置删除线
        commodityPriceOldTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 设置抗锯齿
        commodityPriceOldTxt.getPaint().setAntiAlias(true);
    }

    /**
     * A zero or negative time hides the timer and the reminder button and shows the expired texts.
     * A positive time restores the saved texts and redraws the clock.
     */
    private void updateCountdown(long remainTime) {
        if (remainTime <= 0) {
            remindLayout.setVisibility(View.GONE);
            timeTxt.setVisibility(View.GONE);
            buyTxt.setText("立即购买");
            timeTipTxt.setText("当前去购买可返");
            tipTxt.setText("商品比价状态已过期");
        } else {
            // This branch undoes the expired state, for example when show() is called again with
            // fresh data.
            remindLayout.setVisibility(View.VISIBLE);
            timeTxt.setVisibility(View.VISIBLE);
            buyTxt.setText(buyText);
            timeTipTxt.setText(timeTipText);
            tipTxt.setText(tipText);
            // From one hour up HH:mm:ss is used. For 3725 s, 3,725,000 − 28,800,000 =
            // −25,075,000 ms, which reads 01:02:05 in UTC+8.
            if (remainTime * 1000 >= oneHourMillis) {
                timeTxt.setText("" + DateUtil.formatTime(remainTime * 1000 - timeZoneOffset, "HH:mm:ss"));
            } else {
                timeTxt.setText("" + DateUtil.formatTime(remainTime * 1000 - timeZoneOffset, "mm:ss"));
            }
        }
    }

    /**
     * Cancels any earlier ticker first, so only one ticker ever lowers remainTime.
     */
    private void startCountdown() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            LogUtils.log(tag, "重新计时");
            subscription.unsubscribe();
        }

        // The interval has no initial delay, so the first tick lowers the value right after show()
        // has drawn it. For example, 10 s is shown and then replaced by 9 s at once. Ticks are
        // handled on the main thread, so views can be updated.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn((SchedulerProvider.mainThread())).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error, the comparison data is requested again and a new ticker is started at
                // once. The reply redraws the dialog only when it carries no pro_url_data.
                LogUtils.log(tag, "subscription coupon onError e:" + e.getMessage());
                // 再请求比价
                ReqHelper.getInstance().getPddBiJia(context, commodity.getNum_iid(), commodity.getSearch_id(), new OnRespListener<PddBiJiaData>() {
                    @Override
                    public void onSuccess(PddBiJiaData data) {
                        if (context instanceof Activity
                                && ((Activity) context).isFinishing()) {
                            return;
                        }
                        if (null == data.getPro_url_data()) {
                            show(data, commodity);
                        }
                    }
                });
                startCountdown();
            }

            @Override
            public void onNext(Long aLong) {
                try {
                    LogUtils.log(tag, "cha:" + remainTime + ",aLong:" + aLong);
                    // getContext() is cast to Activity. A failed cast, or any other exception in
                    // this block, is caught below and that tick is skipped.
                    if (((Activity) getContext()).isFinishing()) {
                        if (null != subscription && !subscription.isUnsubscribed()) {
                            subscription.unsubscribe();
                        }
                        return;
                    }
                    // Ticks continue past zero. Each one reapplies the expired layout until the
                    // dialog is dismissed or the activity finishes.
                    remainTime--;
                    updateCountdown(remainTime);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Delegates to show(), so the dialog is displayed as part of binding.
     */
    public void bindData(PddBiJiaData data, CommodityInfo commodityInfo) {
        show(data, commodityInfo);
    }
}
