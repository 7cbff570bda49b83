/*
 * Binds the post-reply dialog's views at construction and releases them in unbind, which may run
 * only once. The constructor looks up three TextViews and three clickable views in the source
 * view, stores the text views on the target and keeps the clickable ones so unbind can detach
 * their listeners. Every click, whichever view it comes from, calls the target's single
 * no-argument onViewClicked.
 */
package com.lorvitix.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Binds the dialog's three text fields and sends clicks on the close image, the OK button and the
 * logo image to the same onViewClicked handler.
 */
public class PostReplyTopDialog_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind, and unbind checks it to detect a second call.
	 */
	private PostReplyTopDialog target;

	private View viewCloseImage;

	private View viewOkBtn;

	private View viewLogoImage;

	@UiThread
	public PostReplyTopDialog_ViewBinding(PostReplyTopDialog target, View source) {
		this.target = target;

		View view;
		target.mHeadText = Utils.findRequiredViewAsType(source, R.id.post_reply_top_dialog_head_text, "field 'mHeadText'", TextView.class);
		target.mTitleText = Utils.findRequiredViewAsType(source, R.id.post_reply_top_dialog_title_text, "field 'mTitleText'", TextView.class);
		target.mContentText = Utils.findRequiredViewAsType(source, R.id.post_reply_top_dialog_content_text, "field 'mContentText'", TextView.class);
		// ButterKnife's findRequiredView throws if the id is missing. The debouncing listener
		// ignores a repeat click that comes in before the previous click's reset has run.
		view = Utils.findRequiredView(source, R.id.post_reply_top_dialog_close_image, "method 'onViewClicked'");
		viewCloseImage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.post_reply_top_dialog_ok_btn, "method 'onViewClicked'");
		viewOkBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.post_reply_top_dialog_logo_image, "method 'onViewClicked'");
		viewLogoImage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PostReplyTopDialog target = this.target;
		// A second unbind throws instead of silently clearing views that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mHeadText = null;
		target.mTitleText = null;
		target.mContentText = null;

		// Listeners are removed before the references are dropped, so a detached view cannot call
		// back into the dialog.
		viewCloseImage.setOnClickListener(null);
		viewCloseImage = null;
		viewOkBtn.setOnClickListener(null);
		viewOkBtn = null;
		viewLogoImage.setOnClickListener(null);
		viewLogoImage = null;
	}
}
