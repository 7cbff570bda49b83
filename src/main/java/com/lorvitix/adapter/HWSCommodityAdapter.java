/*
 * Shows commodities two per row. Each list item is an array whose first element fills the left
 * cell and whose second element fills the right cell. getView recycles rows through the holder
 * stored in the view tag, and setData binds the pair.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.widget.hws.HWSCommodityView;

import java.util.List;

public class HWSCommodityAdapter extends BaseListAdapter<CommodityInfo[]> {

    public HWSCommodityAdapter(List<CommodityInfo[]> items) {
        super(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_hws_commodity, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setData(viewHolder, position, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, int position, CommodityInfo[] infos) {
        if (infos == null) {
            return;
        }
        // An exception inside this block, such as an array with one element failing at infos[1],
        // is caught, and the cells stay bound only up to that point.
        try {
            CommodityInfo leftInfo = infos[0];
            holder.left.setData(leftInfo);
            CommodityInfo rightInfo = infos[1];
            // A null second element makes the right cell INVISIBLE, which keeps its space in the
            // row, unlike GONE. A later non-null value makes it visible again.
            if (rightInfo == null) {
                holder.right.setVisibility(View.INVISIBLE);
            } else {
                holder.right.setData(rightInfo);
                holder.right.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.commodity_left)
        HWSCommodityView left;
        @BindView(R.id.commodity_right)
        HWSCommodityView right;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
