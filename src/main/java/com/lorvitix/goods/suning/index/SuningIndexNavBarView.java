/*
 * Draws a collapsing navigation bar with a search box, title and background, which a scroll
 * behavior drives through setPercent. setPercent takes a fraction from 0 (expanded) to 1
 * (collapsed). From it, setPercent recomputes the search box margins, the background height and
 * alpha, the title alpha and the hint, and it records whether the scroll has reached the tab area
 * for isTabTop. initView wires the search field. Clicks on back, clear, search and two income
 * entries go to onViewClicked.
 */
package com.lorvitix.goods.suning.index;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClickThrottle;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.ScaleUtil;
import app.util.SearchLauncher;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebNoTitleActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

public class SuningIndexNavBarView extends BaseLayout {
  @BindView(R.id.navbar_content_layout)
  public RelativeLayout navbarContentLayout;
  /**
   * Height of the bar without the status bar; setPercent scales every margin against it.
   */
  private final int navBarHeight = (int) getResources().getDimension(R.dimen.navbar_height);
  @BindView(R.id.navbar_back)
  public ImageView navbarBack;
  @BindView(R.id.navbar_title)
  public TextView navbarTitle;
  @BindView(R.id.navbar_search_layout) // 搜索框
  public LinearLayout navbarSearchLayout;
  private final int statusBarHeight = DeviceUtil.getStatusBarHeight();
  @BindView(R.id.navbar_bg_view) // navbar背景View
  public View navbarBgView;
  @BindView(R.id.navbar_search_txt)
  public TextView navbarSearchTxt;
  @BindView(R.id.navbar_search_edit)
  public EditText navbarSearchEdit;
  @BindView(R.id.navbar_search_clear_layout)
  public LinearLayout searchClearLayout;

  /**
   * True once the dependency's current y is no more than the visible bar plus a 44dp tab row.
   */
  private boolean tabTop = false;

  public SuningIndexNavBarView(Context context) {
    super(context);
  }

  public SuningIndexNavBarView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SuningIndexNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.navbar_suning_index;
  }

  @Override
  public void initView(@Nullable AttributeSet attrs) {
    StatusBarHelper.fitStatusBar(navbarContentLayout);

    navbarSearchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (TextUtils.isEmpty(text)) {
          searchClearLayout.setVisibility(GONE);
        } else {
          searchClearLayout.setVisibility(VISIBLE);
        }
      }
    });


    navbarSearchEdit.setOnKeyListener(new OnKeyListener() {
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both key-down and key-up events pass this check, and returning true consumes them even
        // when the keyword is empty or the press is throttled.
        if (keyCode == KeyEvent.KEYCODE_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
          if (!ClickThrottle.isRapidClick()) {
            // An empty or all-space keyword is still logged as a search but launches nothing.
            countSearch();
            String keyword = navbarSearchEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
              SearchLauncher.startSearchLegacy(getContext(), keyword);
            }
          }
          return true;
        }
        return false;
      }
    });

    navbarSearchEdit.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        navbarSearchEdit.setCursorVisible(true);
      }
    });
  }

  @OnClick({R.id.navbar_back, R.id.navbar_search_txt, R.id.navbar_search_clear_layout, R.id.nav_bar_income_btn_view, R.id.nav_bar_income_rule_view})
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.navbar_back:
        ((ExtraBaseActivity) getContext()).finish();
        break;
      case R.id.navbar_search_clear_layout:
        // Emptying the text also hides the clear button through the text watcher.
        KeyboardUtil.showSoftInput2(navbarSearchEdit);
        navbarSearchEdit.setText("");
        break;
      case R.id.navbar_search_txt:
        countSearch();

        String keyword = navbarSearchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
          SearchLauncher.startSearchLegacy(getContext(), keyword);
        }
        break;
      case R.id.nav_bar_income_btn_view:// 我的收益
        StatisticsHelper.getInstance().onEvent("suningfl_shouyi");
        // Both income entries log their event before the network check, so the event is logged
        // even when offline.
        if (!DeviceUtil.isNetworkConnected()) {
          ToastUtil.showToastRes(R.string.network_bad);
          return;
        }

        if (UserUtil.hasToken()) {
          WebTActivity.startActivity(getContext(), getContext().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderTab4Url());
        } else {
          // Without a token, login is started with 1001 instead of the income page being opened.
          LoginActivity.start(getContext(), 1001);
        }
        break;
      case R.id.nav_bar_income_rule_view:// "奖励规则"
        StatisticsHelper.getInstance().onEvent("suningfl_rule");
        if (!DeviceUtil.isNetworkConnected()) {
          ToastUtil.showToastRes(R.string.network_bad);
          return;
        }
        WebNoTitleActivity.startActivity(getContext(), "", UrlConfig.getInstance().getSuningRuleUrl());
        break;
    }
  }

  public void setPercent(float percent, float allHeight, float curHeight) {
    LogUtils.debug(TAG, "percent:" + percent + ",navBarHeight:" + navBarHeight);
    if (percent < 0) {
      return;
    }
    // The left margin t grows and the top margin y shrinks linearly with percent. With
    // navBarHeight at 48dp, percent 0 gives t=15dp and y=51dp, and percent 1 gives t=42dp and
    // y=9dp, lifting the box up into the bar. The right margin uses a separately scaled p and is
    // 15dp at p=0.
    int t = (int) (DensityUtil.dpToPx(15) + percent * (navBarHeight - DensityUtil.dpToPx(21)));
    int y = navBarHeight + DensityUtil.dpToPx(3) - (int) (percent * (navBarHeight + DensityUtil.dpToPx(3) - DensityUtil.dpToPx(9)));
    float p = ScaleUtil.increaseCapped(percent);
    int r = (int) (DensityUtil.dpToPx(15) + p * navBarHeight + p * (navBarHeight - DensityUtil.dpToPx(10)));
    int b = DensityUtil.dpToPx(3);
    // New params are built on every call, so any layout rules the search layout had from XML are
    // replaced by these margins alone.
    RelativeLayout.LayoutParams searchLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(31));
    searchLayoutParams.setMargins(t, y, r, b);
    navbarSearchLayout.setLayoutParams(searchLayoutParams);

    int visibleNavbarHeight = navBarHeight + statusBarHeight;

    int tabLayoutHeight = DensityUtil.dpToPx(44);
    int tabTopHeight = visibleNavbarHeight + tabLayoutHeight;

    // The background is the visible bar height plus 37dp at percent 0 and shrinks to exactly the
    // visible bar height at percent 1, while its alpha rises from 0 to 1.
    RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, visibleNavbarHeight + (int) ((1 - percent) * DensityUtil.dpToPx(37)));
    navbarBgView.setLayoutParams(bgLayoutParams);
    navbarBgView.setAlpha(percent);

    navbarTitle.setAlpha(1 - percent);
    if (percent > 0.5) {
      navbarSearchEdit.setHint("搜索领券拿返利");
    } else {
      navbarSearchEdit.setHint("复制商品标题或链接，搜索领券拿返利");
    }
    LogUtils.debug(TAG, "all_height:" + allHeight + ",current_height:" + curHeight + ",height:" + tabTopHeight);
    // For example, with a 24dp status bar and a 48dp bar, a dependency y at or below 116dp sets
    // tabTop.
    tabTop = curHeight <= tabTopHeight;
    // Every call hides the keyboard, so scrolling dismisses any open input.
    KeyboardUtil.hideKeyboardFromActivity(getContext());
  }

  public boolean isTabTop() {
    return tabTop;
  }

  private void countSearch() {
    StatisticsHelper.getInstance().onEvent("suningfl_search");
  }
}
