/*
 * Drives the left-hand list of a two-level category screen, where one row is highlighted as the
 * current category. Rows are reused through ViewHolders kept in view tags. bindItem styles each
 * row from three flags: whether position 0 is an extra "全部" entry, whether coupon pictures are
 * used, and the current category id. Every setter redraws the list through notifyDataSetChanged.
 * Clicks go through DoubleClickListener, which holds back a single tap for 310 ms so that a second
 * tap within 300 ms can be reported as a double click instead.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

/**
 * 二层分类页左侧list选项适配器
 */

public class CateLeftAdapter extends BaseListAdapter<IndexTypeDetails.IndexTypeDetailInfos> {

    /**
     * Id of the highlighted row. The literal "all_type_goods" selects the "全部" entry, and it is
     * also the starting value.
     */
    private String mCurrentCateId = "all_type_goods";
    private boolean hasAll = false;
    private boolean isCoupon = false;
    /**
     * Time of the previous tap and whether a second tap followed it. Both are shared by every
     * row's listener in this adapter.
     */
    private long lastTime = 0;
    private boolean isDoubleClick = false;

    public CateLeftAdapter(List<IndexTypeDetails.IndexTypeDetailInfos> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_cate_left, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(final ViewHolder holder, final int position) {
        // When hasAll is set, position 0 is drawn as the "全部" entry and getItem(0) is never read
        // for it.
        if (position == 0 && hasAll) {
            if (isCoupon) {
                holder.logo.setImageResource(R.drawable.coupon_cate_all);
            } else {
                holder.logo.setImageResource(R.drawable.icon_category_all);
            }
            holder.titleTxt.setText("全部");
            boolean allSelected = "all_type_goods".equals(mCurrentCateId);
            // A selected row gets the grey background and hides its divider. An unselected row
            // gets white and shows its divider. Both states are always written, so recycled rows
            // lose their old look.
            holder.itemView.setBackgroundColor(Color.parseColor(allSelected ? "#f0f0f0" : "#ffffff"));
            holder.divider.setVisibility(allSelected ? View.GONE : View.VISIBLE);
        } else {
            IndexTypeDetails.IndexTypeDetailInfos item = getItem(position);
            if (item != null) {
                if (isCoupon) {
                    ImageLoaderHelper2.getInstance().displayWithLoadingListener(item.getCoupon_picurl(), holder.logo);
                } else {
                    ImageLoaderHelper2.getInstance().displayWithLoadingListener(item.getApp_picurl(), holder.logo);
                }
                holder.titleTxt.setText(strNoNull(item.getTitle()));
            }
            // Both ids are prefixed with "" before comparing, so they are compared as text.
            // Example: a current id "12" and an item id 12 both become "12" and match.
            if (item != null && ("" + mCurrentCateId).equals("" + item.getId())) {
                holder.itemView.setBackgroundColor(Color.parseColor("#f0f0f0"));
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
        // A new listener per bind captures this holder and position, so a recycled row reports its
        // current position.
        holder.itemView.setOnClickListener(new DoubleClickListener(holder, position));
    }

    public void setCurrentCateId(String mCurrentCateId) {
        this.mCurrentCateId = mCurrentCateId;
        notifyDataSetChanged();
    }

    public void setHasAll(boolean hasAll) {
        this.hasAll = hasAll;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.cate_left_item_logo)
        public ImageView logo;
        @BindView(R.id.cate_left_item_title)
        public TextView titleTxt;
        @BindView(R.id.cate_left_item_divider)
        public View divider;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public void showCouponPic(boolean isCoupon) {
        this.isCoupon = isCoupon;
        notifyDataSetChanged();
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
            // A tap more than 300 ms after the previous one schedules a single click for 310 ms
            // later. A tap within 300 ms reports a double click at once and sets isDoubleClick,
            // which stops the pending single click. Example: taps at 0 and 200 ms give one
            // onDoubleClick and no onItemClick, while taps at 0 and 500 ms give two single clicks,
            // at 310 and 810 ms.
            if (System.currentTimeMillis() - lastTime > 300) {
                isDoubleClick = false;
                // Handler() binds to the calling thread's looper. Clicks arrive on the UI thread,
                // so the delayed task runs there too.
                new Handler().postDelayed(new DelayedClickTask(), 310);
            } else {
                isDoubleClick = true;
                // 双击事件
                if (mItemListener != null) {
                    mItemListener.onDoubleClick(holder.itemView, position);
                }
            }
            // This is set after both branches, so each tap is timed from the one just before it.
            // Example: taps at 0, 200 and 400 ms give two double clicks.
            lastTime = System.currentTimeMillis();
        }

        class DelayedClickTask implements Runnable {

            @Override
            public void run() {
                // Nothing fires if a second tap arrived in the meantime or if no listener is set.
                if (!isDoubleClick && mItemListener != null) {
                    mItemListener.onItemClick(holder.itemView, position);
                }
            }
        }
    }

    /**
     * Receiver of single and double clicks. While it is null, taps are still timed but nothing is
     * reported.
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
