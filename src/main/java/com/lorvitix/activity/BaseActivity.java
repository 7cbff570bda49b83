/*
 * Base screen for activities. onCreate builds the whole content view itself: an optional custom
 * toolbar sits above a frame that layers the subclass layout (from getLayoutID), a go-to-top
 * button, a cart button, a no-network panel and a loading panel. It then binds ButterKnife and
 * calls initUIBefore and initUI. Subclasses shape this through overridable hooks such as
 * hasToolbar, hasStatusBar, isStatusBarLight and hasBackBtn, and later drive the overlays through
 * show and hide methods that use the views created in onCreate. The activity joins EventBus and
 * the activity stack on create and leaves both on destroy; a matching CopyTipEvent starts a
 * delayed clipboard check that may open a copy-tip or comparison dialog.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.config2.AppConfig;

import app.util.AppInfo;
import app.util.CartHelper2;
import app.util.ClickThrottle;
import app.util.ClipboardUtil;
import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.FeatureSwitches;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;

import com.base.dialog.BaseBodyDialog;
import com.lorvitix.R;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.dialog.CopyTipDialog;
import com.lorvitix.dialog.PddBiJiaCopyDialog;
import com.lorvitix.dialog.TaoBaoBiJiaCopyDialog;
import com.lorvitix.entity.SearchDialogDetail;
import com.lorvitix.event.CartTipEvent;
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
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import app.util2.ActivityStack;
import app.util2.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * activity 基类
 *
 */
