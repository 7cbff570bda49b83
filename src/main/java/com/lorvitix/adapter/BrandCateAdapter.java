/*
 * Adapts category entries into single-line rows showing each title. getView reuses a row's
 * ViewHolder through the view tag and calls setData. setData sets the title and a click handler
 * that records a statistic and opens BrandCateActivity for that category.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.BrandCateActivity;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.utils.ShareStatUtils;

import java.util.List;

/**
 * 查看全部分类Adapter.
 */
public class BrandCateAdapter extends BaseListAdapter<IndexTypeDetails.IndexTypeDetailInfos> {

    public BrandCateAdapter(List<IndexTypeDetails.IndexTypeDetailInfos> dataList) {
        super(dataList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_brand_cate, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    /**
     * A null item returns before anything is set, so this call attaches no click handler.
     */
    private void setData(ViewHolder holder, final int position, final IndexTypeDetails.IndexTypeDetailInfos info) {
        if (info == null) {
            return;
        }
        holder.titleText.setText(strNoNull(info.getTitle()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured when the row was bound, that is, the
                // adapter position of this category.
                ShareStatUtils.statCateClick(getContext(), position);
                // 跳转二级分类
                BrandCateActivity.startActivity(getContext(), info.getId(), info.getTitle(),"","");
            }
        });
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_brand_cate_text)
        TextView titleText;

        public ViewHolder(View convertView) {
            super(convertView);
        }
    }
}
