/*
 * Looks up each required view of a RemindWhoActivity by id under a root view, casts it and stores
 * it in the activity's fields, and routes taps on the toolbar's right button to the activity's
 * okBtnClicked. The constructors run on the UI thread and must finish before the activity reads
 * those fields. unbind reverses the work by nulling every field and removing the click listener,
 * and it may run only once.
 */
package com.lorvitix.ui.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.SideBar;

public class RemindWhoActivity_ViewBinding implements Unbinder {
  private RemindWhoActivity target;

  /**
   * Keeps the send button so unbind can still remove its click listener after the target reference
   * has been cleared.
   */
  private View sendBtnView;

  @UiThread
  public RemindWhoActivity_ViewBinding(RemindWhoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindWhoActivity_ViewBinding(final RemindWhoActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.remind_who_list_view, "field 'mListView'", ListView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.remind_who_sidebar, "field 'mSidebar'", SideBar.class);
    target.mShowText = Utils.findRequiredViewAsType(source, R.id.remind_who_show_text, "field 'mShowText'", TextView.class);
    // findRequiredView fails with an error naming both this field and okBtnClicked if the id is
    // absent, so a layout without the toolbar's right button cannot be bound.
    view = Utils.findRequiredView(source, R.id.custom_toolbar_right_btn, "field 'mSendBtn' and method 'okBtnClicked'");
    target.mSendBtn = Utils.castView(view, R.id.custom_toolbar_right_btn, "field 'mSendBtn'", Button.class);
    sendBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not run
    // okBtnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okBtnClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.remind_who_selected_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.remind_who_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mSearchListView = Utils.findRequiredViewAsType(source, R.id.remind_who_search_result_list_view, "field 'mSearchListView'", ListView.class);
    target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'mSearchImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindWhoActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSidebar = null;
    target.mShowText = null;
    target.mSendBtn = null;
    target.mRecyclerView = null;
    target.mSearchEdit = null;
    target.mSearchListView = null;
    target.mSearchImg = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
