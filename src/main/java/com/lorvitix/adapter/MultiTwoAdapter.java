/*
 * Resolves each item's view type from the item itself and caches that item's layout id per type on
 * first sight. Holder creation reads the cached layout for the requested type, and binding is
 * delegated to the item along with the holder's adapter position. The cache is never cleared, so a
 * type keeps the first layout recorded for it for the adapter's lifetime.
 */
package com.lorvitix.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.lorvitix.item.MultiItem;

import java.util.List;

/**
 * 多种给条目适配器
 */
public class MultiTwoAdapter extends BaseAdapter<MultiItem, ItemViewHolder> {
    public final SparseIntArray layoutIds = new SparseIntArray();
    public final int defaultLayoutId = -404;

    public MultiTwoAdapter(@Nullable List<MultiItem> items) {
        super(items);
    }

    @Override
    public int getDefItemViewType(int position) {
        final MultiItem multiItem = getItem(position);
        if (multiItem != null) {
            final int itemType = multiItem.getItemType();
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
        // Depends on getDefItemViewType having run for this type first; otherwise the sentinel is
        // passed as the layout id.
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    public final int getLayoutId(int itemType) {
        return layoutIds.get(itemType, defaultLayoutId);
    }
}
