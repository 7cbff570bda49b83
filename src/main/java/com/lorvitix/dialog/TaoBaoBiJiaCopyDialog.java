/*
 * Shows a dialog that compares an item's current rebate with a second rebate from its comparison
 * data (getBijia), and counts down the seconds until that comparison lapses. showCommodity fills
 * the bound views from a CommodityInfo, wires the buy and share buttons, and starts the countdown
 * when remainTime is positive. startCountdown runs a one-second RxJava interval on the main
 * thread. Each tick decrements remainTime and calls updateCountdownText, which switches the dialog
 * to its expired wording once the count reaches zero. initUI sets up closing and stops the
 * countdown on dismiss, so the timer runs only while the dialog is showing.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.calreria.CalreRiaHelper;
import app.util.CommodityDetailHelper;
import app.util.CommodityUtil;
import app.util.DateUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ShareCommodityUtil;
import app.util2.DensityUtil;
import app.util2.StatusBarHelper;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsLinkData;
import com.lorvitix.common.bean.GoodsPresaleInfo;
import com.lorvitix.common.bean.PddBiJiaData;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;

import java.util.concurrent.TimeUnit;

import app.rx.SchedulerProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * des:淘宝比价口令
 */
public class TaoBaoBiJiaCopyDialog extends BaseNoneDialog {

    @BindView(R.id.taobao_bi_jia_pic_close)
    public View closeIcon;
    @BindView(R.id.taobao_bi_jia_pic_img)
    public ImageView picImg;
    @BindView(R.id.taobao_bi_jia_current_tip_txt)
    public TextView curPriceTipTxt;
    @BindView(R.id.taobao_bi_jia_current_price_txt)
    public TextView curPriceTxt;
    @BindView(R.id.taobao_bi_jia_current_price_icon)
    public TextView curPriceIcon;
    @BindView(R.id.taobao_bi_jia_time_txt)
    public TextView timeTxt;
    @BindView(R.id.taobao_bi_jia_time_tip_txt)
    public TextView timeTipTxt;
    @BindView(R.id.taobao_bi_jia_price_txt)
    public TextView timePriceTxt;
    @BindView(R.id.taobao_bi_jia_share_layout)
    public View shareLayout;
    @BindView(R.id.taobao_bi_jia_share_value)
    public TextView sharePrice;
    @BindView(R.id.taobao_bi_jia_buy_layout)
    public View buyLayout;
    @BindView(R.id.taobao_bi_jia_buy_value)
    public TextView buyPrice;

    @BindView(R.id.dialog_copy_tip_commodity_type_img)
    public ImageView commodityGoodsIcon;
    @BindView(R.id.dialog_copy_tip_commodity_presale_img)
    public ImageView commodityPresaleIcon;
    @BindView(R.id.dialog_copy_tip_commodity_presale_money_txt)
    public TextView commodityPresaleText;
    @BindView(R.id.dialog_copy_tip_commodity_presale_coupon_txt)
    public TextView commodityPresaleCoupon;
    @BindView(R.id.dialog_copy_tip_commodity_title_txt)
    public TextView commodityGoodsTitle;
    @BindView(R.id.dialog_copy_tip_commodity_shop_text)
    public TextView commodityShopTitle;
    @BindView(R.id.dialog_copy_tip_commodity_coupon_layout)
    public View commodityCouponLayout;
    @BindView(R.id.dialog_copy_tip_commodity_coupon_txt)
    public TextView commodityCouponText;
    @BindView(R.id.dialog_copy_tip_commodity_price_coupon_txt)
    public TextView commodityPriceCouponText;
    @BindView(R.id.dialog_copy_tip_commodity_price_txt)
    public TextView commodityPriceCoupon;
    @BindView(R.id.dialog_copy_tip_commodity_price_old_txt)
    public TextView commodityPriceOldTxt;

    /**
     * Item currently shown; showCommodity stores it, and the buy listener and the countdown's
     * error path read it later.
     */
    public CommodityInfo commodityInfo;
    /**
     * Seconds left on the comparison, taken from getBijia().getRemain_time(). It is shared by
     * showCommodity, each countdown tick (which decrements it) and updateCountdownText. It keeps
     * its previous value when a new item has no comparison data.
     */
    public int remainTime;
    /**
     * The live one-second ticker; startCountdown replaces it, and the dismiss listener
     * unsubscribes and clears it.
     */
    public Subscription countdownSubscription;
    /**
     * Eight hours in milliseconds, 28,800,000.
     */
    public final long timeZoneOffsetMillis = 8 * 60 * 60 * 1000;
    /**
     * 3,600,000 ms; a countdown at or above this uses the hours pattern.
     */
    public final long oneHourMillis = 60 * 60 * 1000;

    public TaoBaoBiJiaCopyDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_taobao_bi_jia_copy;
    }

    @Override
    public int getBackground() {
        return 0;
    }

    @Override
    public int getDialogWidth() {
        // Fixed 300 dp width, converted to pixels for the current screen density.
        return DensityUtil.dpToPx(300);
    }

    /**
     * Calls show first and then fills the views. With a null commodity, only the listeners and the
     * countdown are set up, using whatever remainTime already holds.
     */
    public void showCommodity(final CommodityInfo commodity) {
        super.show();
        this.commodityInfo = commodity;
        if (commodity != null) {
            ImageLoaderHelper2.getInstance().displayWithSize(commodityInfo.getPic(), picImg, DensityUtil.dpToPx(10));
            StatusBarHelper.setText(curPriceTxt, commodity.getRebate());
            // buyPrice starts as the current rebate; updateCountdownText overwrites it with the
            // comparison rebate once the count is at or below zero.
            StatusBarHelper.setText(buyPrice, commodity.getRebate() + "元");
            StatusBarHelper.setText(sharePrice, commodity.getShare_rebate() + "元");
            if (commodity.getBijia() != null) {
                StatusBarHelper.setText(timePriceTxt, commodity.getBijia().getRebate());
                remainTime = commodity.getBijia().getRemain_time();
            }

            SpannableStringBuilder stringBuilder = CommodityUtil.buildTitleSpannable(commodityInfo);
            commodityGoodsTitle.setText(stringBuilder);

            commodityPriceOldTxt.setText("￥" + commodityInfo.getPrice());//原价
            //综合价
            float special_price = commodityInfo.getSpecial_price();
            // A nonzero special price wins, for example 19.9 shows as "19.9"; at 0 the promotion
            // price string is shown instead.
            if (special_price != 0) {
                commodityPriceCoupon.setText(special_price + "");
            } else {
                commodityPriceCoupon.setText(commodityInfo.getPromotion_price());
            }
            String app_coupon_money = commodityInfo.getApp_coupon_money();
            // An empty or "0" coupon amount hides the coupon row and shows the struck-through
            // original price; any other value shows the coupon and hides the original price.
            if (TextUtils.isEmpty(app_coupon_money) || "0".equals(app_coupon_money)) {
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
            GoodsPresaleInfo preSaleInfo = commodityInfo.getPre_sale();
            // Presale data overrides the price label set by the coupon branch: the shop name is
            // hidden, the on-hand price replaces the combined price, and the original price stays
            // hidden.
            if (preSaleInfo != null) {
                commodityShopTitle.setVisibility(View.GONE);
                if (TextUtils.isEmpty(preSaleInfo.getPresale_discount_fee_text())) {
                    commodityPresaleText.setVisibility(View.GONE);
                } else {
                    //定金立减
                    commodityPresaleText.setVisibility(View.VISIBLE);
                    commodityPresaleText.setText(preSaleInfo.getPresale_discount_fee_text() + "");
                }

                if (TextUtils.isEmpty(preSaleInfo.getKuadian_promotion_info())) {
                    commodityPresaleCoupon.setVisibility(View.GONE);
                } else {
                    //跨店满减
                    commodityPresaleCoupon.setVisibility(View.VISIBLE);
                    commodityPresaleCoupon.setText(preSaleInfo.getKuadian_promotion_info() + "");
                }

                commodityPriceCouponText.setText("到手价");
                commodityPriceCouponText.setVisibility(View.VISIBLE);
                commodityPriceCoupon.setText(preSaleInfo.getOn_hand_price());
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
                commodityPriceCouponText.setText("券后价");
            }
        }

        // Both flags default to true, so the native page opens unless either preference was stored
        // as false. Otherwise the item link is fetched first, and its pro_url and rebate rates are
        // copied onto commodityInfo before the detail screen opens. The statistics event fires on
        // either path.
        buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                //切换查看商品详情页面
                boolean commoditySwitch = PreferenceStore.getBoolean("commodity_switch", true);//原生是否启用
                boolean control_commodity_native = PreferenceStore.getBoolean("control_commodity_native", true);
                if (control_commodity_native && commoditySwitch) {
                    CalreRiaHelper.getInstance().openNativeById(context, commodityInfo.getNum_iid());
                } else {
                    ReqHelper.getInstance().loadTaobaoLink(commodityInfo.getNum_iid(), commodityInfo.getUse_pro_url(), new OnRespListener<GoodsLinkData>() {
                        @Override
                        public void onSuccess(GoodsLinkData goodsLinkData) {
                            // The reply arrives asynchronously and may come after the host
                            // Activity has started finishing; returning then avoids opening a
                            // detail screen on it.
                            if (context instanceof Activity && (((Activity) context).isFinishing())) {
                                return;
                            }
                            commodityInfo.setPro_url(goodsLinkData.getPro_url());
                            commodityInfo.setRebate_rate(goodsLinkData.getRebate_rate());
                            commodityInfo.setRebate_rate_max(goodsLinkData.getRebate_rate_max());
                            CommodityDetailHelper.showDetailWithMode((AppCompatActivity) context, commodityInfo, commodityInfo.getIs_tbk_first());
                        }
                    });
                }
                StatisticsHelper.getInstance().onEvent("tb_bijiazgf");
            }
        });
        // Without a spare id, the share uses the OTHER type and an empty id; with one, it uses
        // MAIN and passes the spare id along with num_iid.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (commodity != null) {
                    if (TextUtils.isEmpty(commodity.getSpare_id())) {
                        ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.OTHER.getCode(), "", commodity.getNum_iid());
                    } else {
                        ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.MAIN.getCode(), commodity.getSpare_id(), commodity.getNum_iid());
                    }
                }
                StatisticsHelper.getInstance().onEvent("tb_bijiafxz");
            }
        });
        LogUtils.log(tag, "cha:" + remainTime);

        // A positive count is drawn once before the ticker starts; zero or below goes straight to
        // the expired layout and no ticker is started.
        if (remainTime > 0) {
            updateCountdownText(remainTime);
            startCountdown();
        } else {
            updateCountdownText(remainTime);
        }
    }

    /**
     * Converts seconds to milliseconds and picks the pattern by length: 3725 s gives 3,725,000 ms,
     * which is at least oneHourMillis, so HH:mm:ss is used; 125 s gives 125,000 ms, so mm:ss is
     * used.
     */
    public final void updateCountdownText(long remainSeconds) {
        // At or below zero, the current price and timer are hidden, the tip texts switch to the
        // expired wording, and the buy price takes the comparison rebate text from timePriceTxt.
        // Ticks that arrive after zero reapply this each second.
        if (remainSeconds <= 0) {
            timeTipTxt.setText("当前去购买可返");
            curPriceTxt.setVisibility(View.GONE);
            curPriceIcon.setVisibility(View.GONE);
            timeTxt.setVisibility(View.GONE);
            curPriceTipTxt.setText("商品比价状态已过期");
            StatusBarHelper.setText(buyPrice, timePriceTxt.getText().toString() + "元");
            return;
        }

        long displayMillis = remainSeconds * 1000;
        String formattedTime;
        // the offset cancels the UTC+8 zone so the duration formats as a clock time
        if (displayMillis >= oneHourMillis) {
            formattedTime = DateUtil.formatTime(displayMillis - timeZoneOffsetMillis, "HH:mm:ss");
        } else {
            formattedTime = DateUtil.formatTime(displayMillis - timeZoneOffsetMillis, "mm:ss");
        }
        timeTxt.setText("" + formattedTime);
    }

    @Override
    public void initUI() {
        // The dialog can be closed by back press, by an outside touch or by the close icon; every
        // route ends in dismissal, where the countdown is stopped.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Stopping the ticker on dismiss keeps it from decrementing remainTime and updating the
        // views of a dialog that is no longer shown.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.log(tag, "setOnDismissListener onDismiss");
                if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                    countdownSubscription.unsubscribe();
                    countdownSubscription = null;
                    LogUtils.log(tag, "setOnDismissListener onDismiss subscription = null");
                }
            }
        });

        // setFlags replaces all paint flags with strike-through alone, so anti-aliasing has to be
        // set again on the next line.
        commodityPriceOldTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        commodityPriceOldTxt.getPaint().setAntiAlias(true);//抗锯齿
    }

    public final void startCountdown() {
        // Unsubscribing a still-running ticker first ensures that only one interval decrements
        // remainTime; with two, the count would drop two seconds per second.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            LogUtils.log(tag, "重新计时");
            countdownSubscription.unsubscribe();
        }
        // interval emits its first tick at once and then one each second; observeOn delivers the
        // ticks on the main thread so they can update views.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.log(tag, "subscription coupon onError e:" + e.getMessage());
                ReqHelper.getInstance().loadTaobaoBiJia(commodityInfo.getNum_iid(), new OnRespListener<PddBiJiaData>() {
                    @Override
                    public void onSuccess(final PddBiJiaData data) {
                        if (context instanceof Activity && (((Activity) context).isFinishing())) {
                            return;
                        }
                        if (data.getPro_url_data() == null) {
                            showCommodity(data.getGoods());
                        }
                    }
                });
                startCountdown();
            }

            @Override
            public void onNext(Long aLong) {
                // Exceptions in a tick are caught here so that they do not end the subscription
                // through onError.
                try {
                    LogUtils.log(tag, "cha:" + remainTime + ",aLong:" + aLong);
                    // If the host Activity is finishing, the ticker unsubscribes itself rather
                    // than updating views.
                    if (((Activity) (getContext())).isFinishing()) {
                        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                            countdownSubscription.unsubscribe();
                        }
                        return;
                    }
                    remainTime--;
                    updateCountdownText(remainTime);
                } catch (Exception e) {

                }
            }
        });
    }
}
