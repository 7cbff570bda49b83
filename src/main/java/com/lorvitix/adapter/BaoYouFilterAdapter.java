/*
 * Renders a row of filter titles from IndexTypeDetailInfos items and highlights the one whose
 * title equals selectedTitle. convert styles each row, and setSelectedTitle changes the selection
 * and then redraws every row.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.util2.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.entity.IndexTypeDetails;

import java.util.List;

/**
 * Description：包邮页筛选适配器
 */
public class BaoYouFilterAdapter extends BaseQuickAdapter<IndexTypeDetails.IndexTypeDetailInfos, ItemViewHolder> {
    /**
     * Compared by equals against each item's title in convert; change it through setSelectedTitle
     * so the rows redraw.
     */
    public String selectedTitle = "";

    public BaoYouFilterAdapter(List<IndexTypeDetails.IndexTypeDetailInfos> data) {
        super(R.layout.item_baoyou_filter, data);
    }

    @Override
    public void convert(ItemViewHolder holder, IndexTypeDetails.IndexTypeDetailInfos item) {
        if (item == null) return;
        TextView title = holder.getView(R.id.filter_item_title);
        title.setText(item.getTitle() + "");
        View divider = holder.getView(R.id.filter_item_divider);
        String text = item.getTitle();
        // Divider width grows with title length: 6 dp plus 14 dp per character, so a
        // four-character title gets 6 + 56 = 62 dp, converted to pixels.
        divider.getLayoutParams().width = DensityUtil.dpToPx(6 + text.length() * 14);
        if (item.getTitle().equals(selectedTitle)) {
            title.setTextColor(Color.parseColor("#FF5346"));
            divider.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the divider's space in the layout for unselected
            // rows.
            divider.setVisibility(View.INVISIBLE);
            title.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void setSelectedTitle(String title) {
        selectedTitle = title;
        this.notifyDataSetChanged();
    }
}
