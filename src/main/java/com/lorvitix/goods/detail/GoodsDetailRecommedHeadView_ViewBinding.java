/*
 * Binds the comment view inside GoodsDetailRecommedHeadView from its layout and clears it again:
 * the constructor looks the view up by id and stores it in the target's field, and unbind drops
 * both the target reference and that field, so each binding can be unbound only once.
 */
package com.lorvitix.goods.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailRecommedHeadView_ViewBinding implements Unbinder {
    public GoodsDetailRecommedHeadView target;

    @UiThread
    public GoodsDetailRecommedHeadView_ViewBinding(GoodsDetailRecommedHeadView target) {
        this(target, target);
    }

    @UiThread
    public GoodsDetailRecommedHeadView_ViewBinding(GoodsDetailRecommedHeadView target, View source) {
        this.target = target;

        target.goodsDetailCommentView = Utils.findRequiredViewAsType(source, R.id.goods_detail_comment_view, "field 'goodsDetailCommentView'", GoodsDetailCommentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailRecommedHeadView target = this.target;
        // A second unbind call finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsDetailCommentView = null;
    }
}
