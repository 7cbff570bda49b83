/*
 * Lets the user withdraw the self-purchase rebate balance to a bound Alipay account. A tap on the
 * withdraw button fetches the server time through getTimestampListener, which encrypts it and
 * sends the withdraw request. onloadDataListener then branches on the returned error code, and on
 * success onAccountInfoListener reloads the user data and shows a follow-up dialog. The chosen
 * amount lives in withdrawCash, which mHandler updates when the grid adapter posts a selection,
 * and verifyCode carries the captcha answer through the retry loop. The withdraw button is
 * disabled from the tap until one of these callbacks or dialog buttons ends the round.
 */
package com.lorvitix.activity;

import android.app.Activity;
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

import app.util.AppInfo;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.PriceFormatter;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.WithdrawMakingCashAdapter;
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

public class WithdrawBuyCashActivity extends ExtraBase2Activity {
    @BindView(R.id.withdraw_centavailable)
    public TextView cashAvailableTxt;
    @BindView(R.id.withdraw_alipayAccount)
    public TextView mAlipayText;
    @BindView(R.id.withdraw_alipayarrow)
    public ImageView mAlipayArrowImg;
    @BindView(R.id.withdraw_girdView)
    public GridView mGridView;
    @BindView(R.id.withdraw_btn)
    public Button withdrawBtn;
    @BindView(R.id.faqlayout)
    public LinearLayout faqLayout;
    private WithdrawMakingCashAdapter mAdapter;
    // 提现的集分宝
    private String withdrawCash = "1";
    private WithdrawVerifyDialog verifyDialog;
    /**
     * Null until the captcha dialog is confirmed, and sent in that state with the first request;
     * the verify-dialog cancel and both limit-dialog buttons clear it to an empty string.
     */
    private String verifyCode;

    /**
     * Handles the reply to withdrawMoneyRed; each branch either ends the round by re-enabling the
     * button or leaves it disabled while a dialog waits for input.
     */
    private final LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadFail(Throwable throwable, String respone) {
            // Replies can arrive after the screen is closing, so nothing in it is touched then.
            if (isFinishing()) return;
            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            ToastUtil.showToastRes(R.string.network_bad);
        }

        @Override
        public void onLoadSuccess(int error, String response) {
            LogUtils.logInfo(TAG, "success content:" + response);
            if (isFinishing()) return;
            mLoadingDialog.cancel();

            ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, response);
            // An unparsed reply ends the round here, before verifyDialog is used.
            if (null == status) {
                ToastUtil.showToastRes(R.string.server_response_null);
                withdrawBtn.setEnabled(true);
                return;
            }

