/*
 * Binds the icon and badge of a MessageTipView and forwards clicks on the clickable container to
 * its onClick. unbind clears both fields and removes that listener. It may run only once.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MessageTipView_ViewBinding implements Unbinder {
    private MessageTipView target;

    private View msgTipView;

    @UiThread
    public MessageTipView_ViewBinding(MessageTipView target) {
        this(target, target);
    }

    @UiThread
    public MessageTipView_ViewBinding(final MessageTipView target, View source) {
        this.target = target;

        target.mMsgTipImg = Utils.findRequiredViewAsType(source, R.id.msg_tip_img, "field 'mMsgTipImg'", ImageView.class);
        target.mMsgTipTxt = Utils.findRequiredViewAsType(source, R.id.msg_tip_txt, "field 'mMsgTipTxt'", TextView.class);
        // The container is not stored in the target. It is kept here only so unbind can remove the
        // listener that captures target.
        View view = Utils.findRequiredView(source, R.id.msg_tip_view, "method 'onClick'");
        msgTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageTipView target = this.target;
        // A second unbind throws here, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMsgTipImg = null;
        target.mMsgTipTxt = null;

        // The listener holds target, so it is removed before the view reference is dropped.
        msgTipView.setOnClickListener(null);
        msgTipView = null;
    }
}
