/*
 * Runs a coupon keyword search screen that switches between a saved-history list and a pager of
 * result pages, one page per sort option. The search button, the Enter key and a history tap all
 * go through onSearch, then onRetry's network check, then startSearch, which reads the edit text,
 * saves it to history and rebuilds the pager. Sort choices are kept in the mSort fields and posted
 * on the default EventBus as a SearchCouponEvent. initSortView runs in init before any search, and
 * initViewPager builds its pages from mSortView.getItems().
 */
package com.lorvitix.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.util.CommonUtil;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.SimpleStringAdapter;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.entity.TabItem;
import com.lorvitix.event.SearchCouponEvent;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.ui.fragment.SearchCouponFragment;
import com.lorvitix.widget.ClearEditText;
import com.lorvitix.widget.SortView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券搜索
 */

public class SearchCouponActivity extends ExtraBase2Activity {
    @BindView(R.id.toolbar_search_edit)
    public ClearEditText mSearchEdit;

    @BindView(R.id.search_jyh_history_recycle_view)
    public ListView mHistoryListView;

    @BindView(R.id.search_jyh_history_view)
    public View mHistoryView;

    @BindView(R.id.toolbar_search_btn)
    public TextView mSearchBtn;

    @BindView(R.id.coupon_commodity_layout)
    public LinearLayout mCommodityLayout;

    @BindView(R.id.coupon_cate_detail_viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.coupon_cate_detail_sort_view)
    public SortView mSortView;

    private SimpleStringAdapter mHistoryAdapter;
    /**
     * Together with the next two fields, this holds the last applied sort. The sort listener
     * compares against these values, and startSearch puts them back to the same defaults.
     */
    private String mSortId = "";
    private String mSortName = "推荐"; // 默认排序
    private String mSortType = "desc";
    private String mKeyword = "";

