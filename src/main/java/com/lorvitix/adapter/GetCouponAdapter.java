/*
 * Shows a list of commodities, one GoodsItemView per row, in the coupon list. getView reuses a
 * recycled row's holder from its tag or builds a new one, then setData fills the row and wires two
 * click handlers. A tap on the row opens the commodity's detail. A tap on the share view records a
 * "sharego" statistics event and then starts one of three share flows, chosen from the commodity's
 * spare id and type.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import app.util.CommodityDetailHelper;
import app.util.ShareCommodityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.GoodsItemView;

import java.util.List;

public class GetCouponAdapter extends BaseListAdapter<CommodityInfo> {
    private OnChangeListener listener;

    public GetCouponAdapter(List<CommodityInfo> list) {
        super(list);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder vh;
        // The holder is stored in the view's tag, so a recycled convertView already carries its
        // holder and the lookup is skipped.
        if (convertView == null) {
            view = getItemView(R.layout.item_get_coupon, parent);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        CommodityInfo commodityInfo = getItem(position);
        setData(vh, position, commodityInfo);
        return view;
    }

    private void setData(ViewHolder vh, int position, final CommodityInfo commodityInfo) {
        // A null item leaves the recycled row showing its previous data and listeners.
        if (commodityInfo == null) return;
        vh.goodsItemView.setData(commodityInfo, position);
        // Listeners are replaced on every bind, so a recycled row never keeps the previous item's
        // handlers. The final commodityInfo is captured per bind.
        vh.goodsItemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommodityDetailHelper.openCommodity(getContext(), commodityInfo);
            }
        });
        vh.goodsItemView.getGoodsItemShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().recordEvent(getContext(),"sharego");
                // With an empty spare id, a type of "1" shares by id and num_iid with the JYH
                // code, and any other type shares the whole commodity with the OTHER code. A
                // non-empty spare id always uses the MAIN code.
                if (TextUtils.isEmpty(commodityInfo.getSpare_id())) {
                    if ("1".equals(commodityInfo.getType())) {
                        ShareCommodityUtil.startShareByNumIid(
                                getContext(), ShareTypeEnum.JYH.getCode(), commodityInfo.getId(),
                                commodityInfo.getNum_iid());
                    } else {
                        ShareCommodityUtil.startShareFromCommodity(
                                getContext(), ShareTypeEnum.OTHER.getCode(), commodityInfo);
                    }
                } else {
                    ShareCommodityUtil.startShareFromCommodity(
                            getContext(), ShareTypeEnum.MAIN.getCode(), commodityInfo);
                }
            }
        });
    }

    public interface OnChangeListener {
        void onChanged(boolean isFirst);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.coupon_goods_item_view)
        public GoodsItemView goodsItemView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
