/*
 * Binds SignInNewActivity's views by id and sends clicks on its six entry views to the activity's
 * onViewClicked. Each entry view is looked up once, stored both in the activity's typed field and
 * in a View field of this binding, and given a debouncing listener. unbind later uses those View
 * fields to remove the listeners, which capture the activity. Lookups fail at once with the quoted
 * description when an id is missing or has the wrong type, and unbind can run only once.
 */
package com.lorvitix.user.signin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.FloatingView;
import com.lorvitix.widget.MineScrollView;
import com.lorvitix.widget.banner.BannerView;

public class SignInNewActivity_ViewBinding implements Unbinder {
  public SignInNewActivity target;

  /**
   * Kept only so that unbind can detach the click listener; the activity's typed field is cleared
   * separately.
   */
  public View orderEntryView;

  public View shareEntryView;

  public View makingEntryView;

  public View inviteEntryView;

  public View taskEntryView;

  public View readEntryView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the first lookup throws.
   */
  @UiThread
  public SignInNewActivity_ViewBinding(SignInNewActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SignInNewActivity_ViewBinding(final SignInNewActivity target, View source) {
    this.target = target;

    target.signInNavBarView = Utils.findRequiredViewAsType(source, R.id.sign_in_nav_bar_view, "field 'signInNavBarView'", SignInNavBarView.class);
    // Bound as a plain View with no type check, so any widget type is accepted.
    target.signInNavBarBcView = Utils.findRequiredView(source, R.id.sign_in_nav_bar_bc_view, "field 'signInNavBarBcView'");
    target.signInScrollView = Utils.findRequiredViewAsType(source, R.id.sign_in_scroll_view, "field 'signInScrollView'", MineScrollView.class);
    target.signInHeadView = Utils.findRequiredViewAsType(source, R.id.sign_in_head_view, "field 'signInHeadView'", SignInHeadView.class);
    target.signInBannerView = Utils.findRequiredViewAsType(source, R.id.sign_in_banner_view, "field 'signInBannerView'", BannerView.class);
    View view;
    // The description names both the field and the click method, so a missing id reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.sign_in_entry_order_view, "field 'signInEntryOrderView' and method 'onViewClicked'");
    // castView checks that the view already found is a SignInEntryView and throws with the field
    // description otherwise.
    target.signInEntryOrderView = Utils.castView(view, R.id.sign_in_entry_order_view, "field 'signInEntryOrderView'", SignInEntryView.class);
    orderEntryView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks across all such listeners,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six entries call the same method with the clicked view, so the activity has to tell
        // them apart from v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_entry_share_view, "field 'signInEntryShareView' and method 'onViewClicked'");
    target.signInEntryShareView = Utils.castView(view, R.id.sign_in_entry_share_view, "field 'signInEntryShareView'", SignInEntryView.class);
    shareEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_entry_making_view, "field 'signInEntryMakingView' and method 'onViewClicked'");
    target.signInEntryMakingView = Utils.castView(view, R.id.sign_in_entry_making_view, "field 'signInEntryMakingView'", SignInEntryView.class);
    makingEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_entry_invite_view, "field 'signInEntryInviteView' and method 'onViewClicked'");
    target.signInEntryInviteView = Utils.castView(view, R.id.sign_in_entry_invite_view, "field 'signInEntryInviteView'", SignInEntryView.class);
    inviteEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_entry_task_view, "field 'signInEntryTaskView' and method 'onViewClicked'");
    target.signInEntryTaskView = Utils.castView(view, R.id.sign_in_entry_task_view, "field 'signInEntryTaskView'", SignInEntryView.class);
    taskEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_entry_read_view, "field 'signInEntryReadView' and method 'onViewClicked'");
    target.signInEntryReadView = Utils.castView(view, R.id.sign_in_entry_read_view, "field 'signInEntryReadView'", SignInEntryView.class);
    readEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up after the entry views, so a missing entry id stops binding before this field is
    // set.
    target.signInFloatingView = Utils.findRequiredViewAsType(source, R.id.sign_in_floating_view, "field 'signInFloatingView'", FloatingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInNewActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInNavBarView = null;
    target.signInNavBarBcView = null;
    target.signInScrollView = null;
    target.signInHeadView = null;
    target.signInBannerView = null;
    target.signInEntryOrderView = null;
    target.signInEntryShareView = null;
    target.signInEntryMakingView = null;
    target.signInEntryInviteView = null;
    target.signInEntryTaskView = null;
    target.signInEntryReadView = null;
    target.signInFloatingView = null;

    // Removing the listeners drops their references to target; without this the entry views would
    // still hold the activity after unbind.
    orderEntryView.setOnClickListener(null);
    orderEntryView = null;
    shareEntryView.setOnClickListener(null);
    shareEntryView = null;
    makingEntryView.setOnClickListener(null);
    makingEntryView = null;
    inviteEntryView.setOnClickListener(null);
    inviteEntryView = null;
    taskEntryView.setOnClickListener(null);
    taskEntryView = null;
    readEntryView.setOnClickListener(null);
    readEntryView = null;
  }
}
