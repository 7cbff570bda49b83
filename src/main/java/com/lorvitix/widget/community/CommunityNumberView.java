/*
 * Shows an integer count in a single TextView held inside this LinearLayout. Each constructor
 * calls init, which inflates the layout, binds numberTxt and adds the inflated view as a child.
 * Because it inflates with no parent, layout attributes on the layout's root are ignored and
 * addView applies LinearLayout's defaults.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

/**
 * 评论个数view
 */
public class CommunityNumberView extends LinearLayout {

	private Context context;
	@BindView(R.id.number_txt)
	TextView numberTxt;

	public CommunityNumberView(Context context) {
		super(context);
		init(context);
	}

	public CommunityNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CommunityNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		this.context = context;

		View view = View.inflate(context, R.layout.view_communitynumber, null);
		ButterKnife.bind(this, view);
		addView(view);
	}

	/**
	 * 设置评论数量
	 */
	public void setNumber(int count) {
		// The empty-string concatenation turns the int into text; passing the int directly to
		// setText would be read as a string resource id.
		numberTxt.setText("" + count);
	}

}
