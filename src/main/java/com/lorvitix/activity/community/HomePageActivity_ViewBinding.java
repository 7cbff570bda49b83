/*
 * Binds HomePageActivity's toolbar title, toolbar, list, tab, bottom menu and go-to-top views by
 * id. It also attaches debounced click handlers that send the menu button to onMenuClick and the
 * back button to backBtnClick. The clickable views are kept in this object's own fields so that
 * unbind can detach their listeners after clearing the activity's fields. When only the activity
 * is given, all lookups use its window's decor view.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.community.HomePageBottomMenuView;
import com.lorvitix.widget.community.TabView;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  /**
   * These two fields are kept only so unbind can remove the click listeners; the back button has
   * no field on the activity, so this is the only reference to it.
   */
  private View menuBtnView;
  private View backBtnView;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.home_page_toolbar_title_text, "field 'mTitleText'", TextView.class);
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.home_page_toolbar_view, "field 'mToolbarView'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.home_page_listView, "field 'mListView'", PullRefreshListView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.home_page_tab_view, "field 'mTabView'", TabView.class);
    target.mBottomMenuView = Utils.findRequiredViewAsType(source, R.id.home_page_bottom_menu_view, "field 'mBottomMenuView'", HomePageBottomMenuView.class);
    target.mGotoTopImg = Utils.findRequiredViewAsType(source, R.id.home_page_goto_top_img, "field 'mGotoTopImg'", ImageView.class);
    // The view is found as a plain View first, so one lookup serves both the click listener and
    // the mMenuBtn field once castView has checked that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.home_page_toolbar_menu_btn, "field 'mMenuBtn' and method 'onMenuClick'");
    target.mMenuBtn = Utils.castView(view, R.id.home_page_toolbar_menu_btn, "field 'mMenuBtn'", ImageButton.class);
    menuBtnView = view;
    // Wrapped in DebouncingOnClickListener, which filters out rapid repeated clicks, before the
    // clicked view is passed on to onMenuClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_toolbar_back_btn, "method 'backBtnClick'");
    backBtnView = view;
    // The back button is bound only for clicks, so backBtnClick takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mToolbarView = null;
    target.mListView = null;
    target.mTabView = null;
    target.mBottomMenuView = null;
    target.mGotoTopImg = null;
    target.mMenuBtn = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity, so
    // the views no longer hold it after unbind.
    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
