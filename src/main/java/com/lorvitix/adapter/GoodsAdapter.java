/*
 * Shows commodities two per row, as a left and a right GoodsView from each CommodityInfo[] pair,
 * and tracks one pop-up menu across the whole list. longClickPosition holds the row whose menu is
 * open (-1 for none), and isLeftActive says which side of that row owns it. The item listeners
 * write this state and call notifyDataSetChanged, and convert reads it back on the next bind to
 * show or hide each view's menu. resetLongClickPosition lets the caller close the menu from
 * outside.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.widget.GoodsView;

import java.util.List;

/**
 * 商品适配器
 */
public class GoodsAdapter extends BaseAdapter<CommodityInfo[], BaseAdapterHolder> {

    /**
     * Row index whose menu is open, or -1 when no menu is shown.
     */
    public int longClickPosition = -1;
    /**
     * True when the open menu belongs to the left view of row longClickPosition, false when it
     * belongs to the right view.
     */
    public boolean isLeftActive = true;
    /**
     * The left view bound for row 0, kept so callers can reach the first item. It is updated
     * whenever row 0 is rebound.
     */
    public GoodsView firstLeftItem;

    public GoodsView getFirstLeftItem() {
        return firstLeftItem;
    }

    public GoodsAdapter(@Nullable List<CommodityInfo[]> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, final CommodityInfo[] items) {
        final GoodsView leftView = helper.getView(R.id.left_goods_view);
        final GoodsView rightView = helper.getView(R.id.right_goods_view);
        // indexOf relies on equals, which for arrays is identity, so the position is the index of
        // this same array instance in the data list.
        final int position = getData().indexOf(items);
        if (items.length >= 1) {
            CommodityInfo leftInfo = items[0];
            final CommodityInfo rightInfo = items[1];
            leftView.setData(leftInfo, position);
            // A plain click while a menu is open only closes it. A long click opens the menu on
            // this row's left side. For example, a long click on row 3's left view sets
            // longClickPosition to 3 and isLeftActive to true, and the refresh shows that one
            // menu.
            leftView.setOnItemListener(new GoodsView.OnItemListener() {
                @Override
                public void onItemClick() {
                    if (longClickPosition != -1) {
                        longClickPosition = -1;
                        isLeftActive = true;
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemLongClick() {
                    longClickPosition = position;
                    isLeftActive = true;
                    notifyDataSetChanged();
                }

                // hideMenu only clears the position and does not refresh, so views already on
                // screen keep whatever menu they currently show until the next bind.
                @Override
                public void hideMenu() {
                    longClickPosition = -1;
                }
            });
            // Only the active side of the row can show the menu, so the left and right views of
            // the same row never both show it.
            if (isLeftActive) {
                leftView.showMenuView(longClickPosition == position);
            } else {
                leftView.showMenuView(false);
            }
            if (position == 0) {
                firstLeftItem = leftView;
            }
            // A null second entry marks a row with only one commodity. The right view is made
            // INVISIBLE rather than GONE, so it still takes its place and the left view keeps its
            // width.
            if (rightInfo == null) {
                rightView.setVisibility(View.INVISIBLE);
            } else {
                rightView.setData(rightInfo, position);
                rightView.setVisibility(View.VISIBLE);
                // These listeners mirror the left ones but set isLeftActive to false. For example,
                // a long click on row 3's right view opens that menu and hides row 3's left one.
                rightView.setOnItemListener(new GoodsView.OnItemListener() {
                    @Override
                    public void onItemClick() {
                        if (longClickPosition != -1) {
                            longClickPosition = -1;
                            isLeftActive = false;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onItemLongClick() {
                        longClickPosition = position;
                        isLeftActive = false;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void hideMenu() {
                        longClickPosition = -1;
                    }
                });
                if (!isLeftActive) {
                    rightView.showMenuView(longClickPosition == position);
                } else {
                    rightView.showMenuView(false);
                }
            }
        }
    }

    /**
     * Refreshes only when a menu is actually open, which avoids a needless full rebind.
     */
    public void resetLongClickPosition() {
        if (longClickPosition != -1) {
            longClickPosition = -1;
            notifyDataSetChanged();
        }
    }
}
