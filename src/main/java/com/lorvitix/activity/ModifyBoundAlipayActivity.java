/*
 * Lets the user replace the account stored under the aplipay_account_detail preference. init fills
 * the note and tip texts from PreferenceStore, and shows the SMS code row only when local_mobile
 * is non-empty. getCodeBtnClick requests a code and, on success, starts a 60-second countdown: a
 * Timer posts message 1 to mHandler once a second, and the handler relabels and locks the code
 * button. editAlipayAction checks the inputs and calls ApiHelper.bindAlipayEdit; on error code 0
 * it reloads user details through onAccountInfoListener, which saves them and closes the screen.
 * onDestroy stops the timer and drops any queued tick.
 */
package com.lorvitix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.ConfirmDialog.OnPositiveListener;
import com.lorvitix.dialog.QQContactDialog;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper.OnloadDataListener;
import com.lorvitix.widget.DoNotPasteEditText;

import java.util.Timer;
import java.util.TimerTask;

public class ModifyBoundAlipayActivity extends ExtraBase2Activity {
    /**
     * The generated ModifyBoundAlipayActivity_ViewBinding assigns these views from the layout
     * given by getLayoutId, and nulls them again in its unbind.
     */
    @BindView(R.id.modifybound_alipay_account_edit)
    public EditText mAccountEdit;
    @BindView(R.id.modifybound_alipay_account_again_edit)
    public DoNotPasteEditText mAccountAgainEdit;
    @BindView(R.id.modifybound_alipay_tip)
    public TextView mModifyTipText;
    @BindView(R.id.modifybound_alipay_codelayout)
    public LinearLayout mMobileCodeLayout;
    @BindView(R.id.modifybound_alipay_getcode_btn)
    public Button mGetCodeBtn;
    @BindView(R.id.modifybound_alipay_code_edit)
    public EditText mCodeEdit;
    @BindView(R.id.modifybound_alipay_note)
    public TextView mModifyNoteTxt;
    @BindView(R.id.action_tip)
    public TextView actionTip;
    /**
     * countDown creates a new Timer on each call. It is cancelled when expireTime reaches 0 or in
     * onDestroy.
     */
    private Timer mTimer;
    /**
     * Holds the trimmed text of the first account field, refreshed on each submit attempt.
     */
    private String mAccount;
    /**
     * Read once in init and used only to format the tip text.
     */
    private String mLocalPhone;
    /**
     * Set only when a local mobile number is stored. Otherwise it keeps its earlier value, null on
     * the first submit, and is passed to bindAlipayEdit unchanged.
     */
    private String mCode;
    /**
     * Seconds left in the code countdown; 0 when no countdown is running.
     */
    private int expireTime = 0;

