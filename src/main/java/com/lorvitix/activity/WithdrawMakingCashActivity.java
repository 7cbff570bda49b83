/*
 * Lets the user pick an amount from a grid and withdraw promotion earnings to Alipay, with a help
 * list and the bound-account row around it. A tap on an amount posts message 1001 to mHandler,
 * which sets withdrawCash. A tap on the withdraw button checks for a stored mobile number, then
 * fetches the server time. That time is encrypted and sent to extendMoneyRed together with
 * withdrawCash and verifyCode. The response's error_code picks the next step: a dialog, a
 * verify-code retry that restarts the chain, or an account refresh that ends in a confirmation
 * dialog. withdrawBtn stays disabled from the click until one of these outcomes enables it again.
 */
package com.lorvitix.activity;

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
import com.lorvitix.entity.BaseDetail;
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

/**
 * 点击提现按钮的处理流程
 * 1.检测是否绑定了手机号
 * 2.获取服务器时间戳 getServerStamp
 * 3.调用提现接口 extendMoneyRed
 * 4.更新余额 getAllUserInfo
 * 5.提现给用户提示
 */
public class WithdrawMakingCashActivity extends ExtraBase2Activity {

    @BindView(R.id.withdraw_centavailable)
    public TextView cashAvailableTxt;//可提现集分宝数量提示

    /**
     * Shows the stored Alipay account, or the "去绑定" prompt when none is stored; updateBoundAlipay
     * rewrites it on each resume.
     */
    @BindView(R.id.withdraw_alipayAccount)
    public TextView mAlipayText;

    /**
     * Visible only when an account is bound and the edited_alipay flag is false, which is the case
     * where boundalipayClick opens the modify screen.
     */
    @BindView(R.id.withdraw_alipayarrow)
    public ImageView mAlipayArrowImg;
    @BindView(R.id.withdraw_girdView)
    public GridView mGridView;//提现金额选择gridview

    @BindView(R.id.withdraw_btn)
    public Button withdrawBtn;//提现按钮

    @BindView(R.id.faqlayout)
    public LinearLayout faqLayout;

    /**
     * Replaced with a new instance, not updated in place, when the option list changes; it holds
     * mHandler so grid taps reach the activity.
     */
    private WithdrawMakingCashAdapter mAdapter;

    /*****逻辑相关******/
    private String withdrawCash = "1";//默认提现金额为1元
    /**
     * Created once in init and reused for every 104 response; most other response codes dismiss it
     * if it is showing.
     */
    private WithdrawVerifyDialog verifyDialog;

    /**
     * 验证码
     */
    private String verifyCode;

    /**
     * Reads the available amount as a string, defaulting to "0", and shows it formatted as yuan.
     * The first option "1" matches the default withdrawCash, so a click with no tap sends 1.
     */
    private void initData() {
        String withdrawCent = PreferenceStore.getString("extend_cent_available", "0");
        cashAvailableTxt.setText(PriceFormatter.formatPriceYuan(withdrawCent));

        List<String> dataList = new ArrayList<>();
        dataList.add("1");
        dataList.add("5");
        dataList.add("10");
        dataList.add("50");
        dataList.add("100");
        dataList.add("200");

        // The adapter reports a selection through mHandler as message 1001, with the amount in obj
        // and the position in arg1.
        mAdapter = new WithdrawMakingCashAdapter(this, dataList, mHandler);
        mGridView.setAdapter(mAdapter);
    }

