/*
 * Supplies one tag view per history keyword to a TagFlowLayout by inflating the history tag layout
 * and writing the keyword into its text view.
 */
package com.lorvitix.goods.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvitix.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 搜索历史标签adapter
 */

public class HistoryTagAdapter extends TagAdapter<String> {
    /**
     * Only used to get the LayoutInflater in getView.
     */
    public Context context;

    public HistoryTagAdapter(Context context,List<String> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // attachToRoot is false because the flow layout adds the returned view itself, while
        // passing parent still lets the item's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history_tag, parent, false);
        TextView tagTxt = view.findViewById(R.id.item_search_history_tag_txt);
        // Concatenating with an empty string turns a null keyword into the text "null" instead of
        // throwing.
        tagTxt.setText(s+"");
        return view;
    }
}
