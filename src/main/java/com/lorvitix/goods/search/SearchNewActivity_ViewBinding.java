/*
 * Wires the search screen's views into SearchNewActivity. The constructor looks up each required
 * view by id under a root view and stores it in the activity's fields. For four of those views it
 * also attaches a debounced click listener that forwards to the activity's onViewClicked. It keeps
 * its own references to those four clickable views so unbind can detach their listeners after the
 * activity's fields are cleared. Binding happens once, on construction, and unbind may run only
 * once.
 */
package com.lorvitix.goods.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.TabLayout;

public class SearchNewActivity_ViewBinding implements Unbinder {
  public SearchNewActivity target;

  /**
   * These are held apart from the activity's fields so unbind can still reach the clickable views
   * to remove their listeners; each is nulled after its listener.
   */
  public View navbarBackView;

  public View searchEditView;

  public View searchBtnView;

  public View searchClearLayoutView;

  @UiThread
  public SearchNewActivity_ViewBinding(SearchNewActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNewActivity_ViewBinding(final SearchNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, or, for the typed variant, if the view is
    // of another class; the quoted text only names the field in that error.
    target.searchSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.search_sliding_tab_layout, "field 'searchSlidingTabLayout'", TabLayout.class);
    target.searchViewPager = Utils.findRequiredViewAsType(source, R.id.search_view_pager, "field 'searchViewPager'", ViewPager.class);
    target.searchHistoryView = Utils.findRequiredViewAsType(source, R.id.search_history_view, "field 'searchHistoryView'", SearchHistoryView.class);
    target.searchHintView = Utils.findRequiredViewAsType(source, R.id.search_hint_view, "field 'searchHintView'", SearchHintView.class);
    view = Utils.findRequiredView(source, R.id.navbar_back, "field 'navbarBack' and method 'onViewClicked'");
    target.navbarBack = Utils.castView(view, R.id.navbar_back, "field 'navbarBack'", ImageView.class);
    navbarBackView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler and pass the clicked view as its argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear_layout, "field 'searchClearLayout' and method 'onViewClicked'");
    target.searchClearLayout = Utils.castView(view, R.id.search_clear_layout, "field 'searchClearLayout'", LinearLayout.class);
    searchClearLayoutView = view;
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
    SearchNewActivity target = this.target;
    // The null check turns a second unbind into an IllegalStateException, since target is cleared
    // right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchSlidingTabLayout = null;
    target.searchViewPager = null;
    target.searchHistoryView = null;
    target.searchHintView = null;
    target.navbarBack = null;
    target.searchEdit = null;
    target.searchBtn = null;
    target.searchClearLayout = null;

    // Removing the listeners drops the views' reference back to the activity, which the anonymous
    // listener classes hold through target.
    navbarBackView.setOnClickListener(null);
    navbarBackView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    searchClearLayoutView.setOnClickListener(null);
    searchClearLayoutView = null;
  }
}
