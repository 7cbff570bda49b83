/*
 * Debug screen that switches the app's server base URL at runtime. Four preset buttons and one
 * free-form host field each update UrlConfig's singleton and persist the choice in PreferenceStore
 * under ENVMODEL. Another button opens the log viewer. All handlers are attached in
 * initEnvModel(), which init() runs once.
 */
package com.lorvitix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import app.config2.AppConfig;
import app.util.PreferenceStore;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.helper.UrlConfig;

public class DebugActivity extends ExtraBase2Activity {

    @BindView(R.id.define_model)
    public EditText defineEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initEnvModel();
    }

    private void initEnvModel() {
        findViewById(R.id.local_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(self, LogActivity.class));
            }
        });

        findViewById(R.id.formal_model).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this preset sets IS_APPS_URL_MATCH to true; the other three set it false.
                // Each preset stores the flag under ENVFORMATHTTPS next to its URL.
                AppConfig.IS_APPS_URL_MATCH = true;
                UrlConfig.getInstance().setBaseUrl("https://prod.host.example/android/?");
                ToastUtil.showToast("已切换到正式模式");
                PreferenceStore.putString("ENVMODEL", "https://prod.host.example/android/?");
                PreferenceStore.putBoolean("ENVFORMATHTTPS", AppConfig.IS_APPS_URL_MATCH);
            }
        });

        findViewById(R.id.preannouncement_model).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.IS_APPS_URL_MATCH = false;
                UrlConfig.getInstance().setBaseUrl("http://staging.host.example/android/?");
                ToastUtil.showToast("已切换到预发布模式");
                PreferenceStore.putString("ENVMODEL", "http://staging.host.example/android/?");
                PreferenceStore.putBoolean("ENVFORMATHTTPS", AppConfig.IS_APPS_URL_MATCH);
            }
        });

        findViewById(R.id.outsidetest_model).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.IS_APPS_URL_MATCH = false;
                UrlConfig.getInstance().setBaseUrl("http://qa.host.example/android/?");
                ToastUtil.showToast("已切换到外网测试模式");
                PreferenceStore.putString("ENVMODEL", "http://qa.host.example/android/?");
                PreferenceStore.putBoolean("ENVFORMATHTTPS", AppConfig.IS_APPS_URL_MATCH);
            }
        });

        findViewById(R.id.intranet_model).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.IS_APPS_URL_MATCH = false;
                UrlConfig.getInstance().setBaseUrl("http://192.168.62.163/android/?");
                ToastUtil.showToast("已切换到内网模式");
                PreferenceStore.putString("ENVMODEL", "http://192.168.62.163/android/?");
                PreferenceStore.putBoolean("ENVFORMATHTTPS", AppConfig.IS_APPS_URL_MATCH);
            }
        });


        String defineString = PreferenceStore.getString("DEFINE_ENVMODEL", "");
        if (defineString.startsWith("http://") && defineString.endsWith("/android/?"))
            defineString = defineString.substring("http://".length(),
                    defineString.length() - "/android/?".length());
        if (!defineString.equals(""))
            defineEdit.setText(defineString);

        findViewById(R.id.define_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String env = "http://" + defineEdit.getText().toString() + "/android/?";
                // A URL equal to one of the presets is rejected with a toast. Accepted values are
                // saved under both DEFINE_ENVMODEL and ENVMODEL, while IS_APPS_URL_MATCH and
                // ENVFORMATHTTPS keep whatever the last preset set.
                if (!isEnvModelPresent(DebugActivity.this, env)) {
                    UrlConfig.getInstance().setBaseUrl(env);
                    ToastUtil.showToast("已切换到自定义模式");
                    PreferenceStore.putString("DEFINE_ENVMODEL", env);
                    PreferenceStore.putString("ENVMODEL", env);
                } else ToastUtil.showToast("已经有该环境模式，请重新定义");
            }
        });
    }

    /**
     * Static entry point that delegates to the instance check on the given activity.
     */
    public static boolean isEnvModelPresent(DebugActivity debugActivity, String env) {
        return debugActivity.hasEnvModel(env);
    }

    private boolean hasEnvModel(String env) {
        // Exact string match against the formal, pre-release and outside-test preset URLs; the
        // intranet preset is not in this list.
        return env.equals("https://prod.host.example/android/?") ||
                env.equals("http://staging.host.example/android/?") ||
                env.equals("http://qa.host.example/android/?");
    }

}
