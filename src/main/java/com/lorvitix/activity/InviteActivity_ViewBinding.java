/*
 * Binds the invite screen's views from a root view into fields of an InviteActivity and routes
 * clicks on seven views to its handler methods, following Butter Knife's Unbinder contract. The
 * constructor looks up each view by resource id, casts it where a field needs a type, and stores
 * it on the target. For each clickable view it also keeps a private reference so unbind can detach
 * the listener later. unbind may be called only once; afterwards the target's bound fields are
 * null and no listener still points at the activity.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.JustifyTextView;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerView;

/**
 * Holds the target only between construction and unbind; a null target means the bindings were
 * already cleared.
 */
public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener; five of them are views
   * that are assigned to no field of the target.
   */
  private View apkUrlView;
  private View inputCodeView;
  private View introBtnView;
  private View inviteCodeLayoutView;
  private View jifenbaoBtnView;
  private View inviteDetailBtnView;
  private View refreshView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's inflated window.
   */
  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException quoting the given field or method text
   * when the id is missing, and the typed variants also throw when the view is of another class,
   * so removing or retyping a view in the layout fails here rather than later.
   */
  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    // Reused for every view that needs a listener and must be remembered for unbind.
    View view;
    target.mFirstLayerCountText = Utils.findRequiredViewAsType(source, R.id.invite_invitedcount, "field 'mFirstLayerCountText'", TextView.class);
    target.mTotalInviteSuccessText = Utils.findRequiredViewAsType(source, R.id.invite_invitesuccesscount, "field 'mTotalInviteSuccessText'", TextView.class);
    target.mTotalInviteJifenbaoText = Utils.findRequiredViewAsType(source, R.id.invite_invitefriendjifenbaocount, "field 'mTotalInviteJifenbaoText'", TextView.class);
    target.mTotalJifenbaoText = Utils.findRequiredViewAsType(source, R.id.invite_getjifenbaocount, "field 'mTotalJifenbaoText'", TextView.class);
    target.mInviteCodeText = Utils.findRequiredViewAsType(source, R.id.invite_invitecode, "field 'mInviteCodeText'", TextView.class);
    target.mEarnJifenbaoTitleTxt = Utils.findRequiredViewAsType(source, R.id.invite_earnjifenbaotitle, "field 'mEarnJifenbaoTitleTxt'", TextView.class);
    target.mEarnJifenbaoText1 = Utils.findRequiredViewAsType(source, R.id.invite_earnjifenbao1, "field 'mEarnJifenbaoText1'", TextView.class);
    target.mEarnJifenbaoTitleText2 = Utils.findRequiredViewAsType(source, R.id.invite_second_title, "field 'mEarnJifenbaoTitleText2'", TextView.class);
    // Cast to the custom JustifyTextView, so the layout must declare that class for this id.
    target.mEarnJifenbaoText2 = Utils.findRequiredViewAsType(source, R.id.invite_earnjifenbao2, "field 'mEarnJifenbaoText2'", JustifyTextView.class);
    // Looked up once without a type and then cast, so the same view serves as both the field value
    // and the click source.
    view = Utils.findRequiredView(source, R.id.invite_copy_apk_url_text, "field 'mApkUrlText' and method 'copyApkUrlClick'");
    target.mApkUrlText = Utils.castView(view, R.id.invite_copy_apk_url_text, "field 'mApkUrlText'", TextView.class);
    apkUrlView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls copyApkUrlClick once; the clicked view argument is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyApkUrlClick();
      }
    });
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.invite_barcode_webview, "field 'mQRCodeView'", WebView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.invite_share_gridview, "field 'mGridView'", NoScrollGridView.class);
    target.mSkill1Txt = Utils.findRequiredViewAsType(source, R.id.skill1, "field 'mSkill1Txt'", TextView.class);
    target.mSkill2Txt = Utils.findRequiredViewAsType(source, R.id.skill2, "field 'mSkill2Txt'", TextView.class);
    target.mSkill1Layout = Utils.findRequiredViewAsType(source, R.id.skill1_layout, "field 'mSkill1Layout'", LinearLayout.class);
    target.mSkill2Layout = Utils.findRequiredViewAsType(source, R.id.skill2_layout, "field 'mSkill2Layout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.invite_banner_view, "field 'mBannerView'", BannerView.class);
    // The custom toolbar's right button is found under the same root, so the toolbar must be part
    // of this window.
    view = Utils.findRequiredView(source, R.id.custom_toolbar_right_btn, "field 'mInputCodeBtn' and method 'showFillInviteCodeDialog'");
    target.mInputCodeBtn = Utils.castView(view, R.id.custom_toolbar_right_btn, "field 'mInputCodeBtn'", Button.class);
    inputCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFillInviteCodeDialog();
      }
    });
    // From here on the views are only click sources; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.invite_intro_btn, "method 'onInviteIntroBtnClick'");
    introBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteIntroBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_invitecodelayout, "method 'invitecodeClick'");
    inviteCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitecodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_jifenbaobtn, "method 'jifenbaobtnClick'");
    jifenbaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jifenbaobtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_detailbtn, "method 'inviteDetailClick'");
    inviteDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_refresh, "method 'refreshClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshClick();
      }
    });
  }

  /**
   * Clears this.target before nulling anything, so a second call throws instead of running again.
   * Listeners are removed because each anonymous listener captures the activity, and views left
   * holding them would keep it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstLayerCountText = null;
    target.mTotalInviteSuccessText = null;
    target.mTotalInviteJifenbaoText = null;
    target.mTotalJifenbaoText = null;
    target.mInviteCodeText = null;
    target.mEarnJifenbaoTitleTxt = null;
    target.mEarnJifenbaoText1 = null;
    target.mEarnJifenbaoTitleText2 = null;
    target.mEarnJifenbaoText2 = null;
    target.mApkUrlText = null;
    target.mQRCodeView = null;
    target.mGridView = null;
    target.mSkill1Txt = null;
    target.mSkill2Txt = null;
    target.mSkill1Layout = null;
    target.mSkill2Layout = null;
    target.mScrollView = null;
    target.mBannerView = null;
    target.mInputCodeBtn = null;

    apkUrlView.setOnClickListener(null);
    apkUrlView = null;
    inputCodeView.setOnClickListener(null);
    inputCodeView = null;
    introBtnView.setOnClickListener(null);
    introBtnView = null;
    inviteCodeLayoutView.setOnClickListener(null);
    inviteCodeLayoutView = null;
    jifenbaoBtnView.setOnClickListener(null);
    jifenbaoBtnView = null;
    inviteDetailBtnView.setOnClickListener(null);
    inviteDetailBtnView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
