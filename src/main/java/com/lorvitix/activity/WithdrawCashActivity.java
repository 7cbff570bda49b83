/*
 * Runs the screen where the user picks a preset coin amount from a grid and withdraws it to the
 * bound Alipay account, and can bind or change that account. Each withdrawal starts by fetching
 * the server timestamp; getTimestampListener encrypts it together with the server id and sends the
 * withdraw request, and onloadDataListener branches on the response's error code. Some codes open
 * a picture check or an SMS check dialog whose confirm button stores verifyCode and restarts the
 * chain from the timestamp fetch, so each retry carries a fresh stamp. The fields withdrawCash and
 * verifyCode and the withdraw button's enabled state are shared by these callbacks: the button is
 * disabled when a request starts and re-enabled on most failures or when a dialog is cancelled.
 */
package com.lorvitix.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppInfo;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.PriceFormatter;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.WithdrawCashAdapter;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.GeneralDialog;
import com.lorvitix.dialog.WithdrawLimitDialog;
import com.lorvitix.dialog.WithdrawVerifyDialog;
import com.lorvitix.entity.IsWithdrawOneCashDetails;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.entity.TimeStampDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.CryptoHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.WeChatRemindActivity;
import com.lorvitix.widget.FaqView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The layout comes from getLayoutId and setup from init; self, TAG and mLoadingDialog are not
 * declared here and come from the base activity.
 */
public class WithdrawCashActivity extends ExtraBase2Activity {

    @BindView(R.id.faqlayout)
    public LinearLayout faqLayout;
    @BindView(R.id.withdraw_girdView)
    public GridView mGridView;
    @BindView(R.id.withdraw_centavailable)
    public TextView cashAvailableTxt;

    @BindView(R.id.withdraw_btn)
    public Button withdrawBtn;

    /**
     * Entry point of the withdraw chain. It needs an amount and a bound mobile number before it
     * contacts the server.
     */
    @OnClick(R.id.withdraw_btn)
    public void withdrawBtnClick() {
        // withdrawCash is filled by the grid through mHandler and starts as "1", so this only
        // trips if it was cleared.
        if (TextUtils.isEmpty(withdrawCash)) {
            ToastUtil.showToast("请输入Z币数");
            return;
        }
        String mobile = PreferenceStore.getString("local_mobile", "");
        // Without a stored mobile number the user is sent to bind one first; the flag tells that
        // screen to show its top notice.
        if(TextUtils.isEmpty(mobile)){
            PreferenceStore.putBoolean("mobile_bound_top_show", true);
            startActivity(new Intent(this, BoundMobileActivity.class));
            return;
        }
        // Disabling first keeps a second tap from starting a parallel timestamp/withdraw chain;
        // the listeners below re-enable it.
        withdrawBtn.setEnabled(false);
        mLoadingDialog.show();
        ApiHelper.getServerStamp(getTimestampListener);
    }

    /**
     * Amount sent with the request; the default matches the first grid entry built in initData.
     */
    private String withdrawCash = "1";
    /**
     * Extra check value sent with the withdraw request, null until a picture or SMS code is
     * entered, then "id||code", and reset to "" when a check dialog is cancelled.
     */
    private String verifyCode;
    private WithdrawCashAdapter mAdapter;
    private WithdrawVerifyDialog verifyDialog;

    /**
     * Both are rebuilt by showPhoneCodeDialog, so getCode always points at the newest SMS dialog's
     * "get code" text.
     */
    private Dialog codeDialog;
    private TextView getCode;

    private Timer mTimer;
    /**
     * Seconds left before another SMS code may be requested.
     */
    private int expireTime = 0;

