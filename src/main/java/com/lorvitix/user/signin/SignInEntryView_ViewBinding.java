/*
 * Binds SignInEntryView's six public view fields to children of a source view by resource id, and
 * clears them again on unbind. The one-argument constructor uses the target view itself as the
 * source. Each lookup uses ButterKnife's findRequired helpers, which throw with the quoted field
 * name if a child is missing or has the wrong type.
 */
package com.lorvitix.user.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SignInEntryView_ViewBinding implements Unbinder {
    public SignInEntryView target;

    @UiThread
    public SignInEntryView_ViewBinding(SignInEntryView target) {
        this(target, target);
    }

    @UiThread
    public SignInEntryView_ViewBinding(SignInEntryView target, View source) {
        this.target = target;

        target.signInEntryImg = Utils.findRequiredViewAsType(source, R.id.sign_in_entry_img, "field 'signInEntryImg'", ImageView.class);
        target.signInEntryTitleTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_entry_title_txt, "field 'signInEntryTitleTxt'", TextView.class);
        target.signInEntryDetailTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_entry_detail_txt, "field 'signInEntryDetailTxt'", TextView.class);
        target.signInEntryTipTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_entry_tip_txt, "field 'signInEntryTipTxt'", TextView.class);
        // The message view is looked up without a type check because its field is a plain View.
        target.signInEntryMsgView = Utils.findRequiredView(source, R.id.sign_in_entry_msg_view, "field 'signInEntryMsgView'");
        target.signInEntryTipImg = Utils.findRequiredViewAsType(source, R.id.sign_in_entry_tip_img, "field 'signInEntryTipImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInEntryView target = this.target;
        // A second unbind throws here; target is nulled before the fields so a repeat call is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signInEntryImg = null;
        target.signInEntryTitleTxt = null;
        target.signInEntryDetailTxt = null;
        target.signInEntryTipTxt = null;
        target.signInEntryMsgView = null;
        target.signInEntryTipImg = null;
    }
}
