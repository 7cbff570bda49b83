/*
 * Binds GiftBagActivity's single list view from a root view, throwing at bind time if the id is
 * missing or is not a ListView. unbind clears the field and throws if it is called twice.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftBagActivity_ViewBinding implements Unbinder {
  private GiftBagActivity target;

  @UiThread
  public GiftBagActivity_ViewBinding(GiftBagActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftBagActivity_ViewBinding(GiftBagActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.giftbag_listview, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftBagActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
