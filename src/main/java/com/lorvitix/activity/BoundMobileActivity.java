/*
 * Lets the user bind a phone number: one button asks the server to send a verification code to the
 * entered number, and another submits the number and code. Responses are parsed into
 * ResponseStatus and handled according to error_code. A successful code request starts a shared
 * 60-second CountDownTimer that relabels and disables the code button. A successful bind calls
 * getAccountInfo, which reloads and saves the full user details and then finishes the screen. A
 * stored preference decides whether the hint text is visible.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.SpanTextView;

public class BoundMobileActivity extends ExtraBase2Activity {
    @BindView(R.id.bound_mobile_number)
    public EditText mNumberEdt;
    @BindView(R.id.bound_mobile_code)
    public EditText mCodeEdt;
    @BindView(R.id.bound_mobile_getcode)
    public Button mGetCodeBtn;
    @BindView(R.id.bound_mobile_hint_text)
    public SpanTextView mHintText;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_mobile;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The flag defaults to false, so the hint stays hidden unless the preference was stored as
        // true.
        boolean isShow = PreferenceStore.getBoolean("mobile_bound_top_show", false);
        mHintText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Only emptiness is checked for the number and the code, so their format is left to the
     * server.
     */
    @OnClick(R.id.bound_mobile_bound)
    public void boundMobileAction() {
        String mobile = mNumberEdt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToastRes(R.string.input_phone_hint);
            return;
        }
        String code = mCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastRes(R.string.input_code_hint);
            return;
        }
        // Both callbacks close this dialog, and getAccountInfo shows it again for its own request.
        mLoadingDialog.show();
        ApiHelper.bindMobile(mobile, code, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int responseCode, String content) {
                mLoadingDialog.cancel();
                ResponseStatus result = JsonUtil.parseObject(ResponseStatus.class, content);
                if (result != null) {
                    switch (result.getError_code()) {
                        case 0://绑定成功
                            getAccountInfo();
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
                mLoadingDialog.cancel();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * Runs only after a successful bind. On failure it just closes the dialog, so the screen stays
     * open and no message is shown.
     */
    private void getAccountInfo() {
        mLoadingDialog.show();
        ApiHelper.getAllUserInfo(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int i, String s) {
                mLoadingDialog.cancel();
                UserUtil.saveUserDetails(s);
                ToastUtil.showToastRes(R.string.bound_success);
                BoundMobileActivity.this.finish();
            }

            @Override
            public void onLoadFail(Throwable throwable, String s) {
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * One instance is shared by every code request, counting 60 seconds in 1-second steps. Its
     * callbacks update the button directly.
     */
    private final CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mGetCodeBtn.setClickable(false);
            // Integer division truncates the remaining time, so 42,900 ms left shows 42.
            mGetCodeBtn.setText(String.format(getString(R.string.count_down), (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            mGetCodeBtn.setClickable(true);
            mGetCodeBtn.setText(R.string.get_mobile_code);
        }
    };

    @OnClick(R.id.bound_mobile_getcode)
    public void getBoundMobileCode() {
        String mobile = mNumberEdt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToastRes(R.string.input_phone_hint);
            return;
        }
        // The button is blocked while the request is out, and it is enabled again at the end of
        // either callback.
        mGetCodeBtn.setClickable(false);
        mLoadingDialog.show();
        ApiHelper.sendMobileCode(mobile, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int responseCode, String content) {
                ResponseStatus result = JsonUtil.parseObject(ResponseStatus.class, content);
                if (result != null) {
                    switch (result.getError_code()) {
                        case 0://验证码已发送
                            ToastUtil.showToastRes(R.string.sent_code_to_bind_phone);
                            mCountDownTimer.start();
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
                // This runs for every outcome. After a successful send, onTick disables the button
                // again on each tick of the countdown.
                mGetCodeBtn.setClickable(true);
                mLoadingDialog.cancel();
            }

            @Override
            public void onLoadFail(Throwable throwable, String s) {
                mGetCodeBtn.setClickable(true);
                ToastUtil.showToastRes(R.string.network_bad);
                mLoadingDialog.cancel();
            }
        });


    }

    @Override
    public void onDestroy() {
        // Stops the ticks so that the timer no longer updates the button once the activity is
        // destroyed.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Launches this screen from the caller's context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BoundMobileActivity.class);
        context.startActivity(intent);
    }
}
