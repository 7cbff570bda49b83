/*
 * Binds an IndexFragment to its layout. Four required views go into the fragment's fields, and two
 * toolbar views get debounced listeners that call searchClick and signInClick. unbind clears those
 * fields and listeners and may run only once.
 */
package com.lorvitix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * These fields are kept only so unbind can detach the listeners. Neither toolbar view is exposed
   * to the fragment as a field.
   */
  private View view_search;

  private View view_sign_in;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // class, and the exception message names the field. A layout change therefore breaks binding
    // at creation rather than at first use.
    target.indexTipLayout = Utils.findRequiredViewAsType(source, R.id.index_tip_layout, "field 'indexTipLayout'", LinearLayout.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.index_listView, "field 'mShowView'", ShowView.class);
    target.indexTipImg = Utils.findRequiredViewAsType(source, R.id.index_tip_img, "field 'indexTipImg'", ImageView.class);
    target.indexTipTxt = Utils.findRequiredViewAsType(source, R.id.index_tip_txt, "field 'indexTipTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_search_img, "method 'searchClick'");
    view_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_sign_in, "method 'signInClick'");
    view_sign_in = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTipLayout = null;
    target.mShowView = null;
    target.indexTipImg = null;
    target.indexTipTxt = null;

    view_search.setOnClickListener(null);
    view_search = null;
    view_sign_in.setOnClickListener(null);
    view_sign_in = null;
  }
}
