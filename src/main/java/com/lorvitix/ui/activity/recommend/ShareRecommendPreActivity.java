/*
 * Shows a full-screen pager that previews a list of share images, starting at a chosen one. start
 * serializes the list to JSON in an intent extra alongside the index. init parses the JSON back
 * into ShareRecommendImgInfo objects, gives them to a ShareRecommendPreAdapter and moves the
 * ViewPager to that index.
 */
package com.lorvitix.ui.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.ShareRecommendPreAdapter;
import com.lorvitix.entity.ShareRecommendImgInfo;

import java.util.List;

public class ShareRecommendPreActivity extends ExtraBase2Activity {

    @BindView(R.id.poster_pre_view_pager)
    public ViewPager posterPreViewPager;

    private ShareRecommendPreAdapter adapter;

    public static void start(Context context, List<ShareRecommendImgInfo> list, int index) {
        Intent intent = new Intent(context, ShareRecommendPreActivity.class);
        // Prepending an empty string turns a null result from toJson into the text "null" rather
        // than a null extra.
        intent.putExtra("json", "" + JsonUtil.toJson(list));
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        String json = getIntent().getStringExtra("json");
        // The index defaults to the first page when none was passed; ViewPager clamps an index
        // past the end to the last page.
        int index = getIntent().getIntExtra("index", 0);
        LogUtils.debug(TAG, "content:" + json);
        // The JSON is parsed as an array of ShareRecommendImgInfo, which mirrors how start
        // serialized the list.
        List<ShareRecommendImgInfo> list = JsonUtil.parseArray(ShareRecommendImgInfo[].class, json);

        adapter = new ShareRecommendPreAdapter(self, list);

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
