/*
 * Shows a row of sort options, one inflated cell per AllSortDetailInfos, with its sort name. The
 * cell at curOrderItem is drawn in a highlight color, and a divider follows every cell except the
 * last. When displayOrder is set, the cell whose name equals the price label also gets an
 * ascending or descending icon from the item's sort value. notifyDataSetChanged fixes the cell
 * width once from the screen width and item count, and update moves the highlight and redraws.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.entity.AllSortDetails;
import app.util.LogUtils;
import com.lorvitix.utils.ScreenUtils;

import java.util.List;

public class Order2Adapter extends BaseListAdapter<AllSortDetails.AllSortDetailInfos> {
    /**
     * Compared directly with the position in getView, so a value outside 0..count-1 highlights no
     * cell.
     */
    private int curOrderItem = 0;
    /**
     * Cell width in pixels, where 0 means not yet computed; once set it is kept even if the item
     * count changes later.
     */
    private int itemWidth = 0;
    private boolean displayOrder = false;

    public Order2Adapter(Context context, List<AllSortDetails.AllSortDetailInfos> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = View.inflate(mContext, R.layout.order2_listview_item, null);
        // Until notifyDataSetChanged has run with at least one item, the layout's own width is
        // used.
        if (itemWidth > 0)
            convertView.findViewById(R.id.order_listview_container).getLayoutParams().width = itemWidth;

        TextView textView = (TextView) convertView.findViewById(R.id.order_listview_txtName);
        ImageView imgSplit = (ImageView) convertView.findViewById(R.id.order_listview_imgSplit);
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.order_listview_icon);
        AllSortDetails.AllSortDetailInfos orderItem = getItem(position);
        if (orderItem != null) {
            String name = orderItem.getSort_name();
            if (!TextUtils.isEmpty(name)) {
                textView.setText(name);
                if (displayOrder)
                    if (name.equals(mContext.getString(R.string.order_item_price))) {
                        imgIcon.setVisibility(View.VISIBLE);
                        String sort = orderItem.getSort();
                        LogUtils.log(TAG, "sort:" + sort);
                        // Any sort value other than the descending string, null included, shows
                        // the ascending icon.
                        if (mContext.getString(R.string.order_desc).equals(sort))
                            imgIcon.setImageResource(R.drawable.icon_desc);
                        else
                            imgIcon.setImageResource(R.drawable.icon_asc);
                    } else
                        imgIcon.setVisibility(View.GONE);
            }
        }
        if (position == curOrderItem)
            textView.setTextColor(Color.parseColor("#FF6C00"));
        else
            textView.setTextColor(Color.parseColor("#666666"));
        if (position < getCount() - 1)
            imgSplit.setVisibility(View.VISIBLE);
        else
            imgSplit.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // On a 1080 px screen, 8 items give (int)(1080/5.5) = 196 px each, so the row overflows
        // the screen; 4 items, if 20 dp is 60 px, give (1080-60)/4 = 255 px each.
        if (itemWidth == 0)
            if (this.getCount() > 5)
                itemWidth = (int) (ScreenUtils.getScreenWidth() / 5.5);
            else if (this.getCount() > 0)
                itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(mContext, 20.0F)) / this.getCount();
        super.notifyDataSetChanged();
    }

    public void setDisplayOrder(boolean displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void update(int curOrderItem) {
        this.curOrderItem = curOrderItem;
        this.notifyDataSetChanged();
    }
}
