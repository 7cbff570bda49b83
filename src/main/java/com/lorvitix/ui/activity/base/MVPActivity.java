/*
 * Gives subclasses a presenter of type T, filled in by initPresenter from the abstract
 * getPresenter. It also gives them a ParamDetail that is created with the activity and exposed
 * through getParamDetail.
 */
package com.lorvitix.ui.activity.base;

import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.model.entity.ParamDetail;

public abstract class MVPActivity<T> extends ExtraBase2Activity {
  public T mPresenter;
  public ParamDetail mParamDetail = new ParamDetail();

  @Override
  public void initPresenter() {
    mPresenter = getPresenter();
  }

  @Override
  public void onDestroy() {
    // Drops the presenter reference before the base teardown runs.
    mPresenter = null;
    super.onDestroy();
  }

  public abstract T getPresenter();

  public ParamDetail getParamDetail() {
    return mParamDetail;
  }
}
