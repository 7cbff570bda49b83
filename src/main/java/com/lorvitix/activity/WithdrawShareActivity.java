/*
 * Runs the share-earnings withdrawal screen. It shows the cached balance and the bound Alipay
 * account from PreferenceStore, offers six fixed amounts in a grid and builds FAQ rows from string
 * arrays. Pressing withdraw, once a mobile number is stored, starts a callback chain:
 * getTimestampListener fetches the server time, encrypts it together with the server id and
 * submits the amount with verifyCode. onloadDataListener then branches on the returned error code,
 * and on success onAccountInfoListener reloads user data, refreshes the balance and shows a
 * confirmation dialog. The chosen amount reaches withdrawCent from the grid adapter through
 * mHandler.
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

/**
 * @Description: 分享赚提取集分宝界面
 */
public class WithdrawShareActivity extends ExtraBase2Activity {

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
     * Built in initData and told which cell to highlight by mHandler when the user picks an
     * amount.
     */
    private WithdrawJifenbaoAdapter mAdapter;
    /**
     * Starts at "10", the first grid entry, and changes only when mHandler receives message 1001.
     */
    private String withdrawCent = "10";
    /**
     * Created once in init and reused for every captcha round, so each 104 response installs fresh
     * confirm and cancel listeners on the same dialog.
     */
    private WithdrawVerifyDialog verifyDialog;
    /**
     * Null on the first submit; after a captcha confirm it holds the withdraw id joined to the
     * typed code with "||", and the 999 and captcha dialog buttons reset it to "".
     */
    private String verifyCode;

