/*
 * Displays one commodity as a square picture, a rebate line of "返￥" followed by the rebate, and a
 * price. The layout can be replaced through a styleable attribute read in onCreateView.
 * setDataInner and setData fill the views the same way and differ only in the margin subtracted
 * before the screen width is split into four: 72 versus 55 units.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util2.DensityUtil;

import com.base.widget.BaseCustomLayout;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.widget.PriceView;

import app.util2.DeviceUtil;

/**
 * FirstIndexChannelGoodsItemView
 * 频道中的商品信息
 *
 */
public class FirstIndexChannelGoodsItemView extends BaseCustomLayout<CommodityInfo> {

    @BindView(R.id.channel_goods_item_pic_layout)
    public RelativeLayout picLayout; // 图片布局
    @BindView(R.id.channel_goods_item_img)
    public ImageView img; // 商品图片
    @BindView(R.id.channel_goods_item_rebate_txt)
    public TextView rebateTxt; // 返利价格
    @BindView(R.id.channel_goods_item_price_view)
    public PriceView priceView; // 价格

    /**
     * 0 means no custom layout was given, so the default item layout is used.
     */
    public int mLayoutResId = 0; // 自定义布局

    public FirstIndexChannelGoodsItemView(Context context) {
        super(context);
    }

    public FirstIndexChannelGoodsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexChannelGoodsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FirstIndexChannelGoodsItemView);
            // Reads index 0 of the FirstIndexChannelGoodsItemView styleable; with no value set,
            // mLayoutResId stays 0.
            if (typedArray.hasValue(0)) {
                mLayoutResId = typedArray.getResourceId(0, 0);
            }
            // Returns the TypedArray to the system, which must happen once reading is finished.
            typedArray.recycle();
        }
        // Inflates without attaching to this layout and returns the root of whichever layout was
        // chosen.
        return mLayoutResId > 0 ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false):
                LayoutInflater.from(getContext()).inflate(R.layout.view_first_index_channel_goods_item, this, false);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) { }

    public void setDataInner(CommodityInfo commodityInfo) {
        super.setData(commodityInfo);
        // For example, on a 1080 px screen where toPx(72) is 216, each item is (1080 - 216) / 4 =
        // 216 px square. picLayout is 5 units taller than the image.
        int itemWidth = (DeviceUtil.getScreenWidth() - DensityUtil.toPx(72)) / 4;
        img.getLayoutParams().width = itemWidth;
        img.getLayoutParams().height = itemWidth;
        picLayout.getLayoutParams().width = itemWidth;
        picLayout.getLayoutParams().height = itemWidth + DensityUtil.toPx(5);
        ImageLoaderHelper2.getInstance().displayWithSize(commodityInfo.getPic(), img, DensityUtil.toPx(5));
        rebateTxt.setText("返￥" + commodityInfo.getRebate());
        priceView.setDataFromFirstIndexChannelGoods(commodityInfo);
    }

    @Override
    public void setData(final CommodityInfo commodityInfo) {
        super.setData(commodityInfo);
        // Same as the inner variant with a 55-unit margin. If toPx(55) is 165, then (1080 - 165) /
        // 4 = 228, because integer division drops the .75.
        int itemWidth = (DeviceUtil.getScreenWidth() - DensityUtil.toPx(55)) / 4;
        img.getLayoutParams().width = itemWidth;
        img.getLayoutParams().height = itemWidth;
        picLayout.getLayoutParams().width = itemWidth;
        picLayout.getLayoutParams().height = itemWidth + DensityUtil.toPx(5);
        ImageLoaderHelper2.getInstance().displayWithSize(commodityInfo.getPic(), img, DensityUtil.toPx(5));
        rebateTxt.setText("返￥" + commodityInfo.getRebate());
        priceView.setDataFromFirstIndexChannelGoods(commodityInfo);
    }
}
