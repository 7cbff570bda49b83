/*
 * Attaches the post-composer activity's views to its fields and sends seven click targets to its
 * handler methods, then undoes both in unbind. The two-argument constructor looks up each id under
 * the source view and stores the result on the activity. For every clickable id it also keeps the
 * view in a private field of its own, so unbind can detach the listener later. Construct it on the
 * UI thread before the activity reads any bound field. unbind may succeed only once, and
 * afterwards the activity's bound fields are null.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.SpanTextView;
import com.lorvitix.widget.community.CommunityTypeTxtView;
import com.lorvitix.widget.community.PostCommodityView;
import com.lorvitix.widget.emoji.EmojiEditText;

/**
 * Holds the activity plus one reference per view that has a click listener. These private
 * references are separate from the activity's fields and are kept only because unbind clears the
 * activity fields before it detaches listeners.
 */
public class CommunityPostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private CommunityPostActivity target;

  /**
   * Points to the same view as the activity's mSendBtn, and likewise mDraftView for draftView, so
   * the listener can still be removed after that field is nulled.
   */
  private View sendBtnView;

  private View draftView;

  private View emojiBtnView;

  private View imgBtnView;

  private View commodityBtnView;

  private View remindWhoBtnView;

  private View seminarBtnView;

  @UiThread
  public CommunityPostActivity_ViewBinding(CommunityPostActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPostActivity_ViewBinding(final CommunityPostActivity target, View source) {
    this.target = target;

    // A reused temporary for views that get a click listener, so each one can be stored both on
    // the activity and in a private field.
    View view;
    target.mBottomMenuBar =
        Utils.findRequiredView(source, R.id.community_post_bottom_menu_bar, "field 'mBottomMenuBar'");
    target.mTypeTxtView = Utils.findRequiredViewAsType(source,
        R.id.community_post_type_textview, "field 'mTypeTxtView'", CommunityTypeTxtView.class);
    target.mSelectTypeTxt =
        Utils.findRequiredViewAsType(source, R.id.selecttype_txt, "field 'mSelectTypeTxt'", TextView.class);
    target.mTypeRequiredTipTxt = Utils.findRequiredViewAsType(source, R.id.typerequiredtip_txt,
        "field 'mTypeRequiredTipTxt'", TextView.class);
    target.mSelectTypeArrowImg = Utils.findRequiredViewAsType(source,
        R.id.selecttype_arrow, "field 'mSelectTypeArrowImg'", ImageView.class);
    target.postCommodityView = Utils.findRequiredViewAsType(source,
        R.id.community_post_postCommodityView, "field 'postCommodityView'", PostCommodityView.class);
    target.mTitleEdit =
        Utils.findRequiredViewAsType(source, R.id.community_post_title_input_edit, "field 'mTitleEdit'", EmojiEditText.class);
    target.mContentEdit =
        Utils.findRequiredViewAsType(source, R.id.community_post_content_input_edit, "field 'mContentEdit'", EmojiEditText.class);
    target.mEmojiView = Utils.findRequiredView(source, R.id.community_post_emojicons, "field 'mEmojiView'");
    target.mVerifyImg =
        Utils.findRequiredViewAsType(source, R.id.community_post_verify_img, "field 'mVerifyImg'", ImageView.class);
    target.mVerifyLayout = Utils.findRequiredViewAsType(source, R.id.community_post_verify_layout, "field 'mVerifyLayout'", LinearLayout.class);
    target.mVerifyCodeEdt =
        Utils.findRequiredViewAsType(source, R.id.community_post_verify_code_edit, "field 'mVerifyCodeEdt'", EditText.class);
    target.mGridView =
        Utils.findRequiredViewAsType(source, R.id.community_post_image_preview_gridview, "field 'mGridView'", NoScrollGridView.class);
    // One view serves as both the send field and the send click source, which is why the
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.custom_toolbar_right_btn, "field 'mSendBtn' and method 'sendBtnClick'");
    // Checks that the already found view is a Button before storing it, without searching the
    // hierarchy a second time.
    target.mSendBtn = Utils.castView(view, R.id.custom_toolbar_right_btn, "field 'mSendBtn'", Button.class);
    sendBtnView = view;
    // The debouncing listener drops a click that arrives before the re-enable it posted to the
    // main thread has run. So a fast double tap on send calls sendBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendBtnClick();
      }
    });
    target.mRemindWhoView = Utils.findRequiredView(source, R.id.community_post_remind_who_view, "field 'mRemindWhoView'");
    target.mUsersTextView =
        Utils.findRequiredViewAsType(source, R.id.community_post_remind_who_users_text, "field 'mUsersTextView'", SpanTextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.community_post_scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.community_post_draft_view, "field 'mDraftView' and method 'draftClick'");
    target.mDraftView = view;
    draftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.draftClick();
      }
    });
    target.mDraftCountText =
        Utils.findRequiredViewAsType(source, R.id.community_post_draft_count_text, "field 'mDraftCountText'", TextView.class);
    // This button has no activity field, so emojiBtnView is the only reference to it. The same
    // holds for the image, commodity, remind and seminar buttons below.
    view = Utils.findRequiredView(source, R.id.community_post_emoji_btn, "method 'emojiBtnClick'");
    emojiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emojiBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.community_post_img_btn, "method 'imgBtnClick'");
    imgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.community_post_commodity_btn, "method 'commodityBtnClick'");
    commodityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commodityBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.community_post_remind_who_btn, "method 'remindWhoBtnClick'");
    remindWhoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remindWhoBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.community_post_seminar_btn, "method 'seminarBtnClick'");
    seminarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seminarBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and clears the field before any other work, so a repeated call hits the
    // null check and throws instead of clearing twice.
    CommunityPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its views. Any code that reads
    // these fields after unbind gets null.
    target.mBottomMenuBar = null;
    target.mTypeTxtView = null;
    target.mSelectTypeTxt = null;
    target.mTypeRequiredTipTxt = null;
    target.mSelectTypeArrowImg = null;
    target.postCommodityView = null;
    target.mTitleEdit = null;
    target.mContentEdit = null;
    target.mEmojiView = null;
    target.mVerifyImg = null;
    target.mVerifyLayout = null;
    target.mVerifyCodeEdt = null;
    target.mGridView = null;
    target.mSendBtn = null;
    target.mRemindWhoView = null;
    target.mUsersTextView = null;
    target.mScrollView = null;
    target.mDraftView = null;
    target.mDraftCountText = null;

    // Removes every listener so a later click on a surviving view cannot call into an activity
    // whose fields are already null. This relies on the constructor having set all seven
    // references.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    draftView.setOnClickListener(null);
    draftView = null;
    emojiBtnView.setOnClickListener(null);
    emojiBtnView = null;
    imgBtnView.setOnClickListener(null);
    imgBtnView = null;
    commodityBtnView.setOnClickListener(null);
    commodityBtnView = null;
    remindWhoBtnView.setOnClickListener(null);
    remindWhoBtnView = null;
    seminarBtnView.setOnClickListener(null);
    seminarBtnView = null;
  }
}
