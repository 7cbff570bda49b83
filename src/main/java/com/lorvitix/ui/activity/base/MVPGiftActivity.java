package com.lorvitix.ui.activity.base;

/**
 * Adds a presenter of type T to the timed gift base class. initPresenter stores whatever the
 * subclass's getPresenter returns.
 */
public abstract class MVPGiftActivity<T> extends BaseGift2Activity {
  public T mPresenter;

  @Override
  public void initPresenter() {
    mPresenter = getPresenter();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unlike MVPActivity, the presenter is cleared only after the base onDestroy has finished.
    mPresenter = null;
  }

  public abstract T getPresenter();
}
