/*
 * Withdraws one of four balances, chosen by the integer "mode" extra, to the user's bound WeChat
 * account. The mode sets the bar title, the balance shown, the FAQ rows, the adapter on the amount
 * grid and which of four ApiHelper withdraw calls is made. A withdrawal is a chain of callbacks:
 * the button asks for a server timestamp, getTimestampListener encrypts it and sends the withdraw
 * request, and onloadDataListener acts on the result code. That code may loop back through the
 * verify dialog for another stamp and request, and on success the chain ends by reloading account
 * info and showing a hint dialog. The chosen amount, the verify code, the mode and the button's
 * enabled state are fields shared by all these callbacks.
 */
package com.lorvitix.ui.activity.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.PriceFormatter;
import app.util.AppInfo;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.BoundMobileActivity;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.adapter.WithdrawCashAdapter;
import com.lorvitix.adapter.WithdrawMakingCashAdapter;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.WithdrawLimitDialog;
import com.lorvitix.dialog.WithdrawVerifyDialog;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.entity.TimeStampDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.enumerate.WxWithdrawEnum;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CryptoHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.ui.activity.WeChatRemindActivity;
import com.lorvitix.ui.activity.withdraw.bind.BindWxActivity;
import com.lorvitix.ui.activity.withdraw.bind.ModifyBindWxActivity;
import com.lorvitix.widget.FaqView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses self, TAG, mLoadingDialog and setBarTitle from its superclass chain, and overrides the
 * getLayoutId and init hooks.
 */
public class WxWithdrawActivity extends ExtraBase2Activity {

    /**
     * Grid adapter for the three cash modes; mHandler notifies it on every selection, even when
     * the ZBIN adapter is the one attached.
     */
    private WithdrawMakingCashAdapter mAdapter;
    /**
     * Grid adapter attached only in ZBIN mode; initData builds it over the same amount list as
     * mAdapter.
     */
    private WithdrawCashAdapter mZAdapter;

    /**
     * Arrow beside the account row; updateBoundAlipay shows it only while the bound WeChat account
     * may still be changed.
     */
    @BindView(R.id.withdraw_alipayarrow)
    public ImageView mAlipayArrowImg;

    @BindView(R.id.withdraw_girdView)
    public GridView mGridView;

    /**
     * Despite its name, shows the WeChat account stored under user_wxpay, or the bind prompt when
     * none is stored.
     */
    @BindView(R.id.withdraw_alipayAccount)
    public TextView mAlipayText;

    /**
     * Disabled while a withdrawal is in progress; withdrawBtnClick and the listeners below decide
     * when it is enabled again.
     */
    @BindView(R.id.withdraw_btn)
    public Button withdrawBtn;

    /**
     * Container that initFaq fills with one FaqView per FAQ title.
     */
    @BindView(R.id.faqlayout)
    public LinearLayout faqLayout;

    @BindView(R.id.withdraw_centavailable)
    public TextView centAvailableTxt;

    @BindView(R.id.withdraw_remark)
    public TextView withdrawRemarkTxt;

    @BindView(R.id.withdraw_tip)
    public TextView withdrawTipTxt;

    /**
     * Sent with every withdraw request. It starts null, holds the withdraw id and the typed code
     * after the verify dialog confirms, and is reset to an empty string whenever a flow ends in
     * refusal or cancel.
     */
    private String verifyCode;
    /**
     * Created in init and read by every response branch, so no withdraw response may arrive before
     * init has run.
     */
    private WithdrawVerifyDialog verifyDialog;

    /**
     * Amount chosen on the grid, kept as a string; it defaults to 1, the first grid entry, so a
     * withdrawal can be sent without touching the grid.
     */
    private String withdrawCent = "1";

    /**
     * Mode from the start intent; every switch in this class maps it through
     * WxWithdrawEnum.getEnum.
     */
    private int model = 0;