@Deprecated
public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Set to this in onCreate and null before then, so helpers and listeners that use it must run
	 * after onCreate starts.
	 */
	public AppCompatActivity self;// 当前activity

	private RelativeLayout layoutTop;// 返回顶部按钮layout
	private ImageView mGotoTopImg;// 返回顶部按钮
	/**
	 * Gate read by the list scroll listener from setPRListViewAutoLoadMore; while it is false,
	 * every scroll-state change hides the go-to-top button.
	 */
	public boolean isBtnTopShow = false;// 当控件显示时，返回顶部按钮才可显示
	/**
	 * Compared with strictly greater: with 5, the button shows once the first visible list
	 * position is 6 or more.
	 */
	public int btnTopCountView = 5;// 第 5 个控件开始显示 gotoTop btn

	private RelativeLayout layoutCart; // 购物车layout
	private Unbinder unbinder;

	/**
	 * Kept so showCopyTipDialog can dismiss an open comparison dialog before showing another.
	 */
	private TaoBaoBiJiaCopyDialog tbBiJiaDialog;
	private PddBiJiaCopyDialog pddBiJiaDialog;

	public TextView mTitleText;// 标题 text
	private Button mReloadBtn;// 重新加载按钮
	private View noWifiView;// 无 wifi view
	private View mToolbarView;// 自定义toolbar
	private View mLoadingView;// 加载图

	/**
	 * Holds the runtime subclass's simple name, not BaseActivity's, so each screen logs under its
	 * own tag.
	 */
	public final String TAG = this.getClass().getSimpleName();

	/**
	 * 设置布局layout
	 *
	 * @return
	 */
	abstract public int getLayoutID();

	/**
	 * 初始化ui前的配置
	 */
	public void initUIBefore() {
	}

	/**
	 * 初始化ui
	 */
	abstract public void initUI();

	/**
	 * 请求后台数据出错后的处理
	 */
	public void dealThrowable(Throwable throwable, boolean isRefesh) {
		// When online, the error is treated as a load failure: a refresh shows the no-network
		// panel, while a first load hides it and shows a toast instead. When offline only the
		// toast appears, and the panel is left as it is.
		if (CommonUtil.isNetworkConnected()) {// 有网
			showNoWifi(isRefesh);
			if (!isRefesh) {
				ToastUtil.showToastRes(R.string.network_bad);
			}
		} else {// 无网
			ToastUtil.showToastRes(R.string.network_bad);
		}
		throwable.printStackTrace();
	}


	/**
	 * 隐藏软键盘
	 */
	public void hideSoftInput() {
		// The keyboard is tied to the focused view's window token; with no focus or no token there
		// is nothing to hide, so the call is skipped.
		if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
										InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 返回结果监听
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded to both the background and avatar helpers with this activity,
		// whatever the request code.
		super.onActivityResult(requestCode, resultCode, data);
		BackgroundHelper.getInstance().onActivityResult(self, requestCode, resultCode, data);
		AvatarHelper.getInstance().onActivityResult(self, requestCode, resultCode, data);
	}

	/**
	 * 在调用 setContetnView 方法前执行逻辑
	 */
	public void onBeforeSetContentView() {
		// Runs only when a subclass asks for a transparent status bar on Lollipop or later. The
		// translucent flag is cleared, layout is extended under the status bar and the bar is made
		// transparent, so content draws behind it. The toolbar and no-network panel heights are
		// adjusted by the status bar height to match.
		if (hasStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			final Window localWindow = this.getWindow();
			final int flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			localWindow.clearFlags(flag);
			View decorView = localWindow.getDecorView();
			final int option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			decorView.setSystemUiVisibility(option);
			localWindow.addFlags(Integer.MIN_VALUE);
			localWindow.setStatusBarColor(Color.TRANSPARENT);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before anything else so the helpers, dialogs and listeners created below can
		// use self.
		self = this;

		LogUtils.d(TAG, "\n\n---" + "创建---------" + TAG + "--------" + "\n\n");

		// eventbus 注册
		EventBus.getDefault().register(this);

		// The push connection is opened only when AppConfig.IS_UPDATING is set.
		if (AppConfig.IS_UPDATING) {
			PushHelper.getInstance().connect(self);
		}

		// 硬件加速
		initHardwareAccelerated();

		// Window flags must be set before setContentView, which is why the hardware flag and
		// status bar hooks run here first.
		onBeforeSetContentView();

		// 最外面的容器
		LinearLayout layoutAll = new LinearLayout(this);
		// The activity owns its content view: subclasses supply only getLayoutID and must not call
		// setContentView, or the toolbar and overlay layers built here would be replaced.
		layoutAll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
															 ViewGroup.LayoutParams.MATCH_PARENT));
		layoutAll.setOrientation(LinearLayout.VERTICAL);
		// 加载 toolbar
		if (hasToolbar()) {
			initActionBarView(layoutAll);
		}
		// 加载 view body
		initBodyView(layoutAll);

		setContentView(layoutAll);
		// Binding runs after setContentView because ButterKnife looks up the annotated views in
		// the window's view tree, which by now includes the subclass layout inflated in
		// initBodyView.
		unbinder = ButterKnife.bind(this);

		// 变更 toolbar 的 title
		if (hasToolbar()) {
			// getTitle normally returns the activity label; an empty title leaves the toolbar
			// layout's own text unchanged.
			setBarTitle(getTitle());
		}

		// Light mode also switches the toolbar background to white through
		// getToolbarBackgroundColor, and leaves the title text dark.
		if (isStatusBarLight()) {
			StatusBarHelper.setStatusBarLightMode(getWindow());
			// The light flag is added to the current flag set, so the layout flags set in
			// onBeforeSetContentView are kept.
			getWindow().getDecorView().setSystemUiVisibility(
					getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}

		// Both hooks run after binding and after the default title is set, so they can use bound
		// views and replace the title.
		initUIBefore();
		initUI();

		// activity 堆栈
		ActivityStack.pushActivity(self);
	}

	@Override
	public void onDestroy() {
		LogUtils.d(TAG, "\n\n-----销毁--------" + TAG + "---------" + "\n\n");
		// Pairs with the register in onCreate; EventBus holds registered subscribers, so skipping
		// this would keep a destroyed activity receiving events.
		EventBus.getDefault().unregister(this);

		// Removed from the activity stack before super.onDestroy, mirroring the push at the end of
		// onCreate.
		ActivityStack.popActivity(self);

		super.onDestroy();
	}

	/**
	 * 接收更新状态消息
	 */
	@Subscribe
	public void onEvent(UIStateEvent event) {
		if (self.getClass().getSimpleName().equals(event.getActivityName())) {
		}
	}

	/**
	 * 接收网络状态变更消息
	 */
	@Subscribe
	public void onEvent(NetWorkEvent event) {
	}

	/**
	 * 复制淘口令
	 */
	@Subscribe
	public void onEvent(CopyTipEvent event) {
		// Matching uses contains, so one event name can target several screens whose simple names
		// appear in it. Finishing activities are skipped, and the clipboard check runs only when
		// the subclass enables isOpenCopyDialog.
		if (event.getActivityName().contains(this.getClass().getSimpleName())) {
			LogUtils.d(TAG, "CopyTipEvent name:" + this.getClass().getSimpleName());
			if (this.isFinishing()) {
				return;
			}
			if (isOpenCopyDialog()) {
				dealCopyDialog();
			}
		}
	}

	/**
	 * 隐藏键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only receives touches that no view consumed, so a tap on an empty
		// area hides the keyboard.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			hideSoftInput();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 返回事件被分发
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The back key is consumed and routed through onCustomBackPressed, so a subclass overrides
	    // that one method to change both hardware back and the toolbar back button.
	    if(keyCode == KeyEvent.KEYCODE_BACK){
            onCustomBackPressed();
            return true;
        }
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 为toolbar创建自定义view
	 */
	private void initActionBarView(LinearLayout layoutALl) {
		// Guards against direct calls when a subclass has turned the toolbar off.
		if (!hasToolbar()) {
			throw new IllegalArgumentException("No toolbar, can't call this method.");
		}
		// Inflated with no parent, so the layout params below decide its size. The background is a
		// colour resource id, not a colour value.
		mToolbarView = LayoutInflater.from(this).inflate(getToolbarLayoutId(), null);
		mToolbarView.setBackgroundResource(getToolbarBackgroundColor());
		// 重新计算 toolbar 的 height（计算 status bar 的高度）
		int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
		// With a transparent status bar the toolbar draws under it, so its height grows by the
		// bar's height: for example, 144 px plus a 72 px status bar gives 216 px.
		if (hasStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			actionBarHeight = actionBarHeight + AppInfo.getStatusBarHeight(self);
		}
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
																	  actionBarHeight);
		layoutALl.addView(mToolbarView, params);
		// toolbar 设置双击事件
		mToolbarView.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
			@Override
			public void onDoubleClick() {
				onToolbarDoubleClick();
			}
		}));
		View imgBack = null;
		// A custom toolbar layout must contain both the back view id and the title TextView id;
		// setBarTitle later writes to mTitleText.
		try {
			imgBack = mToolbarView.findViewById(R.id.custom_toolbar_back_btn);
		} catch (Exception e) {
			throw new IllegalArgumentException("Please use the 'R.id.custom_toolbar_back_btn' field to back in custom toolbar layout.");
		}

		try {
			// Your titlebar must has a reference to the title view.
			mTitleText = (TextView) mToolbarView.findViewById(R.id.custom_toolbar_title_text);
		} catch (Exception ex) {
			throw new IllegalArgumentException("Please use the 'R.id.custom_toolbar_title_text' field to set title in custom toolbar layout.");
		}
		// 主题色 toolbar 上的标题与返回文字用白色，其他背景保留深色
		if (getToolbarBackgroundColor() == R.color.primary) {
			mTitleText.setTextColor(Color.WHITE);
			if (imgBack instanceof TextView) ((TextView) imgBack).setTextColor(Color.WHITE);
		}
		if (hasBackBtn()) {
			imgBack.setVisibility(View.VISIBLE);
			imgBack.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// ClickThrottle filters rapid repeat taps, so a burst of taps triggers a
					// single back action.
					if (!ClickThrottle.isRapidClick()) {
						onCustomBackPressed();
					}
				}
			});
		} else {
			imgBack.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置 body view
	 */
	private void initBodyView(LinearLayout layoutALl) {
		// layout all
		FrameLayout layoutAll = new FrameLayout(this);
		// Layers are added in order, so later children draw above earlier ones: content,
		// go-to-top, cart, no-network, then loading on top.
		layoutAll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
															 ViewGroup.LayoutParams.MATCH_PARENT));

		// layout center
		View layoutCenter = View.inflate(this, getLayoutID(), null);
		layoutCenter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
																ViewGroup.LayoutParams.MATCH_PARENT));
		layoutAll.addView(layoutCenter);

		// layout top
		layoutTop = new RelativeLayout(this);
		layoutTop.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
															 ViewGroup.LayoutParams.MATCH_PARENT));
		// Starts hidden; showBtnTop, setBtnTopHide and the list scroll listener change it later.
		layoutTop.setVisibility(View.GONE);
		mGotoTopImg = new ImageView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
																			 RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		mGotoTopImg.setLayoutParams(params);
		// One dimension serves as the padding inset for both floating buttons: right and bottom
		// for go-to-top, left and bottom for the cart.
		int margin = (int) getResources().getDimension(R.dimen.btn_top_marginbottomright);
		mGotoTopImg.setPadding(0, 0, margin, margin);
		mGotoTopImg.setImageResource(R.drawable.btn_top_selector);
		layoutTop.addView(mGotoTopImg);
		layoutAll.addView(layoutTop);

		// layout cart
		layoutCart = new RelativeLayout(this);
		layoutCart.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
															  ViewGroup.LayoutParams.MATCH_PARENT));
		layoutCart.setVisibility(View.GONE);
		ImageView imgCart = new ImageView(this);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
																			  RelativeLayout.LayoutParams.WRAP_CONTENT);
		params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		imgCart.setLayoutParams(params3);
		imgCart.setPadding(margin, 0, 0, margin);
		imgCart.setImageResource(R.drawable.selector_btn_cart);
		imgCart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// In browse mode a tip dialog is shown instead of the cart. Otherwise a
				// CartTipEvent is posted first when FeatureSwitches reports the feature off, and
				// the cart helper runs in either case.
				if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
					BrowserTipDialog.showFirstTip(self);
				} else {
					if (FeatureSwitches.isFeatureOff()) {
						EventBus.getDefault().post(new CartTipEvent());
					}
					CartHelper2.openCartOrRemind(self);
				}
			}
		});
		layoutCart.addView(imgCart);
		layoutAll.addView(layoutCart);

		// layout no wifi
		noWifiView = View.inflate(this, R.layout.no_wifi_hint, null);
		// The panel height is the screen height, minus the status bar only when content draws
		// under it, minus a fixed 48 dp toolbar: for example, 1920 - 72 - 144 px at density 3
		// gives 1704 px, aligned to the bottom of the body.
		int screenHeight = CommonUtil.getScreenHeight();
		if (hasStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			screenHeight = screenHeight - AppInfo.getStatusBarHeight(self);
		}
		if (hasToolbar()) {
			screenHeight = screenHeight - DensityUtil.dp2px(48.0F);
		}
		FrameLayout.LayoutParams layoutParamsNoWifi = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
																				   screenHeight);
		layoutParamsNoWifi.gravity = Gravity.BOTTOM;// 重力方向
		noWifiView.setLayoutParams(layoutParamsNoWifi);
		noWifiView.setVisibility(View.GONE);
		// An empty click listener makes the panel consume taps so they do not reach the content
		// beneath it; the loading panel does the same.
		noWifiView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// setOnBtnReloadClickListener relies on this lookup; no listener is set here.
		mReloadBtn = (Button) noWifiView.findViewById(R.id.no_wifi_btnReload);
		layoutAll.addView(noWifiView);

		// layout loading
		mLoadingView = View.inflate(this, R.layout.loading_layout, null);
		// Unlike the other layers, no visibility is set here, so it keeps whatever the loading
		// layout defines until showProgressBar or hideProgressBar is called.
		mLoadingView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		                                                             ViewGroup.LayoutParams.MATCH_PARENT));
		mLoadingView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		layoutAll.addView(mLoadingView);
		layoutALl.addView(layoutAll);
	}

	/**
	 * 硬件加速
	 */
	private void initHardwareAccelerated() {
		// 硬件加速
		boolean isHardwareAccelerated = isHardwareAccelerated();
		// Applies only when a subclass overrides isHardwareAccelerated to return true; the default
		// leaves the window flags unchanged.
		if (isHardwareAccelerated) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
								 WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
	}

	/**
	 * 是否开启硬件加速
	 *
	 * @return true表示开启，false表示不开启。
	 */
	public boolean isHardwareAccelerated() {
		return false;
	}

	/**
	 * 判断是否开启 copy 淘口令 dialog
	 */
	public boolean isOpenCopyDialog() {
		return false;
	}

	/**
	 * 是否有自定义 toolbar 组件，默认添加
	 */
	public boolean hasToolbar() {
		return true;
	}

	/**
	 * 获取自定义 activity toolbar 的布局 id
	 */
	public int getToolbarLayoutId() {
		return R.layout.toolbar_default_layout;
	}

	/**
	 * 获取 toolbar 的背景颜色，默认为主题色（白色状态栏为白色背景）
	 */
	public int getToolbarBackgroundColor() {
		// Returns a resource id for setBackgroundResource; initActionBarView compares it with
		// R.color.primary to decide on white text.
		if (isStatusBarLight()) {// 亮色
			return R.color.white;
		}
		return R.color.primary;
	}

	/**
	 * 是否有返回 button 按钮
	 */
	public boolean hasBackBtn() {
		return true;
	}

	/**
	 * 是否需要 status bar 透明功能状态栏
	 */
	public boolean hasStatusBar() {
		return false;
	}

	/**
	 * 是否需要使状态栏变得与背景一致。
	 *
	 * @return false 表示否，true 表示是。
	 */
	public boolean isStatusBarLight() {
		return false;
	}

	/**
	 * 当toolbar被双击时的回调函数
	 */
	public void onToolbarDoubleClick() {
		LogUtils.d(TAG, "双击了toolbar");
	}

	/**
	 * 设置 toolbar 双击的监听
	 * @param callback
	 * @throws IllegalArgumentException 如果 toolbar 为空，则抛出异常。
	 */
	public void setToolbarDoubleClickListener(OnDoubleClickListener.DoubleClickCallback callback) {
		// Requires the toolbar built in onCreate; the new listener replaces the default double-tap
		// handler.
		if (!hasToolbar() || mToolbarView == null) {
			throw new IllegalArgumentException("No toolbar, can't call this method.");
		}
		mToolbarView.setOnTouchListener(null);
		this.mToolbarView.setOnTouchListener(new OnDoubleClickListener(callback));
	}

	/**
	 * 设置 toolbar 的标题
	 *
	 * @param title 标题
	 */
	public void setBarTitle(CharSequence title) {
		if (!hasToolbar()) {
			throw new IllegalArgumentException("No toolbar, can't call this method.");
		}
		// Empty or null titles are ignored, which keeps the previous text.
		if (!TextUtils.isEmpty(title)) {
			mTitleText.setText(title);
		}
	}

	public void setBarTitle(int res) {
		setBarTitle(getString(res));
	}

	/**
	 * 获取 toolbar 标题控件
	 */
	public TextView getTitleText() {
		return mTitleText;
	}

	/**
	 * 设置自定义返回的方法
	 */
	public void onCustomBackPressed() {
		onBackPressed();
	}

	/**
	 * 设置返回 top 按钮 view 的底部边距
	 */
	public void setGotoTopMargin(int margin) {
		// Rebuilds the button params with the same corner rules and sets a bottom margin; the
		// margin adds to the padding set in initBodyView rather than replacing it.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
																			 RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		params.setMargins(0, 0, 0, margin);
		mGotoTopImg.setLayoutParams(params);
	}

	/**
	 * 设置重载按钮的监听器
	 * 注：该方法请于 showNoWifi 方法配合使用
	 */
	public void setOnBtnReloadClickListener(View.OnClickListener listener) {
		mReloadBtn.setOnClickListener(listener);
	}

	/**
	 * 设置重载按钮的监听器
	 * 注：该方法请于 showNoWifi 方法配合使用
	 *
	 * @deprecated Use {@link #setOnBtnReloadClickListener(OnClickListener)} instead.
	 */
	@Deprecated
	public void setOnBtnReload2ClickListener(View.OnClickListener listener) {
		setOnBtnReloadClickListener(listener);
	}

	/**
	 * 设置返回顶部功能按钮的监听器
	 */
	public void setOnBtnTopClickListener(View.OnClickListener listener) {
		// The handler is attached to the image itself, not to its full-size container.
		mGotoTopImg.setOnClickListener(listener);
	}

	/**
	 * 设置返回顶部功能按钮是否可见
	 * 注：请于上个方法一起使用
	 */
	public void setBtnTopVisible(boolean isBtnTopShow) {
		// Only stores the flag; the button's visibility changes on the next scroll-state change.
		this.isBtnTopShow = isBtnTopShow;
	}

	/**
	 * 设置从第几个控件开始显示“返回顶部” button
	 */
	public void setBtnTopCountView(int count) {
		this.btnTopCountView = count;
	}

	/**
	 * 是否显示返回顶部按钮
	 */
	public void showBtnTop(boolean isVisibility) {
		layoutTop.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
	}

	public boolean isBtnTopVisible() {
		return layoutTop.getVisibility() == View.VISIBLE;
	}

	public boolean isBtnTopHide() {
		// True only for INVISIBLE as set by setBtnTopHide; GONE from showBtnTop(false) counts as
		// neither visible nor hidden here.
		return layoutTop.getVisibility() == View.INVISIBLE;
	}

	public void setBtnTopHide() {
		layoutTop.setVisibility(View.INVISIBLE);
	}

	public void showBtnCart(boolean isVisibility) {
		layoutCart.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
	}

	/**
	 * 是否显示无网络界面
	 *
	 * @param isVisibility 是否显示
	 */
	public void showNoWifi(boolean isVisibility) {
		noWifiView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
	}

	@Deprecated
	public void showNoWifi2(boolean isVisibility) {
		showNoWifi(isVisibility);
	}

	public void showProgressBar() {
		mLoadingView.setVisibility(View.VISIBLE);
	}

	public void hideProgressBar() {
		mLoadingView.setVisibility(View.GONE);
	}

	/**
	 * 设置 PRListView AutoLoadMore 事件
	 */
	public void setPRListViewAutoLoadMore(final PullRefreshListView mListView) {
		// Replaces any scroll listener already on the list. Visibility is rechecked only when the
		// scroll state changes, not on every scroll frame.
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Strictly greater: with btnTopCountView at 5, a first visible position of 5 hides
				// the button and 6 shows it.
				if (isBtnTopShow && mListView.getFirstVisiblePosition() > btnTopCountView) {
					showBtnTop(true);
				} else {
					showBtnTop(false);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	/**
	 * 页面对应事件统计
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Page timing is keyed by the full class name, so each subclass is reported separately.
		StatisticsHelper.getInstance().onPageEnd(this.getClass().getName());
		StatisticsHelper.getInstance().onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatisticsHelper.getInstance().onPageStart(this.getClass().getName());
		StatisticsHelper.getInstance().onResume(this);
	}

	/**
	 * 统计次数
	 */
	public void countEvent(String eventName) {
		StatisticsHelper.getInstance().onEvent(this, eventName);
	}

	// --- copy 淘口令

	public CopyTipDialog copyTipDialog;

	/**
	 * Bound to the thread that constructs the activity, normally the main thread, so posted checks
	 * run there.
	 */
	private final Handler copyTipPostHandler = new Handler();

	/**
	 * Priority is Taobao comparison, then Pdd comparison, then the plain copy tip. Open comparison
	 * dialogs are always dismissed first. The Taobao path writes the comparison into
	 * detail.getInfo(), so it is taken only when that is non-null.
	 */
	public void showCopyTipDialog(SearchDialogDetail detail) {
		// A null detail or a finishing activity makes the call do nothing.
		if (detail != null && !isFinishing()) {
			if (tbBiJiaDialog != null && tbBiJiaDialog.isShowing()) {
				tbBiJiaDialog.dismiss();
			}
			if (pddBiJiaDialog != null && pddBiJiaDialog.isShowing()) {
				pddBiJiaDialog.dismiss();
			}
			if (detail.getTb_bijia() != null && detail.getInfo() != null) {
				// Only one dialog is left on screen: the plain copy tip is dismissed before a
				// comparison dialog is created.
				if (copyTipDialog != null && copyTipDialog.isShowing2()) {
					copyTipDialog.dismiss4();
				}
				// Comparison dialogs are created anew on each call, while the copy tip dialog is
				// reused.
				tbBiJiaDialog = new TaoBaoBiJiaCopyDialog(this);
				detail.getInfo().setBijia(detail.getTb_bijia());
				tbBiJiaDialog.showCommodity(detail.getInfo());
			} else if (detail.getPdd_bijia() != null) {
				if (copyTipDialog != null && copyTipDialog.isShowing2()) {
					copyTipDialog.dismiss4();
				}
				pddBiJiaDialog = new PddBiJiaCopyDialog(this);

				pddBiJiaDialog.bindData(detail.getPdd_bijia(), detail.getPdd_bijia().getGoods());
			} else {
				// The first call creates and shows the dialog; later calls update its content and
				// show it again only if it was closed.
				if (copyTipDialog == null) {
					copyTipDialog = new CopyTipDialog(self);
					copyTipDialog.show(detail);
				} else {
					copyTipDialog.setContent(detail);
					if (!copyTipDialog.isShowing2()) {
						copyTipDialog.show(detail);
					}
				}
			}
		}
	}

	public void dealCopyDialog() {
		try {
			// The clipboard is read 500 ms after the event, and the activity is checked again
			// because it may have started finishing in the meantime.
			copyTipPostHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (isFinishing()) {
						return;
					}

					try {
						CharSequence copyText = ClipboardUtil.getClipboardText(self);
						if (!TextUtils.isEmpty(copyText)) {
							final String txt = copyText.toString();

							if (txt == null || TextUtils.isEmpty(txt.trim())) {
								return;
							}

							// 是否与当前提示相同
							boolean isSame = CopyTipHelper.getInstance().isSameAsLatestCopyTip(txt);
							if (isSame) {
								return;
							}

							CopyTipHelper.getInstance().addCopyTip(txt);
							CopyTipHelper.getInstance()
										 .requestSearchDialog(txt, new OnCopyTipListener() {
											 @Override
											 public void onCopyTipListener(SearchDialogDetail detail) {
												 // A result with product info opens the dialog
												 // directly; without it, the dialog opens only when
												 // both the search hint and the copy dialog tip
												 // settings are on.
												 if (detail.getInfo() != null) {
													 showCopyTipDialog(detail);
												 } else {
													 if (CopyTipHelper.getInstance()
																	  .isSearchHintShow()) {
														 if (CopyTipHelper.getInstance()
																		  .isCopyDialogTipShow()) {
															 showCopyTipDialog(detail);
														 }
													 }
												 }
											 }
										 });
						}
					} catch (Exception e) {
					}

				}
			}, 500L);
		} catch (Exception e) {
		}
	}
}
