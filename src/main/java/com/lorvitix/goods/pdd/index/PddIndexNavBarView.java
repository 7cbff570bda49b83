/*
 * Top bar of the page: back button, title, a search box and two income buttons, whose layout
 * follows a collapse fraction passed in by the host. setPercent moves and narrows the search box,
 * shrinks the background and fades it in, and fades the title out. It also swaps the search hint
 * and records whether the given current height is within the full bar height, which isTabTop reads
 * back. A search from the keyboard or from the search text counts a statistics event and starts
 * SearchLauncher with the trimmed keyword. The income buttons open web pages, or the login screen
 * when the user has no token.
 */
package com.lorvitix.goods.pdd.index;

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

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebNoTitleActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;

import app.util.ClickThrottle;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.ScaleUtil;
import app.util.SearchLauncher;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

public class PddIndexNavBarView extends BaseLayout {

    @BindView(R.id.navbar_bg_view)
    public View navbarBgView;
    @BindView(R.id.navbar_title)
    public TextView navbarTitle;
    @BindView(R.id.navbar_search_layout)
    public LinearLayout navbarSearchLayout;
    @BindView(R.id.navbar_back)
    public ImageView navbarBack;
    @BindView(R.id.navbar_content_layout)
    public RelativeLayout navbarContentLayout;
    @BindView(R.id.navbar_search_clear_layout)
    public LinearLayout searchClearLayout;
    @BindView(R.id.navbar_search_txt)
    public TextView navbarSearchTxt;
    @BindView(R.id.navbar_search_edit)
    public EditText navbarSearchEdit;
    /**
     * Nav bar height in pixels from the navbar_height dimension; every offset in setPercent is
     * built on it.
     */
    private final int navBarHeight = (int) getResources().getDimension(R.dimen.navbar_height);
    private final int statusBarHeight = DeviceUtil.getStatusBarHeight();
    private boolean tabTop = false;

    public PddIndexNavBarView(Context context) {
        super(context);
    }

