/*
 * Reads an ActivityParamBean from the "activity_param" intent extra during initBaseBefore, using
 * an empty bean when the extra is missing. The same key is used by start, so screens opened
 * through start receive their parameters this way. startH5 builds a bean from a url and title, and
 * skips the launch when the url is empty.
 */
package com.base.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.base.bean.ActivityParamBean;

/**
 * 包含一个paramBean
 *
 */
public abstract class BaseParamActivity extends BaseStatusBarActivity {

    public ActivityParamBean paramBean;

    /**
     * @return ActivityParamBean
     */
    public ActivityParamBean getParamBean() {
        // When the field is null, a fresh bean is returned and not stored, so changes made to it
        // are lost.
        if (paramBean == null) {
            return new ActivityParamBean();
        } else {
            return paramBean;
        }
    }

    @Override
    public void initBaseBefore() {
        super.initBaseBefore();
        // This runs in initBaseBefore, so the bean is ready before initView and before the
        // subclass's init.
        paramBean = (ActivityParamBean) getIntent().getSerializableExtra("activity_param");
        if (paramBean == null) {
            paramBean = new ActivityParamBean();
        }
    }


    /**
     * 跳转Activity
     *
     * @param tag 跳转到哪个Activity
     */
    public void start(Class<?> tag) {
        // Launches without an extra, so the target activity falls back to an empty bean.
        start(tag, null);
    }

    /**
     * 跳转Activity
     *
     * @param tag     跳转到哪个Activity
     * @param hostUrl 跳转的Url
     */
    public void startH5(Class<?> tag, String hostUrl) {
        startH5(tag, null, hostUrl);
    }

    /**
     * 跳转Activity
     *
     * @param tag        跳转到哪个Activity
     * @param paramBean1 跳转的参数
     */
    public void start(Class<?> tag, ActivityParamBean paramBean1) {
        // Uses self, so it may only be called after onCreate has started.
        Intent intent = new Intent(self, tag);
        if (paramBean1 != null) {
            intent.putExtra("activity_param", paramBean1);
        }
        self.startActivity(intent);
    }

    /**
     * 跳转Activity
     *
     * @param tag     跳转到哪个Activity
     * @param title   标题
     * @param hostUrl 跳转的Url
     */
    public void startH5(Class<?> tag, String title, String hostUrl) {
        // A null or empty url returns without launching anything.
        if (TextUtils.isEmpty(hostUrl)) {
            return;
        }
        ActivityParamBean paramBean1 = new ActivityParamBean();
        paramBean1.setUrl(hostUrl);
        // The title may be null; the target screen receives it as given.
        paramBean1.setTitle(title);
        start(tag, paramBean1);
    }
}
