/*
 * Connects GiftCateView to its layout. It looks up the drag grid and the other-category list by
 * id, stores them in the view's fields, and sends clicks on the hide area to onHideClick through a
 * debouncing click listener. unbind undoes this once, clearing the fields and that listener, and
 * throws if called again.
 */
package com.lorvitix.widget.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.DragGridView;

public class GiftCateView_ViewBinding implements Unbinder {
  private GiftCateView target;

  private View giftCateHideView;

  @UiThread
  public GiftCateView_ViewBinding(GiftCateView target) {
    // With only the view given, the view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public GiftCateView_ViewBinding(final GiftCateView target, View source) {
    this.target = target;

    target.mDragGridView = Utils.findRequiredViewAsType(source, R.id.gift_cate_drag_grid_view, "field 'mDragGridView'", DragGridView.class);
    target.mOtherListView = Utils.findRequiredViewAsType(source, R.id.gift_cate_other_list_view, "field 'mOtherListView'", ListView.class);
    // Kept in a field so unbind can detach its click listener.
    giftCateHideView = Utils.findRequiredView(source, R.id.gift_cate_hide_view, "method 'onHideClick'");
    giftCateHideView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCateView target = this.target;
    // The target is cleared before the fields, so a second call hits this check and throws instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDragGridView = null;
    target.mOtherListView = null;

    giftCateHideView.setOnClickListener(null);
    giftCateHideView = null;
  }
}
