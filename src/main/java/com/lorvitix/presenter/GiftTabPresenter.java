/*
 * Declares the same three Context-taking operations as a separate interface type.
 */
package com.lorvitix.presenter;

import android.content.Context;

public interface GiftTabPresenter {
  void initData(Context context);

  void switchStrategyType(Context context);

  void switchGoodsType(Context context);
}