    /**
     * Shows the balance and texts for the current mode, then builds the amount grid. The three
     * cash modes format their stored balance with formatPriceYuan and ZBIN uses formatCoinPrice;
     * each preference key falls back to 0 when nothing is stored.
     */
    private void initData() {
        switch (WxWithdrawEnum.getEnum(model)) {
            case BUY:
                String newCentAvailable = PreferenceStore.getString("new_cent_available", "0");
                centAvailableTxt.setText(PriceFormatter.formatPriceYuan(newCentAvailable));
                withdrawRemarkTxt.setText("*注意：为了网站的健康发展，发放现金时将核查每个账号获取的自购返利，" +
                        "自我邀请、一人控制多号等作弊行为将不发放现金。");
                withdrawTipTxt.setText("您当前可提现自购返利的金额：");
                break;
            case SHARE:
                String shareCentAvailable = PreferenceStore.getString("share_cent_available", "0");
                centAvailableTxt.setText(PriceFormatter.formatPriceYuan(shareCentAvailable));
                withdrawRemarkTxt.setText("*注意：为了网站的健康发展，发放现金时将核查每个账号获取的分享赚，" +
                        "自我邀请、一人控制多号等作弊行为将不发放现金。");
                withdrawTipTxt.setText("您当前可提现分享赚金额：");
                break;
            case MAKING:
                String extendCentAvailable = PreferenceStore.getString("extend_cent_available", "0");
                centAvailableTxt.setText(PriceFormatter.formatPriceYuan(extendCentAvailable));
                withdrawRemarkTxt.setText("*注意：为了网站的健康发展，发放现金时将核查每个账号获取的推广赚收益，" +
                        "自我邀请、一人控制多号等作弊行为将不发放现金。");
                withdrawTipTxt.setText("您当前可提现推广赚金额：");
                break;
            case ZBIN:
                String centAvailable = PreferenceStore.getString("cent_available", "0");
                centAvailableTxt.setText(PriceFormatter.formatCoinPrice(centAvailable));
                withdrawRemarkTxt.setText("*注意：为了网站的健康发展，发放现金时将核查每个账号获取的Z币，" +
                        "自我邀请、一人控制多号等作弊行为将不发放现金。");
                withdrawTipTxt.setText("您当前可用Z币：");
                break;
        }

        // Fixed choices of 1, 3, 5, 10, 30 and 50; a tapped entry reaches withdrawCent through
        // mHandler message 1001.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("3");
        list.add("5");
        list.add("10");
        list.add("30");
        list.add("50");

        // Both adapters get the same list and handler, but only the one that matches the mode is
        // attached to the grid below.
        mAdapter = new WithdrawMakingCashAdapter(WxWithdrawActivity.this, list, mHandler);
        mZAdapter = new WithdrawCashAdapter(WxWithdrawActivity.this, list, mHandler);
        if (WxWithdrawEnum.getEnum(model) == WxWithdrawEnum.ZBIN) {
            mGridView.setAdapter(mZAdapter);
        } else {
            mGridView.setAdapter(mAdapter);
        }
    }

