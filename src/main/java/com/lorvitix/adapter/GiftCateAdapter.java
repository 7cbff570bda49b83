/*
 * Supplies grid cells, one title per GiftCateInfo, and can mark one cell as current.
 * setCurrentItem(int) stores an in-range index and turns on highlight mode.
 * setCurrentItem(GiftCateInfo) only moves the stored index. In getView with highlight mode on,
 * cell 0 is disabled and unselected, the current cell is selected, and the rest are enabled but
 * unselected. With it off, every title is just enabled.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftCateInfo;

import java.util.List;

/**
 * 挑大礼 分类 GridView item Adapter
 */
public class GiftCateAdapter extends BaseListAdapter<GiftCateInfo> {
    /**
     * Stays false until the index setter runs. The item setter never sets it, so calling only that
     * one moves the stored position without any cell showing it.
     */
    private boolean isDragGridView = false; // 通过下标设置当前item后为true
    private int mCurrentPosition = 0; // 当前位置

    /**
     * 构造
     */
    public GiftCateAdapter(List<GiftCateInfo> data) {
        super(data);
    }

    /**
     * 设置当前item
     */
    public void setCurrentItem(int index) {
        // Out-of-range values are ignored with no refresh, and so is any index on an empty list.
        // For example, with 3 items, both 3 and -1 change nothing.
        if (0 <= index && index < getCount()) {
            mCurrentPosition = index;
            isDragGridView = true;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置当前item
     */
    public void setCurrentItem(GiftCateInfo item) {
        if (containsItem(item)) {
            // containsItem has already confirmed the item is present, so indexOf finds a real
            // position here.
            mCurrentPosition = indexOf(item);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_gift_cate, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleText.setText(strNoNull(getItem(position).getTitle()));
        if (isDragGridView) {
            // Position 0 is greyed out even when it is the stored position, so setCurrentItem(0)
            // leaves no cell selected.
            if (position == 0) {
                holder.titleText.setEnabled(false);
                holder.titleText.setSelected(false);
            } else {
                // 选中高亮
                if (mCurrentPosition == position) {
                    holder.titleText.setSelected(true);
                    holder.titleText.setEnabled(true);
                } else {
                    holder.titleText.setSelected(false);
                    holder.titleText.setEnabled(true);
                }
            }
        } else {
            holder.titleText.setEnabled(true);
        }
        return convertView;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.gift_cate_item_title_text)
        TextView titleText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
