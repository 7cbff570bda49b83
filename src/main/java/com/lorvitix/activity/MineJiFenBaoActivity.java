/*
 * Shows a user's point and coin balances, read first from values cached in PreferenceStore and
 * then repainted after ApiHelper.getAllUserInfo returns and UserUtil.saveUserDetails stores the
 * fresh data. onResume repaints the same balances and the Alipay and WeChat binding rows, so
 * changes saved by other screens appear on return. Most withdraw entries share one gate: with no
 * stored Alipay account the user goes to BoundMobileActivity if "local_mobile" is empty, otherwise
 * to BoundAlipayActivity, and only a bound user reaches the withdraw screen. FAQ blocks are built
 * from parallel string-array resources, and detail rows open web lists chosen by a numeric list
 * code.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtil;
import app.util.FeatureSwitches;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.PriceFormatter;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.enumerate.WxWithdrawEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.ui.activity.withdraw.WxWithdrawActivity;
import com.lorvitix.ui.activity.withdraw.bind.BindWxActivity;
import com.lorvitix.ui.activity.withdraw.bind.ModifyBindWxActivity;
import com.lorvitix.user.withdraw.WithdrawOrderCashActivity;
import com.lorvitix.widget.FaqView;
import com.lorvitix.widget.InnerAdvertiseView;
import com.lorvitix.widget.JfbCountView;
import com.lorvitix.widget.JfbView;
import com.lorvitix.widget.MenuItemView;
import com.lorvitix.widget.SpanTextView;
import com.lorvitix.widget.WithdrawItemView;

import java.util.List;

/**
 * Fills the hooks getLayoutId and init, and uses self and TAG, which are not declared in this
 * class. The balance-painting steps appear three times (initData, the account listener and
 * onResume), so a change to one must be copied to the other two.
 */
public class MineJiFenBaoActivity extends ExtraBase2Activity {

    /**
     * ButterKnife binds these fields, which is why none of them is private; they stay null until
     * binding has run for R.layout.activity_jifenbao.
     */
    @BindView(R.id.mine_jfb_cash_withdraw_view)
    public MenuItemView mineJfbCashWithdrawView;
    @BindView(R.id.mine_jfb_jifenbao_withdraw_view)
    public MenuItemView mineJfbJifenbaoWithdrawView;
    @BindView(R.id.mine_jfb_zbin_withdraw_view)
    public MenuItemView mineJfbZbinWithdrawView;
    @BindView(R.id.mine_jfb_making_cash_withdraw_view)
    public MenuItemView mineJfbMakingCashWithdrawView;
    @BindView(R.id.mine_jfb_making_withdraw_view)
    public MenuItemView mineJfbMakingWithdrawView;
    @BindView(R.id.mine_jfb_integralshop_view)
    public MenuItemView mineJfbIntegralshopView;
    @BindView(R.id.mine_jfb_income_expenses_detail_view)
    public MenuItemView mineJfbIncomeExpensesDetailView;
    @BindView(R.id.mine_jfb_hint_text)
    public SpanTextView mineJfbHintText;

