/*
 * Full-screen pager for previewing goods images. start parses a JSON payload and launches the
 * activity only when it holds a non-empty list. The list is passed on again as JSON, together with
 * the starting index, as extras. init reads both back, builds the adapter and moves to that page.
 * The screen has no presenter.
 */
package com.lorvitix.goods.detail.pre;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.JsonUtil;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.bean.GoodsDetailPreData;
import com.lorvitix.common.bean.GoodsDetailPreInfo;

import java.util.List;

public class GoodsDetailPreActivity extends ExtraBaseActivity {

    @BindView(R.id.pre_view_pager)
    public ViewPager viewPager;

    private GoodsDetailPreAdapter adapter;

    public static void start(Context context, String json) {
        // Empty JSON, a failed parse or an empty list returns silently, without starting anything.
        if (TextUtils.isEmpty(json)) return;
        GoodsDetailPreData goodsDetailPreData = JsonUtil.parseObject(GoodsDetailPreData.class, json);
        if (goodsDetailPreData == null) return;
        List<GoodsDetailPreInfo> list = goodsDetailPreData.getList();
        if (list.isEmpty()) return;
        Intent intent = new Intent(context, GoodsDetailPreActivity.class);
        // The list travels as a JSON string extra; concatenating "" turns a null toJson result
        // into the text "null".
        intent.putExtra("list", JsonUtil.toJson(list) + "");
        // The index is not checked here; ViewPager.setCurrentItem clamps it to the adapter's
        // range.
        intent.putExtra("index", goodsDetailPreData.getIndex());
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_pre;
    }

    @Override
    public IBasePresenter initPresenter() {
        // Returning null gives this screen no presenter in the base activity.
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String list = getIntent().getStringExtra("list");
        // A missing index extra defaults to the first page.
        int index = getIntent().getIntExtra("index", 0);
        // parseArray turns the JSON extra back into GoodsDetailPreInfo items for the pager
        // adapter.
        adapter = new GoodsDetailPreAdapter(self, JsonUtil.parseArray(GoodsDetailPreInfo[].class, list));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
    }
}
