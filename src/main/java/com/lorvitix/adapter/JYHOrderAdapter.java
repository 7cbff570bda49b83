/*
 * List adapter for order category tabs. Each row shows the entry's cname, and the row at
 * curOrderItem is drawn in red with its line visible. update moves the selection and redraws the
 * list.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.entity.JYHOrderDetail;

import java.util.List;

public class JYHOrderAdapter extends BaseListAdapter<JYHOrderDetail.JYHOrderDetailInfos> {
    /**
     * Index of the selected row, starting at the first; it is not checked against the list size.
     */
    private int curOrderItem = 0;

    public JYHOrderAdapter(Context context, List<JYHOrderDetail.JYHOrderDetailInfos> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getItemView(R.layout.item_jyhorder, parent);
        TextView txtName = (TextView) view.findViewById(R.id.order_listview_txtName);
        View line = view.findViewById(R.id.line);
        JYHOrderDetail.JYHOrderDetailInfos info = getItem(position);
        if (info != null) {
            txtName.setText(strNoNull(info.getCname()));
            if (position == curOrderItem) {
                txtName.setTextColor(Color.parseColor("#f15353"));
                line.setVisibility(View.VISIBLE);
            } else {
                txtName.setTextColor(Color.parseColor("#666666"));
                // INVISIBLE rather than GONE keeps the line's space, so row heights do not change
                // when the selection moves.
                line.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    public void update(int position) {
        curOrderItem = position;
        notifyDataSetChanged();
    }
}
