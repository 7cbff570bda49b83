package com.lorvitix.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftGroupInfo;

import java.util.List;

/**
 * 挑大礼 分类 child listview Adapter
 */
public class GiftCateChildAdapter extends BaseListAdapter<GiftGroupInfo> {
    /**
     * Null until setCurrentItem runs, so at first only row 0 is highlighted, by position alone.
     */
    private GiftGroupInfo mCurrentItem; // 当前选中的item
    private int mCurrentPosition = 0; // 当前item的position

    public GiftCateChildAdapter(List<GiftGroupInfo> data) {
        super(data);
    }

    /**
     * 获取当前item position
     */
    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    /**
     * 设置当前item
     */
    public void setCurrentItem(int index) {
        // Out-of-range indexes are ignored. Position and item are always set together.
        if (0 <= index && index < getCount()) {
            mCurrentPosition = index;
            mCurrentItem = getItem(index);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置当前item
     */
    public void setCurrentItem(GiftGroupInfo item) {
        // Unknown items are ignored. The position is looked up so both fields stay in step.
        if (containsItem(item)) {
            mCurrentItem = item;
            mCurrentPosition = indexOf(item);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.cate_child_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, int position, GiftGroupInfo data) {
        holder.nameText.setText(strNoNull(data.getTitle()));
        // A row is highlighted when it has the stored item's id, or, before any item is stored,
        // when it is at the stored position.
        // After the list changes, only the row holding the stored item matches.
        if (null == mCurrentItem ? mCurrentPosition == position : mCurrentItem.getId() == data.getId()) {
            holder.nameText.setBackgroundColor(Color.parseColor("#ede6e2"));
        } else {
            holder.nameText.setBackgroundColor(Color.parseColor("#faf6f4"));
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cate_item_name)
        TextView nameText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
