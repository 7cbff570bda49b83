/*
 * Fills the six view fields of a SearchSeminarAdapter.ViewHolder (container, title, detail, image,
 * mark and participant text) from the row by id, and clears them in unbind.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SearchSeminarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchSeminarAdapter.ViewHolder target;

  @UiThread
  public SearchSeminarAdapter$ViewHolder_ViewBinding(SearchSeminarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The container must be found before the holder's constructor attaches its click listener to
    // it. Each lookup throws, naming the field, if the id is missing or the view is not of the
    // stated class.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.searchseminar_layout, "field 'containerLayout'", LinearLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.searchseminar_title_txt, "field 'titleTxt'", TextView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.searchseminar_detail_txt, "field 'detailTxt'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.searchseminar_img, "field 'imageView'", ImageView.class);
    target.markTxt = Utils.findRequiredViewAsType(source, R.id.searchseminar_mark, "field 'markTxt'", TextView.class);
    target.attentTxt = Utils.findRequiredViewAsType(source, R.id.searchseminar_attent_txt, "field 'attentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSeminarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the null check above.
    this.target = null;

    target.containerLayout = null;
    target.titleTxt = null;
    target.detailTxt = null;
    target.imageView = null;
    target.markTxt = null;
    target.attentTxt = null;
  }
}