    /**
     * Passing false shows history and hides results, and hides the history panel too when nothing
     * is saved. Passing true hides history and shows results. Each false call builds a new adapter
     * from the current history, so a keyword saved by startSearch shows up the next time.
     */
    private void exchangeView(boolean isShowCommodity) {
        if (!isShowCommodity) {
            if (SearchHistory.getInstance().isCouponHistoryEmpty()) {
                mHistoryView.setVisibility(View.GONE);
            } else {
                mHistoryAdapter = new SimpleStringAdapter(SearchHistory.getInstance().getCouponHistory());
                mHistoryListView.setAdapter(mHistoryAdapter);
                mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Filling the edit box first matters because startSearch reads the keyword
                        // from mSearchEdit, not from the tapped item.
                        String value = mHistoryAdapter.getItem(position);
                        mSearchEdit.setText(value);
                        // Puts the cursor after the text, e.g. at index 5 for a 5-character
                        // keyword.
                        mSearchEdit.setSelection(value.length());
                        onSearch();
                    }
                });
                mHistoryView.setVisibility(View.VISIBLE);
            }
            mCommodityLayout.setVisibility(View.GONE);
            showContentView();
        } else {
            mHistoryView.setVisibility(View.GONE);
            mCommodityLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initialises the sort view and links it to the pager so the two stay in step.
     */
    private void initSortView() {
        mSortView.initData(true, true);
        mSortView.setViewPager(mViewPager);
        mSortView.setOnSortListener(new SortView.OnSortListener() {
            @Override
            public void onSelectResult(int which, String sortId, String sortName, String sortType) {
                // A choice whose id and type both match the last one is only logged, so tapping
                // the active sort again posts no event. A new id or a flipped type updates all
                // three fields and posts them with the tapped index.
                if (mSortId.equals(sortId) && mSortType.equals(sortType)) {
                    LogUtils.log(TAG, "和最后一次点击一样不执行下面代码");
                } else {
                    mSortId = sortId;
                    mSortType = sortType;
                    mSortName = sortName;
                    EventBus.getDefault().post(new SearchCouponEvent(mSortType, mSortId, mSortName, which));
                }
            }
        });
    }

    /**
     * Page i gets the keyword plus the name, id and sort of sort item i, so the page order follows
     * the sort view's item order.
     */
    private void initViewPager() {
        List<TabItem> tabList = new ArrayList<>();
        List<AllSortDetails.AllSortDetailInfos> infosList = mSortView.getItems();
        for (int i = 0; i < infosList.size(); i++) {
            AllSortDetails.AllSortDetailInfos info = infosList.get(i);
            tabList.add(new TabItem(info.getSort_name(), SearchCouponFragment.newInstance(mKeyword,
                    info.getSort_name(), info.getSort_id(), info.getSort(), i)));
        }
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList);
        mViewPager.setAdapter(pagerAdapter);
        // Setting the offscreen limit to the tab count keeps every page alive. With 4 sort items,
        // 4 fragments stay attached while swiping.
        mViewPager.setOffscreenPageLimit(tabList.size());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mSearchEdit.setHint(R.string.search_coupon_search_hint);
        setEmptyView(R.layout.view_empty_search_jyh);
        mSearchEdit.addTextChangedListener(textWatcher);
        // Tapping the edit box shows the search button again, since startSearch hid it, and
        // returns to the history view.
        mSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchBtn.setVisibility(View.VISIBLE);
                exchangeView(false);
            }
        });
        mSearchEdit.setFocusable(true);
        mSearchEdit.setFocusableInTouchMode(true);
        mSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.log(TAG, "keyCode:" + keyCode);
                // Only the ENTER key-down event searches and is consumed. The key-up returns
                // false, so one press starts one search.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onSearch();
                    return true;
                } else {
                    return false;
                }
            }
        });
        exchangeView(false);
        setEmptyView(R.layout.msv_empty_view);
        initSortView();
        // Waits 500 ms after init before asking for the soft keyboard on the edit box.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showSoftInput2(mSearchEdit);
            }
        }, 500);
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a cleared box switches back to history. Typing new text leaves the previous
            // results on screen until the next search.
            if (TextUtils.isEmpty(s)) {
                exchangeView(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_coupon;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.toolbar_search_layout;
    }

    @OnClick(R.id.search_jyh_history_clear_btn)
    public void clearHistoryClicked() {
        SearchHistory.getInstance().clearCouponHistory();
        exchangeView(false);
    }

    /**
     * Delegating to onRetry means every search path goes through the same network check.
     */
    @OnClick(R.id.toolbar_search_btn)
    public void onSearch() {
        onRetry();
    }

    private void startSearch() {
        mKeyword = mSearchEdit.getText().toString();
        // For an empty keyword it shows the hint as a toast and returns before the history, sort
        // state or pager are touched.
        if (TextUtils.isEmpty(mKeyword)) {
            ToastUtil.showToastRes(R.string.search_coupon_search_hint);
            return;
        }
        mSearchBtn.setVisibility(View.GONE);
        SearchHistory.getInstance().saveCouponHistory(mKeyword);
        KeyboardUtil.hideSoftInput(self, mSearchEdit);
        showSortView(true);
        // The sort view and the fields are reset to the same defaults. A new search then starts
        // from "推荐"/desc, and the next tap on a sort is compared with those defaults rather than
        // with the previous search.
        mSortView.reset(true, true);
        mSortId = "";
        mSortName = "推荐";
        mSortType = "desc";
        // Rebuilds the pager with the new keyword, replacing the old pages.
        initViewPager();
        mCommodityLayout.setVisibility(View.VISIBLE);
        mHistoryView.setVisibility(View.GONE);
    }

    @Override
    public void onCustomBackPressed() {
        // Hides the keyboard before the base class handles the back press.
        KeyboardUtil.hideSoftInput(self, mSearchEdit);
        super.onCustomBackPressed();
    }

    @Override
    public void onRetry() {
        // When offline it shows only a toast, and the current view stays as it is.
        if (CommonUtil.isNetworkConnected()) {
            showContentView();
            startSearch();
        } else {
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    public void showSortView(boolean isShow) {
        if (isShow) {
            mSortView.setVisibility(View.VISIBLE);
        } else {
            mSortView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts this screen with an Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchCouponActivity.class);
        context.startActivity(intent);
    }
}
