/*
 * Links the nav bar's eight view fields to views found by id in the source view. For five
 * clickable ids it installs a ButterKnife DebouncingOnClickListener that forwards to
 * onViewClicked. Two of those ids, the income button and the rule view, get only the click handler
 * and no field. The clickable views are kept in fields so unbind can remove their listeners after
 * clearing the target's fields. Like the header binding, it allows exactly one unbind.
 */
package com.lorvitix.goods.wph.index;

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

public class WphIndexNavBarView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  public WphIndexNavBarView target;

  /**
   * This field and the four after it exist only so unbind can detach the listeners from the
   * clickable views.
   */
  public View backView;

  public View searchTxtView;

  public View searchClearView;

  public View incomeBtnView;

  public View incomeRuleView;

  @UiThread
  public WphIndexNavBarView_ViewBinding(WphIndexNavBarView target) {
    this(target, target);
  }

  @UiThread
  public WphIndexNavBarView_ViewBinding(final WphIndexNavBarView target, View source) {
    this.target = target;

    View view;
    // The description text names both the field and the method, so a missing view reports both.
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.navbar_back, "field 'navbarBack' and method 'onViewClicked'");
    target.navbarBack = Utils.castView(view, R.id.navbar_back, "field 'navbarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same method, which tells the views apart by id.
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
    // No field is assigned here; this view is reachable only through its listener.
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
    WphIndexNavBarView target = this.target;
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

    // The listeners capture the final target, so removing them stops the clickable views from
    // keeping the nav bar alive after unbind.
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
