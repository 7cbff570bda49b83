/*
 * Looks up the five views a SearchSeminarActivity reads, by id under a root view, and stores each
 * in its field after checking its type. Binding fails if any view is missing or has another type.
 * unbind nulls the same fields. No listeners are attached here, because the activity wires its own
 * handlers in init.
 */
package com.lorvitix.ui.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class SearchSeminarActivity_ViewBinding implements Unbinder {
  private SearchSeminarActivity target;

  @UiThread
  public SearchSeminarActivity_ViewBinding(SearchSeminarActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSeminarActivity_ViewBinding(SearchSeminarActivity target, View source) {
    this.target = target;

    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mInputEdit'", EditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchBtn'", Button.class);
    target.mCleanSearchImg = Utils.findRequiredViewAsType(source, R.id.search_clean, "field 'mCleanSearchImg'", ImageView.class);
    // Both result lists are bound as ShowView, the type the activity drives through
    // setXListViewListener and setFootNoMore.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.seminar_default_result_list_view, "field 'mListView'", ShowView.class);
    target.mSearchListView = Utils.findRequiredViewAsType(source, R.id.seminar_search_result_list_view, "field 'mSearchListView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSeminarActivity target = this.target;
    // Guards against a second unbind: after the first call target is null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEdit = null;
    target.mSearchBtn = null;
    target.mCleanSearchImg = null;
    target.mListView = null;
    target.mSearchListView = null;
  }
}
