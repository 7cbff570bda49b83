/*
 * Shows a one-line reply item: a fixed label chosen by a type code, followed by the reply text.
 * The layout is inflated without a parent and added full width and wrap-content tall.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.widget.emoji.EmojiTextView;

/**
 * 回复话题, 回复"我"的回帖, 回复我的评论 item
 */
public class ReplyPostView extends FrameLayout {
	@BindView(R.id.type_txt)
	public TextView typeTxt;
	@BindView(R.id.reply_txt)
	public EmojiTextView replyTxt;

	public ReplyPostView(Context context) {
		super(context);
		init();
	}

	public ReplyPostView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ReplyPostView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		View v = View.inflate(getContext(), R.layout.view_replypost, null);
		ButterKnife.bind(this, v);
		addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setJYHHWSReplyPost(String reply, int replyType) {
		// Codes 2 and 4 get the "my reply" label, and 1 and 3 the "my comment" label. Any other
		// code leaves both the label and the reply text unchanged from before.
		switch (replyType) {
			case 2:
				typeTxt.setText("我的回复：");
				replyTxt.setText(reply);
				break;
			case 1:
			case 3:
				typeTxt.setText("我的评论：");
				replyTxt.setText(reply);
				break;
			case 4:
				typeTxt.setText("我的回复：");
				replyTxt.setText(reply);
				break;
		}
	}

	public void setReplyPost(String reply) {
		// Type 0 gives the reply-to-topic label.
		setReplyPost(reply, 0);
	}

	public void setReplyPost(String reply, int postType) {
		// Only 0, 1, 2 and 100 are handled. Any other value leaves both text views as they were,
		// including the old reply text.
		switch (postType) {
			case 0:
				typeTxt.setText("回复话题:");
				replyTxt.setText(reply);
				break;
			case 100:
				typeTxt.setText("回复我的评论");
				replyTxt.setText(reply);
				break;
			case 1:
				typeTxt.setText("回复我的话题");
				replyTxt.setText(reply);
				break;
			case 2:
				typeTxt.setText("回复我的回帖");
				replyTxt.setText(reply);
				break;
		}
	}
}
