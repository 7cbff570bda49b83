/*
 * Binds a rank-row holder to its layout: the constructor looks up the index text and image,
 * avatar, name, level icon, medal list and follow button by id and stores each in the holder;
 * unbind nulls all seven fields so the holder stops referencing the row.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class LevelRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LevelRankAdapter.ViewHolder target;

  @UiThread
  public LevelRankAdapter$ViewHolder_ViewBinding(LevelRankAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the row.
    target.indexText = Utils.findRequiredViewAsType(source, R.id.level_rank_item_index_text, "field 'indexText'", TextView.class);
    target.indexImg = Utils.findRequiredViewAsType(source, R.id.level_rank_item_index_img, "field 'indexImg'", ImageView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.level_rank_item_avatar_img, "field 'avatarImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.level_rank_item_name_text, "field 'nameText'", TextView.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.level_rank_item_level_img, "field 'levelImg'", ImageView.class);
    target.medalListView = Utils.findRequiredViewAsType(source, R.id.level_rank_item_medal_list_view, "field 'medalListView'", RecyclerView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.level_rank_item_attention_btn, "field 'statusText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LevelRankAdapter.ViewHolder target = this.target;
    // Unbinding a second time fails here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexText = null;
    target.indexImg = null;
    target.avatarImg = null;
    target.nameText = null;
    target.levelImg = null;
    target.medalListView = null;
    target.statusText = null;
  }
}
