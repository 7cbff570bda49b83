/*
 * Butter Knife binder that finds the six views marked @BindView in SeminarActivity by id and
 * assigns them to its fields, each lookup failing if the view is missing or of the wrong type.
 * unbind() nulls those fields and drops the target, so it works only once.
 */
package com.lorvitix.ui.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.SeminarFilterView;

public class SeminarActivity_ViewBinding implements Unbinder {
  private SeminarActivity target;

  @UiThread
  public SeminarActivity_ViewBinding(SeminarActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeminarActivity_ViewBinding(SeminarActivity target, View source) {
    this.target = target;

    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.seminar_toolbar_view, "field 'mToolbarView'", RelativeLayout.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.community_seminar_show_view, "field 'mShowView'", ShowView.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.community_seminar_filter_view, "field 'mFilterView'", SeminarFilterView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.seminar_back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mAttentTxt = Utils.findRequiredViewAsType(source, R.id.seminar_attent_txt, "field 'mAttentTxt'", TextView.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.seminar_title_txt, "field 'mTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeminarActivity target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mShowView = null;
    target.mFilterView = null;
    target.mBackBtn = null;
    target.mAttentTxt = null;
    target.mTitleTxt = null;
  }
}
