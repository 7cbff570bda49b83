/*
 * Binds sort title cells, each a fifth of the screen width, colouring the cell at selectedPosition
 * with the highlight colour and all other cells grey.
 */
package com.lorvitix.user.favorite;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonUtil;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.base.bean.SortInfo;

import java.util.List;

/**
 * 收藏排序提示adapter
 */
public class FavoriteSortAdapter extends BaseAdapter<SortInfo, BaseAdapterHolder> {

    public int selectedPosition = 0;

    public FavoriteSortAdapter(@Nullable List<SortInfo> data) {
        super(R.layout.item_favorite_sort, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, SortInfo item) {
        TextView titleTxt = helper.getView(R.id.item_favorite_sort_title_txt);

        titleTxt.setText(item.getTitle());
        // Width is integer division, for example a 1080 px screen gives 216 px per cell, so five
        // cells fill the row.
        titleTxt.getLayoutParams().width = CommonUtil.getScreenWidth() / 5;
        // Position comes from indexOf, so equal items all take the index of the first.
        int position = getData().indexOf(item);
        if (position == selectedPosition) {
            titleTxt.setTextColor(Color.parseColor("#ff5346"));
        } else {
            titleTxt.setTextColor(Color.parseColor("#666666"));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not redraw; colours change only when the cells are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
