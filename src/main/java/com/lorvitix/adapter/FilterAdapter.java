/*
 * Shows filter titles in a list. The entry whose id equals selectedId is drawn in the selected
 * color with its underline visible; every other entry uses a second color with the underline
 * hidden. setSelectedId stores the new id and redraws every row.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util2.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.entity.IndexTypeDetails;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<IndexTypeDetails.IndexTypeDetailInfo, ItemViewHolder> {
    /**
     * Compared through the item's own equals, so a null value here matches no item.
     */
    public String selectedId = "";

    public FilterAdapter(List<IndexTypeDetails.IndexTypeDetailInfo> data) {
        super(R.layout.filter_item, data);
    }

    @Override
    public void convert(ItemViewHolder helper, IndexTypeDetails.IndexTypeDetailInfo indexTypeDetailInfo) {
        if (null != indexTypeDetailInfo) {
            TextView title = ((TextView) helper.getView(R.id.filter_item_title));
            String text = indexTypeDetailInfo.getTitle();
            title.setText("" + text);
            View dividerView = helper.getView(R.id.filter_item_divider);
            //设置超出的下划线长度
            ViewGroup.LayoutParams linearParam = dividerView.getLayoutParams();
            // The underline is 6 dp plus 14 dp per character. A 4-character title gives 6 + 56 =
            // 62 dp, which is then converted to pixels.
            linearParam.width = DensityUtil.dpToPx(6 + text.length() * 14);
            if (indexTypeDetailInfo.getId().equals(selectedId)) {
                title.setTextColor(Color.parseColor("#FF5346"));
                dividerView.setVisibility(View.VISIBLE);

            } else {
                // INVISIBLE rather than GONE keeps the underline's space, so selected and
                // unselected rows take the same room.
                dividerView.setVisibility(View.INVISIBLE);
                title.setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Every row is redrawn, so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }
}
