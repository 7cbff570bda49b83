/*
 * Shows guess-you-like commodities two per row from CommodityInfo[] pairs, using a recycled
 * ViewHolder in the row tag. bindItem fills both GoodsViews and gives each cover menu the OTHER
 * share code. longClickPosition decides which row's left view shows its menu. The caller sets
 * paging and refresh flags through the setters. Setting page 1 or turning refresh on resets
 * longClickPosition and redraws, so a reload never leaves a menu open on a stale row.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsView;

import java.util.List;

/**
 * 猜你喜欢适配器
 */
public class GuessAdapter extends BaseListAdapter<CommodityInfo[]> {

    /**
     * Left view of row 0, captured during binding so callers can reach the first item.
     */
    private GoodsView mFirstLeftItem;
    /**
     * Current page; starts at 1, and setting it back to 1 clears any open menu.
     */
    private int pageNum = 1;
    private int positionNum = 0;
    private boolean isRefresh = false;
    private final boolean isLeft;

    public GuessAdapter(List<CommodityInfo[]> list) {
        super(list);
        isLeft = true;
    }

    public GoodsView getFirstLeftItem() {
        return mFirstLeftItem;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public int getPositionNum() {
        return positionNum;
    }

    public void setPositionNum(int mPositionNum) {
        this.positionNum = mPositionNum;
    }

    /**
     * Loading flag owned by the caller; the adapter only stores and returns it.
     */
    private boolean isLoading = false;

    /**
     * Row whose left view shows its menu, or -1 for none. The right view's menu is never shown by
     * this adapter.
     */
    private int longClickPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder vh;
        if (convertView == null) {
            view = getItemView(R.layout.commodity_item, parent);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        CommodityInfo[] commodityInfos = getItem(position);
        bindItem(commodityInfos, vh, position);
        return view;
    }

    private void bindItem(CommodityInfo[] commodityInfos, ViewHolder vh, final int position) {
        if (commodityInfos.length >= 1) {
            final CommodityInfo info1 = commodityInfos[0];
            CommodityInfo info2 = commodityInfos[1];
            vh.leftView.setData(info1, position);
            CoverMenuView menuView = vh.leftView.getMenuView();
            menuView.setData(ShareTypeEnum.OTHER.getCode(), info1);
            // Only the row equal to longClickPosition shows the left menu. With the initial -1, no
            // row shows it.
            vh.leftView.showMenuView(longClickPosition == position);
            if (position == 0) {
                mFirstLeftItem = vh.leftView;
            }
            // The right cell is hidden when the pair has no second commodity or that commodity has
            // a null id. INVISIBLE keeps its space so the left cell's width is unchanged.
            if (info2 == null || info2.getId() == null) {
                vh.rightView.setVisibility(View.INVISIBLE);
            } else {
                vh.rightView.setData(info2, position);
                vh.rightView.getMenuView().setData(ShareTypeEnum.OTHER.getCode(), info2);
                vh.rightView.setVisibility(View.VISIBLE);
                vh.rightView.showMenuView(false);
            }
        }
    }

    /**
     * Unlike the other resets, this one always redraws, even when no menu is open.
     */
    public void resetLongClickPosition() {
        longClickPosition = -1;
        notifyDataSetChanged();
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            longClickPosition = -1;
            notifyDataSetChanged();
        }
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        // Page 1 means the list starts over, so the old menu position would point at a different
        // row.
        if (pageNum == 1) {
            longClickPosition = -1;
            notifyDataSetChanged();
        }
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
}
