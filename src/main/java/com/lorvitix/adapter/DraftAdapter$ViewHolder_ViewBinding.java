/*
 * Finds the five views of a draft row, namely check mark, picture, title, content and time, and
 * assigns them to DraftAdapter.ViewHolder. unbind nulls them and clears target, so calling it
 * twice throws IllegalStateException. The title and content views are requested as EmojiTextView,
 * so the layout has to declare those ids with that type or the lookup throws.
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
import com.lorvitix.widget.emoji.EmojiTextView;

public class DraftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DraftAdapter.ViewHolder target;

  @UiThread
  public DraftAdapter$ViewHolder_ViewBinding(DraftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkImg = Utils.findRequiredViewAsType(source, R.id.draft_item_check_img, "field 'checkImg'", ImageView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.draft_item_pic, "field 'pic'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.draft_item_title_text, "field 'titleText'", EmojiTextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.draft_item_content_text, "field 'contentText'", EmojiTextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.draft_item_time_text, "field 'timeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what turns any later unbind call into an exception.
    this.target = null;

    target.checkImg = null;
    target.pic = null;
    target.titleText = null;
    target.contentText = null;
    target.timeText = null;
  }
}
