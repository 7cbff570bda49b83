/*
 * Toolbar-less screen that finishes a one-click or third-party login. It is started either with
 * login_data, which is saved as the local account, or with a third_type code from 1 to 4 that
 * wakes the matching third-party authorization. It closes itself when a login-success or
 * auth-cancel event arrives or when its layout is tapped.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.OnClick;

import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.event.LoginSuccessOneClickFinishEvent;
import com.lorvitix.event.LoginThirdAuthCancelEvent;

import org.greenrobot.eventbus.Subscribe;

public class LoginOneClickActivity extends BaseLoginActivity {
    @Override
    public int getLayoutID() {
        return R.layout.activity_login_one_click;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean hasStatusBar() {
        return true;
    }

    @Override
    public void initUI() {
        super.initUI();
        String data = getIntent().getStringExtra("login_data");
        int thirdType = getIntent().getIntExtra("third_type", 0);
        LogUtils.log(TAG, "data："+data+"，third_type"+thirdType);
        // Login data wins: when it is present, third_type is ignored.
        if (!TextUtils.isEmpty(data)) {
            saveLocalAccountData(data, 1);
        } else {
            // A missing third_type reads as 0, and 0 or any value outside 1 to 4 matches no case,
            // leaving the screen open with nothing started.
            switch (thirdType) {
                case 1:// 微信
                    awakeWeiXinAuth();
                    break;
                case 2:// 淘宝
                    awakeTaoBaoAuth();
                    break;
                case 3:// QQ
                    awakeQQAuth();
                    break;
                case 4:// 微博
                    awakeWeiBoAuth();
                    break;
            }
        }
    }

    /**
     * Carries the login payload, which initUI saves as the local account.
     */
    public static void startLoginSuccess(Context ctx, String data) {
        Intent intent = new Intent(ctx, LoginOneClickActivity.class);
        intent.putExtra("login_data", data);
        ctx.startActivity(intent);
    }

    public static void startThirdLoginWeiXin(Context ctx) {
        startThirdLogin(ctx, 1);
    }

    public static void startThirdLoginTaoBao(Context ctx) {
        startThirdLogin(ctx, 2);
    }

    public static void startThirdLoginQQ(Context ctx) {
        startThirdLogin(ctx, 3);
    }

    public static void startThirdLoginWeiBo(Context ctx) {
        startThirdLogin(ctx, 4);
    }

    /**
     * Codes 1 to 4 must match the cases in initUI's switch; the four wrappers above pass exactly
     * those values.
     */
    public static void startThirdLogin(Context context, int thirdType) {
        Intent intent = new Intent(context, LoginOneClickActivity.class);
        intent.putExtra("third_type", thirdType);
        context.startActivity(intent);
    }

    /**
     * Both subscribers only finish the activity, whether the login completed or the third-party
     * authorization was cancelled.
     */
    @Subscribe
    public void onEvent(LoginSuccessOneClickFinishEvent loginSuccessOneClickFinishEvent) {
        finish();
    }

    @Subscribe
    public void onEvent(LoginThirdAuthCancelEvent loginThirdAuthCancelEvent) {
        finish();
    }

    @OnClick({R.id.login_one_click_layout})
    public void onViewClicked() {
        finish();
    }
}
