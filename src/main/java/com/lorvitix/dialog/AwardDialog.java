/*
 * Builds and shows a reward popup on a Dialog whose content is inflated from R.layout.dialog_award
 * and bound to the annotated view fields. The constructor wires the click handlers once. showAward
 * fills the views from a SignInActionDetailInfo, sets windowType and sharePage, and shows the
 * dialog. showDrawResult, showDrawExhausted and showPopTip each call showAward first and then
 * overwrite some of its texts or listeners. The click handlers read windowType, sharePage and
 * shareDialog when tapped, so they follow the latest show call, and defaultTitle and
 * defaultTitleSize let showAward undo what the draw variants change.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.JsonUtil;
import app.util.ShareUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.PreferenceStore;
import app.util.WebLauncher;
import app.util2.DensityUtil;
import app.util.CommodityUtil;
import app.util2.StatusBarHelper;
import app.calreria.CalreRiaHelper;

import com.lorvitix.R;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.InviteShareDetails;
import com.lorvitix.entity.SignInActionDetails;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.ui.activity.UpgradeWebActivity;
import com.lorvitix.widget.PriceView;
import com.lorvitix.widget.RebateValueView;
import com.lorvitix.widget.ShareView;

/**
 * Wraps a Dialog rather than extending one; the dialog field is created in initView, and every
 * show method reaches dialog.show through showAward.
 */
public class AwardDialog {
    /**
     * Log tag passed to each LogUtils.debug call in this class.
     */
    public final String tag = getClass().getSimpleName();
    @BindView(R.id.title)
    public TextView titleTxt;
    @BindView(R.id.award_tip_layout)
    public LinearLayout awardTipLayout;
    @BindView(R.id.award_tip)
    public TextView awardTipTxt;
    @BindView(R.id.award_tip_icon)
    public View awardTipIcon;
    @BindView(R.id.jifenbao_count)
    public TextView jifenbaoCountTxt;
    @BindView(R.id.award_close_layout)
    public RelativeLayout awardCloseLayout;
    @BindView(R.id.detail)
    public Button detailBtn;
    @BindView(R.id.share)
    public Button shareBtn;
    @BindView(R.id.tip)
    public TextView tipTxt;
    @BindView(R.id.commodity_img)
    public ImageView commodityImg;
    @BindView(R.id.commodity_title)
    public TextView commodityTitleTxt;
    @BindView(R.id.commodity_buyimg)
    public ImageView commodityBuyImg;
    @BindView(R.id.commodity_rebate_value_view)
    public RebateValueView commodityRebateValueView;
    @BindView(R.id.commodity_share_view)
    public ShareView commodityShareView;
    @BindView(R.id.commodity_price_view)
    public PriceView commodityPriceView;
    @BindView(R.id.award_commodity_layout)
    public LinearLayout awardCommodityLayout;
    @BindView(R.id.award_top_layout)
    public RelativeLayout awardTopLayout;
    @BindView(R.id.award_close_img)
    public ImageView closeImg;
    @BindView(R.id.award_top_inner_img)
    public ImageView topInnerImg;
    @BindView(R.id.award_top_bg_img)
    public ImageView topBgImg;
    @BindView(R.id.tip_money_txt)
    public TextView tipMoneyTxt;

    public Dialog dialog;
    public ShareDialog shareDialog;
    public OnClickCloseListener closeListener;
    /**
     * showAward resets this to qdpop_share whenever its info is non-null, so the draw variants
     * must assign yjpop_share after calling it; the share button passes the value to
     * StatisticsHelper.onEvent.
     */
    public String sharePage = "qdpop_share";//分享统计页面，签到弹窗为qdpop_share，摇奖弹窗为yjpop_share
    /**
     * Compared with equals against order, integral_wall, invite, majibao and other; any other
     * value, including null, leaves detailBtn and tipTxt as an earlier show left them, and makes
     * the detail tap do nothing.
     */
    public String windowType;//签到弹窗的类型
    /**
     * The title text and size are read from the inflated layout before any show call changes them;
     * getTextSize returns pixels, which is why showAward restores the size with COMPLEX_UNIT_PX.
     */
    private CharSequence defaultTitle;
    private float defaultTitleSize;
    /**
     * Kept so showAward can reattach it after showPopTip has replaced the awardTipLayout listener
     * with a URL opener.
     */
    private View.OnClickListener upgradeTipListener;

    public AwardDialog(final Context context, ShareDialog.OnShareListener onShareListener) {
        initView(context, onShareListener);
    }

