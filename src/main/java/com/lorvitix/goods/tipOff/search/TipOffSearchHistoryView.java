/*
 * A layout that lists saved search keywords in a ListView above a clear control. Each setData call
 * builds a new SimpleStringAdapter for the list it is given and attaches it. getAdapter therefore
 * returns null until the first setData. The activity reads clicked keywords through getAdapter and
 * attaches its own click handling through getListView and getClearLayout.
 */
package com.lorvitix.goods.tipOff.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.adapter.SimpleStringAdapter;

import java.util.List;

public class TipOffSearchHistoryView extends BaseLayout<List<String>> {
    @BindView(R.id.tip_off_search_history_list_view)
    public ListView listView;
    @BindView(R.id.tip_off_search_history_clear_layout)
    public LinearLayout clearLayout;
    public SimpleStringAdapter adapter;

    public TipOffSearchHistoryView(Context context) {
        super(context);
    }

    public TipOffSearchHistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TipOffSearchHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tip_off_search_history;
    }

    @Override
    public void setData(List<String> stringList) {
        super.setData(stringList);
        // A fresh adapter replaces the old one each time, rather than updating it.
        adapter = new SimpleStringAdapter(stringList);
        listView.setAdapter(adapter);
    }

    /**
     * No attribute handling; the bound fields are the only setup.
     */
    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    public SimpleStringAdapter getAdapter() {
        return adapter;
    }

    public ListView getListView() {
        return listView;
    }

    public LinearLayout getClearLayout() {
        return clearLayout;
    }
}
