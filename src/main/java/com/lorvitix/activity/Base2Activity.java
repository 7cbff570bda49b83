/*
 * Builds each screen's view tree inside onCreate in a fixed order. A vertical container holds an
 * optional toolbar above a MultiStateView, which wraps the subclass layout and two full-screen
 * loading overlays. Subclasses supply the layout and adjust behaviour through overridable hooks
 * (toolbar, back button, status bar, hardware acceleration, statistics). onCreate calls these
 * hooks before ButterKnife binding, initPresenter and init. The instance registers with EventBus
 * and ActivityStack on creation and leaves both in onDestroy. A matching CopyTipEvent can start a
 * delayed clipboard check that ends in one of three copy dialogs.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.config2.AppConfig;
import app.util.ClickThrottle;
import app.util.ClipboardUtil;
import app.util.AppInfo;
import app.util.LogUtils;
import app.util2.ActivityStack;

import com.lorvitix.R;
import com.lorvitix.dialog.CopyTipDialog;
import com.lorvitix.dialog.LoadingDialog;
import com.lorvitix.dialog.PddBiJiaCopyDialog;
import com.lorvitix.dialog.TaoBaoBiJiaCopyDialog;
import com.lorvitix.entity.ActivityParamDetail;
import com.lorvitix.entity.SearchDialogDetail;
import com.lorvitix.event.CopyTipEvent;
import com.lorvitix.event.NetWorkEvent;
import com.lorvitix.event.UIStateEvent;
import com.lorvitix.helper.AvatarHelper;
import com.lorvitix.helper.BackgroundHelper;
import com.lorvitix.helper.CopyTipHelper;
import com.lorvitix.helper.PushHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.interfaces.OnCopyTipListener;
import com.lorvitix.utils.OnDoubleClickListener;
import com.lorvitix.widget.AllContainerView;
import com.lorvitix.widget.CircleProgressView;
import com.lorvitix.widget.MultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnRetryClickListener so the MultiStateView built in initContentView routes retry taps
 * to onRetry, which does nothing unless a subclass overrides it.
 */
public abstract class Base2Activity extends AppCompatActivity implements MultiStateView.OnRetryClickListener {

    /**
     * Taken from the runtime subclass, so each screen logs under its own simple class name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Assigned at the start of onCreate and null before it; initLoadingView and initLoading3View
     * inflate with it, so the assignment must stay ahead of them.
     */
    public AppCompatActivity self;

    private Unbinder unbinder;

    /**
     * Full加载框
     */
    private View mLoadingView;
    /**
     * full 加载框（分享推荐）
     */
    private View mLoading3View;
    /**
     * 标题
     */
    private  TextView mTitleText;
    /**
     * 多状态视图容器
     */
    @Deprecated
    public MultiStateView mStateView;
    /**
     * Created before any subclass hook runs, so init may call showProgressBar; onDestroy cancels
     * it.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * Root passed to setContentView; the toolbar, if any, is added first and the MultiStateView
     * second, so the toolbar sits on top.
     */
    private LinearLayout allView;
    public LayoutInflater mInflater;
    /**
     * 剪贴板复制
     */
    private PddBiJiaCopyDialog pddBiJiaDialog;
    /**
     * Each comparison dialog is rebuilt on every showCopyTipDialog call; the fields keep only the
     * latest one so the next call can dismiss it.
     */
    private TaoBaoBiJiaCopyDialog tbBiJiaDialog;
    private CopyTipDialog copyTipDialog;

    /**
     * Stays null when hasToolbar returns false; setToolbarDoubleClickListener relies on that
     * check.
     */
    private View mToolbarView;

    /**
     * Never null after onCreate, because a default instance replaces a missing "activity_param"
     * extra.
     */
    private ActivityParamDetail activityParamDetail;

    /**
     * 获取布局文件ID
     *
     * @return 布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 是否打开硬件加速
     *
     * @return 是否打开硬件加速
     */
    public boolean isHardwareAccelerated() {
        // Read only by initHardwareAccelerated during onCreate, so later changes to the result
        // have no effect.
        return false;
    }

    /**
     * 设置 init方法
     */
    public abstract void init(Bundle savedInstanceState);

