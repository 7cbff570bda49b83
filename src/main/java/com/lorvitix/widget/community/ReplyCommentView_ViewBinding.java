/*
 * Binds ReplyCommentView's single comment text field by id from a view tree, throwing if the view
 * is missing or of another type. It clears the field on unbind, which may run only once.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ReplyCommentView_ViewBinding implements Unbinder {
    private ReplyCommentView target;

    @UiThread
    public ReplyCommentView_ViewBinding(ReplyCommentView target) {
        // Searches the target itself for the id; ReplyCommentView binds through the two-argument
        // form, with its inflated child as the source.
        this(target, target);
    }

    @UiThread
    public ReplyCommentView_ViewBinding(ReplyCommentView target, View source) {
        this.target = target;

        target.commentTxt = Utils.findRequiredViewAsType(source, R.id.comment_txt, "field 'commentTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyCommentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentTxt = null;
    }
}