            switch (status.getError_code()) {
                case 0:// 成功
                    // The loading dialog is shown again because getAllUserInfo starts another
                    // request, and onAccountInfoListener cancels it when that finishes.
                    if (verifyDialog.isShowing()) verifyDialog.dismiss();
                    mLoadingDialog.show();
                    withdrawBtn.setEnabled(true);
                    ApiHelper.getAllUserInfo(onAccountInfoListener);
                    break;
                case 102:
                    if (verifyDialog.isShowing()) verifyDialog.dismiss();
                    new GeneralDialog(self).showCustomButtonMessage(status.getError_message(), "好的");
                    withdrawBtn.setEnabled(true);
                    break;
                case 2:
                case 3:
                case 5:
                case 6:// 异常
                    // Codes 2, 3, 5 and 6 also clear the stored user data through UserUtil,
                    // besides showing the server message.
                    if (verifyDialog.isShowing()) verifyDialog.dismiss();
                    ToastUtil.showToast(status.getError_message());
                    UserUtil.clearUserData();
                    withdrawBtn.setEnabled(true);
                    break;
                case 999:// 未设置微信提醒
                    // 提现提醒dialog
                    if (verifyDialog.isShowing()) verifyDialog.dismiss();
                    // Both limit-dialog buttons re-enable the withdraw button and empty
                    // verifyCode; confirm also opens WeChatRemindActivity.
                    final WithdrawLimitDialog limitDialog = new WithdrawLimitDialog(self);
                    limitDialog.showLimitMessage("首次设置微信提醒，并且获得设置微信提醒奖励后才能提取推广赚。设置成功后还可收到提取成功微信通知~");
                    limitDialog.setConfirmButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(self, WeChatRemindActivity.class));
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
                case 104:// 需要输入验证码
                    // The withdraw button stays disabled while this dialog is open. Confirm
                    // restarts the whole round from a fresh server time, so every captcha attempt
                    // sends a newly encrypted stamp; the listeners are set again each time code
                    // 104 returns.
                    verifyDialog.showDialog();
                    verifyDialog.setConfirmButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String code = verifyDialog.getInputText();
                            // An empty answer keeps the dialog open and sends nothing.
                            if (TextUtils.isEmpty(code)) {
                                ToastUtil.showToastRes(R.string.withdraw_not_code);
                                return;
                            }
                            mLoadingDialog.show();
                            // The code goes together with AppInfo.getWithdrawId(false, 1),
                            // separated by "||".
                            verifyCode = AppInfo.getWithdrawId(false, 1) + "||" + code;
                            ApiHelper.getServerStamp(getTimestampListener);
                        }
                    });
                    verifyDialog.setCancelButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            withdrawBtn.setEnabled(true);
                            verifyDialog.dismiss();
                            verifyCode = "";
                        }
                    });
                    break;
                case 105:// 输入的验证码错误
                    // The dialog stays open with a new captcha image and the button stays
                    // disabled, so the user retries through the confirm listener set under code
                    // 104.
                    verifyDialog.loadVerifyImage();
                    ToastUtil.showToast(status.getError_message());
                    break;
                default:
                    if (verifyDialog.isShowing()) verifyDialog.dismiss();
                    ToastUtil.showToast(status.getError_message());
                    withdrawBtn.setEnabled(true);
                    break;
            }
        }
    };

    // 获取时间戳
    private final LoadServiceHelper.OnloadDataListener getTimestampListener = new LoadServiceHelper.OnloadDataListener() {
        // Second step of a withdraw: turns the server time into the encrypted stamp and sends it
        // with the current withdrawCash and verifyCode. A missing data object, an empty time or an
        // encryption failure ends the round with the server's message and re-enables the button.
        @Override
        public void onLoadSuccess(int error, String content) {
            LogUtils.logInfo(TAG, "stamp onLoadSuccess:" + content);
            if (null == self || self.isFinishing()) return;
            // Cancelled here and shown again just before the withdraw request, so the loading
            // dialog covers both calls.
            mLoadingDialog.cancel();

            TimeStampDetails details = JsonUtil.parseObject(TimeStampDetails.class, content);
            if (null == details) {
                ToastUtil.showToastRes(R.string.server_response_null);
                withdrawBtn.setEnabled(true);
                return;
            }
            TimeStampDetails.TimeStampDetail stampDetail = details.getData();
            if (null == stampDetail) {
                ToastUtil.showToast(details.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }

            if (TextUtils.isEmpty(stampDetail.getTime())) {
                ToastUtil.showToast(details.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }
            // The plain value is the server time and AppInfo.getServerId() joined by a single
            // "|". The AES-encrypted form of it is what gets sent.
            String timeStamp = stampDetail.getTime() + "|" + AppInfo.getServerId();
            LogUtils.logInfo(TAG, "timeStamp:" + timeStamp);
            try {
                // 对时间戳进行aes加密
                timeStamp = CryptoHelper.getInstance().encrypt(timeStamp, AESEnum.AGING);
                LogUtils.logInfo(TAG, "timeStamp aes:" + timeStamp);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(details.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }
            // withdrawCash and verifyCode are read now, not at tap time, so a captcha retry sends
            // the amount selected at that moment.
            mLoadingDialog.show();
            ApiHelper.withdrawMoneyRed(timeStamp, withdrawCash, verifyCode, onloadDataListener);
        }

        @Override
        public void onLoadFail(Throwable throwable, String msg) {
            // The local copy shadows the outer field only for the finishing check below.
            Activity self = WithdrawBuyCashActivity.this.self;
            if (null == self || self.isFinishing()) return;
            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            LogUtils.logInfo(TAG, "stamp onLoadFail:" + msg);
            ToastUtil.showToastRes(R.string.network_bad);
        }
    };
    /**
     * A message with what 1001 carries the amount string in obj and the tapped position in arg1,
     * which goes to the adapter's notifyDataSetChanged(int); other what values are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                withdrawCash = (String) msg.obj;
                mAdapter.notifyDataSetChanged(msg.arg1);
            }
        }
    };

    /**
     * Needs no extras; the screen reads its state from PreferenceStore.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawBuyCashActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawbuy_cash;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Created before any request can be sent, since onloadDataListener uses it for every
        // parsed status.
        verifyDialog = new WithdrawVerifyDialog(self);
        setBarTitle("自购返利提现到支付宝");
        initData();
        initFaq();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on each resume so an account bound or edited in another screen shows when the
        // user returns.
        updateBoundAlipay();
    }

    private void initData() {
        // With no stored balance, "0" is formatted and shown.
        String cashAvailable = PreferenceStore.getString("new_cent_available", "0");
        cashAvailableTxt.setText(PriceFormatter.formatPriceYuan(cashAvailable));
        // The strings are sent unchanged as withdrawCash; the first one matches that field's
        // initial "1".
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("5");
        list.add("10");
        list.add("50");
        list.add("100");
        list.add("200");
        // The adapter gets mHandler to report taps back through message 1001.
        mAdapter = new WithdrawMakingCashAdapter(this, list, mHandler);
        mGridView.setAdapter(mAdapter);
    }

    /**
     * 常见问题
     */
    private void initFaq() {
        String[] title = getResources().getStringArray(R.array.withdrawcash_buy_faq_title);
        final String[] details = getResources().getStringArray(R.array.withdrawcash_buy_faq_detail);
        final String[] skip = getResources().getStringArray(R.array.withdrawcash_buy_faq_skip);
        final String[] url = getResources().getStringArray(R.array.withdrawcash_buy_faq_url);
        final String[] urlTitle = getResources().getStringArray(R.array.withdrawcash_buy_faq_url_title);
        // The five arrays are read in parallel by index up to the title count, so each of the
        // others needs at least as many entries as the title array.
        for (int i = 0; i < title.length; i++) {
            FaqView faqView = new FaqView(this);
            // Copied into final locals so the click listener captures this row's values rather
            // than the loop index.
            final String skips = skip[i];
            final String urlTitles = urlTitle[i];
            final String urls = url[i];
            // 如果没有跳转文件,属于普通类型
            if (TextUtils.isEmpty(skips)) {
                faqView.showFaq(title[i], details[i]);
            } else {
                // 如果有跳转文件,属于跳转类型
                faqView.showFaq(title[i], details[i], skip[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the row's URL with its own title, both taken from the same index
                        // as the row.
                        WebActivity.startActivity(self, urlTitles, urls);
                    }
                });
            }
            faqLayout.addView(faqView);
        }
    }

    /**
     * Skips the server call when either stored flag is already 1. Otherwise it asks the server,
     * stores both returned flags, and when neither is 1 swaps in a second amount list starting at
     * "2" and sets withdrawCash to "2" so the preselected value matches the grid's first entry. A
     * failed request is only logged.
     */
    private void initIsWithdrawOneCash() {
        int deviceExchagedMoney = PreferenceStore.getInt("device_exchanged_money", 0);
        int userExchagedMoney = PreferenceStore.getInt("user_exchanged_money", 0);
        LogUtils.logInfo(TAG, "deviceExchagedMoney:" + deviceExchagedMoney + ",userExchagedMoney:" + userExchagedMoney);
        if (deviceExchagedMoney == 1 || userExchagedMoney == 1) return;

        ApiHelper.getWithdrawStatus(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int error, String msg) {
                LogUtils.logInfo(TAG, "initIsWithdrawOneCash onLoadSuccess:" + msg);
                IsWithdrawOneCashDetails withdrawOneCashDetails = JsonUtil.parseObject(IsWithdrawOneCashDetails.class, msg);
                if (null == withdrawOneCashDetails) return;
                IsWithdrawOneCashDetails.IsWithdrawOneCashDetail oneCashDetail = withdrawOneCashDetails.getData();
                if (null == oneCashDetail) return;
                int dh = oneCashDetail.getDevice_exchanged_money();
                int uh = oneCashDetail.getUser_exchanged_money();
                PreferenceStore.putInt("device_exchanged_money", dh);
                PreferenceStore.putInt("user_exchanged_money", uh);

                // 设备和用户都未兑换过时,使用另一组金额
                if (dh != 1 && uh != 1) {
                    withdrawCash = "2";
                    List<String> list = new ArrayList<>();
                    list.add("2");
                    list.add("5");
                    list.add("10");
                    list.add("30");
                    list.add("50");
                    list.add("100");
                    mAdapter = new WithdrawMakingCashAdapter(self, list, mHandler);
                    mGridView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String msg) {
                LogUtils.logInfo(TAG, "initIsWithdrawOneCash onLoadFail:" + msg);
            }
        });
    }

    /**
     * Shown after a successful withdraw and cannot be dismissed by back or outside touches; the
     * positive button opens WebTActivity with the InExDetail_title string and UrlConfig's
     * getCentListUrl(4), while the negative button does nothing further.
     */
    private void showHintDialog() {
        ConfirmDialog hintDialog = new ConfirmDialog();
        hintDialog.setMessage(getString(R.string.withdrawcash_tip));
        hintDialog.setCancelable(false);
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setPositiveButton(getResources().getString(R.string.withdraw_success_rihgt), new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
                WebTActivity.startActivity(self,
                        getResources().getString(R.string.InExDetail_title),
                        UrlConfig.getInstance().getCentListUrl(4));
            }
        });
        hintDialog.setNegativeButton(getResources().getString(R.string.withdraw_success_left), new ConfirmDialog.OnNegativeListener() {
            @Override
            public void onClicked() {

            }
        });
        hintDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * An empty stored account shows the bind prompt; otherwise the account is shown, and the arrow
     * is hidden once edited_alipay is set, matching boundalipayClick, which ignores taps in that
     * state.
     */
    private void updateBoundAlipay() {
        String boundAlipay = PreferenceStore.getString("aplipay_account", "");
        if (TextUtils.isEmpty(boundAlipay)) {
            mAlipayText.setText("去绑定");
        } else {
            mAlipayText.setText(boundAlipay);
            mAlipayText.setTextColor(getResources().getColor(R.color.mine_item_txt_color));
            boolean isEidted = PreferenceStore.getBoolean("edited_alipay", false);
            if (isEidted) {
                mAlipayArrowImg.setVisibility(View.GONE);
            } else {
                mAlipayArrowImg.setVisibility(View.VISIBLE);
                mAlipayArrowImg.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.withdraw_boundalipay)
    public void boundalipayClick() {
        // With no account, a missing local mobile leads to BoundMobileActivity first and otherwise
        // to BoundAlipayActivity; with an account, the modify screen opens only while
        // edited_alipay is false.
        String boundAlipay = PreferenceStore.getString("aplipay_account", "");
        if (TextUtils.isEmpty(boundAlipay)) {
            // 检查是否绑定手机号
            String mobile = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(mobile)) {
                BoundMobileActivity.start(self);
            } else {
                BoundAlipayActivity.start(self);
            }
        } else {
            boolean isEdit = PreferenceStore.getBoolean("edited_alipay", false);
            if (isEdit) {
                return;
            }
            startActivity(new Intent(this, ModifyBoundAlipayActivity.class));
        }
    }

    @OnClick(R.id.withdraw_btn)
    public void withdrawBtnClick() {
        // withdrawCash starts at "1" but is replaced by whatever the adapter sends, so it is
        // checked again here.
        if (TextUtils.isEmpty(withdrawCash)) {
            ToastUtil.showToast("请输入集分宝数");
            return;
        }

        // Without a local mobile the withdraw never starts; the flag is stored before the bind
        // screen opens.
        String mobile = PreferenceStore.getString("local_mobile", "");
        if (TextUtils.isEmpty(mobile)) {
            // 首次提现绑定手机号提示
            PreferenceStore.putBoolean("mobile_bound_top_show", true);
            // 跳转到绑定手机号
            startActivity(new Intent(this, BoundMobileActivity.class));
            return;
        }

        // Disabled so the request cannot be sent twice while it runs. It is re-enabled when a
        // request succeeds, fails or is refused, and by the verify-dialog cancel and the
        // limit-dialog buttons.
        withdrawBtn.setEnabled(false);
        mLoadingDialog.show();

        // 首先获取时间戳
        ApiHelper.getServerStamp(getTimestampListener);
    }

    /**
     * Final step of a successful withdraw: saves the returned user data, then reads
     * new_cent_available back from PreferenceStore for the balance and shows the success dialog.
     * On failure only the loading dialog closes, because code 0 has already re-enabled the button.
     */
    private final LoadServiceHelper.OnloadDataListener onAccountInfoListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int error, String content) {
            mLoadingDialog.cancel();
            // 保存用户数据
            UserUtil.saveUserDetails(content);
            // 更新集分宝余额
            String cashAvailabale = PreferenceStore.getString("new_cent_available", "0");
            cashAvailableTxt.setText(PriceFormatter.formatPriceYuan(cashAvailabale));

            // 提现成功后，弹出对话框
            showHintDialog();
        }

        @Override
        public void onLoadFail(Throwable throwable, String error) {
            mLoadingDialog.cancel();
        }
    };
}
