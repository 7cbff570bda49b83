/*
 * Top bar of the index page, holding a back button, a title, a search box and two entry buttons
 * whose look follows a collapse percent. setPercent ignores negative values; otherwise it moves
 * and resizes the search box, shrinks the background, fades the title, swaps the hint and records
 * whether the tab strip has reached the top. setHead decides whether the background fades in with
 * percent or stays opaque. Search runs from the search or enter key and from the search text
 * button; each logs an event and opens search only when the text is not blank.
 */
package com.lorvitix.goods.jx.index;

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
import app.util2.DensityUtil;
import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;

/**
 * 描述：首页顶部菜单栏
 */
public class JxIndexNavBarView extends BaseLayout {

    @BindView(R.id.navbar_back)
    public ImageView navbarBack;
    @BindView(R.id.navbar_title)
    public TextView navbarTitle;
    @BindView(R.id.navbar_search_txt)
    public TextView navbarSearchTxt;
    @BindView(R.id.navbar_search_edit)
    public EditText navbarSearchEdit;
    @BindView(R.id.navbar_search_clear_layout)
    public LinearLayout searchClearLayout;
    @BindView(R.id.navbar_search_layout)
    public LinearLayout navbarSearchLayout;
    @BindView(R.id.navbar_bg_view)
    public View navbarBgView;
    @BindView(R.id.navbar_content_layout)
    public RelativeLayout navbarContentLayout;

    /**
     * Both pixel values are fixed at construction, and setPercent bases all its margins and
     * heights on them.
     */
    private final int navBarHeight = (int) getResources().getDimension(R.dimen.navbar_height);
    private final int statusBarHeight = DeviceUtil.getStatusBarHeight();
    /**
     * Written only by setPercent and read through isTabTop.
     */
    private boolean tabTop = false;//大类分类是否吸顶
    /**
     * True by default, so the background fades with percent unless setHead(false) is called.
     */
    private boolean hasHead = true;

    public JxIndexNavBarView(Context context) {
        super(context);
    }

