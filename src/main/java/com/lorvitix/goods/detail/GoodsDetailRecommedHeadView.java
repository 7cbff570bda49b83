/*
 * Inflates the recommend-head layout and exposes the GoodsDetailCommentView nested inside it, so
 * callers can reach that view through getGoodsDetailCommentView.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

/**
 * Extends BaseLayout without a type argument and does no setup in initView.
 */
public class GoodsDetailRecommedHeadView extends BaseLayout {
    @BindView(R.id.goods_detail_comment_view)
    public GoodsDetailCommentView goodsDetailCommentView;

    public GoodsDetailRecommedHeadView(Context context) {
        super(context);
    }

    public GoodsDetailRecommedHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_recommend_head;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    public GoodsDetailCommentView getGoodsDetailCommentView() {
        return goodsDetailCommentView;
    }
}
