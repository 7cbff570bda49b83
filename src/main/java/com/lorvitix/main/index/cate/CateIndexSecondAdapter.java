/*
 * Adapter for the horizontal sub-category row: each item binds its title text and loads its
 * picture URL into the item image through the shared image loader.
 */
package com.lorvitix.main.index.cate;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

public class CateIndexSecondAdapter extends BaseAdapter<IndexTypeDetails.IndexTypeDetailInfo, BaseAdapterHolder> {
    public CateIndexSecondAdapter(@Nullable List<IndexTypeDetails.IndexTypeDetailInfo> data) {
        // Every item uses the item_cate_index_second layout; the data may start empty and be
        // replaced later through setNewData.
        super(R.layout.item_cate_index_second, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, IndexTypeDetails.IndexTypeDetailInfo item) {
        helper.setText(R.id.item_cate_index_second_txt, item.getTitle());

        ImageLoaderHelper2.getInstance().displayWithLoadingListener(item.getApp_picurl(), (ImageView) helper.getView(R.id.item_cate_index_second_img));


    }
}
