/*
 * Shows each points-detail record as title, amount and time in a recycled row; the type, page and
 * loading fields are held for callers through plain getters and setters.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.entity.JiFenDetails.JiFenDetail.JiFenDetailInfo;

import java.util.List;

/**
 * 积分明细列表：一页一个 tab 类型，记住该页的页码与加载状态
 */
public class JiFenDetailAdapter extends BaseListAdapter<JiFenDetailInfo> {
    /**
     * Tab type and page both start at 1 until a caller sets them.
     */
    private int type = 1;
    private int page = 1;
    /**
     * Starts false; nothing in this class changes it except setLoading.
     */
    private boolean isLoading = false;

    public JiFenDetailAdapter(Context context, List<JiFenDetailInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only fresh views are inflated and tagged; a recycled view returns its holder from the
        // tag.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_jifen_detail, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JiFenDetailInfo info = getItem(position);
        if (info != null) {
            // Each text goes through strNoNull, so a missing field shows as empty.
            holder.titleTxt.setText(strNoNull(info.getTitle()));
            holder.jfbTxt.setText(strNoNull(info.getJfb()));
            holder.timeTxt.setText(strNoNull(info.getTime()));
        }
        return convertView;
    }

    public int getType() {
        return type;
    }

    /**
     * The setter is named setTabType while the getter is getType; both use the same field.
     */
    public void setTabType(int type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    class ViewHolder extends BaseViewHolder {
        TextView titleTxt;
        TextView jfbTxt;
        TextView timeTxt;

        public ViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.jifen_detail_title_txt);
            jfbTxt = (TextView) view.findViewById(R.id.jifen_detail_jfb_txt);
            timeTxt = (TextView) view.findViewById(R.id.jifen_detail_time_txt);
        }
    }
}
