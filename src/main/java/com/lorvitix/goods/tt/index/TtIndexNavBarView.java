/*
 * Runs the index page's top bar: back button, title, search box and two entry buttons, whose look
 * follows a scroll fraction from TtIndexScrollBehavior. In mode 0, setPercent only fades the
 * background. In any other mode it also moves and narrows the search box, shrinks the background,
 * fades the title, swaps the hint and records whether the tabs have reached the top. setHead and
 * setMode set state that setPercent reads. A search starts from the search or enter key, or from
 * the search text button, and only with non-empty trimmed text.
 */
package com.lorvitix.goods.tt.index;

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
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

public class TtIndexNavBarView extends BaseLayout {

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
     * Bar height in pixels; setPercent uses it as the unit for the search box and background
     * geometry.
     */
    private final int navBarHeight = (int) getResources().getDimension(R.dimen.navbar_height);
    private final int statusBarHeight = DeviceUtil.getStatusBarHeight();

    /**
     * Written only by setPercent outside mode 0, and read through isTabTop.
     */
    private boolean tabTop = false;
    /**
     * 0 picks the fade-only path in setPercent; every other value picks the full animated layout.
     */
    private int mode = 0;
    // 是否有头部
    private boolean hasHead = true;

    public TtIndexNavBarView(Context context) {
        super(context);
    }

    public TtIndexNavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TtIndexNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // 状态栏
        StatusBarHelper.fitStatusBar(navbarContentLayout);
        navbarSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the field holds text.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchClearLayout.setVisibility(GONE);
                } else {
                    searchClearLayout.setVisibility(VISIBLE);
                }
            }
        });
        navbarSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts to the search key, or to enter when event is non-null. The event is
                // consumed for these keys; other keys return false and are handled normally.
                if ((keyCode == KeyEvent.KEYCODE_SEARCH)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!ClickThrottle.isRapidClick()) {
                        // The search is counted before the empty check, so blank input still logs
                        // the event.
                        countSearch();
                        String etSearch = navbarSearchEdit.getText().toString().trim();
                        if (!TextUtils.isEmpty(etSearch)) {
                            SearchLauncher.startSearchWithKeyword(getContext(), etSearch);
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        navbarSearchEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the cursor again when the field is tapped.
                navbarSearchEdit.setCursorVisible(true);
            }
        });
    }

    @OnClick({R.id.navbar_back, R.id.navbar_search_txt, R.id.navbar_search_clear_layout,
              R.id.nav_bar_income_btn_view, R.id.nav_bar_rebate_share_making_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The view's context must be an ExtraBaseActivity, or this cast fails.
            case R.id.navbar_back:
                ((ExtraBaseActivity) getContext()).finish();
                break;
            case R.id.navbar_search_txt:
                countSearch();
                String etSearch = navbarSearchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(etSearch)) {
                    SearchLauncher.startSearchWithKeyword(getContext(), etSearch);
                }
                break;
            case R.id.navbar_search_clear_layout:
                // Setting empty text fires afterTextChanged, which hides the clear button; the
                // keyboard is opened first so typing can resume.
                KeyboardUtil.showSoftInput2(navbarSearchEdit);
                navbarSearchEdit.setText("");
                break;
            case R.id.nav_bar_income_btn_view: {
                // Both entry buttons log their event first. Offline they show a toast and leave
                // the switch; online, logged-in users get the web page and others go to login with
                // request code 1001.
                StatisticsHelper.getInstance().onEvent("jdfl_shouyi");
                if (!DeviceUtil.isNetworkAvailable()) {
                    ToastUtil.showToastRes(R.string.network_bad);
                    break;
                }
                if (UserUtil.isLogin()) {
                    WebTActivity.startActivity(getContext(), getContext().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
                } else {
                    LoginActivity.start(getContext(), 1001);
                }
                break;
            }
            case R.id.nav_bar_rebate_share_making_view: {
                StatisticsHelper.getInstance().onEvent("jdfl_rule");
                if (!DeviceUtil.isNetworkAvailable()) {
                    ToastUtil.showToastRes(R.string.network_bad);
                    break;
                }
                if (UserUtil.isLogin()) {
                    WebTActivity.startActivity(getContext(),
                            getContext().getString(R.string.title_activity_making_share),
                            UrlConfig.getInstance().getShareHomeUrl());
                } else {
                    LoginActivity.start(getContext(), 1001);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * With a head, the background starts transparent and setPercent fades it in; without one, it
     * is opaque and setPercent leaves its alpha alone.
     */
    public void setHead(boolean head) {
        hasHead = head;
        if (hasHead) {
            navbarBgView.setAlpha(0);
        } else {
            navbarBgView.setAlpha(1f);
        }
    }

    /**
     * all_height is only logged; current_height is the pager's Y and sets tabTop.
     */
    public void setPercent(float percent, float all_height, float current_height) {
        LogUtils.log(TAG, "percent:" + percent + ",navBarHeight:" + navBarHeight + ",current_height:" + current_height);
        if (mode == 0) {
            if (hasHead) {
                navbarBgView.setAlpha(percent);
            }
        } else {
            // Negative fractions return early, which also skips hiding the keyboard at the end.
            if (percent < 0) {
                return;
            }
            /* 搜索框的位置渐变 */
            int leftMargin = (int) (DensityUtil.dpToPx(15) + (navBarHeight - DensityUtil.dpToPx(21)) * percent);
            int topMargin = navBarHeight + DensityUtil.dpToPx(3) - (int) ((navBarHeight + DensityUtil.dpToPx(3) - DensityUtil.dpToPx(9)) * percent);
            // 搜索框的宽度渐变
            float scale_percent = ScaleUtil.increaseCapped(percent);
            // The right margin adds twice navBarHeight times the value from
            // ScaleUtil.increaseCapped to the base 15 dp.
            int rightMargin = (int) (DensityUtil.dpToPx(15) + navBarHeight * scale_percent + navBarHeight * scale_percent);
            int bottomMargin = DensityUtil.dpToPx(3);
            RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(31));
            llp.setMargins(leftMargin, topMargin , rightMargin, bottomMargin);
            navbarSearchLayout.setLayoutParams(llp);
            /* 背景高度渐变 */
            final int height = navBarHeight + statusBarHeight + DensityUtil.dpToPx(44);
            int bgHeight = navBarHeight + statusBarHeight + (int) (DensityUtil.dpToPx(44) * (1 - percent));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, bgHeight);
            navbarBgView.setLayoutParams(layoutParams);
            /* 底色透明 */
            if (hasHead) {
                navbarBgView.setAlpha(percent);
            }
            /* 标题透明度变化 */
            navbarTitle.setAlpha(1 - percent);
            /* 搜索框提示文字变化 */
            if (percent > 0.5) {
                navbarSearchEdit.setHint("搜索领券拿返利");
            } else {
                navbarSearchEdit.setHint("复制商品标题或链接，搜索领券拿返利");
            }
            LogUtils.log(TAG, "all_height:" + all_height + ",current_height:" + current_height + ",height:" + height);
            // True once the pager's Y is at or above the expanded background's bottom.
            tabTop = current_height <= height;

        }
        // Every update that reaches here, in either mode, hides the keyboard.
        KeyboardUtil.hideKeyboardFromActivity(getContext());
    }

    private void countSearch() {
        StatisticsHelper.getInstance().onEvent("jdfl_search");
    }

    @Override
    public int getLayoutId() {
        return R.layout.navbar_tt_index;
    }

    public boolean isTabTop() {
        return tabTop;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
