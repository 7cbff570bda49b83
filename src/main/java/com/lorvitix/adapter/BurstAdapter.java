/*
 * Shows a list of GoodsInfo items, each drawn by one GoodsBurstView, reusing rows through the
 * holder stored as the view tag. It also keeps paging state, a page number plus refresh and
 * loading flags, that callers read and set; nothing in the adapter itself uses those values.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.GoodsInfo;
import com.lorvitix.widget.GoodsBurstView;

import java.util.List;

/**
 * Description：爆款适配器
 */
public class BurstAdapter extends BaseListAdapter<GoodsInfo> {

    /**
     * Starts at 1; callers change it through setPageNum.
     */
    private int pageNum = 1;
    /**
     * Callers set these flags around their requests; the adapter only stores them.
     */
    private boolean isRefresh = false;
    private boolean isLoading = false;

    public BurstAdapter(List<GoodsInfo> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_burst, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GoodsInfo item = getItem(position);
        bindItem(item, holder, position);
        return convertView;
    }

    private void bindItem(GoodsInfo item, ViewHolder holder, int position) {
        if (item == null) return;
        holder.goodsBurstView.setData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.goods_burst_view)
        public GoodsBurstView goodsBurstView;

        public ViewHolder(View root) {
            super(root);
        }
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean loading) {
        isLoading = loading;
    }
}