    /**
     * The five string arrays are read in parallel by index i, so each must be at least as long as
     * faq_title. An item with empty skip text shows only its title and detail; any other item adds
     * a link that opens WebActivity with its url_title and url.
     */
    private void initFaq() {
        String[] faq_title = getResources().getStringArray(R.array.withdrawcash5_faq_title);
        String[] faq_detail = getResources().getStringArray(R.array.withdrawcash5_faq_detail);
        String[] faq_skip = getResources().getStringArray(R.array.withdrawcash5_faq_skip);
        final String[] faq_url = getResources().getStringArray(R.array.withdrawcash5_faq_url);
        final String[] faq_url_title = getResources().getStringArray(R.array.withdrawcash5_faq_url_title);
        for (int i = 0; i < faq_title.length; i++) {
            FaqView faqView = new FaqView(this);
            // 有跳转文字的帮助项在内部浏览器中打开
            final String skip = faq_skip[i];
            // Copied into final locals so the anonymous listener captures this item's values
            // rather than the loop index.
            final String url_title = faq_url_title[i];
            final String url = faq_url[i];
            if (TextUtils.isEmpty(skip)) {
                faqView.showFaq(faq_title[i], faq_detail[i]);
            } else {
                faqView.showFaq(faq_title[i], faq_detail[i], faq_skip[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.startActivity(self, url_title, url);
                    }
                });
            }
            faqLayout.addView(faqView);
        }
    }

    /**
     * Runs from onResume, so returning from the bind or modify screens refreshes the row with any
     * newly stored account.
     */
    private void updateBoundAlipay() {
        String aplipayAccount = PreferenceStore.getString("aplipay_account", "");
        if (TextUtils.isEmpty(aplipayAccount)) {
            mAlipayText.setText("去绑定");
        } else {
            mAlipayText.setText(aplipayAccount);
            mAlipayText.setTextColor(getResources().getColor(R.color.mine_item_txt_color));
            if (!PreferenceStore.getBoolean("edited_alipay", false)) {
                mAlipayArrowImg.setVisibility(View.VISIBLE);
                mAlipayArrowImg.setVisibility(View.VISIBLE);
            } else {
                mAlipayArrowImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Skips the request when either stored flag is 1. Otherwise it asks the server and stores both
     * flags it returns. When neither flag is 1, it swaps in an option list starting at 2. A null
     * parse or null data leaves the grid unchanged.
     */
    private void initIsWithdrawOneCash() {
        int deviceExchagedMoney = PreferenceStore.getInt("device_exchanged_money", 0);
        int userExchagedMoney = PreferenceStore.getInt("user_exchanged_money", 0);
        LogUtils.log(TAG, "deviceExchagedMoney:" + deviceExchagedMoney + "," + "userExchagedMoney:" + userExchagedMoney);
        if (deviceExchagedMoney == 1 || userExchagedMoney == 1) {
            return;
        }
        ApiHelper.getWithdrawStatus(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int i, String data) {
                LogUtils.log(TAG, "initIsWithdrawOneCash onLoadSuccess:" + data);
                BaseDetail<IsWithdrawOneCashDetails.IsWithdrawOneCashDetail> baseDetails = JsonUtil.parseObject(IsWithdrawOneCashDetails.class, data);
                if (baseDetails == null) {
                    return;
                }
                IsWithdrawOneCashDetails.IsWithdrawOneCashDetail isWithdrawOneCashDetail = baseDetails.getData();
                if (isWithdrawOneCashDetail == null) {
                    return;
                }
                int deviceExchagedMoney = isWithdrawOneCashDetail.getDevice_exchanged_money();
                int userExchagedMoney = isWithdrawOneCashDetail.getUser_exchanged_money();
                PreferenceStore.putInt("device_exchanged_money", deviceExchagedMoney);
                PreferenceStore.putInt("user_exchanged_money", userExchagedMoney);
                if (deviceExchagedMoney == 1 || userExchagedMoney == 1) {
                    return;
                } else {
                    // The adapter is replaced and no 1001 message arrives, so the default is set
                    // here to match the new first entry "2".
                    withdrawCash = "2";
                    List<String> data0 = new ArrayList<>();
                    data0.add("2");
                    data0.add("5");
                    data0.add("10");
                    data0.add("30");
                    data0.add("50");
                    data0.add("100");
                    mAdapter = new WithdrawMakingCashAdapter(self, data0, mHandler);
                    mGridView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String errString) {
                LogUtils.log(TAG, "initIsWithdrawOneCash onLoadFail:" + errString);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawmaking_cash;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Built before any click can reach the 104 branch that uses it.
        verifyDialog = new WithdrawVerifyDialog(self);
        setBarTitle("推广赚提现到支付宝");
        initData();
        initFaq();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBoundAlipay();
    }

    @OnClick(R.id.withdraw_btn)
    public void withdrawBtnClick() {
        //未选择提现金额时toast提醒
        if (TextUtils.isEmpty(withdrawCash)) {
            ToastUtil.showToast("请输入集分宝数");
            return;
        }
        //若没绑定手机，跳转绑定手机页面
        String mobile = PreferenceStore.getString("local_mobile", "");
        if (TextUtils.isEmpty(mobile)) {
            PreferenceStore.putBoolean("mobile_bound_top_show", true);
            startActivity(new Intent(this, BoundMobileActivity.class));
            return;
        }
        // The button stays disabled through the whole request chain. It is re-enabled when the
        // chain ends, or by the 999 dialog buttons and the verify dialog's cancel.
        withdrawBtn.setEnabled(false);
        // Cancelled by the chain's listeners; the 0 branch shows it again while the account
        // refresh runs.
        mLoadingDialog.show();
        ApiHelper.getServerStamp(getTimestampListener);
    }

    @OnClick(R.id.withdraw_boundalipay)
    public void boundalipayClick() {
        String aplipayAccount = PreferenceStore.getString("aplipay_account", "");
        if (TextUtils.isEmpty(aplipayAccount)) {
            String mobile = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(mobile)) {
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

    /*****callback******/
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
     * Shared by the button click and each verify-code confirm. Each failure path cancels loading,
     * re-enables the button and toasts.
     */
    private final LoadServiceHelper.OnloadDataListener getTimestampListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadFail(Throwable throwable, String errString) {
            // Skips UI work when the activity is gone or closing.
            if (self == null || self.isFinishing()) {
                return;
            }
            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            LogUtils.log(TAG, "stamp onLoadFail:" + errString);
            ToastUtil.showToastRes(R.string.network_bad);
        }

        @Override
        public void onLoadSuccess(int code, String data) {
            LogUtils.log(TAG, "stamp onLoadSuccess:" + data);
            if (self == null || self.isFinishing()) {
                return;
            }

            BaseDetail<TimeStampDetails.TimeStampDetail> baseDetails = JsonUtil.parseObject(TimeStampDetails.class, data);
            if (baseDetails == null) {
                mLoadingDialog.cancel();
                withdrawBtn.setEnabled(true);
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }
            TimeStampDetails.TimeStampDetail timeStampDetail = baseDetails.getData();
            if (timeStampDetail == null) {
                mLoadingDialog.cancel();
                withdrawBtn.setEnabled(true);
                ToastUtil.showToast(baseDetails.getError_message());
                return;
            }
            String serverStamp = timeStampDetail.getTime();
            if (TextUtils.isEmpty(serverStamp)) {
                mLoadingDialog.cancel();
                withdrawBtn.setEnabled(true);
                ToastUtil.showToast(baseDetails.getError_message());
                return;
            }
            String serverId = AppInfo.getServerId();
            // Joins with "|", so a server time T and server id S give "T|S", which is then
            // AES-encrypted with the AGING key.
            String timeStamp = serverStamp + "|" + serverId;
            LogUtils.log(TAG, "timeStamp:" + timeStamp);
            String timeEncrypt;
            try {
                timeEncrypt = CryptoHelper.getInstance().encrypt(timeStamp, AESEnum.AGING);
                LogUtils.log(TAG, "timeStamp aes:" + timeEncrypt);
            } catch (Exception e) {
                e.printStackTrace();
                mLoadingDialog.cancel();
                withdrawBtn.setEnabled(true);
                ToastUtil.showToast(baseDetails.getError_message());
                return;
            }

            // Keeps the loading dialog up while extendMoneyRed runs; the button stays disabled.
            mLoadingDialog.show();
            // verifyCode is null on the first attempt, "" after a dialog cancel, and "id||code"
            // after a verify confirm.
            ApiHelper.extendMoneyRed(timeEncrypt,
                    withdrawCash, verifyCode,
                    onloadDataListener);
        }
    };

    /**
     * 提现返回回调
     */
    private final LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int i, String data) {
            if (isFinishing()) {
                return;
            }
            LogUtils.log(TAG, "success content:" + data);
            mLoadingDialog.cancel();
            //解析状态信息
            ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, data);
            if (responseStatus != null) {
                int errorCode = responseStatus.getError_code();
                switch (errorCode) {
                    // Success: keeps loading visible while getAllUserInfo refreshes the balance;
                    // onAccountInfoListener then shows the hint dialog.
                    case 0:
                        if (verifyDialog.isShowing())
                            verifyDialog.dismiss();
                        mLoadingDialog.show();
                        withdrawBtn.setEnabled(true);
                        ApiHelper.getAllUserInfo(onAccountInfoListener);
                        break;
                    // Both buttons of the limit dialog re-enable withdrawal and clear verifyCode;
                    // confirm also opens the WeChat reminder screen.
                    case 999:
                        if (verifyDialog.isShowing())
                            verifyDialog.dismiss();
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
                    case 102:
                        if (verifyDialog.isShowing()) {
                            verifyDialog.dismiss();
                        }

                        GeneralDialog generalDialog = new GeneralDialog(self);
                        generalDialog.showCustomButtonMessage(responseStatus.getError_message(), "好的");
                        withdrawBtn.setEnabled(true);
                        break;
                    // Listeners are set again on each 104 response. An empty input only toasts.
                    // Confirm restarts the chain from the server timestamp with the new verifyCode
                    // while the button stays disabled.
                    case 104:// 需要输入验证码
                        verifyDialog.showDialog();
                        verifyDialog.setConfirmButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String inputCode = verifyDialog.getInputText();
                                if (TextUtils.isEmpty(inputCode)) {
                                    ToastUtil.showToastRes(R.string.withdraw_not_code);
                                    return;
                                }
                                mLoadingDialog.show();
                                // For a withdraw id "W" and input "1234" this gives "W||1234".
                                verifyCode = AppInfo.getWithdrawId(false, 1) + "||" + inputCode;
                                /***********提现相关接口开始调用**********/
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
                    // Wrong code: the dialog stays open and is refreshed, so the user retries
                    // through its confirm or cancel.
                    case 105:// 错误提示
                        verifyDialog.refresh();
                        ToastUtil.showToast(responseStatus.getError_message());
                        break;
                    // These codes clear the stored user data after showing the server message.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        if (verifyDialog.isShowing()) {
                            verifyDialog.dismiss();
                        }
                        ToastUtil.showToast(responseStatus.getError_message());
                        UserUtil.clearUserData();
                        withdrawBtn.setEnabled(true);
                        break;
                    default:
                        withdrawBtn.setEnabled(true);
                        if (verifyDialog.isShowing()) {
                            verifyDialog.dismiss();
                        }
                        ToastUtil.showToast(responseStatus.getError_message());
                        break;
                }
            } else {
                withdrawBtn.setEnabled(true);
                ToastUtil.showToastRes(R.string.server_response_null);
            }
        }

        @Override
        public void onLoadFail(Throwable throwable, String errString) {
            if (isFinishing()) {
                return;
            }
            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            ToastUtil.showToastRes(R.string.network_bad);
        }
    };

    /**
     * Not dismissable by back press or by a tap outside. The positive button opens the
     * income/expense list page built with argument 6; the negative button only closes the dialog.
     */
    private void showHintDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setMessage(getString(R.string.withdrawcash_tip));
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButton(getResources().getString(R.string.withdraw_success_rihgt), new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
                WebTActivity.startActivity(self, getResources().getString(R.string.InExDetail_title), UrlConfig.getInstance().getCentListUrl(6));
            }
        });
        confirmDialog.setNegativeButton(getResources().getString(R.string.withdraw_success_left), new ConfirmDialog.OnNegativeListener() {
            @Override
            public void onClicked() {
            }
        });
        confirmDialog.show(getSupportFragmentManager(), TAG);
    }

    private final LoadServiceHelper.OnloadDataListener onAccountInfoListener = new LoadServiceHelper.OnloadDataListener() {
        // Saves the returned details, then rereads extend_cent_available so the label shows the
        // new balance before the hint appears. On failure it only cancels loading, and no hint is
        // shown.
        @Override
        public void onLoadSuccess(int i, String data) {
            mLoadingDialog.cancel();
            //保存账户信息到本地配置文件
            UserUtil.saveUserDetails(data);
            String withdrawCent = PreferenceStore.getString("extend_cent_available", "0");
            cashAvailableTxt.setText(PriceFormatter.formatPriceYuan(withdrawCent));

            //显示确认提示信息
            showHintDialog();
        }

        @Override
        public void onLoadFail(Throwable throwable, String errString) {
            mLoadingDialog.cancel();
        }
    };

    /**
     * Opens this screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawMakingCashActivity.class);
        context.startActivity(intent);
    }
}
