/*
 * Shows a list of keyword hints, where each item is a list of strings and only its first entry
 * appears in the row.
 */
package com.lorvitix.goods.search;

import androidx.annotation.Nullable;

import com.base.holder.BaseAdapterHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;

import java.util.List;

public class SearchHintAdapter extends BaseQuickAdapter<List<String>, BaseAdapterHolder> {
    public SearchHintAdapter(@Nullable List<List<String>> data) {
        super(R.layout.item_search_hint, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, List<String> item) {
        // Each inner list must hold at least one string, since get(0) throws on an empty one.
        helper.setText(R.id.search_hint_txt, item.get(0));
    }
}
