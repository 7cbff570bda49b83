/*
 * Connects the nav bar's layout views to its fields and click handler. Each view is found by id in
 * the source, and the typed ones are cast and stored on the target. Five views get a debouncing
 * listener that forwards to onViewClicked. The clickable views are also kept in this object's own
 * fields, so unbind() can remove their listeners after it clears the target's fields. If any
 * required view is missing from the source, the constructor throws.
 */
package com.lorvitix.goods.suning.index;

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

public class SuningIndexNavBarView_ViewBinding implements Unbinder {
  public SuningIndexNavBarView target;

  /**
   * Listener-bearing views are kept here, not only on the target, because two of them have no
   * target field and unbind() needs all five to detach their listeners.
   */
  public View backView;

  public View searchTxtView;

  public View searchClearView;

  public View incomeBtnView;

  public View incomeRuleView;

  @UiThread
  public SuningIndexNavBarView_ViewBinding(SuningIndexNavBarView target) {
    // With the target as its own source, every id is looked up inside the nav bar's own view tree.
    this(target, target);
  }

  @UiThread
  public SuningIndexNavBarView_ViewBinding(final SuningIndexNavBarView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the error text names both uses, so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.navbar_back, "field 'navbarBack' and method 'onViewClicked'");
    target.navbarBack = Utils.castView(view, R.id.navbar_back, "field 'navbarBack'", ImageView.class);
    backView = view;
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
    searchTxtView = view;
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
    // The income button and the rule view are looked up only for clicks; the nav bar has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.nav_bar_income_btn_view, "method 'onViewClicked'");
    incomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bar_income_rule_view, "method 'onViewClicked'");
    incomeRuleView = view;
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
    SuningIndexNavBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() throw above, before any listener is touched.
    this.target = null;

    target.navbarBack = null;
    target.navbarTitle = null;
    target.navbarSearchLayout = null;
    target.navbarBgView = null;
    target.navbarContentLayout = null;
    target.navbarSearchTxt = null;
    target.navbarSearchEdit = null;
    target.searchClearLayout = null;

    // Removing the listeners stops the views from calling into the nav bar after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    searchTxtView.setOnClickListener(null);
    searchTxtView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    incomeBtnView.setOnClickListener(null);
    incomeBtnView = null;
    incomeRuleView.setOnClickListener(null);
    incomeRuleView = null;
  }
}
