/*
 * Looks up the views of a JxIndexNavBarView by id inside a source view, assigns them to the
 * target's fields, and wires five of them to the target's onViewClicked through debouncing click
 * listeners. The clickable views are also kept in this object's own fields, so unbind can remove
 * their listeners after it nulls the target's view fields. Binding happens once, in the
 * constructor, on the UI thread. unbind may be called only once, because a second call throws.
 */
package com.lorvitix.goods.jx.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JxIndexNavBarView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public JxIndexNavBarView target;

  /**
   * Kept only so unbind can detach the click listener; the target's own view field is cleared
   * separately.
   */
  public View navbarBackView;

  public View navbarSearchTxtView;

  public View searchClearLayoutView;

  public View navbarIncomeBtnView;

  public View navbarRebateShareMakingView;

  @UiThread
  public JxIndexNavBarView_ViewBinding(JxIndexNavBarView target) {
    // The target view serves as its own source, so every id is searched within it.
    this(target, target);
  }

  @UiThread
  public JxIndexNavBarView_ViewBinding(final JxIndexNavBarView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.navbar_back, "field 'navbarBack' and method 'onViewClicked'");
    target.navbarBack = Utils.castView(view, R.id.navbar_back, "field 'navbarBack'", ImageView.class);
    navbarBackView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one. It
    // hands every click to the single onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.navbarTitle = Utils.findRequiredViewAsType(source, R.id.navbar_title, "field 'navbarTitle'", TextView.class);
    target.navbarSearchLayout = Utils.findRequiredViewAsType(source, R.id.navbar_search_layout, "field 'navbarSearchLayout'", LinearLayout.class);
    target.navbarBgView = Utils.findRequiredView(source, R.id.navbar_bg_view, "field 'navbarBgView'");
    target.navbarContentLayout = Utils.findRequiredViewAsType(source, R.id.navbar_content_layout, "field 'navbarContentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.navbar_search_txt, "field 'navbarSearchTxt' and method 'onViewClicked'");
    target.navbarSearchTxt = Utils.castView(view, R.id.navbar_search_txt, "field 'navbarSearchTxt'", TextView.class);
    navbarSearchTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.navbarSearchEdit = Utils.findRequiredViewAsType(source, R.id.navbar_search_edit, "field 'navbarSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.navbar_search_clear_layout, "field 'searchClearLayout' and method 'onViewClicked'");
    target.searchClearLayout = Utils.castView(view, R.id.navbar_search_clear_layout, "field 'searchClearLayout'", LinearLayout.class);
    searchClearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The income and rebate views have no field on the target; they are bound only for their click
    // handler.
    view = Utils.findRequiredView(source, R.id.nav_bar_income_btn_view, "method 'onViewClicked'");
    navbarIncomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bar_rebate_share_making_view, "method 'onViewClicked'");
    navbarRebateShareMakingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JxIndexNavBarView target = this.target;
    // Throws on a second call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navbarBack = null;
    target.navbarTitle = null;
    target.navbarSearchLayout = null;
    target.navbarBgView = null;
    target.navbarContentLayout = null;
    target.navbarSearchTxt = null;
    target.navbarSearchEdit = null;
    target.searchClearLayout = null;

    // Removing the listeners stops these views from holding the unbound target through the
    // anonymous listeners, which capture it.
    navbarBackView.setOnClickListener(null);
    navbarBackView = null;
    navbarSearchTxtView.setOnClickListener(null);
    navbarSearchTxtView = null;
    searchClearLayoutView.setOnClickListener(null);
    searchClearLayoutView = null;
    navbarIncomeBtnView.setOnClickListener(null);
    navbarIncomeBtnView = null;
    navbarRebateShareMakingView.setOnClickListener(null);
    navbarRebateShareMakingView = null;
  }
}
