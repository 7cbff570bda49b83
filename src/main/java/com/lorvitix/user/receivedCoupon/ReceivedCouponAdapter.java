/*
 * Binds each CommodityInfo in the received-coupon list to a GoodsItemView and a SearchSameView.
 * Tapping the item asks CalreRiaHelper for updated price figures, writes them into the same
 * CommodityInfo, redraws the list and forwards the item through ReqHelper. Tapping the share view
 * records a share event, then starts sharing with a share code chosen from the item's site, spare
 * id and type.
 */
package com.lorvitix.user.receivedCoupon;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.calreria.CalreRiaHelper;
import app.util.CommodityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ShareCommodityUtil;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsChangeBean;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.GoodsItemView;
import com.lorvitix.widget.SearchSameView;

import java.util.List;

public class ReceivedCouponAdapter extends BaseAdapter<CommodityInfo, BaseAdapterHolder> {
    public ReceivedCouponAdapter(@Nullable List<CommodityInfo> data) {
        super(R.layout.item_received_coupon, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, CommodityInfo item) {
        // indexOf returns the index of the first equal element in the data list, so equal items
        // share a position and an item not in the list gets -1.
        final int position = getData().indexOf(item);

        GoodsItemView goodsItemView = helper.getView(R.id.received_coupon_item_view);
        goodsItemView.setData(item, position);

        goodsItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is the object held in the adapter's data list, so the setters in onSuccess
                // change that list entry in place; only the success callback is handled here.
                CalreRiaHelper.getInstance().requestGoodsChange(mContext, item, new OnRespListener<GoodsChangeBean>() {
                    @Override
                    public void onSuccess(GoodsChangeBean goodsChangeBean) {
                        item.setPromotion_price(goodsChangeBean.getData().getPromotion_price());
                        item.setApp_coupon_money(goodsChangeBean.getData().getApp_coupon_money());
                        item.setRebate(goodsChangeBean.getData().getRebate());
                        item.setShare_rebate(goodsChangeBean.getData().getShare_rebate());
                        item.setPrice(goodsChangeBean.getData().getPrice());

                        LogUtils.log(TAG, "change item:" + JsonUtil.toJson(item));
                        // notifyDataSetChanged redraws every row, so the new prices appear without
                        // another list request; the updated item is then passed to ReqHelper.
                        notifyDataSetChanged();
                        ReqHelper.getInstance().sendCommodityInfo(item);
                    }
                });
            }
        });

        goodsItemView.getGoodsItemShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().onEvent(mContext, "sharego");

                // Share code choice: when CommodityUtil.isTaobao is true for the site, an item
                // with no spare id and type "1" shares by num_iid with the JYH code, one with no
                // spare id and another type uses OTHER, and one with a spare id uses MAIN; for any
                // other site the item's from value is used as the code.
                if (CommodityUtil.isTaobao(item.getSite())) {
                    if (TextUtils.isEmpty(item.getSpare_id())) {
                        if ("1".equals(item.getType())) {
                            ShareCommodityUtil.startShareByNumIid(mContext, ShareTypeEnum.JYH.getCode(), item.getId(), item.getNum_iid());
                        } else {
                            ShareCommodityUtil.startShareFromCommodity(mContext, ShareTypeEnum.OTHER.getCode(), item);
                        }
                    } else {
                        ShareCommodityUtil.startShareFromCommodity(mContext, ShareTypeEnum.MAIN.getCode(), item);
                    }
                } else {
                    ShareCommodityUtil.startShareFromCommodity(mContext, item.getFrom(), item);
                }
            }
        });

        // The search-same view gets the current item on every bind, so a recycled row never shows
        // a previous item's data.
        SearchSameView searchSameView = helper.getView(R.id.received_coupon_search_same);
        searchSameView.setData(item);
    }
}
