/*
 * Connects a GoodTopicDialog to its inflated layout. The constructor looks up six TextViews by id
 * and stores them in the dialog's fields, then attaches debounced click listeners so that the OK
 * button calls onOKBtnClick and the header background calls headBgClick. It keeps both clickable
 * views so that unbind can detach their listeners. unbind clears every field the constructor set.
 */
package com.lorvitix.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodTopicDialog_ViewBinding implements Unbinder {
  private GoodTopicDialog target;

  private View viewOkBtn;
  private View viewHeadBg;

  /**
   * Runs when the dialog binds its view in onCreateView; every lookup is required, so construction
   * fails when any of the eight ids is missing from the layout.
   */
  @UiThread
  public GoodTopicDialog_ViewBinding(final GoodTopicDialog target, View source) {
    this.target = target;

    View view;
    target.headerTxt = Utils.findRequiredViewAsType(source, R.id.good_topic_dialog_head_text, "field 'headerTxt'", TextView.class);
    target.footerTxt = Utils.findRequiredViewAsType(source, R.id.good_topic_dialog_foot_text, "field 'footerTxt'", TextView.class);
    target.essenceTitleTxt = Utils.findRequiredViewAsType(source, R.id.good_topic_dialog_essence_title_text, "field 'essenceTitleTxt'", TextView.class);
    target.essenceDetailTxt = Utils.findRequiredViewAsType(source, R.id.good_topic_dialog_essence_content_text, "field 'essenceDetailTxt'", TextView.class);
    target.qualityTitleTxt = Utils.findRequiredViewAsType(source, R.id.good_topic_dialog_quality_title_text, "field 'qualityTitleTxt'", TextView.class);
    target.qualityDetailTxt = Utils.findRequiredViewAsType(source, R.id.good_topic_dialog_quality_content_text, "field 'qualityDetailTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_topic_dialog_ok_btn, "method 'onOKBtnClick'");
    viewOkBtn = view;
    // ButterKnife's debouncing listener ignores further taps until the current one has passed
    // through the main thread, so a quick double tap on OK reaches onOKBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOKBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.good_topic_dialog_head_bg_view, "method 'headBgClick'");
    viewHeadBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.headBgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodTopicDialog target = this.target;
    // Target is cleared first, so a repeated unbind throws instead of working on views that have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTxt = null;
    target.footerTxt = null;
    target.essenceTitleTxt = null;
    target.essenceDetailTxt = null;
    target.qualityTitleTxt = null;
    target.qualityDetailTxt = null;

    // Detaching the listeners drops their references to the dialog held by the button views.
    viewOkBtn.setOnClickListener(null);
    viewOkBtn = null;
    viewHeadBg.setOnClickListener(null);
    viewHeadBg = null;
  }
}
