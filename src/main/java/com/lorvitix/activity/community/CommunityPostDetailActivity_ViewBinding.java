/*
 * Attaches the post-detail activity's views to its fields by id and clears them again in unbind.
 * No listeners are installed here, so unbind has nothing to detach and only nulls fields. The
 * constructor must run on the UI thread before the activity uses any field, and unbind works once,
 * after which a second call throws.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.video.VideoView;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.CommunityNumberView;
import com.lorvitix.widget.community.PostCommodityView;
import com.lorvitix.widget.community.PostDetailFilterView;
import com.lorvitix.widget.community.ShortCutView;
import com.lorvitix.widget.emoji.EmojiEditText;

/**
 * Keeps only the activity reference, because no click listeners are installed and so no views need
 * to be remembered for later detaching.
 */
public class CommunityPostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private CommunityPostDetailActivity target;

  @UiThread
  public CommunityPostDetailActivity_ViewBinding(CommunityPostDetailActivity target) {
    // Searches the window's decor view, so all ids below must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPostDetailActivity_ViewBinding(CommunityPostDetailActivity target, View source) {
    this.target = target;

    target.mTopFilterView =
        Utils.findRequiredViewAsType(source, R.id.topfilterView, "field 'mTopFilterView'", PostDetailFilterView.class);
    // Stored as a plain View with no class check, unlike most fields here. mToolbar2View below is
    // handled the same way.
    target.mEmojiView = Utils.findRequiredView(source, R.id.post_detail_emojicons, "field 'mEmojiView'");
    target.mShowView =
        Utils.findRequiredViewAsType(source, R.id.community_post_detail_show_view, "field 'mShowView'", ShowView.class);
    target.mInputEdit =
        Utils.findRequiredViewAsType(source, R.id.post_detail_replaycontent_eedt, "field 'mInputEdit'", EmojiEditText.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.post_detail_send_btn, "field 'mSendBtn'", Button.class);
    target.mDetailEmojiImg =
        Utils.findRequiredViewAsType(source, R.id.post_detail_emoji_btn, "field 'mDetailEmojiImg'", ImageView.class);
    target.mPicOrderImg =
        Utils.findRequiredViewAsType(source, R.id.post_detail_picorder_btn, "field 'mPicOrderImg'", ImageView.class);
    target.mPicOrderLayout =
        Utils.findRequiredViewAsType(source, R.id.post_detail_picorder_layout, "field 'mPicOrderLayout'", LinearLayout.class);
    target.mPicLayout = Utils.findRequiredViewAsType(source, R.id.picorder_pic_layout, "field 'mPicLayout'", RelativeLayout.class);
    target.mOrderLayout =
        Utils.findRequiredViewAsType(source, R.id.picorder_order_layout, "field 'mOrderLayout'", RelativeLayout.class);
    // Two commodity views and two grid views are bound from separate ids. The activity can hold
    // both pairs at once only because each id is distinct.
    target.mPostCommodityView = Utils.findRequiredViewAsType(source,
        R.id.community_postdetail_postCommodityView, "field 'mPostCommodityView'", PostCommodityView.class);
    target.mPostCommodityView2 = Utils.findRequiredViewAsType(source,
        R.id.community_postdetail_postCommodityView2, "field 'mPostCommodityView2'", PostCommodityView.class);
    target.mGridView = Utils.findRequiredViewAsType(source,
        R.id.community_postdetail_image_preview_gridview, "field 'mGridView'", NoScrollGridView.class);
    target.mGridView2 = Utils.findRequiredViewAsType(source,
        R.id.community_postdetail_image_preview_gridview2, "field 'mGridView2'", NoScrollGridView.class);
    target.mOrderTipLayout = Utils.findRequiredViewAsType(source,
        R.id.community_postdetail_order_tip_layout, "field 'mOrderTipLayout'", RelativeLayout.class);
    target.mImageTipLayout = Utils.findRequiredViewAsType(source,
        R.id.community_postdetail_image_tip_layout, "field 'mImageTipLayout'", RelativeLayout.class);
    target.mSelectCancelImgLayout = Utils.findRequiredViewAsType(source,
        R.id.community_postdetail_selectcancel_img_layout, "field 'mSelectCancelImgLayout'", RelativeLayout.class);
    target.mPicOrderTipTxt = Utils.findRequiredViewAsType(source,
        R.id.picorder_tip_txt, "field 'mPicOrderTipTxt'", TextView.class);
    target.mPicOrderSelectPicTipTxt = Utils.findRequiredViewAsType(source,
        R.id.picorder_selectpictip_txt, "field 'mPicOrderSelectPicTipTxt'", TextView.class);
    target.mPicOrderRemainPicTipTxt = Utils.findRequiredViewAsType(source,
        R.id.picorder_remainpictip_txt, "field 'mPicOrderRemainPicTipTxt'", TextView.class);
    target.mPicOrderPicTipLayout =
        Utils.findRequiredViewAsType(source, R.id.picorder_pictip_layout, "field 'mPicOrderPicTipLayout'", LinearLayout.class);
    target.mNumberView =
        Utils.findRequiredViewAsType(source, R.id.numberView, "field 'mNumberView'", CommunityNumberView.class);
    // The toolbar's more layout must be a ShortCutView, or this lookup throws when the screen
    // opens.
    target.mShortCutView =
        Utils.findRequiredViewAsType(source, R.id.custom_toolbar_more_layout, "field 'mShortCutView'", ShortCutView.class);
    target.mToolbar2View = Utils.findRequiredView(source, R.id.postdetail_toolbar_view, "field 'mToolbar2View'");
    target.mShortCut2View =
        Utils.findRequiredViewAsType(source, R.id.video_toolbar_short_cut_view, "field 'mShortCut2View'", ShortCutView.class);
    target.mBack2Btn = Utils.findRequiredViewAsType(source, R.id.video_toolbar_back_btn, "field 'mBack2Btn'", ImageButton.class);
    // Last lookup. If any earlier id is missing, construction stops at that point and leaves the
    // later fields unset.
    target.mVideoView =
        Utils.findRequiredViewAsType(source, R.id.video_toolbar_video_view, "field 'mVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostDetailActivity target = this.target;
    // Reading the field into a local and clearing it first makes the null check reject a second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity keeps no view references after
    // unbind.
    target.mTopFilterView = null;
    target.mEmojiView = null;
    target.mShowView = null;
    target.mInputEdit = null;
    target.mSendBtn = null;
    target.mDetailEmojiImg = null;
    target.mPicOrderImg = null;
    target.mPicOrderLayout = null;
    target.mPicLayout = null;
    target.mOrderLayout = null;
    target.mPostCommodityView = null;
    target.mPostCommodityView2 = null;
    target.mGridView = null;
    target.mGridView2 = null;
    target.mOrderTipLayout = null;
    target.mImageTipLayout = null;
    target.mSelectCancelImgLayout = null;
    target.mPicOrderTipTxt = null;
    target.mPicOrderSelectPicTipTxt = null;
    target.mPicOrderRemainPicTipTxt = null;
    target.mPicOrderPicTipLayout = null;
    target.mNumberView = null;
    target.mShortCutView = null;
    target.mToolbar2View = null;
    target.mShortCut2View = null;
    target.mBack2Btn = null;
    target.mVideoView = null;
  }
}
