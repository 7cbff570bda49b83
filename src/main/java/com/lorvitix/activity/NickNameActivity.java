/*
 * Screen for editing the user's nickname. init pre-fills the input from the "cm_nick" preference.
 * The toolbar's right button runs saveNickName, which checks the network and the input before
 * calling ApiHelper.updateNickname. The error_code in the JSON reply decides whether the screen
 * closes, the stored user data is cleared, or only the server message is shown.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.ClearEditText;

/**
 * 修改昵称
 */
public class NickNameActivity extends ExtraBase2Activity {


    @BindView(R.id.nick_name_input_edit)
    public ClearEditText mInputEdit;
    @BindView(R.id.custom_toolbar_right_btn)
    public Button mSaveBtn;
    private String mOldNickName;

    /**
     * Without a token the screen is not opened; the login screen is started with request code 1001
     * instead.
     */
    public static void start(Context context) {
        if (UserUtil.hasToken()) {
            Intent intent = new Intent(context, NickNameActivity.class);
            context.startActivity(intent);
        } else {
            // 跳转登录界面
            LoginActivity.start(context, 1001);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_button_toolbar_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mSaveBtn.setText("保存");

        // With no stored nickname the default is "", so the input stays blank and any non-empty
        // name counts as different.
        mOldNickName = PreferenceStore.getString("cm_nick", "");
        if (!TextUtils.isEmpty(mOldNickName)) {
            mInputEdit.setText(mOldNickName);
            mInputEdit.setSelection(mOldNickName.length());
        }
    }


    @OnClick(R.id.custom_toolbar_right_btn)
    public void saveNickName() {
        // The checks run in a fixed order and stop at the first failure, so only one toast shows
        // per tap; the network check comes before any input check.
        if (!CommonUtil.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.network_bad);
            return;
        }

        String nickName = mInputEdit.getText().toString().trim();

        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showToast("昵称不能为空哦~");
            return;
        }

        // The check ignores case, so "NULL" or "Null" is rejected too.
        if (nickName.toLowerCase().equals("null")) {
            ToastUtil.showToast("昵称不能为null哦~");
            return;
        }

        // The trimmed input is compared against the stored value, so " Tom " is rejected when the
        // old name is "Tom".
        if (nickName.equals(mOldNickName)) {
            ToastUtil.showToast("新昵称与旧昵称不能一致哦~");
            return;
        }

        // Only the lower bound of two characters is checked in this method.
        if (nickName.length() < 2) {
            ToastUtil.showToast("昵称长度应该在2-8字之间");
            return;
        }

        ApiHelper.updateNickname(nickName, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int responseCode, String response) {
                ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, response);
                if (status != null) {
                    // Code 0 shows the server message and closes the screen. Codes 2, 3, 5 and 6
                    // also clear the stored user data but keep the screen open. Any other code
                    // only shows the message.
                    switch (status.getError_code()) {
                        case 0:
                            ToastUtil.showToast(status.getError_message());
                            finish();
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(status.getError_message());
                            UserUtil.clearUserData();
                            break;
                        default:
                            ToastUtil.showToast(status.getError_message());
                            break;
                    }
                } else {
                    // A reply that does not parse into ResponseStatus leaves status null and shows
                    // the empty-response string.
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                // Every transport failure shows the same bad-network message.
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }
}
