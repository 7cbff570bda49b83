/*
 * Wires each view field of a MineHeadView to the child view with the matching resource id inside a
 * source view, and clears those fields again on unbind. The one-argument constructor uses the
 * target itself as the search root, so the head view's own hierarchy is searched. Every lookup
 * goes through Utils.findRequiredViewAsType, which raises an exception if the id is absent or the
 * view has another type, so the searched hierarchy must contain all seventeen ids with the
 * declared types. A binding can be unbound only once.
 */
package com.lorvitix.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MineHeadView_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the bound object; it is set to null there, and that null is how
   * a second unbind is detected.
   */
  public MineHeadView target;

  @UiThread
  public MineHeadView_ViewBinding(MineHeadView target) {
    // Passing the target as both arguments makes the head view its own source, which suits a view
    // that inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public MineHeadView_ViewBinding(MineHeadView target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised for a missing or wrongly typed view;
    // each lookup is independent, so their order does not matter.
    target.mineHeadLayout = Utils.findRequiredViewAsType(source, R.id.mine_head_layout, "field 'mineHeadLayout'", RelativeLayout.class);
    target.mineHeadSculptureImg = Utils.findRequiredViewAsType(source, R.id.mine_head_sculpture_img, "field 'mineHeadSculptureImg'", ImageView.class);
    target.mineHeadNicknameTxt = Utils.findRequiredViewAsType(source, R.id.mine_head_nickname_txt, "field 'mineHeadNicknameTxt'", TextView.class);
    target.mineHeadTypeImg = Utils.findRequiredViewAsType(source, R.id.mine_head_type_img, "field 'mineHeadTypeImg'", ImageView.class);
    target.mineHeadMobileTxt = Utils.findRequiredViewAsType(source, R.id.mine_head_mobile_txt, "field 'mineHeadMobileTxt'", TextView.class);
    target.mineHeadAlipayTxt = Utils.findRequiredViewAsType(source, R.id.mine_head_alipay_txt, "field 'mineHeadAlipayTxt'", TextView.class);
    target.mineHeadInviteCodeLayout = Utils.findRequiredViewAsType(source, R.id.mine_head_invite_code_layout, "field 'mineHeadInviteCodeLayout'", LinearLayout.class);
    target.mineHeadInviteCodeTxt = Utils.findRequiredViewAsType(source, R.id.mine_head_invite_code_txt, "field 'mineHeadInviteCodeTxt'", TextView.class);
    target.mineHeadInfoLayout = Utils.findRequiredViewAsType(source, R.id.mine_head_info_layout, "field 'mineHeadInfoLayout'", LinearLayout.class);
    target.mineHeadSculptureVipImg = Utils.findRequiredViewAsType(source, R.id.mine_head_sculpture_vip_img, "field 'mineHeadSculptureVipImg'", ImageView.class);
    target.mineHeadSculptureLevelImg = Utils.findRequiredViewAsType(source, R.id.mine_head_sculpture_level_img, "field 'mineHeadSculptureLevelImg'", ImageView.class);
    target.mineHeadLoginRegisterTxt = Utils.findRequiredViewAsType(source, R.id.mine_head_login_register_txt, "field 'mineHeadLoginRegisterTxt'", TextView.class);
    // These four counters and the money view are custom classes, so their ids must point at
    // MineTopNumView or MineMoneyView elements, not at plain views.
    target.mineHeadFavoriteGoodsCountTopNumView = Utils.findRequiredViewAsType(source, R.id.mine_head_favorite_goods_count_top_num_view, "field 'mineHeadFavoriteGoodsCountTopNumView'", MineTopNumView.class);
    target.mineHeadFavoriteJyhCountTopNumView = Utils.findRequiredViewAsType(source, R.id.mine_head_favorite_jyh_count_top_num_view, "field 'mineHeadFavoriteJyhCountTopNumView'", MineTopNumView.class);
    target.mineHeadFavoriteShareRecommendCountTopNumView = Utils.findRequiredViewAsType(source, R.id.mine_head_favorite_share_recommend_count_top_num_view, "field 'mineHeadFavoriteShareRecommendCountTopNumView'", MineTopNumView.class);
    target.mineHeadFavoriteBrowseCountTopNumView = Utils.findRequiredViewAsType(source, R.id.mine_head_favorite_browse_count_top_num_view, "field 'mineHeadFavoriteBrowseCountTopNumView'", MineTopNumView.class);
    target.mineMoneyView = Utils.findRequiredViewAsType(source, R.id.mine_head_money_view, "field 'mineMoneyView'", MineMoneyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHeadView target = this.target;
    // A repeated call throws instead of doing nothing, so the owner must track whether it has
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so the target is no longer held even while the
    // field resets below run.
    this.target = null;

    // Nulling every field lets the child views be released while the head view object may still be
    // referenced; any later use of these fields meets null.
    target.mineHeadLayout = null;
    target.mineHeadSculptureImg = null;
    target.mineHeadNicknameTxt = null;
    target.mineHeadTypeImg = null;
    target.mineHeadMobileTxt = null;
    target.mineHeadAlipayTxt = null;
    target.mineHeadInviteCodeLayout = null;
    target.mineHeadInviteCodeTxt = null;
    target.mineHeadInfoLayout = null;
    target.mineHeadSculptureVipImg = null;
    target.mineHeadSculptureLevelImg = null;
    target.mineHeadLoginRegisterTxt = null;
    target.mineHeadFavoriteGoodsCountTopNumView = null;
    target.mineHeadFavoriteJyhCountTopNumView = null;
    target.mineHeadFavoriteShareRecommendCountTopNumView = null;
    target.mineHeadFavoriteBrowseCountTopNumView = null;
    target.mineMoneyView = null;
  }
}
