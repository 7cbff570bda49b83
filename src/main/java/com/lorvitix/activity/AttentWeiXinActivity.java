/*
 * Shows an invitation code, first from the launching intent's extra and then from a network
 * request, and offers two actions on it. init fills the text view at once, then asks the server
 * for the code: error code 0 with data replaces the shown code, codes 2, 3, 5 and 6 show the
 * server message and log the user out, and any other code only shows the message. The receive
 * button opens another app's launcher screen when that package is installed, and tapping the code
 * area copies the displayed text to the clipboard.
 */
package com.lorvitix.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.entity.WeiXinCashCode;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.NetworkRequestHelper;
import app.util.UserUtil;
import app.util2.DeviceUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

public class AttentWeiXinActivity extends Base2Activity {

    /**
     * Assigned by the generated ViewBinder and set to null by its unbind.
     */
    @BindView(R.id.attantion_wechat_invitationcode)
    TextView mCodeText;

    /**
     * Latest known code, from the extra or the server; copying reads the text view instead of this
     * field.
     */
    private String mWeChatCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attantion_wechat;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With no extra, getStringExtra gives null, which TextView.setText shows as empty text
        // until the server answers.
        mWeChatCode = getIntent().getStringExtra("WEIXIN_CODE");
        mCodeText.setText(mWeChatCode);
        NetworkRequestHelper.requestWeChatCode(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestId, String content) {
                // The loading dialog is cancelled on both the success and the failure path.
                mLoadingDialog.cancel();
                LogUtils.debug(TAG, "content:" + content);
                // A null parse result is reported to the user as an empty server response.
                WeiXinCashCode codeJson = JsonUtil.fromJson(WeiXinCashCode.class,
                        content);
                if (codeJson != null) {
                    switch (codeJson.getError_code()) {
                        case 0: {
                            // With error code 0 but no data, the code taken from the intent stays
                            // on screen.
                            if (codeJson.getData() != null) {
                                mWeChatCode = codeJson.getData().getCode();
                                mCodeText.setText(mWeChatCode);
                            }
                            break;
                        }
                        // Unlike the default case, these four codes end the session through
                        // UserUtil.logout after showing the message.
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(codeJson.getError_message());
                            UserUtil.logout();
                            break;

                        default:
                            ToastUtil.showToast(codeJson.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToast(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                // A failed request leaves whatever code is already displayed.
                ToastUtil.showToast(R.string.network_bad);
                mLoadingDialog.cancel();
            }
        });
    }

    @OnClick(R.id.attantion_wechat_recieve)
    void recieveAction() {
        // The package is checked first so startActivity is only given an explicit component that
        // exists on the device.
        if (DeviceUtil.isAppInstalled(AttentWeiXinActivity.this, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the other app's launcher activity in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } else {
            ToastUtil.showToast(R.string.wechat_uninstalled);
        }
    }

    @OnClick(R.id.attantion_wechat_invitationlayout)
    void doCopyAction() {
        // Whitespace-only text trims to empty, so for example "  " becomes "" and shows the
        // copy-failure toast.
        String code = mCodeText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(R.string.code_copy_fail_not_net);
        } else {
            DeviceUtil.copyToClipboard(this, code);
            ToastUtil.showToast(R.string.code_copied);
        }
    }
}
