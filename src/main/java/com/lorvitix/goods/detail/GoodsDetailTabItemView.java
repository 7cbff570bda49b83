/*
 * Shows one tab of the goods detail tab bar as a title text with a divider under it. getLayoutId
 * supplies the layout, initView fills the title from the XML attribute set, and setSelected
 * switches between a highlighted look with a visible divider and a plain look with a hidden
 * divider.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

public class GoodsDetailTabItemView extends BaseLayout {
    @BindView(R.id.goods_detail_tab_item_title_txt)
    public TextView goodsDetailTabItemTitleTxt;
    @BindView(R.id.goods_detail_tab_item_divider_view)
    public View goodsDetailTabItemDividerView;

    public GoodsDetailTabItemView(Context context) {
        super(context);
    }

    public GoodsDetailTabItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailTabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_tab_item;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Views created in code pass no attributes, so the title keeps whatever the layout set.
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GoodsDetailTabItemView);
            // first styleable attribute holds the tab title
            String title = typedArray.getString(0);
            goodsDetailTabItemTitleTxt.setText(title);
            // Recycling hands the TypedArray back to the system, so it must come after the last
            // read from it.
            typedArray.recycle();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            goodsDetailTabItemTitleTxt.setTextColor(Color.parseColor("#ff5346"));
            goodsDetailTabItemTitleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            goodsDetailTabItemDividerView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so the tab's height does not
            // change when the selection moves.
            goodsDetailTabItemDividerView.setVisibility(INVISIBLE);
            goodsDetailTabItemTitleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            goodsDetailTabItemTitleTxt.setTextColor(Color.parseColor("#333333"));
        }
    }

    public TextView getGoodsDetailTabItemTitleTxt() {
        return goodsDetailTabItemTitleTxt;
    }
}