    /**
     * 错误界面重试点击事件
     */
    @Override
    public void onRetry() {
    }

    /**
     * Reports a custom statistics event with this activity as context; unlike onPause and
     * onResume, it does not check openUmengAnalytics.
     */
    public void countEvent(String eventId) {
        StatisticsHelper.getInstance().onEvent(this, eventId);
    }

    /**
     * The steps below depend on their order: self before the overlays are inflated, overlays
     * before initContentView adds them, and toolbar and content before ButterKnife.bind so bound
     * views can be found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log(TAG, "\n\n---创建---------" + TAG + "--------\n\n");
        self = this;
        //注册EventBus监听
        EventBus.getDefault().register(this);
        //是否开启硬件加速（默认不开启，子类可重写 isHardwareAccelerated 开启）
        initHardwareAccelerated();
        //初始化填充布局
        initLoadingView();
        initLoading3View();

        // 是否更新
        if (AppConfig.IS_UPDATING) {
            // Each activity created while AppConfig.IS_UPDATING is set registers itself with
            // PushHelper.
            PushHelper.getInstance().register(self);
        }
        mInflater = LayoutInflater.from(this);
        //快捷加载框
        mLoadingDialog = new LoadingDialog(this);
        // Runs before setContentView so status bar window flags are in place before the layout is
        // attached.
        onBeforeSetContentView();
        //整个布局容器
        allView = new AllContainerView(this);
        allView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        allView.setOrientation(LinearLayout.VERTICAL);
        setContentView(allView);
        // hasToolbar is called twice in onCreate; an override must return the same value both
        // times, or setBarTitle throws or writes to a null mTitleText.
        if (hasToolbar()) {
            //初始化 ToolBar
            initToolBar(allView);
        }
        //初始化内容View
        initContentView(allView);
        //绑定布局文件
        unbinder = ButterKnife.bind(this);

        // The default title is the activity label from getTitle; an empty label leaves the
        // layout's title text as it is, because setBarTitle skips empty text.
        if (hasToolbar()) {
            //设定无传参标题
            setBarTitle(getTitle());
        }

        //初始化传参
        activityParamDetail = (ActivityParamDetail) getIntent().getSerializableExtra("activity_param");
        // This lets subclasses read getActivityParamDetail in init without a null check.
        if (activityParamDetail == null) {
            activityParamDetail = new ActivityParamDetail();
        }

        //初始化Presenter
        initPresenter();

        //调用init方法
        init(savedInstanceState);

        //启用嵌套滚动
        enableNestedScrolling(allView);

        //压入统计栈中
        ActivityStack.pushActivity(self);
    }

    /**
     * 启用嵌套滚动，默认不做处理，子类可重写
     *
     * @param view 最外层父容器
     */
    public void enableNestedScrolling(View view) {
    }

    /**
     * 初始化工具栏(如不使用则隐藏区域)
     */
    private void initToolBar(LinearLayout allView) {
        // Inflated without a parent, so the layout params of the XML root are dropped and the
        // height is set explicitly below.
        mToolbarView = mInflater.inflate(getToolbarLayoutId(), null);
        mToolbarView.setBackgroundResource(getToolbarBackgroundColor());
        //根据版本来设置 toolbar的高度
        int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
        // With hasStatusBar on Lollipop or newer, the window draws under the status bar (see
        // onBeforeSetContentView), so the toolbar grows by that height. For example, 48px plus a
        // 24px status bar gives 72px.
        if (hasStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = AppInfo.getStatusBarHeight(self);
            actionBarHeight = actionBarHeight + statusBarHeight;
        }
        allView.addView(mToolbarView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight));

