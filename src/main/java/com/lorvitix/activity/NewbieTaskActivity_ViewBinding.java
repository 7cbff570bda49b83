/*
 * Connects a NewbieTaskActivity to its layout. The constructor looks up two SpanTextView fields
 * and eleven TaskItemView rows by resource id and stores each one in the activity's fields. It
 * also gives each row a debounced click listener that forwards to a matching no-argument handler
 * on the activity. The row views are kept in private fields here as well, so that unbind can later
 * detach their listeners. Construction must run on the UI thread after the activity's content view
 * is set, and unbind may run only once because a second call throws IllegalStateException.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.SpanTextView;
import com.lorvitix.widget.TaskItemView;

public class NewbieTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind; a null value marks the bindings as already
   * released.
   */
  private NewbieTaskActivity target;

  /**
   * Kept only so unbind can remove this row's click listener; the ten View fields below play the
   * same role for one row each.
   */
  private View viewRegister;

  private View viewRedPackage;

  private View viewSignIn;

  private View viewFirstShake;

  private View viewBindPhone;

  private View viewFirstOrder;

  private View viewFirstShare;

  private View viewFirstArticle;

  private View viewAvatarNickSex;

  private View viewWeChatRemind;

  private View viewShortCut;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public NewbieTaskActivity_ViewBinding(NewbieTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view to search, and all ids below must be found under that root.
   */
  @UiThread
  public NewbieTaskActivity_ViewBinding(final NewbieTaskActivity target, View source) {
    this.target = target;

    // Reused holder: each clickable row is first fetched as a plain View so the same reference can
    // be cast into the activity field, remembered here and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view has the wrong type, so layout mismatches surface at bind time rather
    // than at first use.
    target.mDetailText = Utils.findRequiredViewAsType(source, R.id.newbie_task_detail_text, "field 'mDetailText'", SpanTextView.class);
    target.mExchangeText = Utils.findRequiredViewAsType(source, R.id.newbie_task_exchange_text, "field 'mExchangeText'", SpanTextView.class);
    // The description string is used only in the error message, and it names both the field and
    // the click handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.newbie_task_register_view, "field 'mRegisterView' and method 'registerClick'");
    target.mRegisterView = Utils.castView(view, R.id.newbie_task_register_view, "field 'mRegisterView'", TaskItemView.class);
    // Remembered for unbind; the steps find, cast, remember and listen repeat in this order for
    // every row below.
    viewRegister = view;
    // DebouncingOnClickListener ignores further debounced clicks, on any view, until a re-enable
    // step it posts to the main thread has run, so a quick double tap calls registerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newbie_task_red_package_view, "field 'mRedPackageView' and method 'redPackageClick'");
    target.mRedPackageView = Utils.castView(view, R.id.newbie_task_red_package_view, "field 'mRedPackageView'", TaskItemView.class);
    viewRedPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redPackageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newbie_task_first_sign_in_view, "field 'mSignInView' and method 'firstSignInClick'");
    target.mSignInView = Utils.castView(view, R.id.newbie_task_first_sign_in_view, "field 'mSignInView'", TaskItemView.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.firstSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newbie_task_first_shake_view, "field 'mFirstShakeView' and method 'firstShakeClick'");
    target.mFirstShakeView = Utils.castView(view, R.id.newbie_task_first_shake_view, "field 'mFirstShakeView'", TaskItemView.class);
    viewFirstShake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.firstShakeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newbie_task_phone_bind_view, "field 'mBindPhoneView' and method 'bindPhoneClick'");
    target.mBindPhoneView = Utils.castView(view, R.id.newbie_task_phone_bind_view, "field 'mBindPhoneView'", TaskItemView.class);
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newbie_task_first_order_view, "field 'mFirstOrderView' and method 'orderClick'");
    target.mFirstOrderView = Utils.castView(view, R.id.newbie_task_first_order_view, "field 'mFirstOrderView'", TaskItemView.class);
    viewFirstOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newbie_task_first_share_view, "field 'mFirstShareView' and method 'shareClick'");
    target.mFirstShareView = Utils.castView(view, R.id.newbie_task_first_share_view, "field 'mFirstShareView'", TaskItemView.class);
    viewFirstShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newbie_task_first_article_view, "field 'mFirstArticleView' and method 'shareArticleClick'");
    target.mFirstArticleView = Utils.castView(view, R.id.newbie_task_first_article_view, "field 'mFirstArticleView'", TaskItemView.class);
    viewFirstArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareArticleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newbie_task_avatarnicksex_view, "field 'mAvatarNickSexView' and method 'avatarnicksexClick'");
    target.mAvatarNickSexView = Utils.castView(view, R.id.newbie_task_avatarnicksex_view, "field 'mAvatarNickSexView'", TaskItemView.class);
    viewAvatarNickSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avatarnicksexClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.newbie_task_wechat_remind_view, "field 'mWeChatRemindView' and method 'weChatRemindClick'");
    target.mWeChatRemindView = Utils.castView(view, R.id.newbie_task_wechat_remind_view, "field 'mWeChatRemindView'", TaskItemView.class);
    viewWeChatRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weChatRemindClick();
      }
    });
    // Layout id, field and handler do not share a stem here: the pc_client row is stored as
    // mShortCutView and its clicks call pcClientClick.
    view = Utils.findRequiredView(source, R.id.newbie_task_pc_client_view, "field 'mShortCutView' and method 'pcClientClick'");
    target.mShortCutView = Utils.castView(view, R.id.newbie_task_pc_client_view, "field 'mShortCutView'", TaskItemView.class);
    viewShortCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pcClientClick();
      }
    });
  }

  /**
   * Releases in a fixed order: first the target, so a repeat call fails fast, then every view
   * field on the activity, then each row's listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled so the rest of the method can still clear the
    // activity's fields.
    NewbieTaskActivity target = this.target;
    // A second call finds null here and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailText = null;
    target.mExchangeText = null;
    target.mRegisterView = null;
    target.mRedPackageView = null;
    target.mSignInView = null;
    target.mFirstShakeView = null;
    target.mBindPhoneView = null;
    target.mFirstOrderView = null;
    target.mFirstShareView = null;
    target.mFirstArticleView = null;
    target.mAvatarNickSexView = null;
    target.mWeChatRemindView = null;
    target.mShortCutView = null;

    // Each anonymous listener captured the activity as target, so a row left with its listener
    // would still call into the activity after unbind; clearing it and the field drops that link.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewRedPackage.setOnClickListener(null);
    viewRedPackage = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewFirstShake.setOnClickListener(null);
    viewFirstShake = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewFirstOrder.setOnClickListener(null);
    viewFirstOrder = null;
    viewFirstShare.setOnClickListener(null);
    viewFirstShare = null;
    viewFirstArticle.setOnClickListener(null);
    viewFirstArticle = null;
    viewAvatarNickSex.setOnClickListener(null);
    viewAvatarNickSex = null;
    viewWeChatRemind.setOnClickListener(null);
    viewWeChatRemind = null;
    viewShortCut.setOnClickListener(null);
    viewShortCut = null;
  }
}
