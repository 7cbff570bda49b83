/*
 * Binds CommodityInfo items to cards with a square image, a promotion price and a struck-through
 * original price. Every card is sized from one item width that is read when the adapter is
 * constructed.
 */
package com.lorvitix.main.index.first;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util2.DensityUtil;
import app.util.ItemWidthUtil;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

public class FirstIndexFreeOrderAdapter extends BaseAdapter<CommodityInfo, BaseAdapterHolder> {
    /**
     * Used as both the width and the height of each card's image; the card itself is made 5 dp
     * wider than this.
     */
    public int imgSize = 0;

    public FirstIndexFreeOrderAdapter(@Nullable List<CommodityInfo> data) {
        super(R.layout.item_first_index_free_order, data);
        imgSize = ItemWidthUtil.getItemWidth();
    }

    @Override
    public void convert(BaseAdapterHolder helper, CommodityInfo item) {
        LinearLayout itemLayout = helper.getView(R.id.item_first_index_free_order_layout);
        ImageView imgImg = helper.getView(R.id.item_first_index_free_order_img);
        // The sizes are set on every bind, so recycled rows always get them too. Example: with
        // imgSize 300 px on a 3x screen, dp2px(5) gives 15 px and the card is 315 px wide.
        itemLayout.getLayoutParams().width = imgSize + DensityUtil.dp2px(5.0F);
        imgImg.getLayoutParams().width = imgSize;
        imgImg.getLayoutParams().height = imgSize;
        TextView promotionPriceTxt = helper.getView(R.id.item_first_index_free_order_real_price_txt);
        TextView priceTxt = helper.getView(R.id.item_first_index_free_order_price_txt);
        // setFlags replaces all the paint flags with the strike-through flag, which also clears
        // anti-aliasing, so the next line turns anti-aliasing back on.
        priceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        priceTxt.getPaint().setAntiAlias(true);
        // For a null item the sizes and strike-through are still applied, but the image and both
        // prices keep whatever the recycled row showed before.
        if (item != null) {
            ImageLoaderHelper2.getInstance().displayWithSize(item.getPic(), imgImg, DensityUtil.dp2px(5.0F));
            // Appending an empty string turns the promotion price into text whatever its type.
            promotionPriceTxt.setText(item.getPromotion_price() + "");
            priceTxt.setText("\uffe5" + item.getPrice());
        }
    }
}