        // Double taps on the toolbar reach onToolbarDoubleClick until
        // setToolbarDoubleClickListener replaces this touch listener.
        mToolbarView.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                onToolbarDoubleClick();
            }
        }));

        View backButton;
        //当使用者使用自定义ToolBar时，必须填写固定的返回按钮ID(R.id.custom_toolbar_back_btn)
        try {
            // A custom toolbar layout must contain custom_toolbar_back_btn and
            // custom_toolbar_title_text, because later lines use both views directly.
            backButton = mToolbarView.findViewById(R.id.custom_toolbar_back_btn);
        } catch (Exception e) {
            throw new IllegalArgumentException("Please use the 'R.id.custom_toolbar_back_btn' " +
                    "field to back in custom toolbar layout.");
        }
        //当使用者使用自定义ToolBar时，必须填写固定的Title ID(R.id.custom_toolbar_title_text)
        try {
            mTitleText = (TextView) mToolbarView.findViewById(R.id.custom_toolbar_title_text);
        } catch (Exception e) {
            throw new IllegalArgumentException("Please use the 'R.id.custom_toolbar_title_text' " +
                    "field to set title in custom toolbar layout.");
        }
        //主题色 toolbar 上的标题与返回文字用白色，其他背景保留深色
        if (getToolbarBackgroundColor() == R.color.primary) {
            mTitleText.setTextColor(Color.WHITE);
            // The back button may be any View; only a TextView is recoloured.
            if (backButton instanceof TextView) ((TextView) backButton).setTextColor(Color.WHITE);
        }

        if (hasBackBtn()) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ClickThrottle drops rapid repeat taps, so onCustomBackPressed does not run
                    // twice in quick succession.
                    if (!ClickThrottle.isRapidClick()) {
                        onCustomBackPressed();
                    }
                }
            });
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化内容区域
     */
    private void initContentView(LinearLayout allView) {
        int layoutId = getLayoutId();
        // A zero ID means the subclass gave no layout; throwing here stops onCreate before an
        // empty screen appears.
        if (layoutId == 0) {
            throw new IllegalArgumentException("getLayoutId() return 0 , you need a layout file resources");
        }
        // allView is passed only to resolve the root's layout params; attachToRoot is false
        // because the view goes into the MultiStateView instead.
        View container = mInflater.inflate(layoutId, allView, false);
        mStateView = new MultiStateView(this);
        mStateView.setOnRetryClickListener(this);
        mStateView.addView(container);
        // Both overlays start GONE and change only through the show and hide methods below,
        // whatever state the MultiStateView is in.
        mLoadingView.setVisibility(View.GONE);
        mLoading3View.setVisibility(View.GONE);
        mStateView.addView(mLoadingView);
        mStateView.addView(mLoading3View);
        allView.addView(mStateView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Toolbar 是否显示(true为显示,false 为隐藏)
     */
    public boolean hasToolbar() {
        return true;
    }

    /**
     * 是否有返回按钮
     */
    public boolean hasBackBtn(){
        return true;
    }

    /**
     * 获取ToolBar布局文件的Id
     */
    public int getToolbarLayoutId() {
        return R.layout.toolbar_default_layout;
    }

    /**
     * Must be a resource usable by setBackgroundResource; returning R.color.primary also switches
     * the title and back text to white.
     */
    public int getToolbarBackgroundColor() {
        return R.color.primary;
    }

    /**
     * 是否告知系统显示状态栏(true为显示，false为隐藏)
     */
    public boolean hasStatusBar() {
        // Read by both onBeforeSetContentView and initToolBar; true lets layout draw behind a
        // transparent status bar on Lollipop and newer.
        return false;
    }

    /**
     * 为presenter 初始化工作
     */
    public void initPresenter() {
    }

    /**
     * 是否打开友盟统计
     */
    public boolean openUmengAnalytics() {
        // Gates the page start/end and resume/pause reporting in onResume and onPause.
        return true;
    }

    /**
     * 自定义Toolbar返回
     */
    public void onCustomBackPressed() {
        // Both the toolbar back button and the hardware back key (onKeyDown) call this, so one
        // override changes both paths.
        onBackPressed();
    }

    /**
     * 自定义Toolbar双击事件
     */
    public void onToolbarDoubleClick() {}

    /**
     * 当内容View显示之前调用(初始化状态栏，Toolbar, 内容区域之前)
     */
    public void onBeforeSetContentView() {
        // Clearing the translucent flag and setting LAYOUT_FULLSCREEN with a transparent colour
        // extends content under the status bar; initToolBar then adds the status bar height to the
        // toolbar.
        if (hasStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 若 isHardwareAccelerated() 返回 true，则开启硬件加速
     */
    private void initHardwareAccelerated() {
        // Must run before setContentView for the flag to apply to the window's views.
        if (isHardwareAccelerated())
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * 设置标题
     */
    public void setBarTitle(int resId) {
        setBarTitle(getString(resId));
    }

    /**
     * 设置标题
     */
    public void setBarTitle(CharSequence title) {
        // Throws when the subclass has no toolbar; null or empty titles are ignored and the
        // previous text stays.
        if (hasToolbar()) {
            if (!TextUtils.isEmpty(title)) {
                mTitleText.setText(title);
            }
        } else {
            throw new IllegalArgumentException("No toolbar, can't call this method.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is forwarded to both BackgroundHelper and
        // AvatarHelper.
        super.onActivityResult(requestCode, resultCode, data);
        //裁剪背景图后执行修改
        BackgroundHelper.getInstance().onActivityResult(self, requestCode, resultCode, data);
        //裁剪头像后执行修改
        AvatarHelper.getInstance().onActivityResult(self, requestCode, resultCode, data);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Focus is looked up on each call; nothing happens when no view has focus or the focused
        // view has no window token.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and sends it to onCustomBackPressed, whose default calls
        // onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCustomBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach the activity, so tapping empty space
        // hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideSoftInput();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The full class name is the page key, matching onResume so start and end events pair up.
        if (openUmengAnalytics()) {
            //页面统计结束
            StatisticsHelper.getInstance().onPageEnd(getClass().getName());
            StatisticsHelper.getInstance().onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (openUmengAnalytics()) {
            //页面统计开始
            StatisticsHelper.getInstance().onPageStart(getClass().getName());
            StatisticsHelper.getInstance().onResume(this);
        }
    }

    /**
     * 空白界面
     *
     * @param type 显示内容
     */
    public View setEmptyView(int type) {
        // Hands type to MultiStateView for the empty state and returns the view it then holds, so
        // callers can fill it in.
        mStateView.setViewForState(type, MultiStateView.VIEW_STATE_EMPTY);
        return mStateView.getView(MultiStateView.VIEW_STATE_EMPTY);
    }

    /**
     * 显示空白视图
     */
    public void showEmptyView() {
        // The state switches below act only on the MultiStateView; the two loading overlays are
        // toggled separately.
        mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    public void showEmptyView(String message) {
        mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, message);
    }

    public void showEmptyView(String message, String errorCode) {
        mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, message, errorCode);
    }

    /**
     * 显示正常视图
     */
    public void showContentView() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    /**
     * 显示加载视图
     */
    public void showLoadingView() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    /**
     * 显示出错视图
     */
    public void showErrorView() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * 显示无网络界面
     */
    public void showNoWifi() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
    }

    /**
     * 是否显示网络不佳
     */
    @Deprecated
    public void showNoWifi(boolean show) {
        if (show) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
        } else {
            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    /**
     * 初始化快捷加载框
     */
    private void initLoadingView() {
        mLoadingView = View.inflate(self, R.layout.loading_layout, null);
        mLoadingView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // An empty click listener makes the overlay consume taps, so content beneath it cannot be
        // clicked while it is visible.
        mLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public View getLoadingView() {
        return mLoadingView;
    }

    public void showProgressBar() {
        mLoadingDialog.show();
    }

    public void hideProgressBar() {
        // Skips the cancel once the activity is finishing; onDestroy cancels the dialog in that
        // case.
        if (!isFinishing() && mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
    }

     /******************************* full loading 加载框样式 ***************************************/

    /**
     * 显示全屏加载框
     */
    public void showFullScreenProgressBar() {
        // The null check covers calls made before onCreate has inflated the overlay.
        if (!isFinishing() && null != mLoadingView) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏全屏加载框
     */
    public void hideFullScreenProgressBar() {
        if (!isFinishing() && null != mLoadingView) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化刷新加载框
     */
    private void initLoading3View() {
        mLoading3View = View.inflate(self, R.layout.loading_3_layout, null);
        mLoading3View.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Absorbs taps the same way as initLoadingView, here for the overlay with a circular
        // progress view.
        mLoading3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    public void showLoadingShareRecommend(String text) {
        if (!isFinishing() && null != mLoading3View) {
            mLoading3View.setVisibility(View.VISIBLE);
            // Both views are looked up on each call, so the layout must contain
            // circle_progress_view and circle_txt.
            CircleProgressView progress = (CircleProgressView) mLoading3View.findViewById(R.id.circle_progress_view);
            TextView txt = (TextView) mLoading3View.findViewById(R.id.circle_txt);
            // Empty text keeps the label from the layout or from an earlier call.
            if (!TextUtils.isEmpty(text)) {
                txt.setText(text);
            }
            progress.showProgresss();
        }
    }

    public void showLoadingShareRecommend() {
        // Passes empty text, so the current label is kept.
        showLoadingShareRecommend("");
    }

    public void hideLoadingShareRecommend() {
        if (!isFinishing() && null != mLoading3View) {
            mLoading3View.setVisibility(View.GONE);
            CircleProgressView progress = (CircleProgressView) mLoading3View.findViewById(R.id.circle_progress_view);
            // Calls hideProgresss as the counterpart of showProgresss in
            // showLoadingShareRecommend.
            progress.hideProgresss();
        }
    }

    public View getLoading3View() {
        return mLoading3View;
    }

    /**
     * 启动一个页面
     */
    public void start(Context context, Class<?> activityClass) {
        start(context, activityClass, null);
    }

    /**
     * 启动一个页面
     */
    public void start(Context context, Class<?> activityClass, ActivityParamDetail activityParamDetail) {
        Intent intent = new Intent(context, activityClass);
        // Uses the same extra key that onCreate reads; a null detail is left out, and the target
        // then builds a default one.
        if (activityParamDetail != null) {
            intent.putExtra("activity_param", activityParamDetail);
        }
        context.startActivity(intent);
    }

    /**
     * 是否开启复制弹框
     *
     * @return 是否开启复制弹框
     */
    public boolean isOpenCopyDialog() {
        // Defaults to false, so CopyTipEvent does nothing unless a subclass opts in.
        return false;
    }

    @Subscribe
    public void onEvent(CopyTipEvent event) {
        // Matches by containment. For example, an event name of "HomeActivity" matches a class
        // named HomeActivity and also one named Activity.
        if (event.getActivityName().contains(getClass().getSimpleName())) {
            LogUtils.log(TAG, "CopyTipEvent name:" + getClass().getSimpleName());
            if (!isFinishing()) {
                //检查剪贴版 并处理
                if (isOpenCopyDialog()) {
                    dealCopyDialog();
                }
            }

        }
    }

    /**
     * 网络监听事件
     *
     * @param event 网络监听事件实体类
     */
    @Subscribe
    public void onEvent(NetWorkEvent event) {

    }

    /**
     * Activity的UI变化监听事件
     *
     * @param event UI状态变化实体类
     */
    @Subscribe
    public void onEvent(UIStateEvent event) {
        self.getClass().getSimpleName().equals(event.getActivityName());
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus and ActivityStack registrations made in onCreate before the
        // superclass tears down.
        LogUtils.log(TAG, "\n\n-----销毁--------" + TAG + "---------\n\n");
        //EventBus 反注册
        EventBus.getDefault().unregister(this);
        //移除统计栈中该Activity的记录
        ActivityStack.popActivity(self);
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * Built while the activity is constructed, normally on the main thread, so posted runnables
     * run there.
     */
    private final Handler copyTipPostHandler = new Handler();

    /**
     * 处理弹窗剪贴板数据
     */
    public void dealCopyDialog() {
        try {
            // Reads the clipboard 500 ms later and returns early if the activity is finishing by
            // then.
            copyTipPostHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Base2Activity.this.isFinishing()) return;
                    try {
                        CharSequence text = ClipboardUtil.getClipboardText(self);
                        if (!TextUtils.isEmpty(text)) {
                            String content = text.toString();
                            //提取搜索内容
                            if (content != null && !TextUtils.isEmpty(content.trim())) {
                                //记录文本
                                LogUtils.log(TAG, "dealCopyDialog content：" + content);
                                // Text identical to the last recorded copy tip is skipped; new
                                // text is recorded before the request is sent, so a second event
                                // with the same clipboard stops here.
                                if (CopyTipHelper.getInstance().isSameAsLatestCopyTip(content)) {
                                    return;
                                }
                                CopyTipHelper.getInstance().addCopyTip(content);
                                // With non-null info the dialog is shown at once; otherwise it
                                // appears only when isSearchHintShow and isCopyDialogTipShow are
                                // both true.
                                CopyTipHelper.getInstance().requestSearchDialog(content, new OnCopyTipListener() {
                                    @Override
                                    public void onCopyTipListener(SearchDialogDetail searchDialogDetail) {
                                        if (searchDialogDetail.getInfo() != null) {
                                            showCopyTipDialog(searchDialogDetail);
                                        } else {
                                            if (CopyTipHelper.getInstance().isSearchHintShow()) {
                                                LogUtils.log(TAG, "dealCopyDialog open");
                                                if (CopyTipHelper.getInstance().isCopyDialogTipShow()) {
                                                    showCopyTipDialog(searchDialogDetail);
                                                }
                                            } else {
                                                LogUtils.log(TAG, "dealCopyDialog close");
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }, 500);
        } catch (Exception e) {

        }
    }

    /**
     * Dismisses any open tbBiJiaDialog or pddBiJiaDialog, then takes one branch. tb_bijia with
     * info builds a new tbBiJiaDialog; otherwise pdd_bijia builds a new pddBiJiaDialog; otherwise
     * the shared copyTipDialog is created or refreshed.
     */
    public void showCopyTipDialog(SearchDialogDetail searchDialogDetail) {
        if (searchDialogDetail != null && !isFinishing()) {
            if (tbBiJiaDialog != null && tbBiJiaDialog.isShowing()) {
                tbBiJiaDialog.dismiss();
            }
            if (pddBiJiaDialog != null && pddBiJiaDialog.isShowing()) {
                pddBiJiaDialog.dismiss();
            }
            if (searchDialogDetail.getTb_bijia() != null && searchDialogDetail.getInfo() != null) {
                if (copyTipDialog != null && copyTipDialog.isTipShowing()) {
                    copyTipDialog.dismissTip();
                }
                tbBiJiaDialog = new TaoBaoBiJiaCopyDialog(this);
                // Copies tb_bijia onto the info object before display, which changes the passed
                // SearchDialogDetail.
                searchDialogDetail.getInfo().setBijia(searchDialogDetail.getTb_bijia());
                tbBiJiaDialog.showCommodity(searchDialogDetail.getInfo());
            } else if (searchDialogDetail.getPdd_bijia() != null) {
                if (copyTipDialog != null && copyTipDialog.isTipShowing()) {
                    copyTipDialog.dismissTip();
                }
                //拼多多
                pddBiJiaDialog = new PddBiJiaCopyDialog(this);
                pddBiJiaDialog.bindData(searchDialogDetail.getPdd_bijia(), searchDialogDetail.getPdd_bijia().getGoods());
            } else {
                //如果是复制界面显示复制内容界面
                if (copyTipDialog == null) {
                    copyTipDialog = new CopyTipDialog(self);
                    copyTipDialog.show(searchDialogDetail);
                } else {
                    copyTipDialog.setContent(searchDialogDetail);
                    if (!copyTipDialog.isTipShowing()) {
                        copyTipDialog.show(searchDialogDetail);
                    }
                }
            }
        }
    }

    public LinearLayout getAllView() {
        return allView;
    }

    public ActivityParamDetail getActivityParamDetail() {
        return activityParamDetail;
    }

    public View getToolbarView() {
        return mToolbarView;
    }

    public TextView getTitleText() {
        return mTitleText;
    }

    /**
     * Replaces the touch listener set in initToolBar, so onToolbarDoubleClick no longer fires;
     * throws when there is no toolbar.
     */
    public void setToolbarDoubleClickListener(OnDoubleClickListener.DoubleClickCallback doubleClick) {
        if (hasToolbar() && null != mToolbarView) {
            mToolbarView.setOnTouchListener(new OnDoubleClickListener(doubleClick));
        } else {
            throw new IllegalArgumentException("No toolbar, can't call this method.");
        }
    }

}
