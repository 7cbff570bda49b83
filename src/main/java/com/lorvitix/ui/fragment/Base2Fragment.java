/*
 * Wraps a subclass layout in a shared frame: an optional toolbar above a MultiStateView that holds
 * the body, with a full-size loading overlay on top. onCreate registers with EventBus, caches the
 * host activity, builds the overlay and reads the host intent's ActivityParamDetail. onCreateView
 * then assembles the frame, binds views, calls initPresenter and init, and may fire onLazyLoad.
 * Subclasses drive the content states and the overlay through the show/hide helpers, and override
 * hooks such as onRetry, onToolbarDoubleClick and enableNestedScrolling.
 */
package com.lorvitix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.entity.ActivityParamDetail;
import com.lorvitix.event.NetWorkEvent;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.utils.OnDoubleClickListener;
import com.lorvitix.widget.MultiStateView;

import app.util2.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class Base2Fragment extends Fragment implements MultiStateView.OnRetryClickListener {
    /**
     * Taken from the runtime class, so log lines carry the concrete subclass name, such as
     * CouponFragment, and not Base2Fragment.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * ButterKnife UnBinder
     */
    private Unbinder mUnBinder;

    /**
     * 当前activity
     */
    public Activity self;

    /**
     * 默认的视图
     */
    public MultiStateView mStateView;

    /**
     * 加载动画
     */
    private View mLoadingView;
    /**
     * 是否初始化完毕
     */
    private boolean isViewInit = false;
    /**
     * 是否懒加载成功
     */
    private boolean isLazyLoaded = false;

    /**
     * toolbar view
     */
    private View toolbar;

    /**
     * Never null after onCreate: when the host intent has no "activity_param" extra, an empty
     * ActivityParamDetail is used instead.
     */
    private ActivityParamDetail activityParamDetail;

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    /**
     * {@link WindowManager.LayoutParams#FLAG_HARDWARE_ACCELERATED}
     *
     * @return 是否开启硬件加速
     */
    public boolean isHardwareAccelerated() {
        // Off by default; CouponFragment overrides this to decide by device memory.
        return false;
    }

    /**
     * 开启硬件加速
     */
    private void initHardwareAccelerated() {
        if (isHardwareAccelerated()) {
            // The flag is set on the host activity's window, so it applies to the whole activity
            // and not only to this fragment.
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    private void initLoadingView() {
        // Built once per fragment instance in onCreate and reused for every view it creates;
        // inflated without a parent, so its fill-parent params are set by hand.
        mLoadingView = View.inflate(getActivity(), R.layout.loading_layout, null);
        mLoadingView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The empty listener makes the overlay clickable, so taps are consumed by it instead of
        // reaching the content underneath while it is visible.
        mLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    public void initPresenter() {

        // do nothing

    }

    public boolean hasToolBar() {

        return false;

    }

    /**
     * need to override by subclass {@link #hasToolBar()} return true && {@link #getToolbarLayoutId()} return toolbarId,
     * the toolbar is inflated in {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     *
     * @return toolbar layout id
     */
    public int getToolbarLayoutId() {

        // Used only when hasToolBar returns true.
        return R.layout.toolbar_default_layout;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtils.log(TAG, "onCreateView");

        // Uses self, which onCreate assigns before onCreateView runs.
        RelativeLayout rootLayout = new RelativeLayout(self);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)) ;

        LinearLayout baseFragment = new LinearLayout(self);
        baseFragment.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        baseFragment.setOrientation(LinearLayout.VERTICAL);

        if (hasToolBar()) {

            // Inflated without a parent; its height is set at addView from the actionbar_height
            // dimension.
            toolbar = inflater.inflate(getToolbarLayoutId(), null);

            // A double tap on the toolbar is forwarded to onToolbarDoubleClick, which subclasses
            // override.
            toolbar.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {

                @Override
                public void onDoubleClick() {

                    Base2Fragment.this.onToolbarDoubleClick();

                }

            }));

            int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);

            baseFragment.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, actionBarHeight));

        }

        // A zero layout id is rejected here, before any body inflation takes place.
        if (getLayoutId() == 0) {

            throw new IllegalArgumentException("getLayoutId() return 0 , you need a layout file resources");

        }

        // inflate bodyLayoutId
        View bodyLayout = inflater.inflate(getLayoutId(), null);

        // get content view
        mStateView = new MultiStateView(getContext());
        // Retry taps on the state view reach onRetry, which is empty here and overridden by
        // subclasses.
        mStateView.setOnRetryClickListener(this);

        // add body layout to content view
        mStateView.addView(bodyLayout);
        baseFragment.addView(mStateView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // Binding searches baseFragment, which holds both the toolbar and the body, so bound ids
        // may sit in either layout; it runs before init so subclass fields are ready there.
        mUnBinder = ButterKnife.bind(this, baseFragment);

        // The presenter hook runs before init so init can use whatever it sets up.
        initPresenter();
        init(savedInstanceState);

        rootLayout.addView(baseFragment);
        // The overlay survives from an earlier view after onDestroyView, and a View may have only
        // one parent, so it is detached from the old root before being added again.
        if (mLoadingView.getParent() != null) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }
        // Added after baseFragment, so it draws above the content in the RelativeLayout.
        rootLayout.addView(mLoadingView);

        // onLazyLoad runs at most once per created view. It runs here if the fragment is already
        // visible, otherwise from setUserVisibleHint once the view exists. isLazyLoaded is reset in
        // onDestroyView.
        isViewInit = true;
        // 在这里实现 Fragment 数据的缓加载.
        if (getUserVisibleHint() && !isLazyLoaded) {
            isLazyLoaded = true;
            onLazyLoad();
        }
        // Called with the finished root, after lazy loading may already have started.
        enableNestedScrolling(rootLayout);
        return rootLayout;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.log(TAG, "onCreate");

        // Paired with unregister in onDestroy, so subscriber methods, including those a subclass
        // declares, receive events from creation to destruction, even while no view exists.
        EventBus.getDefault().register(this);

        self = getActivity();

        // Must come after self is assigned, because overrides such as CouponFragment's
        // isHardwareAccelerated read self.
        initHardwareAccelerated();

        initLoadingView();

        // Reads the same key that start(clazz, detail) writes, so a fragment in an activity
        // launched that way receives the caller's detail.
        activityParamDetail = (ActivityParamDetail) self.getIntent().getSerializableExtra("activity_param");
        if (activityParamDetail == null) {
            activityParamDetail = new ActivityParamDetail();
        }
    }

    @Override
    public void onDestroy() {

        LogUtils.log(TAG, "onDestroy()");

        EventBus.getDefault().unregister(this);

        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // Lets lazy loading run again for a new view.
        isViewInit = false;
        isLazyLoaded = false;

        super.onDestroyView();

        LogUtils.log(TAG, "onDestroyView()");

    }

    @Override
    public void onPause() {

        super.onPause();

        // Page timing is keyed by the full class name, opened in onResume and closed here.
        StatisticsHelper.getInstance().onPageEnd(this.getClass().getName());

    }

    @Override
    public void onResume() {

        super.onResume();

        StatisticsHelper.getInstance().onPageStart(this.getClass().getName());

    }

    /**
     * 子类可重写此方法启用嵌套滑动
     */
    public void enableNestedScrolling(RelativeLayout root) {
    }

    /**
     * 显示进度
     */
    public void showProgressBar() {

        mLoadingView.setVisibility(View.VISIBLE);

    }

    /**
     * 关闭进度
     */
    public void hideProgressBar() {

        mLoadingView.setVisibility(View.GONE);

    }

    public void showFullScreenProgressBar() {

        // Same effect as showProgressBar; both toggle the one overlay view.
        mLoadingView.setVisibility(View.VISIBLE);

    }

    /**
     * 隐藏进度
     */
    public void hideFullScreenProgressBar() {

        mLoadingView.setVisibility(View.GONE);

    }

    ///////////////////////////// MultiState View ///////////////////////////

    public void showErrorView() {

        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

    }

    /**
     * show content view
     */
    public void showContentView() {

        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

    }

    public void showLoadingView() {

        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

    }

    public View setEmptyView(int emptyIconRes) {

        // Registers the given resource for the empty state and returns the view the state view now
        // holds for it.
        mStateView.setViewForState(emptyIconRes, MultiStateView.VIEW_STATE_EMPTY);

        return mStateView.getView(MultiStateView.VIEW_STATE_EMPTY);

    }

    public void showEmptyView() {

        mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);

    }

    public void showEmptyView(String description) {

        mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, description);
    }

    public void showEmptyView(String description, String toastMsg) {

        mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, description, toastMsg);

    }

    public void showNoWifi() {

        mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);

    }

    /**
     * 跳转到指定界面
     *
     * @param clazz
     */
    public void start(Class<?> clazz) {

        // With a null detail no extra is put, so the target's base fragment falls back to an empty
        // ActivityParamDetail.
        start(clazz, null);

    }

    public void start(Class<?> clazz, ActivityParamDetail activityParamDetail) {

        Intent intent = new Intent(getContext(), clazz);

        if (activityParamDetail != null) {

            intent.putExtra("activity_param", activityParamDetail);

        }

        startActivity(intent);

    }

    /**
     * 懒加载
     */
    public void onLazyLoad() {

        // empty
        LogUtils.log(TAG, "onLazyInit");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 在这里实现 Fragment 数据的缓加载.
        if (getUserVisibleHint() && isViewInit && !isLazyLoaded) {
            isLazyLoaded = true;
            // The hint can arrive before any view exists; isViewInit defers the load to
            // onCreateView in that case, and isLazyLoaded stops a second run.
            onLazyLoad();
        }
    }

    /**
     * 统计事件
     *
     * @param eventId 事件Id
     */
    @Deprecated
    public void countEvent(String eventId) {

        // Uses self, so it needs onCreate to have run.
        StatisticsHelper.getInstance().onEvent(self, eventId);

    }

    public void onToolbarDoubleClick() {

        LogUtils.log(TAG, "双击了toolbar");

    }

    public void setToolBarSmart() {

        if (hasToolBar()) {

            // The guard matters because toolbar stays null when hasToolBar is false.
            StatusBarHelper.fitToolbar(toolbar);

        }

    }

    public ActivityParamDetail getActivityParamDetail() {

        return activityParamDetail;

    }


    // ----------------------------------网络实现接口----------------------------------//

    /**
     * Event 网络状况发生变化
     *
     * @param event
     */
    @Subscribe
    public void onEvent(NetWorkEvent event) {

        LogUtils.log(TAG, "网络状态发送变化");

    }

    @Override
    public void onRetry() {

    }
    // ----------------------------------网络实现接口----------------------------------//

}
