/*
 * Fills the share menus on each two-card row of the goods detail list. After the parent adapter's
 * `convert` runs, the left card's cover menu gets the OTHER share type code and the first entry.
 * The right card's menu gets the same only when the second entry is not null.
 */
package com.lorvitix.goods.detail;

import androidx.annotation.Nullable;

import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.adapter.GoodsAdapter;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsView;

import java.util.List;

public class GoodsDetailAdapter extends GoodsAdapter {
    public GoodsDetailAdapter(@Nullable List<CommodityInfo[]> data) {
        super(data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, CommodityInfo[] infos) {
        // The parent binding runs first, and the menu setup below is added on top of it.
        super.convert(helper, infos);

        GoodsView leftGoodsView = helper.getView(R.id.left_goods_view);
        GoodsView rightGoodsView = helper.getView(R.id.right_goods_view);
        if (infos.length >= 1) {
            CommodityInfo leftCommodityInfo = infos[0]; // 左边分享商品
            CoverMenuView leftCoverMenuView = leftGoodsView.getMenuView();
            leftCoverMenuView.setData(ShareTypeEnum.OTHER.getCode(), leftCommodityInfo);
            // A row can carry a null second entry; that card's menu is then left as it was.
            CommodityInfo rightCommodityInfo = infos[1];
            if (rightCommodityInfo != null) { // 右边分享商品
                CoverMenuView rightCoverMenuView = rightGoodsView.getMenuView();
                rightCoverMenuView.setData(ShareTypeEnum.OTHER.getCode(), rightCommodityInfo);
            }
        }
    }
}
