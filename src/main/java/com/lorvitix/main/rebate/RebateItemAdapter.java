/*
 * Backs the grid inside RebateItemView by turning each RebateSkipInfo into a cell with a title, a
 * picture, an optional description and an optional redbag text. getView reuses cells through the
 * ViewHolder stored in each view's tag, and setData rebinds every part of the cell. That includes
 * the click listener, which passes the entry to CommonUtil.handleRebateSkip and records the
 * entry's statistics event when it has one.
 */
package com.lorvitix.main.rebate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonUtil;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.BaseListAdapter;
import com.lorvitix.common.bean.RebateSkipInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;

import java.util.List;

public class RebateItemAdapter extends BaseListAdapter<RebateSkipInfo> {
    private void setData(final ViewHolder holder, final RebateSkipInfo info) {
        // A null item leaves the recycled cell showing its previous content and click action.
        if (info != null) {
            holder.titleTxt.setText("" + info.getTitle());
            ImageLoaderHelper2.getInstance().displaySized("" + info.getPic(), holder.rebateImg, 0, R.drawable.default_circle_bg);
            // Each optional part is hidden when its text is empty and shown otherwise, and both
            // branches set visibility, so a recycled cell never keeps the previous item's state.
            if (TextUtils.isEmpty(info.getShow_desc())) {
                holder.rebateTxt.setVisibility(View.GONE);
            } else {
                holder.rebateTxt.setVisibility(View.VISIBLE);
                holder.rebateTxt.setText("" + info.getShow_desc());
            }
            if (TextUtils.isEmpty(info.getShow_redbag())) {
                holder.redLayout.setVisibility(View.GONE);
            } else {
                holder.redLayout.setVisibility(View.VISIBLE);
                holder.redTxt.setText("" + info.getShow_redbag());
            }

            // A new listener is set on every bind so that a click acts on the item the cell shows
            // now, not the one it held before recycling.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.handleRebateSkip(mContext, info);
                    // 统计
                    String youMeng = info.getYou_meng();
                    if (!TextUtils.isEmpty(youMeng)) {
                        StatisticsHelper.getInstance().onEvent(mContext, youMeng);
                    }
                }
            });
        }
    }

    public RebateItemAdapter(@NonNull List<RebateSkipInfo> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and tagged only when no recycled view is offered; otherwise the
        // holder saved in the tag is reused, so every convertView must come from this method.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_rebate_item, parent);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, getItem(position));
        return convertView;
    }

    public class ViewHolder extends BaseListAdapter<RebateSkipInfo>.BaseViewHolder {
        @BindView(R.id.item_rebate_title_txt)
        public TextView titleTxt;
        @BindView(R.id.item_rebate_img)
        public ImageView rebateImg;
        @BindView(R.id.item_rebate_rebate_txt)
        public TextView rebateTxt;
        @BindView(R.id.item_rebate_red_txt)
        public TextView redTxt;
        @BindView(R.id.item_rebate_red_layout)
        public LinearLayout redLayout;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
