/*
 * Sends a user-entered code to the server through ApiHelper.getPcGift and reacts to the parsed
 * error_code. On success it refreshes the stored user details, sets pc_code_status to 1 and
 * closes, while some codes clear the user's data. start() opens the screen, and init() has nothing
 * to set up.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class DownloadPcClientActivity extends ExtraBase2Activity {

    @BindView(R.id.download_pc_et)
    public EditText mEditText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_pc_client;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @OnClick(R.id.download_pc_bt)
    public void postToServer(){
        String code = mEditText.getText().toString();
        // An empty field is refused before any request is made. Whitespace-only input still
        // passes, since isEmpty checks only the length.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastRes(R.string.put_right_num);
            return;
        }

        ApiHelper.getPcGift(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int reqId, String content) {
                LogUtils.d(TAG, "onLoadSuccess:" + content);
                ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
                // A null parse result shows a fixed message instead of the server's own.
                if (null != responseStatus) {
                    switch (responseStatus.getError_code()) {
                        // Codes 2, 3, 5 and 6 all show the server's message and then clear the
                        // stored user data; the activity stays open.
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(responseStatus.getError_message());
                            UserUtil.clearUserData();
                            break;
                        case 100:
                            ToastUtil.showToast(responseStatus.getError_message());
                            break;
                        case 0:
                            ToastUtil.showToast(responseStatus.getError_message());
                            // On code 0 the user-info reload is only started. Its callback saves
                            // the details later on its own, and finish() runs right away without
                            // waiting for it.
                            ApiHelper.getAllUserInfo(new LoadServiceHelper.OnloadDataListener() {
                                @Override
                                public void onLoadSuccess(int reqId, String content) {
                                    LogUtils.d(TAG, "onLoadSuccess content=" + content);
                                    UserUtil.saveUserDetails(content);
                                }

                                @Override
                                public void onLoadFail(Throwable e, String errmsg) {
                                }
                            });
                            // pc_code_status is set to 1 only on this path.
                            PreferenceStore.putInt("pc_code_status", 1);
                            finish();
                            break;
                        // Any code not listed above only shows the server's message.
                        default:
                            ToastUtil.showToast(responseStatus.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable e, String errmsg) {

            }
        },code);

    }

    public static void start(Context context){
        context.startActivity(new Intent(context,DownloadPcClientActivity.class));
    }
}
