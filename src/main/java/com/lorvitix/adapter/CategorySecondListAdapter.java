/*
 * List adapter for the second-level category column. Each entry's title is shown on a background
 * that marks the entry whose id equals curSelectedId. update sets that id and redraws. Rows reuse
 * a ViewHolder kept in the view's tag.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.IndexTypeDetails;

import java.util.List;

public class CategorySecondListAdapter extends BaseListAdapter<IndexTypeDetails.IndexTypeDetailInfo> {
    /**
     * Selection is by id, so entries with the same title can still be told apart; a null value
     * selects no row.
     */
    private String curSelectedId;

    public CategorySecondListAdapter(Context context,
                                     List<IndexTypeDetails.IndexTypeDetailInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.detailsecond_list_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        IndexTypeDetails.IndexTypeDetailInfo item = getItem(position);
        if (item != null) {
            holder.title.setText(strNoNull(item.getTitle()));
            String id = item.getId();
            // A null or empty id never counts as selected. For example, with curSelectedId "12",
            // only the row whose id is "12" gets the darker #e4e4e4, and every other row is reset
            // to #f0f0f0.
            if (!TextUtils.isEmpty(id) && id.equals(curSelectedId)) {
                holder.layout.setBackgroundColor(Color.parseColor("#e4e4e4"));
            } else {
                holder.layout.setBackgroundColor(Color.parseColor("#f0f0f0"));
            }
        }
        return convertView;
    }

    public void update(String curSelectedId) {
        this.curSelectedId = curSelectedId;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.detail_linear)
        LinearLayout layout;
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
