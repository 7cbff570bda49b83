/*
 * Shows a single category. start() puts a title and a numeric id into the intent, and init() sets
 * the toolbar title and hosts a JYHItemFragment for that id. A daily browsing task is tracked
 * across events and lifecycle calls: a JYHPageEvent sets a flag, onResume stamps a start time, and
 * onPause reports to DailyTaskHelper when the flag is set and the span since the last resume is at
 * least 15 seconds. A toolbar double-click or a login success both refresh the hosted fragment.
 */
package com.lorvitix.ui.activity.jyh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.event.JYHPageEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.helper.DailyTaskHelper;
import com.lorvitix.ui.fragment.JYHItemFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类别展示界面
 */
public class JYHCateActivity extends ExtraBase2Activity {
    /**
     * Set in init, either freshly created or looked up after recreation. refreshCurrentItem
     * dereferences it, so it must be set before any refresh trigger arrives.
     */
    public JYHItemFragment jyhItemFragment;
    /**
     * Nothing shown resets this to false, so once set it stays true for the life of the activity.
     */
    private boolean isLoadThreePage = false;
    /**
     * Wall-clock milliseconds of the latest onResume, so each visible span is timed on its own
     * rather than added up.
     */
    private long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jyh_cate;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_jyh_cate_toolbar_layout;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onToolbarDoubleClick() {
        refreshCurrentItem();
    }

    /*****************************************************************
     *                          method
     *                          方法
     ****************************************************************/

    public static void start(Context context, String title, int id) {
        Intent intent = new Intent(context, JYHCateActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Concatenating with "" turns a missing title extra into the text "null" instead of
        // passing null.
        setBarTitle("" + intent.getStringExtra("title"));

        if (savedInstanceState != null) {
            // After recreation, take the restored fragment from the container so that refreshes
            // reach the one on screen.
            jyhItemFragment = (JYHItemFragment) getSupportFragmentManager().findFragmentById(R.id.jyh_layout);
            return;
        }
        // The id defaults to 1 when the extra is absent.
        jyhItemFragment = JYHItemFragment.newInstance(intent.getIntExtra("id", 1), true);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.jyh_layout, jyhItemFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Runs on the main thread, so the flag is written on the same thread that reads it in onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JYHPageEvent event) {
        isLoadThreePage = true;
        LogUtils.log(TAG, "浏览满三页------------");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Integer division truncates: 15999 ms gives 15 s and qualifies, while 14999 ms gives 14 s
        // and does not.
        long browseTime = (System.currentTimeMillis() - startTime) / 1000;
        LogUtils.log(TAG, "onPause 聚优惠浏览时间" + browseTime + "秒");
        if (isLoadThreePage && browseTime >= 15) {
            DailyTaskHelper.getInstance().onDealsBrowsed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        LogUtils.log(TAG, "onResume被调用");
    }

    @OnClick(R.id.toolbar_jyh_search_btn)
    public void searchClick() {
        SearchJYHActivity.start(self);
    }

    public void refreshCurrentItem() {
        jyhItemFragment.doRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        refreshCurrentItem();
    }
}
