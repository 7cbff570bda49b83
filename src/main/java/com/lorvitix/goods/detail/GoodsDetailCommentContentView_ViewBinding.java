/*
 * Binds the WebView and the navigation bar of the comment content view from its layout into the
 * target's fields, failing if either id is missing or has the wrong type. unbind nulls both fields
 * once and throws on a second call. After unbinding, the view's page-finished callback sees a null
 * webView and returns early.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailCommentContentView_ViewBinding implements Unbinder {
  public GoodsDetailCommentContentView target;

  @UiThread
  public GoodsDetailCommentContentView_ViewBinding(GoodsDetailCommentContentView target) {
    this(target, target);
  }

  @UiThread
  public GoodsDetailCommentContentView_ViewBinding(GoodsDetailCommentContentView target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.goods_detail_comment_content_webview, "field 'webView'", WebView.class);
    target.navbarView = Utils.findRequiredViewAsType(source, R.id.goods_detail_comment_content_navbar_view, "field 'navbarView'", GoodsDetailCommentContentNavBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailCommentContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.navbarView = null;
  }
}
