/*
 * Shows a full-screen, swipeable preview of tip-off pictures, opened at a chosen picture. The
 * static start method turns the picture list into a JSON string and passes it, the start index and
 * the tip-off id as intent extras. init reads them back, parses the list and gives it with the id
 * to a TipOffPicPreAdapter on the ViewPager. The other overrides set up the base activity's
 * screen: no nav bar, no top shadow, a transparent status bar with dark icons off, and no
 * presenter.
 */
package com.lorvitix.goods.tipOff.picPre;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.bean.TipOffPicInfo;

import java.util.List;

public class TipOffPicPreActivity extends ExtraBaseActivity {
    @BindView(R.id.tip_off_pic_pre_view_pager)
    public ViewPager viewPager;
    public TipOffPicPreAdapter adapter;

    public static void start(Context context, String id, List<TipOffPicInfo> picInfoList, int index) {
        Intent intent = new Intent(context, TipOffPicPreActivity.class);
        // The list travels as one JSON string. Prefixing it with an empty string makes the extra a
        // String even when toJson returns null.
        intent.putExtra("json", "" + JsonUtil.toJson(picInfoList));
        intent.putExtra("index", index);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String content = getIntent().getStringExtra("json");
        // A missing index falls back to 0, the first picture.
        int index = getIntent().getIntExtra("index", 0);
        String id = getIntent().getStringExtra("id");
        LogUtils.log(TAG, "content:" + content);
        List<TipOffPicInfo> picInfoList = JsonUtil.parseArray(TipOffPicInfo[].class, content);

        adapter = new TipOffPicPreAdapter(self, id, picInfoList);
        viewPager.setAdapter(adapter);
        // This call must come after setAdapter, or the pager has no pages to move to.
        viewPager.setCurrentItem(index);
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
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tip_off_pic_pre;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter: everything the screen shows arrives through the intent.
        return null;
    }
}
