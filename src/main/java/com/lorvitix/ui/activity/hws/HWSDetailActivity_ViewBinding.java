/*
 * Connects HWSDetailActivity to its layout. The constructor fills eleven view fields of the
 * activity from the given root and wires the back button to onToolbarBackClick. unbind nulls all
 * eleven fields and removes that listener. The back button is not stored on the activity; only
 * this class keeps it, in backBtnView.
 */
package com.lorvitix.ui.activity.hws;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.ShortCutView;
import com.lorvitix.widget.emoji.EmojiEditText;
import com.lorvitix.widget.hws.HWSDetailBottomBarView;
import com.lorvitix.widget.hws.HWSShareView;

/**
 * Description: HWSDetailActivity中ButterKnife生成
 */
public class HWSDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here marks the bindings as
     * already released.
     */
    private HWSDetailActivity target;

    private View backBtnView;

    @UiThread
    public HWSDetailActivity_ViewBinding(HWSDetailActivity target) {
        // Uses the window's decor view, so the activity's layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWSDetailActivity_ViewBinding(final HWSDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another type, so the layout must contain every one of these ids.
        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.hws_detail_toolbar_view, "field 'mToolbarView'", RelativeLayout.class);
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.hws_listView, "field 'mShowView'", ShowView.class);
        target.mShortCutView = Utils.findRequiredViewAsType(source, R.id.hws_web_more_view, "field 'mShortCutView'", ShortCutView.class);
        target.mBottomBarView = Utils.findRequiredViewAsType(source, R.id.jyhdetailbottombarview, "field 'mBottomBarView'", HWSDetailBottomBarView.class);
        // This view and mEmojiView are taken as plain View, with no type check.
        target.mCommendBarLayout = Utils.findRequiredView(source, R.id.commend_bar_layout, "field 'mCommendBarLayout'");
        target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.jyh_detail_replaycontent_edt, "field 'mInputEdit'", EmojiEditText.class);
        target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.jyh_detail_send_btn, "field 'mSendBtn'", Button.class);
        target.mEmojiView = Utils.findRequiredView(source, R.id.jyh_detail_emojicons, "field 'mEmojiView'");
        target.mDetailEmojiImg = Utils.findRequiredViewAsType(source, R.id.jyh_detail_emoji_btn, "field 'mDetailEmojiImg'", ImageView.class);
        target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.jyh_detail_web_share_btn, "field 'mShareBtn'", RelativeLayout.class);
        target.hwsShareView = Utils.findRequiredViewAsType(source, R.id.hws_share_view, "field 'hwsShareView'", HWSShareView.class);
        view = Utils.findRequiredView(source, R.id.jyh_detail_web_back_btn, "method 'onToolbarBackClick'");
        backBtnView = view;
        // The debouncing listener ignores a repeat tap that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HWSDetailActivity target = this.target;
        // A second unbind fails here because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity keeps no views after
        // unbinding.
        target.mToolbarView = null;
        target.mShowView = null;
        target.mShortCutView = null;
        target.mBottomBarView = null;
        target.mCommendBarLayout = null;
        target.mInputEdit = null;
        target.mSendBtn = null;
        target.mEmojiView = null;
        target.mDetailEmojiImg = null;
        target.mShareBtn = null;
        target.hwsShareView = null;

        // The listener is cleared through backBtnView because the activity has no field for that
        // button.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
