/*
 * Backs a list of medals where each row shows a HonorBean's icon, title and description, and
 * tapping the row opens a MedalDialog for it. getView inflates medal_list_item only when no view
 * is offered for reuse and keeps the new ViewHolder in that view's tag. Every call rebinds all
 * fields, so recycled rows show the current item.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.dialog.MedalDialog;
import com.lorvitix.entity.HonorBean;
import com.lorvitix.helper.ImageLoader;

import java.util.List;

public class MedalAdapter extends BaseListAdapter<HonorBean> {

    public MedalAdapter(List<HonorBean> datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused; otherwise its tag must hold the
        // ViewHolder stored at inflation, or the cast fails.
        if (convertView == null) {
            convertView = getItemView(R.layout.medal_list_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is used without a null check, so the list must not hold null entries.
        final HonorBean honor = getItem(position);
        ImageLoader.getInstance().display(honor.getIcon(), holder.logImg);
        holder.titleText.setText(strNoNull(honor.getTitle()));
        holder.descText.setText(strNoNull(honor.getDescription()));
        // The listener is set on every call so it captures this position's HonorBean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MedalDialog(mContext).show(honor);
            }
        });

        return convertView;
    }

    class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.medal_list_item_img)
        ImageView logImg;

        @BindView(R.id.medal_list_item_text)
        TextView titleText;

        @BindView(R.id.medal_list_item_desc_text)
        TextView descText;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
