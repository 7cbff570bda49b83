/*
 * Shows a popup for pasted content in one of two modes, picked by setContent. When the
 * SearchDialogDetail carries a CommodityInfo, it shows a product card with price, coupon, rebate
 * and share rows. When it does not, it shows the copied text, per-site search buttons and an
 * opt-out checkbox. The constructor inflates the layout once and wires the fixed buttons; each
 * setContent call then rebinds texts, visibility and mode-specific listeners on the same views.
 * show stores the detail, binds it, displays the dialog and arms dismissRunnable on handler for
 * the hold time. Most dismissing handlers call saveTipState, which persists the checkbox choice
 * only in text mode.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommodityUtil;
import app.util2.DensityUtil;
import app.util.FeatureSwitches;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.SearchLauncher;
import app.util.ShareCommodityUtil;
import app.util.UserUtil;

import app.calreria.CalreRiaHelper;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.common.bean.GoodsPresaleInfo;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.SearchDialogDetail;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.event.SearchCopyTipEvent;
import com.lorvitix.goods.search.SearchNewActivity;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.StatisticsHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps one Dialog built in the constructor and reused across show calls, so state left by an
 * earlier setContent stays unless a later call overwrites it.
 */
public class CopyTipDialog {
    /**
     * Set only by the text-mode branch of setContent and read by the confirm button; after a
     * product-card call it still holds the last text-mode title, or null if there was none.
     */
    public String title;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the dialog.
     */
    public final Handler handler;
    // Dismisses the dialog automatically once the hold time has passed
    public final Runnable dismissRunnable = new Runnable() {
        // Runs on handler after the hold time; it does nothing if the host is finishing or the
        // dialog has already closed, so a late timer cannot touch a dead window.
        public void run() {
            try {
                // The cast assumes the context is an Activity; any exception from these checks or
                // the dismissal is swallowed by the empty catch.
                if (context == null || ((Activity) context).isFinishing() || dialog == null || !dialog.isShowing())
                    return;
                // The tip state is saved before dismissing, the same as in the button handlers, so
                // an automatic close records the checkbox just as a manual one does.
                saveTipState();
                dialog.dismiss();
            } catch (Exception ignored) {

            }
        }
    };
    public final TextView shopTxt;
    public final TextView tipTxt;
    public final LinearLayout searchTypeLayout;
    public final LinearLayout taobaoLayout;

    public final LinearLayout jdLayout;
    public final LinearLayout pddLayout;
    public final LinearLayout wphLayout;
    /**
     * The presale fields are not final but are assigned only in the constructor; setContent
     * toggles them only when a product card is shown.
     */
    public TextView extraTxt;

    public TextView presaleMoneyTxt;
    public TextView presaleCouponTxt;
    public final String tag = this.getClass().getSimpleName();
    public final TextView copyTxt;
    public final LinearLayout copyTipLayout;
    public final ImageView copyTipImg;
    public final LinearLayout statusLayout;
    public final ImageView statusImg;
    public final ImageView closeImg;
    public final LinearLayout btnLayout;
    public final LinearLayout commodityLayout;
    public final ImageView commodityImg;
    public final ImageView commodityTypeImg;
    public final ImageView presaleImg;
    public final TextView titleTxt;
    public final TextView couponTxt;
    public final LinearLayout couponLayout;
    public final TextView priceTxt;
    public final TextView oldPriceTxt;
    public final TextView couponPriceTxt;
    public final TextView rebateNoneTxt;
    public final LinearLayout shareLayout;
    public final TextView shareTxt;
    public final LinearLayout rebateLayout;
    public final TextView rebateTxt;
    public final TextView searchTxt;
    public final Context context;
    public final LayoutInflater layoutInflater;
    public final Dialog dialog;
    /**
     * Assigned by show before setContent runs, so saveTipState can tell which mode is on screen.
     */
    public SearchDialogDetail detail;
    /**
     * Mirrors the checkbox icon in statusLayout and starts unchecked on each new instance;
     * setContent does not reset it between shows.
     */
    public boolean isAgreementSelected = false;

