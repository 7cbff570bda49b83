/*
 * Lists JYHDetail entries as commodity rows with a bottom bar, hiding the divider on the first and
 * last rows, and opens the detail screen on tap. Rows are recycled through the ViewHolder stored
 * in the view's tag. setData refreshes the content, divider and click target on every bind.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.ui.activity.jyh.JYHDetailActivity;
import com.lorvitix.widget.jyh.JYHCommodityView;
import com.lorvitix.widget.jyh.JYHItemBottomView;

import java.util.List;

public class JYHDetailAdapter extends BaseListAdapter<JYHDetail> {

    public JYHDetailAdapter(List<JYHDetail> mListData) {
        super(mListData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_jyhdetail, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        setData(position, holder, getItem(position));
        return convertView;
    }

    private void setData(int position, ViewHolder holder, final JYHDetail jyhDetail) {
        if (jyhDetail != null) {
            holder.jyhCommodityView.setCommodity(jyhDetail);
            // With five items, rows 0 and 4 hide the divider and rows 1 to 3 show it; a one-item
            // list hides it on row 0. Visibility is changed only when it differs from the wanted
            // state.
            if (position == getCount() - 1 || position == 0) {
                if (holder.dividerView.getVisibility() == View.VISIBLE) {
                    holder.dividerView.setVisibility(View.GONE);
                }
            } else {
                if (holder.dividerView.getVisibility() != View.VISIBLE) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This call passes true as a fourth argument, unlike the type-based start used
                    // in JYHAdapter.
                    JYHDetailActivity.start(mContext, jyhDetail.getId(), jyhDetail.getTitle(), true);
                }
            });
            holder.jyhItemBottomView.setBottom(jyhDetail);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.commodityview)
        public JYHCommodityView jyhCommodityView;
        @BindView(R.id.divider_view)
        public View dividerView;
        @BindView(R.id.jyh_item_jyhItemBottomView)
        public JYHItemBottomView jyhItemBottomView;

        public ViewHolder(View itemView) {
            super(itemView);
            // This runs in the constructor, so each inflated row's bottom bar is adjusted once
            // rather than on every bind. The field must already be bound when super returns.
            jyhItemBottomView.resetWrapContent();
        }
    }
}
