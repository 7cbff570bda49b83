/*
 * Shows a CommodityInfo's title in a single text view. The styled text is built by
 * CommodityUtil.buildTitleSpannable and set on nameText. GoodsTitleView_ViewBinding assigns the
 * two image fields, but setData does not change them.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommodityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;

public class GoodsTitleView extends com.lorvitix.widget.BaseLayout<CommodityInfo> {

    @BindView(R.id.goods_item_presale_img)
    public ImageView prescaleImg;

    @BindView(R.id.goods_item_from_logo)
    public ImageView buyImg;

    /**
     * GoodsItemView exposes this text through getNameText, so callers can restyle the title there.
     */
    @BindView(R.id.goods_item_name)
    public TextView nameText;

    public GoodsTitleView(Context context) {
        super(context);
    }

    public GoodsTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_title;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(CommodityInfo info) {
        super.setData(info);

        // The spannable is rebuilt from info on each call and replaces any earlier text.
        SpannableStringBuilder spannable = CommodityUtil.buildTitleSpannable(info);
        nameText.setText(spannable);
    }


}
