/*
 * Maps the older hook names used by the points screens onto BaseActivity. getLayoutID forwards to
 * getLayoutId, initUI to initData, and hasToolbar and hasBackBtn to overridable defaults, while
 * setTitle reaches the bar through onTitleChanged. It also adds a right-side text button to the
 * title bar on first use and keeps the current pull list for its enable switches. It holds the
 * page size that PageLoad compares replies with, and both post methods queue their runnable on the
 * decor view.
 */
package com.lorvitix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util2.DensityUtil;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.R;

/**
 * 旧积分页（我的积分、资产收支明细、最新动态）的基类：在 BaseActivity 的标题栏、加载图和返回顶部按钮上，
 * 给出这些页面按旧名字调用的方法（布局、初始化、标题、右侧按钮、加载提示、分页列表）。
 */
public abstract class TitleListActivity extends BaseActivity {
    /**
     * Defaults to 10 records; a reply with fewer records is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * Set by initListView. setListEnabled and setLoadMoreEnabled use it and fail with a null
     * pointer if called before then.
     */
    private PullRefreshListView listView;
    private TextView rightText;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected boolean showTitleBar() {
        return true;
    }

    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutID() {
        return getLayoutId();
    }

    @Override
    public void initUI() {
        initData();
    }

    @Override
    public boolean hasToolbar() {
        return showTitleBar();
    }

    @Override
    public boolean hasBackBtn() {
        return isBackEnabled();
    }

    /** setTitle 写到标题栏上（标题栏在 initData 之前已建好）。 */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Skipped when there is no toolbar or no title view, so such a setTitle does not reach the
        // bar.
        if (hasToolbar() && getTitleText() != null) {
            setBarTitle(title);
        }
    }

    public void setTitleText(String title) {
        // Goes through setTitle so that the text reaches the bar by way of onTitleChanged.
        setTitle(title);
    }

    /** 标题栏右侧的文字按钮，第一次用时加到标题栏里。 */
    public TextView getRightText() {
        // Created once and kept hidden until setRightButton. It is added to the title view's
        // parent, so the title view must exist before the first call.
        if (rightText == null) {
            rightText = new TextView(this);
            rightText.setVisibility(View.GONE);
            // 12 dp of horizontal padding on both sides, converted to pixels.
            rightText.setPadding(DensityUtil.dp2px(12), 0, DensityUtil.dp2px(12), 0);
            ((ViewGroup) getTitleText().getParent()).addView(rightText);
        }
        return rightText;
    }

    public void setRightButton(int background, View.OnClickListener listener) {
        // Background and listener are set before the button is made visible.
        getRightText().setBackgroundResource(background);
        setRightClickListener(listener);
        getRightText().setVisibility(View.VISIBLE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        getRightText().setOnClickListener(listener);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        // The back button is looked up on each call, and a layout without that id fails with a
        // null pointer.
        findViewById(R.id.custom_toolbar_back_btn).setOnClickListener(listener);
    }

    /** 加载图：旧页面传加载图的资源 id（0x7f0800f3，即 R.drawable.page_loading），显示本页的加载图。 */
    public void loading(int message) {
        showProgressBar();
    }

    public void showLoading(int message) {
        loading(message);
    }

    /**
     * true shows the shared progress bar and false hides it; PageLoad calls it with false after
     * every reply.
     */
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            showProgressBar();
        } else {
            hideProgressBar();
        }
    }

    /** 返回顶部按钮，从第 getOffset() 行起显示。 */
    public void setProgressVisible(boolean visible) {
        showBtnTop(visible);
    }

    /**
     * Returns BaseActivity's btnTopCountView, the same row count that the header callbacks compare
     * the first visible position with.
     */
    public int getOffset() {
        return btnTopCountView;
    }

    /** 一页的条数：少于它的一页是最后一页。 */
    public void setPageSize(int size) {
        // Only replies handled after this call see the new size.
        pageSize = size;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setListView(PullRefreshListView lv) {
        initListView(lv);
    }

    /** 当前列表：滚过 getOffset() 行显示返回顶部按钮。 */
    public void initListView(PullRefreshListView lv) {
        listView = lv;
        // Turns on the back-to-top button and the base class's auto load-more for this list; a
        // later call replaces the remembered list.
        setBtnTopVisible(true);
        setPRListViewAutoLoadMore(lv);
    }

    public void setListEnabled(boolean enabled) {
        listView.setPullRefreshEnable(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        listView.setPullLoadEnable(enabled);
    }

    /** 页面都建好后（下一轮消息循环）交给 callback。 */
    public void requestData(Runnable callback) {
        // post runs the callback only after the current message is handled, so views created
        // during initData exist by then.
        getWindow().getDecorView().post(callback);
    }

    /** 当前页排好版后交给 callback。 */
    public void postOnPageLoaded(Runnable callback) {
        // Queues the callback on the decor view exactly as requestData does.
        getWindow().getDecorView().post(callback);
    }
}
