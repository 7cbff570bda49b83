/*
 * Lists parent categories. Each row shows a title over a nested grid of the parent's child
 * GiftCateInfo items, leaving out those already used as tabs. setUsedTabItems swaps in the used
 * list and redraws. setData filters each parent's children against it by id. When any remain, it
 * gives them to a new GiftCateAdapter on the row's grid; otherwise it hides the row's content
 * view. A tap in a nested grid passes the child and its position in the filtered list to the
 * registered OnChildItemClickListener, then redraws the outer list.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GiftCateBean;
import com.lorvitix.entity.GiftCateInfo;
import com.lorvitix.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑大礼 分类 GridView Other实现Adapter
 */
public class GiftCateOtherAdapter extends BaseListAdapter<GiftCateBean.FatherCateInfo> {
    // 已使用在tab中的数据项
    private List<GiftCateInfo> mUsedTabItems = new ArrayList<>();
    // 监听
    private OnChildItemClickListener listener;

    public GiftCateOtherAdapter(List<GiftCateBean.FatherCateInfo> datas) {
        super(datas);
    }

    /**
     * 设置已经使用在Tab中的item
     */
    public void setUsedTabItems(List<GiftCateInfo> data) {
        // The list is stored as given, so later changes by the caller show up at the next redraw.
        // It must not be null, because isContain calls size() on it while rows are drawn.
        this.mUsedTabItems = data;
        notifyDataSetChanged();
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        // May be left unset; taps in the nested grids are then ignored and cause no redraw.
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_gift_cate_other, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, GiftCateBean.FatherCateInfo data) {
        // Rebuilt on every bind. For example, children with ids 1, 2 and 3, with tabs using id 2,
        // leave 1 and 3 in the grid.
        final List<GiftCateInfo> items = new ArrayList<>();
        for (int i = 0; i < data.getShowdata().size(); i++) {
            GiftCateInfo item = data.getShowdata().get(i);
            if (!isContain(item)) {
                items.add(item);
            }
        }

        if (0 < items.size()) {
            holder.titleText.setText(strNoNull(data.getTitle()));
            holder.showVIew.setVisibility(View.VISIBLE);
            // Each bind makes a fresh GiftCateAdapter. Its highlight mode is never turned on here,
            // so every cell in the nested grid is shown enabled.
            holder.gridView.setAdapter(new GiftCateAdapter(items));
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (null != listener) {
                        // position indexes the filtered list, not the parent's full child list, so
                        // the same child can get a different position once the used tabs change.
                        GiftCateInfo info = items.get(position);
                        listener.onChildItemClick(info, position);
                        // Redraws the outer list, which filters every row again against the
                        // current used list.
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Only visibility changes here, so the hidden row keeps its earlier title and grid
            // adapter.
            holder.showVIew.setVisibility(View.GONE);
        }
    }

    /**
     * 判断数据项是否已在tab中
     */
    private boolean isContain(GiftCateInfo item) {
        for (int i = 0; i < mUsedTabItems.size(); i++) {
            GiftCateInfo tabItem = mUsedTabItems.get(i);
            // Compares ids with equals, so a null id on the tested item throws. A match with any
            // used item counts as contained.
            if (item.getId().equals(tabItem.getId())) {
                return true;
            }
        }
        return false;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.gift_cate_other_item_title_text)
        TextView titleText;
        @BindView(R.id.gift_cate_other_item_grid_view)
        NoScrollGridView gridView;
        @BindView(R.id.gift_cate_other_item_show_view)
        View showVIew;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Callback for a tap on a nested grid cell. It receives the child and its index in the
     * filtered grid.
     */
    public interface OnChildItemClickListener {
        // child item click
        void onChildItemClick(GiftCateInfo item, int position);
    }
}
