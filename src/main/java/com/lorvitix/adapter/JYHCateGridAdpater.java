/*
 * Shows the category cells of a grid from JYHOrderDetailInfos entries, each with an icon, a name
 * and a tap that opens the category screen. getView inflates item_jyh_cate only when no recycled
 * view is given and keeps the ViewHolder in the view's tag. setData then fills that holder.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.entity.JYHOrderDetail;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.ui.activity.jyh.JYHCateActivity;

import java.util.List;

public class JYHCateGridAdpater extends BaseListAdapter<JYHOrderDetail.JYHOrderDetailInfos> {

    public JYHCateGridAdpater(List<JYHOrderDetail.JYHOrderDetailInfos> mListData) {
        super(mListData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_jyh_cate, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, int position, final JYHOrderDetail.JYHOrderDetailInfos item) {
        if (item != null) {
            // Any exception while filling the cell is logged with its message and swallowed. One
            // bad entry leaves its cell partly filled instead of stopping the list.
            try {
                holder.titleText.setText(strNoNull(item.getCname()));
                ImageLoaderHelper2.getInstance().displayWithLoadingListener(item.getCicon(), holder.imageView);
                // The listener is replaced on every bind, so a recycled cell opens the category of
                // the entry it now shows, passing that entry's name and id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JYHCateActivity.start(getContext(), item.getCname(), item.getId());
                    }
                });
            } catch (Exception e) {
                LogUtils.e(TAG, "============" + e.getMessage());
            }
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.shortcut_grid_item_logo)
        public ImageView imageView;
        @BindView(R.id.shortcut_grid_item_title)
        public TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
