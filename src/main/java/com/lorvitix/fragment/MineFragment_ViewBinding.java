/*
 * Connects a MineFragment to its layout. The constructor first fills forty view fields on the
 * fragment. It then finds twenty-nine click targets, stores them in clickViews and gives each a
 * debounced listener that calls one fragment method. Several ids serve both roles, so the same
 * view is looked up twice. unbind must run once: it clears the fields, strips every listener held
 * in clickViews and drops the array.
 */
package com.lorvitix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.InnerAdvertiseView;
import com.lorvitix.widget.JfbCountView;
import com.lorvitix.widget.MakingAgentView;
import com.lorvitix.widget.MakingEntryView;
import com.lorvitix.widget.MenuItemView;
import com.lorvitix.widget.MessageView;
import com.lorvitix.widget.MineScrollView;
import com.lorvitix.widget.TrackOrderView;
import com.lorvitix.widget.UpgradeView;
import com.lorvitix.widget.VipLevelView;

/**
 * Holds the fragment from construction until unbind. Every listener created below calls back into
 * this same target.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Holds the twenty-nine click targets at indexes 0 to 28, so unbind can remove every listener in
   * one loop. The array length must equal the highest index plus one.
   */
  private View[] clickViews;

  /**
   * The constructor must run on the UI thread, as the annotation marks. source is the root that
   * every id is searched under.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // and the message names the field. A missing view therefore fails the whole binding here
    // rather than at first use.
    target.mMsgView = Utils.findRequiredViewAsType(source, R.id.mine_toolbar_msg_view, "field 'mMsgView'", MessageView.class);
    target.navBarLayout = Utils.findRequiredViewAsType(source, R.id.mine_nav_var_layout, "field 'navBarLayout'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mine_scrollview, "field 'mScrollView'", MineScrollView.class);
    target.mineTitleTxt = Utils.findRequiredViewAsType(source, R.id.mine_title_txt, "field 'mineTitleTxt'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.mine_login, "field 'mLoginBtn'", Button.class);
    // Plain findRequiredView is used where the field is a bare View, so no cast or type check
    // happens. The same holds for logedOnLayout, jiFenDetailLayout, the placedraw views and the
    // article divider.
    target.mLogoutView = Utils.findRequiredView(source, R.id.logout_view, "field 'mLogoutView'");
    target.mTaoBaoListView = Utils.findRequiredViewAsType(source, R.id.mine_taobao_recycler_view, "field 'mTaoBaoListView'", RecyclerView.class);
    target.logedOnLayout = Utils.findRequiredView(source, R.id.mine_logedon, "field 'logedOnLayout'");
    target.accountTxt = Utils.findRequiredViewAsType(source, R.id.mine_account, "field 'accountTxt'", TextView.class);
    target.accountTypeTxt = Utils.findRequiredViewAsType(source, R.id.mine_account_type_txt, "field 'accountTypeTxt'", TextView.class);
    target.mobileTxt = Utils.findRequiredViewAsType(source, R.id.mine_mobile_txt, "field 'mobileTxt'", TextView.class);
    target.alipayTxt = Utils.findRequiredViewAsType(source, R.id.mine_alipay_txt, "field 'alipayTxt'", TextView.class);
    target.jfbCountView = Utils.findRequiredViewAsType(source, R.id.mine_totaljifenbao, "field 'jfbCountView'", JfbCountView.class);
    target.jiFenDetailLayout = Utils.findRequiredView(source, R.id.mine_jifen_detail, "field 'jiFenDetailLayout'");
    target.mFavoriteView = Utils.findRequiredViewAsType(source, R.id.mine_favorite, "field 'mFavoriteView'", MenuItemView.class);
    target.mUpgradeView = Utils.findRequiredViewAsType(source, R.id.upgradeView, "field 'mUpgradeView'", UpgradeView.class);
    target.vipLevelView = Utils.findRequiredViewAsType(source, R.id.viplevel, "field 'vipLevelView'", VipLevelView.class);
    target.mineInviteCodeTxt = Utils.findRequiredViewAsType(source, R.id.mine_toolbar_invite_code_txt, "field 'mineInviteCodeTxt'", TextView.class);
    target.mineCodeLayout = Utils.findRequiredViewAsType(source, R.id.mine_code_layout, "field 'mineCodeLayout'", LinearLayout.class);
    target.mineCodeTxt = Utils.findRequiredViewAsType(source, R.id.mine_code_txt, "field 'mineCodeTxt'", TextView.class);
    target.mDoSmallTaskView = Utils.findRequiredViewAsType(source, R.id.mine_do_smalltask_view, "field 'mDoSmallTaskView'", MenuItemView.class);
    target.mineToolbarSettingsNewTxt = Utils.findRequiredViewAsType(source, R.id.mine_toolbar_settings_new_txt, "field 'mineToolbarSettingsNewTxt'", TextView.class);
    target.innerAdvertiseView = Utils.findRequiredViewAsType(source, R.id.innerAdvertiseView, "field 'innerAdvertiseView'", InnerAdvertiseView.class);
    target.mPlacedrawDivider = Utils.findRequiredView(source, R.id.mine_placedraw_divider, "field 'mPlacedrawDivider'");
    target.mPlacedrawLayout = Utils.findRequiredView(source, R.id.mine_placedraw, "field 'mPlacedrawLayout'");
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.mine_headicon, "field 'mAvatarImg'", ImageView.class);
    target.mineShoppingCartTipLayout = Utils.findRequiredViewAsType(source, R.id.mine_shopping_cart_tip_layout, "field 'mineShoppingCartTipLayout'", LinearLayout.class);
    target.placedrawImg = Utils.findRequiredViewAsType(source, R.id.mine_placedraw_img, "field 'placedrawImg'", ImageView.class);
    target.mineMaking = Utils.findRequiredViewAsType(source, R.id.mine_making, "field 'mineMaking'", MenuItemView.class);
    target.mineShareMaking = Utils.findRequiredViewAsType(source, R.id.mine_share_making, "field 'mineShareMaking'", MenuItemView.class);
    target.mineMakingAgentView = Utils.findRequiredViewAsType(source, R.id.mine_making_agent_view, "field 'mineMakingAgentView'", MakingAgentView.class);
    target.mineMakingEntryView = Utils.findRequiredViewAsType(source, R.id.mine_making_entry_view, "field 'mineMakingEntryView'", MakingEntryView.class);
    target.mArticleView = Utils.findRequiredViewAsType(source, R.id.mine_sharearticle, "field 'mArticleView'", MenuItemView.class);
    target.mArticleDivider = Utils.findRequiredView(source, R.id.mine_sharearticle_divider, "field 'mArticleDivider'");
    target.mineDoTaskView = Utils.findRequiredViewAsType(source, R.id.mine_do_task_view, "field 'mineDoTaskView'", MenuItemView.class);
    // mDynamicView is cast to LinearLayout, so the layout must hold a LinearLayout under
    // dynamicdetail_inflate or binding throws.
    target.mDynamicView = Utils.findRequiredViewAsType(source, R.id.dynamicdetail_inflate, "field 'mDynamicView'", LinearLayout.class);
    target.mEssenceTopicView = Utils.findRequiredViewAsType(source, R.id.mine_community_essence_view, "field 'mEssenceTopicView'", MenuItemView.class);
    target.mNewbieTaskView = Utils.findRequiredViewAsType(source, R.id.mine_newbie_task_view, "field 'mNewbieTaskView'", MenuItemView.class);
    // The two track views complete the forty fields, all bound before any listener is attached.
    target.mineTrackLayout = Utils.findRequiredViewAsType(source, R.id.mine_track_layout, "field 'mineTrackLayout'", RelativeLayout.class);
    target.mineTrackOrderView = Utils.findRequiredViewAsType(source, R.id.mine_track_order_view, "field 'mineTrackOrderView'", TrackOrderView.class);
    // Size 29 covers indexes 0 through 28 below. Adding a click target means raising this number,
    // or else the new index throws ArrayIndexOutOfBoundsException.
    clickViews = new View[29];
    // Every index gets its own DebouncingOnClickListener. That listener drops clicks that arrive
    // before a posted re-enable has run, then calls the matching fragment method.
    clickViews[0] = Utils.findRequiredView(source, R.id.mine_how_change_taobao_account, "method 'howChangeTaobaoAccountClick'");
    clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.howChangeTaobaoAccountClick();
      }
    });
    // mine_login was already bound to mLoginBtn above. It is found again here only to attach
    // loginClick, so the field and this index refer to the same button.
    clickViews[1] = Utils.findRequiredView(source, R.id.mine_login, "field 'mLoginBtn' and method 'loginClick'");
    clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    clickViews[2] = Utils.findRequiredView(source, R.id.mine_browse, "method 'browseRecordClick'");
    clickViews[2].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browseRecordClick();
      }
    });
    // mFavoriteView is likewise found a second time, here for favoriteClick.
    clickViews[3] = Utils.findRequiredView(source, R.id.mine_favorite, "field 'mFavoriteView' and method 'favoriteClick'");
    clickViews[3].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteClick();
      }
    });
    // mine_headicon serves both as mAvatarImg and as the avatarClick target. The cast for the
    // field happened above, and this lookup checks no type.
    clickViews[4] = Utils.findRequiredView(source, R.id.mine_headicon, "field 'mAvatarImg' and method 'avatarClick'");
    clickViews[4].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClick();
      }
    });
    // Indexes 5, 6 and 7 all call mineInfoClick, so the account text, the account type text and
    // the jifen detail layout all lead to the same handler.
    clickViews[5] = Utils.findRequiredView(source, R.id.mine_account, "field 'accountTxt' and method 'mineInfoClick'");
    clickViews[5].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineInfoClick();
      }
    });
    clickViews[6] = Utils.findRequiredView(source, R.id.mine_account_type_txt, "field 'accountTypeTxt' and method 'mineInfoClick'");
    clickViews[6].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineInfoClick();
      }
    });
    clickViews[7] = Utils.findRequiredView(source, R.id.mine_jifen_detail, "field 'jiFenDetailLayout' and method 'mineInfoClick'");
    clickViews[7].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineInfoClick();
      }
    });
    // From mine_positive through mine_shake, the targets are click-only and have no fragment
    // field, so this array is their only reference. The same is true of indexes 0 and 2.
    clickViews[8] = Utils.findRequiredView(source, R.id.mine_positive, "method 'mineJiFenBaoClick'");
    clickViews[8].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineJiFenBaoClick();
      }
    });
    clickViews[9] = Utils.findRequiredView(source, R.id.mine_integralshop, "method 'integralshopClick'");
    clickViews[9].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integralshopClick();
      }
    });
    // Index 10 calls inviteClick, which is a separate handler from inviteCodeClick at index 26.
    clickViews[10] = Utils.findRequiredView(source, R.id.mine_yaoqinghaoyou, "method 'inviteClick'");
    clickViews[10].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteClick();
      }
    });
    clickViews[11] = Utils.findRequiredView(source, R.id.mine_prize, "method 'prizeClick'");
    clickViews[11].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prizeClick();
      }
    });
    clickViews[12] = Utils.findRequiredView(source, R.id.mine_giftbagreceive, "method 'giftbagreceiveClick'");
    clickViews[12].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftbagreceiveClick();
      }
    });
    clickViews[13] = Utils.findRequiredView(source, R.id.mine_shake, "method 'shakeClick'");
    clickViews[13].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shakeClick();
      }
    });
    // mine_placedraw is both mPlacedrawLayout and the click target for placedrawClick.
    clickViews[14] = Utils.findRequiredView(source, R.id.mine_placedraw, "field 'mPlacedrawLayout' and method 'placedrawClick'");
    clickViews[14].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placedrawClick();
      }
    });
    // Indexes 15 and 16 route mine_share_making to shareIncome and mine_making to makingIncome.
    // The order of indexes matters only for where unbind finds the views.
    clickViews[15] = Utils.findRequiredView(source, R.id.mine_share_making, "field 'mineShareMaking' and method 'shareIncome'");
    clickViews[15].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareIncome();
      }
    });
    clickViews[16] = Utils.findRequiredView(source, R.id.mine_making, "field 'mineMaking' and method 'makingIncome'");
    clickViews[16].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makingIncome();
      }
    });
    // Indexes 17 and 18 are two different views bound to the same signinClick. Unlike every other
    // index, they pass the clicked view p0, so the handler receives whichever of the two was
    // tapped.
    clickViews[17] = Utils.findRequiredView(source, R.id.mine_signin, "method 'signinClick'");
    clickViews[17].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signinClick(p0);
      }
    });
    clickViews[18] = Utils.findRequiredView(source, R.id.mine_toolbar_sign_in_view, "method 'signinClick'");
    clickViews[18].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signinClick(p0);
      }
    });
    // From here through index 23, each target is also a fragment field bound above and is found
    // again by the same id.
    clickViews[19] = Utils.findRequiredView(source, R.id.mine_newbie_task_view, "field 'mNewbieTaskView' and method 'newbieTaskClick'");
    clickViews[19].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newbieTaskClick();
      }
    });
    clickViews[20] = Utils.findRequiredView(source, R.id.mine_sharearticle, "field 'mArticleView' and method 'sharearticleClick'");
    clickViews[20].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharearticleClick();
      }
    });
    // doTaskClick and doSmallTaskClick sit at neighbouring indexes 21 and 22, on two separate
    // views.
    clickViews[21] = Utils.findRequiredView(source, R.id.mine_do_task_view, "field 'mineDoTaskView' and method 'doTaskClick'");
    clickViews[21].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTaskClick();
      }
    });
    clickViews[22] = Utils.findRequiredView(source, R.id.mine_do_smalltask_view, "field 'mDoSmallTaskView' and method 'doSmallTaskClick'");
    clickViews[22].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSmallTaskClick();
      }
    });
    clickViews[23] = Utils.findRequiredView(source, R.id.mine_community_essence_view, "field 'mEssenceTopicView' and method 'communityEssenceClick'");
    clickViews[23].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.communityEssenceClick();
      }
    });
    // mine_set and mine_msg, at indexes 24 and 25, are click-only targets with no fragment field.
    clickViews[24] = Utils.findRequiredView(source, R.id.mine_set, "method 'setClick'");
    clickViews[24].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick();
      }
    });
    clickViews[25] = Utils.findRequiredView(source, R.id.mine_msg, "method 'msgClick'");
    clickViews[25].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick();
      }
    });
    // The invite code text is both mineInviteCodeTxt and the trigger for inviteCodeClick.
    clickViews[26] = Utils.findRequiredView(source, R.id.mine_toolbar_invite_code_txt, "field 'mineInviteCodeTxt' and method 'inviteCodeClick'");
    clickViews[26].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteCodeClick();
      }
    });
    // The click target here is mine_shopping_cart_tip_view, a different id from the
    // mineShoppingCartTipLayout field bound above.
    clickViews[27] = Utils.findRequiredView(source, R.id.mine_shopping_cart_tip_view, "method 'onViewClicked'");
    clickViews[27].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Index 28 is the last one that the array of 29 can hold.
    clickViews[28] = Utils.findRequiredView(source, R.id.mine_code_copy_img, "method 'onCodeCopyClick'");
    clickViews[28].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeCopyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Copying target to a local and nulling the field first makes unbind single-use: a second call
    // sees null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the forty fields set by the constructor is nulled, so fragment code that reads them
    // after unbind sees null.
    target.mMsgView = null;
    target.navBarLayout = null;
    target.mScrollView = null;
    target.mineTitleTxt = null;
    target.mLoginBtn = null;
    target.mLogoutView = null;
    target.mTaoBaoListView = null;
    target.logedOnLayout = null;
    target.accountTxt = null;
    target.accountTypeTxt = null;
    target.mobileTxt = null;
    target.alipayTxt = null;
    target.jfbCountView = null;
    target.jiFenDetailLayout = null;
    target.mFavoriteView = null;
    target.mUpgradeView = null;
    target.vipLevelView = null;
    target.mineInviteCodeTxt = null;
    target.mineCodeLayout = null;
    target.mineCodeTxt = null;
    target.mDoSmallTaskView = null;
    target.mineToolbarSettingsNewTxt = null;
    target.innerAdvertiseView = null;
    target.mPlacedrawDivider = null;
    target.mPlacedrawLayout = null;
    target.mAvatarImg = null;
    target.mineShoppingCartTipLayout = null;
    target.placedrawImg = null;
    target.mineMaking = null;
    target.mineShareMaking = null;
    target.mineMakingAgentView = null;
    target.mineMakingEntryView = null;
    target.mArticleView = null;
    target.mArticleDivider = null;
    target.mineDoTaskView = null;
    target.mDynamicView = null;
    target.mEssenceTopicView = null;
    target.mNewbieTaskView = null;
    target.mineTrackLayout = null;
    target.mineTrackOrderView = null;

    // The loop visits every index from 0 to 28 and removes the listener, so the views stop holding
    // anonymous listeners that capture the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropping the array releases this binder's last references to the click views.
    clickViews = null;
  }
}
