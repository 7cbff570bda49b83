/*
 * A tip panel built from the view_goods_detail_favorite_tip layout. It carries no data and hides
 * itself when its own area is tapped.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

public class GoodsDetailFavoriteTipView extends BaseLayout {
    public GoodsDetailFavoriteTipView(Context context) {
        super(context);
    }

    public GoodsDetailFavoriteTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailFavoriteTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_favorite_tip;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Uses GONE rather than INVISIBLE, so the tip gives up its space once dismissed; nothing
        // here shows it again.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }
}
