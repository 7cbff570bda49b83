/*
 * Draws the same kind of sort-option row as Order2Adapter, one cell per AllSortDetailInfos showing
 * its sort name, with an optional asc/desc icon on the price cell when displayOrder is set. The
 * highlighted cell at curOrderItem also shows an underline view. The other cells hide the
 * underline with INVISIBLE rather than GONE, so every cell keeps the same height. Cell width is
 * computed once in notifyDataSetChanged from the full screen width, with no margin subtracted.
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

public class Order3Adapter extends BaseListAdapter<AllSortDetails.AllSortDetailInfos>{
    /**
     * Index of the highlighted, underlined cell; update sets it and triggers a redraw.
     */
    private int curOrderItem=0;
    /**
     * Zero until the first notifyDataSetChanged with items, then fixed for the adapter's life.
     */
    private int itemWidth=0;
    private boolean displayOrder=false;
    public Order3Adapter(Context context, List<AllSortDetails.AllSortDetailInfos> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView= View.inflate(mContext, R.layout.item_order3, null);
        // Only overrides the container width once a width has been computed.
        if (itemWidth>0)
            convertView.findViewById(R.id.order_listview_container).getLayoutParams().width=itemWidth;

        TextView textView=(TextView) convertView.findViewById(R.id.order_listview_txtName);
        ImageView imgSplit=(ImageView) convertView.findViewById(R.id.order_listview_imgSplit);
        ImageView imgIcon=(ImageView) convertView.findViewById(R.id.order_listview_icon);
        View line=convertView.findViewById(R.id.line);
        AllSortDetails.AllSortDetailInfos orderItem=getItem(position);
        if (orderItem!=null){
            String name=orderItem.getSort_name();
            if (!TextUtils.isEmpty(name)){
                textView.setText(name);
                if (displayOrder)
                    if (name.equals(mContext.getString(R.string.order_item_price))){
                        imgIcon.setVisibility(View.VISIBLE);
                        String sort=orderItem.getSort();
                        LogUtils.log(TAG,"sort:"+sort);
                        // A null sort value falls through to the ascending icon.
                        if (mContext.getResources().getString(R.string.order_desc).equals(sort))
                            imgIcon.setImageResource(R.drawable.icon_desc);
                        else
                            imgIcon.setImageResource(R.drawable.icon_asc);
                    }else
                        imgIcon.setVisibility(View.GONE);
            }
        }
        if (position==curOrderItem) {
            textView.setTextColor(Color.parseColor("#FF6C00"));
            line.setVisibility(View.VISIBLE);
        }
        else {
            textView.setTextColor(Color.parseColor("#666666"));
            // INVISIBLE keeps the line's space so selected and unselected cells line up.
            line.setVisibility(View.INVISIBLE);
        }
        if (position<getCount()-1)
            imgSplit.setVisibility(View.VISIBLE);
        else
            imgSplit.setVisibility(View.GONE);
        return convertView;
    }


    @Override
    public void notifyDataSetChanged() {
        // With 4 items on a 1080 px screen each cell is 1080/4 = 270 px; with 6 or more it is
        // (int)(1080/5.5) = 196 px and the row overflows.
        if (itemWidth==0)
            if (this.getCount()>5)
                itemWidth=(int)(ScreenUtils.getScreenWidth()/5.5);
            else if (this.getCount()>0)
                itemWidth=ScreenUtils.getScreenWidth()/this.getCount();
        super.notifyDataSetChanged();
    }

    public void setDisplayOrder(boolean displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void update(int curOrderItem){
        this.curOrderItem=curOrderItem;
        this.notifyDataSetChanged();
    }
}
