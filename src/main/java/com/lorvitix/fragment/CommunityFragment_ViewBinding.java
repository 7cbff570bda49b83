/*
 * Wires a CommunityFragment to its inflated layout. The constructor looks up each required view by
 * id and stores four of them in the fragment's fields. It also puts debounced click listeners on
 * four views, and each listener forwards to one handler method on the fragment. unbind reverses
 * this exactly once: it clears those fields and detaches every listener, and a second call throws.
 */
package com.lorvitix.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.CommunitySwitchView;
import com.lorvitix.widget.community.MessageTipView;

/**
 * Assigns the feed's views (body and toolbar) and its post, mine, search and punch-card clicks;
 * unbind releases them.
 */
public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * The four clicked views are kept here so unbind can remove their listeners after the fragment
   * fields are cleared. postView, mineView and searchView have no matching fragment field.
   */
  private View punchCardView;

  private View postView;

  private View mineView;

  private View searchView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    // One local is reused for each click target, and each one is copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.community_show_view, "field 'mShowView'", ShowView.class);
    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_change_view, "field 'mSwitchView'", CommunitySwitchView.class);
    // The punch-card image is both a field and a click target. It is looked up once as a plain
    // View, cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.community_punch_card_img, "field 'mPunchCardImg' and method 'punchCardClick'");
    target.mPunchCardImg = Utils.castView(view, R.id.community_punch_card_img, "field 'mPunchCardImg'", ImageView.class);
    punchCardView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a re-enable
    // posted to the view's thread has run, so a fast double tap calls punchCardClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.punchCardClick();
      }
    });
    target.mMsgView = Utils.findRequiredViewAsType(source, R.id.custom_community_toolbar_msg_view, "field 'mMsgView'", MessageTipView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_post_btn, "method 'postClick'");
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_mine, "method 'mineInfoClick'");
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "method 'searchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // Copying target to a local and nulling the field first makes unbind single-use: a repeat call
    // finds null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mSwitchView = null;
    target.mPunchCardImg = null;
    target.mMsgView = null;

    // The listeners are anonymous classes that capture the fragment, so clearing them stops the
    // views from keeping the fragment reachable.
    punchCardView.setOnClickListener(null);
    punchCardView = null;
    postView.setOnClickListener(null);
    postView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
