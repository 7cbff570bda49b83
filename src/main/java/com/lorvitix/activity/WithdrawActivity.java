/*
 * Runs a withdrawal screen in two modes, chosen by the "cent_takeout_mode" intent extra: 0 picks
 * one set of title, balance key, notices and FAQ arrays, and any other value picks the second set.
 * Every withdrawal first fetches a server timestamp, appends the server id, AES-encrypts the
 * result and only then submits the withdrawal with the selected amount, mode and verification
 * code. The withdrawal response is routed by error code: success reloads account info and shows a
 * hint dialog, 104 opens the verify dialog whose confirm restarts the timestamp step with a code,
 * and other codes close dialogs and report the message. The grid adapter posts amount selections
 * back through mHandler, and the withdraw button stays disabled while a request is in flight.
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
import com.lorvitix.helper.LoadServiceHelper.OnloadDataListener;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.WeChatRemindActivity;
import com.lorvitix.widget.FaqView;

import java.util.ArrayList;
import java.util.List;

/**
 * 集分宝提现
 */
public class WithdrawActivity extends ExtraBase2Activity {


    /**
     * Mode 0 shows the "new_cent_available" value alone; other modes show "cent_available" as
     * "n=n" followed by a unit suffix. It is set in initData and again after a successful
     * withdrawal.
     */
    @BindView(R.id.withdraw_centavailable)
    public TextView centAvailableTxt;        //财富值
    @BindView(R.id.withdraw_alipayAccount)
    public TextView mAlipayText;            //alipay
    @BindView(R.id.withdraw_alipayarrow)
    public ImageView mAlipayArrowImg;

    /**
     * Holds the fixed amounts built in initData; a tap comes back to this activity as a 1001
     * message on mHandler.
     */
    @BindView(R.id.withdraw_girdView)
    public GridView mGridView;               //提现金额
    /**
     * Disabled while a request runs so it cannot be submitted twice; each listener path decides
     * when to enable it again.
     */
    @BindView(R.id.withdraw_btn)
    public Button withdrawBtn;              //立即提现
    @BindView(R.id.withdraw_remark)
    public TextView withdrawRemarkTxt;   //提现注意事项
    @BindView(R.id.withdraw_tip)
    public TextView withdrawTipTxt;
    @BindView(R.id.faqlayout)
    public LinearLayout faqLayout;

