/*
 * Shows shortcuts in columns of two. Each item is an array whose first entry fills the top
 * ShortCutView and whose second entry, if present and non-null, fills the bottom one.
 */
package com.lorvitix.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.entity.ShortCutDetail;
import com.lorvitix.widget.ShortCutView;

import java.util.List;

public class ShortCut2Adapter extends BaseQuickAdapter<ShortCutDetail[], ItemViewHolder> {
    public ShortCut2Adapter(List<ShortCutDetail[]> datas) {
        super(R.layout.item_short_cut_2, datas);
    }

    @Override
    public void convert(ItemViewHolder holder, ShortCutDetail[] item) {
        if (item != null) {
            // 第一个
            ShortCutDetail detail1 = item[0];
            // item[0] is read without a length check, so every array must hold at least one entry.
            ShortCutView view1 = (ShortCutView) holder.getView(R.id.short_cut_top_short_cut_view);
            view1.setData(detail1);

            // 第二个
            ShortCutView view2 = (ShortCutView) holder.getView(R.id.short_cut_bottom_short_cut_view);
            if (item.length > 1) {
                ShortCutDetail detail2 = item[1];

                if (detail2 != null) {
                    view2.setData(detail2);
                    view2.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the bottom slot's space, so a half-filled
                    // column stays as tall as a full one.
                    view2.setVisibility(View.INVISIBLE);
                }
            } else {
                view2.setVisibility(View.INVISIBLE);
            }
        }
    }
}
