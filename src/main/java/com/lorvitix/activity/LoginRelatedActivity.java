/*
 * Login web screen opened on a URL the caller supplies; start refuses an empty URL, and initUI
 * leaves the web view unloaded when the url extra is absent.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class LoginRelatedActivity extends BaseLoginActivity {

    @Override
    public void initUI() {
        super.initUI();
        String loginUrl = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(loginUrl)) {
            return;
        }
        initWebView(loginUrl);
    }

    public static void start(Context context, String loginUrl) {
        if (TextUtils.isEmpty(loginUrl)) {
            return;
        }
        Intent intent = new Intent(context, LoginRelatedActivity.class);
        intent.putExtra("url", loginUrl);
        context.startActivity(intent);
    }
}