    /**
     * Must run before any show method because it creates dialog and fills the bound fields; the
     * constructor calls it. The view is inflated with a null parent, so the width is set
     * afterwards on the window attributes.
     */
    public final void initView(final Context context, final ShareDialog.OnShareListener onShareListener) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_award, null);
        // Fills every @BindView field from the inflated view; titleTxt is read on the next line,
        // so this must come first.
        ButterKnife.bind(this, view);
        defaultTitle = titleTxt.getText();
        defaultTitleSize = titleTxt.getTextSize();
        dialog = new Dialog(context, R.style.cash_dialog);
        // Only outside taps are blocked; the back key still cancels, and the cancel listener set
        // in showAward dismisses the dialog and notifies closeListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Fixes the window width at 330dp in pixels as DensityUtil computes it, whatever the
        // content measures.
        lp.width = DensityUtil.dp2px(330.0F);
        dialog.getWindow().setAttributes(lp);
        // Assigning inside the argument keeps a reference to the listener; the upgrade page gets
        // the stored token_and_uid string as bytes, or the bytes of "0" when nothing is stored.
        awardTipLayout.setOnClickListener(upgradeTipListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //升级
                UpgradeWebActivity.startActivity(context, "VIP用户", UrlConfig.getInstance().getVipIntroUrl(), PreferenceStore.getString("token_and_uid", "0").getBytes());
            }
        });
        // Branches on windowType when tapped, not when shown; integral_wall only shows a toast,
        // and any other value does nothing.
        detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("order".equals(windowType)) {//订单抽奖
                    WebTActivity.startActivity(context, context.getString(R.string.placedraw_title),
                            UrlConfig.getInstance().getOrderHomeUrl());//打开订单抽奖页
                } else if ("integral_wall".equals(windowType)) {//积分墙
                    ToastUtil.showToast("下载应用赚Z币暂未开放");//下载应用赚Z币暂未开放
                } else if ("invite".equals(windowType)) {//邀请好友
                    WebLauncher.openDefaultWebPage(context);//打开邀请好友
                } else if ("majibao".equals(windowType)) {
                    // Uses the URL stored under hempkeppel_url, or the fixed literal when nothing
                    // is stored, and opens it through BaiChuanHelper; the cast needs context to be
                    // an Activity.
                    String url = PreferenceStore.getString("hempkeppel_url", "http://wao.m.taobao.com/main/index.html?page=main&;pagemode=2&aladdin_genie_utdid=VFCFW5xn6egDABKk5wYO44ML&aladdin_genie_sdkPvid=VFCFW5xn6egDABKk5wYO44ML014ab7ed24ed2c2e12a3&aladdin_genie_version=1.2.1&aladdin_genie_appKey=YOUR_APP_KEY&ttid=270200%40etao_android_4.3.2");
                    BaiChuanHelper.getInstance().openLink((Activity)context,url);
                }
            }
        });
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the share under sharePage, qdpop_share or yjpop_share depending on which
                // show method ran last.
                StatisticsHelper.getInstance().onEvent(context, sharePage);
                //分享
                InviteShareDetails.InviteShareDetailInfos details = ShareUtil.getShareInviteInfo(context);
                String shareTitle = details.getTitle();
                String shareMessage = details.getContent();
                // These two URLs carry the same stored invite code and differ only in the domain
                // index, 1 or 2, passed to getInviteDomain; with no code stored an empty string is
                // passed.
                String weixinShareUrl = UrlConfig.getInstance().getYqUrl(ShareUtil.getInviteDomain(1),PreferenceStore.getString("invite_code", ""));
                String weixinShareImageUrl = UrlConfig.getInstance().getYqUrl(ShareUtil.getInviteDomain(2),PreferenceStore.getString("invite_code", ""));
                String codeUrl = ShareUtil.getDefaultShareDomain();
                // The share dialog is only created or shown while the host Activity is not
                // finishing.
                if (null != context && !((Activity) context).isFinishing()) {
                    // A single ShareDialog is created lazily and reused on later taps;
                    // onShareListener is attached only at creation.
                    if (null == shareDialog) {
                        shareDialog = new ShareDialog((Activity) context);
                        shareDialog.setShareListener(onShareListener);
                    }
                    shareDialog.show(shareTitle, ShareUtil.getWeixinFriendTitle(context), shareMessage, codeUrl, weixinShareUrl, weixinShareImageUrl,context.getString(R.string.share_invite_tip_title),"规则详情>>");
                }
                // The skip listener is set again on each tap, after show; if the first tap came
                // while the Activity was finishing, shareDialog stays null and this step is
                // skipped.
                if (null != shareDialog) shareDialog.setSkipClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.startActivity(context,"分享邀请好友",UrlConfig.getInstance().getInviteShareUrl());
                    }
                });
            }
        });
        awardCommodityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set by showAward; before any goods have been shown it is not a
                // CommodityInfo and the tap does nothing.
                if (v.getTag() instanceof CommodityInfo) {
                    CommodityInfo commodityInfo = (CommodityInfo) v.getTag();
                    if (null != commodityInfo) {
                        CalreRiaHelper.getInstance().openCommodity(context, commodityInfo);
                    }
                }
            }
        });
    }

    /**
     * 显示签到弹窗（默认为签到）
     */
    public void showAward(SignInActionDetails.SignInActionDetailInfo detailInfo) {
        // Any exception while filling or showing is caught and dropped, so the dialog may stay
        // hidden with no signal to the caller.
        try {
            // A null detailInfo skips every content update and keeps what an earlier show left,
            // but the close handlers are still set and the dialog still shows.
            if (null != detailInfo) {
                sharePage = "qdpop_share";
                // Restores the title text and pixel size that showDrawResult or showDrawExhausted
                // may have changed on an earlier show.
                titleTxt.setText(defaultTitle);
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
                // Reattaches the upgrade listener and the icon, which showPopTip may have replaced
                // and hidden.
                awardTipLayout.setOnClickListener(upgradeTipListener);
                StatusBarHelper.setVisible(awardTipIcon, true);
                // The amount comes from the today_signin_cent preference rather than from
                // detailInfo, giving "0Z币" when nothing is stored.
                jifenbaoCountTxt.setText(PreferenceStore.getString("today_signin_cent", "0") + "Z币");
                awardTipTxt.setText("升级VIP最高可得" + detailInfo.getUp_vip_tip() + "Z币");
                CommodityInfo commodityInfo = detailInfo.getGoods();
                // With no goods, the commodity views and the layout tag keep the previous goods,
                // so a tap still opens those earlier goods.
                if (null != commodityInfo) {
                    LogUtils.debug(tag, "commodityInfo:" + JsonUtil.toJson(commodityInfo));
                    // Passes 10dp converted to pixels and a default drawable along with the
                    // picture URL.
                    ImageLoaderHelper2.getInstance().displaySized(commodityInfo.getPic(), commodityImg
                            , DensityUtil.dp2px(10.0F), R.drawable.img_goods_default_corner);
                    // Read back by the awardCommodityLayout click listener to open these goods.
                    awardCommodityLayout.setTag(commodityInfo);
                    SpannableStringBuilder nameBundle = CommodityUtil.buildTitleSpannable(commodityInfo);
                    commodityTitleTxt.setText(nameBundle);
                    commodityPriceView.setData(commodityInfo);
                    //返利
                    commodityRebateValueView.setData(commodityInfo.getRebate());
                    //分享
                    commodityShareView.setData(commodityInfo);
                } else {
                    LogUtils.debug(tag, "commodityInfo == null");
                }
                // Stored for the detail button, which reads it when tapped.
                windowType = detailInfo.getWindow_type();
                if ("order".equals(windowType)) {//订单抽奖
                    detailBtn.setVisibility(View.VISIBLE);
                    detailBtn.setText("了解订单抽奖");
                    tipTxt.setText("提示：参加订单抽奖可获得更多集分宝");
                } else if ("integral_wall".equals(windowType)) {//积分墙
                    tipTxt.setText("一折特卖天天上新特卖好货，你买了吗");
                    detailBtn.setVisibility(View.GONE);
                } else if ("invite".equals(windowType)) {//邀请好友
                    detailBtn.setVisibility(View.VISIBLE);
                    detailBtn.setText("了解邀请好友");
                    tipTxt.setText("提示：邀请好友可获得更多Z币");
                } else if ("majibao".equals(windowType)) {//麻吉宝
                    detailBtn.setVisibility(View.VISIBLE);
                    detailBtn.setText("了解麻吉宝");
                    tipTxt.setText("提示：参加淘宝官方麻吉宝可获得更多Z币");
                } else if ("other".equals(windowType)) {//其他
                    tipTxt.setText("一折特卖天天上新特卖好货，你买了吗");
                    detailBtn.setVisibility(View.GONE);
                }
                // Runs after the windowType branches so that video mode can hide the detail button
                // they may have shown and overwrite tipTxt.
                updateVideoStatus(detailInfo.getVideo_btn());
            }
            // Recreated on each show; the close tap and cancel both dismiss and then notify
            // closeListener if one is set.
            awardCloseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (null != closeListener) {
                        closeListener.onClickClose();
                    }
                }
            });
            // Runs on back-key cancel; the parameter named dialog shadows the field and is the
            // dialog being cancelled.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    if (null != closeListener) {
                        closeListener.onClickClose();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 显示一键摇奖结果
     */
    public void showDrawResult(SignInActionDetails.SignInActionDetailInfo detailInfo, String drawCount) {
        try {
            // Shows the normal popup first and then overwrites parts of it, so the order of these
            // calls matters.
            showAward(detailInfo);
            // The single-argument setTextSize uses sp. showAward restores the layout size on the
            // next show with non-null detailInfo.
            titleTxt.setTextSize(19);
            // Shows the caller's draw count instead of the stored sign-in amount.
            jifenbaoCountTxt.setText(drawCount + "Z币");//显示摇奖后的Z币数量
            awardTipTxt.setText("升级VIP最高可摇奖" + detailInfo.getUp_vip_tip() + "次");
            // Must follow showAward, which resets sharePage to qdpop_share.
            sharePage = "yjpop_share";
        } catch (Exception e) {
        }
    }

    /**
     * 显示今日摇奖次数已用完的弹窗
     */
    public void showDrawExhausted(SignInActionDetails.SignInActionDetailInfo detailInfo) {
        try {
            showAward(detailInfo);
            // showAward restores the title text and size on the next show with non-null
            // detailInfo.
            titleTxt.setText("今日摇奖次数已用完 明日再来吧");
            titleTxt.setTextSize(14);
            // Empties the amount line, since no draw happened.
            jifenbaoCountTxt.setText("");
            awardTipTxt.setText("升级VIP最高可摇奖" + detailInfo.getUp_vip_tip() + "次");
            // Must follow showAward for the same reason as in showDrawResult.
            sharePage = "yjpop_share";
        } catch (Exception e) {
        }
    }

    /**
     * 显示通用弹框（默认为签到)
     */
    public void showPopTip(final Context context, SignInActionDetails.SignInActionDetailInfo detailInfo) {
        try {
            showAward(detailInfo);
            // Each optional field only overrides showAward's defaults when it is non-empty.
            final String popTip = detailInfo.getPop_tip_4();
            // An empty pop_tip_4 keeps the VIP tip text. The icon stays hidden until the next
            // show.
            if (!TextUtils.isEmpty(popTip)) {
                awardTipTxt.setText(popTip);
                StatusBarHelper.setVisible(awardTipIcon, false);
            }
            final String popUrl = detailInfo.getPop_url_4();
            // Replaces the upgrade-page listener set in initView until the next show.
            if (!TextUtils.isEmpty(popUrl)) {
                awardTipLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens popUrl with an empty page title.
                        WebActivity.startActivity(context, "", popUrl);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 根据是否有视频按钮更新弹窗样式
     */
    public final void updateVideoStatus(int video_btn) {
        LogUtils.debug(tag, "updateStatusUI video_btn:" + video_btn);
        if (video_btn == 1) {
            shareBtn.setVisibility(View.GONE);
            detailBtn.setVisibility(View.GONE);
            closeImg.setImageResource(R.mipmap.icon_award_close_video);
            topInnerImg.setImageResource(R.mipmap.dialog_award_top_inner_video);
            topBgImg.setImageResource(R.mipmap.dialog_award_top_bg_video);
            titleTxt.setTextColor(Color.parseColor("#FFFFFF"));
            jifenbaoCountTxt.setTextColor(Color.parseColor("#FFF600"));
            tipMoneyTxt.setTextColor(Color.parseColor("#FFFFFF"));
            tipTxt.setText("*观看视频可获得更多Z币");
            tipTxt.setVisibility(View.VISIBLE);
        } else {
            shareBtn.setVisibility(View.VISIBLE);
            closeImg.setImageResource(R.mipmap.icon_award_close);
            topInnerImg.setImageResource(R.mipmap.dialog_award_top_inner);
            topBgImg.setImageResource(R.mipmap.dialog_award_top_bg);
            titleTxt.setTextColor(Color.parseColor("#795719"));
            jifenbaoCountTxt.setTextColor(Color.parseColor("#ff7800"));
            tipMoneyTxt.setTextColor(Color.parseColor("#9b835b"));
        }
    }

    /**
     * Delegates to the dialog; it is valid only after initView, which the constructor runs.
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Holds one listener, and a new one replaces the old; null turns off notification.
     */
    public void setOnClickCloseListener(OnClickCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Called after the dialog is dismissed by the close tap or by cancel.
     */
    public interface OnClickCloseListener {
        void onClickClose();
    }

    /**
     * Alias of isShowing.
     */
    public boolean isDialogShowing() {
        return isShowing();
    }

    /**
     * Alias of setOnClickCloseListener.
     */
    public void setCloseListener(OnClickCloseListener closeListener) {
        setOnClickCloseListener(closeListener);
    }

    /**
     * Same as showDrawResult, which shows the draw count.
     */
    public void setData(SignInActionDetails.SignInActionDetailInfo detailInfo, String drawCount) {
        showDrawResult(detailInfo, drawCount);
    }

    /**
     * Same as showDrawExhausted.
     */
    public void setLimitData(SignInActionDetails.SignInActionDetailInfo detailInfo) {
        showDrawExhausted(detailInfo);
    }
}
