/*
 * Base for fragments that keep a presenter of type T: initPresenter stores what the subclass's
 * getPresenter returns, and onDestroy drops it.
 */
package com.lorvitix.ui.fragment;

import com.lorvitix.model.entity.ParamDetail;

public abstract class MVPFragment<T> extends Base2Fragment {
    public T mPresenter;

    private final ParamDetail mParamDetail = new ParamDetail();

    @Override
    public void initPresenter() {
        mPresenter = getPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    public ParamDetail getParamDetail() {
        return mParamDetail;
    }

    /**
     * Does nothing here; subclasses can override it to load a tab.
     */
    public void loadTabData(ParamDetail mTabParamDetail) {

    }

    public abstract T getPresenter();
}