    public CopyTipDialog(Context context) {
        this.handler = new Handler();
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
        dialog = new Dialog(context, R.style.cash_dialog);
        View root = layoutInflater.inflate(R.layout.dialog_copy_tip, null);
        copyTxt = root.findViewById(R.id.copy_txt);
        copyTipLayout = root.findViewById(R.id.copy_tip_layout);
        copyTipImg = root.findViewById(R.id.copy_tip_img);
        // Sets the banner height to one fifth of 300dp in pixels, for example dp2px(300) = 900
        // gives 900 * 180 / 900 = 180px; multiplying before dividing keeps integer precision.
        copyTipImg.getLayoutParams().height = DensityUtil.dp2px(300.0F) * 180 / 900;
        statusLayout = root.findViewById(R.id.status_layout);
        statusImg = root.findViewById(R.id.status_img);
        closeImg = root.findViewById(R.id.copy_tip_close_img);
        btnLayout = root.findViewById(R.id.btn_layout);
        commodityLayout = root.findViewById(R.id.dialog_copy_tip_commodity_layout);
        commodityImg = root.findViewById(R.id.dialog_copy_tip_commodity_img);
        commodityTypeImg = root.findViewById(R.id.dialog_copy_tip_commodity_type_img);
        presaleImg = root.findViewById(R.id.dialog_copy_tip_commodity_presale_img);
        titleTxt = root.findViewById(R.id.dialog_copy_tip_commodity_title_txt);
        presaleMoneyTxt = root.findViewById(R.id.dialog_copy_tip_commodity_presale_money_txt);
        presaleCouponTxt = root.findViewById(R.id.dialog_copy_tip_commodity_presale_coupon_txt);
        couponTxt = root.findViewById(R.id.dialog_copy_tip_commodity_coupon_txt);
        couponLayout = root.findViewById(R.id.dialog_copy_tip_commodity_coupon_layout);
        priceTxt = root.findViewById(R.id.dialog_copy_tip_commodity_price_txt);
        oldPriceTxt = root.findViewById(R.id.dialog_copy_tip_commodity_price_old_txt);
        couponPriceTxt = root.findViewById(R.id.dialog_copy_tip_commodity_price_coupon_txt);
        rebateNoneTxt = root.findViewById(R.id.dialog_copy_tip_commodity_rebate_none_txt);
        shareLayout = root.findViewById(R.id.dialog_copy_tip_commodity_share_layout);
        shareTxt = root.findViewById(R.id.dialog_copy_tip_commodity_share_txt);
        rebateLayout = root.findViewById(R.id.dialog_copy_tip_commodity_rebate_layout);
        rebateTxt = root.findViewById(R.id.dialog_copy_tip_commodity_rebate_txt);
        searchTxt = root.findViewById(R.id.dialog_copy_tip_commodity_search_txt);
        shopTxt = root.findViewById(R.id.dialog_copy_tip_commodity_shop_text);
        // setFlags replaces every paint flag with strike-through alone, which clears
        // anti-aliasing, so the next line turns it back on.
        oldPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceTxt.getPaint().setAntiAlias(true);
        tipTxt = root.findViewById(R.id.tip_txt);
        searchTypeLayout = root.findViewById(R.id.dialog_copy_tip_search_type_layout);
        taobaoLayout = root.findViewById(R.id.dialog_copy_tip_search_taobao_layout);
        jdLayout = root.findViewById(R.id.dialog_copy_tip_search_jd_layout);
        pddLayout = root.findViewById(R.id.dialog_copy_tip_search_pdd_layout);
        wphLayout = root.findViewById(R.id.dialog_copy_tip_search_wph_layout);
        // Cancel and the close icon act the same: they dismiss, then persist the checkbox choice.
        root.findViewById(R.id.cancel).setOnClickListener(
                new OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        saveTipState();
                    }
                });
        closeImg.setOnClickListener(
                new OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        saveTipState();
                    }
                });
        // When the host is already the search screen, an EventBus event carries the title so that
        // screen runs the query itself; otherwise a new search is launched with the title.
        root.findViewById(R.id.confirm).setOnClickListener(
                new OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (context instanceof SearchNewActivity) {
                            EventBus.getDefault().post(new SearchCopyTipEvent(title));
                        } else {
                            SearchLauncher.startSearchWithKeyword(context, title);
                        }
                        saveTipState();
                    }
                });
        // Each tap flips the flag and swaps the icon, so the flag and the image stay in step.
        statusLayout.setOnClickListener(
                new OnClickListener() {
                    public void onClick(View v) {
                        if (isAgreementSelected) {
                            statusImg.setImageResource(R.drawable.icon_agent_tip_normal);
                            isAgreementSelected = false;
                        } else {
                            statusImg.setImageResource(R.drawable.icon_agent_tip_selected);
                            isAgreementSelected = true;
                        }
                    }
                });
        dialog.setContentView(root);
    }

    /**
     * Only the first matching site check logs its event; a site that matches none logs nothing.
     */
    public final void trackLinkPop(String site) {
        if (CommodityUtil.isTaobao(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_tb");
        } else if (CommodityUtil.isJd(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_jd");
        } else if (CommodityUtil.isPdd(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_pdd");
        } else if (CommodityUtil.isWph(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_vip");
        } else if (CommodityUtil.isSuning(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_suning");
        }
    }

    /**
     * Same site order as trackLinkPop with a "_buy" suffix; called from the rebate row before the
     * commodity opens.
     */
    public final void trackLinkBuy(String site) {
        if (CommodityUtil.isTaobao(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_tb_buy");
        } else if (CommodityUtil.isJd(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_jd_buy");
        } else if (CommodityUtil.isPdd(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_pdd_buy");
        } else if (CommodityUtil.isWph(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_vip_buy");
        } else if (CommodityUtil.isSuning(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_suning_buy");
        }
    }

    /**
     * Same site order with a "_sharego" suffix; it logs even when the user is sent to log in
     * instead of sharing.
     */
    public final void trackLinkShare(String site) {
        if (CommodityUtil.isTaobao(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_tb_sharego");
        } else if (CommodityUtil.isJd(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_jd_sharego");
        } else if (CommodityUtil.isPdd(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_pdd_sharego");
        } else if (CommodityUtil.isWph(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_vip_sharego");
        } else if (CommodityUtil.isSuning(site)) {
            StatisticsHelper.getInstance().onEvent("linkpop_suning_sharego");
        }
    }

    /**
     * Binds detail into the shared views; detail must be non-null because it is dereferenced at
     * once. Both branches set every mode-level container's visibility, so switching modes between
     * calls leaves no stale section showing.
     */
    public void setContent(final SearchDialogDetail detail) {
        LogUtils.d(this.tag, "setContent detail:" + JsonUtil.toJson(detail));
        final CommodityInfo commodityInfo = detail.getInfo();
        if (null != commodityInfo) {
            this.trackLinkPop(commodityInfo.getSite());
            statusLayout.setVisibility(View.GONE);
            // Loads the product picture with a 4dp radius argument.
            ImageLoader.getInstance().displayWithSize(commodityInfo.getPic(), commodityImg, DensityUtil.dp2px(4.0F));
            // INVISIBLE keeps the shop row's space when there is no shop name, so the card layout
            // does not shift.
            if (TextUtils.isEmpty(commodityInfo.getShop_name())) {
                shopTxt.setVisibility(View.INVISIBLE);
            } else {
                shopTxt.setText(commodityInfo.getShop_name());
                shopTxt.setVisibility(View.VISIBLE);
            }
            SpannableStringBuilder titleSpan = CommodityUtil.buildTitleSpannable(commodityInfo);
            titleTxt.setText(titleSpan);
            String couponPrice = commodityInfo.getApp_coupon_money();
            oldPriceTxt.setText("￥" + commodityInfo.getPrice());
            // A non-zero special price wins and is shown as a float string, for example 19.9 gives
            // "19.9"; 0 falls back to the promotion price text.
            final float realPrice = commodityInfo.getSpecial_price();
            if (realPrice != 0.0F) {
                priceTxt.setText("" + realPrice);
            } else {
                priceTxt.setText(commodityInfo.getPromotion_price());
            }
            // A coupon counts only if its text is non-empty and not exactly "0". Then the coupon
            // row and the after-coupon label show and the struck-through original price hides;
            // otherwise the reverse.
            if (!TextUtils.isEmpty(couponPrice) && !"0".equals(couponPrice)) {
                couponTxt.setText(commodityInfo.getApp_coupon_money() + "元");
                couponLayout.setVisibility(View.VISIBLE);
                couponPriceTxt.setVisibility(View.VISIBLE);
                oldPriceTxt.setVisibility(View.GONE);
            } else {
                couponPriceTxt.setVisibility(View.GONE);
                couponLayout.setVisibility(View.INVISIBLE);
                oldPriceTxt.setVisibility(View.VISIBLE);
            }
            //预售相关信息
            GoodsPresaleInfo presaleInfo = commodityInfo.getPre_sale();
            // Runs after the coupon block on purpose: for presale items it overrides that result,
            // hiding the shop, forcing the price label visible with "到手价", and replacing the price
            // with the on-hand price.
            if (presaleInfo != null) {
                shopTxt.setVisibility(View.GONE);

                //预售价格信息
                if (TextUtils.isEmpty(presaleInfo.getPresale_discount_fee_text())) {
                    presaleMoneyTxt.setVisibility(View.GONE);
                } else {
                    presaleMoneyTxt.setVisibility(View.VISIBLE);
                    presaleMoneyTxt.setText("" + presaleInfo.getPresale_discount_fee_text());
                }

                //夸店信息
                if (TextUtils.isEmpty(presaleInfo.getKuadian_promotion_info())) {
                    presaleCouponTxt.setVisibility(View.GONE);
                } else {
                    presaleCouponTxt.setVisibility(View.VISIBLE);
                    presaleCouponTxt.setText("" + presaleInfo.getKuadian_promotion_info());
                }

                couponPriceTxt.setText("到手价");
                couponPriceTxt.setVisibility(View.VISIBLE);

                priceTxt.setText(presaleInfo.getOn_hand_price());
                oldPriceTxt.setVisibility(View.GONE);
            } else {
                presaleMoneyTxt.setVisibility(View.GONE);
                presaleCouponTxt.setVisibility(View.GONE);
                // Outside presale the label text goes back to "券后价", because the same view may
                // still hold "到手价" from an earlier presale item.
                couponPriceTxt.setText("券后价");
            }

            // A non-zero rebate shows the buy row (and the share row when share_rebate is valid
            // for the site), gated by the feature switch; with no rebate, a search row replaces
            // both.
            if (CommodityUtil.isNonZero(commodityInfo.getRebate())) {
                if (FeatureSwitches.isCommissionRebateShown()) {
                    rebateTxt.setText(commodityInfo.getRebate());
                    rebateLayout.setVisibility(View.VISIBLE);
                    if (CommodityUtil.isValid(commodityInfo.getShare_rebate(), commodityInfo.getSite())) {
                        shareLayout.setVisibility(View.VISIBLE);
                        shareTxt.setText(commodityInfo.getShare_rebate());
                    } else {
                        shareLayout.setVisibility(View.GONE);
                    }
                } else {
                    rebateLayout.setVisibility(View.GONE);
                    shareLayout.setVisibility(View.GONE);
                }
                searchTxt.setVisibility(View.GONE);
                rebateNoneTxt.setVisibility(View.GONE);
            } else {
                searchTxt.setVisibility(View.VISIBLE);
                rebateNoneTxt.setVisibility(View.VISIBLE);
                // This search path dismisses without saveTipState and maps the site to a search
                // type, which either travels in the event or opens the search at that type.
                searchTxt.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        int type = SearchLauncher.getSearchType(commodityInfo.getSite());
                        if (context instanceof SearchNewActivity) {
                            EventBus.getDefault().post(new SearchCopyTipEvent(commodityInfo.getTitle(), type));
                        } else {
                            SearchLauncher.startSearchWithOffset(context, type, commodityInfo.getTitle());
                        }
                    }
                });
                rebateLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
            }
            // Product mode hides the copied-text panel and its banner; btnLayout is hidden in both
            // modes.
            commodityLayout.setVisibility(View.VISIBLE);
            copyTxt.setVisibility(View.GONE);
            btnLayout.setVisibility(View.GONE);
            copyTipLayout.setVisibility(View.GONE);
            // The share and rebate listeners are set even while their rows may be hidden, so they
            // act only if a row is made visible.
            shareLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    trackLinkShare(commodityInfo.getSite());
                    // Without a token the user is sent to login with request code 1001 and the
                    // dialog stays open; otherwise the dialog closes and sharing starts with the
                    // OTHER share type.
                    if (!UserUtil.hasToken()) {
                        LoginActivity.start(context, 1001);
                    } else {
                        dialog.dismiss();
                        saveTipState();
                        ShareCommodityUtil.startShareFromCommodity(context, ShareTypeEnum.OTHER.getCode(), commodityInfo);
                    }
                }
            });
            rebateLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The buy event is logged before the dialog closes and the commodity opens
                    // through CalreRiaHelper.
                    trackLinkBuy(commodityInfo.getSite());
                    dialog.dismiss();
                    saveTipState();
                    CalreRiaHelper.getInstance().openCommodity(context, commodityInfo);
                }
            });
            searchTypeLayout.setVisibility(View.GONE);
            tipTxt.setVisibility(View.GONE);
        } else {
            // Text mode: the tip is rendered as HTML, and tapping it opens detail's url in
            // WebActivity with an empty title, or does nothing when the url is empty.
            if (!TextUtils.isEmpty(detail.getTips())) {
                tipTxt.setText(Html.fromHtml(detail.getTips()));
                tipTxt.setVisibility(View.VISIBLE);
                tipTxt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = detail.getUrl();
                        if (TextUtils.isEmpty(url)) return;
                        WebActivity.startActivity(context, "", url);
                    }
                });
            } else {
                tipTxt.setVisibility(View.GONE);
            }
            // The event is logged on every text-mode bind, including repeat shows.
            StatisticsHelper.getInstance().onEvent("fzspbt_pop");
            statusLayout.setVisibility(View.VISIBLE);
            // The title is captured final for the site listeners below and copied to the field for
            // the confirm button.
            final String title = detail.getTitle();
            this.title = title;
            copyTxt.setText(title);
            commodityLayout.setVisibility(View.GONE);
            copyTxt.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.GONE);
            copyTipLayout.setVisibility(View.VISIBLE);
            searchTypeLayout.setVisibility(View.VISIBLE);

            // The four site layouts post search types 0 to 3 in this order when the host is the
            // search screen; otherwise each calls its own SearchLauncher method.
            this.taobaoLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent("fzspbt_pop_goTb");
                    dialog.dismiss();
                    if (context instanceof SearchNewActivity) {
                        EventBus.getDefault().post(new SearchCopyTipEvent(title, 0));
                    } else {
                        SearchLauncher.startSearchWithKeyword(context, title);
                    }
                    saveTipState();
                }
            });
            this.jdLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent("fzspbt_pop_goJd");
                    dialog.dismiss();
                    if (context instanceof SearchNewActivity) {
                        EventBus.getDefault().post(new SearchCopyTipEvent(title, 1));
                    } else {
                        SearchLauncher.startJdSearch(context, title);
                    }
                    saveTipState();
                }
            });
            this.pddLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent("fzspbt_pop_goPdd");
                    dialog.dismiss();
                    if (context instanceof SearchNewActivity) {
                        EventBus.getDefault().post(new SearchCopyTipEvent(title, 2));
                    } else {
                        SearchLauncher.startPddSearch(context, title);
                    }
                    saveTipState();
                }
            });
            this.wphLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent("fzspbt_pop_goVIP");
                    dialog.dismiss();
                    if (context instanceof SearchNewActivity) {
                        EventBus.getDefault().post(new SearchCopyTipEvent(title, 3));
                    } else {
                        SearchLauncher.startVipSearch(context, title);
                    }
                    saveTipState();
                }
            });
        }
    }

    /**
     * Writes only in text mode (no detail, or a detail without info), storing the inverse of the
     * checkbox: ticking it stores false for "copy_dialog_tip".
     */
    public final void saveTipState() {
        if (detail == null || detail.getInfo() == null)
            PreferenceStore.putBoolean("copy_dialog_tip", !isAgreementSelected);
    }

    /**
     * The field is set before setContent so later saveTipState calls see this detail; the dialog
     * is shown before the timer is armed.
     */
    public void show(SearchDialogDetail detail) {
        this.detail = detail;
        setContent(detail);
        dialog.show();
        // Clears any timer from an earlier show, so repeated shows restart the countdown instead
        // of stacking dismissals.
        handler.removeCallbacks(dismissRunnable);
        // The hold time is treated as seconds, for example 5 gives a 5000 ms delay; 0 posts the
        // dismissal almost at once.
        handler.postDelayed(dismissRunnable, detail.getHold_time() * 1000);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * isShowing2 and isTipShowing return the same value as isShowing; dismiss4 and dismissTip
     * close the dialog the same way dismiss does.
     */
    public boolean isShowing2() {
        return isShowing();
    }

    public boolean isTipShowing() {
        return isShowing();
    }

    public void dismiss4() {
        dismiss();
    }

    public void dismissTip() {
        dismiss();
    }
}
