/*
 * Builds each screen's view tree in code and runs the shared setup around the activity lifecycle.
 * onCreate registers with EventBus, then runs initBaseBefore, initView and initBaseAfter, and only
 * then calls the subclass's init. initView creates a ContainerView root and adds, in order, the
 * optional nav bar, the subclass layout, an optional top shadow, and then the loading, extra
 * loading, empty, network-bad and centered toast overlays, so later children are drawn over
 * earlier ones. Subclasses shape the result through the boolean and id hooks and must supply every
 * overlay through the abstract factories. initBaseAfter pushes the activity onto ActivityStack and
 * onDestroy pops it.
 */
package com.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.R;
import com.base.interfaces.IBaseView;
import com.lorvitix.utils.OnDoubleClickListener;
import com.base.widget.BaseEmptyView;
import com.base.widget.BaseLoadingView;
import com.base.widget.BaseNetworkBadView;
import com.base.widget.ContainerView;
import com.base.widget.ShadowView;

import app.util2.ActivityStack;
import app.util2.StatusBarHelper;

import event.BusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 其他Activity的基类
 * 基类的子类最好继承 BaseActivity 或者其子类
 * BaseBodyActivity 不含有初始化Presenter的功能
 * 基类主要完成了UI内容的初始化
 */
public abstract class BaseBodyActivity extends AppCompatActivity implements IBaseView {

    /**
     * Simple name of the runtime subclass, not of this base class.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Set at the start of onCreate and null before it; the inflaters and the overlay factories all
     * use it, so none of them may run earlier.
     */
    public BaseBodyActivity self;
    public Handler baseHandler = new Handler();
    //Butter Knife Unbinder
    public Unbinder mUnBinder;

    /**
     * Created only when hasNavBar() is true; every read of its id is guarded by the same check.
     */
    private View mNavBarView;
    private ContainerView mBodyView;
    //导航栏
    private TextView mNavBarTitleTxt;
    private ImageView mNavBarBackImg;
    /**
     * The overlay fields are null until initView has run.
     */
    public BaseLoadingView loadingView;
    public BaseLoadingView extraLoadingView;
    public BaseEmptyView emptyView;
    public BaseNetworkBadView networkBadView;
    public View toastView;

    /**
     * 初始化Activity的内容
     */
    private void initContentView() {
        //如果布局不为0，那么就通过LayoutInflater把xml转为View，否则什么都不添加
        if (getLayoutId() != 0) {
            // Inflating with mBodyView as the parent but attach false builds the view without
            // adding it, so it can be added below with explicit MATCH_PARENT params.
            View contentView = LayoutInflater.from(self)
                    .inflate(getLayoutId(), mBodyView, false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // The BELOW rule reads the nav bar's generated id, so initNavBar must run before this
            // method.
            if (hasNavBar()) {
                params.addRule(RelativeLayout.BELOW, mNavBarView.getId());
            }
            mBodyView.addView(contentView, params);
        }
        // The shadow is added after the content so it is drawn over the top edge of the content;
        // an override returning null skips it.
        if (hasTopShadow() && getTopShadowView() != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            if (hasNavBar()) {
                params.addRule(RelativeLayout.BELOW, mNavBarView.getId());
            }
            mBodyView.addView(getTopShadowView(), params);
        }
    }

    /**
     * 初始化Empty View
     */
    private void initEmptyView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyView = newEmptyView();
        // Starts hidden; it sits below the nav bar, so back and title stay reachable while it
        // shows.
        emptyView.hideEmpty();
        if (hasNavBar()) {
            params.addRule(RelativeLayout.BELOW, mNavBarView.getId());
        }
        mBodyView.addView(emptyView, params);
    }