    /**
     * Launches the screen with no extras; nothing in the activity reads its intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawshare;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Created before any request can start, because onloadDataListener checks and dismisses it
        // in most branches.
        verifyDialog = new WithdrawVerifyDialog(self);
        setBarTitle("分享赚提取集分宝");
        initData();
        initFaq();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the bind or modify Alipay screens shows the
        // updated account.
        updateBoundAlipay();
    }

    private void initData() {
        // The cached balance defaults to "0"; onAccountInfoListener reads the same key again after
        // a successful withdrawal.
        String centAvailable = PreferenceStore.getString("extend_cent_available", "0");
        centAvailableTxt.setText(centAvailable);
        withdrawRemarkTxt.setText("*注意：为了网站的健康发展，发放集分宝时将核查每个账号获取的分享赚，自我邀请、一人控制多号等作弊行为将不发放集分宝。");
        withdrawTipTxt.setText("您当前分享赚可提取的集分宝：");
        List<String> list = new ArrayList<>();
        list.add("10");
        list.add("50");
        list.add("100");
        list.add("500");
        list.add("1000");
        list.add("5000");
        // The adapter gets mHandler so it can post message 1001, with the amount string in obj and
        // arg1 passed back to notifyDataSetChanged.
        mAdapter = new WithdrawJifenbaoAdapter(this, list, mHandler);
        mGridView.setAdapter(mAdapter);
    }

    private void initFaq() {
        // The five arrays are read in parallel by the titles index, so each must be at least as
        // long as titles or the loop throws ArrayIndexOutOfBoundsException.
        String[] titles = getResources().getStringArray(R.array.withdraw_share_faq_title);
        String[] details = getResources().getStringArray(R.array.withdraw_share_faq_detail);
        String[] skip = getResources().getStringArray(R.array.withdraw_share_faq_skip);
        String[] urls = getResources().getStringArray(R.array.withdraw_share_faq_url);
        String[] urlTitle = getResources().getStringArray(R.array.withdraw_share_faq_url_title);
        for (int i = 0; i < titles.length; i++) {
            FaqView view = new FaqView(this);
            // Copied into finals so each row's listener captures its own title and url rather than
            // the loop variable.
            final String s = skip[i];
            final String t = urlTitle[i];
            final String u = urls[i];
            // An empty skip entry gives a plain row; otherwise the row shows skip as a link that
            // opens url u with title t in WebActivity.
            if (TextUtils.isEmpty(s)) {
                view.showFaq(titles[i], details[i]);
            } else {
                view.showFaq(titles[i], details[i], skip[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.startActivity(WithdrawShareActivity.this.self, t, u);
                    }
                });
            }
            faqLayout.addView(view);
        }
    }


    /**
     * 显示提现提示弹窗
     */
    private void showHintDialog() {
        // Back and outside touches are disabled, so the dialog closes only through a button:
        // positive opens the detail page from getCentListUrl(6), negative only closes it.
        ConfirmDialog mConfirmDialog = new ConfirmDialog();
        mConfirmDialog.setMessage(getString(R.string.withdraw_tip));
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setPositiveButton(getResources().getString(R.string.withdraw_success_rihgt), new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
                WebTActivity.startActivity(self, getResources().getString(R.string.InExDetail_title),
                        UrlConfig.getInstance().getCentListUrl(6));
            }
        });
        mConfirmDialog.setNegativeButton(getResources().getString(R.string.withdraw_success_left), new ConfirmDialog.OnNegativeListener() {
            @Override
            public void onClicked() {
            }
        });
        mConfirmDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * 更新绑定的支付宝信息
     */
    private void updateBoundAlipay() {
        // With no account the row shows the bind prompt and keeps its default colour; the colour
        // and arrow are set only in the bound branch.
        String boundAlipay = PreferenceStore.getString("aplipay_account", "");
        if (TextUtils.isEmpty(boundAlipay)) {
            // 未绑定支付宝
            mAlipayText.setText("去绑定");
        } else {
            mAlipayText.setText(boundAlipay);
            int color = getResources().getColor(R.color.mine_item_txt_color);
            mAlipayText.setTextColor(color);
            // 判断是否可修改，可修改显示箭头，否则不显示
            boolean isEdited = PreferenceStore.getBoolean("edited_alipay", false);
            if (!isEdited) {
                mAlipayArrowImg.setVisibility(View.VISIBLE);
                mAlipayArrowImg.setVisibility(View.VISIBLE);
            } else {
                mAlipayArrowImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取时间戳后提交集分宝提现请求
     */
    private final LoadServiceHelper.OnloadDataListener getTimestampListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadFail(Throwable error, String content) {
            // The callback can arrive after the activity closes, so it returns before touching the
            // dialog or views.
            if (self == null || self.isFinishing()) {
                return;
            }
            mLoadingDialog.cancel();
            // The chain stops here, so the button that withdrawBtnClick disabled is enabled again.
            withdrawBtn.setEnabled(true);
            LogUtils.logInfo(TAG, "stamp onLoadFail:" + content);
            ToastUtil.showToastRes(R.string.network_bad);
        }

        @Override
        public void onLoadSuccess(int code, String content) {
            LogUtils.logInfo(TAG, "stamp onLoadSuccess:" + content);
            if (self == null || self.isFinishing()) {
                return;
            }
            mLoadingDialog.cancel();
            // A null parse, missing data or an empty time each end the chain with a toast and
            // re-enable the button.
            BaseDetail details = JsonUtil.parseObject(TimeStampDetails.class, content);
            if (details == null) {
                ToastUtil.showToastRes(R.string.server_response_null);
                withdrawBtn.setEnabled(true);
                return;
            }
            TimeStampDetails.TimeStampDetail detail = (TimeStampDetails.TimeStampDetail) details.getData();
            if (detail == null) {
                ToastUtil.showToast(details.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(detail.getTime())) {
                ToastUtil.showToast(details.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }
            String aging_data = detail.getTime();
            String api_key = AppInfo.getServerId();
            // 拼接时间戳后加密
            String timeStamp = aging_data + "|" + api_key;
            LogUtils.logInfo(TAG, "timeStamp:" + timeStamp);
            try {
                timeStamp = CryptoHelper.getInstance().encrypt(timeStamp, AESEnum.AGING);
                LogUtils.logInfo(TAG, "timeStamp aes:" + timeStamp);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(details.getError_message());
                withdrawBtn.setEnabled(true);
                return;
            }
            // The loading dialog was cancelled above, so it is shown again for the submit, whose
            // result goes to onloadDataListener.
            mLoadingDialog.show();
            ApiHelper.shareAlipayWithdraw(timeStamp, withdrawCent, verifyCode, onloadDataListener);
        }
    };

    private final LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadFail(Throwable error, String content) {
            // Here only isFinishing is checked, not whether self is null.
            if (isFinishing()) {
                return;
            }
            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            ToastUtil.showToastRes(R.string.network_bad);
        }

        @Override
        public void onLoadSuccess(int code, String content) {
            if (isFinishing()) {
                return;
            }
            LogUtils.logInfo(TAG, "success content:" + content);
            mLoadingDialog.cancel();
            ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, content);
            if (status == null) {
                ToastUtil.showToastRes(R.string.server_response_null);
                withdrawBtn.setEnabled(true);
                return;
            }
            // Code 0 keeps the button disabled and fetches user info; codes 2, 3, 5 and 6 also
            // clear stored user data; 104 and 105 leave the button disabled while the captcha
            // dialog stays open.
            switch (status.getError_code()) {
                case 0:
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    // 接口获取用户后再弹框
                    mLoadingDialog.show();
                    // The hint dialog appears only after this user-info call succeeds, so the
                    // balance it follows is already refreshed.
                    ApiHelper.getAllUserInfo(onAccountInfoListener);
                    break;
                case 2:
                case 3:
                case 5:
                case 6:
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    ToastUtil.showToast(status.getError_message());
                    // Runs after the toast, so the stored user data is gone for later screens
                    // while this one stays open.
                    UserUtil.clearUserData();
                    withdrawBtn.setEnabled(true);
                    break;
                case 102:
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    new GeneralDialog(self).showCustomButtonMessage(status.getError_message(), "好的");
                    withdrawBtn.setEnabled(true);
                    break;
                case 999:
                    // 需先设置微信提醒，弹框提示
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    // Both buttons re-enable withdraw and clear verifyCode; only confirm also
                    // opens WeChatRemindActivity.
                    final WithdrawLimitDialog limitDialog = new WithdrawLimitDialog(self);
                    limitDialog.showLimitMessage("首次设置微信提醒，并且获得设置微信提醒奖励后才能提取推广赚集分宝。设置成功后还可收到提取成功微信通知~");
                    limitDialog.setConfirmButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 设置提醒，取消弹框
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
                case 104:
                    // 需要验证码，弹框成功后再下次请求
                    verifyDialog.showDialog();
                    verifyDialog.setConfirmButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String verify = verifyDialog.getInputText();
                            // An empty entry only shows a toast; the dialog stays open and no
                            // request is sent.
                            if (TextUtils.isEmpty(verify)) {
                                ToastUtil.showToastRes(R.string.withdraw_not_code);
                                return;
                            }
                            mLoadingDialog.show();
                            // For example, withdraw id "W" and input "1234" give "W||1234"; the
                            // chain then restarts with a new timestamp instead of reusing the
                            // previous one.
                            verifyCode = AppInfo.getWithdrawId(false, 1) + "||" + verify;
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
                case 105:
                    // 刷新验证码
                    verifyDialog.loadVerifyImage();
                    ToastUtil.showToast(status.getError_message());
                    break;
                default:
                    // Any code not listed closes the captcha dialog if open, shows the server
                    // message and re-enables the button.
                    if (verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    ToastUtil.showToast(status.getError_message());
                    withdrawBtn.setEnabled(true);
                    break;
            }
        }
    };

    private final LoadServiceHelper.OnloadDataListener onAccountInfoListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int code, String content) {
            mLoadingDialog.cancel();
            // The balance shown next is re-read from PreferenceStore, so it changes only if
            // saveUserDetails writes extend_cent_available.
            UserUtil.saveUserDetails(content);
            String centAvailable = PreferenceStore.getString("extend_cent_available", "0");
            centAvailableTxt.setText(centAvailable);

            // 提现成功后弹框
            showHintDialog();
        }

        @Override
        public void onLoadFail(Throwable error, String content) {
            // On failure only the loading dialog closes: the balance is not refreshed, no hint
            // dialog appears and the button is not re-enabled here.
            mLoadingDialog.cancel();
        }
    };

    /**
     * The flow fetches a server timestamp, encrypts it and submits the amount. The button is
     * re-enabled when a request fails or is refused; after a success it stays disabled, and the
     * 104 captcha and 999 dialogs re-enable it from their buttons.
     */
    @OnClick(R.id.withdraw_btn)
    public void withdrawBtnClick() {
        // 判断选择提现集分宝，是否请求提现
        if (TextUtils.isEmpty(withdrawCent)) {
            ToastUtil.showToast("请输入集分宝数");
            return;
        }
        // 判断手机是否绑定
        String mobile = PreferenceStore.getString("local_mobile", "");
        if (TextUtils.isEmpty(mobile)) {
            PreferenceStore.putBoolean("mobile_bound_top_show", true);
            startActivity(new Intent(this, BoundMobileActivity.class));
        } else {
            // 请求时间戳接口
            withdrawBtn.setEnabled(false);
            mLoadingDialog.show();
            ApiHelper.getServerStamp(getTimestampListener);
        }
    }

    @OnClick(R.id.withdraw_boundalipay)
    public void boundalipayClick() {
        // 去绑定、修改支付宝
        String boundAlipay = PreferenceStore.getString("aplipay_account", "");
        if (TextUtils.isEmpty(boundAlipay)) {
            String mobile = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(mobile)) {
                // 如果未绑定手机，先绑定手机
                BoundMobileActivity.start(this.self);
            } else {
                // 如果已绑定手机，进入绑定支付宝
                BoundAlipayActivity.start(this.self);
            }
        } else {
            boolean isEdited = PreferenceStore.getBoolean("edited_alipay", false);
            if (!isEdited) {
                // 可修改支付宝
                Intent intent = new Intent(this, ModifyBoundAlipayActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Built with the looper of the thread that constructs the activity; message 1001 stores obj as
     * the amount and passes arg1 to the adapter, and all other what values are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001: // 选中的集分宝数
                    withdrawCent = (String) msg.obj;
                    mAdapter.notifyDataSetChanged(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };
}
