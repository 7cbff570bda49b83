/*
 * Opens a swipeable preview of a list of share images, starting at a chosen page. start flattens
 * the list to JSON and stores it in an extra. init parses the JSON back, builds the adapter with
 * the item id as its save directory, and then selects the page.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.ShareCommodityPreAdapter;
import com.lorvitix.entity.ShareCommodityImgInfo;

import java.util.List;

/**
 * 生成的图片预览类
 */
public class ShareCommodityPreActivity extends ExtraBase2Activity {
    @BindView(R.id.poster_pre_view_pager)
    public ViewPager posterPreViewPager;

    /**
     * 预览图片适配器实例
     */
    private ShareCommodityPreAdapter adapter;

    public static void start(Context context, String numIid, List<ShareCommodityImgInfo> infos,
                             int index) {
        Intent intent = new Intent(context, ShareCommodityPreActivity.class);
        // Concatenating with an empty string turns a null id into the text "null" rather than
        // leaving the extra unset. A null JSON result is handled the same way.
        intent.putExtra("num_iid", "" + numIid);
        intent.putExtra("json", "" + JsonUtil.toJson(infos));
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String json = getIntent().getStringExtra("json");
        String numIid = getIntent().getStringExtra("num_iid");
        int index = getIntent().getIntExtra("index", 0);
        LogUtils.info(TAG, "content:" + json);
        List<ShareCommodityImgInfo> infos = JsonUtil.parseArray(ShareCommodityImgInfo[].class,
                json);
        adapter = new ShareCommodityPreAdapter(self, infos);
        adapter.setSaveDir(numIid);
        // The adapter must be attached before setCurrentItem, because ViewPager ignores page
        // selection while it has no adapter. A missing index extra falls back to page 0.
        posterPreViewPager.setAdapter(adapter);
        posterPreViewPager.setCurrentItem(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_pre;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
