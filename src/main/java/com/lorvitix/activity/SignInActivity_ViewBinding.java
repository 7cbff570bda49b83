/*
 * Connects a SignInActivity to its layout. The constructor resolves twenty-one views by resource
 * id into the activity's fields and attaches debounced click listeners to seventeen views, each of
 * which forwards to a no-argument handler on the activity. Ten views are both stored and
 * clickable, eleven are only stored, and seven are clickable without any activity field. Every
 * clickable view is also kept in a private field here, which unbind uses to detach listeners after
 * clearing its own target and the activity's fields. Binding runs on the UI thread once the layout
 * is in place, and unbinding twice throws IllegalStateException.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.InnerAdvertiseView;
import com.lorvitix.widget.JfbCountView;
import com.lorvitix.widget.MenuItemView;
import com.lorvitix.widget.MessageView;
import com.lorvitix.widget.VipLevelView;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first by unbind; null means the bindings were already
   * cleared.
   */
  private SignInActivity target;

  /**
   * Holds the sign-in button for listener removal; the sixteen View fields after it do the same
   * for one clickable view each, including the seven that have no activity field.
   */
  private View viewSigninBtn;

  private View viewJiFenDetail;

  private View viewPlacedraw;

  private View viewNewbieTask;

  private View viewEssence;

  private View viewDoSmallTask;

  private View viewArticle;

  private View viewDoTask;

  private View viewShareMaking;

  private View viewMaking;

  private View viewInvite;

  private View viewShake;

  private View viewIntroduce;

  private View viewVipLevelIntroduce;

  private View viewIntegralShop;

  private View viewHeadRule;

  private View viewToolbarRightBtn;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * binding is created.
   */
  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches under the given root; any id not found there stops construction with an exception.
   */
  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException carrying the quoted
    // field description, so layout edits that drop or retype a view fail here.
    target.signInRuleLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_rule_layout, "field 'signInRuleLayout'", LinearLayout.class);
    target.signInRuleTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_rule_txt, "field 'signInRuleTxt'", TextView.class);
    target.vipLevelLayout = Utils.findRequiredViewAsType(source, R.id.viplevel_layout, "field 'vipLevelLayout'", LinearLayout.class);
    target.vipLevelView = Utils.findRequiredViewAsType(source, R.id.viplevel, "field 'vipLevelView'", VipLevelView.class);
    // The description names the field and the handler together because both depend on this one
    // lookup.
    view = Utils.findRequiredView(source, R.id.signin_sign_btn, "field 'mSigninBtn' and method 'signinBtnClick'");
    target.mSigninBtn = Utils.castView(view, R.id.signin_sign_btn, "field 'mSigninBtn'", Button.class);
    viewSigninBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signinBtnClick();
      }
    });
    // This RecyclerView is only located and stored; nothing here sets an adapter or layout manager
    // on it.
    target.dayHListView = Utils.findRequiredViewAsType(source, R.id.signin_horizontallistview, "field 'dayHListView'", RecyclerView.class);
    // Clickable views are fetched untyped first, so the id lookup error names both field and
    // method while castView reports a type mismatch against the field alone.
    view = Utils.findRequiredView(source, R.id.mine_jifen_detail, "field 'jiFenDetailLayout' and method 'myJFBClick'");
    target.jiFenDetailLayout = Utils.castView(view, R.id.mine_jifen_detail, "field 'jiFenDetailLayout'", LinearLayout.class);
    viewJiFenDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myJFBClick();
      }
    });
    target.jfbCountView = Utils.findRequiredViewAsType(source, R.id.mine_totaljifenbao, "field 'jfbCountView'", JfbCountView.class);
    target.placedrawImg = Utils.findRequiredViewAsType(source, R.id.signin_placedraw_img, "field 'placedrawImg'", ImageView.class);
    // Uses plain findRequiredView with no cast, so only the presence of the id is checked and not
    // the view's type.
    target.mPlacedrawDivider = Utils.findRequiredView(source, R.id.signin_placedraw_divider, "field 'mPlacedrawDivider'");
    view = Utils.findRequiredView(source, R.id.signin_placedraw, "field 'mPlacedrawLayout' and method 'placedrawClick'");
    // Assigned without castView because the receiving field accepts any View, so no type check
    // happens for this id.
    target.mPlacedrawLayout = view;
    viewPlacedraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.placedrawClick();
      }
    });
    target.innerAdvertiseView = Utils.findRequiredViewAsType(source, R.id.innerAdvertiseView, "field 'innerAdvertiseView'", InnerAdvertiseView.class);
    view = Utils.findRequiredView(source, R.id.signin_newbietask, "field 'mNewbieTaskView' and method 'newbieTaskClick'");
    target.mNewbieTaskView = Utils.castView(view, R.id.signin_newbietask, "field 'mNewbieTaskView'", MenuItemView.class);
    viewNewbieTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newbieTaskClick();
      }
    });
    target.messageView = Utils.findRequiredViewAsType(source, R.id.sign_in_msg_view, "field 'messageView'", MessageView.class);
    view = Utils.findRequiredView(source, R.id.signin_community_essence_view, "field 'mEssenceView' and method 'communityEssenceClick'");
    target.mEssenceView = Utils.castView(view, R.id.signin_community_essence_view, "field 'mEssenceView'", MenuItemView.class);
    viewEssence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.communityEssenceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_do_smalltask_view, "field 'mDoSmallTaskView' and method 'doSmallTaskClick'");
    target.mDoSmallTaskView = Utils.castView(view, R.id.signin_do_smalltask_view, "field 'mDoSmallTaskView'", MenuItemView.class);
    viewDoSmallTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSmallTaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_sharearticle, "field 'mArticleView' and method 'sharearticleClick'");
    target.mArticleView = Utils.castView(view, R.id.signin_sharearticle, "field 'mArticleView'", MenuItemView.class);
    viewArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sharearticleClick();
      }
    });
    target.mArticleDivider = Utils.findRequiredView(source, R.id.signin_sharearticle_divider, "field 'mArticleDivider'");
    view = Utils.findRequiredView(source, R.id.signin_do_task_view, "field 'signInDoTaskView' and method 'doTaskClick'");
    target.signInDoTaskView = Utils.castView(view, R.id.signin_do_task_view, "field 'signInDoTaskView'", MenuItemView.class);
    viewDoTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doTaskClick();
      }
    });
    // The handler names do not follow the field names here: signinShareMaking calls shareIncome
    // and signinMaking calls makingIncome.
    view = Utils.findRequiredView(source, R.id.signin_share_making, "field 'signinShareMaking' and method 'shareIncome'");
    target.signinShareMaking = Utils.castView(view, R.id.signin_share_making, "field 'signinShareMaking'", MenuItemView.class);
    viewShareMaking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_making, "field 'signinMaking' and method 'makingIncome'");
    target.signinMaking = Utils.castView(view, R.id.signin_making, "field 'signinMaking'", MenuItemView.class);
    viewMaking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.makingIncome();
      }
    });
    // From here on the views exist only to receive clicks; the description names just the method,
    // nothing is written to the activity, and the private field is the only reference this class
    // keeps.
    view = Utils.findRequiredView(source, R.id.signin_invite, "method 'inviteClick'");
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_shake, "method 'shakeClick'");
    viewShake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shakeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.jifenbao_introduce, "method 'introduceClick'");
    viewIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.introduceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.viplevel_introduce_layout, "method 'viplevelIntroduceClick'");
    viewVipLevelIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viplevelIntroduceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_integralshop, "method 'integralshopClick'");
    viewIntegralShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integralshopClick();
      }
    });
    // A tap on head_rule calls showExplainDialog; a second tap that arrives before the posted
    // re-enable step runs is dropped, so a quick double tap calls it only once.
    view = Utils.findRequiredView(source, R.id.head_rule, "method 'showExplainDialog'");
    viewHeadRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showExplainDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_toolbar_right_btn, "method 'toolbarRightBtnClick'");
    viewToolbarRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toolbarRightBtnClick();
      }
    });
  }

  /**
   * Clears in three stages: the target reference, so a repeat call throws, then the activity's
   * view fields, then every listener through the views remembered here.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is set to null.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the twenty-one activity fields set in the constructor; the seven click-only views have
    // no field to clear and are released only through their listeners below.
    target.signInRuleLayout = null;
    target.signInRuleTxt = null;
    target.vipLevelLayout = null;
    target.vipLevelView = null;
    target.mSigninBtn = null;
    target.dayHListView = null;
    target.jiFenDetailLayout = null;
    target.jfbCountView = null;
    target.placedrawImg = null;
    target.mPlacedrawDivider = null;
    target.mPlacedrawLayout = null;
    target.innerAdvertiseView = null;
    target.mNewbieTaskView = null;
    target.messageView = null;
    target.mEssenceView = null;
    target.mDoSmallTaskView = null;
    target.mArticleView = null;
    target.mArticleDivider = null;
    target.signInDoTaskView = null;
    target.signinShareMaking = null;
    target.signinMaking = null;

    // Each listener captured the activity, so a view that kept its listener would still forward
    // clicks to the unbound activity.
    viewSigninBtn.setOnClickListener(null);
    viewSigninBtn = null;
    viewJiFenDetail.setOnClickListener(null);
    viewJiFenDetail = null;
    viewPlacedraw.setOnClickListener(null);
    viewPlacedraw = null;
    viewNewbieTask.setOnClickListener(null);
    viewNewbieTask = null;
    viewEssence.setOnClickListener(null);
    viewEssence = null;
    viewDoSmallTask.setOnClickListener(null);
    viewDoSmallTask = null;
    viewArticle.setOnClickListener(null);
    viewArticle = null;
    viewDoTask.setOnClickListener(null);
    viewDoTask = null;
    viewShareMaking.setOnClickListener(null);
    viewShareMaking = null;
    viewMaking.setOnClickListener(null);
    viewMaking = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewShake.setOnClickListener(null);
    viewShake = null;
    viewIntroduce.setOnClickListener(null);
    viewIntroduce = null;
    viewVipLevelIntroduce.setOnClickListener(null);
    viewVipLevelIntroduce = null;
    viewIntegralShop.setOnClickListener(null);
    viewIntegralShop = null;
    viewHeadRule.setOnClickListener(null);
    viewHeadRule = null;
    // Last of the seventeen listener removals. A new clickable view needs its own field, a binding
    // step and a removal here, or its listener stays attached after unbind.
    viewToolbarRightBtn.setOnClickListener(null);
    viewToolbarRightBtn = null;
  }
}
