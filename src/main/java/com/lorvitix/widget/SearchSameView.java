/*
 * Clickable view tied to one CommodityInfo. getLayoutId supplies its layout and initView adds
 * nothing. Each setData stores the item through the base class and installs a click listener that
 * logs an analytics event and opens a search for that item.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.SearchLauncher;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.StatisticsHelper;

public class SearchSameView extends com.lorvitix.widget.BaseLayout<CommodityInfo> {

    public SearchSameView(Context context) {
        super(context);
    }

    public SearchSameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_same;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(final CommodityInfo data) {
        // Each call replaces the previous listener, so a click always uses the data from the
        // latest setData.
        super.setData(data);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().onEvent("soutongkuang");
                SearchLauncher.openSearchForCommodity(getContext(), data);
            }
        });
    }
}
