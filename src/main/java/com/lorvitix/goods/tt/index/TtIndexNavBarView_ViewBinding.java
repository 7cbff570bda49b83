/*
 * Connects TtIndexNavBarView to its layout. It finds each field's view by id, and for the back
 * button, search text, clear button and the two entry buttons it adds a debouncing click listener
 * that forwards to onViewClicked. It also keeps the views that carry listeners, including the two
 * entry buttons that have no field in the target. After unbind clears the target's fields, it
 * detaches those listeners.
 */
package com.lorvitix.goods.tt.index;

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

public class TtIndexNavBarView_ViewBinding implements Unbinder {
  public TtIndexNavBarView target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  public View navbarBackView;
  public View navbarSearchTxtView;
  public View searchClearView;
  public View incomeBtnView;
  public View rebateShareView;

  @UiThread
  public TtIndexNavBarView_ViewBinding(TtIndexNavBarView target) {
    // The nav bar itself is searched for the bound views.
    this(target, target);
  }

  @UiThread
  public TtIndexNavBarView_ViewBinding(TtIndexNavBarView target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast to the field type; castView fails if the view under this
    // id is not an ImageView, and the description string goes into the failure message.
    view = Utils.findRequiredView(source, R.id.navbar_back, "field 'navbarBack' and method 'onViewClicked'");
    target.navbarBack = Utils.castView(view, R.id.navbar_back, "field 'navbarBack'", ImageView.class);
    navbarBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // a reset posted after the first, and then forwards through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navbarSearchEdit = Utils.findRequiredViewAsType(source, R.id.navbar_search_edit, "field 'navbarSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.navbar_search_clear_layout, "field 'searchClearLayout' and method 'onViewClicked'");
    target.searchClearLayout = Utils.castView(view, R.id.navbar_search_clear_layout, "field 'searchClearLayout'", LinearLayout.class);
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button is bound for its click only; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.nav_bar_income_btn_view, "method 'onViewClicked'");
    incomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bar_rebate_share_making_view, "method 'onViewClicked'");
    rebateShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TtIndexNavBarView target = this.target;
    // A second unbind throws, since target is already null.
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

    // The held views' listeners are removed so they no longer reference target, then the
    // references are dropped.
    navbarBackView.setOnClickListener(null);
    navbarBackView = null;
    navbarSearchTxtView.setOnClickListener(null);
    navbarSearchTxtView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    incomeBtnView.setOnClickListener(null);
    incomeBtnView = null;
    rebateShareView.setOnClickListener(null);
    rebateShareView = null;
  }
}
