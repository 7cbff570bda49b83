/*
 * Shows a paged preview of posters. It rebuilds the PosterPreDetail from the JSON extra written by
 * start, hands its list to a ViewPager adapter, and opens the pager on the stored index.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.JsonUtil;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.PosterPreAdapter;
import com.lorvitix.entity.PosterPreDetail;

/**
 * 海报预览页面
 */
public class PosterPreActivity extends ExtraBase2Activity {
    @BindView(R.id.poster_pre_view_pager)
    public ViewPager posterPreViewPager;
    private PosterPreAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_pre;
    }

    @Override
    public boolean hasToolbar() {
        // This screen asks its base class for no toolbar.
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The key matches the one start writes. If the activity is launched any other way, json is
        // null.
        String json = intent.getStringExtra("json");
        //解析PosterPreDetail
        PosterPreDetail posterPreDetail = JsonUtil.parseObject(PosterPreDetail.class, json);

        adapter = new PosterPreAdapter(self, posterPreDetail.getList());
        posterPreViewPager.setAdapter(adapter);
        // The index is the tapped poster's position in PosterActivity's list, so the pager opens
        // on that same poster.
        posterPreViewPager.setCurrentItem(posterPreDetail.getIndex());
    }

    public static void start(Context context, String json) {
        Intent intent = new Intent(context, PosterPreActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }
}
