/*
 * Supplies index category tiles from a list of category entries, and always shows the final
 * position as a fixed "more" tile instead of its entry. getView reuses each row's holder through
 * the view tag and passes every bind to setData, which fills the tile and sets its click listener.
 * An ordinary tile logs a keyword-based statistics event and opens the category detail screen with
 * the entry's id and title. The last tile logs its own event and opens the full category screen.
 */
package com.lorvitix.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.CategoryActivity;
import com.lorvitix.activity.CategoryDetailActivity;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

public class IndexTypeAdapter extends BaseListAdapter<IndexTypeDetails.IndexTypeDetailInfos> {
    public IndexTypeAdapter(List<IndexTypeDetails.IndexTypeDetailInfos> list) {
        super(list);
    }

    /**
     * The last position is decided by getCount(). With three entries, position 2 shows the more
     * icon and label, and its own entry is never displayed. Other positions with a null entry
     * leave the views as they were.
     */
    private void setData(ViewHolder vh, int position, IndexTypeDetails.IndexTypeDetailInfos info) {
        if (position == getCount() - 1) {
            vh.imgView.setImageResource(R.drawable.icon_more);
            vh.txtName.setText("更多");
        } else if (info != null) {
            vh.txtName.setText(strNoNull(info.getTitle()));
            ImageLoaderHelper2.getInstance().displayWithLoadingListener(info.getApp_picurl(), vh.imgView);
        }
        // A new listener is set on every bind, replacing the one from the view's previous
        // position, and it captures this call's position and info.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last item opens the full category list
                if (position != getCount() - 1) {
                    // Concatenation turns a null title into the text "null", which matches none of
                    // the keywords, so no category event is logged.
                    countCategoryClick("" + info.getTitle());
                    CategoryDetailActivity.startActivity(getContext(), info.getId(),
                            info.getTitle(), "", "");
                } else {
                    StatisticsHelper.getInstance().onEvent(getContext(), "tab1_more");
                    startActivity(new Intent(getContext(), CategoryActivity.class));
                }
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Only a new view gets a holder, and it is stored as the tag so that recycled views
            // skip the view lookups.
            convertView = getItemView(R.layout.item_indextype, parent);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // 设置数据和点击监听
        setData(vh, position, getItem(position));

        return convertView;
    }

    /**
     * 统计点击
     */
    private void countCategoryClick(String title) {
        if (title.contains("女装")) {
            StatisticsHelper.getInstance().onEvent(getContext(), "tab1_type_nvzhuang");
        } else if (title.contains("美食")) {
            StatisticsHelper.getInstance().onEvent(getContext(), "tab1_type_meishi");
        } else if (title.contains("母婴")) {
            StatisticsHelper.getInstance().onEvent(getContext(), "tab1_type_muying");
        } else if (title.contains("鞋包")) {
            StatisticsHelper.getInstance().onEvent(getContext(), "tab1_type_xiebao");
        } else if (title.contains("美妆")) {
            StatisticsHelper.getInstance().onEvent(getContext(), "tab1_type_meizhuang");
        } else if (title.contains("家居")) {
            StatisticsHelper.getInstance().onEvent(getContext(), "tab1_type_jiaju");
        } else if (title.contains("数码")) {
            StatisticsHelper.getInstance().onEvent(getContext(), "tab1_type_shuma");
        } else if (title.contains("配饰")) {
            StatisticsHelper.getInstance().onEvent(getContext(), "tab1_type_peishi");
        } else if (title.contains("文体")) {
            StatisticsHelper.getInstance().onEvent(getContext(), "tab1_type_wenti");
        } else if (title.contains("男装")) {
            StatisticsHelper.getInstance().onEvent(getContext(), "tab1_type_nanzhuang");
        } else if (title.contains("中老年")) {
            StatisticsHelper.getInstance().onEvent(getContext(), "tab1_type_zhonglaonian");
        }
    }

    /**
     * Both annotated fields are filled by IndexTypeAdapter$ViewHolder_ViewBinding, which fails if
     * either id is missing from the row layout.
     */
    public class ViewHolder extends BaseListAdapter<IndexTypeDetails.IndexTypeDetailInfos>.BaseViewHolder {
        @BindView(R.id.index_category_item_imgView)
        public ImageView imgView;
        @BindView(R.id.index_category_item_txtName)
        public TextView txtName;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
