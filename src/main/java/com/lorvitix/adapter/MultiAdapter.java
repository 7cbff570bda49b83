/*
 * Lets each item choose its own layout in a multi-type list. When a view type is resolved and no
 * layout is yet recorded for that type, the current item's layout id is stored under it. View
 * holder creation later looks the layout up by type, and binding is handed back to the item with
 * its current adapter position.
 */
package com.lorvitix.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.item.MultiItem;

import java.util.List;

public class MultiAdapter extends BaseQuickAdapter<MultiItem, ItemViewHolder> {
    public final SparseIntArray layoutIds = new SparseIntArray();
    /**
     * Sentinel that getLayoutId returns when no layout is recorded for a type.
     */
    public final int defaultLayoutId = -404;

    public MultiAdapter(List<MultiItem> data) {
        super(data);
    }

    @Override
    public int getDefItemViewType(int position) {
        final MultiItem multiItem = getItem(position);
        if (multiItem != null) {
            final int itemType = multiItem.getItemType();
            // Only the first item of a type sets its layout, so items sharing a type must share a
            // layout; a null item yields type -1 and records nothing.
            if (getLayoutId(itemType) == defaultLayoutId) {
                layoutIds.put(itemType, multiItem.getLayoutId());
            }
            return itemType;
        }
        return -1;
    }

    @Override
    public void convert(ItemViewHolder helper, MultiItem item) {
        item.convert(helper, helper.getAdapterPosition(), mContext);
    }

    @Override
    public ItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    public final int getLayoutId(int itemType) {
        return layoutIds.get(itemType, defaultLayoutId);
    }

}
