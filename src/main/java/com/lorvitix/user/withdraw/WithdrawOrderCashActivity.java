/*
 * Withdraws order rebate balance to the user's bound Alipay account. The screen shows the sum of
 * three stored balances, lets the user pick a fixed amount from a grid and shows FAQ items. A
 * withdraw click needs a bound mobile number. The click then fetches the server timestamp,
 * encrypts it into an access token and calls the withdraw API. The result may ask for an image
 * captcha (104) or an SMS code (106); confirming either sets verifyCode and re-enters the
 * timestamp step. On success the user info is refreshed and a result dialog is shown.
 */
package com.lorvitix.user.withdraw;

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
import com.lorvitix.activity.BoundAlipayActivity;
import com.lorvitix.activity.BoundMobileActivity;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.activity.ModifyBoundAlipayActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.adapter.WithdrawMakingCashAdapter;
import com.lorvitix.common.bean.WithdrawOrderCashBean;
import com.lorvitix.common.bean.WithdrawOrderCashData;
import com.lorvitix.common.dialog.WithdrawOrderCashSucDialog;
import com.lorvitix.dialog.GeneralDialog;
import com.lorvitix.dialog.WithdrawLimitDialog;
import com.lorvitix.dialog.WithdrawVerifyDialog;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.entity.TimeStampDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.CryptoHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.ui.activity.WeChatRemindActivity;
import com.lorvitix.widget.FaqView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述：订单返利提现到支付宝
 */
public class WithdrawOrderCashActivity extends ExtraBase2Activity {

    /**
     * Grid of fixed amount options; its adapter reports the chosen item back through mHandler.
     */
    @BindView(R.id.withdraw_girdView)
    public GridView mGridView;
    @BindView(R.id.withdraw_centavailable)
    public TextView cashAvailableTxt;//可提现金额
    @BindView(R.id.withdraw_btn)
    public Button withdrawBtn;
    @BindView(R.id.faqlayout)
    public LinearLayout faqLayout;
    @BindView(R.id.withdraw_alipayAccount)
    public TextView mAlipayText;
    @BindView(R.id.withdraw_alipayarrow)
    public ImageView mAlipayArrowImg;

    private WithdrawMakingCashAdapter mAdapter;
    /**
     * Amount sent to the withdraw API as-is; starts at "1", the first grid option, and is replaced
     * only by mHandler message 1001.
     */
    private String withdrawCash = "1";
    private WithdrawVerifyDialog verifyDialog;
    /**
     * Built as withdraw id + "||" + user input by the captcha and SMS dialogs, reset to "" when
     * those dialogs are cancelled, and null before either is used; it is sent with every withdraw
     * request.
     */
    private String verifyCode;//验证码
    /**
     * Seconds left in the SMS resend countdown: countDown sets it to 60 and each timerHandler tick
     * lowers it by one.
     */
    private int expireTime = 0;
    /**
     * Assigned only in showPhoneCodeDialog, so getCodeActionClick and timerHandler rely on that
     * dialog having been built first.
     */
    private TextView getCode;
    private Dialog codeDialog;
    private Timer mTimer;//定时器

    /**
     * Stored on a success response and read by showHintDialog after the account refresh; while
     * null, no result dialog is shown.
     */
    private WithdrawOrderCashData withdrawOrderCashData;