    /**
     * Amount sent to the server as a string; it starts at "10", the first grid entry, and mHandler
     * replaces it on each selection.
     */
    private String withdrawCent = "10";//提现金额
    /**
     * Read from the intent in init; 0 selects the first set of keys and resources, any other value
     * the second, and it is also passed to alipayWithdraw.
     */
    private int centTakeoutMode = 0;//提现类型
    /**
     * Null until a verify-dialog confirm sets it to the withdraw id, "||" and the typed code;
     * cancel and both limit-dialog buttons reset it to "". Every withdrawal request sends it, so a
     * code stays attached to later requests until one of those resets runs.
     */
    private String verifyCode;
    /**
     * 验证码dialog
     */
    private WithdrawVerifyDialog verifyDialog;
    /**
     * Handles the alipayWithdraw response; the loading dialog is cancelled first because several
     * branches either show a dialog or start another request.
     */
    private final OnloadDataListener onloadDataListener = new OnloadDataListener() {

        @Override
        public void onLoadFail(Throwable error, String content) {
            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            ToastUtil.showToastRes(R.string.network_bad);
        }

        @Override
        public void onLoadSuccess(int source, String content) {
            LogUtils.log(TAG, "success content:" + content);
            mLoadingDialog.cancel();
            ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, content);
            // The button stays disabled for 104 and 999 because those dialogs' buttons enable it
            // again. A null parse or any other code enables it here; for example, code 105 leaves
            // it enabled while the verify dialog stays open.
            withdrawBtn.setEnabled(status == null || (status.getError_code() != 104 && status.getError_code() != 999));
            if (status != null) {
                switch (status.getError_code()) {
                    case 0:
                        //提现成功
                        if (verifyDialog.isDialogShowing()) {
                            verifyDialog.dismissDialog();
                        }
                        // Loading stays visible until onAccountInfoListener cancels it, so the
                        // balance is redrawn from fresh account data.
                        mLoadingDialog.show();
                        ApiHelper.getAllUserInfo(onAccountInfoListener);
                        break;
                    // These codes close the verify dialog, toast the server message and then wipe
                    // stored user data through UserUtil.clearUserData.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        if (verifyDialog.isDialogShowing()) {
                            verifyDialog.dismissDialog();
                        }
                        ToastUtil.showToast(status.getError_message());
                        UserUtil.clearUserData();
                        break;
                    case 102:
                        if (verifyDialog.isDialogShowing()) {
                            verifyDialog.dismissDialog();
                        }
                        // Shows the message in a tip dialog rather than a toast.
                        new GeneralDialog(self).showTip(status.getError_message(), "好的");
                        break;
                    case 104:
                        //需要人机验证
                        verifyDialog.showDialog();
                        // The listeners are set again each time 104 arrives. A confirm with empty
                        // input only toasts and leaves the dialog open.
                        verifyDialog.setConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String code = verifyDialog.getInputCode();
                                if (TextUtils.isEmpty(code)) {
                                    ToastUtil.showToastRes(R.string.withdraw_not_code);
                                    return;
                                }
                                mLoadingDialog.show();
                                // Joins AppInfo.getWithdrawId(false, 1) and the typed code with
                                // "||", then restarts the whole timestamp-then-withdraw sequence
                                // so the request carries the code.
                                verifyCode = AppInfo.getWithdrawId(false, 1) + "||" + code;
                                ApiHelper.getServerStamp(getTimestampListener);//获取服务器时间戳
                            }
                        });
                        // Code 104 left the button disabled, so cancel must enable it again, and
                        // it also drops the pending code.
                        verifyDialog.setCancelClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                withdrawBtn.setEnabled(true);
                                verifyDialog.dismissDialog();
                                verifyCode = "";
                            }
                        });
                        break;
                    case 105:
                        // Leaves the verify dialog open with a refreshed code so the user can
                        // retry.
                        verifyDialog.refreshCode();
                        ToastUtil.showToast(status.getError_message());
                        break;
                    case 999:
                        if (verifyDialog.isDialogShowing()) {
                            verifyDialog.dismissDialog();
                        }
                        // Replaces the verify dialog with a limit dialog. Both of its buttons
                        // enable the button again and clear verifyCode; confirm also opens
                        // WeChatRemindActivity.
                        final WithdrawLimitDialog limitDialog = new WithdrawLimitDialog(self);
                        limitDialog.showDialog();
                        limitDialog.setConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(self, WeChatRemindActivity.class));
                                limitDialog.dismissDialog();
                                withdrawBtn.setEnabled(true);
                                verifyCode = "";
                            }
                        });
                        limitDialog.setCancelClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                limitDialog.dismissDialog();
                                withdrawBtn.setEnabled(true);
                                verifyCode = "";
                            }
                        });
                        break;
                    default:
                        if (verifyDialog.isDialogShowing()) {
                            verifyDialog.dismissDialog();
                        }
                        ToastUtil.showToast(status.getError_message());
                        break;
                }
            } else {
                // Reached when the response cannot be parsed into ResponseStatus.
                ToastUtil.showToastRes(R.string.server_response_null);
            }
        }

    };

    /**
     * First step of every withdrawal: turns the server time into the encrypted token that
     * alipayWithdraw needs.
     */
    private final OnloadDataListener getTimestampListener = new OnloadDataListener() {

        @Override
        public void onLoadFail(Throwable error, String content) {
            mLoadingDialog.cancel();
            withdrawBtn.setEnabled(true);
            LogUtils.log(TAG, "stamp onLoadFail:" + content);
            ToastUtil.showToastRes(R.string.network_bad);
        }

        @Override
        public void onLoadSuccess(int source, String content) {
            LogUtils.log(TAG, "stamp onLoadSuccess:" + content);
            mLoadingDialog.cancel();
            // Enabled here so that each early return below leaves the button usable; it is
            // disabled again just before the real request.
            withdrawBtn.setEnabled(true);
            // Parsed as TimeStampDetails and held as BaseDetail, so getData has to be cast back to
            // the nested TimeStampDetail.
            BaseDetail timeStampDetails = JsonUtil.parseObject(TimeStampDetails.class, content);
            if (timeStampDetails == null) {
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }
            TimeStampDetails.TimeStampDetail timeStampDetail = (TimeStampDetails.TimeStampDetail) timeStampDetails.getData();
            if (timeStampDetail == null) {
                ToastUtil.showToast(timeStampDetails.getError_message());
                return;
            }
            // A missing or empty time aborts with the server's message, as does a null data
            // object.
            if (TextUtils.isEmpty(timeStampDetail.getTime())) {
                ToastUtil.showToast(timeStampDetails.getError_message());
                return;
            }

            //拼接时间戳 进行AES加密传参数
            String timestamp = timeStampDetail.getTime() + "|" + AppInfo.getServerId();
            LogUtils.log(TAG, "timeStamp:" + timestamp);

            // The plaintext is "time|serverId". For example, time "T" and server id "S" give
            // "T|S", which is then encrypted in AESEnum.AGING mode. Any exception aborts without
            // sending.
            try {
                //参数加密
                timestamp = CryptoHelper.getInstance().encrypt(timestamp, AESEnum.AGING);
                LogUtils.log(TAG, "timeStamp aes:" + timestamp);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(timeStampDetails.getError_message());
                return;
            }
            // Disabled again and loading shown; onloadDataListener takes over from here.
            withdrawBtn.setEnabled(false);
            mLoadingDialog.show();
            ApiHelper.alipayWithdraw(timestamp, centTakeoutMode, withdrawCent, verifyCode, onloadDataListener);
        }

    };

    private WithdrawJifenbaoAdapter mAdapter;
    /**
     * Receives the adapter's selection. For what 1001, obj is the amount string and arg1 is handed
     * to the adapter's notifyDataSetChanged(int); other what values are ignored.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                String value = (String) msg.obj;
                withdrawCent = value;
                mAdapter.notifyDataSetChanged(msg.arg1);
            }
        }
    };
    /**
     * Runs only after a successful withdrawal. It saves the account JSON, redraws the balance with
     * the same mode rule as initData, then shows the hint dialog; a failure only closes the
     * loading dialog, with no hint.
     */
    private final OnloadDataListener onAccountInfoListener = new OnloadDataListener() {

        @Override
        public void onLoadSuccess(int source, String accountInfo) {
            mLoadingDialog.cancel();
            UserUtil.saveUserDetails(accountInfo);
            if (centTakeoutMode == 0) {
                String cent = PreferenceStore.getString("new_cent_available", "0");
                centAvailableTxt.setText(cent);
            } else {
                String cent = PreferenceStore.getString("cent_available", "0");
                centAvailableTxt.setText(cent + "=" + cent + "集分宝");
            }
            showHintDialog();
        }

        @Override
        public void onLoadFail(Throwable error, String msgTip) {
            mLoadingDialog.cancel();
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Created before any request can start, because the response listener touches verifyDialog
        // for nearly every code.
        verifyDialog = new WithdrawVerifyDialog(self);

        // Defaults to 0 when the extra is absent, and it must be set before initData and initFaq,
        // which branch on it.
        centTakeoutMode = getIntent().getIntExtra("cent_takeout_mode", 0);
        if (centTakeoutMode == 0) {
            setBarTitle(R.string.withdraw_title);
        } else {
            setBarTitle(R.string.withdraw2_title);
        }
        initData();
        initFaq();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the bind or modify screens shows the current
        // account.
        updateBoundAlipay();
    }

    /**
     * 立即提现
     */
    @OnClick(R.id.withdraw_btn)
    public void withdrawBtnClick() {
        // TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(withdrawCent)) {
            ToastUtil.showToast("请输入Z币数");
            return;
        }
        // Without a stored mobile, the withdrawal is not started: it sets "mobile_bound_top_show"
        // and opens BoundMobileActivity.
        if (TextUtils.isEmpty(PreferenceStore.getString("local_mobile", ""))) {
            PreferenceStore.putBoolean("mobile_bound_top_show", true);
            startActivity(new Intent(this, BoundMobileActivity.class));
            return;
        }
        // Whichever timestamp or withdrawal listener finishes the flow enables the button again.
        withdrawBtn.setEnabled(false);
        mLoadingDialog.show();
        //获取服务器时间戳
        ApiHelper.getServerStamp(getTimestampListener);
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. The positive button opens the
     * detail web page using getCentListUrl(4) in mode 0 and getCentListUrl(3) otherwise; the
     * negative listener does nothing extra.
     */
    private void showHintDialog() {
        final ConfirmDialog dialog = new ConfirmDialog();
        dialog.setMessage(getString(R.string.withdraw_tip));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(getResources().getString(R.string.withdraw_success_rihgt), new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
                if (centTakeoutMode == 0) {
                    WebTActivity.startActivity(self, getResources().getString(R.string.InExDetail_title), UrlConfig.getInstance().getCentListUrl(4));
                } else {
                    WebTActivity.startActivity(self, getResources().getString(R.string.InExDetail_title), UrlConfig.getInstance().getCentListUrl(3));
                }
            }
        });
        dialog.setNegativeButton(getResources().getString(R.string.withdraw_success_left), new ConfirmDialog.OnNegativeListener() {
            @Override
            public void onClicked() {

            }
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * With no "aplipay_account", it opens mobile binding when no mobile is stored, otherwise
     * Alipay binding. With an account, it opens the modify screen only while "edited_alipay" is
     * false.
     */
    @OnClick(R.id.withdraw_boundalipay)
    public void boundalipayClick() {
        String alipayAccount = PreferenceStore.getString("aplipay_account", "");
        //是否绑定支付宝
        if (TextUtils.isEmpty(alipayAccount)) {
            //是否绑定手机号
            String mobile = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(mobile)) {
                //绑定手机
                BoundMobileActivity.start(this);
            } else {
                //绑定支付宝
                BoundAlipayActivity.start(this);
            }
        } else {
            //是否修改过支付宝
            boolean aliChanged = PreferenceStore.getBoolean("edited_alipay", false);
            if (aliChanged) {
                //不做跳转
            } else {
                //跳转修改页面
                Intent intent = new Intent(this, ModifyBoundAlipayActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Arrow visibility follows the same "edited_alipay" rule as boundalipayClick, so the arrow
     * shows exactly when tapping will navigate.
     */
    private void updateBoundAlipay() {
        String alipayAccount = PreferenceStore.getString("aplipay_account", "");
        //是否绑定支付宝
        if (TextUtils.isEmpty(alipayAccount)) {
            //未绑定显示-->去绑定
            mAlipayText.setText("去绑定");
        } else {
            //已绑定
            mAlipayText.setText(alipayAccount);
            mAlipayText.setTextColor(getResources().getColor(R.color.mine_item_txt_color));
            //是否修改过支付宝
            boolean aliChanged = PreferenceStore.getBoolean("edited_alipay", false);
            if (aliChanged) {
                //隐藏箭头，且不做跳转
                mAlipayArrowImg.setVisibility(View.GONE);
            } else {
                //显示箭头，可进行跳转修改
                mAlipayArrowImg.setVisibility(View.VISIBLE);
                mAlipayArrowImg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The adapter receives mHandler, which is how grid taps reach withdrawCent.
     */
    private void initData() {
        if (centTakeoutMode == 0) {
            String cent = PreferenceStore.getString("new_cent_available", "0");
            centAvailableTxt.setText(cent);
            withdrawRemarkTxt.setText("*注意：为了网站的健康发展，发放集分宝时将核查每个账号获取的自购返利，自我邀请、一人控制多号等作弊行为将不发放集分宝。");
            withdrawTipTxt.setText("您当前自购返利可提现的集分宝：");
        } else {
            String cent = PreferenceStore.getString("cent_available", "0");
            centAvailableTxt.setText(cent + "=" + cent + "集分宝");
            withdrawRemarkTxt.setText("*注意：为了网站的健康发展，发放集分宝时将核查每个账号获取的Z币数据，自我邀请、一人控制多号等作弊行为将不发放集分宝。");
            withdrawTipTxt.setText("您当前可提现的Z币：");
        }
        List<String> data = new ArrayList<>();
        data.add("10");
        data.add("50");
        data.add("100");
        data.add("500");
        data.add("1000");
        data.add("5000");

        mAdapter = new WithdrawJifenbaoAdapter(this, data, mHandler);
        mGridView.setAdapter(mAdapter);
    }

    /**
     * The five arrays are read in parallel by the title index, so each must have at least as many
     * entries as the title array. An empty skip entry gives a plain FAQ row; a non-empty one adds
     * a link that opens WebActivity with the matching URL title and URL.
     */
    private void initFaq() {
        if (centTakeoutMode == 0) {
            String[] faqTitles = getResources().getStringArray(R.array.withdraw3_faq_title);
            String[] faqDetails = getResources().getStringArray(R.array.withdraw3_faq_detail);
            String[] faqSkips = getResources().getStringArray(R.array.withdraw3_faq_skip);
            final String[] faqUrls = getResources().getStringArray(R.array.withdraw3_faq_url);
            final String[] faqUrlTitles = getResources().getStringArray(R.array.withdraw3_faq_url_title);

            for (int i = 0; i < faqTitles.length; i++) {
                FaqView faqView = new FaqView(this);
                String skip = faqSkips[i];
                // Final copies per iteration so each row's click listener keeps its own title and
                // URL.
                final String urlTile = faqUrlTitles[i];
                final String url = faqUrls[i];
                if (TextUtils.isEmpty(skip)) {
                    faqView.showFaq(faqTitles[i], faqDetails[i]);
                } else {
                    faqView.showFaq(faqTitles[i], faqDetails[i], faqSkips[i], new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebActivity.startActivity(self, urlTile, url);
                        }
                    });
                }
                faqLayout.addView(faqView);
            }
        } else {
            // Same construction as the mode 0 branch, using the withdraw2 arrays.
            String[] faqTitles = getResources().getStringArray(R.array.withdraw2_faq_title);
            String[] faqDetails = getResources().getStringArray(R.array.withdraw2_faq_detail);
            String[] faqSkips = getResources().getStringArray(R.array.withdraw2_faq_skip);
            final String[] faqUrls = getResources().getStringArray(R.array.withdraw2_faq_url);
            final String[] faqUrlTitles = getResources().getStringArray(R.array.withdraw2_faq_url_title);
            for (int i = 0; i < faqTitles.length; i++) {
                FaqView faqView = new FaqView(this);
                String skip = faqSkips[i];
                final String urlTile = faqUrlTitles[i];
                final String url = faqUrls[i];
                if (TextUtils.isEmpty(skip)) {
                    faqView.showFaq(faqTitles[i], faqDetails[i]);
                } else {
                    faqView.showFaq(faqTitles[i], faqDetails[i], faqSkips[i], new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebActivity.startActivity(self, urlTile, url);
                        }
                    });
                }
                faqLayout.addView(faqView);
            }
        }

    }

    /**
     * The type becomes the mode extra that init reads.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("cent_takeout_mode", type);
        context.startActivity(intent);
    }
}
