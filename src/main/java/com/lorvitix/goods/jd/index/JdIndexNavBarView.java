/*
 * Navigation bar for the JD index screen, holding a back button, a title, a search box with a
 * clear button and two income buttons. setPercent takes a collapse fraction from 0 to 1 and moves
 * the search box from below the title up into the bar, fading the background in and the title out.
 * It also records in tabTop whether the content has scrolled under the bar. Searching from the
 * keyboard or the search text logs an event and opens search only when the trimmed keyword is
 * non-empty.
 */
package com.lorvitix.goods.jd.index;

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
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.StatisticsHelper;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

public class JdIndexNavBarView extends BaseLayout {
  @BindView(R.id.navbar_back)
  public ImageView navbarBack;
  @BindView(R.id.navbar_title)
  public TextView navbarTitle;
  @BindView(R.id.navbar_search_layout)
  public LinearLayout navbarSearchLayout;
  @BindView(R.id.navbar_bg_view)
  public View navbarBgView;
  @BindView(R.id.navbar_content_layout)
  public RelativeLayout navbarContentLayout;
  @BindView(R.id.navbar_search_txt)
  public TextView navbarSearchTxt;
  @BindView(R.id.navbar_search_edit)
  public EditText navbarSearchEdit;
  @BindView(R.id.navbar_search_clear_layout)
  public LinearLayout searchClearLayout;

  /**
   * Both heights are pixel values read once at construction and reused by every setPercent call.
   */
  private final int navBarHeight = (int) getResources().getDimension(R.dimen.navbar_height);
  private final int statusBarHeight  = DeviceUtil.getStatusBarHeight();
  /**
   * Written only by setPercent and read through isTabTop; false until the first setPercent call.
   */
  private boolean tabTop = false;

  public JdIndexNavBarView(Context context) {
    super(context);
  }

