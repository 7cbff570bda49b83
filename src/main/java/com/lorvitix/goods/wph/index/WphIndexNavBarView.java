/*
 * Runs the index page's top bar: back button, title, search box, clear button and two income
 * buttons. Its layout is driven by a scroll fraction from WphIndexScrollBehavior. At 0 the search
 * box sits low with a tall, transparent background under a visible title. Near 1 the box moves up
 * and inward, the background shrinks and becomes opaque, and the title fades out. A search can
 * start from the keyboard's search or Enter key or from the search text; both log the same event
 * and ignore a blank query. Clicks reach onViewClicked through the ButterKnife binding.
 */
package com.lorvitix.goods.wph.index;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import app.util2.DensityUtil;
import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebNoTitleActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.StatisticsHelper;

/**
 * 首页nav view
 */
public class WphIndexNavBarView extends BaseLayout {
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
     * Field initialisers run before the constructor body, so the bar and status bar heights are
     * read once per instance, in pixels.
     */
    private final int navBarHeight = (int) getResources().getDimension(R.dimen.navbar_height);
    private final int statusBarHeight = DeviceUtil.getStatusBarHeight();
    /**
     * Set by each setPercent call and false until the first one.
     */
    private boolean tabTop = false;

    public WphIndexNavBarView(Context context) {
        super(context);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        StatusBarHelper.applyStatusBarPadding(navbarContentLayout);
        navbarSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text, so clearing the text
                // also hides it.
                if (TextUtils.isEmpty(s.toString())) {
                    searchClearLayout.setVisibility(View.GONE);
                } else {
                    searchClearLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        navbarSearchEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matches the search key code, or any event whose key is Enter, for both down and
                // up actions. Returning true consumes the key so the EditText does not handle it
                // itself, even when the throttle drops the search.
                if (keyCode == KeyEvent.KEYCODE_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!ClickThrottle.isRapidClick()) {
                        countSearch();
                        String searchWord = navbarSearchEdit.getText().toString().trim();
                        if (!TextUtils.isEmpty(searchWord)) {
                            SearchLauncher.startSearchMode3(getContext(), searchWord);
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
                navbarSearchEdit.setCursorVisible(true);// 再次点击显示光标
            }
        });
    }

    public WphIndexNavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WphIndexNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.navbar_wph_index;
    }

    /**
     * One handler for five ids, dispatched by view id. The back case requires the view's context
     * to be an ExtraBaseActivity; any other context makes the cast throw ClassCastException.
     */
    @OnClick({R.id.nav_bar_income_btn_view, R.id.navbar_back, R.id.nav_bar_income_rule_view,
            R.id.navbar_search_clear_layout, R.id.navbar_search_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_bar_income_btn_view:
                StatisticsHelper.getInstance().onEvent("vipfl_shouyi");
                // Income opens the web page only when the network is up and a token exists.
                // Without a token it opens login with request code 1001. With no network it only
                // shows a toast.
                if (DeviceUtil.isNetworkConnected()) {
                    // 收益
                    if (UserUtil.hasToken()) {
                        WebTActivity.startActivity(getContext(), getContext().getString(R.string.placedraw_title),
                                UrlConfig.getInstance().getOrderTab3Url());
                    } else {
                        LoginActivity.start(getContext(), 1001);
                    }
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
                break;
            case R.id.nav_bar_income_rule_view:
                StatisticsHelper.getInstance().onEvent("vipfl_rule");
                if (DeviceUtil.isNetworkConnected()) {
                    // 规则
                    WebNoTitleActivity.startActivity(getContext(), "", UrlConfig.getInstance().getVipRuleUrl());
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
                break;
            case R.id.navbar_back:
                // 返回键
                ((ExtraBaseActivity) getContext()).finish();
                break;
            case R.id.navbar_search_clear_layout:
                // clear键
                KeyboardUtil.showSoftInput2(navbarSearchEdit);
                navbarSearchEdit.setText("");
                break;
            case R.id.navbar_search_txt:
                // 搜索键
                countSearch();
                String searchWord = navbarSearchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(searchWord)) {
                    SearchLauncher.startSearchMode3(getContext(), searchWord);
                }
                break;
        }
    }

    private void countSearch() {
        //统计搜索点击
        StatisticsHelper.getInstance().onEvent("vipfl_search");
    }

    /**
     * percent is the scroll fraction from 0 to 1 supplied by WphIndexScrollBehavior, and negative
     * values are ignored. allHeight and currentHeight only feed the log and the tabTop check.
     * Every call rebuilds the layout params of both the search layout and the background.
     */
    public void setPercent(float percent, float allHeight, float currentHeight) {
        LogUtils.print(TAG, "percent:" + percent + ",navBarHeight:" + navBarHeight);
        if (percent < 0) {
            return;
        }
        // 搜索栏位置
        int searchLayoutLeftMargin = (int) (DensityUtil.dp2px(15) + (navBarHeight - DensityUtil.dp2px(21)) * percent);
        int searchLayoutTopMargin = navBarHeight + DensityUtil.dp2px(3) - (int) (((navBarHeight + DensityUtil.dp2px(3)) - DensityUtil.dp2px(9)) * percent);
        float increaseCappedRatio = ScaleUtil.increaseCapped(percent);
        // The right margin follows ScaleUtil.increaseCapped(percent), not percent itself: 15dp
        // plus ratio*(2*navBarHeight-10dp).
        int searchLayoutRightMargin = (int) (DensityUtil.dp2px(15) + navBarHeight * increaseCappedRatio + (navBarHeight - DensityUtil.dp2px(10)) * increaseCappedRatio);
        int searchLayoutBottomMargin = DensityUtil.dp2px(3);
        // These new params have a fixed 31dp height and replace any rules set on the search layout
        // in XML.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(44 - 13));
        layoutParams.setMargins(searchLayoutLeftMargin, searchLayoutTopMargin, searchLayoutRightMargin, searchLayoutBottomMargin);
        navbarSearchLayout.setLayoutParams(layoutParams);
        // 底色背景height
        int bgViewEndHeight = navBarHeight + statusBarHeight + DensityUtil.dp2px(37 + 7);
        int bgViewBeginHeight = navBarHeight + statusBarHeight;
        int bgViewHeight = bgViewBeginHeight + (int) (DensityUtil.dp2px(37) * (1 - percent));
        RelativeLayout.LayoutParams bgViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bgViewHeight);
        navbarBgView.setLayoutParams(bgViewLayoutParams);
        // 底色透明度
        navbarBgView.setAlpha(percent);
        navbarTitle.setAlpha(1 - percent);
        // Above 0.5 the hint switches to the shorter text.
        if (percent > 0.5) {
            navbarSearchEdit.setHint("搜索领券拿返利");
        } else {
            navbarSearchEdit.setHint("复制商品标题或链接，搜索领券拿返利");
        }
        LogUtils.print(TAG, "all_height:" + allHeight + ",current_height:" + currentHeight + ",height:" + bgViewEndHeight);
        // True once the pager's current Y is at or above the bar's full background height, that
        // is, when the content is at the top.
        tabTop = currentHeight <= bgViewEndHeight;
        // 隐藏键盘
        KeyboardUtil.hideKeyboardFromActivity(getContext());
    }

    public boolean isTabTop() {
        return tabTop;
    }
}
