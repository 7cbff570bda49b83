/*
 * Builds each fragment screen inside one full-size RelativeLayout created in onCreateView. The
 * stack holds an optional nav bar, the subclass content with a top shadow, and then loading, extra
 * loading, empty and network-error overlays, with hooks before and after assembly. Subclasses
 * supply the overlays and the layout id through abstract methods. After assembly, ButterKnife
 * binds, init runs, and only then may the lazy-load hook fire, at most once per created view. The
 * fragment stays an EventBus subscriber from its first onCreateView until onDestroy.
 */
package com.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.R;
import com.base.activity.BaseActivity;
import com.base.interfaces.IBaseView;
import com.lorvitix.utils.OnDoubleClickListener;
import com.base.widget.BaseEmptyView;
import com.base.widget.BaseLoadingView;
import com.base.widget.BaseNetworkBadView;
import com.base.widget.ShadowView;

import event.BusEvent;

import app.util2.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseBodyFragment extends Fragment implements IBaseView {

    /**
     * Simple name of the runtime subclass, not of this base class.
     */
    public final String TAG = this.getClass().getSimpleName();

    /** 当前activity */
    public BaseActivity self;

    /** 标题栏 */
    public View mNavBarView;
    private TextView mNavBarTitleTxt;
    private ImageView mNavBarBackImg;

    /** 基础界面 */
    private RelativeLayout mBodyView;

    /** 加载中界面 */
    public BaseLoadingView loadingView;
    /** 额外加载中界面 */
    public BaseLoadingView extraLoadingView;
    /** 网络异常界面 */
    public BaseNetworkBadView networkBadView;
    /** 空数据界面 */
    public BaseEmptyView emptyView;

    /** 注解绑定管理 */
    public Unbinder mUnBinder;

    /** onCreateView的操作是否执行完毕 */
    private boolean mOperedOnCreateView = false;
    /** 是否可见用户 */
    private boolean mVisiabledUser = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The host must be a BaseActivity or this cast throws; self is null until here, and every
        // view built below uses it as the Context.
        self = (BaseActivity) getActivity();

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The view can be recreated for the same instance while unregistering waits for
            // onDestroy, so the guard avoids a second registration, which EventBus rejects;
            // onEvent gives every subclass the @Subscribe method EventBus requires.
            EventBus.getDefault().register(this);
        }

        return initWidget(savedInstanceState);
    }

    /**
     * 初始化布局并绑定注解
     *
     * @param savedInstanceState 其他参数
     */
    private View initWidget(Bundle savedInstanceState) {
        mBodyView = new RelativeLayout(self);
        // Children stack in the order they are added below, so each later full-size overlay draws
        // above the content and, having no BELOW rule, above the nav bar too.
        mBodyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //界面初始化前
        initBaseBefore();

        //初始化标题栏
        initNavBar();

        //初始化主要内容
        initContentView();

        //初始化加载中视图
        initLoadingView();

        //初始化额外加载中视图
        initExtraLoadingView();

        //初始化空数据视图
        initEmptyView();

        //初始化无网络视图
        initNetworkBadView();

        //界面初始化后
        initBaseAfter();

        // Bound only once every child is in place, so annotated subclass fields resolve against
        // the nav bar and content; init comes next so it can use them.
        mUnBinder = ButterKnife.bind(this, mBodyView);

        //初始化控件
        init(savedInstanceState);

        // Set after init so a visibility hint from now on may trigger the lazy load, but never
        // before the views are bound.
        mOperedOnCreateView = true;
        //初始化懒加载，此处只为了Viewpager初始化，原始默认初始化第一个Fragment
        if (!mVisiabledUser && getUserVisibleHint()) {
            // mVisiabledUser is reset in onDestroyView, so initLazyLoad runs at most once per
            // created view.
            mVisiabledUser = true;
            initLazyLoad();
        }

        return mBodyView;
    }

    /**
     * 界面初始化前，查看{@link BaseBodyFragment}
     */
    public void initBaseBefore() {
    }

    /**
     * 界面初始化后，查看{@link BaseBodyFragment}
     */
    public void initBaseAfter() {
    }

    /**
     * 标题栏双击回调
     */
    @Override
    public void onNavBarDouble() {
        // By default a double tap on the nav bar reruns onRetry, which is empty here unless a
        // subclass overrides it.
        onRetry();
    }

    /**
     * 是否有Top阴影，若有会在标题栏下出现阴影
     *
     * @return true表示有，false表示没有
     */
    public boolean hasTopShadow() {
        return true;
    }

    /**
     * 初始化标题栏双击监听
     */
    private OnDoubleClickListener.DoubleClickCallback mDoubleCliCallback = new OnDoubleClickListener.DoubleClickCallback() {
        @Override
        public void onDoubleClick() {
            // Goes through the overridable onNavBarDouble, so subclasses change the action without
            // replacing the touch listener.
            onNavBarDouble();
        }
    };

    /**
     * 设置标题文本
     *
     * @param title 文本
     */
    public void setNavBarTitle(CharSequence title) {
        // The title view exists only when hasNavBar is true and the nav bar layout has a
        // navbar_title child; otherwise this does nothing.
        if (mNavBarTitleTxt != null) {
            mNavBarTitleTxt.setText(title);
        }
    }

    /**
     * 添加top阴影View，可以添加到所有最高级View位置下
     *
     * @return 阴影View
     */
    public View getTopShadowView() {
        return new ShadowView(self);
    }

    /** 设置是否需要toolbar (default false) */
    public boolean hasToolBar() {
        return false;
    }

    /**
     * 是否有标题栏 (default false) 需要重写 {@link #getNavBarLayoutId()}
     */
    public boolean hasNavBar() {
        return false;
    }

    /**
     * 获取标题布局ID
     *
     * @return 布局id
     */
    @LayoutRes
    public int getNavBarLayoutId() {
        // A replacement layout should keep the navbar_title id for setNavBarTitle to reach its
        // text.
        return R.layout.navbar_default;
    }

    /**
     * 标题栏背景
     *
     * @return 背景资源id，默认0
     */
    public int getNavBarBackground() {
        return 0;
    }

    /**
     * 标题栏的高度
     */
    public int getNavBarHeight() {
        // Whole pixels from the navbar_height dimension, used as the nav bar's fixed height.
        return getResources().getDimensionPixelSize(R.dimen.navbar_height);
    }

    /**
     * 初始化内容布局
     */
    public void initContentView() {
        // A layout id of 0 skips the content, leaving only the shadow and overlays.
        if (getLayoutId() != 0) {
            // Inflated against the root for its layout params but not attached, so it is added
            // just once below with full-size params.
            View contentView = LayoutInflater.from(self).inflate(getLayoutId(), mBodyView, false);
            RelativeLayout.LayoutParams paramsBody = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (hasNavBar()) {
                // mNavBarView comes from initNavBar, which runs first, so hasNavBar must give the
                // same answer both times for this anchor to exist.
                paramsBody.addRule(RelativeLayout.BELOW, mNavBarView.getId());
            }
            mBodyView.addView(contentView, paramsBody);
        }

        if (hasTopShadow() && getTopShadowView() != null) {
            RelativeLayout.LayoutParams paramsTopShadow = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (hasNavBar()) {
                paramsTopShadow.addRule(RelativeLayout.BELOW, mNavBarView.getId());
            }
            mBodyView.addView(getTopShadowView(), paramsTopShadow);
        }
    }

    /**
     * 初始化加载中布局{BaseLoadingView }
     */
    private void initLoadingView() {
        RelativeLayout.LayoutParams paramsLoading = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // No hide call follows, so the loading view starts in whatever state the subclass created
        // it.
        loadingView = newLoadingView();
        mBodyView.addView(loadingView, paramsLoading);
    }

    /**
     * 初始化额外加载中视图{BaseLoadingView }
     */
    private void initExtraLoadingView() {
        RelativeLayout.LayoutParams paramsLoading = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        extraLoadingView = newExtraLoadingView();
        // Hidden from the start; it appears only when something shows it.
        extraLoadingView.hideExtraLoading();
        // An empty click listener makes the overlay clickable, so while it is shown, taps stop at
        // it instead of reaching the views underneath.
        extraLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBodyView.addView(extraLoadingView, paramsLoading);
    }

    /** 子类返回一个加载中界面 ，复写{@link #newLoadingView()}有效*/
    public abstract BaseLoadingView newLoadingView();

    /** 子类返回一个额外加载中界面 ，复写{@link #newExtraLoadingView()}有效*/
    public abstract BaseLoadingView newExtraLoadingView();

    /**
     * 初始化空数据布局{BaseEmptyView }
     */
    private void initEmptyView() {
        RelativeLayout.LayoutParams paramsEmpty = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView = newEmptyView();
        mBodyView.addView(emptyView, paramsEmpty);
    }

    /** 子类返回一个空数据的界面 ,复写{@link #newEmptyView()}有效*/
    public abstract BaseEmptyView newEmptyView();

    /**
     * 初始化无网络布局{BaseNetworkBadView }
     */
    private void initNetworkBadView() {
        RelativeLayout.LayoutParams paramsEmpty = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        networkBadView = newNetworkBadView();
        // Hidden from the start, like the extra loading view.
        networkBadView.hideNetworkBad();
        mBodyView.addView(networkBadView, paramsEmpty);
    }

    /** 子类返回一个无网络界面 ，复写{@link #newNetworkBadView()}有效*/
    public abstract BaseNetworkBadView newNetworkBadView();

    /**
     * 初始化标题栏布局
     */
    private void initNavBar() {
        if (hasNavBar()) {
            mNavBarView = LayoutInflater.from(self).inflate(getNavBarLayoutId(), mBodyView, false);
            mNavBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.getNavBarHeight()));
            StatusBarHelper.adjustForStatusBar(mNavBarView);
            // A generated id replaces any id from the layout, giving the content and shadow a
            // unique anchor for their BELOW rules.
            mNavBarView.setId(View.generateViewId());
            mNavBarTitleTxt = mNavBarView.findViewById(R.id.navbar_title);
            mNavBarBackImg = mNavBarView.findViewById(R.id.navbar_back);
            OnDoubleClickListener navBarClickListener = new OnDoubleClickListener(this.mDoubleCliCallback);
            // A touch listener on the whole bar, so a double tap anywhere on it counts.
            mNavBarView.setOnTouchListener(navBarClickListener);

            mBodyView.addView(mNavBarView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroyView() {
        // Releases the bindings with the view, and lets lazy loading run again for a new view.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        // Clearing the creation flag too keeps a visibility hint arriving between views from
        // calling initLazyLoad while no view is bound.
        mOperedOnCreateView = false;
        mVisiabledUser = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unbinding normally happens in onDestroyView; this guarded call runs only if it has not
        // been released yet.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }

        //注销EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化控件，查看{@link BaseActivity}
     *
     * @param savedInstanceState 其他参数
     */
    public abstract void init(Bundle savedInstanceState);

    /** 返回主界面布局ID */
    @LayoutRes
    public abstract int getLayoutId();

    /** 接收到分发到事件 */
    @Subscribe
    public void onEvent(BusEvent event) {
    }

    /**
     * Empty by default; the nav bar double tap and the network-error retry button both end up
     * here.
     */
    @Override
    public void onRetry() {
    }

    /** 用于子类懒加载初始化方法 */
    public void initLazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //setUserVisibleHint的方法会比onCreateView还先调用，所以要确保onCreateView执行完毕后才响应
        if (isVisibleToUser && mOperedOnCreateView && !mVisiabledUser) {
            // Example: in a ViewPager a true hint can arrive before onCreateView; the creation
            // flag is still false, so nothing runs here and initWidget does the load instead.
            // Later hints of false and then true do nothing, because mVisiabledUser stays true
            // until onDestroyView.
            mVisiabledUser = true;
            initLazyLoad();
        }
    }

    /** 返回loading视图 */
    public abstract BaseLoadingView getLoadingView();
}