    public PddIndexNavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PddIndexNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.navbar_pdd_index;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        StatusBarHelper.fitStatusBar(navbarContentLayout);
        // 监听输入框
        navbarSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box holds text; the clear click's
                // setText("") hides it again through this watcher.
                if (TextUtils.isEmpty(s.toString())) {
                    searchClearLayout.setVisibility(GONE);
                } else {
                    searchClearLayout.setVisibility(VISIBLE);
                }
            }
        });
        // 搜索
        navbarSearchEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts to the search key, or to Enter when an event is present; matching keys
                // are consumed even when nothing is searched, and other keys return false so the
                // EditText handles them.
                if ((keyCode == KeyEvent.KEYCODE_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // When ClickThrottle reports a rapid repeat, nothing is counted or searched.
                    if (!ClickThrottle.isRapidClick()) {
                        // The search is counted before the empty check, so an empty box still
                        // records an event.
                        countSearch();
                        String keyword = navbarSearchEdit.getText().toString().trim();
                        if (!TextUtils.isEmpty(keyword)) {
                            SearchLauncher.startSearchMode2(getContext(), keyword);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // 光标显示
        navbarSearchEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navbarSearchEdit.setCursorVisible(true);
            }
        });
    }


    /**
     * One handler serves all five ids; the two income ids have no fields in this class and are
     * only matched by id here.
     */
    @OnClick({R.id.navbar_back, R.id.navbar_search_clear_layout, R.id.navbar_search_txt, R.id.nav_bar_income_rule_view, R.id.nav_bar_income_btn_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_bar_income_btn_view:
                StatisticsHelper.getInstance().onEvent("pddfl_shouyi");
                // Network is checked before the token, so an offline user gets the toast, not the
                // login screen; login is started with request code 1001.
                if (!DeviceUtil.isNetworkConnected()) {
                    ToastUtil.showToastRes(R.string.network_bad);
                } else if (UserUtil.hasToken()) {
                    WebTActivity.startActivity(getContext(), getContext().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderTab2Url());
                } else {
                    LoginActivity.start(getContext(), 1001);
                }
                break;
            case R.id.nav_bar_income_rule_view:
                StatisticsHelper.getInstance().onEvent("pddfl_rule");
                if (!DeviceUtil.isNetworkConnected()) {
                    ToastUtil.showToastRes(R.string.network_bad);
                } else {
                    WebNoTitleActivity.startActivity(getContext(), "", UrlConfig.getInstance().getPddRuleUrl());
                }
                break;
            case R.id.navbar_back:
                ((ExtraBaseActivity) getContext()).finish();
                break;
            case R.id.navbar_search_clear_layout:
                // The keyboard is opened and the text cleared; the watcher then hides the clear
                // button.
                KeyboardUtil.showSoftInput2(navbarSearchEdit);
                navbarSearchEdit.setText("");
                break;
            case R.id.navbar_search_txt:
                // Same steps as the keyboard search, but without the ClickThrottle check.
                countSearch();
                String keyword = navbarSearchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    SearchLauncher.startSearchMode2(getContext(), keyword);
                }
                break;
        }
    }

    /**
     * 统计搜索的次数
     */
    private void countSearch() {
        StatisticsHelper.getInstance().onEvent("pddfl_search");
    }

    /**
     * percent is read as 0 at full expansion and 1 when collapsed; negative values return early,
     * and values above 1 are not clamped. all_height is only logged.
     */
    public void setPercent(float percent, float all_height, float current_height) {
        LogUtils.debug(TAG, "percent:" + percent + ",navBarHeight:" + navBarHeight);
        if (percent < 0) {
            return;
        }
        // 搜索框
        int search_layout_margin_left = (int) (DensityUtil.dpToPx(15.0F) + (navBarHeight - DensityUtil.dpToPx(21.0F)) * percent);
        // Example with navBarHeight 144 px at density 3: the left margin is 45 + 81*percent, going
        // from 45 to 126 px. The top margin is 153 - 126*percent, going from 153 down to 27 px,
        // which is 9dp.
        int search_layout_margin_top = navBarHeight + DensityUtil.dpToPx(3.0F) - (int) ((navBarHeight + DensityUtil.dpToPx(3.0F) - DensityUtil.dpToPx(9.0F)) * percent);
        float translation = ScaleUtil.interpolate(percent);
        // The right margin grows with the interpolated value t rather than with percent: 45 +
        // 144*t + 114*t, or 45 + 258*t px in the same example, so the box narrows on a different
        // curve from its left edge.
        int search_layout_margin_right = (int) (DensityUtil.dpToPx(15.0F) + navBarHeight * translation + (navBarHeight - DensityUtil.dpToPx(10.0F)) * translation);
        int search_layout_margin_bottom = DensityUtil.dpToPx(3.0F);
        RelativeLayout.LayoutParams searchLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(31.0F));
        searchLayoutParams.setMargins(search_layout_margin_left, search_layout_margin_top, search_layout_margin_right, search_layout_margin_bottom);
        navbarSearchLayout.setLayoutParams(searchLayoutParams);
        // 背景
        int navBarBgLayoutHeight = navBarHeight + statusBarHeight + DensityUtil.dpToPx(44.0F);
        // The background is 37dp taller than nav plus status bar at percent 0 and shrinks to
        // exactly that height at 1. The fixed 44dp figure above serves only the tabTop test.
        int navBarBgViewHeight = navBarHeight + statusBarHeight + (int) (DensityUtil.dpToPx(37.0F) * (1 - percent));
        RelativeLayout.LayoutParams bgViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, navBarBgViewHeight);
        navbarBgView.setLayoutParams(bgViewParam);
        // Background alpha follows percent while the title's follows 1 - percent, so one fades in
        // as the other fades out.
        navbarBgView.setAlpha(percent);
        // 标题
        navbarTitle.setAlpha(1 - percent);
        // 输入框提示语
        if (percent > 0.5) {
            // Above the halfway point the shorter hint is used, as the box has narrowed by then.
            navbarSearchEdit.setHint("搜索领券拿返利");
        } else {
            navbarSearchEdit.setHint("搜索商品名称/领优惠券/拿返利");
        }
        LogUtils.debug(TAG, "all_height:" + all_height + ",current_height:" + current_height + ",height:" + navBarBgLayoutHeight);
        // Example: 144 px nav, 72 px status and 132 px (44dp) give 348 px, so a current_height of
        // 300 sets tabTop true and 400 sets it false.
        tabTop = current_height <= navBarBgLayoutHeight;
        // The keyboard is hidden on every non-negative call, which closes it while the header is
        // moving.
        KeyboardUtil.hideKeyboardFromActivity(getContext());
    }

    /**
     * Holds the last value set by setPercent and stays false until its first non-negative call.
     */
    public boolean isTabTop() {
        return tabTop;
    }
}
