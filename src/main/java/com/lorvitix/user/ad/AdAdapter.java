/*
 * Inflates item_ad for each AdInfo and hands the entry to the row's AdItemView, which does all
 * status rendering and countdown work.
 */
package com.lorvitix.user.ad;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.entity.AdInfo;

import java.util.List;

public class AdAdapter extends BaseAdapter<AdInfo, BaseAdapterHolder> {

    public AdAdapter(@Nullable List<AdInfo> data) {
        super(R.layout.item_ad, data);
    }

    @Override
    protected void convert(BaseAdapterHolder helper, AdInfo item) {
        AdItemView adItemView = helper.getView(R.id.ad_item_view);
        adItemView.setData(item);
    }
}