    //获取验证码倒计时
    private void countDown() {
        // Cancels any running countdown so a repeated request does not leave two timers ticking at
        // once.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Drops ticks already queued by the old timer so the new count starts cleanly from 60.
        timerHandler.removeMessages(1);
        expireTime = 60;
        mTimer = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's own thread, so it only posts a message and leaves all view
                // changes to timerHandler.
                timerHandler.sendEmptyMessage(1);
            }
        };
        // Zero delay makes the first tick arrive at once, showing 59; after 60 ticks expireTime
        // reaches 0, about 59 seconds later.
        mTimer.schedule(task, 0, 1000);//每隔一秒执行一次
    }

    //获取验证码
    private void getCodeActionClick() {
        // Greys out and locks the get-code text while the request is in flight, so a second tap
        // cannot send another SMS.
        getCode.setClickable(false);
        getCode.setTextColor(Color.parseColor("#999999"));
        ApiHelper.getSmsVerifyCode("2", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String content) {
                getCode.setClickable(true);
                getCode.setTextColor(Color.parseColor("#FF5346"));
            }

            @Override
            public void onLoadSuccess(int type, String content) {
                // Code 0 starts the countdown. Codes 2, 3, 5 and 6 show the message and clear
                // stored user data. Any other code only shows the message.
                ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, content);
                if (status != null) {
                    switch (status.getError_code()) {
                        case 0://获取验证码成功
                            ToastUtil.showToastRes(R.string.sent_code_to_bind_phone);
                            countDown();
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(status.getError_message());
                            UserUtil.clearUserData();
                            break;
                        default:
                            ToastUtil.showToast(status.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
                // Re-enables the text after every parsed response; on success the countdown's
                // first tick then sets it back to grey and unclickable.
                getCode.setClickable(true);
                getCode.setTextColor(Color.parseColor("#FF5346"));
            }
        });
    }

    private void initData() {
        // The three stored balances default to "0", are summed by sumParsedInts and shown through
        // formatPriceYuan; onAccountInfoListener repeats this after a refresh.
        String cent_new = PreferenceStore.getString("new_cent_available", "0");//新的集分宝
        String cent_extend = PreferenceStore.getString("extend_cent_available", "0");//拓展集分宝
        String cent_old = PreferenceStore.getString("share_cent_available", "0");
        int sumCent = PriceFormatter.sumParsedInts(cent_new, cent_old, cent_extend);
        cashAvailableTxt.setText(PriceFormatter.formatPriceYuan(sumCent + ""));
        // Fixed amount choices handed to the adapter as strings; the chosen string becomes
        // withdrawCash.
        List<String> centList = new ArrayList<>();
        centList.add("1");
        centList.add("5");
        centList.add("10");
        centList.add("50");
        centList.add("100");
        centList.add("200");
        mAdapter = new WithdrawMakingCashAdapter(this, centList, mHandler);
        mGridView.setAdapter(mAdapter);
    }

    //顾客说明
    private void initFaq() {
        // Six parallel arrays are read at the same index; the loop runs over titles.length, so
        // every other array must be at least that long.
        String[] titles = getResources().getStringArray(R.array.withdraw_order_cash_faq_title);
        String[] detail = getResources().getStringArray(R.array.withdraw_order_cash_faq_detail);
        final String[] urlFAQ = getResources().getStringArray(R.array.withdraw_order_cash_faq_skip);
        final String[] urlLink = getResources().getStringArray(R.array.withdraw_order_cash_faq_url);
        final String[] urlLinkTitle = getResources().getStringArray(R.array.withdraw_order_cash_faq_url_title);
        String[] marks = getResources().getStringArray(R.array.withdraw_order_cash_faq_mark);

        for (int i = 0; i < titles.length; i++) {
            final FaqView view = new FaqView(this);
            // Copied into final locals so the anonymous click listener below captures this item's
            // values.
            final String itemUrlFaq = urlFAQ[i];
            final String itemUrlLink = urlLink[i];
            final String itemUrlLinkTitle = urlLinkTitle[i];
            // An empty skip entry gives a plain item. Otherwise the item is clickable and opens
            // WebActivity with the link title and link at the same index.
            if (TextUtils.isEmpty(itemUrlFaq)) {//没有链接
                view.showFaq(titles[i], detail[i], marks[i]);
            } else {//有链接
                view.showFaq(titles[i], detail[i], urlFAQ[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.startActivity(self, itemUrlLinkTitle, itemUrlLink);
                    }
                }, marks[i]);
            }
            faqLayout.addView(view);
        }
    }

    /**
     * Message 1001 carries the chosen amount string in obj and the item position in arg1, which is
     * passed to the adapter's notifyDataSetChanged.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    String data = (String) msg.obj;
                    withdrawCash = data;
                    mAdapter.notifyDataSetChanged(msg.arg1);
                    break;
            }
        }
    };

    /**
     * Runs after a successful withdrawal. It saves the fresh user details, recomputes the balance
     * from the same three preference keys as initData, then shows the result dialog.
     */
    private final LoadServiceHelper.OnloadDataListener onAccountInfoListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadFail(Throwable e, String content) {
            // Skips all UI work once the activity is finishing, because the callback may arrive
            // after the user has left.
            if (self.isFinishing()) {
                return;
            }
            mLoadingDialog.cancel();

        }

        @Override
        public void onLoadSuccess(int type, String content) {
            if (self.isFinishing()) {
                return;
            }
            mLoadingDialog.cancel();

            // The balance is read back from preferences only after the response has been saved, so
            // the displayed sum reflects the refresh.
            UserUtil.saveUserDetails(content);
            String cent_new = PreferenceStore.getString("new_cent_available", "0");//新的集分宝
            String cent_extend = PreferenceStore.getString("extend_cent_available", "0");//拓展集分宝
            String cent_old = PreferenceStore.getString("share_cent_available", "0");
            int sumCent = PriceFormatter.sumParsedInts(cent_new, cent_old, cent_extend);
            cashAvailableTxt.setText(PriceFormatter.formatPriceYuan(sumCent + ""));
            showHintDialog();
        }
    };
    //余额提现按钮响应
    @OnClick(R.id.withdraw_btn)
    public void withdrawBtnClick() {
        // An empty amount stops here with a toast and sends no request.
        if (TextUtils.isEmpty(withdrawCash)) {
            ToastUtil.showToast("请输入集分宝数");
        } else {
            // With no stored mobile number, this sets a flag and opens the mobile binding screen
            // instead of withdrawing.
            if (TextUtils.isEmpty(PreferenceStore.getString("local_mobile", ""))) {
                PreferenceStore.putBoolean("mobile_bound_top_show", true);
                Intent mIntent = new Intent(this, BoundMobileActivity.class);
                startActivity(mIntent);
            } else {
                // The button stays disabled for the whole request chain so repeated taps cannot
                // submit twice; the failure branches below re-enable it.
                withdrawBtn.setEnabled(false);
                mLoadingDialog.show();
                ApiHelper.getServerStamp(getTimestampListener);
            }
        }
    }

    //获取服务器时间戳
    private final LoadServiceHelper.OnloadDataListener getTimestampListener = new LoadServiceHelper.OnloadDataListener() {
        // Fires on the first withdraw click and again each time a captcha or SMS code is
        // confirmed. Each attempt therefore gets a fresh server time before the withdraw call.
        @Override
        public void onLoadFail(Throwable e, String content) {

            // Guards against a callback that arrives after the activity is gone.
            if (self == null || self.isFinishing()) {//取消相关的操作
                return;
            }

            mLoadingDialog.cancel();

            LogUtils.log(TAG, "stamp onLoadFail:" + content);
            ToastUtil.showToastRes(R.string.network_bad);
            withdrawBtn.setEnabled(true);
        }

        @Override
        public void onLoadSuccess(int type, String content) {

            LogUtils.log(TAG, "stamp onLoadSuccess:" + content);

            if (self == null || self.isFinishing()) {//取消相关的操作
                return;
            }
            mLoadingDialog.cancel();

            // Three checks come one after another: unparsable JSON, missing data and an empty
            // time. Each re-enables the button and stops.
            TimeStampDetails details = JsonUtil.parseObject(TimeStampDetails.class, content);
            if (details == null) {
                withdrawBtn.setEnabled(true);
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }

            TimeStampDetails.TimeStampDetail timeStampDetail = details.getData();
            if (timeStampDetail == null) {//获取数据错误
                withdrawBtn.setEnabled(true);
                ToastUtil.showToast(details.getError_message());
                return;
            }

            if (TextUtils.isEmpty(timeStampDetail.getTime())) {
                withdrawBtn.setEnabled(true);
                ToastUtil.showToast(details.getError_message());
                return;
            }

            //请求提现接口
            String timeStamp = timeStampDetail.getTime() + "|" + AppInfo.getServerId();
            // The plain token is the server time, a "|" and the server id; for example, time "T"
            // and id "S" give "T|S". It is then encrypted with AESEnum.AGING to form the access
            // token.
            LogUtils.log(TAG, "timeStamp:" + timeStamp);
            String accessToken;
            try {
                accessToken = CryptoHelper.getInstance().encrypt(timeStamp, AESEnum.AGING);
                LogUtils.log(TAG, "timeStamp aes:" + accessToken);
            } catch (Exception e) {
                // On an encryption failure the request is abandoned and the button is re-enabled.
                e.printStackTrace();
                withdrawBtn.setEnabled(true);
                ToastUtil.showToast(details.getError_message());
                return;
            }


            // The loading dialog was cancelled above, so it is shown again for the withdraw call.
            // verifyCode is still null on a first attempt.
            mLoadingDialog.show();
            ApiHelper.withdrawMoneyRedNew(accessToken, withdrawCash, verifyCode, onloadDataListener);
        }
    };

    private final LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadFail(Throwable e, String content) {
            // Checks isFinishing directly, without the null check the timestamp listener uses.
            if (isFinishing()) {
                return;
            }
            mLoadingDialog.cancel();

            ToastUtil.showToastRes(R.string.network_bad);
            withdrawBtn.setEnabled(true);
        }

        @Override
        public void onLoadSuccess(int type, String content) {
            LogUtils.log(TAG, "success content:" + content);
            if (isFinishing()) {
                return;
            }
            mLoadingDialog.cancel();

            WithdrawOrderCashBean bean = JsonUtil.parseObject(WithdrawOrderCashBean.class, content);
            if (bean != null) {
                // Every branch either ends the flow, re-enabling the button on most failures, or
                // opens a dialog that restarts it through getTimestampListener.
                switch (bean.getError_code()) {
                    case 0://提现成功
                        // verifyDialog is created in init, so it is non-null here even if it was
                        // never shown.
                        if (verifyDialog.isShowing()) {
                            verifyDialog.dismiss();
                        }
                        if (codeDialog != null && codeDialog.isShowing()) {
                            codeDialog.dismiss();
                        }

                        // The result data is kept for showHintDialog, and the account is refreshed
                        // before that dialog appears. The button is not re-enabled on this path.
                        withdrawOrderCashData = bean.getData();
                        mLoadingDialog.show();
                        ApiHelper.getAllUserInfo(onAccountInfoListener);
                        break;
                    // Both buttons of the limit dialog dismiss it, re-enable withdrawing and clear
                    // verifyCode; confirm also opens the WeChat reminder screen.
                    case 999://微信提醒
                        if (verifyDialog.isShowing()) {
                            verifyDialog.dismiss();
                        }
                        final WithdrawLimitDialog limitDialog = new WithdrawLimitDialog(self);
                        limitDialog.showLimitMessage("首次设置微信提醒，并且获得设置微信提醒奖励后才能提取" +
                                "推广赚。设置成功后还可收到提取成功微信通知~");
                        limitDialog.setConfirmButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(self, WeChatRemindActivity.class));
                                limitDialog.dismiss();
                                withdrawBtn.setEnabled(true);
                                WithdrawOrderCashActivity.this.verifyCode = "";
                            }
                        });

                        limitDialog.setCancelButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                limitDialog.dismiss();
                                withdrawBtn.setEnabled(true);
                                WithdrawOrderCashActivity.this.verifyCode = "";
                            }
                        });
                        break;
                    // These are the same codes that getCodeActionClick treats as needing stored
                    // user data to be cleared.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        if (verifyDialog.isShowing()) {
                            verifyDialog.dismiss();
                        }
                        ToastUtil.showToast(bean.getError_message());
                        UserUtil.clearUserData();
                        withdrawBtn.setEnabled(true);
                        break;
                    case 104://体证图形验证码
                        // Listeners are set again each time 104 arrives; the button stays disabled
                        // while the captcha dialog is open.
                        verifyDialog.showDialog();
                        verifyDialog.setConfirmButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String verify = verifyDialog.getInputText();
                                if (TextUtils.isEmpty(verify)) {
                                    ToastUtil.showToastRes(R.string.withdraw_not_code);
                                } else {
                                    mLoadingDialog.show();
                                    // For example, withdraw id "W" and input "1234" give
                                    // "W||1234". The new timestamp request then resends the
                                    // withdraw with this code.
                                    verifyCode = AppInfo.getWithdrawId(false, 1) + "||" + verify;
                                    ApiHelper.getServerStamp(getTimestampListener);
                                }
                            }
                        });
                        verifyDialog.setCancelButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                withdrawBtn.setEnabled(true);
                                verifyDialog.dismiss();
                                verifyCode = "";
                            }
                        });
                        break;
                    // The captcha image is reloaded and the dialog stays open for another try; the
                    // button remains disabled.
                    case 105:
                        verifyDialog.loadVerifyImage();
                        ToastUtil.showToast(bean.getError_message());
                        break;
                    case 106://体证手机验证码
                        // An earlier code dialog is dismissed before a new one is built, so only
                        // one is on screen.
                        if (codeDialog != null && codeDialog.isShowing()) {
                            codeDialog.dismiss();
                        }
                        showPhoneCodeDialog();
                        break;
                    // Only a message; any open dialog and the disabled button are left as they
                    // are.
                    case 107:
                        ToastUtil.showToast(bean.getError_message());
                        break;
                    // 102 shares the default branch: both dismiss the captcha dialog. 102 shows a
                    // dialog without re-enabling the button, while other codes show a toast and
                    // re-enable it.
                    case 102:
                    default:
                        if (verifyDialog.isShowing()) {
                            verifyDialog.dismiss();
                        }
                        if (bean.getError_code() == 102) {
                            new GeneralDialog(self).showCustomButtonMessage(bean.getError_message(), "好的");
                        } else {
                            ToastUtil.showToast(bean.getError_message());
                            withdrawBtn.setEnabled(true);
                        }
                        break;
                }
            } else {
                withdrawBtn.setEnabled(true);
                ToastUtil.showToastRes(R.string.server_response_null);
            }
        }
    };

    /**
     * On each tick the remaining seconds are shown through the count_down string. At zero the
     * timer is stopped and the get-code text becomes clickable again.
     */
    private final Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                expireTime--;
                if (expireTime == 0) {
                    // purge removes cancelled tasks from the queue, and cancel then ends the timer
                    // thread.
                    mTimer.purge();
                    mTimer.cancel();
                    getCode.setClickable(true);
                    getCode.setTextColor(Color.parseColor("#FF5346"));
                    getCode.setText(R.string.input_code_get);
                } else {
                    getCode.setClickable(false);
                    getCode.setTextColor(Color.parseColor("#999999"));
                    String exTime = String.format(getString(R.string.count_down), expireTime);
                    getCode.setText(exTime);
                }

            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        // Built before any request can complete, because onloadDataListener calls it without a
        // null check.
        verifyDialog = new WithdrawVerifyDialog(self);
        setBarTitle("订单返利提现到支付宝");
        initData();
        initFaq();
    }

    //余额支付验证码
    private void showPhoneCodeDialog() {
        // A new dialog is built on every 106 response, and getCode is rebound to its view so
        // countdown ticks update the newest dialog.
        codeDialog = new Dialog(this, R.style.cash_dialog);
        View phoneCodeView = View.inflate(this, R.layout.integralshop_phone_code_dialog, null);
        TextView tipText = (TextView) phoneCodeView.findViewById(R.id.integralshop_tip_text);
        final EditText codeEdit = (EditText) phoneCodeView.findViewById(R.id.integralshop_code_edit);
        getCode = (TextView) phoneCodeView.findViewById(R.id.integralshop_getcode_text);
        TextView cancelBtn = (TextView) phoneCodeView.findViewById(R.id.integralshop_btn_cancel);
        TextView confirmBtn = (TextView) phoneCodeView.findViewById(R.id.integralshop_btn_confirm);

        // Shows the bound mobile number so the user knows which phone receives the code.
        String phone = PreferenceStore.getString("local_mobile", "");
        tipText.setText(String.format(getString(R.string.integralshop_dialog_tip), phone));
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCodeActionClick();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeDialog.dismiss();
                withdrawBtn.setEnabled(true);
                verifyCode = "";
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                } else {
                    // This path shows showProgressBar, while the captcha path shows
                    // mLoadingDialog; getTimestampListener cancels only mLoadingDialog.
                    showProgressBar();
                    // Uses the same "id||code" format as the captcha path, so the withdraw API
                    // receives either code in one field.
                    verifyCode = AppInfo.getWithdrawId(false, 1) + "||" + code;
                    ApiHelper.getServerStamp(getTimestampListener);
                }
            }
        });
        //没有titlebar的dialog
        codeDialog.show();
        codeDialog.getWindow().setContentView(phoneCodeView);
    }

    //显示完成提示
    private void showHintDialog() {
        // Null until a success response has stored data, so nothing is shown otherwise.
        if (withdrawOrderCashData == null) return;
        new WithdrawOrderCashSucDialog(self).showWithdrawData(withdrawOrderCashData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so an account bound or changed on another screen
        // appears at once.
        updateBoundAlipay();
    }

    @Override
    public void onDestroy() {
        // Stops the timer and drops queued ticks so timerHandler does not touch the dialog's views
        // after destroy.
        if (mTimer != null) {
            mTimer.cancel();
        }
        timerHandler.removeMessages(1);
        super.onDestroy();
    }

    private void updateBoundAlipay() {
        String myAlipay = PreferenceStore.getString("aplipay_account", "");
        // With no stored account, a bind prompt is shown in place of the account text.
        if (TextUtils.isEmpty(myAlipay)) {
            mAlipayText.setText("去绑定");
        } else {
            mAlipayText.setText(myAlipay);
            mAlipayText.setTextColor(getResources().getColor(R.color.mine_item_txt_color));
            // The arrow is shown only while the account has not been edited, matching
            // boundalipayClick, which opens the modify screen only in that case.
            if (!PreferenceStore.getBoolean("edited_alipay" ,false)) {
                mAlipayArrowImg.setVisibility(View.VISIBLE);
                mAlipayArrowImg.setVisibility(View.VISIBLE);
            } else {
                mAlipayArrowImg.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.withdraw_alipayAccount)
    public void boundalipayClick() {
        String myAlipay = PreferenceStore.getString("aplipay_account", "");
        // With no account, this binds a mobile first if none is stored, else opens Alipay binding.
        // With an unedited account it opens the modify screen; otherwise the tap does nothing.
        if (TextUtils.isEmpty(myAlipay)) {
            String myPhone = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(myPhone)) {
                BoundMobileActivity.start(self);
            } else {
                BoundAlipayActivity.start(self);
            }
        } else {
            if (!PreferenceStore.getBoolean("edited_alipay", false)) {
                startActivity(new Intent(this, ModifyBoundAlipayActivity.class));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_order_cash;
    }

    public static void start(Context context) {
        // Only the activity class is set; no extras are passed, since the screen reads everything
        // from PreferenceStore.
        Intent intent = new Intent(context, WithdrawOrderCashActivity.class);
        context.startActivity(intent);
    }
}
