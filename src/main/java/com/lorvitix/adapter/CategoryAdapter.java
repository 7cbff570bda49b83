/*
 * Builds the category list, where each row shows a category's picture and title and a grid of its
 * second-level categories. getView reuses rows through ViewHolders stored in view tags, and
 * setData fills them. Tapping a row records a statistics event and opens the category detail
 * screen for that category.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.RowGrouper;

import com.lorvitix.R;
import com.lorvitix.activity.CategoryDetailActivity;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.NoScrollGridView;

import java.util.List;

/**
 * 分类适配器
 */

public class CategoryAdapter extends BaseListAdapter<IndexTypeDetails.IndexTypeDetailInfos> {

    public CategoryAdapter(List<IndexTypeDetails.IndexTypeDetailInfos> list) {
        super(list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.category_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, final IndexTypeDetails.IndexTypeDetailInfos item) {
        // Rows with a null item are returned without any data or click listener being set.
        if (item == null) return;
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(item.getApp_picurl(), holder.img);
        holder.title.setText(strNoNull(item.getTitle()));
        List<IndexTypeDetails.IndexTypeDetailInfo> childData = item.getSecond_cat();
        // With no children the grid is hidden. Otherwise it is shown and given a new
        // CategoryChildAdapter over the parent item and its child list, which replaces any adapter
        // a recycled row still had.
        if (RowGrouper.isEmpty(childData)) {
            holder.childGridView.setVisibility(View.GONE);
        } else {
            holder.childGridView.setVisibility(View.VISIBLE);
            IndexTypeDetails.IndexTypeDetailInfo firstElement = childData.get(0);
            // A leading child titled "全部" is removed from the list before the grid gets it, so the
            // grid starts with a real subcategory. Only position 0 is checked.
            if (firstElement != null && "全部".equals(firstElement.getTitle())) {
                childData.remove(0);
            }
            holder.childGridView.setAdapter(new CategoryChildAdapter(item, childData));
        }
        // 跳转到详情 ---  CategoryDetailActivity
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().onEvent(item.getYou_meng());
                CategoryDetailActivity.startActivity(mContext, item.getId(), item.getTitle(), "", "");
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.category_item_title)
        public TextView title;
        @BindView(R.id.category_item_img)
        public ImageView img;
        @BindView(R.id.category_item_grid_view)
        public NoScrollGridView childGridView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
