/*
 * Binds the row views of a community header list item to a CommunityHeadAdapter.ViewHolder and
 * later releases them. The constructor looks up the four views by id in the inflated row and
 * stores them in the holder's fields, and unbind clears those fields again.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityHeadAdapter.ViewHolder target;

  @UiThread
  public CommunityHeadAdapter$ViewHolder_ViewBinding(CommunityHeadAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is of another
    // type, and the quoted field name goes into that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.community_index_head_img, "field 'img'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.community_index_head_title_txt, "field 'titleTxt'", TextView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.community_index_head_detail_txt, "field 'detailTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.community_index_head_count_txt, "field 'countTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHeadAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.titleTxt = null;
    target.detailTxt = null;
    target.countTxt = null;

    // Dropping the holder reference makes any later unbind call throw instead of clearing fields
    // twice.
    this.target = null;
  }
}
