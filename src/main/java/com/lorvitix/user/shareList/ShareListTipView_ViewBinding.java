/*
 * Butter Knife binding for ShareListTipView: the invite code text view is found by id in the
 * source view and cleared on unbind. With the one-argument constructor, the source view is the tip
 * view itself.
 */
package com.lorvitix.user.shareList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareListTipView_ViewBinding implements Unbinder {
    public ShareListTipView target;

    @UiThread
    public ShareListTipView_ViewBinding(ShareListTipView target) {
        this(target, target);
    }

    @UiThread
    public ShareListTipView_ViewBinding(ShareListTipView target, View source) {
        this.target = target;

        // Throws if the layout lacks a TextView with this id, so the field is set once
        // construction returns.
        target.inviteCodeTxt = Utils.findRequiredViewAsType(source, R.id.share_list_invite_code_txt, "field 'inviteCodeTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareListTipView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inviteCodeTxt = null;
    }
}
