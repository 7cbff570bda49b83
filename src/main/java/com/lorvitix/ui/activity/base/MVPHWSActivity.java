package com.lorvitix.ui.activity.base;

import com.lorvitix.model.entity.ParamDetail;

/**
 * Adds a presenter of type T and a ParamDetail to the HWS toolbar base class. initPresenter stores
 * the result of getPresenter, and onDestroy clears it before the base teardown.
 */
public abstract class MVPHWSActivity<T> extends BaseHWSActivity {
  public T mPresenter;
  public ParamDetail mParamDetail = new ParamDetail();

  @Override
  public void initPresenter() {
    mPresenter = getPresenter();
  }

  @Override
  public void onDestroy() {
    mPresenter = null;
    super.onDestroy();
  }

  public ParamDetail getParamDetail() {
    return mParamDetail;
  }

  public abstract T getPresenter();
}
