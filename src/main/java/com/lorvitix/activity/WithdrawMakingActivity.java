/*
 * Lets the user pick an amount from a fixed grid, request a withdrawal to a bound account, and
 * manage binding that account. A withdrawal runs as a chain of asynchronous requests.
 * withdrawBtnClick fetches the server time, getTimestampListener encrypts it and submits the
 * withdrawal, and onloadDataListener branches on the response error code. On code 0,
 * onAccountInfoListener reloads user data and shows a result dialog. The chosen amount
 * (withdrawCent) and the verification text (verifyCode) are fields shared by these callbacks, and
 * withdrawBtn is disabled while a request is in flight.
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
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.WithdrawJifenbaoAdapter;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.GeneralDialog;
import com.lorvitix.dialog.WithdrawLimitDialog;
import com.lorvitix.dialog.WithdrawVerifyDialog;
import com.lorvitix.entity.BaseDetail;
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

public class WithdrawMakingActivity extends ExtraBase2Activity {
    @BindView(R.id.withdraw_centavailable)
    public TextView centAvailableTxt;
    @BindView(R.id.withdraw_alipayAccount)
    public TextView mAlipayText;
    @BindView(R.id.withdraw_alipayarrow)
    public ImageView mAlipayArrowImg;
    @BindView(R.id.withdraw_girdView)
    public GridView mGridView;
    @BindView(R.id.withdraw_btn)
    public Button withdrawBtn;
    @BindView(R.id.withdraw_remark)
    public TextView withdrawRemarkTxt;
    @BindView(R.id.withdraw_tip)
    public TextView withdrawTipTxt;
    @BindView(R.id.faqlayout)
    public LinearLayout faqLayout;

    /**
     * Created in init and reused for every verification round, so the response callbacks rely on
     * init having run first.
     */
    private WithdrawVerifyDialog verifyDialog;

    private WithdrawJifenbaoAdapter mAdapter;
    /**
     * Starts at "10", the first entry of the grid built in initData, and is replaced through
     * mHandler when a grid selection arrives.
     */
    private String withdrawCent = "10";
    /**
     * Null until the server asks for verification. It then holds the text built by the case 104
     * confirm handler, and it is reset to "" when the user closes the verification or limit
     * dialog.
     */
    private String verifyCode;

    /**
     * Receives the result of extendAlipayWithdraw, the last request of a withdrawal attempt.
     */
    private final LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadFail(Throwable t, String strMsg) {
            // UI work is skipped once the activity is finishing, because the response can arrive
            // after the user has left.
            if (isFinishing()) {
                return;
            }
            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            ToastUtil.showToastRes(R.string.network_bad);
        }

        @Override
        public void onLoadSuccess(int code, String strMsg) {
            LogUtils.debug(TAG, "success content:" + strMsg);
            if (isFinishing()) {
                return;
            }
            mLoadingDialog.cancel();
            // The button is re-enabled before branching, so every code, including those that only
            // show a message, lets the user try again.
            withdrawBtn.setEnabled(true);

            ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, strMsg);
            if (null == responseStatus) {
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }

            // Only the listed codes get special handling. Any other code falls to default, which
            // closes the verification dialog and shows the server message.
            switch (responseStatus.getError_code()) {
                case 0: {
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    // The loading dialog is shown again while onAccountInfoListener refreshes the
                    // account, updates the balance and shows the hint dialog.
                    mLoadingDialog.show();
                    ApiHelper.getAllUserInfo(onAccountInfoListener);
                    break;
                }
                case 2:
                case 3:
                case 5:
                case 6: {
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    ToastUtil.showToast(responseStatus.getError_message());
                    // These codes clear stored user data after showing the server message.
                    UserUtil.clearUserData();
                    break;
                }
                case 102: {
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    // Shows the server message in a single-button dialog; verifyCode is left
                    // unchanged.
                    GeneralDialog dialog = new GeneralDialog(self);
                    dialog.showCustomButtonMessage(responseStatus.getError_message(), "好的");
                    break;
                }
                case 104: {
                    // The button listeners are registered again on each such response. Confirming
                    // with empty input only shows a toast. Otherwise the request chain restarts
                    // from the server timestamp, with verifyCode set.
                    verifyDialog.showDialog();
                    verifyDialog.setConfirmButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String result = verifyDialog.getInputText();
                            if (TextUtils.isEmpty(result)) {
                                ToastUtil.showToastRes(R.string.withdraw_not_code);
                            } else {
                                mLoadingDialog.show();
                                // For the input "abcd", the value is AppInfo.getWithdrawId(false,
                                // 1) followed by "||abcd".
                                verifyCode = AppInfo.getWithdrawId(false, 1) + "||" + result;
                                ApiHelper.getServerStamp(getTimestampListener);
                            }
                        }
                    });
                    verifyDialog.setCancelButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            withdrawBtn.setEnabled(true);
                            verifyDialog.dismiss();
                            // Cleared so that a later attempt does not send the abandoned input.
                            verifyCode = "";
                        }
                    });
                    break;
                }
                case 105: {
                    // The dialog stays open and its image is reloaded so the user can answer
                    // again. verifyCode keeps the rejected value until the next confirm.
                    verifyDialog.loadVerifyImage();
                    ToastUtil.showToast(responseStatus.getError_message());
                    break;
                }
                case 999: {
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    // Both buttons close the dialog, re-enable the withdraw button and clear
                    // verifyCode. Confirm also opens WeChatRemindActivity.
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
                }
                default: {
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    ToastUtil.showToast(responseStatus.getError_message());
                    break;
                }
            }
        }
    };

    /**
     * First step of each withdrawal attempt: the server time is needed to build the encrypted
     * stamp that is sent with the withdrawal.
     */
    private final LoadServiceHelper.OnloadDataListener getTimestampListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadFail(Throwable t, String strMsg) {
            // Also returns if self is null, not only when the activity is finishing.
            if (null == self || self.isFinishing()) {
                return;
            }

            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            LogUtils.debug(TAG, "stamp onLoadFail:" + strMsg);
            ToastUtil.showToastRes(R.string.network_bad);
        }

        @Override
        public void onLoadSuccess(int code, String strMsg) {
            LogUtils.debug(TAG, "stamp onLoadSuccess:" + strMsg);
            if (null == self || self.isFinishing()) {
                return;
            }

            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);

            BaseDetail<TimeStampDetails.TimeStampDetail> detail = JsonUtil.parseObject(TimeStampDetails.class, strMsg);
            if (null == detail) {
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }

            TimeStampDetails.TimeStampDetail timeStampDetail = detail.getData();
            // A missing data object and an empty time both end the attempt with the server's error
            // message.
            if (null == timeStampDetail) {
                ToastUtil.showToast(detail.getError_message());
                return;
            }

            if (TextUtils.isEmpty(timeStampDetail.getTime())) {
                ToastUtil.showToast(detail.getError_message());
                return;
            }

            // For the time "T", the plain text is "T|" followed by AppInfo.getServerId(), and it
            // is encrypted with the AESEnum.AGING setting before sending.
            String currentTime = timeStampDetail.getTime() + "|" + AppInfo.getServerId();
            LogUtils.debug(TAG, "timeStamp:" + currentTime);
            String encodeTime;
            try {
                encodeTime = CryptoHelper.getInstance().encrypt(currentTime, AESEnum.AGING);
                LogUtils.debug(TAG, "timeStamp aes:" + encodeTime);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(detail.getError_message());
                return;
            }

            // The button was re-enabled at the start of this callback, so it is disabled again
            // while the withdrawal request runs.
            withdrawBtn.setEnabled(false);
            mLoadingDialog.show();
            // verifyCode is null on a first attempt and carries the confirmed text after a
            // verification prompt.
            ApiHelper.extendAlipayWithdraw(encodeTime, withdrawCent, verifyCode, onloadDataListener);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawmaking;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        verifyDialog = new WithdrawVerifyDialog(self);
        setBarTitle(R.string.withdrawmaking_title);
        initData();
        initFaq();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the account row shows changes made in the binding or
        // modification screens opened from boundalipayClick.
        updateBoundAlipay();
    }

    /**
     * Passed to WithdrawJifenbaoAdapter in initData. For what 1001, obj carries the amount string
     * and arg1 the value handed back to the adapter's notifyDataSetChanged(int). Other codes are
     * ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    withdrawCent = (String) msg.obj;
                    mAdapter.notifyDataSetChanged(msg.arg1);
            }
        }
    };

    private void initFaq() {
        String[] titleArr = getResources().getStringArray(R.array.withdraw4_faq_title);
        String[] descriptionArr = getResources().getStringArray(R.array.withdraw4_faq_detail);
        String[] skipArr = getResources().getStringArray(R.array.withdraw4_faq_skip);
        String[] urlArr = getResources().getStringArray(R.array.withdraw4_faq_url);
        final String[] urltitleArr = getResources().getStringArray(R.array.withdraw4_faq_url_title);
        // The five arrays are read in parallel by index. Each must have at least as many entries
        // as the title array, or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titleArr.length; i++) {
            FaqView faqView = new FaqView(this);
            // Copied into final locals so that each row's listener opens its own entry.
            final String url = urlArr[i];
            final String urltitle = urltitleArr[i];
            // An empty skip entry gives a row without a link. Otherwise the skip text becomes a
            // link that opens WebActivity with this row's URL title and URL.
            if (TextUtils.isEmpty(skipArr[i])) {
                faqView.showFaq(titleArr[i], descriptionArr[i]);
            } else {
                faqView.showFaq(titleArr[i], descriptionArr[i], skipArr[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.startActivity(self, urltitle, url);
                    }
                });
            }
            faqLayout.addView(faqView);
        }
    }

    private void initData() {
        // Shows the stored balance, or "0" if none is stored. onAccountInfoListener refreshes it
        // after a successful withdrawal.
        String centAvailable = PreferenceStore.getString("extend_cent_available", "0");
        centAvailableTxt.setText(centAvailable);
        withdrawRemarkTxt.setText("*注意：为了网站的健康发展，发放集分宝时将核查每个账号获取的推广赚，自我邀请、一人控制多号等作弊行为将不发放集分宝。");
        withdrawTipTxt.setText("您当前推广赚可提取的集分宝：");
        // The fixed amounts offered in the grid; the initial withdrawCent matches the first one.
        List<String> jifenbaoList = new ArrayList<>();
        jifenbaoList.add("10");
        jifenbaoList.add("50");
        jifenbaoList.add("100");
        jifenbaoList.add("500");
        jifenbaoList.add("1000");
        jifenbaoList.add("5000");
        mAdapter = new WithdrawJifenbaoAdapter(this, jifenbaoList, mHandler);
        mGridView.setAdapter(mAdapter);
    }

    @OnClick(R.id.withdraw_boundalipay)
    public void boundalipayClick() {
        // Reads the same "aplipay_account" key that updateBoundAlipay reads, so the click behavior
        // matches the row's display.
        String alipay = PreferenceStore.getString("aplipay_account", "");
        if (TextUtils.isEmpty(alipay)) { //去绑定支付宝

            // With no stored account, a phone number must be bound first. The account binding
            // screen opens only when one is stored.
            String localMobile = PreferenceStore.getString("local_mobile", "");
            if(TextUtils.isEmpty(localMobile)){
                BoundMobileActivity.start(self);
            }else{
                BoundAlipayActivity.start(self);
            }

        } else { //改绑支付宝
            // An account already marked as edited cannot be changed here: the click does nothing,
            // and updateBoundAlipay hides the arrow in the same case.
            if (!PreferenceStore.getBoolean("edited_alipay", false)) {
                startActivity(new Intent(this, ModifyBoundAlipayActivity.class));
            }
        }
    }

    private void updateBoundAlipay() {
        String alipay = PreferenceStore.getString("aplipay_account", "");
        // With no account, the row shows a prompt to bind and keeps its default text color.
        if (TextUtils.isEmpty(alipay)) {
            mAlipayText.setText("去绑定");
        } else {
            mAlipayText.setText(alipay);
            mAlipayText.setTextColor(getResources().getColor(R.color.mine_item_txt_color));
            boolean edited = PreferenceStore.getBoolean("edited_alipay", false);
            if (!edited) {
                mAlipayArrowImg.setVisibility(View.VISIBLE);
                mAlipayArrowImg.setVisibility(View.VISIBLE);
            } else {
                mAlipayArrowImg.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.withdraw_btn)
    public void withdrawBtnClick() {
        // withdrawCent starts as "10", so this branch runs only if the handler stored an empty
        // amount.
        if (TextUtils.isEmpty(withdrawCent)) {
            ToastUtil.showToast("请输入集分宝数");
        } else {
            String localMobile = PreferenceStore.getString("local_mobile", "");
            // Without a stored phone number, the user is sent to bind one with the
            // "mobile_bound_top_show" flag set, and no request is made.
            if(TextUtils.isEmpty(localMobile)){
                PreferenceStore.putBoolean("mobile_bound_top_show", true);
                startActivity(new Intent(this, BoundMobileActivity.class));
            }else{
                // Disabled to block repeat submissions until the request chain ends or a dialog
                // path re-enables it.
                withdrawBtn.setEnabled(false);
                mLoadingDialog.show();
                ApiHelper.getServerStamp(getTimestampListener);
            }
        }
    }

    /**
     * Last step after a successful withdrawal: stores the reloaded user details, shows the new
     * balance and opens the hint dialog. A failure only closes the loading dialog.
     */
    private final LoadServiceHelper.OnloadDataListener onAccountInfoListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadSuccess(int code, String strMsg) {
            mLoadingDialog.cancel();
            UserUtil.saveUserDetails(strMsg);

            // The balance shown is read back from preferences, not parsed from strMsg.
            String centAvailable = PreferenceStore.getString("extend_cent_available", "0");
            centAvailableTxt.setText(centAvailable);

            showHintDialog();
        }

        @Override
        public void onLoadFail(Throwable t, String strMsg) {
            mLoadingDialog.cancel();
        }
    };

    private void showHintDialog() {
        // The dialog cannot be dismissed by back press or an outside touch, so the user must pick
        // a button. The positive button opens the detail page from getCentListUrl(6); the negative
        // one runs no action of its own.
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setMessage(getString(R.string.withdraw_tip));
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButton(getResources().getString(R.string.withdraw_success_rihgt), new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
                WebTActivity.startActivity(self,
                        getResources().getString(R.string.InExDetail_title),
                        UrlConfig.getInstance().getCentListUrl(6));
            }
        });
        confirmDialog.setNegativeButton(getResources().getString(R.string.withdraw_success_left), new ConfirmDialog.OnNegativeListener() {
            @Override
            public void onClicked() {

            }
        });
        confirmDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Entry point for other screens. No extras are passed, so all state comes from preferences and
     * the defaults above.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, WithdrawMakingActivity.class);
        context.startActivity(intent);
    }
}
