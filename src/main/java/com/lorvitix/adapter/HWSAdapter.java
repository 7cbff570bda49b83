/*
 * Shows a list of HWSDetail rows, each drawn by one HWSItemView. An optional mode from the
 * constructor is applied to every item view as its holder is created. getView reuses holders from
 * the view tag and hands each non-null detail to setData. The adapter also stores paging state, a
 * refresh flag, a loading flag and a page number, which callers read and write through the getters
 * and setters.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.HWSDetail;
import com.lorvitix.widget.hws.HWSItemView;

import java.util.List;

public class HWSAdapter extends BaseListAdapter<HWSDetail> {

    private boolean isRefresh = true;    // 刷新
    private boolean isLoading = false;    // 加载
    /**
     * Page numbering starts at 1, and only setPage changes it.
     */
    private int page = 1;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int mode;

    public HWSAdapter(List<HWSDetail> data) {
        super(data);
    }

    public HWSAdapter(List<HWSDetail> data, int mode) {
        super(data);
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_hws, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HWSDetail uu = getItem(position);
        setData(holder, position, uu);
        return convertView;
    }

    /**
     * A null detail returns early, so a recycled row keeps showing its previous data.
     */
    private void setData(ViewHolder holder, int position, HWSDetail detail) {
        if (detail == null) {
            return;
        }
        holder.hwsItemView.setData(detail);
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.hwsItemView)
        HWSItemView hwsItemView;

        public ViewHolder(View view) {
            super(view);
            // Reads the enclosing adapter's mode; because holders are built only for fresh rows,
            // each HWSItemView gets its mode once. hwsItemView must already be assigned when this
            // runs, or setMode throws NullPointerException.
            hwsItemView.setMode(mode);
        }
    }

}
