/*
 * Binds a list of CommodityInfo items into rows of a list view, reusing row views through a tagged
 * ViewHolder. getView inflates or reuses a row and hands the item to bindItem, which fills the
 * goods and share-menu views and wires tap and long-press handlers. The field longClickPosition is
 * shared by all rows: a long press stores that row's position and refreshes the list so only that
 * row shows its menu, and a tap on the goods view clears it. The paging and loading flags are
 * never read here; they are stored only for callers.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsItemView;
import com.lorvitix.widget.LongClickLayout;

import app.calreria.CalreRiaHelper;

import java.util.List;

public class SearchCouponAdapter extends BaseListAdapter<CommodityInfo> {
    private int pageNum = 1;
    private boolean isRefresh = false;
    private boolean isLoading = false;
    /**
     * -1 means no row shows its menu; any other value is the position of the one row that does.
     */
    private int longClickPosition = -1;

    public SearchCouponAdapter(List<CommodityInfo> list) {
        super(list);
    }

    private void bindItem(final CommodityInfo commodity, ViewHolder holder, final int position) {
        // A null item leaves the reused row's views and listeners as they were from its previous
        // binding.
        if (commodity != null) {
            /*左边布局*/
            holder.goodsView.setData(commodity, position);
            holder.menuView.setData(ShareTypeEnum.MAIN.getCode(),commodity);
            holder.menuView.setOrientation(LinearLayout.HORIZONTAL);
            holder.goodsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes any open menu and rebinds the list before opening the item, so a tap
                    // on row 5 also hides a menu left open on row 3.
                    if (longClickPosition != -1) {
                        longClickPosition = -1;
                        notifyDataSetChanged();
                    }
                    CalreRiaHelper.getInstance().openCommodity(mContext, commodity);
                }
            });
            // Both branches are needed because a reused row keeps the visibility it had for its
            // earlier position. After a long press on row 3, only row 3 gets VISIBLE and every
            // other bound row GONE.
            if (longClickPosition == position) {
                holder.menuView.setVisibility(View.VISIBLE);
            }else{
                holder.menuView.setVisibility(View.GONE);
            }
            holder.longClickLayout.setOnCustomLongClickListener(new LongClickLayout.OnCustomLongClickListener() {
                @Override
                public void onCustomeLongClick() {
                    longClickPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_search_coupon, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommodityInfo commodity = getItem(position);
        bindItem(commodity, viewHolder, position);
        return convertView;
    }

    public void resetLongClickPosition() {
        this.longClickPosition = -1;
        notifyDataSetChanged();
    }


    public class ViewHolder extends BaseListAdapter<CommodityInfo>.BaseViewHolder {
        @BindView(R.id.search_result_item_left_view)
        public GoodsItemView goodsView;
        @BindView(R.id.search_result_item_menu_view)
        public CoverMenuView menuView;
        @BindView(R.id.longClickLayout) public LongClickLayout longClickLayout;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isRefresh() {
        return isRefresh;
    }


    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }


    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
