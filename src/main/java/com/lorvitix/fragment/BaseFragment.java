/*
 * Wraps each subclass's layout in a shared frame: an optional toolbar on top, with the content
 * below it overlaid by a back-to-top button, a cart button, a loading screen and two no-network
 * screens. onCreate builds the overlay views. onCreateView then stacks them over the subclass
 * layout, binds views with ButterKnife and calls init, so bound fields are ready inside init. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy, where it also cancels
 * tracked requests. It reports page start and end to a statistics helper on resume and pause.
 */
package com.lorvitix.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.dialog.LoadingDialog;
import com.lorvitix.event.NetWorkEvent;
import com.lorvitix.helper.RequestTracker;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.utils.OnDoubleClickListener;
import com.lorvitix.utils.CartNavigator;
import app.util.ToastUtil;
import com.lorvitix.utils.ScreenUtils;
import app.util.LogUtils;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Resolved from the runtime subclass, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Set in onCreate and used as the Context for every view built here, so all of those views
     * depend on onCreate having run.
     */
    protected Activity self;

    private RelativeLayout mTopView;
    private RelativeLayout mCartView;
    private View mLoadingView;
    private View mNoWifiView;
    private View mNoWifiView2;
    private Button mReloadBtn;
    private Button mReloadBtn2;
    private View mToolbarView;
    private ImageView mGotoTopImg;

    protected LoadingDialog mLoadingDialog;
    /**
     * Gates the scroll listener: while false, the back-to-top button stays hidden whatever the
     * list position.
     */
    private boolean isBtnTopShow = false;
    /**
     * Threshold on the first visible list position. With 5, the button can show once position 6 or
     * later is the first visible row.
     */
    private int btnTopCountView = 5;

    /**
     * 是否含有toolbar
     */
    protected boolean hasToolBar() {
        // Returning false skips the toolbar in onCreateView, and setToolbarDoubleClickListener
        // then throws.
        return true;
    }

    protected int getToolbarLayoutId() {
        return R.layout.custom_default_toolbar_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = getActivity();
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setMessage(getString(R.string.loading_hint));
        // EventBus rejects a subscriber class without @Subscribe methods, so the onEvent method
        // below is what lets this call succeed.
        EventBus.getDefault().register(this);
        // The overlays are built here rather than in onCreateView so that they exist before
        // onCreateView attaches them.
        initHardwareAccelerated();
        initNoWifiView();
        initLoadingView();
        intLayoutTopView();
        intLayoutCartView();
    }

    private void initHardwareAccelerated() {
        // The flag is set on the host activity's window, so it affects every view in that
        // activity, not only this fragment.
        if (isHardwareAccelerated()) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    /**
     * 是否开启硬件加速，默认关闭
     */
    protected boolean isHardwareAccelerated() {
        return false;
    }

    /**
     * 初始化loading视图
     */
    private void initLoadingView() {
        // Inflated without a parent and attached in onCreateView. Its visibility is never set
        // here, so it starts visible and covers the content until hideProgressBar is called.
        mLoadingView = View.inflate(getActivity(), R.layout.loading_layout, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mLoadingView.setLayoutParams(p);
        // The empty listener makes the loading screen consume taps, so views beneath it do not
        // receive them.
        mLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initNoWifiView() {
        mNoWifiView = View.inflate(self, R.layout.no_wifi_hint, null);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The 48dp top margin leaves a strip above this screen uncovered. The second screen has no
        // margin and fills the whole content area.
        p.topMargin = ScreenUtils.dp2px(self, 48.0F);
        mNoWifiView.setLayoutParams(p);
        mNoWifiView.setVisibility(View.GONE);
        // Each no-network screen has its own reload button, wired through
        // setOnBtnReloadClickListener or setOnBtnReload2ClickListener.
        mReloadBtn = (Button) mNoWifiView.findViewById(R.id.no_wifi_btnReload);

        mNoWifiView2 = View.inflate(self, R.layout.no_wifi_hint, null);
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mNoWifiView2.setLayoutParams(p2);
        mNoWifiView2.setVisibility(View.GONE);
        mNoWifiView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mReloadBtn2 = (Button) mNoWifiView2.findViewById(R.id.no_wifi_btnReload);
    }

    /**
     * 初始化购物车按钮
     */
    private void intLayoutCartView() {
        // Anchored bottom-left. The layout params set no margins, so the image's left and bottom
        // padding supply the offset from the edges.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        mCartView = new RelativeLayout(self);
        mCartView.setLayoutParams(lp);
        mCartView.setVisibility(View.GONE);
        ImageView mCartImgBtn = new ImageView(self);
        mCartImgBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mCartImgBtn.setPadding((int) getResources().getDimension(R.dimen.btn_top_marginbottomright), 0, 0,
                (int) getResources().getDimension(R.dimen.btn_top_marginbottomright));
        mCartImgBtn.setImageResource(R.drawable.selector_btn_cart);
        mCartImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartNavigator.openCart(self);
            }
        });
        mCartView.addView(mCartImgBtn);
    }

    /**
     * 初始化回到顶部按钮
     */
    private void intLayoutTopView() {
        // Mirrors the cart button at the bottom-right corner, with right and bottom padding as the
        // offset.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        mTopView = new RelativeLayout(self);
        mTopView.setLayoutParams(lp);
        mTopView.setVisibility(View.GONE);
        mGotoTopImg = new ImageView(self);
        mGotoTopImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mGotoTopImg.setPadding(0, 0, (int) getResources().getDimension(R.dimen.btn_top_marginbottomright),
                (int) getResources().getDimension(R.dimen.btn_top_marginbottomright));
        mGotoTopImg.setImageResource(R.drawable.btn_top_selector);
        // No click listener is set here, so tapping does nothing until setOnBtnTopClickListener is
        // called.
        mTopView.addView(mGotoTopImg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is added to tmpRoot by hand just below.
        View root = inflater.inflate(getLayoutId(), container, false);
        RelativeLayout tmpRoot = new RelativeLayout(self);
        tmpRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tmpRoot.addView(root);
        // The overlays are created once in onCreate, but onCreateView can run again for the same
        // instance. Adding a view that still has a parent throws IllegalStateException, so each
        // overlay is detached first.
        for (View v : new View[]{mTopView, mCartView, mLoadingView, mNoWifiView, mNoWifiView2}) {
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        }
        // Later children draw on top. The no-network screens therefore cover the loading screen,
        // which in turn covers the buttons and the content.
        tmpRoot.addView(mTopView);
        tmpRoot.addView(mCartView);
        tmpRoot.addView(mLoadingView);
        tmpRoot.addView(mNoWifiView);
        tmpRoot.addView(mNoWifiView2);

        LinearLayout tmp = new LinearLayout(self);
        tmp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tmp.setOrientation(LinearLayout.VERTICAL);
        // Outer vertical column: the toolbar, if any, then the overlaid content.
        tmp.setBackgroundColor(Color.parseColor("#ECEAEB"));
        if (hasToolBar()) {
            int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
            mToolbarView = View.inflate(self, getToolbarLayoutId(), null);
            tmp.addView(mToolbarView, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toolbarHeight));
            // The default handler forwards to onToolbarDoubleClick, which subclasses can override;
            // setToolbarDoubleClickListener replaces this listener.
            mToolbarView.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
                @Override
                public void onDoubleClick() {
                    onToolbarDoubleClick();
                }
            }));
        }
        tmp.addView(tmpRoot);
        // Binding runs on the whole tree, so toolbar views and content views both resolve, and it
        // runs before init so that subclass fields are set there.
        ButterKnife.bind(this, tmp);
        init(savedInstanceState);
        // Returns the outer wrapper, not the subclass layout; getView therefore yields this
        // column.
        return tmp;
    }

    protected void setToolbarDoubleClickListener(OnDoubleClickListener.DoubleClickCallback clickListener) {
        // mToolbarView stays null until onCreateView, so calling this earlier throws even when
        // hasToolBar is true.
        if (!hasToolBar() || mToolbarView == null) {
            throw new IllegalArgumentException("No toolbar, can't call this method.");
        }
        mToolbarView.setOnTouchListener(null);
        mToolbarView.setOnTouchListener(new OnDoubleClickListener(clickListener));
    }

    protected void onToolbarDoubleClick() {
        LogUtils.d(TAG, "双击了toolbar");
    }

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 统计事件
     */
    @Deprecated
    public void countEvent(String eventId) {
        StatisticsHelper.getInstance().onEvent(self, eventId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same class name as onResume, so each start and end pair shares one key.
        StatisticsHelper.getInstance().onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsHelper.getInstance().onPageStart(getClass().getName());
    }

    @Deprecated
    protected void setBtnTopVisible(boolean show) {
        // Only records the flag; the button's visibility changes at the next scroll-state change.
        this.isBtnTopShow = show;
    }

    @Deprecated
    protected void setOnBtnReloadClickListener(View.OnClickListener l) {
        // The button is found in onCreate, so this must be called after onCreate.
        mReloadBtn.setOnClickListener(l);
    }

    @Deprecated
    protected void setOnBtnReload2ClickListener(View.OnClickListener l) {
        mReloadBtn2.setOnClickListener(l);
    }

    @Deprecated
    protected void setOnBtnTopClickListener(View.OnClickListener l) {
        mGotoTopImg.setOnClickListener(l);
    }

    /**
     * 滚动时根据列表位置显示或隐藏回到顶部按钮
     */
    @Deprecated
    public void setPRListViewAutoLoadMore(final PullRefreshListView listView) {
        // Replaces any scroll listener already set on the list.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Evaluated only when the scroll state changes, not on every scroll frame. With
                // the flag on, a first visible position of 8 shows the button; at 5 it hides it.
                boolean isVisible = isBtnTopShow && (listView.getFirstVisiblePosition() > btnTopCountView);
                showBtnTop(isVisible);
            }
        });
    }

    /**
     * 设置回到顶部显示
     */
    @Deprecated
    protected void showBtnTop(boolean visible) {
        // Toggles the container rather than the image, so the padding area hides with it.
        mTopView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示购物车入口按钮
     */
    @Deprecated
    protected void showBtnCart(boolean visible) {
        mCartView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 无网提示页面是否显示
     */
    public void showNoWifi(boolean visible) {
        // Controls the screen that leaves the 48dp top strip uncovered.
        mNoWifiView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 无网提示页面是否显示
     */
    public void showNoWifi2(boolean visible) {
        // Controls the screen that covers the whole content area.
        mNoWifiView2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示加载页面
     */
    public void showProgressBar() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏加载页面
     */
    public void hideProgressBar() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * 提醒网络加载错误
     */
    @Deprecated
    protected void dealThrowable(Throwable throwable, boolean visible) {
        // When the device is connected, visible=true shows the offset no-network screen and
        // visible=false hides it and shows a toast. When the device is offline, only the toast is
        // shown and the screen is left as it is.
        if (ScreenUtils.isNetworkConnected()) {
            showNoWifi(visible);
            if (!visible) {
                ToastUtil.show(R.string.network_bad);
            }
        } else {
            ToastUtil.show(R.string.network_bad);
        }
        // The stack trace is printed in every branch.
        throwable.printStackTrace();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy()----------");
        // Cancels whatever requests RequestTracker has tied to this fragment instance.
        RequestTracker.getInstance().cancel(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(NetWorkEvent networkEvent) {
        LogUtils.d(TAG, "网络状态发送变化");
    }
}
