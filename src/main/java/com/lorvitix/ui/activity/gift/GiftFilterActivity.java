/*
 * Opens a three-tab gift filter screen for a category id and an optional scene id, both passed as
 * intent extras. init reads the two ids and builds the tab fragments into one ViewPager, which the
 * type indicator and the filter view both follow. Each filter the user picks is tagged with the
 * string form of self and posted on the default EventBus. Half a second after init, the filter
 * view is primed by scene id when one was given, and by category id otherwise.
 */
package com.lorvitix.ui.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.entity.TabItem;
import com.lorvitix.event.GiftFilterEvent;
import com.lorvitix.ui.activity.base.BaseGift2Activity;
import com.lorvitix.ui.fragment.GiftFilterCommodityFragment;
import com.lorvitix.ui.fragment.GiftFilterEssenceFragment;
import com.lorvitix.ui.fragment.GiftFilterStrategyFragment;
import app.util.LogUtils;
import com.lorvitix.widget.gift.GiftFilterView;
import com.lorvitix.widget.gift.TypeIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftFilterActivity extends BaseGift2Activity {

    @BindView(R.id.gift_filter_toolbar_indicator)
    TypeIndicator mTypeIndicator;
    @BindView(R.id.gift_filter_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.gift_filter_filter_view)
    GiftFilterView mFilterView;

    /**
     * Both ids default to 0, and 0 is also what a missing extra reads as; a scene id of 0 sends
     * the delayed setup to the category path.
     */
    private int mCateId = 0;
    private int mScenesId = 0;

    private static final String KEY_CATE_ID = "key_cate_id";
    private static final String KEY_SCENES_ID = "key_scenes_id";

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_giftfilter_toolbar_layout;
    }

    /**
     * Both ids travel as int extras under the keys above. For example, start(ctx, 5, 2) leads init
     * to call initScenes(2).
     */
    public static void start(Context context, int cateId, int scenesId) {
        Intent intent = new Intent(context, GiftFilterActivity.class);
        intent.putExtra(KEY_CATE_ID, cateId);
        intent.putExtra(KEY_SCENES_ID, scenesId);
        context.startActivity(intent);
    }

    /**
     * Passes scene 0, so start(ctx, 5) ends in initGroup(5).
     */
    public static void start(Context context, int cateId) {
        start(context, cateId, 0);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void init(Bundle savedInstanceState){
        mCateId = getIntent().getIntExtra(KEY_CATE_ID, 0);
        mScenesId = getIntent().getIntExtra(KEY_SCENES_ID, 0);
        LogUtils.d(TAG, "mCateId:" + mCateId + ",mScenesId:" + mScenesId);

        List<TabItem> mTabItems = new ArrayList<TabItem>();
        mTabItems.add(new TabItem("精选", GiftFilterEssenceFragment.newInstance()));
        mTabItems.add(new TabItem("攻略", GiftFilterStrategyFragment.newInstance()));
        mTabItems.add(new TabItem("礼物", GiftFilterCommodityFragment.newInstance()));

        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mTabItems));
        // With the limit equal to the tab count (3), every page stays within range of any selected
        // page, so no fragment is torn down while swiping.
        mViewPager.setOffscreenPageLimit(mTabItems.size());
        mTypeIndicator.setViewPager(mViewPager);
        mFilterView.setViewPager(mViewPager);
        mFilterView.setOnFilterSelectedListener(new GiftFilterView.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(GiftFilterEvent event) {
                // Stamps the event with the string form of self before posting, so receivers can
                // tell which screen the event came from.
                event.indexValue = self + "";
                EventBus.getDefault().post(event);
            }
        });

        // The Handler is created on the thread running init, and the filter view setup runs there
        // 500 ms later rather than during init.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // 有场景 id 时按场景初始化筛选，否则按分类初始化
                if (mScenesId != 0) {
                    mFilterView.initScenes(mScenesId);
                } else {
                    mFilterView.initGroup(mCateId);
                }
            }
        }, 500);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_filter;
    }
}
