/*
 * Supplies the pages of the goods detail top banner pager. For each position it inflates a new
 * banner item layout, finds the `GoodsDetailBannerItemView` inside it and hands it that position's
 * entry from the list held by `BasePagerAdapter`.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvitix.adapter.BasePagerAdapter;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsDetailBannerInfo;

import java.util.List;

/**
 * 商品详情顶部banner适配器
 */
public class GoodsDetailBannerAdapter extends BasePagerAdapter<GoodsDetailBannerInfo> {
    public GoodsDetailBannerAdapter(Context context, List<GoodsDetailBannerInfo> data) {
        super(context, data);
    }

    @Override
    public View getItemView(ViewGroup container, int position) {
        GoodsDetailBannerInfo detailBannerInfo = getItem(position);
        // Inflated with `attachToRoot` false, so the view comes back unattached and is returned as
        // the page view.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_goods_detail_banner, container, false);
        GoodsDetailBannerItemView itemView = (GoodsDetailBannerItemView) view.findViewById(R.id.goods_detail_banner_item_view);
        itemView.setData(detailBannerInfo);
        return view;
    }
}
