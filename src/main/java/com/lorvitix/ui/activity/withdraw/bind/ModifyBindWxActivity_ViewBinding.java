/*
 * Connects ModifyBindWxActivity's views to its fields by id. Each required view is looked up in
 * the given root and cast to its field type, and the four clickable views also get a debouncing
 * listener that forwards taps to onViewClicked. unbind clears the activity's fields and removes
 * those listeners; it may run only once per binding object.
 */
package com.lorvitix.ui.activity.withdraw.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.BtnView;

/**
 * Keeps the target and the four clickable views so unbind can detach their listeners later.
 */
public class ModifyBindWxActivity_ViewBinding implements Unbinder {
    public ModifyBindWxActivity target;

    public View bindTxtView;
    public View bind2TxtView;
    public View getCodeBtnView;
    public View submitCodeTxtView;

    @UiThread
    public ModifyBindWxActivity_ViewBinding(ModifyBindWxActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyBindWxActivity_ViewBinding(final ModifyBindWxActivity target, View source) {
        this.target = target;

        // Throws, naming the field in the message, if the view is missing or is not of the given
        // type.
        target.modifyBindWxNickTxt = Utils.findRequiredViewAsType(source, R.id.modify_bind_wx_nick_txt, "field 'modifyBindWxNickTxt'", TextView.class);
        target.modifyBindWxMobileSuccessLayout = Utils.findRequiredViewAsType(source, R.id.modify_bind_wx_mobile_success_layout, "field 'modifyBindWxMobileSuccessLayout'", LinearLayout.class);
        target.modifyBindWxMobileLayout = Utils.findRequiredViewAsType(source, R.id.modify_bind_wx_mobile_layout, "field 'modifyBindWxMobileLayout'", LinearLayout.class);
        target.modifyBindWxBindLayout = Utils.findRequiredViewAsType(source, R.id.modify_bind_wx_bind_layout, "field 'modifyBindWxBindLayout'", RelativeLayout.class);
        // Clickable views are found as plain View, cast separately, kept in a field and then given
        // a listener; the description names both field and method, so a missing id is reported
        // against both.
        View view;
        view = Utils.findRequiredView(source, R.id.modify_bind_wx_bind_txt, "field 'modifyBindWxBindTxt' and method 'onViewClicked'");
        target.modifyBindWxBindTxt = Utils.castView(view, R.id.modify_bind_wx_bind_txt, "field 'modifyBindWxBindTxt'", TextView.class);
        bindTxtView = view;
        // The debouncing listener ignores further clicks until the main thread handles the reset
        // posted by the first one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_bind_wx_bind_2_txt, "field 'modifyBindWxBind2Txt' and method 'onViewClicked'");
        target.modifyBindWxBind2Txt = Utils.castView(view, R.id.modify_bind_wx_bind_2_txt, "field 'modifyBindWxBind2Txt'", TextView.class);
        bind2TxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.modifyBindWxEdit = Utils.findRequiredViewAsType(source, R.id.modify_bind_wx_edit, "field 'modifyBindWxEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.modify_bind_wx_get_code_btn, "field 'modifyBindWxGetCodeBtn' and method 'onViewClicked'");
        target.modifyBindWxGetCodeBtn = Utils.castView(view, R.id.modify_bind_wx_get_code_btn, "field 'modifyBindWxGetCodeBtn'", BtnView.class);
        getCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_bind_wx_submit_code_txt, "field 'modifyBindWxSubmitCodeTxt' and method 'onViewClicked'");
        target.modifyBindWxSubmitCodeTxt = Utils.castView(view, R.id.modify_bind_wx_submit_code_txt, "field 'modifyBindWxSubmitCodeTxt'", TextView.class);
        submitCodeTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.modifyBindWxMobileTipTxt = Utils.findRequiredViewAsType(source, R.id.modify_bind_wx_mobile_tip_txt, "field 'modifyBindWxMobileTipTxt'", TextView.class);
        // Stored as a plain View, so no cast step is needed.
        target.modifyBindWxBindNoneView = Utils.findRequiredView(source, R.id.modify_bind_wx_bind_none_view, "field 'modifyBindWxBindNoneView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target first, so a second call finds null and throws instead of
        // clearing twice.
        ModifyBindWxActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.modifyBindWxNickTxt = null;
        target.modifyBindWxMobileSuccessLayout = null;
        target.modifyBindWxMobileLayout = null;
        target.modifyBindWxBindLayout = null;
        target.modifyBindWxBindTxt = null;
        target.modifyBindWxBind2Txt = null;
        target.modifyBindWxEdit = null;
        target.modifyBindWxGetCodeBtn = null;
        target.modifyBindWxSubmitCodeTxt = null;
        target.modifyBindWxMobileTipTxt = null;
        target.modifyBindWxBindNoneView = null;

        // Listeners are removed so the views no longer call back into the activity.
        bindTxtView.setOnClickListener(null);
        bindTxtView = null;
        bind2TxtView.setOnClickListener(null);
        bind2TxtView = null;
        getCodeBtnView.setOnClickListener(null);
        getCodeBtnView = null;
        submitCodeTxtView.setOnClickListener(null);
        submitCodeTxtView = null;
    }
}