    /**
     * 初始化Loading View
     */
    private void initExtraLoadingView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // No BELOW rule here, so when shown this overlay covers the nav bar as well as the
        // content.
        extraLoadingView = newExtraLoadingView();
        extraLoadingView.hideExtraLoading();
        // 拦截点击，不向下层传递
        extraLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                return;
            }
        });
        mBodyView.addView(extraLoadingView, params);
    }

    /**
     * 初始化Loading View
     */
    private void initLoadingView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Also added without a BELOW rule, so it spans the whole root; whether it blocks touches
        // depends on the BaseLoadingView implementation.
        loadingView = newLoadingView();
        loadingView.hideLoading();
        mBodyView.addView(loadingView, params);
    }

    /**
     * 初始化导航栏
     */
    private void initNavBar() {
        if (hasNavBar()) {
            // A custom getNavBarLayoutId layout must contain a TextView navbar_title and an
            // ImageView navbar_back; without navbar_back the listener call below throws a
            // NullPointerException.
            mNavBarView = LayoutInflater.from(self)
                    .inflate(getNavBarLayoutId(), mBodyView, false);
            mNavBarView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            getNavBarHeight()));
            StatusBarHelper.adjustForStatusBar(mNavBarView);

            // The generated id is what the other children reference through RelativeLayout.BELOW.
            mNavBarView.setId(View.generateViewId());
            mNavBarTitleTxt = (TextView) mNavBarView.findViewById(R.id.navbar_title);
            mNavBarBackImg = (ImageView) mNavBarView.findViewById(R.id.navbar_back);

            mNavBarBackImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // A double tap anywhere on the nav bar calls onNavBarDouble, which by default runs
            // onRetry.
            mNavBarView.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
                @Override
                public void onDoubleClick() {
                    onNavBarDouble();
                }
            }));

            // Added without layout rules, so it takes the top of the root.
            mBodyView.addView(mNavBarView);
        }
    }

    /**
     * 初始化无网络View
     */
    private void initNetworkBadView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        networkBadView = newNetworkBadView();
        networkBadView.hideNetworkBad();
        if (hasNavBar()) {
            params.addRule(RelativeLayout.BELOW, mNavBarView.getId());
        }
        mBodyView.addView(networkBadView, params);
    }

    /**
     * 初始化Toast View
     */
    private void initToastView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centered and sized to its text; it stays GONE until BaseToastActivity shows a message.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        toastView = newToastView();
        toastView.setVisibility(View.GONE);
        mBodyView.addView(toastView, params);
    }

    /**
     * 初始化完整布局
     */
    private void initView() {
        // The whole tree is assembled on this root before setContentView, so the hooks can still
        // change it.
        mBodyView = new ContainerView(self);
        mBodyView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Order matters: the nav bar must exist before any child that is placed below it, and the
        // overlays must be added after the content so they are drawn on top.
        initViewBefore();
        initNavBar();
        initContentView();
        initLoadingView();
        initExtraLoadingView();
        initEmptyView();
        initNetworkBadView();
        initToastView();
        initViewAfter();
        setContentView(mBodyView);
        // ButterKnife binds after setContentView, so the subclass's fields can find views from its
        // own layout.
        mUnBinder = ButterKnife.bind(this);
    }

    /**
     * 初始化在开放方法 initBefore ：
     * 全屏
     */
    public void initBaseBefore() {
        // Runs before initView, so the window flag is set before any content is attached.
        if (hasFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 初始化在开放方法 initAfter ：
     * 导航栏标题
     * 添加到Activity栈
     */
    public void initBaseAfter() {
        if (hasNavBar()) {
            // Activity#getTitle defaults to the manifest label; a subclass can replace it later
            // with setNavBarTitle.
            setNavBarTitle(getTitle());
        }

        // Every concrete subclass must extend BaseActivity, or this cast throws ClassCastException
        // during onCreate.
        ActivityStack.pushActivity((BaseActivity) self);
    }


    /****************************************************************
     * 接口方法
     *****************************************************************/

    /**
     * @return bodyView布局ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 是否展示导航栏
     *
     * @return true 导航栏开启
     */
    public boolean hasNavBar() {
        return true;
    }

    /**
     * 是否全屏
     *
     * @return true 全屏
     */
    public boolean hasFullScreen() {
        return false;
    }

    /**
     * @return 获取导航布局ID
     */
    @LayoutRes
    public int getNavBarLayoutId() {
        return R.layout.navbar_default;
    }

    /**
     * @return 状态栏是否是深色模式
     */
    public boolean hasStateBarDarkMode() {
        return true;
    }

    /**
     * @return 是否显示顶部阴影
     */
    public boolean hasTopShadow() {
        return true;
    }

    /**
     * 获取导航栏高度
     *
     * @return NavBar高度
     */
    public int getNavBarHeight() {
        return getResources().getDimensionPixelSize(R.dimen.navbar_height);
    }

    /**
     * 获取导航栏背景色
     *
     * @return NavBarBackground
     */
    public int getNavBarBackground() {
        return 0;
    }

    /**
     * 获取顶部阴影
     *
     * @return TopShadowView
     */
    public View getTopShadowView() {
        // Returns a new ShadowView on every call.
        return new ShadowView(self);
    }

    /**
     * @return 创建Loading View
     */
    public abstract BaseLoadingView newLoadingView();

    /**
     * @return 创建Loading View
     */
    public abstract BaseLoadingView newExtraLoadingView();

    /**
     * @return 创建EmptyView
     */
    public abstract BaseEmptyView newEmptyView();

    /**
     * @return 创建NetworkBadView
     */
    public abstract BaseNetworkBadView newNetworkBadView();

    /**
     * @return 创建ToastView
     */
    public abstract View newToastView();

    /**
     * View内容初始化前调用
     */
    public void initViewBefore() {
    }

    /**
     * View内容初始化后调用
     * LoadingView 和 BlankView 已经添加完毕
     * 可以对LoadingView 和 BlankView 进行修改（例如修改样式等）
     */
    public void initViewAfter() {
    }

    /**
     * 初始化界面
     * 只会在界面内容初始化完成之后才会被调用
     *
     * @param savedInstanceState 保存的参数
     */
    public abstract void init(Bundle savedInstanceState);


    /**
     * @return 获取全包裹的View
     */
    public RelativeLayout getAllView() {
        return mBodyView;
    }

    /****************************************************************
     * 管理navbar标题
     *****************************************************************/

    /**
     * 设置导航栏标题
     * 没有导航栏时不生效
     *
     * @param title 标题
     */
    public void setNavBarTitle(CharSequence title) {
        // The title view is null when there is no nav bar or before initView has run, so the call
        // is then ignored.
        if (mNavBarTitleTxt != null) {
            mNavBarTitleTxt.setText(title);
        }
    }

    /****************************************************************
     * 管理navbar标题 结束
     *****************************************************************/

    /**
     * 导航栏标题是否为空
     *
     * @return 标题是否为空
     */
    public boolean isNavBarTitleEmpty() {
        // Reports empty when there is no nav bar.
        if (mNavBarTitleTxt == null) {
            return true;
        } else {
            return TextUtils.isEmpty(mNavBarTitleTxt.getText());
        }
    }

    /********************************************
     * 生命周期
     ******************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first because initView, the factories and the ActivityStack calls all use self.
        self = this;
        // EventBus throws when an object registers twice, and it requires at least one @Subscribe
        // method, which onEvent supplies.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Setup order: window flags and parameters first, then the views, then the work that needs
        // the views, and the subclass's init last.
        initBaseBefore();
        initView();
        initBaseAfter();
        init(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Pops with the same cast used by the push in initBaseAfter.
        ActivityStack.popActivity((BaseActivity) self);

        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }

        // Unregisters on every destroy, matching the registration made in onCreate.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * 全局广播监听
     *
     * @param busEvent busEvent
     */
    @Subscribe
    public void onEvent(BusEvent busEvent) {

    }

    /********************************************
     * 业务逻辑
     ******************************************/
    @Override
    public void onRetry() {
        //do nothing...
    }

    /**
     * Default double tap on the nav bar is treated as a retry request.
     */
    @Override
    public void onNavBarDouble() {
        onRetry();
    }
}