    @BindView(R.id.zbijifenbao)
    public JfbCountView jfbCountView;
    @BindView(R.id.jfbview)
    public JfbView jfbview;
    @BindView(R.id.jifenbao)
    public TextView jifenbaoTxt;
    @BindView(R.id.zbi)
    public TextView zbiTxt;
    @BindView(R.id.head_layout)
    public RelativeLayout headLayout;
    @BindView(R.id.jifenbao_faqlayout)
    public LinearLayout jifenbaoFaqLayout;
    @BindView(R.id.zbi_faqlayout)
    public LinearLayout zbiFaqLayout;
    @BindView(R.id.mine_jfb_bind_alipay_view)
    public MenuItemView mAlipayView;
    @BindView(R.id.mine_jfb_bind_wx_view)
    public MenuItemView mWxView;
    @BindView(R.id.faqlayout)
    public LinearLayout faqLayout;
    @BindView(R.id.buy_txt)
    public TextView buyMoneyTxt; // 购买的钱
    @BindView(R.id.share_txt)
    public TextView shareMoneyTxt; // 分享获得的钱
    @BindView(R.id.making_txt)
    public TextView makingMoneyTxt; // 赚钱获得的钱
    @BindView(R.id.buy_layout)
    public LinearLayout buyLayout;
    @BindView(R.id.share_layout)
    public LinearLayout shareLayout;
    @BindView(R.id.making_layout)
    public LinearLayout makingLayout;
    @BindView(R.id.making)
    public TextView makingTxt;
    /**
     * Its cash, WeChat-cash and detail sub-layouts get their click listeners in initData, and
     * setZbin receives the raw "cent_available" string.
     */
    @BindView(R.id.zbin_withdraw_item_view)
    public WithdrawItemView zbinWithdrawItemView;
    /**
     * Shows the combined order-rebate amount. Its WeChat entry is hidden with INVISIBLE rather
     * than GONE, so it still keeps its space in the layout.
     */
    @BindView(R.id.order_withdraw_item_view)
    public WithdrawItemView orderWithdrawItemView;
    @BindView(R.id.total_money_txt)
    public TextView totalMoneyTxt;
    @BindView(R.id.total_money_rmb_txt)
    public TextView totalMoneyRmbTxt;
    /**
     * Shown or hidden only once, in initData, by FeatureSwitches.isJfbWithdrawShown(); onResume
     * does not check the switch again.
     */
    @BindView(R.id.jfb_entry_layout)
    public View jfbEntryLayout;
    @BindView(R.id.making_entry_layout)
    public View makingEntryLayout;
    @BindView(R.id.zbidetail_layout)
    public LinearLayout zbidetailLayout;
    @BindView(R.id.jifenbaodetail_layout)
    public LinearLayout jifenbaodetailLayout;
    @BindView(R.id.jifenbao_inexdetail)
    public LinearLayout jifenbaoInexdetail;
    @BindView(R.id.making_detail_layout)
    public LinearLayout makingDetailLayout;
    /**
     * Filled or dismissed only by initInnerAdvertise.
     */
    @BindView(R.id.innerAdvertiseView)
    public InnerAdvertiseView innerAdvertiseView;
    /**
     * Copy of the "local_mobile" preference. Each binding gate reads the preference again before
     * deciding, so a mobile number bound on another screen takes effect without restarting this
     * one.
     */
    private String localMobile = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_jifenbao;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        localMobile = PreferenceStore.getString("local_mobile", "");
        initData();
        initFaq();
    }

    private void initData() {
        // Keeps the header at a 750:214 width-to-height ratio using integer math, e.g. a
        // 1080-pixel-wide screen gives 1080 * 214 / 750 = 308 (308.16 truncated).
        headLayout.getLayoutParams().height = CommonUtil.getScreenWidth() * 214 / 750;
        // 用户总收益
        String zbiJifenbao = PreferenceStore.getString("all_available_cent", "0");
        // Total balance, read from "all_available_cent"; every key read here defaults to "0", so a
        // user with no saved data sees zeros instead of empty text.
        jfbCountView.showJfbCash(zbiJifenbao);
        // 获取用户信息
        String jifenbao = PreferenceStore.getString("new_cent_available", "0");
        String zbi = PreferenceStore.getString("cent_available", "0");
        String makingGold = PreferenceStore.getString("extend_cent_available", "0");
        String share = PreferenceStore.getString("share_cent_available", "0");
        LogUtils.log(TAG, "zbiJifenbao:" + zbiJifenbao + ",jifenbao:" + jifenbao + ",zbi:" + zbi + ",share" + share);
        // Raw stored strings followed by a fixed unit suffix, with no formatting, while the buy,
        // share and making rows below pass the same values through PriceFormatter.formatPrice.
        jifenbaoTxt.setText(jifenbao + "\u96c6\u5206\u5b9d");
        zbiTxt.setText(zbi + "Z\u5e01");
        makingTxt.setText(makingGold + "\u96c6\u5206\u5b9d");
        // Asynchronous. The cached values above stay on screen until onAccountInfoListener
        // repaints them, and they stay as they are if the request fails.
        ApiHelper.getAllUserInfo(onAccountInfoListener);
        if (FeatureSwitches.isJfbWithdrawShown()) {
            jfbEntryLayout.setVisibility(View.VISIBLE);
        } else {
            jfbEntryLayout.setVisibility(View.GONE);
        }
        // 更新z币提现
        zbinWithdrawItemView.setZbin(zbi);
        // 更新混合收益
        totalMoneyTxt.setText(zbiJifenbao + "Z\u5e01");
        // The "" + prefix makes the argument a String whatever type formatPrice returns.
        totalMoneyRmbTxt.setText("" + PriceFormatter.formatPrice(zbiJifenbao));

        // 更新订单返利组件
        String moneyCash = PriceFormatter.formatPrice("" + PriceFormatter.sumParsedInts(jifenbao, share, makingGold));
        // moneyCash is built by passing the buy, share and making strings to sumParsedInts,
        // turning the result into a string and formatting it with formatPrice.
        orderWithdrawItemView.setData(moneyCash);
        // 订单返利 has no WeChat route (only Z币 has one below), so its 提现到微信 entry is not shown
        orderWithdrawItemView.getCashWxLayout().setVisibility(View.INVISIBLE);
        // 更新购买 分享 赚钱的数据
        buyMoneyTxt.setText(PriceFormatter.formatPrice(jifenbao));
        shareMoneyTxt.setText(PriceFormatter.formatPrice(share));
        makingMoneyTxt.setText(PriceFormatter.formatPrice(makingGold));
        // Opens the same list (code 2) as buyLayout and jifenbaodetailClick.
        orderWithdrawItemView.getDetailLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = UrlConfig.getInstance().getCentListUrl(2);
                WebTActivity.startActivity(self, getString(R.string.InExDetail_title), url);
            }
        });
        // 去提现
        orderWithdrawItemView.getCashLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistics event fires before the binding check, so it is counted even when
                // the user is sent to bind a phone or Alipay instead of withdrawing.
                StatisticsHelper.getInstance().onEvent("dingdanfanlitixian_button");
                // Alipay gate. An empty "aplipay_account" leads to phone binding first if no
                // mobile is stored, otherwise to Alipay binding; only a bound account reaches
                // WithdrawOrderCashActivity.
                if (TextUtils.isEmpty(PreferenceStore.getString("aplipay_account", ""))) {
                    // 没有绑定 先绑定支付宝
                    localMobile = PreferenceStore.getString("local_mobile", "");
                    if (TextUtils.isEmpty(localMobile)) {
                        BoundMobileActivity.start(self);
                    } else {
                        BoundAlipayActivity.start(self);
                    }
                } else {
                    WithdrawOrderCashActivity.start(self);
                }
            }
        });
        // 赚钱明细
        makingLayout.setOnClickListener(new View.OnClickListener() {
            // Making earnings list, code 5, the same list that makingdetailClick opens.
            @Override
            public void onClick(View v) {
                String url = UrlConfig.getInstance().getCentListUrl(5);
                WebTActivity.startActivity(self, getString(R.string.InExDetail_title), url);
            }
        });
        // Share earnings list, code 7; no other entry on this screen uses that code.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = UrlConfig.getInstance().getCentListUrl(7);
                WebTActivity.startActivity(self, getString(R.string.InExDetail_title), url);
            }
        });
        buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = UrlConfig.getInstance().getCentListUrl(2);
                WebTActivity.startActivity(self, getString(R.string.InExDetail_title), url);
            }
        });
        // WeChat withdrawal for the Z-coin balance. Without a stored "user_wxpay" the user binds
        // first, and both branches pass WxWithdrawEnum.ZBIN's code so the next screen knows which
        // balance is meant.
        zbinWithdrawItemView.getCashWxLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(PreferenceStore.getString("user_wxpay", ""))) {
                    // 没有绑定
                    BindWxActivity.start(self, WxWithdrawEnum.ZBIN.getCode());
                } else {
                    WxWithdrawActivity.start(self, WxWithdrawEnum.ZBIN.getCode());
                }
            }
        });
        // Opens list code 1, also used by the header, the income-expenses row, jifenbao_inexdetail
        // and zbidetailClick.
        zbinWithdrawItemView.getDetailLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = UrlConfig.getInstance().getCentListUrl(1);
                WebTActivity.startActivity(self, getString(R.string.InExDetail_title), url);
            }
        });
        // Goes through cashWithdrawClick, so this button gets the same permission prompt and
        // Alipay gate as the mine_jfb_cash_withdraw_view row.
        zbinWithdrawItemView.getCashLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               cashWithdrawClick();
            }
        });
    }

    /**
     * Called from onResume, so a binding made on another screen shows on return. Tapping the row's
     * content layout opens a web page, which is a different action from tapping the row itself
     * (boundAlipayClick).
     */
    private void updateBoundAlipay() {
        mAlipayView.getCustomMenuItemSeekImg().setVisibility(View.VISIBLE);
        mAlipayView.getCustomMenuItemContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebTActivity.startActivity(self, "", UrlConfig.getInstance().getPage20191024Url());
            }
        });
        String alipayAccount = PreferenceStore.getString("aplipay_account", "");
        // Empty or missing account: the row shows a prompt to bind instead of an account.
        if (TextUtils.isEmpty(alipayAccount)) {
            // 没有绑定
            mAlipayView.setHint("去绑定");
        } else {
            // 检查是否已经修改了支付宝
            mAlipayView.setHint(alipayAccount, R.color.mine_item_txt_color);
            // The "edited_alipay" flag hides the arrow once the account has been changed, in step
            // with boundAlipayClick, which then shows a toast instead of opening the modify
            // screen.
            boolean isEdited = PreferenceStore.getBoolean("edited_alipay", false);
            mAlipayView.setIsShowArrow(!isEdited);
        }
    }

    /**
     * Same pattern as updateBoundAlipay, using "user_wxpay" and "user_edited_wechat", but with no
     * extra click handler on the content layout.
     */
    private void updateBoundWx() {
        String wx = PreferenceStore.getString("user_wxpay", "");
        if (TextUtils.isEmpty(wx)) {
            // 没有绑定
            mWxView.setHint("去绑定");
        } else {
            // 检查是否已经修改了微信
            mWxView.setHint(wx, R.color.mine_item_txt_color);
            boolean isEdited = PreferenceStore.getBoolean("user_edited_wechat", false);
            // true-- 不能修改
            mWxView.setIsShowArrow(!isEdited);
        }
    }

    /**
     * Builds three FAQ blocks, each from five parallel string arrays indexed by the title array.
     * Every other array must have at least as many items as the titles, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private void initFaq() {
        // 赚钱提现说明
        String[] faqStrs = getResources().getStringArray(R.array.faq_title);
        String[] faqDownStrs = getResources().getStringArray(R.array.faq_detail);
        String[] faqSkipStrs = getResources().getStringArray(R.array.faq_skip);
        final String[] faqUrls = getResources().getStringArray(R.array.faq_url);
        final String[] faqUrlTitles = getResources().getStringArray(R.array.faq_url_title);
        // One FaqView per title, appended in array order, so the resource order sets the on-screen
        // order.
        for (int i = 0; i < faqStrs.length; i++) {
            FaqView faqView = new FaqView(this);
            // Copied into final locals because the anonymous click listener below can only capture
            // final variables.
            final String skipStr = faqSkipStrs[i];
            final String faqUrl = faqUrlTitles[i];
            final String urlTitle = faqUrls[i];
            // An empty skip string gives a plain question-and-answer entry. A non-empty one adds a
            // link whose click opens WebActivity with the two strings taken from the url and
            // url-title arrays at the same index.
            if (TextUtils.isEmpty(skipStr)) {
                faqView.showFaq(faqStrs[i], faqDownStrs[i]);
            } else {
                faqView.showFaq(faqStrs[i], faqDownStrs[i], faqSkipStrs[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转
                        WebActivity.startActivity(self, faqUrl, urlTitle);
                    }
                });
            }
            // Added on each init; the layout is not cleared first, so running initFaq twice would
            // duplicate the entries.
            faqLayout.addView(faqView);
        }
        // 集分宝提现说明
        String[] jifenbaofaqStrs = getResources().getStringArray(R.array.withdraw_faq_title);
        String[] jifenbaofaqDownStrs = getResources().getStringArray(R.array.withdraw_faq_detail);
        String[] jifenbaofaqSkipStrs = getResources().getStringArray(R.array.withdraw_faq_skip);
        final String[] jifenbaofaqUrls = getResources().getStringArray(R.array.withdraw_faq_url);
        final String[] jifenbaofaqUrlTitles = getResources().getStringArray(R.array.withdraw_faq_url_title);
        // Second block, built from the withdraw_faq arrays and added to jifenbaoFaqLayout.
        for (int i = 0; i < jifenbaofaqStrs.length; i++) {
            FaqView faqView = new FaqView(this);
            final String skipStr = jifenbaofaqSkipStrs[i];
            final String faqUrl = jifenbaofaqUrlTitles[i];
            final String urlTitle = jifenbaofaqUrls[i];
            if (TextUtils.isEmpty(skipStr)) {
                faqView.showFaq(jifenbaofaqStrs[i], jifenbaofaqDownStrs[i]);
            } else {
                faqView.showFaq(jifenbaofaqStrs[i], jifenbaofaqDownStrs[i], jifenbaofaqSkipStrs[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转
                        WebActivity.startActivity(self, faqUrl, urlTitle);
                    }
                });
            }
            jifenbaoFaqLayout.addView(faqView);
        }
        // 现金提现说明
        String[] withdrawcashFaqStrs = getResources().getStringArray(R.array.withdrawcash_faq_title);
        String[] withdrawcashFaqDownStrs = getResources().getStringArray(R.array.withdrawcash_faq_detail);
        String[] withdrawcashFaqSkipStrs = getResources().getStringArray(R.array.withdrawcash_faq_skip);
        final String[] withdrawcashFaqUrls = getResources().getStringArray(R.array.withdrawcash_faq_url);
        final String[] withdrawcashFaqUrlTitles = getResources().getStringArray(R.array.withdrawcash_faq_url_title);
        // Third block: the withdrawcash_faq arrays go into zbiFaqLayout.
        for (int i = 0; i < withdrawcashFaqStrs.length; i++) {
            FaqView faqView = new FaqView(this);
            final String skipStr = withdrawcashFaqSkipStrs[i];
            final String faqUrl = withdrawcashFaqUrlTitles[i];
            final String urlTitle = withdrawcashFaqUrls[i];
            if (TextUtils.isEmpty(skipStr)) {
                faqView.showFaq(withdrawcashFaqStrs[i], withdrawcashFaqDownStrs[i]);
            } else {
                faqView.showFaq(withdrawcashFaqStrs[i], withdrawcashFaqDownStrs[i], withdrawcashFaqSkipStrs[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转
                        WebActivity.startActivity(self, faqUrl, urlTitle);
                    }
                });
            }
            zbiFaqLayout.addView(faqView);
        }
    }

    /**
     * Assigned when the instance is constructed, so it already exists when initData passes it to
     * getAllUserInfo.
     */
    private final LoadServiceHelper.OnloadDataListener onAccountInfoListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int index, String result) {
            // Saving must come first, because the reads below take their values from
            // PreferenceStore and would otherwise return the old values.
            UserUtil.saveUserDetails(result);
            // 更新后再次更新
            // 用户总收益
            String zbiJifenbao = PreferenceStore.getString("all_available_cent", "0");
            jfbCountView.showJfbCash(zbiJifenbao);
            // 获取用户信息
            String jifenbao = PreferenceStore.getString("new_cent_available", "0");
            String zbi = PreferenceStore.getString("cent_available", "0");
            String makingGold = PreferenceStore.getString("extend_cent_available", "0");
            String share = PreferenceStore.getString("share_cent_available", "0");
            LogUtils.log(TAG, "zbiJifenbao:" + zbiJifenbao + ",jifenbao:" + jifenbao + ",zbi:" + zbi + ",share:" + share);
            jifenbaoTxt.setText(jifenbao + "\u96c6\u5206\u5b9d");
            zbiTxt.setText(zbi + "Z\u5e01");
            makingTxt.setText(makingGold + "\u96c6\u5206\u5b9d");
            zbinWithdrawItemView.setZbin(zbi);
            totalMoneyTxt.setText(zbiJifenbao + "Z\u5e01");
            totalMoneyRmbTxt.setText("" + PriceFormatter.formatPrice(zbiJifenbao));
            String moneyCash = PriceFormatter.formatPrice("" + (PriceFormatter.sumParsedInts(jifenbao, share, makingGold)));
            orderWithdrawItemView.setData(moneyCash);
            buyMoneyTxt.setText(PriceFormatter.formatPrice(jifenbao));
            shareMoneyTxt.setText(PriceFormatter.formatPrice(share));
            makingMoneyTxt.setText(PriceFormatter.formatPrice(makingGold));
        }

        // On failure the screen keeps the cached balances painted earlier, and no message is
        // shown.
        @Override
        public void onLoadFail(Throwable error, String content) {
            // 不做处理
        }
    };

    /**
     * List code 5, the same as the making layout's click handler.
     */
    @OnClick(R.id.making_detail_layout)
    public void makingdetailClick() {
        // 赚钱明细
        String url = UrlConfig.getInstance().getCentListUrl(5);
        WebTActivity.startActivity(this, getString(R.string.InExDetail_title), url);
    }

    /**
     * List code 2, the same as the buy layout and the order detail row.
     */
    @OnClick(R.id.jifenbaodetail_layout)
    public void jifenbaodetailClick() {
        // 集分宝明细
        String url = UrlConfig.getInstance().getCentListUrl(2);
        WebTActivity.startActivity(this, getString(R.string.InExDetail_title), url);
    }

    @OnClick(R.id.zbidetail_layout)
    public void zbidetailClick() {
        String url = UrlConfig.getInstance().getCentListUrl(1);
        WebTActivity.startActivity(this, getString(R.string.InExDetail_title), url);
    }

    /**
     * Entry point with a login check. Without a token only LoginActivity is opened, with request
     * code 1002, and this screen is not launched.
     */
    public static void start(Context context) {
        // 跳转前先判断是否登录
        if (!UserUtil.hasToken()) {
            // 未登录时跳转请求登录
            LoginActivity.start(context, 1002);
        } else {
            // 已经登录，则直接跳转
            Intent intent = new Intent(context, MineJiFenBaoActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Alipay gate as in initData; a bound user reaches WithdrawActivity with mode 0.
     */
    @OnClick(R.id.mine_jfb_jifenbao_withdraw_view)
    public void withdrawClick() {
        // 检查有没有存入支付宝
        // 未绑定支付宝
        if (TextUtils.isEmpty(PreferenceStore.getString("aplipay_account", ""))) {
            // 没有绑定 先绑定支付宝
            localMobile = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(localMobile)) {
                BoundMobileActivity.start(self);
            } else {
                BoundAlipayActivity.start(self);
            }
        } else {
            WithdrawActivity.start(self, 0);
        }
    }

    /**
     * Same Alipay gate, ending at WithdrawMakingActivity.
     */
    @OnClick(R.id.mine_jfb_making_withdraw_view)
    public void makingWithdrawClick() {
        if (TextUtils.isEmpty(PreferenceStore.getString("aplipay_account", ""))) {
            // 没有绑定 先绑定支付宝
            localMobile = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(localMobile)) {
                BoundMobileActivity.start(self);
            } else {
                BoundAlipayActivity.start(self);
            }
        } else {
            WithdrawMakingActivity.start(self);
        }
    }

    /**
     * Same gate as withdrawClick, but it opens WithdrawActivity with mode 1 instead of 0.
     */
    @OnClick(R.id.mine_jfb_zbin_withdraw_view)
    public void withdrawZbinClick() {
        // Z币提现
        if (TextUtils.isEmpty(PreferenceStore.getString("aplipay_account", ""))) {
            // 没有绑定 先绑定支付宝
            localMobile = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(localMobile)) {
                BoundMobileActivity.start(self);
            } else {
                BoundAlipayActivity.start(self);
            }
        } else {
            WithdrawActivity.start(self, 1);
        }
    }

    /**
     * The shop opens only after the TASK permission is granted. The helper's listener is cleared
     * before navigating, so this callback is not kept registered.
     */
    @OnClick(R.id.mine_jfb_integralshop_view)
    public void integralshopClick() {
        PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                PermissionHelper.getInstance().setListener(null);
                IntegralShopActivity.start(self);
            }
        });
    }

    /**
     * Unbound accounts go through the phone-then-Alipay binding flow. A bound account can be
     * changed only while "edited_alipay" is false; after that a toast explains why.
     */
    @OnClick(R.id.mine_jfb_bind_alipay_view)
    public void boundAlipayClick() {
        if (TextUtils.isEmpty(PreferenceStore.getString("aplipay_account", ""))) {
            // 没有绑定
            LogUtils.log(TAG, "no bound");
            localMobile = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(localMobile)) {
                BoundMobileActivity.start(self);
            } else {
                BoundAlipayActivity.start(self);
            }
        } else {
            // 已经绑定，可修改
            LogUtils.log(TAG, "has been bound");
            boolean isEdited = PreferenceStore.getBoolean("edited_alipay", false);
            if (!isEdited) {
                ModifyBoundAlipayActivity.start(self);
            } else {
                ToastUtil.showToastRes(R.string.bind_alipay_tip);
            }
        }

    }

    /**
     * Binding here passes -1, not a WxWithdrawEnum code. Once "user_wedited_wechat"-style flag
     * "user_edited_wechat" is true, a tap on a bound row does nothing and shows no message.
     */
    @OnClick(R.id.mine_jfb_bind_wx_view)
    public void boundWxClick() {
        if (TextUtils.isEmpty(PreferenceStore.getString("user_wxpay", ""))) {
            // 没有绑定
            LogUtils.log(TAG, "no bound");
            BindWxActivity.start(self, -1);
        } else {
            // 已经绑定，可修改
            LogUtils.log(TAG, "has been bound");
            boolean isEdited = PreferenceStore.getBoolean("user_edited_wechat", false);
            if (!isEdited) {
                ModifyBindWxActivity.start(self);
            }
        }
    }

    /**
     * List code 1; the header, the income-expenses row and jifenbao_inexdetail all open this same
     * list.
     */
    @OnClick(R.id.head_layout)
    public void headLayoutClick() {
        // 收益明细
        String url = UrlConfig.getInstance().getCentListUrl(1);
        WebTActivity.startActivity(this, getString(R.string.InExDetail_title), url);
    }

    @OnClick(R.id.mine_jfb_income_expenses_detail_view)
    public void incomeexpensesDetailClick() {
        String url = UrlConfig.getInstance().getCentListUrl(1);
        WebTActivity.startActivity(this, getString(R.string.InExDetail_title), url);
    }

    @OnClick(R.id.jifenbao_inexdetail)
    public void inexdetailClick() {
        // 收益明细
        String url = UrlConfig.getInstance().getCentListUrl(1);
        WebTActivity.startActivity(this, getString(R.string.InExDetail_title), url);
    }

    /**
     * Runs after init on first display and again each time the user returns, so binding rows and
     * balances pick up whatever other screens saved to PreferenceStore in the meantime.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only onResume refreshes the binding rows, so they always show the latest stored account
        // and edit flag.
        updateBoundAlipay();
        updateBoundWx();
        // 用户总收益
        String zbiJifenbao = PreferenceStore.getString("all_available_cent", "0");
        jfbCountView.showJfbCash(zbiJifenbao);
        // 获取用户信息
        String jifenbao = PreferenceStore.getString("new_cent_available", "0");
        String zbi = PreferenceStore.getString("cent_available", "0");
        String makingGold = PreferenceStore.getString("extend_cent_available", "0");
        String share = PreferenceStore.getString("share_cent_available", "0");
        LogUtils.log(TAG, "zbiJifenbao:" + zbiJifenbao + ",jifenbao:" + jifenbao + ",zbi:" + zbi + ",share:" + share);
        jifenbaoTxt.setText(jifenbao + "\u96c6\u5206\u5b9d");
        zbiTxt.setText(zbi + "Z\u5e01");
        makingTxt.setText(makingGold + "\u96c6\u5206\u5b9d");
        zbinWithdrawItemView.setZbin(zbi);
        totalMoneyTxt.setText(zbiJifenbao + "Z\u5e01");
        totalMoneyRmbTxt.setText("" + PriceFormatter.formatPrice(zbiJifenbao));
        String moneyCash = PriceFormatter.formatPrice("" + (PriceFormatter.sumParsedInts(jifenbao, share, makingGold)));
        orderWithdrawItemView.setData(moneyCash);
        buyMoneyTxt.setText(PriceFormatter.formatPrice(jifenbao));
        shareMoneyTxt.setText(PriceFormatter.formatPrice(share));
        makingMoneyTxt.setText(PriceFormatter.formatPrice(makingGold));
    }

    /**
     * Loads the inner advert for ad code "6" and shows only the first list item's logo; any
     * missing or failed piece dismisses the view.
     */
    private void initInnerAdvertise() {
        ApiHelper.getAdsByCode("6", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int index, String result) {
                LogUtils.log(TAG, "onloadInnerAdvertiseDataListener onLoadSuccess:" + result);
                BaseDetail baseDetail = JsonUtil.parseObject(InnerADDetails.class, result);
                // && binds tighter than ||, so this means null, or (error 0 and no data). For
                // example, error 0 with null data dismisses silently, while error 3 with null data
                // falls through to the toast branch.
                if (baseDetail == null || baseDetail.getError_code() == 0 && baseDetail.getData() == null) {
                    innerAdvertiseView.dismiss();
                    return;
                }
                // A server error hides the advert and shows the server's error_message to the
                // user.
                if (baseDetail.getError_code() != 0) {
                    innerAdvertiseView.dismiss();
                    ToastUtil.showToast(baseDetail.getError_message());
                    return;
                }
                // The cast relies on InnerADDetails parsing its data into an InnerADDetail.
                InnerADDetails.InnerADDetail detailInfo = (InnerADDetails.InnerADDetail) baseDetail.getData();
                List<InnerADDetails.InnerADDetailInfos> adDetailInfos = detailInfo.getList();
                // Both an empty list and a null first item dismiss the view; otherwise only index
                // 0 is used.
                if (adDetailInfos == null || adDetailInfos.size() <= 0) {
                    innerAdvertiseView.dismiss();
                } else {
                    final InnerADDetails.InnerADDetailInfos innerAdDetailInfo = adDetailInfos.get(0);
                    if (innerAdDetailInfo == null) {
                        innerAdvertiseView.dismiss();
                        return;
                    }
                    innerAdvertiseView.setInnerAdvertise(innerAdDetailInfo.getLogo(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The ad code 6 is passed again so the click is handled for the same
                            // slot that was loaded.
                            CommonUtil.handleInnerAd(self, innerAdDetailInfo, 6);
                        }
                    });
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                // A network failure is only logged; the view is neither dismissed nor filled.
                LogUtils.log(TAG, "onloadInnerAdvertiseDataListener onLoadFail:" + content);
            }
        });
    }

    /**
     * Also reached from the Z-coin cash button set up in initData. The TASK permission comes
     * first, then the Alipay gate, and only then WithdrawCashActivity.
     */
    @OnClick(R.id.mine_jfb_cash_withdraw_view)
    public void cashWithdrawClick() {
        PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                PermissionHelper.getInstance().setListener(null);
                if (TextUtils.isEmpty(PreferenceStore.getString("aplipay_account", ""))) {
                    // 没有绑定 先绑定
                    localMobile = PreferenceStore.getString("local_mobile", "");
                    if (TextUtils.isEmpty(localMobile)) {
                        BoundMobileActivity.start(self);
                    } else {
                        BoundAlipayActivity.start(self);
                    }
                } else {
                    WithdrawCashActivity.start(self);
                }
            }
        });

    }

    /**
     * Static read access to another instance's cached mobile; the activity argument must not be
     * null.
     */
    public static String getLocalMobile(MineJiFenBaoActivity activity) {
        return activity.localMobile;
    }

    /**
     * Overwrites the cache only. The next binding gate still reads "local_mobile" from
     * PreferenceStore again, which replaces this value.
     */
    public static void setLocalMobile(MineJiFenBaoActivity activity, String localMobile) {
        activity.localMobile = localMobile;
    }
}