    /**
     * Builds the FAQ rows from five parallel string arrays chosen by mode. Because of the empty
     * defaults, no rows are added unless one of the four cases matches.
     */
    private void initFaq() {
        String[] titles = new String[0];
        String[] details = new String[0];
        String[] skips = new String[0];
        String[] urls = new String[0];
        String[] urlTitles = new String[0];
        switch (WxWithdrawEnum.getEnum(model)) {
            case BUY:
                titles = getResources().getStringArray(R.array.withdraw_wx_buy_faq_title);
                details = getResources().getStringArray(R.array.withdraw_wx_buy_faq_detail);
                skips = getResources().getStringArray(R.array.withdraw_wx_buy_faq_skip);
                urls = getResources().getStringArray(R.array.withdraw_wx_buy_faq_url);
                urlTitles = getResources().getStringArray(R.array.withdraw_wx_buy_faq_url_title);
                break;
            case SHARE:
                titles = getResources().getStringArray(R.array.withdraw_wx_share_faq_title);
                details = getResources().getStringArray(R.array.withdraw_wx_share_faq_detail);
                skips = getResources().getStringArray(R.array.withdraw_wx_share_faq_skip);
                urls = getResources().getStringArray(R.array.withdraw_wx_share_faq_url);
                urlTitles = getResources().getStringArray(R.array.withdraw_wx_share_faq_url_title);
                break;
            case MAKING:
                titles = getResources().getStringArray(R.array.withdraw_wx_making_faq_title);
                details = getResources().getStringArray(R.array.withdraw_wx_making_faq_detail);
                skips = getResources().getStringArray(R.array.withdraw_wx_making_faq_skip);
                urls = getResources().getStringArray(R.array.withdraw_wx_making_faq_url);
                urlTitles = getResources().getStringArray(R.array.withdraw_wx_making_faq_url_title);
                break;
            case ZBIN:
                titles = getResources().getStringArray(R.array.withdraw_wx_zbin_faq_title);
                details = getResources().getStringArray(R.array.withdraw_wx_zbin_faq_detail);
                skips = getResources().getStringArray(R.array.withdraw_wx_zbin_faq_skip);
                urls = getResources().getStringArray(R.array.withdraw_wx_zbin_faq_url);
                urlTitles = getResources().getStringArray(R.array.withdraw_wx_zbin_faq_url_title);
                break;
        }

        // Indexes all five arrays with the title index, so every array of a mode needs at least as
        // many entries as its title array, or this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            FaqView faqView = new FaqView(this);
            String skip = skips[i];
            // Copied into final locals so the click listener below captures this row's values
            // rather than the loop variable.
            final String title = urlTitles[i];
            final String url = urls[i];
            // An empty skip entry gives a plain row; otherwise the skip text becomes a link that
            // opens url in WebActivity, titled with urlTitle.
            if (TextUtils.isEmpty(skip)) {
                faqView.showFaq(titles[i], details[i]);
            } else {
                faqView.showFaq(titles[i], details[i], skips[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.startActivity(WxWithdrawActivity.this.self, title, url);
                    }
                });
            }
            faqLayout.addView(faqView);
        }
    }

    /**
     * Shown after a successful withdrawal and account reload. Back and outside touches don't close
     * it, so the user must pick a button.
     */
    private void showHintDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setMessage(getString(R.string.withdraw_wx_tip));
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButton(getResources().getString(R.string.withdraw_success_rihgt), new
                ConfirmDialog.OnPositiveListener() {
                    @Override
                    public void onClicked() {
                        // Opens the cent list page with a per-mode argument: 4 for BUY, 8 for
                        // SHARE, 6 for MAKING and 3 for ZBIN.
                        switch (WxWithdrawEnum.getEnum(model)) {
                            case BUY:
                                WebTActivity.startActivity(self, getResources().getString(R.string.InExDetail_title),
                                        UrlConfig.getInstance().getCentListUrl(4));
                                break;
                            case SHARE:
                                WebTActivity.startActivity(self, getResources().getString(R.string.InExDetail_title),
                                        UrlConfig.getInstance().getCentListUrl(8));
                                break;
                            case MAKING:
                                WebTActivity.startActivity(self, getResources().getString(R.string.InExDetail_title),
                                        UrlConfig.getInstance().getCentListUrl(6));
                                break;
                            case ZBIN:
                                WebTActivity.startActivity(self, getResources().getString(R.string.InExDetail_title),
                                        UrlConfig.getInstance().getCentListUrl(3));
                                break;
                        }
                    }
                });

        // The negative listener runs no code of its own.
        confirmDialog.setNegativeButton(getResources().getString(R.string.withdraw_success_left), new
                ConfirmDialog.OnNegativeListener() {
                    @Override
                    public void onClicked() {
                    }
                });
        confirmDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Entry point for other screens; type is stored under mode and read back in init, which falls
     * back to 0 when the extra is absent.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WxWithdrawActivity.class);
        intent.putExtra("mode", type);
        context.startActivity(intent);
    }

    /**
     * Handles the reply of all four withdraw calls. Each path first cancels the loading dialog,
     * and a failed request or an unparsable body enables the button again so the user can retry.
     */
    private LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadFail(Throwable t, String content) {
            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            ToastUtil.showToastRes(R.string.network_bad);
        }

        @Override
        public void onLoadSuccess(int requestCode, String content) {
            LogUtils.log(TAG, "success content:" + content);
            mLoadingDialog.cancel();
            ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
            if (responseStatus == null) {
                ToastUtil.showToastRes(R.string.server_response_null);
                withdrawBtn.setEnabled(true);
                return;
            }
            int errorCode = responseStatus.getError_code();
            // All four withdrawal endpoints report through this listener. Code 0 refreshes the
            // account and then shows the hint dialog. 999 opens the limit dialog. 104 opens the
            // verify dialog and 105 reloads its image. 2, 3, 5 and 6 also clear the user session.
            // Any other code shows the server message.
            switch (errorCode) {
                case 0:
                    // Closes the verify dialog if this success followed a code entry, then keeps
                    // the loading dialog up while account info reloads; the button stays disabled.
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    mLoadingDialog.show();
                    ApiHelper.getAllUserInfo(onAccountInfoListener);
                    break;
                case 999:
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    // Both buttons of the limit dialog end the flow: they enable the button and
                    // clear verifyCode, and confirm also opens WeChatRemindActivity.
                    final WithdrawLimitDialog limitDialog = new WithdrawLimitDialog(WxWithdrawActivity.this.self);
                    limitDialog.showDialog();
                    limitDialog.setConfirmButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WxWithdrawActivity.this.startActivity(new Intent(self, WeChatRemindActivity.class));
                            limitDialog.dismiss();
                            withdrawBtn.setEnabled(true);
                            verifyCode = "";
                        }
                    });
                    limitDialog.setCancelButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            limitDialog.dismiss();
                            withdrawBtn.setEnabled(true);
                            verifyCode = "";
                        }
                    });
                    break;
                case 104: // 验证码弹窗
                    // Asks the user for a code. Confirm rejects empty input with a toast and
                    // leaves the dialog open.
                    verifyDialog.showDialog();
                    verifyDialog.setConfirmButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String inputText = verifyDialog.getInputText();
                            if (TextUtils.isEmpty(inputText)) {
                                ToastUtil.showToastRes(R.string.withdraw_not_code);
                                return;
                            }
                            mLoadingDialog.show();
                            // Joins the withdraw id and the input with two bars, so input 7k3p
                            // gives the id followed by ||7k3p. The whole stamp-and-withdraw chain
                            // then runs again carrying this code.
                            verifyCode = AppInfo.getWithdrawId(false, 1) + "||" + inputText;
                            ApiHelper.getServerStamp(getTimestampListener);
                        }
                    });
                    // Cancel ends the flow the same way the default branch does, without calling
                    // the server.
                    verifyDialog.setCancelButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            withdrawBtn.setEnabled(true);
                            verifyDialog.dismiss();
                            verifyCode = "";
                        }
                    });
                    break;
                // Keeps the verify dialog open with a fresh image. The button stays disabled and
                // verifyCode is kept, so the user retries through the confirm listener set at code
                // 104.
                case 105:
                    verifyDialog.loadVerifyImage();
                    ToastUtil.showToast(responseStatus.getError_message());
                    break;
                case 2:
                case 3:
                case 5:
                case 6:
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    ToastUtil.showToast(responseStatus.getError_message());
                    // These four codes also wipe the stored user data after showing the message.
                    UserUtil.clearUserData();
                    withdrawBtn.setEnabled(true);
                    verifyCode = "";
                    break;
                default:
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    ToastUtil.showToast(responseStatus.getError_message());
                    withdrawBtn.setEnabled(true);
                    verifyCode = "";
                    break;
            }
        }
    };

    /**
     * Second step of each attempt: it turns the server time into the encrypted token and sends the
     * withdraw call for the mode. A missing reply part or an encryption error shows the server
     * message and enables the button again.
     */
    private LoadServiceHelper.OnloadDataListener getTimestampListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadFail(Throwable t, String content) {
            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            LogUtils.log(TAG, "stamp onLoadFail:" + content);
            ToastUtil.showToastRes(R.string.network_bad);
        }

        @Override
        public void onLoadSuccess(int requestCode, String content) {
            LogUtils.log(TAG, "stamp onLoadSuccess:" + content);
            mLoadingDialog.cancel();
            TimeStampDetails timeStampDetails = JsonUtil.parseObject(TimeStampDetails.class, content);
            if (timeStampDetails == null) {
                ToastUtil.showToastRes(R.string.server_response_null);
                withdrawBtn.setEnabled(true);
                return;
            }
            TimeStampDetails.TimeStampDetail data = timeStampDetails.getData();
            if (data == null) {
                ToastUtil.showToast(timeStampDetails.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(data.getTime())) {
                ToastUtil.showToast(timeStampDetails.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }

            // The plain token is the server time, a bar, then the server id; a time of 123456
            // gives 123456| followed by that id, before encryption with AESEnum.AGING.
            String timeStr = data.getTime() + "|" + AppInfo.getServerId();
            LogUtils.log(TAG, "timeStamp:" + timeStr);

            try {
                timeStr = CryptoHelper.getInstance().encrypt(timeStr, AESEnum.AGING);
                LogUtils.log(TAG, "timeStamp aes:" + timeStr);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(timeStampDetails.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }

            // Shown again because it was cancelled at the top of this callback; onloadDataListener
            // cancels it when the withdraw reply arrives.
            mLoadingDialog.show();

            // All four calls send the same token, amount and verify code and report to
            // onloadDataListener; only the endpoint differs by mode.
            switch (WxWithdrawEnum.getEnum(model)) {
                case BUY:
                    ApiHelper.withdrawWechat(timeStr, withdrawCent, verifyCode, onloadDataListener);
                    break;
                case SHARE:
                    ApiHelper.shareWechatWithdraw(timeStr, withdrawCent, verifyCode, onloadDataListener);
                    break;
                case MAKING:
                    ApiHelper.extendWechatWithdraw(timeStr, withdrawCent, verifyCode, onloadDataListener);
                    break;
                case ZBIN:
                    ApiHelper.withdrawCentWechat(timeStr, withdrawCent, verifyCode, onloadDataListener);
                    break;
            }
        }
    };

    /**
     * Receives grid selections from both adapters. Message 1001 carries the amount string in obj,
     * which is stored as withdrawCent, and arg1, which is passed to both adapters so each redraws
     * its selection.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    withdrawCent = (String) msg.obj;
                    mAdapter.notifyDataSetChanged(msg.arg1);
                    mZAdapter.notifyDataSetChanged(msg.arg1);
                    break;
            }
        }
    };

    /**
     * Click on the account row: it opens binding when no WeChat account is stored, the modify
     * screen when one is stored and not yet edited, and nothing once it has been edited.
     */
    @OnClick(R.id.withdraw_alipayAccountclick)
    public void boundalipayClick() {
        if (TextUtils.isEmpty(PreferenceStore.getString("user_wxpay", ""))) {
            startActivity(new Intent(this, BindWxActivity.class));
        } else {
            boolean editedWechat = PreferenceStore.getBoolean("user_edited_wechat", false);
            if (!editedWechat) {
                startActivity(new Intent(this, ModifyBindWxActivity.class));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_withdraw;
    }

    /**
     * Order matters here: verifyDialog must exist before any response arrives, and model must be
     * read before the title switch, initData and initFaq, which all branch on it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        verifyDialog = new WithdrawVerifyDialog(self);
        model = getIntent().getIntExtra("mode", 0);
        switch (WxWithdrawEnum.getEnum(model)) {
            case BUY:
                setBarTitle("自购返利提现到微信");
                break;
            case SHARE:
                setBarTitle("分享赚提现到微信");
                break;
            case MAKING:
                setBarTitle("推广赚提现到微信");
                break;
            case ZBIN:
                setBarTitle("Z币提现到微信");
                break;
        }
        initData();
        initFaq();
    }

    /**
     * Refreshes the account row each time the screen resumes, so a binding made in BindWxActivity
     * or ModifyBindWxActivity shows without restarting this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateBoundAlipay();
    }

    /**
     * When no account is stored only the prompt text is set; the text color and arrow visibility
     * keep their earlier state.
     */
    private void updateBoundAlipay() {
        String wechat = PreferenceStore.getString("user_wxpay", "");
        if (TextUtils.isEmpty(wechat)) {
            mAlipayText.setText("去绑定");
        } else {
            mAlipayText.setText(wechat);
            mAlipayText.setTextColor(getResources().getColor(R.color.mine_item_txt_color));
            if (!PreferenceStore.getBoolean("user_edited_wechat", false)) {
                mAlipayArrowImg.setVisibility(View.VISIBLE);
                mAlipayArrowImg.setVisibility(View.VISIBLE);
            } else {
                mAlipayArrowImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * First step of a withdrawal. It needs a non-empty amount and a stored local mobile number;
     * without the number it sets mobile_bound_top_show and opens BoundMobileActivity instead of
     * withdrawing.
     */
    @OnClick(R.id.withdraw_btn)
    public void withdrawBtnClick() {
        if (TextUtils.isEmpty(withdrawCent)) {
            ToastUtil.showToast("请输入Z币数");
            return;
        }
        if (TextUtils.isEmpty(PreferenceStore.getString("local_mobile", ""))) {
            PreferenceStore.putBoolean("mobile_bound_top_show", true);
            Intent intent = new Intent(this, BoundMobileActivity.class);
            startActivity(intent);
            return;
        }
        // The button is re-enabled when a request fails or is refused; after a success it stays
        // disabled, and the limit-dialog and verify-dialog handlers re-enable it. This blocks a
        // second stamp request while one is in flight.
        withdrawBtn.setEnabled(false);
        // getTimestampListener cancels this loading dialog however the stamp request ends.
        mLoadingDialog.show();
        ApiHelper.getServerStamp(getTimestampListener);
    }

    /**
     * Final step after code 0. It stores the fetched user details, re-reads the same balance key
     * that initData used for the mode, and then shows the hint dialog.
     */
    private LoadServiceHelper.OnloadDataListener onAccountInfoListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int requestCode, String content) {
            mLoadingDialog.cancel();
            UserUtil.saveUserDetails(content);
            switch (WxWithdrawEnum.getEnum(model)) {
                case BUY:
                    String newCent = PreferenceStore.getString("new_cent_available", "0");
                    centAvailableTxt.setText(PriceFormatter.formatPriceYuan(newCent));
                    break;
                case SHARE:
                    String shareCent = PreferenceStore.getString("share_cent_available", "0");
                    centAvailableTxt.setText(PriceFormatter.formatPriceYuan(shareCent));
                    break;
                case MAKING:
                    String makeCent = PreferenceStore.getString("extend_cent_available", "0");
                    centAvailableTxt.setText(PriceFormatter.formatPriceYuan(makeCent));
                    break;
                case ZBIN:
                    String centStr = PreferenceStore.getString("cent_available", "0");
                    centAvailableTxt.setText(PriceFormatter.formatCoinPrice(centStr));
                    break;
            }
            showHintDialog();
        }

        // On failure only the loading dialog closes: no hint dialog appears, and the button stays
        // disabled.
        @Override
        public void onLoadFail(Throwable t, String content) {
            mLoadingDialog.cancel();
        }

    };
}
