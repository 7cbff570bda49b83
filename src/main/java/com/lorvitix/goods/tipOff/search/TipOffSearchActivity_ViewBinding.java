/*
 * Wires the search activity's seven view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view, so it can find views from both the content layout
 * and the nav bar layout once they are set. Each lookup throws if its id is missing or the view
 * has another type. unbind nulls every field and then its own target, so a second call throws
 * instead of clearing twice.
 */
package com.lorvitix.goods.tipOff.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.goods.tipOff.common.TipOffCateView;
import com.lorvitix.widget.ClearEditText;

public class TipOffSearchActivity_ViewBinding implements Unbinder {
  public TipOffSearchActivity target;

  @UiThread
  public TipOffSearchActivity_ViewBinding(TipOffSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipOffSearchActivity_ViewBinding(TipOffSearchActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message when the view cannot be found.
    target.clearEdit = Utils.findRequiredViewAsType(source, R.id.tip_off_clear_edit, "field 'clearEdit'", ClearEditText.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.tip_off_search_txt, "field 'searchTxt'", TextView.class);
    target.navbarBack = Utils.findRequiredViewAsType(source, R.id.navbar_back, "field 'navbarBack'", ImageView.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.tip_off_result_layout, "field 'resultLayout'", LinearLayout.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    target.tipOffCateView = Utils.findRequiredViewAsType(source, R.id.tip_off_cate_view, "field 'tipOffCateView'", TipOffCateView.class);
    // The view is cast to the custom history layout, so the layout must declare that class under
    // this id.
    target.historyView = Utils.findRequiredViewAsType(source, R.id.tip_off_history_view, "field 'historyView'", TipOffSearchHistoryView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipOffSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.clearEdit = null;
    target.searchTxt = null;
    target.navbarBack = null;
    target.resultLayout = null;
    target.xListView = null;
    target.tipOffCateView = null;
    target.historyView = null;
  }
}
