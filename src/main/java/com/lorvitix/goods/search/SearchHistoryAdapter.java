/*
 * Shows search history strings, one per row in the item_search_history layout.
 */
package com.lorvitix.goods.search;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter<String, BaseAdapterHolder> {
    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, String item) {
        // Concatenating with "" turns a null entry into the text "null" instead of failing.
        helper.setText(R.id.item_search_history_txt, "" + item);
    }
}
