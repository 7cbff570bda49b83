package com.lorvitix.helper;

import com.lorvitix.item.MultiItem;

/**
 * Gives each kind of list item its own view type: the item's layout, so that an adapter of mixed
 * items inflates each item's own layout.
 */
public class ItemTypeHelper {
    private static final ItemTypeHelper instance = new ItemTypeHelper();

    public static ItemTypeHelper getInstance() {
        return instance;
    }

    public int getItemType(MultiItem item) {
        return item.getLayoutId();
    }
}
