/*
 * Wraps the view_replyreply layout and exposes its bound replyreply_layout container through
 * getReplyReplyLayout.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

/**
 * 帖子回复列表的回复item
 */
public class ReplyReplyView extends LinearLayout {
	private Context context;
	@BindView(R.id.replyreply_layout)
	public LinearLayout replyReplyLayout;

	public ReplyReplyView(Context context) {
		super(context);
		init(context);
	}

	public ReplyReplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ReplyReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * The layout is inflated without a parent and then added, after binding, so replyReplyLayout
	 * is set once construction ends.
	 */
	private void init(Context context) {
		this.context = context;
		View v = View.inflate(context, R.layout.view_replyreply, null);
		ButterKnife.bind(this, v);
		addView(v);
	}

	public LinearLayout getReplyReplyLayout() {
		return replyReplyLayout;
	}

}
