/*
 * Connects SearchAddUserActivity's annotated fields and click methods to its layout. The
 * constructor looks up each id as required and stores the view in the activity. For the clear
 * button and the clear-history button it also installs debouncing listeners that call
 * onCleanBtnClick and historyClearClick. unbind nulls the fields and removes those listeners, so
 * it must run only once after construction.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollListView;
import com.lorvitix.widget.ShowView;

public class SearchAddUserActivity_ViewBinding implements Unbinder {
  private SearchAddUserActivity target;

  /**
   * Kept so unbind can detach the clear button's listener.
   */
  private View viewSearchClean;

  /**
   * Kept so unbind can detach the clear-history listener.
   */
  private View viewHistoryClearBtn;

  @UiThread
  public SearchAddUserActivity_ViewBinding(SearchAddUserActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddUserActivity_ViewBinding(final SearchAddUserActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchBtn'", Button.class);
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mInputEdit'", EditText.class);
    // The view is fetched once and then cast, because the same view both fills mDeleteBtn and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.search_clean, "field 'mDeleteBtn' and method 'onCleanBtnClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.search_clean, "field 'mDeleteBtn'", ImageView.class);
    viewSearchClean = view;
    // The debouncing listener drops rapid repeat clicks before calling onCleanBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanBtnClick();
      }
    });
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'mHistoryListView'", NoScrollListView.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.attention_show_view, "field 'mShowView'", ShowView.class);
    // This view has no field; it is looked up only to attach historyClearClick.
    view = Utils.findRequiredView(source, R.id.search_history_clear_btn, "method 'historyClearClick'");
    viewHistoryClearBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.historyClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddUserActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBtn = null;
    target.mInputEdit = null;
    target.mDeleteBtn = null;
    target.mHistoryListView = null;
    target.mHistoryLayout = null;
    target.mShowView = null;

    viewSearchClean.setOnClickListener(null);
    viewSearchClean = null;
    viewHistoryClearBtn.setOnClickListener(null);
    viewHistoryClearBtn = null;
  }
}
