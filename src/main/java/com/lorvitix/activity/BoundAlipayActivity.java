/*
 * Binds an Alipay account to the signed-in user after checking it with an SMS code.
 * getCodeActionClick asks the server to send the code and, on error code 0, starts a 60-second
 * countdown. During it, a Timer thread posts one message per second to mHandler, which updates the
 * button on the main thread. boundAlipayClick checks the entered account, its typed confirmation
 * and the code, then calls ApiHelper.bindAlipay. On success it fetches all user details again,
 * saves them and closes the screen. onDestroy stops the timer and drops queued messages.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.DoNotPasteEditText;

import java.util.Timer;
import java.util.TimerTask;

public class BoundAlipayActivity extends ExtraBase2Activity {

    @BindView(R.id.bound_alipay_account_edit)
    public EditText mAccountEdit;
    @BindView(R.id.bound_alipay_account_again_edit)
    public DoNotPasteEditText mAccountAgainEdit;
    @BindView(R.id.bound_alipay_hint_text)
    public TextView mHintText;
    @BindView(R.id.bound_alipay_phone_edit)
    public EditText mPhoneEdit;
    @BindView(R.id.bound_alipay_tip)
    public TextView mBoundTipText;
    @BindView(R.id.bound_alipay_getcode_btn)
    public Button mGetCodeBtn;
    @BindView(R.id.bound_alipay_code_edit)
    public EditText mCodeEdit;

    private String mLocalPhone;

    /**
     * mAccount and mCode hold the trimmed values last checked by boundAlipayClick.
     */
    private String mAccount;
    private String mCode;

    private Timer mTimer;
    /**
     * Seconds left in the countdown; it is zero until countDown first runs.
     */
    private int expireTime = 0;

    /**
     * 开启60s倒计时
     */
    private void countDown() {
        // Ticks start immediately and repeat every 1000 ms. The first tick turns 60 into 59, and
        // the 60th tick reaches 0 and re-enables the button.
        expireTime = 60;
        // Timer(true) runs the task on a daemon thread; the task only posts a message, because
        // views must be updated on the thread that owns mHandler.
        mTimer = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
        mTimer.schedule(task, 0, 1000);
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it handles
     * messages on that thread's Looper, the main thread for an activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 60秒倒计时
                    expireTime--;
                    // At zero the timer is cancelled and the button restored; on every other tick
                    // the remaining seconds are formatted with count_down and the button stays
                    // unclickable.
                    if (expireTime == 0) {
                        mTimer.purge();
                        mTimer.cancel();
                        mGetCodeBtn.setClickable(true);
                        mGetCodeBtn.setText(R.string.get_mobile_code);
                    } else {
                        mGetCodeBtn.setClickable(false);
                        String format = String.format(getString(R.string.count_down), expireTime);
                        mGetCodeBtn.setText(format);
                    }

                    break;
            }

        }
    };

    @OnClick(R.id.bound_alipay_btn)
    public void boundAlipayClick() {
        // The account and the confirmation are both trimmed, so the confirmation must match the
        // trimmed account character for character.
        mAccount = mAccountEdit.getText().toString().trim();
        // An empty account, a mismatched confirmation or an empty code each stops with a toast
        // before any request is sent.
        if (TextUtils.isEmpty(mAccount)) {
            ToastUtil.showToastRes(R.string.input_alipay_hint);
            return;
        }
        String account = mAccountAgainEdit.getText().toString().trim();
        if (!account.equals(mAccount)) {
            ToastUtil.showToastRes(R.string.input_alipay_different_hint);
            return;
        }
        mCode = mCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mCode)) {
            ToastUtil.showToast("请获取手机验证码");
            return;
        }

        // The loading dialog is cancelled in both callbacks of bindAlipay.
        mLoadingDialog.show();
        // 绑定支付宝
        ApiHelper.bindAlipay(mAccount, mCode, "", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int status, String content) {
                LogUtils.log(TAG, "content:" + content);
                mLoadingDialog.cancel();
                ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
                if (responseStatus != null) {
                    // Codes 2, 3, 5 and 6 show the server message and clear stored user data;
                    // other nonzero codes apart from 103 only show the message.
                    switch (responseStatus.getError_code()) {
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(responseStatus.getError_message());
                            UserUtil.clearUserData();
                            break;
                        case 0: // 成功
                            // 重新获取用户个人信息
                            mLoadingDialog.show();
                            ApiHelper.getAllUserInfo(new LoadServiceHelper.OnloadDataListener() {
                                @Override
                                public void onLoadSuccess(int status, String content) {
                                    mLoadingDialog.cancel();
                                    // The whole response body goes to UserUtil.saveUserDetails
                                    // before the success toast and finish.
                                    UserUtil.saveUserDetails(content);
                                    ToastUtil.showToastRes(R.string.bound_success);
                                    finish();
                                }

                                @Override
                                public void onLoadFail(Throwable throwable, String content) {
                                    mLoadingDialog.cancel();
                                }
                            });

                            break;
                        // Code 103 shows the server message in a dialog that back and outside
                        // touches cannot cancel, and whose button runs no extra action; the screen
                        // stays open.
                        case 103:
                            ConfirmDialog dialog = new ConfirmDialog();
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setGravity(Gravity.LEFT);
                            // Appending "" turns a null message into the text "null" instead of
                            // passing null.
                            dialog.setMessage(responseStatus.getError_message() + "");
                            dialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
                                @Override
                                public void onClicked() {
                                }
                            });
                            dialog.show(getSupportFragmentManager(), TAG);
                            break;
                        default:
                            ToastUtil.showToast(responseStatus.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }

            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                // A failed request only closes the loading dialog; the entered values stay in
                // place for another try.
                mLoadingDialog.cancel();
            }
        });
    }


    /**
     * 获取验证码到绑定的手机上
     */
    @OnClick(R.id.bound_alipay_getcode_btn)
    public void getCodeActionClick() {
        // The button is disabled while the request is in flight and re-enabled at the end of
        // either callback. After a successful send, each countdown tick disables it again until
        // the count reaches zero.
        mGetCodeBtn.setClickable(false);
        ApiHelper.getAlipayEditCode(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int status, String content) {
                ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
                if (responseStatus != null) {
                    switch (responseStatus.getError_code()) {
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(responseStatus.getError_message());
                            UserUtil.clearUserData();
                            break;
                        // Only a successful send starts the countdown; errors and an unparsable
                        // response leave the button usable at once.
                        case 0: // 成功
                            ToastUtil.showToastRes(R.string.sent_code_to_bind_phone);
                            countDown();
                            break;
                        default:
                            ToastUtil.showToast(responseStatus.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
                mLoadingDialog.cancel();
                mGetCodeBtn.setClickable(true);
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                mGetCodeBtn.setClickable(true);
                mLoadingDialog.cancel();
            }
        });
    }

    @Override
    public void onDestroy() {
        // mTimer is still null when no code was ever sent successfully.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Removes ticks already queued, so none runs against the destroyed views.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_alipay;
    }

    @Override
    public void init(Bundle bundle) {

        // The stored number is only shown in the tip; no request made here sends it.
        mLocalPhone = PreferenceStore.getString("local_mobile", "");
        LogUtils.log(TAG, "本地电话号码:" + mLocalPhone);
        // Disables long-press on the confirmation field, so its long-press menu cannot be opened
        // there.
        mAccountAgainEdit.setLongClickable(false);
        mHintText.setText(R.string.bound_alipay_hint_b);
        // bound_alipay_tip is a format string that takes the local phone number; an empty string
        // is substituted when none is stored.
        String format = String.format(getString(R.string.bound_alipay_tip), mLocalPhone);
        mBoundTipText.setText(format);
    }

    /**
     * Unlike BasicInfoActivity.start, this opens the screen without checking for a token.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BoundAlipayActivity.class));
    }
}
