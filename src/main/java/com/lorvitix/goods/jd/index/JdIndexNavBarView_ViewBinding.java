/*
 * Butter Knife binding for JdIndexNavBarView: the constructor looks up eight views into the
 * target's fields and routes clicks from five views to target.onViewClicked. The clickable views
 * are kept in this binding so unbind can take their listeners off again. unbind nulls the target,
 * the eight fields and the five kept views.
 */
package com.lorvitix.goods.jd.index;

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

public class JdIndexNavBarView_ViewBinding implements Unbinder {
  public JdIndexNavBarView target;

  /**
   * Kept only so unbind can reach these views after the target's fields are nulled; the two income
   * views have no target field.
   */
  public View navbarBackView;
  public View searchTxtView;
  public View searchClearView;
  public View incomeBtnView;
  public View incomeRuleView;

  @UiThread
  public JdIndexNavBarView_ViewBinding(JdIndexNavBarView view) {
    this(view, view);
  }

  @UiThread
  public JdIndexNavBarView_ViewBinding(final JdIndexNavBarView target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once and then cast, and the error
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.navbar_back, "field 'navbarBack' and method 'onViewClicked'");
    target.navbarBack = Utils.castView(view, R.id.navbar_back, "field 'navbarBack'", ImageView.class);
    navbarBackView = view;
    // DebouncingOnClickListener drops a click that comes in while an earlier click is still being
    // debounced.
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
    searchTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.navbarSearchEdit = Utils.findRequiredViewAsType(source, R.id.navbar_search_edit, "field 'navbarSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.navbar_search_clear_layout, "field 'searchClearLayout' and method 'onViewClicked'");
    target.searchClearLayout = Utils.castView(view, R.id.navbar_search_clear_layout, "field 'searchClearLayout'", LinearLayout.class);
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The income views are looked up only to take clicks, so nothing is cast or stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.nav_bar_income_btn_view, "method 'onViewClicked'");
    incomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bar_income_rule_view, "method 'onViewClicked'");
    incomeRuleView = view;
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
    JdIndexNavBarView target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling fields twice.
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

    // Removing the listeners stops the views from keeping the target alive through the click
    // closures.
    navbarBackView.setOnClickListener(null);
    navbarBackView = null;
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
