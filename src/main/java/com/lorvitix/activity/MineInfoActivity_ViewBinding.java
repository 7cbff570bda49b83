/*
 * Connects MineInfoActivity's @BindView fields and @OnClick methods to the views of its layout,
 * and later releases them. The constructor looks up each required view under the given root and
 * stores it on the activity. For the seven clickable ids it keeps its own reference and installs a
 * DebouncingOnClickListener that calls the matching handler. unbind reverses all of this once,
 * nulling the activity's fields, removing every listener and dropping the references; a second
 * call throws.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.MenuItemView;
import com.lorvitix.widget.VipLevelView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how unbind detects a repeated call.
   */
  public MineInfoActivity activity;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  public View nickNameView;

  public View aliPayView;

  public View wxView;

  public View accountSecurityView;

  public View basicInfoView;

  public View avatarView;

  public View vipLevelLayoutView;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity activity) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity activity, View source) {
    this.activity = activity;

    // A missing id or a view of the wrong type throws, and the message includes the quoted field
    // description.
    activity.mVipLevelView = Utils.findRequiredViewAsType(source, R.id.mine_info_vip_level_view, "field 'mVipLevelView'", VipLevelView.class);
    activity.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.mine_info_avatar_img, "field 'mAvatarImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mine_info_nickname_view, "field 'mNickNameView' and method 'nickNameClick'");
    activity.mNickNameView = Utils.castView(view, R.id.mine_info_nickname_view, "field 'mNickNameView'", MenuItemView.class);
    nickNameView = view;
    // DebouncingOnClickListener ignores taps that come before its re-enable runs on the main
    // thread, in addition to the activity's own ClickThrottle checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.nickNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_alipay_view, "field 'mAliPayView' and method 'aliPayClick'");
    activity.mAliPayView = Utils.castView(view, R.id.mine_info_alipay_view, "field 'mAliPayView'", MenuItemView.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.aliPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_wx_view, "field 'mineInfoWxView' and method 'wxPayClick'");
    activity.mineInfoWxView = Utils.castView(view, R.id.mine_info_wx_view, "field 'mineInfoWxView'", MenuItemView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.wxPayClick();
      }
    });
    // The registration time view is a field only and has no click handler.
    activity.mineInfoAccountRegisterTimeView = Utils.findRequiredViewAsType(source, R.id.mine_info_account_register_time_view, "field 'mineInfoAccountRegisterTimeView'", MenuItemView.class);
    // These ids have click handlers but no field on the activity, so only the listener and the
    // local reference are set.
    view = Utils.findRequiredView(source, R.id.mine_info_account_security, "method 'securityClick'");
    accountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.securityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_basicinfo, "method 'userInfoClick'");
    basicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.userInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_avatar_view, "method 'avatarClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.avatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_viplevel_layout, "method 'vipLevelClick'");
    vipLevelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.vipLevelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so any later unbind call reaches the exception above.
    this.activity = null;

    activity.mVipLevelView = null;
    activity.mAvatarImg = null;
    activity.mNickNameView = null;
    activity.mAliPayView = null;
    activity.mineInfoWxView = null;
    activity.mineInfoAccountRegisterTimeView = null;

    // Each listener holds the activity, so the listeners are removed to stop the views from
    // keeping it reachable.
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    basicInfoView.setOnClickListener(null);
    basicInfoView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    vipLevelLayoutView.setOnClickListener(null);
    vipLevelLayoutView = null;
  }
}
