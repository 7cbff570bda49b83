/*
 * Looks up the views of a JYHDetailActivity under a root view and stores them in the activity's
 * fields. It also wires the web back button to onToolbarBackClick through a debouncing listener.
 * unbind reverses all of it, clearing every field it set and the listener. It may run only once
 * per binding.
 */
package com.lorvitix.ui.activity.jyh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.emoji.EmojiEditText;
import com.lorvitix.widget.hws.HWSShareView;
import com.lorvitix.widget.jyh.JYHDetailBottomBarView;

/**
 * 详情
 */
public class JYHDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  public JYHDetailActivity target;

  public View backButton;

  @UiThread
  public JYHDetailActivity_ViewBinding(JYHDetailActivity target) {
    // Using the decor view as root lets any view in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JYHDetailActivity_ViewBinding(final JYHDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // string names the field in that message.
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.jyh_detail_show_view, "field 'mShowView'", ShowView.class);
    target.mJyhDetailBottomBarView = Utils.findRequiredViewAsType(source, R.id.jyhdetailbottombarview, "field 'mJyhDetailBottomBarView'", JYHDetailBottomBarView.class);
    // mCommendBarLayout, mEmojiView and mStatusBarView are bound as plain View, so no class check
    // is made for them.
    target.mCommendBarLayout = Utils.findRequiredView(source, R.id.commend_bar_layout, "field 'mCommendBarLayout'");
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.jyh_detail_replaycontent_edt, "field 'mInputEdit'", EmojiEditText.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.jyh_detail_send_btn, "field 'mSendBtn'", Button.class);
    target.mEmojiView = Utils.findRequiredView(source, R.id.jyh_detail_emojicons, "field 'mEmojiView'");
    target.mDetailEmojiImg = Utils.findRequiredViewAsType(source, R.id.jyh_detail_emoji_btn, "field 'mDetailEmojiImg'", ImageView.class);
    target.mStatusBarView = Utils.findRequiredView(source, R.id.statusbar_view, "field 'mStatusBarView'");
    target.mFavoriteBtn = Utils.findRequiredViewAsType(source, R.id.jyh_detail_toolbar_favorite_btn, "field 'mFavoriteBtn'", ImageView.class);
    target.jyhDetailToolbarShareBtn = Utils.findRequiredViewAsType(source, R.id.jyh_detail_toolbar_share_btn, "field 'jyhDetailToolbarShareBtn'", ImageView.class);
    target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.jyh_detail_web_share_btn, "field 'mShareBtn'", RelativeLayout.class);
    target.hwsShareView = Utils.findRequiredViewAsType(source, R.id.hws_share_view, "field 'hwsShareView'", HWSShareView.class);
    view = Utils.findRequiredView(source, R.id.jyh_detail_web_back_btn, "method 'onToolbarBackClick'");
    backButton = view;
    // The debouncing listener suppresses rapid repeated clicks, so a burst of taps calls
    // onToolbarBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after the binding is
    // marked cleared.
    JYHDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity holding its views after unbind.
    target.mShowView = null;
    target.mJyhDetailBottomBarView = null;
    target.mCommendBarLayout = null;
    target.mInputEdit = null;
    target.mSendBtn = null;
    target.mEmojiView = null;
    target.mDetailEmojiImg = null;
    target.mStatusBarView = null;
    target.mFavoriteBtn = null;
    target.jyhDetailToolbarShareBtn = null;
    target.mShareBtn = null;
    target.hwsShareView = null;

    // Removing the listener breaks the button's reference back to the activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
