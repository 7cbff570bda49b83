/*
 * Fills a list of bought commodities where each row shows a picture, a title, the paid price, the
 * original price struck through and a ShareJfbView. Tapping a row copies that commodity's fields
 * into a CommunityOrderDetail. It then hands the detail back to the hosting activity as its result
 * under the extra "community_order_detail" with result code 100 and finishes that activity. The
 * page number and the loading and refresh flags are only stored and exposed through getters and
 * setters; nothing in this adapter reads them.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CommunityOrderDetail;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.widget.ShareJfbView;

import java.util.List;

/**
 * Description：种草分享-选择已买宝贝
 */

public class CommunityShareBoughtCommodityAdapter extends BaseListAdapter<CommodityInfo> {


    /**
     * Starts true and page starts at 1; both are kept only for the caller's paging logic.
     */
    private boolean isRefresh = true;

    private boolean isLoading = false;

    private int page = 1;

    /**
     * Activity that receives the result and is finished when a row is tapped.
     */
    private Activity activity;

    public CommunityShareBoughtCommodityAdapter(Activity activity, List<CommodityInfo> orders) {
        super(orders);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Rows are recycled: a layout and holder are inflated only when convertView is null,
        // otherwise the holder kept in the view's tag is reused, so setData must overwrite every
        // view it touches.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_communityshareboughtcommodity, parent);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        CommodityInfo data = getItem(position);
        setData(vh, position, data);
        return convertView;
    }

    private void setData(ViewHolder vh, int position, CommodityInfo commodityInfo) {
        // For a null item nothing is rebound, so a recycled row keeps the previous item's content
        // and click listener.
        if (commodityInfo != null) {
            ImageLoader.getInstance().display(commodityInfo.getGoods_pic(), vh.img);
            vh.titleTxt.setText(strNoNull(commodityInfo.getGoods_info()));
            vh.priceTxt.setText("￥" + commodityInfo.getPay_price());
            vh.oldPriceTxt.setText("￥" + commodityInfo.getPrice());
            vh.oldPriceTxt.getPaint().setAntiAlias(true);
            // OR-ing adds the strike-through bit while keeping the paint's other flags, and
            // binding the same recycled row again leaves it set just once.
            vh.oldPriceTxt.getPaint().setFlags(vh.oldPriceTxt.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            vh.shareJfbView.setShareJfb(commodityInfo.getCommission_index(), commodityInfo.getCommission_other(), null, "0", false, false);
            // The listener reads the position from this tag at click time; each bind rewrites both
            // tag and listener, so a recycled row always reports its latest position.
            vh.containerLayout.setTag(position);
            vh.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // If the cast or getItem throws, the catch below ends the click with no
                        // result set and the activity stays open.
                        Integer position = (Integer) v.getTag();
                        CommodityInfo info = getItem(position);
                        if (info == null) {
                            return;
                        }
                        // Only title, commission index, picture, order id and paid price are
                        // carried over; other fields of the commodity are not passed back.
                        CommunityOrderDetail orderDetail = new CommunityOrderDetail();
                        orderDetail.setGoods_info(info.getGoods_info());
                        orderDetail.setCommission_index(info.getCommission_index());
                        orderDetail.setGoods_pic(info.getGoods_pic());
                        orderDetail.setOrder_id(info.getOrder_id());
                        orderDetail.setPay_price(info.getPay_price());

                        Intent intent = new Intent();
                        intent.putExtra("community_order_detail", orderDetail);
                        // The caller must match result code 100 and the extra key above to read
                        // the chosen order.
                        activity.setResult(100, intent);
                        activity.finish();
                    } catch (Exception e) {
                    }
                }
            });
        }
    }


    public boolean isLoading() {
        return isLoading;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * The annotated fields are filled from the ids in the annotations by the matching ViewBinding
     * class.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.commodity_img)
        ImageView img;
        @BindView(R.id.commodity_title)
        TextView titleTxt;
        @BindView(R.id.commodity_price)
        TextView priceTxt;
        @BindView(R.id.commodity_oldprice)
        TextView oldPriceTxt;
        @BindView(R.id.sjv)
        ShareJfbView shareJfbView;
        @BindView(R.id.container_layout)
        LinearLayout containerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
