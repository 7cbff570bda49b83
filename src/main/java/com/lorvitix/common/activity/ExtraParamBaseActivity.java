/*
 * Starts another activity with an explicit Intent, attaching the optional ActivityParamBean under
 * "activity_param"; a null param starts it with no extra.
 */
package com.lorvitix.common.activity;

import android.content.Intent;

import com.base.bean.ActivityParamBean;
import com.base.interfaces.IBasePresenter;

/**
 * 带参数启动Activity公用类
 */

public abstract class ExtraParamBaseActivity<T extends IBasePresenter> extends ExtraPermisssionActivity<T> {
    @Override
    public void start(Class<?> cls, ActivityParamBean param) {
        Intent intent = new Intent(self, cls);
        if (param != null) {
            intent.putExtra("activity_param", param);
        }
        self.startActivity(intent);
    }

}
