/*
 * Drives the right-hand list of the two-level category screen, highlighting the row whose id
 * equals the current category id. Rows reuse ViewHolders kept in view tags, and setCurrentCateId
 * redraws the whole list. Clicks use the same scheme as the left list: a single click is delivered
 * 310 ms late, and a second tap within 300 ms becomes a double click. The tap time and the
 * double-click flag are held once per adapter, not per row.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.IndexTypeDetails;

import java.util.List;

/**
 * 二层分类右侧list选项适配器
 */

public class CateRightAdapter extends BaseListAdapter<IndexTypeDetails.IndexTypeDetailInfo> {

    private String mCurrentCateId = "all_type_goods";
    private long lastTime = 0;
    private boolean isDoubleClick = false;

    public CateRightAdapter(List<IndexTypeDetails.IndexTypeDetailInfo> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_cate_right, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position, getItem(position));
        return convertView;
    }

    private void bindItem(final ViewHolder holder, final int position, IndexTypeDetails.IndexTypeDetailInfo item) {
        // A null item leaves the title and background as they were, but still gets a click
        // listener below.
        if (item != null) {
            holder.title.setText(strNoNull(item.getTitle()));
            String cateId = item.getId();
            // An empty or null id never matches, so such a row always gets the unselected #f0f0f0
            // background. The matching row gets #e4e4e4.
            if (!TextUtils.isEmpty(cateId) && cateId.equals(mCurrentCateId)) {
                holder.itemView.setBackgroundColor(Color.parseColor("#e4e4e4"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#f0f0f0"));
            }
        }
        // A fresh listener per bind ties clicks to this holder and its current position.
        holder.itemView.setOnClickListener(new DoubleClickListener(holder, position));
    }

    public void setCurrentCateId(String mCurrentCateId) {
        this.mCurrentCateId = mCurrentCateId;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.cate_right_item_title)
        public TextView title;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public class DoubleClickListener implements View.OnClickListener {

        private final ViewHolder holder;
        private final int position;

        DoubleClickListener(ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Taps more than 300 ms apart each schedule a single click 310 ms later. A tap within
            // 300 ms of the previous one fires onDoubleClick at once and sets isDoubleClick, so
            // the pending single click does nothing. Example: taps at 0 and 250 ms give one double
            // click only.
            if (System.currentTimeMillis() - lastTime > 300) {
                isDoubleClick = false;
                new Handler().postDelayed(new DelayedClickTask(), 310);
            } else {
                isDoubleClick = true;
                // 双击事件
                if (mItemListener != null) {
                    mItemListener.onDoubleClick(holder.itemView, position);
                }
            }
            // This is set after either branch, so each tap is timed from the one before it.
            lastTime = System.currentTimeMillis();
        }

        class DelayedClickTask implements Runnable {

            @Override
            public void run() {
                // Runs on the thread that created the Handler. The single click is reported only
                // if no second tap came and a listener is set.
                if (!isDoubleClick && mItemListener != null) {
                    mItemListener.onItemClick(holder.itemView, position);
                }
            }
        }
    }

    /**
     * Receiver of both click kinds. While it is null, clicks are timed but not reported.
     */
    private OnItemClickListener mItemListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDoubleClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.mItemListener = itemListener;
    }
}