  public JdIndexNavBarView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public JdIndexNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.navbar_jd_index;
  }

  @Override
  public void initView(@Nullable AttributeSet attrs) {
    // Pads the content layout for the status bar, which is why setPercent adds statusBarHeight to
    // its heights.
    StatusBarHelper.fitStatusBar(navbarContentLayout);
    // 部分事件
    navbarSearchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      //如果edittext里面不存在字，就不显示删除按钮，反之显示
      @Override
      public void afterTextChanged(Editable editable) {
        // The clear button shows only while the box holds text, including text made only of
        // spaces.
        if (TextUtils.isEmpty(editable.toString())) {
          searchClearLayout.setVisibility(GONE);
        } else {
          searchClearLayout.setVisibility(VISIBLE);
        }
      }
    });
    navbarSearchEdit.setOnKeyListener(new OnKeyListener() {//输入完后按键盘上的搜索键
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Either the search key or an Enter key event counts; the listener gets both the down and
        // the up event of a press, and ClickThrottle.isRapidClick decides whether each one goes
        // on.
        if (keyCode == KeyEvent.KEYCODE_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {//修改回车键功能
          if (!ClickThrottle.isRapidClick()) {
            countSearch();
            String keyword = navbarSearchEdit.getText().toString().trim();
            // The search event is logged even when the trimmed keyword is empty and no search
            // starts.
            if (!TextUtils.isEmpty(keyword)) {
              SearchLauncher.startSearchMode1(getContext(), keyword);
            }
          }
          // Returning true consumes the key, so Enter does not reach the EditText as a new line.
          return true;
        }
        return false;
      }
    });
    navbarSearchEdit.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap on the box makes the cursor visible.
        navbarSearchEdit.setCursorVisible(true);
      }
    });
  }

  @OnClick({R.id.navbar_back, R.id.navbar_search_txt, R.id.navbar_search_clear_layout,
    R.id.nav_bar_income_btn_view, R.id.nav_bar_income_rule_view})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.navbar_back:
        ((ExtraBaseActivity)getContext()).finish();
        break;
      case R.id.navbar_search_txt:
        countSearch();
        String keyword = navbarSearchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
          SearchLauncher.startSearchMode1(getContext(), keyword);
        }
        break;
      case R.id.navbar_search_clear_layout:
        // Emptying the text also fires the text watcher, which hides the clear button again.
        KeyboardUtil.showSoftInput2(navbarSearchEdit);
        navbarSearchEdit.setText("");
        break;
      case R.id.nav_bar_income_rule_view:{
        StatisticsHelper.getInstance().onEvent("jdfl_rule");
        // With no network, a toast shows and nothing opens, though the rule event is already
        // logged.
        if (!DeviceUtil.isNetworkConnected()){
          ToastUtil.showToastRes(R.string.network_bad);
          return;
        }
        WebNoTitleActivity.startActivity(getContext(),"",UrlConfig.getInstance().getJdRuleUrl());
        break;
      }
      case R.id.nav_bar_income_btn_view:{
        StatisticsHelper.getInstance().onEvent("jdfl_shouyi");
        if (!DeviceUtil.isNetworkConnected()){
          ToastUtil.showToastRes(R.string.network_bad);
          return;
        }
        // Logged-in users open the order page in a web view; others go to login with request code
        // 1001.
        if (UserUtil.hasToken()){
          String title = getContext().getString(R.string.placedraw_title);
          WebTActivity.startActivity(getContext(), title, UrlConfig.getInstance().getOrderTab1Url());
        }else{
          LoginActivity.start(getContext(), 1001);
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * all_height is only logged; current_height feeds tabTop. A negative percent leaves the whole
   * layout as it was.
   */
  public void setPercent(float percent, float all_height, float current_height) {
    LogUtils.debug(TAG,"percent:"+percent+",navBarHeight:"+navBarHeight);
    if (percent < 0) {
      return;
    }
    // 搜索栏
    int topMargin = navBarHeight + DensityUtil.dpToPx(3.0F) - (int) (
      (navBarHeight + DensityUtil.dpToPx(3.0F) - DensityUtil.dpToPx(9.0F)) * percent);
    float scale = ScaleUtil.increaseCapped(percent);
    // Right margin starts at 15dp and grows by navBarHeight plus navBarHeight minus 10dp, each
    // times scale; with the numbers above, 45 + 234 * scale.
    int rightMargin = (int) (DensityUtil.dpToPx(15.0F) + navBarHeight * scale +
      (navBarHeight - DensityUtil.dpToPx(10.0F)) * scale);
    // Left margin grows from 15dp to 15dp + navBarHeight - 21dp; with the numbers above, 45 up to
    // 114 at 1.
    int leftMargin = (int) (DensityUtil.dpToPx(15.0F) + (navBarHeight - DensityUtil.dpToPx(21.0F)) * percent);
    int bottomMargin = DensityUtil.dpToPx(3.0F);
    // 设置
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
      DensityUtil.dpToPx(31.0F));
    layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
    navbarSearchLayout.setLayoutParams(layoutParams);
    // Threshold for tabTop: the bar plus the status bar plus 44dp.
    int height = navBarHeight + statusBarHeight + DensityUtil.dpToPx(44.0F);
    // 背景
    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
      navBarHeight + statusBarHeight + (int) (DensityUtil.dpToPx(37.0F) * (1 - percent)));
    navbarBgView.setLayoutParams(layoutParams1);
    navbarBgView.setAlpha(percent);
    navbarTitle.setAlpha(1 - percent);
    // 提示语
    if (percent > 0.5) {
      navbarSearchEdit.setHint("搜索领券拿返利");
    } else {
      navbarSearchEdit.setHint("复制商品标题或链接，搜索领券拿返利");
    }
    LogUtils.debug(TAG, "all_height:" + all_height + ",current_height:" + current_height + ",height:" + height);
    // tabTop is true once the measured content height is at or below the threshold.
    tabTop = (current_height <= height);
    // Every setPercent call, and so every scroll step that reaches it, hides the soft keyboard.
    KeyboardUtil.hideKeyboardFromActivity(getContext());
  }

  private void countSearch() {
    StatisticsHelper.getInstance().onEvent("jdfl_search");
  }

  public boolean isTabTop() {
    return tabTop;
  }
}
