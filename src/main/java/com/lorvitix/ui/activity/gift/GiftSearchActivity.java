/*
 * Runs the gift search screen: a text box, a grid of hot keywords, a search history list, and two
 * result tabs that share one ViewPager. Every search path, whether the enter key, the search
 * button, a hot keyword or a history entry, goes through startSearch. startSearch hides the hot
 * and history panels, records the keyword and posts the shared GiftSearchEvent on EventBus.
 * Changing tabs reposts that same event with the new position. Emptying the text box brings back
 * the hot list and the history. Hot keywords come from the presenter, and updateHot copies them
 * into the grid.
 */
package com.lorvitix.ui.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.lorvitix.R;
import com.lorvitix.adapter.HotSearchAdapter;
import com.lorvitix.adapter.SimpleStringAdapter;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.common.AppSession;
import com.lorvitix.entity.TabItem;
import com.lorvitix.event.GiftSearchEvent;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.presenter.GiftSearchPresenter;
import com.lorvitix.presenter.impl.GiftSearchPresenterImpl;
import com.lorvitix.ui.activity.base.MVPGiftActivity;
import com.lorvitix.ui.fragment.GiftSearchCommodityFragment;
import com.lorvitix.ui.fragment.GiftSearchStrategyFragment;
import com.lorvitix.ui.view.IGiftSearchView;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import com.lorvitix.widget.gift.GiftSearchFilterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftSearchActivity extends MVPGiftActivity<GiftSearchPresenter> implements IGiftSearchView {

    /**
     * Backing list of the history adapter, refilled in place by refreshHistoryView so the adapter
     * always holds the same list object.
     */
    private List<String> mHistoryListData = new ArrayList<>();
    private SimpleStringAdapter mHistoryAdapter;

    @BindView(R.id.hot_search_gridview)
    GridView mGridView;
    /**
     * Backing list of the hot grid adapter; updateHot clears and refills it in place.
     */
    private List<String> mHotListData;
    private HotSearchAdapter mHotSearchAdapter;
    @BindView(R.id.search_edit)
    EditText mInputEdit;
    @BindView(R.id.search_clean)
    ImageView mCleanSearchImg;
    @BindView(R.id.search_icon)
    Button mSearchBtn;
    @BindView(R.id.giftSearchFilterView)
    GiftSearchFilterView mSearchFilterView;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mTab2Layout;
    @BindView(R.id.gift_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.search_result_layout)
    LinearLayout mSearchResultLayout;
    @BindView(R.id.hot_search_layout)
    LinearLayout mHotSearchLayout;
    @BindView(R.id.search_history_listview)
    ListView mHistoryListView;
    private List<TabItem> mTabItems = new ArrayList<TabItem>();
    // 历史记录
    @BindView(R.id.search_history_layout)
    View mHistoryLayout;
    @BindView(R.id.hot_search_inner_layout)
    View mHotInnerLayout;
    @BindView(R.id.entry_layout)
    View mEntryLayout;
    @BindView(R.id.entry_txt)
    TextView mEntryTxt;
    @BindView(R.id.earch_history_blank)
    View mHistoryBlank;
    /**
     * Not a bound view: initHistory takes it from the inflated list footer.
     */
    View mClearHistoryLayout;

    /**
     * One event object reused for every post, so keyword, refresh flags and position carry over. A
     * page change reposts the last keyword with the new position.
     */
    private GiftSearchEvent mEvent = new GiftSearchEvent();

    public static void start(Context context) {
        Intent intent = new Intent(context, GiftSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public GiftSearchPresenter getPresenter() {
        // Returns a new presenter bound to this activity as its view.
        return new GiftSearchPresenterImpl(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Setup order: the listeners installed here only fire after init returns, so
        // refreshHistoryView can rely on the adapter that initHistory creates last.
        initSearchEdt();
        initHotSearch();
        initViewPager();
        initHistory();
    }

    private void initHistory() {
        mHistoryAdapter = new SimpleStringAdapter(mHistoryListData);
        View mListViewFoot = View.inflate(self, R.layout.foot_gift_search, null);
        mListViewFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The footer holds the clear-history button.
        mClearHistoryLayout = (LinearLayout) mListViewFoot.findViewById(R.id.search_history_clear_btn);
        // The footer is added before setAdapter, as older ListView versions require.
        mHistoryListView.addFooterView(mListViewFoot);
        mHistoryListView.setAdapter(mHistoryAdapter);
        mHistoryListView.setDividerHeight(0);
        mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fills the box with the stored keyword and puts the cursor at its end before
                // searching. The non-empty text makes the text watcher show the clear icon.
                String keyword = mHistoryAdapter.getItem(position);
                mInputEdit.setText(keyword);
                LogUtils.d(TAG, "keyword：" + keyword);
                mInputEdit.setSelection(keyword.length());
                startSearch(keyword);
            }
        });
        mClearHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the stored history, then hides the whole history panel.
                SearchHistory.getInstance().clearHistory();
                setHistoryView(false);
            }
        });
        mHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideSoftInput(self);
            }
        });
        // Tapping the blank area below the history swaps the history panel back for the hot
        // keywords.
        mHistoryBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideSoftInput(self);
                setHistoryView(false);
                setHotView(true);
            }
        });

        // Colors only the phrase inside the sentence and leaves it without underline; the whole
        // entry row is what takes the click.
        Link entryLink = new Link("礼物筛选器").setTextColor(Color.parseColor("#ff4545")).setUnderlined(false);
        CharSequence entryTxt = LinkBuilder.from(self, "使用礼物筛选器快速挑选礼物").addLink(entryLink).build();
        mEntryTxt.setText(entryTxt);
        mEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category 0 with scene 0 makes the filter screen start through initGroup(0).
                GiftFilterActivity.start(self, 0);
            }
        });
    }

    /**
     * 刷新历史记录
     */
    private void refreshHistoryView() {
        // Rebuilds the list from SearchHistory. The adapter is notified only when there is data;
        // otherwise the panel is hidden instead.
        mHistoryListData.clear();
        if (SearchHistory.getInstance().isEmpty()) {
            setHistoryView(false);
        } else {
            mHistoryListData.addAll(SearchHistory.getInstance().getHistoryList());
            if (mHistoryListData.size() > 0) {
                mHistoryAdapter.notifyDataSetChanged();
                setHistoryView(true);
            } else {
                setHistoryView(false);
            }
        }
    }

    /**
     * 历史记录
     *
     * @param isVisibale True/False
     */
    private void setHistoryView(boolean isVisibale) {
        // When shown, the panel can still hide its list if the store is empty, leaving only the
        // panel's other content visible.
        if (isVisibale) {
            mHistoryLayout.setVisibility(View.VISIBLE);
            if (SearchHistory.getInstance().isEmpty()) {
                mHistoryListView.setVisibility(View.GONE);
            } else {
                mHistoryListView.setVisibility(View.VISIBLE);
            }
        } else {
            mHistoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hot Search
     *
     * @param isVisibale True/False
     */
    private void setHotView(boolean isVisibale) {
        if (isVisibale) {
            mHotSearchLayout.setVisibility(View.VISIBLE);
        } else {
            mHotSearchLayout.setVisibility(View.GONE);
        }
    }

    private void initSearchEdt() {
        mInputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.d(TAG, "keyCode:" + keyCode);
                // Acts only on ACTION_DOWN of Enter, so one key press searches once; returning
                // true consumes that down event.
                if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 回车操作
                    startSearch(mInputEdit.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text just shows the clear icon. Empty text, such as after the clear icon
                // sets "", resets to the idle state: hot list shown, history reloaded, search
                // button back, filter hidden.
                if (!TextUtils.isEmpty(mInputEdit.getText().toString())) {
                    mCleanSearchImg.setVisibility(View.VISIBLE);
                } else {
                    setHotView(true);
                    refreshHistoryView();
                    mCleanSearchImg.setVisibility(View.GONE);
                    mSearchBtn.setVisibility(View.VISIBLE);
                    setSearchFilter(false, 0);
                }
            }
        });
        mInputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the box leaves result mode by restoring the button and hiding the
                // filter; history is reloaded only when the box holds nothing but whitespace.
                mSearchBtn.setVisibility(View.VISIBLE);
                setSearchFilter(false, 0);
                if (TextUtils.isEmpty(mInputEdit.getText().toString().trim())) {
                    refreshHistoryView();
                }
            }
        });
        mCleanSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputEdit.setText("");
                KeyboardUtil.hideSoftInput(mInputEdit);
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current label picks the action: the search label runs a search, and
                // any other label closes the activity.
                String text = mSearchBtn.getText().toString();
                if ("搜索".equals(text)) {
                    startSearch(mInputEdit.getText().toString().trim());
                } else {
                    GiftSearchActivity.this.finish();
                }
            }
        });
    }

    /**
     * 搜索
     *
     * @param key 搜索关键词
     */
    private void startSearch(String key) {
        // Callers using the edit box trim first, so whitespace-only input also gets the toast and
        // no search.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.show("请输入搜索词进行搜索");
            return;
        }
        setHotView(false);
        setHistoryView(false);
        mSearchBtn.setVisibility(View.GONE);
        // Uses the current tab: on tab 0 the filter shows, and on tab 1 it stays hidden.
        setSearchFilter(true, mViewPager.getCurrentItem());

        SearchHistory.getInstance().addHistory(key);
        KeyboardUtil.hideSoftInput(self);
        mEvent.setKeyword(key);
        // Both flags are set so both result tabs reload for the new keyword; position is left as
        // the last selected page.
        mEvent.setRefresh_commodity(true);
        mEvent.setRefresh_strategy(true);
        EventBus.getDefault().post(mEvent);
    }

    /**
     * The filter view is visible only in search mode on position 0, the first tab; every other
     * case hides it.
     */
    private void setSearchFilter(boolean isModeSearch, int position) {
        if (isModeSearch) {
            if (position == 0) {
                // 礼物界面 显示
                mSearchFilterView.setVisibility(View.VISIBLE);
            } else {
                mSearchFilterView.setVisibility(View.GONE);
            }
        } else {
            mSearchFilterView.setVisibility(View.GONE);
        }
    }

    /**
     * 热门搜索
     */
    private void initHotSearch() {
        mHotListData = new ArrayList<>();
        mHotSearchAdapter = new HotSearchAdapter(mHotListData);
        mGridView.setAdapter(mHotSearchAdapter);
        // The cached list is requested first, and the hot list is loaded again only while
        // AppSession.hotLoaded is false.
        mPresenter.getCacheListData();
        if (!AppSession.hotLoaded) {
            mPresenter.loadHotListData();
        }

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                // Reads from the same list the grid adapter shows, so positions match.
                String keyword = mHotListData.get(position);
                LogUtils.d(TAG, "onItemClick:" + position + "," + keyword);
                mInputEdit.setText(keyword);
                mInputEdit.setSelection(keyword.length());
                startSearch(keyword);
            }
        });

        mHotSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideSoftInput(self);
            }
        });
    }

    /**
     * Tab ViewPager
     */
    private void initViewPager() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also reposts the shared event with the new position, keeping the last keyword
                // and flags, and hides the search button.
                setSearchFilter(true, position);

                mEvent.setPosition(position);
                EventBus.getDefault().post(mEvent);

                mSearchBtn.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabItems.clear();
        String[] strTitle = new String[]{"礼物","攻略"};
        // Index 0 becomes the commodity fragment and index 1 the strategy fragment. Each fragment
        // gets its index, which matches the position used by setSearchFilter and the event.
        for(int i = 0; i < strTitle.length; i++){
            if(i == 0){
                mTabItems.add(new TabItem(strTitle[i], GiftSearchCommodityFragment.newInstance(i)));
            }else if(i == 1){
                mTabItems.add(new TabItem(strTitle[i], GiftSearchStrategyFragment.newInstance(i)));
            }
        }
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mTabItems));
        // The tab strip gets the same title array as the pages, so titles and pages line up by
        // index.
        mTab2Layout.setViewPager(mViewPager, strTitle);
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void updateHot() {
        LogUtils.d(TAG, "updateHot");
        // The list is cleared first. A null result hides the inner hot layout without notifying
        // the adapter. A non-null result notifies it, and the inner layout is hidden only when the
        // list is empty.
        mHotListData.clear();
        List<String> list = mPresenter.getHotListData();
        if (list != null) {
            mHotListData.addAll(list);
            mHotSearchAdapter.notifyDataSetChanged();
            if (list.size() == 0) {
                mHotInnerLayout.setVisibility(View.GONE);
            } else {
                mHotInnerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mHotInnerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_gift_search_toolbar_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftsearch;
    }
}
