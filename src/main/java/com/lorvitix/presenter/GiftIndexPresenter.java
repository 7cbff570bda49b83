/*
 * Declares three Context-taking calls: an initial data load and two type switches.
 */
package com.lorvitix.presenter;

import android.content.Context;

public interface GiftIndexPresenter {
  void initData(Context context);
  void switchStrategyType(Context context);
  void switchGoodsType(Context context);
}
