/*
 * Binds JYHBottomView's WebView and layout fields by id from a source view and sets them back to
 * null on unbind, which may run only once.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHBottomView_ViewBinding implements Unbinder {
  private JYHBottomView target;

  @UiThread
  public JYHBottomView_ViewBinding(JYHBottomView target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public JYHBottomView_ViewBinding(JYHBottomView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.bottom_webview, "field 'webView'", WebView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHBottomView target = this.target;
    // target is nulled below, so this guard makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.bottomLayout = null;
  }
}
