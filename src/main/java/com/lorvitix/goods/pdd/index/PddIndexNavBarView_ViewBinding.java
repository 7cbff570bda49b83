/*
 * Binds the nav bar's child views into fields of a PddIndexNavBarView and routes clicks on five of
 * them to target.onViewClicked. The constructor looks up every view under a source view and fails
 * if any is missing or has the wrong type. It keeps the clickable views in its own fields so that
 * unbind can later detach their listeners. unbind nulls the target's fields and these references,
 * and it may run only once per binding.
 */
package com.lorvitix.goods.pdd.index;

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

public class PddIndexNavBarView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null target as proof that the bindings were already
   * cleared.
   */
  public PddIndexNavBarView target;

  /**
   * Click-bound views are held here only so that unbind can remove their listeners.
   */
  public View viewNavbarBack;

  public View viewNavbarSearchTxt;

  public View viewSearchClearLayout;

  public View viewIncomeBtn;

  public View viewIncomeRule;

  @UiThread
  public PddIndexNavBarView_ViewBinding(PddIndexNavBarView target) {
    // With no separate root, the target itself is searched for its child views.
    this(target, target);
  }

  @UiThread
  public PddIndexNavBarView_ViewBinding(final PddIndexNavBarView target, View source) {
    this.target = target;

    View view;
    // The description text goes into the error thrown when the id is absent, so it names both the
    // field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.navbar_back, "field 'navbarBack' and method 'onViewClicked'");
    target.navbarBack = Utils.castView(view, R.id.navbar_back, "field 'navbarBack'", ImageView.class);
    viewNavbarBack = view;
    // The debouncing listener drops taps that arrive in quick succession, so one burst produces a
    // single onViewClicked call.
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
    viewNavbarSearchTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.navbarSearchEdit = Utils.findRequiredViewAsType(source, R.id.navbar_search_edit, "field 'navbarSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.navbar_search_clear_layout, "field 'searchClearLayout' and method 'onViewClicked'");
    target.searchClearLayout = Utils.castView(view, R.id.navbar_search_clear_layout, "field 'searchClearLayout'", LinearLayout.class);
    viewSearchClearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The income button and income rule views have no field on the target, only a click handler,
    // so this binding holds the only reference to each.
    view = Utils.findRequiredView(source, R.id.nav_bar_income_btn_view, "method 'onViewClicked'");
    viewIncomeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bar_income_rule_view, "method 'onViewClicked'");
    viewIncomeRule = view;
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
    PddIndexNavBarView target = this.target;
    // A second unbind call fails here instead of dereferencing the already-nulled view fields
    // below.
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

    // Each anonymous listener captures the target, so clearing them stops the views from keeping
    // the nav bar reachable after unbinding.
    viewNavbarBack.setOnClickListener(null);
    viewNavbarBack = null;
    viewNavbarSearchTxt.setOnClickListener(null);
    viewNavbarSearchTxt = null;
    viewSearchClearLayout.setOnClickListener(null);
    viewSearchClearLayout = null;
    viewIncomeBtn.setOnClickListener(null);
    viewIncomeBtn = null;
    viewIncomeRule.setOnClickListener(null);
    viewIncomeRule = null;
  }
}
