/*
 * Shows a row of sort options in a RecyclerView, where the item at index is highlighted in red
 * with its divider visible and every other item is grey with its divider gone. setIndex moves the
 * highlight and redraws all items. Each item's width is set to the screen width divided by the
 * item count when its holder is created.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.SearchPostUserSortDetailInfos;
import com.lorvitix.utils.ScreenUtils;

import java.util.List;

/**
 * Description :帖子搜索用户搜索
 */
public class SearchPostUserSortAdapter extends RecyclerAdapter<SearchPostUserSortDetailInfos, SearchPostUserSortAdapter.ViewHolder> {

    //当前选中
    private int index = 0;

    public SearchPostUserSortAdapter(Context mContext, List<SearchPostUserSortDetailInfos> lists) {
        super(mContext, lists);

    }

    /**
     * Redraws every item, not only the new one, so the previously highlighted item is turned back
     * to grey.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public SearchPostUserSortAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getItemView(R.layout.item_searchpostusersort, parent);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchPostUserSortDetailInfos item = getItem(position);
        if (null != item) {
            holder.title.setText(strNoNull(item.getName()));
            // For example, with index 1 and three items, item 1 is red with its divider shown, and
            // items 0 and 2 are grey with no divider.
            if (index == position) {
                holder.title.setTextColor(Color.parseColor("#ff5346"));
                holder.dividerView.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#666666"));
                holder.dividerView.setVisibility(View.GONE);
            }

        }
    }

    class ViewHolder extends BaseHolder {
        @BindView(R.id.search_history_listview_item_text)
        TextView title;
        @BindView(R.id.divider_view)
        View dividerView;

        /**
         * Width uses the item count at holder creation time. For example, a 1080 px screen and
         * four items give 270 px per item; holders built before a count change keep their old
         * width.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            //设置单个itemwidth
            itemView.getLayoutParams().width = ScreenUtils.getScreenWidth() / getItemCount();
        }
    }

}