    /**
     * Starts a 60 second countdown for the SMS button. The timer thread only posts messages;
     * timerHandler does the UI work.
     */
    private void countDown() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Drops ticks still queued from an earlier countdown, otherwise they would decrement the
        // freshly reset counter and end it early.
        timerHandler.removeMessages(1);
        expireTime = 60;
        mTimer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timerHandler.sendEmptyMessage(1);
            }
        };
        // First tick fires right away, then once a second, so the label shows 59 at once and
        // reaches 0 after 60 ticks.
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * Asks the server to send an SMS code. The button is made unclickable during the request so it
     * can't be sent twice.
     */
    private void getCodeActionClick() {
        getCode.setClickable(false);
        getCode.setTextColor(Color.parseColor("#999999"));
        // On error code 0 the countdown starts; codes 2, 3, 5 and 6 clear the stored user data;
        // any other code just shows the server's message.
        ApiHelper.getSmsVerifyCode("2", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int tag, String content) {
                ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
                if (responseStatus != null) {
                    int errorCode = responseStatus.getError_code();
                    switch (errorCode) {
                        case 0:
                            ToastUtil.showToastRes(R.string.sent_code_to_bind_phone);
                            countDown();
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(responseStatus.getError_message());
                            UserUtil.clearUserData();
                            break;
                        default:
                            ToastUtil.showToast(responseStatus.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
                // Restored after any response; when the countdown started, its ticks set the
                // button back to unclickable.
                getCode.setClickable(true);
                getCode.setTextColor(Color.parseColor("#FF5346"));
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                getCode.setClickable(true);
                getCode.setTextColor(Color.parseColor("#FF5346"));
            }
        });
    }

    /**
     * Handles the withdraw response and decides the next step from error_code. Branches that wait
     * on a dialog leave the withdraw button disabled; the dialog's cancel button re-enables it.
     */
    private final LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int tag, String content) {
            LogUtils.log(TAG, "success content:" + content);
            // A response can arrive after the screen closes; touching views and dialogs then is
            // skipped.
            if(isFinishing()) return;
            mLoadingDialog.cancel();
            ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
            if (responseStatus != null) {
                int type = responseStatus.getError_code();
                switch (type) {
                    // Success: closes whichever check dialog is open and reloads the account so
                    // the balance shown is the server's.
                    case 0:
                        if (codeDialog != null && codeDialog.isShowing()) {
                            codeDialog.dismiss();
                        }
                        if(verifyDialog.isShowing()){
                            verifyDialog.dismiss();
                        }
                        mLoadingDialog.show();
                        ApiHelper.getAccountInfo(onAccountInfoListener);
                        break;
                    // These codes share the handling used for the SMS request: message, then
                    // stored user data is cleared.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        if(verifyDialog.isShowing()){
                            verifyDialog.dismiss();
                        }
                        ToastUtil.showToast(responseStatus.getError_message());
                        UserUtil.clearUserData();
                        withdrawBtn.setEnabled(true);
                        break;
                    // Shows the server message in a one-button dialog.
                    case 102:
                        if(verifyDialog.isShowing()){
                            verifyDialog.dismiss();
                        }
                        new GeneralDialog(self).showCustomButtonMessage(responseStatus.getError_message(), "好的");
                        break;
                    // Opens the picture check dialog. The listeners are set again on each 104 so
                    // they always use the current fields.
                    case 104:
                        verifyDialog.showDialog();
                        verifyDialog.setConfirmButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String verifyCodeStr = verifyDialog.getInputText();
                                if (TextUtils.isEmpty(verifyCodeStr)) {
                                    ToastUtil.showToastRes(R.string.withdraw_not_code);
                                    return;
                                }
                                mLoadingDialog.show();
                                // For an input of "ab12" the value becomes the withdraw id, then
                                // "||", then "ab12"; the chain restarts from the timestamp fetch
                                // so the request is re-signed.
                                verifyCode = AppInfo.getWithdrawId(false, 1) + "||" + verifyCodeStr;
                                ApiHelper.getServerStamp(getTimestampListener);
                            }
                        });
                        // Cancelling clears verifyCode so a later plain withdraw doesn't resend
                        // the old code.
                        verifyDialog.setCancelButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                withdrawBtn.setEnabled(true);
                                verifyDialog.dismiss();
                                verifyCode = "";
                            }
                        });
                        break;
                    // The check dialog stays open with a new picture so the user can retry.
                    case 105:
                        verifyDialog.loadVerifyImage();
                        ToastUtil.showToast(responseStatus.getError_message());
                        break;
                    // Any earlier SMS dialog is closed before a fresh one is built, so only one is
                    // ever showing.
                    case 106:
                        if(codeDialog != null && codeDialog.isShowing()){
                            codeDialog.dismiss();
                        }
                        showPhoneCodeDialog();
                        break;
                    case 107:
                        ToastUtil.showToast(responseStatus.getError_message());
                        break;
                    // Shows the limit dialog; both of its buttons close it, re-enable withdrawing
                    // and clear verifyCode, and confirm also opens WeChatRemindActivity.
                    case 999:
                        if(verifyDialog.isShowing()){
                            verifyDialog.dismiss();
                        }
                        WithdrawLimitDialog limitDialog = new WithdrawLimitDialog(self);
                        limitDialog.showDialog();
                        limitDialog.setConfirmButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(self, WeChatRemindActivity.class);
                                startActivity(intent);
                                limitDialog.dismiss();
                                withdrawBtn.setEnabled(true);
                                verifyCode = "";
                            }
                        });
                        limitDialog.setCancelButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                limitDialog.dismiss();
                                withdrawBtn.setEnabled(true);
                                verifyCode = "";
                            }
                        });
                        break;
                    // Unknown codes end the attempt: dialog closed, button back on, server message
                    // shown.
                    default:
                        if(verifyDialog.isShowing()){
                            verifyDialog.dismiss();
                        }
                        withdrawBtn.setEnabled(true);
                        ToastUtil.showToast(responseStatus.getError_message());
                        break;
                }
            } else {
                // An unparseable body also ends the attempt and frees the button.
                ToastUtil.showToastRes(R.string.server_response_null);
                withdrawBtn.setEnabled(true);
            }
        }

        @Override
        public void onLoadFail(Throwable throwable, String content) {
            if(isFinishing()) return;
            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            ToastUtil.showToastRes(R.string.network_bad);
        }
    };

    /**
     * Second stage of the chain: turns the server time into the encrypted stamp and sends the
     * withdrawal with the current withdrawCash and verifyCode.
     */
    private final LoadServiceHelper.OnloadDataListener getTimestampListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int tag, String content) {
            LogUtils.log(TAG, "stamp onLoadSuccess:" + content);
            // Same guard as the withdraw listener, with an extra null check on self.
            if(self == null || self.isFinishing()) return;
            mLoadingDialog.cancel();
            TimeStampDetails stampDetails = JsonUtil.parseObject(TimeStampDetails.class, content);
            // Each missing piece (body, data, time) stops the chain with a message and re-enables
            // the button.
            if(stampDetails == null){
                ToastUtil.showToastRes(R.string.server_response_null);
                withdrawBtn.setEnabled(true);
                return;
            }
            TimeStampDetails.TimeStampDetail detail = stampDetails.getData();
            if(detail == null){
                ToastUtil.showToast(stampDetails.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }
            String stampTime = detail.getTime();
            if(TextUtils.isEmpty(stampTime)){
                ToastUtil.showToast(stampDetails.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }
            // With a time of 12345 and server id 7 the plain text is "12345|7", which is then
            // replaced by its encrypted form.
            String aesTime = stampTime + "|" + AppInfo.getServerId();
            LogUtils.log(TAG, "timeStamp:" + aesTime);
            // If encryption throws, nothing is sent and the stamp response's message is shown
            // instead.
            try {
                CryptoHelper cryptoHelper = CryptoHelper.getInstance();
                aesTime = cryptoHelper.encrypt(aesTime, AESEnum.AGING);
                LogUtils.log(TAG, "timeStamp aes:" + aesTime);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(stampDetails.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }
            // The loading dialog was cancelled above, so it is shown again for the withdraw call.
            mLoadingDialog.show();
            ApiHelper.withdrawCentRed(aesTime, withdrawCash, verifyCode, onloadDataListener);
        }

        @Override
        public void onLoadFail(Throwable throwable, String content) {
            if(self == null || self.isFinishing()) return;
            withdrawBtn.setEnabled(true);
            mLoadingDialog.cancel();
            LogUtils.log(TAG, "stamp onLoadFail:" + content);
            ToastUtil.showToastRes(R.string.network_bad);
        }
    };


    /**
     * Receives the grid's selection: message 1001 carries the amount string in obj and the
     * position in arg1, which is passed back to the adapter.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 1001) {
                withdrawCash = (String) msg.obj;
                mAdapter.notifyDataSetChanged(msg.arg1);
            }
        }
    };

    /**
     * Runs after a successful withdrawal: stores the fresh account data, shows the new available
     * balance from the stored "cent_available" value, then the result dialog.
     */
    private final LoadServiceHelper.OnloadDataListener onAccountInfoListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int tag, String content) {
            mLoadingDialog.cancel();
            UserUtil.saveUserDetails(content);
            String centMoney= PreferenceStore.getString("cent_available", "0");
            cashAvailableTxt.setText(PriceFormatter.formatCoinPrice(centMoney));
            showHintDialog();
        }

        @Override
        public void onLoadFail(Throwable throwable, String content) {
            mLoadingDialog.cancel();
        }

    };

    /**
     * Runs each countdown tick on the thread the handler was created on; at 0 it stops the timer
     * and restores the "get code" button, otherwise it shows the remaining seconds.
     */
    private final Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 1) {
                // With expireTime 60, the first tick shows 59 and the sixtieth tick reaches 0.
                expireTime = expireTime - 1;
                if(expireTime == 0){
                    mTimer.purge();
                    mTimer.cancel();
                    getCode.setClickable(true);
                    getCode.setTextColor(Color.parseColor("#FF5346"));
                    getCode.setText(R.string.input_code_get);
                }else{
                    getCode.setClickable(false);
                    getCode.setTextColor(Color.parseColor("#999999"));
                    String showText = String.format(getString(R.string.count_down), expireTime);
                    getCode.setText(showText);
                }
            }
        }
    };



    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawcash;
    }

    /**
     * verifyDialog must exist before any withdraw response arrives, since most branches call it
     * without a null check.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        verifyDialog = new WithdrawVerifyDialog(self);
        setBarTitle("Z币提现到支付宝");
        initData();
        initFaq();
    }

    /**
     * Runs on each return to this screen, so a freshly bound or edited account shows up without
     * reloading.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateBoundAlipay();
    }

    /**
     * Stops the timer and its queued ticks so no tick touches getCode after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        timerHandler.removeMessages(1);
        super.onDestroy();
    }

    @BindView(R.id.withdraw_alipayAccount)
    public TextView mAlipayText;
    @BindView(R.id.withdraw_alipayarrow)
    public ImageView mAlipayArrowImg;
    /**
     * Shows the stored account, or a "bind" prompt when none is stored.
     */
    private void updateBoundAlipay() {
        String aliapyAccount = PreferenceStore.getString("aplipay_account", "");
        if (TextUtils.isEmpty(aliapyAccount)) {
            mAlipayText.setText("去绑定");
        } else {
            mAlipayText.setText(aliapyAccount);
            mAlipayText.setTextColor(getResources().getColor(R.color.mine_item_txt_color));
            // The arrow appears only while the account may still be edited, matching when
            // boundalipayClick opens the edit screen.
            if (!PreferenceStore.getBoolean("edited_alipay", false)) {
                mAlipayArrowImg.setVisibility(View.VISIBLE);
                mAlipayArrowImg.setVisibility(View.VISIBLE);
            } else {
                mAlipayArrowImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no account stored, binding needs a mobile number first; with an account, only a not yet
     * edited one can be changed, otherwise the tap does nothing.
     */
    @OnClick(R.id.withdraw_alipayAccount)
    public void boundalipayClick() {
        String aliapyAccount = PreferenceStore.getString("aplipay_account", "");
        if (TextUtils.isEmpty(aliapyAccount)) {
            String mobile = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(mobile)) {
                BoundMobileActivity.start(self);
            } else {
                BoundAlipayActivity.start(self);
            }
        } else {
            if (!PreferenceStore.getBoolean("edited_alipay", false)) {
                Intent intent = new Intent(this, ModifyBoundAlipayActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the stored balance and fills the grid with the default amounts.
     */
    private void initData(){
        String centMoney = PreferenceStore.getString("cent_available", "0");
        cashAvailableTxt.setText(PriceFormatter.formatCoinPrice(centMoney));

        List<String> moneys = new ArrayList<>();
        moneys.add("1");
        moneys.add("3");
        moneys.add("5");
        moneys.add("10");
        moneys.add("30");
        moneys.add("50");
        // The adapter gets mHandler so taps on an amount reach withdrawCash through message 1001.
        mAdapter = new WithdrawCashAdapter(this, moneys, mHandler);
        mGridView.setAdapter(mAdapter);
    }

    /**
     * Builds one FAQ view per title from five parallel string arrays; each array must have at
     * least as many entries as the titles array.
     */
    private void initFaq() {
        String[] faqTitles = getResources().getStringArray(R.array.withdrawcash2_faq_title);
        String[] faqDetails = getResources().getStringArray(R.array.withdrawcash2_faq_detail);
        String[] faqskips = getResources().getStringArray(R.array.withdrawcash2_faq_skip);
        String[] faqUrls = getResources().getStringArray(R.array.withdrawcash2_faq_url);
        String[] faqTitle2s = getResources().getStringArray(R.array.withdrawcash2_faq_url_title);
        for (int i = 0; i < faqTitles.length; i++) {
            FaqView faqView = new FaqView(this);
            final String skipString = faqskips[i];
            final String urlTitle = faqTitle2s[i];
            final String url = faqUrls[i];
            // An empty skip string gives a plain entry; otherwise the entry gets a link that opens
            // the matching url with its own title.
            if (TextUtils.isEmpty(skipString)) {
                faqView.showFaq(faqTitles[i], faqDetails[i]);
            } else {
                faqView.showFaq(faqTitles[i], faqDetails[i], skipString, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.startActivity(self, urlTitle, url);
                    }
                });
            }
            faqLayout.addView(faqView);
        }
    }

    /**
     * Checks whether a first-time amount grid applies. Stored flags equal to 1 skip the request.
     */
    private void initIsWithdrawOneCash(){
        int deviceExchagedMoney = PreferenceStore.getInt("device_exchanged_money", 0);
        int userExchagedMoney = PreferenceStore.getInt("user_exchanged_money", 0);
        LogUtils.log(TAG, "deviceExchagedMoney:" + deviceExchagedMoney + ",userExchagedMoney:" + userExchagedMoney);
        if(deviceExchagedMoney == 1 || userExchagedMoney == 1){
            return;
        }
        ApiHelper.getCentWithdrawStatus(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int tag, String content) {
                LogUtils.log(TAG, "initIsWithdrawOneCash onLoadSuccess:" + content);
                IsWithdrawOneCashDetails details = JsonUtil.parseObject(IsWithdrawOneCashDetails.class, content);
                if(details == null){
                    return;
                }
                IsWithdrawOneCashDetails.IsWithdrawOneCashDetail detail = details.getData();
                if(detail == null){
                    return;
                }
                int device_exchanged_money = detail.getDevice_exchanged_money();
                int user_exchanged_money = detail.getUser_exchanged_money();
                PreferenceStore.putInt("device_exchanged_money", device_exchanged_money);
                PreferenceStore.putInt("user_exchanged_money", user_exchanged_money);
                // The server's flags are saved first, so a later call can return early without a
                // request.
                if(device_exchanged_money == 1 || user_exchanged_money == 1){
                    return;
                }
                // Replaces the grid with a list starting at 2 and sets the amount to match its
                // first entry.
                withdrawCash = "2";
                List<String> moneys = new ArrayList<>();
                moneys.add("2");
                moneys.add("5");
                moneys.add("10");
                moneys.add("30");
                moneys.add("50");
                moneys.add("100");
                mAdapter = new WithdrawCashAdapter(self, moneys, mHandler);
                mGridView.setAdapter(mAdapter);
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {

                LogUtils.log(TAG, "initIsWithdrawOneCash onLoadFail:" + content);
            }
        });
    }

    /**
     * Result dialog after a successful withdrawal; it can't be dismissed by back or outside touch,
     * only by a button.
     */
    private void showHintDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setMessage(getString(R.string.withdrawcash_tip));
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButton(getResources().getString(R.string.withdraw_success_rihgt), new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
                // The positive button opens the income and expense detail page in a web screen.
                WebTActivity.startActivity(self, getResources().getString(R.string.InExDetail_title), UrlConfig.getInstance().getCentListUrl(3));
            }
        });
        // The negative button does no extra work.
        confirmDialog.setNegativeButton(getResources().getString(R.string.withdraw_success_left), new ConfirmDialog.OnNegativeListener() {
            @Override
            public void onClicked() {

            }
        });
        confirmDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Builds a fresh SMS check dialog each time, showing the bound mobile number in its tip.
     */
    private void showPhoneCodeDialog() {
        codeDialog = new Dialog(this, R.style.cash_dialog);
        View dialogView = View.inflate(this, R.layout.integralshop_phone_code_dialog, null);
        TextView tipTxt = (TextView) dialogView.findViewById(R.id.integralshop_tip_text);
        final EditText codeEdit = (EditText) dialogView.findViewById(R.id.integralshop_code_edit);
        // Stored in the field so the countdown and getCodeActionClick update this dialog's button.
        getCode = (TextView) dialogView.findViewById(R.id.integralshop_getcode_text);
        TextView cancel = (TextView) dialogView.findViewById(R.id.integralshop_btn_cancel);
        TextView confirm = (TextView) dialogView.findViewById(R.id.integralshop_btn_confirm);

        String phone = PreferenceStore.getString("local_mobile", "");
        String tip = String.format(getString(R.string.integralshop_dialog_tip), phone);
        tipTxt.setText(tip);

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCodeActionClick();
            }
        });
        // Cancel also frees the withdraw button, ending this attempt.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeDialog.dismiss();
                withdrawBtn.setEnabled(true);
            }
        });
        // Confirm needs a non-empty code; it then builds verifyCode the same way as the picture
        // check and restarts from the timestamp fetch.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                showProgressBar();
                verifyCode = AppInfo.getWithdrawId(false, 1) + "||" + code;
                ApiHelper.getServerStamp(getTimestampListener);
            }
        });
        // The content view is set on the window after show().
        codeDialog.show();
        codeDialog.getWindow().setContentView(dialogView);
    }

    /**
     * Helper to open this screen from any context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawCashActivity.class);
        context.startActivity(intent);
    }

}
