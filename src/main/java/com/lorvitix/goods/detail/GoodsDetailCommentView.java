/*
 * Inflates the comment layout named by getLayoutId and nothing more; initView does nothing, and
 * the view holds no data or bound fields of its own.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

public class GoodsDetailCommentView extends BaseLayout {
	public GoodsDetailCommentView(Context context) {
		super(context);
	}

	public GoodsDetailCommentView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public GoodsDetailCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initView(@Nullable AttributeSet attrs) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.view_goods_detail_comment;
	}
}
