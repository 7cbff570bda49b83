/*
 * Gives its subclasses the HWS toolbar. It overrides both the background colour and the toolbar
 * layout, and does nothing else on top of ExtraBase2Activity.
 */
package com.lorvitix.ui.activity.base;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;

public abstract class BaseHWSActivity extends ExtraBase2Activity {
  @Override
  public int getToolbarBackgroundColor() {
    return R.color.background_toolbar_hws;
  }

  @Override
  public int getToolbarLayoutId() {
    return R.layout.custom_hws_default_toobar_layout;
  }
}
