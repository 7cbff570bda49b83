/*
 * Fills the parent category list and marks one row as current by its position. setCurrentItem
 * moves that position only when the index is inside the list, then redraws. getView reuses or
 * creates each row's holder, and setData draws the row. The current row gets a hidden divider, red
 * name, selected icon and tinted background. Every other row gets a visible divider, darker name,
 * normal icon and white background.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftCateMenu;

import java.util.List;

/**
 * 挑大礼 分类 parent listview Adapter
 */
public class GiftCateParentAdapter extends BaseListAdapter<GiftCateMenu> {
    /**
     * Starts at 0, so the first row is current until setCurrentItem runs. It is a plain index and
     * does not follow an item when the list changes.
     */
    private int currentPosition = 0;

    /**
     * 构造
     */
    public GiftCateParentAdapter(List<GiftCateMenu> data) {
        super(data);
    }

    /**
     * 设置当前item
     */
    public void setCurrentItem(int index) {
        // For example, with 5 menus, index 4 is taken, while 5 is ignored without a redraw.
        if (0 <= index && index < getCount()) {
            currentPosition = index;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.cate_parent_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, int position, GiftCateMenu data) {
        holder.nameText.setText(strNoNull(data.getName()));
        // Both branches set every styled property, so a reused row never keeps the look of the
        // item it showed before.
        if (currentPosition == position) {
            // 选中高亮
            holder.dividerView.setVisibility(View.GONE);
            holder.nameText.setTextColor(Color.parseColor("#ff4545"));
            // The icons come as resource ids from each GiftCateMenu, so each menu carries its own
            // pair of normal and selected images.
            holder.tagView.setImageResource(data.getSelectedImgResId());
            holder.itemView.setBackgroundColor(Color.parseColor("#faf6f4"));
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(Color.parseColor("#61514f"));
            holder.tagView.setImageResource(data.getNormalImgResId());
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cate_parent_item_tag)
        ImageView tagView;
        @BindView(R.id.cate_parent_item_name)
        TextView nameText;
        @BindView(R.id.cate_parent_item_divider_view)
        View dividerView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
