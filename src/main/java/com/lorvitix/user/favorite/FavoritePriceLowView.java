/*
 * Shows a commodity's price-reduction tip label and its price for a favorite row, choosing what to
 * show from the tip text and the edit mode.
 */
package com.lorvitix.user.favorite;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.widget.PriceView;

/**
 * The three view fields are assigned by FavoritePriceLowView_ViewBinding from this view's own
 * layout.
 */
public class FavoritePriceLowView extends BaseLayout<CommodityInfo> {

    @BindView(R.id.price_low_layout)
    public RelativeLayout priceLowLayout;
    @BindView(R.id.price_low_txt)
    public TextView priceLowTxt;
    @BindView(R.id.price_low_price_view)
    public PriceView priceView;

    public FavoritePriceLowView(Context context) {
        super(context);
    }

    public FavoritePriceLowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoritePriceLowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_favorite_price_low;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    /**
     * The label is shown only outside edit mode and only with a non-empty tip. The second argument
     * to setDataFavorite is true exactly when the label is hidden: edit mode passes true, a shown
     * tip passes false, and an empty tip passes true.
     */
    public void setData(CommodityInfo info, boolean editMode) {
        super.setData(info);

        boolean isShowPriceLowTxt = !TextUtils.isEmpty(info.getPromotion_price_reduce_tip());

        if (editMode) {//编辑模式，隐藏降价标签
            priceLowLayout.setVisibility(View.GONE);
            priceView.setDataFavorite(info, editMode);
        } else {
            if (isShowPriceLowTxt) {//展示降价标签
                priceLowTxt.setText(info.getPromotion_price_reduce_tip());
                priceLowLayout.setVisibility(View.VISIBLE);
            } else {//隐藏降价标签
                priceLowLayout.setVisibility(View.GONE);
            }
            priceView.setDataFavorite(info, !isShowPriceLowTxt);
        }
    }
}
