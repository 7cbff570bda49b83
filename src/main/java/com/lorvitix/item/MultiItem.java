/*
 * Base for list entries that each supply their own layout and binding code for a multi-type
 * adapter. The type the adapter reads comes from ItemTypeHelper, not straight from the itemType
 * field.
 */
package com.lorvitix.item;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvitix.adapter.ItemViewHolder;
import com.lorvitix.helper.ItemTypeHelper;

/**
 * 理由：在线多类型显示item
 */
public abstract class MultiItem implements MultiItemEntity {
    /**
     * Defaults to 2; setItemType returns this, so calls can be chained.
     */
    public int itemType = 2;

    public int getItemTypeValue() {
        return itemType;
    }

    public MultiItem setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public abstract int getLayoutId();

    public abstract void convert(ItemViewHolder helper, int position, Context context);

    @Override
    public int getItemType() {
        return ItemTypeHelper.getInstance().getItemType(this);
    }
}
