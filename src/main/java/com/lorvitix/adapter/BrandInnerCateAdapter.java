/*
 * Adapts inner category entries into rows of image and title, with an optional leading "all" row
 * and a highlighted selection. getView reuses a row's ViewHolder through the view tag and fills
 * it. It then colors the title and shows the divider on every row but the last. setHasAll and
 * update set hasAll and curSelectedTitle, and each redraws the list at once.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.helper.ImageLoader;

import java.util.List;

/**
 * 品牌内部分类适配器
 */
public class BrandInnerCateAdapter extends BaseListAdapter<IndexTypeDetails.IndexTypeDetailInfos> {

    /**
     * When true, row 0 is drawn as the "all" entry instead of data item 0.
     */
    private boolean hasAll = false;
    /**
     * Title of the selected entry, compared against each row's shown text; null until update is
     * called.
     */
    private String curSelectedTitle;

    public BrandInnerCateAdapter(List<IndexTypeDetails.IndexTypeDetailInfos> dataList) {
        super(dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_brandinner_cate, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions map directly to list indices with no offset, so with hasAll set the data item
        // at index 0 is not drawn.
        if (position == 0 && hasAll) {
            holder.mImageView.setImageResource(R.drawable.icon_category_all);
            holder.titleTxt.setText("全部");
        } else {
            if (position < getCount()) {
                IndexTypeDetails.IndexTypeDetailInfos info = getItem(position);
                // A null item leaves the recycled row's image and title as they were.
                if (info != null) {
                    ImageLoader.getInstance().displayImage(info.getApp_picurl(), holder.mImageView);
                    holder.titleTxt.setText(strNoNull(info.getTitle()));
                }
            }
        }

        // Red when the shown title equals curSelectedTitle, grey otherwise; a null
        // curSelectedTitle matches no row.
        if (holder.titleTxt.getText().equals(curSelectedTitle)) {
            holder.titleTxt.setTextColor(Color.parseColor("#E3493d"));
        } else {
            holder.titleTxt.setTextColor(Color.parseColor("#666666"));
        }

        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.detail_img)
        ImageView mImageView;     // 图片

        @BindView(R.id.detail_tv)
        TextView titleTxt;   // 名称

        @BindView(R.id.divider)
        View divider;

        public ViewHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * 设置是否有全部
     */
    public void setHasAll(boolean hasAll) {
        this.hasAll = hasAll;
        notifyDataSetChanged();
    }

    /**
     * 更新选中标题
     */
    public void update(String curSelectedTitle) {
        this.curSelectedTitle = curSelectedTitle;
        notifyDataSetChanged();
    }

}
