/*
 * Provides a navigation bar whose layout comes from getLayoutId and whose back image is bound into
 * navbarBackImg. initView gives the bar an empty click listener, and getNavbarBackImg lets the
 * host view attach its own back behaviour.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

public class GoodsDetailCommentContentNavBarView extends BaseLayout {

	/**
	 * Filled by the matching ViewBinding and set back to null when that binding is unbound.
	 */
	@BindView(R.id.navbar_back)
	public ImageView navbarBackImg;

	public GoodsDetailCommentContentNavBarView(Context context) {
		super(context);
	}

	public GoodsDetailCommentContentNavBarView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public GoodsDetailCommentContentNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initView(@Nullable AttributeSet attrs) {
		// Swallow clicks so they don't fall through to the views below
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.navbar_goods_detail_comment_content;
	}

	public ImageView getNavbarBackImg() {
		return navbarBackImg;
	}
}
