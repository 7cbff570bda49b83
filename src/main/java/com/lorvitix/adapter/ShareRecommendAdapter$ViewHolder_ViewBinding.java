/*
 * Butter Knife binding for ShareRecommendAdapter.ViewHolder: the constructor looks up each of the
 * holder's fifteen views by id in the item view and stores them in the holder's fields, and unbind
 * clears them again. The binding keeps the holder only until unbind, so it can be unbound a single
 * time.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShareRecommendImgView;
import com.lorvitix.widget.ShareVideoView;
import com.lorvitix.widget.emoji.EmojiTextView;
import com.lorvitix.widget.shareRecommend.ShareRecommendFavoriteView;
import com.lorvitix.widget.shareRecommend.ShareRecommendShareView;

public class ShareRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  public ShareRecommendAdapter.ViewHolder holder;

  /**
   * Must run on the UI thread with source being the inflated item view; findRequiredViewAsType
   * throws IllegalStateException naming the quoted field when an id is absent or its view has
   * another type, so the layout must contain all fifteen ids.
   */
  @UiThread
  public ShareRecommendAdapter$ViewHolder_ViewBinding(ShareRecommendAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    holder.shareRecommendHeadImg = Utils.findRequiredViewAsType(source, R.id.share_recommend_head_img, "field 'shareRecommendHeadImg'", ImageView.class);
    holder.shareRecommendNameTxt = Utils.findRequiredViewAsType(source, R.id.share_recommend_name_txt, "field 'shareRecommendNameTxt'", TextView.class);
    holder.shareRecommendTimeTxt = Utils.findRequiredViewAsType(source, R.id.share_recommend_time_txt, "field 'shareRecommendTimeTxt'", TextView.class);
    holder.shareRecommendTypeTxt = Utils.findRequiredViewAsType(source, R.id.share_recommend_type_txt, "field 'shareRecommendTypeTxt'", TextView.class);
    // The content and comment-copy texts are EmojiTextView, so their ids must point at that widget
    // type in the layout or the cast check fails.
    holder.shareRecommendContentTxt = Utils.findRequiredViewAsType(source, R.id.share_recommend_content_txt, "field 'shareRecommendContentTxt'", EmojiTextView.class);
    holder.shareRecommendImgView = Utils.findRequiredViewAsType(source, R.id.share_recommend_img_view, "field 'shareRecommendImgView'", ShareRecommendImgView.class);
    holder.shareRecommendRebateTipTxt = Utils.findRequiredViewAsType(source, R.id.share_recommend_rebate_tip_txt, "field 'shareRecommendRebateTipTxt'", TextView.class);
    holder.shareRecommendRebateTxt = Utils.findRequiredViewAsType(source, R.id.share_recommend_rebate_txt, "field 'shareRecommendRebateTxt'", TextView.class);
    holder.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareTxt'", TextView.class);
    holder.shareRecommendShareView = Utils.findRequiredViewAsType(source, R.id.share_recommend_share_view, "field 'shareRecommendShareView'", ShareRecommendShareView.class);
    holder.shareRecommendFavoriteView = Utils.findRequiredViewAsType(source, R.id.share_recommend_favorite_view, "field 'shareRecommendFavoriteView'", ShareRecommendFavoriteView.class);
    holder.shareRecommendCommentCopyTxt = Utils.findRequiredViewAsType(source, R.id.share_recommend_comment_copy_txt, "field 'shareRecommendCommentCopyTxt'", EmojiTextView.class);
    holder.shareRecommendCommentCopyLayout = Utils.findRequiredViewAsType(source, R.id.share_recommend_comment_copy_layout, "field 'shareRecommendCommentCopyLayout'", LinearLayout.class);
    holder.buyTxt = Utils.findRequiredViewAsType(source, R.id.buy_txt, "field 'buyTxt'", TextView.class);
    holder.shareVideoView = Utils.findRequiredViewAsType(source, R.id.share_video_view, "field 'shareVideoView'", ShareVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendAdapter.ViewHolder holder = this.holder;
    // A second call finds the field already null and throws, so each binding is unbound once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Clearing every view field drops the holder's references to the item's views; code that
    // touches a holder field after this meets null.
    holder.shareRecommendHeadImg = null;
    holder.shareRecommendNameTxt = null;
    holder.shareRecommendTimeTxt = null;
    holder.shareRecommendTypeTxt = null;
    holder.shareRecommendContentTxt = null;
    holder.shareRecommendImgView = null;
    holder.shareRecommendRebateTipTxt = null;
    holder.shareRecommendRebateTxt = null;
    holder.shareTxt = null;
    holder.shareRecommendShareView = null;
    holder.shareRecommendFavoriteView = null;
    holder.shareRecommendCommentCopyTxt = null;
    holder.shareRecommendCommentCopyLayout = null;
    holder.buyTxt = null;
    holder.shareVideoView = null;
  }
}
