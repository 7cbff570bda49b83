/*
 * Fills a list of second-level category rows, each showing one detail entry's title. A tap on a
 * row records the entry's statistics event, then opens the category detail screen with the parent
 * category's id and title plus the tapped entry's id and title. getView reuses a recycled row
 * through the ViewHolder kept in its tag before setData binds the entry at that position.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.CategoryDetailActivity;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.helper.StatisticsHelper;

import java.util.List;

/**
 * 分类详情二级分类适配器
 */

public class CategoryChildAdapter extends BaseListAdapter<IndexTypeDetails.IndexTypeDetailInfo> {
    /**
     * Parent category shared by every row and passed to the detail screen alongside each child's
     * own id and title.
     */
    private final IndexTypeDetails.IndexTypeDetailInfos fatherItem;

    public CategoryChildAdapter(IndexTypeDetails.IndexTypeDetailInfos father, List<IndexTypeDetails.IndexTypeDetailInfo> datas) {
        super(datas);
        this.fatherItem = father;
    }

    private void setData(ViewHolder holder, final IndexTypeDetails.IndexTypeDetailInfo info) {
        // A null entry skips binding, so the row keeps the text and click listener from whatever
        // it showed before being recycled.
        if (null != info) {
            holder.title.setText(strNoNull(info.getTitle()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent(info.getYou_meng());
                    CategoryDetailActivity.startActivity(mContext, fatherItem.getId(), fatherItem.getTitle()
                            , info.getId(), info.getTitle());
                }
            });
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A null view means there is no recycled row: inflate one and store its holder in the tag
        // so later reuse skips the view lookup.
        if (null == view) {
            view = getItemView(R.layout.category_child_item, parent);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setData(holder, getItem(position));
        return view;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.category_child_item_title)
        public TextView title;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
