/*
 * Fills each @BindView field of PostDetailHeadView from a view hierarchy and clears them again on
 * unbind. ButterKnife.bind(this, rootView) in the view's init creates it with the inflated root as
 * source. Each lookup must find its id with the right type, or binding fails with an exception
 * that names the field.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PostDetailHeadView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled on the first unbind. A null value marks the bindings as
   * cleared.
   */
  private PostDetailHeadView target;

  @UiThread
  public PostDetailHeadView_ViewBinding(PostDetailHeadView target) {
    // Uses the target view itself as the hierarchy to search.
    this(target, target);
  }

  @UiThread
  public PostDetailHeadView_ViewBinding(PostDetailHeadView target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the id is missing or the
    // view has the wrong type.
    target.mFromPlateText = Utils.findRequiredViewAsType(source, R.id.post_detail_head_from_plate_text, "field 'mFromPlateText'", TextView.class);
    target.mFromPlateView = Utils.findRequiredView(source, R.id.post_detail_head_from_plate_view, "field 'mFromPlateView'");
    target.mPostUserView = Utils.findRequiredViewAsType(source, R.id.post_detail_head_post_user_view, "field 'mPostUserView'", PostUserView.class);
    target.mAdminView = Utils.findRequiredView(source, R.id.post_detail_head_menu_view, "field 'mAdminView'");
    target.mAttentionStatusView = Utils.findRequiredViewAsType(source, R.id.post_detail_head_attention_status_view, "field 'mAttentionStatusView'", AttentionStatusView.class);
    target.mRewardText = Utils.findRequiredViewAsType(source, R.id.post_detail_head_reward_text, "field 'mRewardText'", TextView.class);
    target.mCommodityView = Utils.findRequiredViewAsType(source, R.id.post_detail_head_post_commodity_view, "field 'mCommodityView'", PostDetailCommodityView.class);
    target.mPostTxtView = Utils.findRequiredViewAsType(source, R.id.post_detail_head_post_txt_view, "field 'mPostTxtView'", PostTxtView.class);
    target.mPostImg2View = Utils.findRequiredViewAsType(source, R.id.post_detail_head_post_img2_view, "field 'mPostImg2View'", PostImg2View.class);
    target.mEnrollmentView = Utils.findRequiredViewAsType(source, R.id.post_detail_head_enrollment_view, "field 'mEnrollmentView'", CommunityEnrollmentView.class);
    target.mAtView = Utils.findRequiredViewAsType(source, R.id.post_detail_head_at_view, "field 'mAtView'", AtView.class);
    target.mBrowseVolumeView = Utils.findRequiredViewAsType(source, R.id.post_detail_head_browse_volume_view, "field 'mBrowseVolumeView'", BrowseVolumeView.class);
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.post_detail_head_star_view, "field 'mStarView'", StarView.class);
    target.mHeadPicView = Utils.findRequiredViewAsType(source, R.id.post_detail_head_head_pic_view, "field 'mHeadPicView'", HeadPicView.class);
    // The same head_layout view that init gives a click listener. It is bound here as a plain
    // View.
    target.mHeadView = Utils.findRequiredView(source, R.id.head_layout, "field 'mHeadView'");
    target.mReplyCountTxt = Utils.findRequiredViewAsType(source, R.id.post_detail_head_reply_count_txt, "field 'mReplyCountTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind works once. A second call finds the target null and throws, and the first call nulls
    // all sixteen bound fields.
    PostDetailHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFromPlateText = null;
    target.mFromPlateView = null;
    target.mPostUserView = null;
    target.mAdminView = null;
    target.mAttentionStatusView = null;
    target.mRewardText = null;
    target.mCommodityView = null;
    target.mPostTxtView = null;
    target.mPostImg2View = null;
    target.mEnrollmentView = null;
    target.mAtView = null;
    target.mBrowseVolumeView = null;
    target.mStarView = null;
    target.mHeadPicView = null;
    target.mHeadView = null;
    target.mReplyCountTxt = null;
  }
}