    public JxIndexNavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JxIndexNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
                // The clear button shows only while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    searchClearLayout.setVisibility(GONE);
                } else {
                    searchClearLayout.setVisibility(VISIBLE);
                }
            }
        });

        navbarSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The search key is matched on the keyCode argument and enter on the event, and no
                // key action is checked, so both the down and the up event of one press get here;
                // the throttle check is the only guard between them.
                if (keyCode == KeyEvent.KEYCODE_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 点击搜索按钮
                    if (!ClickThrottle.isRapidClick()) {//防连点
                        // The event is logged even for blank text; only the jump requires text.
                        countSearch();
                        String searchText = navbarSearchEdit.getText().toString().trim();//关键字
                        if (!TextUtils.isEmpty(searchText)) {//跳转下级
                            SearchLauncher.startSearchMode1(getContext(), searchText);
                        }
                    }
                    // The search and enter keys are consumed even when throttled or blank, so they
                    // never reach the EditText's default handling.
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

    @OnClick({R.id.navbar_back, R.id.navbar_search_clear_layout, R.id.navbar_search_txt, R.id.nav_bar_rebate_share_making_view, R.id.nav_bar_income_btn_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navbar_back:
                ((ExtraBaseActivity) getContext()).finish();
                break;
            case R.id.navbar_search_clear_layout://清除文字
                // The keyboard is shown before the text is cleared, so typing can resume at once.
                KeyboardUtil.showSoftInput2(navbarSearchEdit);
                navbarSearchEdit.setText("");
                break;
            case R.id.navbar_search_txt:
                countSearch();
                String searchText = navbarSearchEdit.getText().toString().trim();//关键字
                if (!TextUtils.isEmpty(searchText)) {//跳转下级
                    SearchLauncher.startSearchMode1(getContext(), searchText);
                }
                break;
            case R.id.nav_bar_rebate_share_making_view:
                StatisticsHelper.getInstance().onEvent("jdfl_rule");
                // The network is checked before the login state; when offline, the button only
                // shows a toast and returns.
                if (!DeviceUtil.isNetworkConnected()) {
                    ToastUtil.showToastRes(R.string.network_bad);
                    return;
                }
                if (UserUtil.hasToken()) {//已登录
                    WebTActivity.startActivity(getContext(), getContext().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareTab1Url());
                } else {//未登录
                    // When not logged in, both entry buttons open the login screen with the same
                    // request code.
                    LoginActivity.start(getContext(), 1001);
                }
                break;
            case R.id.nav_bar_income_btn_view:
                StatisticsHelper.getInstance().onEvent("jdfl_shouyi");
                if (!DeviceUtil.isNetworkConnected()) {
                    ToastUtil.showToastRes(R.string.network_bad);
                    return;
                }
                if (UserUtil.hasToken()) {//已登录
                    WebTActivity.startActivity(getContext(), getContext().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderTab1Url());
                } else {//未登录
                    LoginActivity.start(getContext(), 1001);
                }
                break;
        }
    }

    /**
     * With a head the background starts fully transparent and setPercent fades it in; without one
     * it stays opaque.
     */
    public void setHead(boolean head) {
        hasHead = head;
        if (hasHead) {
            navbarBgView.setAlpha(0);
        } else {
            navbarBgView.setAlpha(1);
        }
    }

    /**
     * 设置透明度
     *
     * @param percent
     *            透明度
     * @param totalHeight
     *            总高度
     * @param originalHeight
     *            当前高度
     */
    public void setPercent(float percent, float totalHeight, float originalHeight) {
        LogUtils.log(TAG, "percent:" + percent + ",navBarHeight:" + navBarHeight);

        // A negative percent leaves the layout untouched.
        if (percent < 0) {
            return;
        }

        // 输入框
        int margin = (int) (DensityUtil.dpToPx(15) + (navBarHeight - DensityUtil.dpToPx(21)) * percent);
        // The top margin shrinks from navBarHeight + 3 dp to 9 dp, lifting the box into the bar
        // row. With 48 dp this is 51 - 42*p, giving 30 dp at p = 0.5.
        int marginTop = navBarHeight + DensityUtil.dpToPx(3) - (int) ((navBarHeight + DensityUtil.dpToPx(3) - DensityUtil.dpToPx(9)) * percent);
        float marginRatio = ScaleUtil.increaseCapped(percent);
        // The right margin is 15 dp plus twice navBarHeight times the ratio from
        // ScaleUtil.increaseCapped.
        int marginRight = (int) (DensityUtil.dpToPx(15) + (navBarHeight) * marginRatio + (navBarHeight) * marginRatio);
        int marginBottom = DensityUtil.dpToPx(3);

        // New params with a fixed 31 dp height replace the old ones on each call.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(31));
        layoutParams.setMargins(margin, marginTop, marginRight, marginBottom);
        navbarSearchLayout.setLayoutParams(layoutParams);

        // This threshold equals the background's height at percent 0: bar plus status bar plus 44
        // dp.
        int height = navBarHeight + statusBarHeight + DensityUtil.dpToPx(44);
        // 背景
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, navBarHeight + statusBarHeight + (int) (DensityUtil.dpToPx(44) * (1 - percent)));
        navbarBgView.setLayoutParams(layoutParams);
        // Without a head, alpha stays at the 1 set by setHead.
        if(hasHead){
            navbarBgView.setAlpha(percent);
        }

        // 标题
        navbarTitle.setAlpha(1 - percent);

        //搜索提示
        if(percent>0.5){
            navbarSearchEdit.setHint("\u641c\u7d22\u9886\u5238\u62ff\u8fd4\u5229");
        }else{
            navbarSearchEdit.setHint("\u590d\u5236\u5546\u54c1\u6807\u9898\u6216\u94fe\u63a5\uff0c\u641c\u7d22\u9886\u5238\u62ff\u8fd4\u5229");
        }

        LogUtils.log(TAG, "all_height:" + totalHeight + ",current_height:" + originalHeight + ",height:" + height);

        // Becomes true once the reported current height is at or below the threshold. For example,
        // a threshold of 300 px and originalHeight 280 gives true.
        tabTop = originalHeight <= height;

        // 关闭软件键盘
        KeyboardUtil.hideKeyboardFromActivity(getContext());
    }

    /**
     * 统计
     */
    private void countSearch() {
        StatisticsHelper.getInstance().onEvent("jdfl_search");
    }

    @Override
    public int getLayoutId() {
        return R.layout.navbar_jx_index;
    }

    public boolean isTabTop() {
        return tabTop;
    }
}
