/*
 * Lets the user bind an email address to their account: one button asks the server to mail a
 * verification code, and another submits the address together with that code. Both requests go
 * through ApiHelper. Their callbacks close the loading dialog and branch on the error_code parsed
 * into ResponseStatus. A successful code request starts a 60-second countdown: a background Timer
 * posts a message to mHandler once a second, and the handler relabels and disables the code button
 * until the count reaches zero. A successful bind reloads the full user info, stores it and closes
 * the screen.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ImagePathUtils;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 绑定邮箱
 */

public class BoundEmailActivity extends ExtraBase2Activity {
    /**
     * These view fields are filled by BoundEmailActivity_ViewBinding before the click handlers can
     * run, and that binding sets all three back to null when it is unbound.
     */
    @BindView(R.id.bound_email_email_edit)
    public EditText mEmailEditText;
    @BindView(R.id.bound_email_code_edit)
    public EditText mCodeEditText;
    @BindView(R.id.bound_email_getcode_btn)
    public Button mGetCodeBtn;
    //重新获取验证码的倒计时秒数
    private int expireTime = 0;
    /**
     * A new Timer is created on every countDown() call, and it is cancelled either when the count
     * reaches zero or in onDestroy.
     */
    private Timer mTimer;
    /**
     * mEmail holds the last address read by either button handler, while mEmailCode is set only by
     * the bind handler.
     */
    private String mEmail, mEmailCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_email;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * Receives the what=1 messages that the Timer thread posts, so that the button updates run on
     * the looper this Handler was bound to when the activity was constructed; any other what value
     * is ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Each message stands for one elapsed second. Starting from 60, the label shows 59
                // down to 1, and the 60th message brings the count to 0.
                expireTime--;
                if (expireTime == 0) {
                    // Stopping the Timer at zero ends the ticks, so this run never drives
                    // expireTime below zero, and the button becomes usable again.
                    mTimer.purge();
                    mTimer.cancel();
                    mGetCodeBtn.setClickable(true);
                    mGetCodeBtn.setText(R.string.get_email_code);
                } else {
                    // The count_down format is filled with the remaining seconds, so after the
                    // 15th tick it shows 45.
                    mGetCodeBtn.setClickable(false);
                    String seconds = String.format(getString(R.string.count_down), expireTime);
                    mGetCodeBtn.setText(seconds);
                }
            }

        }
    };

    /**
     * Starts the resend countdown, and it is called only after the server reports that the code
     * was sent.
     */
    private void countDown() {
        expireTime = 60;
        // Passing true makes the Timer run on a daemon thread.
        mTimer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
        // With a zero initial delay the first tick arrives at once, and the following ticks come
        // every 1000 ms.
        mTimer.schedule(timerTask, 0, 1000);
    }

    @OnClick(R.id.boundemail_bound)
    public void boudEmailAction() {
        mEmail = mEmailEditText.getText().toString().trim();
        // An address that fails ImagePathUtils.isEmail, including an empty one, stops here with a
        // hint, and no request is sent.
        if (!ImagePathUtils.isEmail(mEmail)) {
            ToastUtil.showToastRes(R.string.input_correct_email_hint);
            return;
        }
        mEmailCode = mCodeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(mEmailCode)) {
            ToastUtil.showToastRes(R.string.input_code_hint);
            return;
        }
        // Both callbacks close this dialog, and the success path shows it again for the follow-up
        // user-info request.
        mLoadingDialog.show();
        ApiHelper.bindEmail(mEmailCode, mEmail, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int responseCode, String content) {
                mLoadingDialog.cancel();
                // If parseObject returns null, the response is treated as an empty server
                // response.
                ResponseStatus result = JsonUtil.parseObject(ResponseStatus.class, content);
                if (result != null) {
                    switch (result.getError_code()) {
                        case 0://绑定成功
                            mLoadingDialog.show();
                            // Once the server holds the new binding, the full user details are
                            // reloaded and saved locally before the screen finishes. If that
                            // reload fails, only the dialog closes and the screen stays open.
                            ApiHelper.getAllUserInfo(new LoadServiceHelper.OnloadDataListener() {
                                @Override
                                public void onLoadSuccess(int i, String s) {
                                    mLoadingDialog.cancel();
                                    UserUtil.saveUserDetails(s);
                                    ToastUtil.showToastRes(R.string.bound_success);
                                    BoundEmailActivity.this.finish();
                                }

                                @Override
                                public void onLoadFail(Throwable throwable, String s) {
                                    mLoadingDialog.cancel();
                                }
                            });
                            break;
                        // For codes 2, 3, 5 and 6 the server message is shown and the locally
                        // stored user data is cleared. Any other nonzero code only shows the
                        // message.
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(result.getError_message());
                            UserUtil.clearUserData();
                            break;
                        default:
                            ToastUtil.showToast(result.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String s) {
                ToastUtil.showToastRes(R.string.network_bad);
                mLoadingDialog.cancel();
            }
        });

    }

    @OnClick(R.id.bound_email_getcode_btn)
    public void getCodeAction() {
        mEmail = mEmailEditText.getText().toString().trim();
        if (!ImagePathUtils.isEmail(mEmail)) {
            ToastUtil.showToastRes(R.string.input_correct_email_hint);
            return;
        }
        // The button is disabled while the request is out so it cannot be sent twice, and both
        // callbacks enable it again. On success, the countdown's first handler tick then disables
        // it once more.
        mGetCodeBtn.setClickable(false);
        mLoadingDialog.show();
        ApiHelper.sendEmailCode(mEmail, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int responseCode, String content) {
                LogUtils.log(TAG, "loadBoundEmailCodeData onLoadSuccess:" + content);
                mLoadingDialog.cancel();
                mGetCodeBtn.setClickable(true);
                ResponseStatus result = JsonUtil.parseObject(ResponseStatus.class, content);
                if (result != null) {
                    switch (result.getError_code()) {
                        case 0://验证码已发送
                            ToastUtil.showToast("已经发送验证码到该邮箱地址");
                            countDown();
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(result.getError_message());
                            UserUtil.clearUserData();
                            break;
                        default:
                            ToastUtil.showToast(result.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String s) {
                mGetCodeBtn.setClickable(true);
                ToastUtil.showToastRes(R.string.network_bad);
                mLoadingDialog.cancel();
            }
        });

    }

    /**
     * Cancelling the Timer and dropping any queued handler messages stops late ticks from touching
     * the button after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Launches this screen from the caller's context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BoundEmailActivity.class);
        context.startActivity(intent);
    }


}