    /**
     * The task is scheduled with no delay and a 1000 ms period, so the first tick arrives at once
     * and shows 59. Ticks at 0..59 s take expireTime from 60 down to 0, so the button unlocks
     * about 59 s after the request succeeds.
     */
    private void countDown() {
        expireTime = 60;
        mTimer = new Timer(true);
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // The task runs on the timer's background thread. It only posts message 1, so all
                // view changes happen in mHandler on the thread whose Looper the handler was
                // created with.
                mHandler.sendEmptyMessage(1);

            }
        };

        mTimer.schedule(task, 0, 1000);
    }

    /**
     * Handles only message 1. Each message is one second of the countdown started by countDown.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                expireTime--;
                // At 0 the timer is cancelled and the button gets back its default label and
                // clickability. Any other value keeps it locked and shows the seconds left through
                // the count_down format; after 18 ticks, for example, it shows 42.
                if (expireTime == 0) {
                    mTimer.purge();
                    mTimer.cancel();
                    mGetCodeBtn.setClickable(true);

                    mGetCodeBtn
                            .setText(R.string.get_mobile_code);

                } else {
                    mGetCodeBtn.setClickable(false);
                    String countDownText = String.format(
                            getString(R.string.count_down), expireTime);
                    mGetCodeBtn.setText(countDownText);
                }
            }
        }
    };

    /**
     * Runs after a successful bind. On success it saves the returned user details through
     * UserUtil, shows a success toast and finishes the activity. On failure it only hides the
     * loading dialog and stays on the screen.
     */
    private final OnloadDataListener onAccountInfoListener = new OnloadDataListener() {

        @Override
        public void onLoadSuccess(int errorCode, String content) {

            mLoadingDialog.cancel();
            UserUtil.saveUserDetails(content);
            ToastUtil.showToastRes(R.string.modify_success);
            ModifyBoundAlipayActivity.this.finish();
        }

        @Override
        public void onLoadFail(Throwable throwable, String content) {
            mLoadingDialog.cancel();
        }
    };


    /**
     * Each check shows a toast and returns before any request is made. The order is: the account
     * is non-empty after trimming, the second field matches it, it differs from the stored
     * account, and a code is present when a phone is stored.
     */
    @OnClick(R.id.modifybound_alipay_btn)
    public void editAlipayAction() {
        mAccount = mAccountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mAccount)) {
            // 输入支付宝账号
            ToastUtil.showToastRes(R.string.input_alipay_hint);
            return;
        }
        // The second field is compared without trimming, so "abc " typed there does not match
        // "abc" in the first field.
        if (!mAccountAgainEdit.getText().toString().equals(mAccount)) {
            ToastUtil.showToastRes(R.string.input_alipay_different_hint);
            return;
        }

        // Submitting the account that is already stored is rejected here, before any request is
        // made.
        if (PreferenceStore.getString("aplipay_account_detail", "").equals(
                mAccount)) {
            ToastUtil.showToastRes(R.string.input_alipay_same_hint);
            return;
        }
        // A code is required only when local_mobile is set, which matches init showing the code
        // row only in that case.
        if (!TextUtils.isEmpty(PreferenceStore.getString("local_mobile", ""))) {

            mCode = mCodeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(mCode)) {
                ToastUtil.showToast("请获取手机验证码");
                return;
            }

        }

        // The loading dialog stays up until one of the bind callbacks below cancels it.
        mLoadingDialog.show();
        ApiHelper.bindAlipayEdit(mAccount, mCode, new OnloadDataListener() {

            @Override
            public void onLoadSuccess(int errorCode, String content) {
                LogUtils.log(TAG, "onEditAlipayListener onLoadSuccess:" + content);
                mLoadingDialog.cancel();
                ResponseStatus mResponseStatus = JsonUtil.parseObject(ResponseStatus.class,
                        content);
                if (mResponseStatus != null) {
                    // Code 0 shows the loading dialog again and chains the user-info reload. Code
                    // 103 shows a non-cancelable dialog whose button only closes it. Codes 2, 3, 5
                    // and 6 show a toast and clear user data. Any other code only shows the server
                    // message.
                    switch (mResponseStatus.getError_code()) {
                        case 0:
                            mLoadingDialog.show();
                            ApiHelper.getAllUserInfo(onAccountInfoListener);
                            break;

                        case 103:
                            ConfirmDialog confirmDialog = new ConfirmDialog();
                            confirmDialog.setMessage("" + mResponseStatus.getError_message());
                            confirmDialog.setCancelable(false);
                            confirmDialog.setCanceledOnTouchOutside(false);
                            confirmDialog.setGravity(Gravity.LEFT);
                            confirmDialog.setPositiveButton("确定", new OnPositiveListener() {

                                @Override
                                public void onClicked() {
                                }
                            });
                            confirmDialog.show(getSupportFragmentManager(), TAG);
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:

                            ToastUtil.showToast(mResponseStatus.getError_message());
                            UserUtil.clearUserData();
                            break;
                        default:
                            ToastUtil.showToast(mResponseStatus.getError_message());
                            break;
                    }
                } else {
                    // The response body did not parse as a ResponseStatus, so only a generic toast
                    // is shown.
                    ToastUtil.showToastRes(R.string.server_response_null);

                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                mLoadingDialog.cancel();
            }
        });

    }

    /**
     * The button is locked at once so repeated taps cannot send more requests while one is
     * pending. Both callbacks unlock it again; on success, the first countdown tick locks it right
     * away.
     */
    @OnClick(R.id.modifybound_alipay_getcode_btn)
    public void getCodeBtnClick() {
        mGetCodeBtn.setClickable(false);
        ApiHelper.getAlipayEditCode(new OnloadDataListener() {

            @Override
            public void onLoadSuccess(int errorCode, String content) {
                LogUtils.log(TAG, "modifyBoundAlipayAccountCodeData onLoadSuccess:" + content);

                mLoadingDialog.cancel();
                mGetCodeBtn.setClickable(true);
                ResponseStatus mResponseStatus = JsonUtil.parseObject(ResponseStatus.class,
                        content);
                if (mResponseStatus != null) {
                    switch (mResponseStatus.getError_code()) {
                        case 0:
                            ToastUtil.showToastRes(R.string.sent_code_to_bind_phone);
                            // Starts the 60-second lock on the code button; see countDown.
                            countDown();
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:

                            ToastUtil.showToast(mResponseStatus.getError_message());
                            UserUtil.clearUserData();
                            break;
                        default:
                            ToastUtil.showToast(mResponseStatus.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }

            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                LogUtils.log(TAG, "modifyBoundAlipayAccountCodeData onLoadFail:" + content);
                mLoadingDialog.cancel();
                mGetCodeBtn.setClickable(true);
                // A network failure unlocks the button without starting a countdown, so the user
                // can request a code again at once.
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifyboundalipay;
    }

    /**
     * Runs after the views are bound. It only prepares static texts and visibility; no request is
     * made until a button is tapped.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // The note is formatted with the stored account, or with an empty string when none is
        // stored.
        String modifyNoteTxt = String.format(
                getString(R.string.modify_alipay_note),
                PreferenceStore.getString("aplipay_account_detail", ""));
        mModifyNoteTxt.setText(modifyNoteTxt);
        mLocalPhone = PreferenceStore.getString("local_mobile", "");
        String modifyTipTxt =
                String.format(getString(R.string.modify_alipay_tip),
                        mLocalPhone);

        mModifyTipText.setText(modifyTipTxt);

        // With no stored phone, both the tip and the code row are hidden, and editAlipayAction
        // skips the code check.
        if (!TextUtils.isEmpty(PreferenceStore.getString("local_mobile", ""))) {
            mModifyTipText.setVisibility(View.VISIBLE);
            mMobileCodeLayout.setVisibility(View.VISIBLE);
        } else {
            mModifyTipText.setVisibility(View.GONE);
            mMobileCodeLayout.setVisibility(View.GONE);
        }
        String title = getString(R.string.change_alipay_tip);
        SpannableStringBuilder actionStyle = new SpannableStringBuilder(title);
        // If the change_alipay_tip text contains the literal 100200300, its first occurrence
        // becomes a colored, clickable span. The +9 is the length of that literal, so the span
        // ends right after it.
        if (title.contains("100200300")) {
            ClickableSpan clickableSpanQQ = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    QQContactDialog qqContactDialog = new QQContactDialog(ModifyBoundAlipayActivity.this);
                    qqContactDialog.showQQ("100200300");
                }
            };
            actionStyle.setSpan(clickableSpanQQ, title.indexOf("100200300"), title.indexOf("100200300") + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionStyle.setSpan
                    (new ForegroundColorSpan(Color.parseColor("#4396f3")), title.indexOf("100200300"), title.indexOf("100200300") + 9
                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        actionTip.setText(actionStyle);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan set
        // above.
        actionTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Launches this screen from any Context. No extras are passed, because all data is read from
     * PreferenceStore.
     */
    public static void start(Context self) {
        self.startActivity(new Intent(self, ModifyBoundAlipayActivity.class));
    }

    /**
     * Cancelling the timer stops new ticks, and removing message 1 drops a tick that is already
     * queued, so handleMessage cannot touch the views after destroy.
     */
    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeMessages(1);
        super.onDestroy();
    }

}
