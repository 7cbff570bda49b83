/*
 * Shows commodities two per row, where each list item is an array whose first element fills the
 * left GoodsView and whose second fills the right. A long press on either cell records its row in
 * longClickPosition and its side in isLeft, then redraws the list so bindItem shows the menu only
 * on that one cell. A plain click or resetLongClickPosition clears it again. getView recycles rows
 * through the ViewHolder kept in each row's tag. The paging, refresh and loading flags are only
 * stored here for the caller, except that page 1 or turning refresh on also closes an open menu.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.widget.GoodsView;

import java.util.List;

/**
 * 商品列表适配器
 */

public class CommodityListAdapter extends BaseListAdapter<CommodityInfo[]> {

    /**
     * Left cell of row 0, replaced each time row 0 binds, so callers can reach it through
     * getFirstLeftItem.
     */
    private GoodsView mFirstLeftItem;
    private int pageNum = 1;
    private int positionNum = 0;
    private boolean isRefresh = false;

    /**
     * 是否正在加载，默认false
     */
    private boolean isLoading = false;

    public CommodityListAdapter(List<CommodityInfo[]> list) {
        super(list);
    }

    /**
     * Row whose menu is open, or -1 for none; isLeft tells which cell of that row the menu belongs
     * to.
     */
    private int longClickPosition = -1;
    private boolean isLeft = true;

    private void bindItem(final CommodityInfo[] commodityInfos, final ViewHolder holder, final int position) {
        // An empty array binds nothing, so the recycled views keep what they showed before.
        int infosNum = commodityInfos.length;
        if (infosNum < 1) {
            return;
        }
        final CommodityInfo leftInfo = commodityInfos[0];
        final CommodityInfo rightInfo = commodityInfos[1];
        /*先将左边View bind*/
        holder.leftView.setData(leftInfo, position);
        holder.leftView.setOnItemListener(new GoodsView.OnItemListener() {
            @Override
            public void onItemClick() {
                // A click only redraws when a menu is open, closing it; with no menu open the
                // click changes nothing here.
                if (longClickPosition != -1) {
                    longClickPosition = -1;
                    isLeft = true;
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick() {
                longClickPosition = position;
                isLeft = true;
                // The redraw makes every visible row rebind, which closes any menu open elsewhere.
                // Example: a long press on row 3's left cell sets 3 and true, so on rebind row 3
                // shows its left menu and row 5 shows none.
                notifyDataSetChanged();
            }

            @Override
            public void hideMenu() {
                // Clears the stored state without a redraw, so other rows are not rebound here.
                longClickPosition = -1;
            }
        });
        // The left menu shows only when the stored side is left and this is the long-pressed row.
        if (isLeft) {
            holder.leftView.showMenuView(longClickPosition == position ? true : false);
        } else {
            holder.leftView.showMenuView(false);
        }
        if (0 == position) {
            mFirstLeftItem = holder.leftView;
        }

        /*检测右侧view是否存在，存在则bind*/
        if (null != rightInfo && null != rightInfo.getId()) {
            holder.rightView.setData(rightInfo, position);
            holder.rightView.setVisibility(View.VISIBLE);
            holder.rightView.setOnItemListener(new GoodsView.OnItemListener() {
                @Override
                public void onItemClick() {
                    if (longClickPosition != -1) {
                        longClickPosition = -1;
                        isLeft = false;
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemLongClick() {
                    longClickPosition = position;
                    isLeft = false;
                    notifyDataSetChanged();
                }

                @Override
                public void hideMenu() {
                    longClickPosition = -1;
                }
            });
            if (!isLeft) {
                holder.rightView.showMenuView(longClickPosition == position ? true : false);
            } else {
                holder.rightView.showMenuView(false);
            }
        } else {
            holder.rightView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == view) {
            view = getItemView(R.layout.commodity_item, parent);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        bindItem(getItem(position), viewHolder, position);
        return view;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.commodity_item_left_view)
        public GoodsView leftView;
        @BindView(R.id.commodity_item_right_view)
        public GoodsView rightView;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 重置长按item的位置
     */
    public void resetLongClickPosition() {
        // Redraws only when a menu was open, avoiding a needless rebind of every row.
        if (-1 != longClickPosition) {
            longClickPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置下拉刷新
     */
    public void setIsRefresh(boolean isRefres) {
        this.isRefresh = isRefres;
        // Only turning refresh on closes the menu; setting it to false just stores the flag.
        if (isRefres) {
            longClickPosition = -1;
            notifyDataSetChanged();
        }
    }


    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        // Returning to page 1 also closes the open menu and redraws; any other page number is only
        // stored.
        if (1 == pageNum) {
            longClickPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * 获取第一个item的左侧itemView
     */
    public GoodsView getFirstLeftItem() {
        return mFirstLeftItem;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPositionNum() {
        return positionNum;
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

    public void setPositionNum(int positionNum) {
        this.positionNum = positionNum;
    }

    /**
     * Hands out the adapter's own backing list as returned by getItems.
     */
    public List<CommodityInfo[]> getLists() {
        return getItems();
    }
}
