/*
 * Inflates view_tip_off_buy through BaseLayout and adds no behavior of its own: initView binds
 * nothing, and setData only hands the TipOffBuyInfo to BaseLayout.
 */
package com.lorvitix.goods.tipOff.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.TipOffBuyInfo;

/**
 * <p>描述：爆料购买view</p>
 */
public class TipOffBuyView extends BaseLayout<TipOffBuyInfo> {

    public TipOffBuyView(Context context) {
        super(context);
    }

    public TipOffBuyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TipOffBuyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tip_off_buy;
    }

    /**
     * Left empty, so no child views are set up beyond what BaseLayout does.
     */
    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(TipOffBuyInfo data) {
        super.setData(data);
    }
}
