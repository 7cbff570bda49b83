/*
 * Reports page and activity lifecycle to StatisticsHelper on every pause and resume, and adds
 * countEvent for named events, so every subclass in this chain gets page timing without calling
 * the helper itself.
 */
package com.lorvitix.common.activity;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.common.interfaces.IExtraBaseView;
import com.lorvitix.helper.StatisticsHelper;

/**
 * 封装公共代码
 */
public abstract class ExtraBaseActivity<T extends IBasePresenter> extends ExtraNotifyBaseActivity<T> implements IExtraBaseView {

    @Override
    public void onPause() {
        super.onPause();
        // getClass().getName() gives the concrete subclass name, so this end matches the start
        // recorded for the same page in onResume.
        StatisticsHelper.getInstance().onPageEnd(getClass().getName());
        StatisticsHelper.getInstance().onActivityPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsHelper.getInstance().onPageStart(getClass().getName());
        StatisticsHelper.getInstance().onActivityResume(this);
    }

    /**
     * 统计事件
     * @param event
     */
    public void countEvent(String event) {
        StatisticsHelper.getInstance().recordEvent(this, event);
    }

    @Override
    public ExtraBaseActivity getExtraBaseActivity() {
        return (ExtraBaseActivity) self;
    }
}
