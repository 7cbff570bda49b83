/*
 * Connects HomePageBottomMenuView's fields and click methods to views in its inflated layout for
 * ButterKnife. The constructor finds the icon and label by id and stores them in the target's
 * fields, then attaches click listeners on the status and chat containers that call the target's
 * handlers. unbind clears the same fields and listeners.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class HomePageBottomMenuView_ViewBinding implements Unbinder {
  private HomePageBottomMenuView target;

  private View statusView;

  private View chatView;

  @UiThread
  public HomePageBottomMenuView_ViewBinding(HomePageBottomMenuView target) {
    // The one-argument form searches the target view itself for the child ids.
    this(target, target);
  }

  @UiThread
  public HomePageBottomMenuView_ViewBinding(final HomePageBottomMenuView target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has the wrong type. The quoted text names
    // the field in that error.
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.home_page_bottom_menu_status_img, "field 'mStatusImage'", ImageView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.home_page_bottom_menu_status_txt, "field 'statusTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_page_bottom_menu_status_view, "method 'onAttentionStatusClick'");
    statusView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so one quick double tap starts at
    // most one follow request or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAttentionStatusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_bottom_menu_chat_view, "method 'onChatClick'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChatClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageBottomMenuView target = this.target;
    // Unbinding is allowed only once. target is nulled before anything else, so a second call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusImage = null;
    target.statusTxt = null;

    // Removing the listeners stops the views from keeping references to the target through the
    // anonymous classes.
    statusView.setOnClickListener(null);
    statusView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
