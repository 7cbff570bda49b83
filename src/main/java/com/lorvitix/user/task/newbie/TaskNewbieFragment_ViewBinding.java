/*
 * Wires the newbie task fragment to its eight task rows and its head view. Each row is found by
 * id, cast to TaskNewItemView and stored in a fragment field. The same view is also kept in a
 * field of this binding so unbind can detach its click listener later. A tap on a row calls the
 * matching fragment method through a DebouncingOnClickListener.
 */
package com.lorvitix.user.task.newbie;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.user.task.TaskNewItemView;

public class TaskNewbieFragment_ViewBinding implements Unbinder {
  public TaskNewbieFragment target;

  /**
   * Held apart from the fragment's fields because unbind nulls those first and still needs the
   * rows afterwards to clear their listeners.
   */
  public View registerItemView;
  public View redPackageItemView;
  public View signInItemView;
  public View bindPhoneItemView;
  public View firstOrderItemView;
  public View firstShareItemView;
  public View firstArticleItemView;
  public View weChatRemindItemView;

  /**
   * target is final so the anonymous click listeners can capture it and call back into the
   * fragment.
   */
  @UiThread
  public TaskNewbieFragment_ViewBinding(final TaskNewbieFragment target, View source) {
    this.target = target;

    // One variable is reused for all eight rows; each block finds the view, casts it, stores it
    // twice and attaches a listener.
    View view;
    // The description names both the field and the click method and is used in the error thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.task_newbie_register_item_view, "field 'mRegisterView' and method 'registerClick'");
    // castView fails with the field name if the found view is not a TaskNewItemView.
    target.mRegisterView = Utils.castView(view, R.id.task_newbie_register_item_view, "field 'mRegisterView'", TaskNewItemView.class);
    registerItemView = view;
    // The debouncing listener ignores taps that come before it re-enables itself, so a fast double
    // tap calls registerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerClick();
      }
    });
    // The introduce row id feeds mRedPackageView and redPackageClick.
    view = Utils.findRequiredView(source, R.id.task_newbie_introduce_item_view, "field 'mRedPackageView' and method 'redPackageClick'");
    target.mRedPackageView = Utils.castView(view, R.id.task_newbie_introduce_item_view, "field 'mRedPackageView'", TaskNewItemView.class);
    redPackageItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redPackageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_newbie_sign_in_item_view, "field 'mSignInView' and method 'firstSignInClick'");
    target.mSignInView = Utils.castView(view, R.id.task_newbie_sign_in_item_view, "field 'mSignInView'", TaskNewItemView.class);
    signInItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.firstSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_newbie_mobile_item_view, "field 'mBindPhoneView' and method 'bindPhoneClick'");
    target.mBindPhoneView = Utils.castView(view, R.id.task_newbie_mobile_item_view, "field 'mBindPhoneView'", TaskNewItemView.class);
    bindPhoneItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_newbie_order_item_view, "field 'mFirstOrderView' and method 'orderClick'");
    target.mFirstOrderView = Utils.castView(view, R.id.task_newbie_order_item_view, "field 'mFirstOrderView'", TaskNewItemView.class);
    firstOrderItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_newbie_share_item_view, "field 'mFirstShareView' and method 'shareClick'");
    target.mFirstShareView = Utils.castView(view, R.id.task_newbie_share_item_view, "field 'mFirstShareView'", TaskNewItemView.class);
    firstShareItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareClick();
      }
    });
    // The read row id feeds mFirstArticleView and shareArticleClick.
    view = Utils.findRequiredView(source, R.id.task_newbie_read_item_view, "field 'mFirstArticleView' and method 'shareArticleClick'");
    target.mFirstArticleView = Utils.castView(view, R.id.task_newbie_read_item_view, "field 'mFirstArticleView'", TaskNewItemView.class);
    firstArticleItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareArticleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_newbie_wx_item_view, "field 'mWeChatRemindView' and method 'weChatRemindClick'");
    target.mWeChatRemindView = Utils.castView(view, R.id.task_newbie_wx_item_view, "field 'mWeChatRemindView'", TaskNewItemView.class);
    weChatRemindItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weChatRemindClick();
      }
    });
    // The head view gets no listener, so this binding keeps no extra reference to it and unbind
    // only nulls its field.
    target.taskNewbieHeadView = Utils.findRequiredViewAsType(source, R.id.task_newbie_head_view, "field 'taskNewbieHeadView'", TaskNewbieHeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskNewbieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat call stop at the null check above.
    this.target = null;

    target.mRegisterView = null;
    target.mRedPackageView = null;
    target.mSignInView = null;
    target.mBindPhoneView = null;
    target.mFirstOrderView = null;
    target.mFirstShareView = null;
    target.mFirstArticleView = null;
    target.mWeChatRemindView = null;
    target.taskNewbieHeadView = null;

    // Removing each listener breaks the row's hold on its anonymous listener, which holds the
    // fragment.
    registerItemView.setOnClickListener(null);
    registerItemView = null;
    redPackageItemView.setOnClickListener(null);
    redPackageItemView = null;
    signInItemView.setOnClickListener(null);
    signInItemView = null;
    bindPhoneItemView.setOnClickListener(null);
    bindPhoneItemView = null;
    firstOrderItemView.setOnClickListener(null);
    firstOrderItemView = null;
    firstShareItemView.setOnClickListener(null);
    firstShareItemView = null;
    firstArticleItemView.setOnClickListener(null);
    firstArticleItemView = null;
    weChatRemindItemView.setOnClickListener(null);
    weChatRemindItemView = null;
  }
}
