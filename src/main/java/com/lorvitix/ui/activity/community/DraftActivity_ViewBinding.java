/*
 * Binds DraftActivity's views and click handlers. The toolbar button is both a field and the
 * trigger for rightBtnClicked, while the all-select area only triggers allSelectClicked. Both
 * click views are kept here so that unbind can detach their listeners after nulling the activity
 * fields.
 */
package com.lorvitix.ui.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class DraftActivity_ViewBinding implements Unbinder {
  private DraftActivity target;

  private View rightBtnView;

  private View allSelectView;

  @UiThread
  public DraftActivity_ViewBinding(DraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftActivity_ViewBinding(final DraftActivity target, View source) {
    this.target = target;

    View view;
    // The view is first found without a type check so it can be kept for its listener, then cast
    // to Button for the field; a wrong type throws.
    view = Utils.findRequiredView(source, R.id.custom_toolbar_right_btn, "field 'mRightBtn' and method 'rightBtnClicked'");
    target.mRightBtn = Utils.castView(view, R.id.custom_toolbar_right_btn, "field 'mRightBtn'", Button.class);
    rightBtnView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap toggles edit mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightBtnClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.draft_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAllSelectImg = Utils.findRequiredViewAsType(source, R.id.draft_all_select_img, "field 'mAllSelectImg'", ImageView.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.draft_delete_btn, "field 'mDeleteBtn'", Button.class);
    target.mMenuView = Utils.findRequiredView(source, R.id.draft_menu_view, "field 'mMenuView'");
    // This view is not stored on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.draft_all_select_view, "method 'allSelectClicked'");
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allSelectClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightBtn = null;
    target.mRecyclerView = null;
    target.mAllSelectImg = null;
    target.mDeleteBtn = null;
    target.mMenuView = null;

    // Clearing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    allSelectView.setOnClickListener(null);
    allSelectView = null;
  }
}
