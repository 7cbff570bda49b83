/*
 * Runs a community search screen with two result tabs, topics and users, over a search box that
 * also offers hot terms and history. initUI builds the input handlers, the hot-term grid, the
 * history list, a horizontal tab strip from a fixed two-entry list, one list page per tab and the
 * ViewPager, in that order. A search from Enter, the button, a history row, a hot term or the
 * reload button goes through startSearch, which saves the keyword, rebuilds every page with empty
 * adapters and calls changePage to load the current tab. Each page's PullRefreshListView carries
 * its adapter as its tag, and that adapter holds the paging state (page number, loading and
 * refresh flags) that the load methods read and advance. Tab index 0 is topics and index 1 is
 * users, so mSortList, pageViews and the adapter choice in initListView must stay in the same
 * order.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBaseActivity;
import com.lorvitix.adapter.BaseListAdapter;
import com.lorvitix.adapter.CommunityHotSearchAdapter;
import com.lorvitix.adapter.CommunityMessagePagersAdapter;
import com.lorvitix.adapter.RecyclerAdapter;
import com.lorvitix.adapter.SearchPostAdaper;
import com.lorvitix.adapter.SearchPostUserSortAdapter;
import com.lorvitix.adapter.SearchUserAdapter;
import com.lorvitix.adapter.SimpleStringAdapter;
import com.lorvitix.entity.CommunityHotSearchBean;
import com.lorvitix.entity.CommunityHotSearchInfo;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.entity.SearchPostDetails;
import com.lorvitix.entity.SearchPostUserSortDetail;
import com.lorvitix.entity.SearchPostUserSortDetailInfos;
import com.lorvitix.entity.SearchUserDetailInfos;
import com.lorvitix.entity.SearchUserDetails;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.helper.StatisticsHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.utils.SexFilterUtils;
import com.lorvitix.widget.EmptyView;
import com.lorvitix.widget.NoScrollListView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchPostUserActivity extends ExtraBaseActivity {

    @BindView(R.id.search_edit)
    EditText mInputEdit;

    @BindView(R.id.search_icon)
    Button mSearchBtn;

    @BindView(R.id.hot_layout)
    LinearLayout mHotLayout;
    @BindView(R.id.hot_search_gridview)
    GridView mGridView;

    @BindView(R.id.history_layout)
    LinearLayout mHistoryLayout;
    @BindView(R.id.history_listview)
    NoScrollListView mHistoryListView;
    @BindView(R.id.search_history_empty)
    View mEmptyHistoryView;

    @BindView(R.id.search_result_view)
    LinearLayout mSearchResultLayout;
    @BindView(R.id.search_viewpager_sort_listview)
    RecyclerView mSortListView;
    @BindView(R.id.search_viewpager)
    ViewPager mViewPager;

    private List<CommunityHotSearchInfo> mHotSearchList;
    private CommunityHotSearchAdapter mHotSearchAdapter;

    @BindView(R.id.search_clean)
    ImageView mDeleteBtn;

    /**
     * Trimmed keyword of the last accepted search, set only in startSearch; both load methods send
     * it, so refresh and load-more on a tab keep using it even after the box text has changed.
     */
    private String mKeyWord = "";

    /**
     * pageview factory
     */
    private CommunityMessagePagersAdapter mViewPagersAdapter;

    /**
     * 默认index为0
     */
    private int mCurrentItem = 0;

    /**
     * One inflated page per entry of mSortList, index-aligned with it; initListView replaces the
     * array with new views on every call and leaves it null if mSortList is empty.
     */
    private View[] pageViews;
    /**
     * Backing list handed to mHistoryAdapter; refreshHistoryView clears and refills it in place so
     * the adapter keeps seeing the same list object.
     */
    private List<String> mHistoryList = new ArrayList<>();
    private SimpleStringAdapter mHistoryAdapter;

    private SearchPostUserSortAdapter mSortAdapter;
    /**
     * Filled by initSort from the fixed tab list; its size decides how many pages initListView
     * creates and the pager's offscreen limit.
     */
    private List<SearchPostUserSortDetailInfos> mSortList = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, SearchPostUserActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initUI() {
        // Order matters: initSort must run before initListView because pages are created from
        // mSortList, and initListView before initPageView because the pager adapter is built from
        // pageViews.
        initNavBar();
        initHotSearch();
        initHistory();
        initSort();
        initListView();
        initPageView();
    }

    @OnClick(R.id.history_clear)
    void historyClearClick() {
        // After clearing, the refresh finds zero entries and hides the history block.
        SearchHistory.getInstance().clearHistory();
        refreshHistoryView();
    }

    @OnClick(R.id.search_clean)
    void onCleanBtnClick(){
        // Setting empty text fires the TextWatcher's empty branch, which hides results and brings
        // back the hot and history blocks; focus and the keyboard are restored so the user can
        // type at once.
        mInputEdit.setFocusable(true);
        mInputEdit.setFocusableInTouchMode(true);
        mInputEdit.requestFocus();
        mInputEdit.setText("");
        ScreenUtils.showSoftInput(this, mInputEdit);
        showNoWifi(false);
    }

    private void initHistory() {
        mHistoryAdapter = new SimpleStringAdapter(mHistoryList);
        mHistoryListView.setAdapter(mHistoryAdapter);
        mHistoryListView.setDividerHeight(0);
        mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen history text goes into the box first because startSearch reads the
                // keyword from the box, not from the row.
                mInputEdit.setText((CharSequence) mHistoryAdapter.getItem(position));
                KeyboardUtil.hideSoftInput(self, mInputEdit);
                startSearch();
            }
        });
        // Tapping the empty-history area leaves only the hot block, and that only when hot terms
        // are loaded.
        mEmptyHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHotLayout(true);
                showHistoryLayout(false);
                KeyboardUtil.hideSoftInput(self, mInputEdit);
            }
        });
        // The no-op listener makes the history block clickable, so taps on its blank area are
        // handled here and do nothing.
        mHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 更新历史搜索数据
     */
    private void refreshHistoryView() {
        // Reloaded from SearchHistory each time, so entries added by startSearch appear on
        // the next refresh.
        mHistoryList.clear();
        mHistoryList.addAll(SearchHistory.getInstance().getHistoryList());
        int size = mHistoryList.size();
        LogUtils.debug(TAG, "size:"+size);
        // The block is shown only when there is at least one entry and SearchHistory does not
        // report history as hidden.
        if (size > 0) {
            mHistoryAdapter.notifyDataSetChanged();
            if (SearchHistory.getInstance().isHistoryHidden()) {
                mHistoryLayout.setVisibility(View.GONE);
            } else {
                mHistoryLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mHistoryLayout.setVisibility(View.GONE);
        }
    }

    private void initNavBar() {
        mInputEdit.setFocusable(true);
        mInputEdit.setFocusableInTouchMode(true);
        mInputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed even when the trimmed text is
                // empty, so it never falls through to other handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(mInputEdit.getText().toString().trim())) {
                        startSearch();
                        KeyboardUtil.hideSoftInput(self, mInputEdit);
                    }
                    return true;
                }
                return false;
            }
        });
        mInputEdit.addTextChangedListener(mTextWatcher);
        // Tapping the box returns to the pre-search state: history and hot blocks (each only if
        // its list has items), no results, search button back.
        mInputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHistoryLayout(true);
                showHotLayout(true);
                mSearchResultLayout.setVisibility(View.GONE);
                mSearchBtn.setVisibility(View.VISIBLE);

                showNoWifi(false);
                refreshHistoryView();
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch();
            }
        });
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // Each call creates fresh empty adapters, so after a new search every tab has a count of 0
        // and changePage will start its first load.
        if (mSortList != null && mSortList.size() > 0) {
            pageViews = new View[mSortList.size()];
            for (int i = 0; i < mSortList.size(); i++) {
                final int position = i;
                View pageView = View.inflate(this, R.layout.page_searchpostuser, null);
                pageViews[i] = pageView;
                final PullRefreshListView listView = pageView.findViewById(R.id.listView);
                BaseListAdapter adapter = null;
                // Index 0 gets the topic adapter and index 1 the user adapter, matching the order
                // of the tab entries parsed in initSort.
                if (i == 0) {
                    //话题
                    List<CommunityTopicDetail> topicList = new ArrayList<>();
                    adapter = new SearchPostAdaper(topicList);
                } else if (i == 1) {
                    //用户
                    List<SearchUserDetailInfos> userList = new ArrayList<>();
                    adapter = new SearchUserAdapter(userList);
                }
                // The adapter is stored as the list's tag so the listeners below and the load
                // methods can get it back from the list view alone.
                listView.setTag(adapter);
                listView.setDividerHeight(0);
                // Load-more stays off until the first successful response, where the load methods
                // turn it on.
                listView.setPullLoadEnable(false);
                listView.setPullRefreshEnable(true);
                listView.setAdapter(adapter);
                listView.refreshDefaultValue();

                setBtnTopCountView(10);
                setBtnTopVisible(true);
                setPRListViewAutoLoadMore(listView);
                // Load-more keeps the page number left by the last success and appends, while
                // refresh resets to page 1 and sets the refresh flag so the next success clears
                // old rows first; the isLoading check drops a pull while a request for that page
                // is still running.
                listView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
                    @Override
                    public void onLoadMore() {
                        LogUtils.debug(TAG, "onLoadMore");
                        BaseListAdapter tag = (BaseListAdapter) listView.getTag();
                        if (tag instanceof SearchPostAdaper) {
                            LogUtils.debug(TAG, "onLoadMore SearchPostAdaper");
                            SearchPostAdaper adaper = (SearchPostAdaper) tag;
                            if (adaper != null && !adaper.isLoading()) {
                                adaper.setIsRefresh(false);
                                adaper.setIsLoading(true);
                                loadPostData(position);
                            }
                        }else if (tag instanceof SearchUserAdapter){
                            LogUtils.debug(TAG, "onLoadMore SearchUserAdapter");
                            SearchUserAdapter adaper = (SearchUserAdapter) tag;
                            if (adaper != null && !adaper.isLoading()) {
                                adaper.setIsRefresh(false);
                                adaper.setIsLoading(true);
                                loadUserData(position);
                            }
                        }
                    }

                    @Override
                    public void onRefresh() {
                        LogUtils.debug(TAG, "onRefresh");
                        BaseListAdapter tag = (BaseListAdapter) listView.getTag();
                        if (tag instanceof SearchPostAdaper) {
                            LogUtils.debug(TAG, "onRefresh SearchPostAdaper");
                            SearchPostAdaper adaper = (SearchPostAdaper) tag;
                            if (adaper != null && !adaper.isLoading()) {
                                adaper.setIsRefresh(true);
                                adaper.setIsLoading(true);
                                adaper.setPageNum(1);
                                loadPostData(position);
                            }
                        }else if (tag instanceof SearchUserAdapter){
                            LogUtils.debug(TAG, "onRefresh SearchUserAdapter");
                            SearchUserAdapter adaper = (SearchUserAdapter) tag;
                            if (adaper != null && !adaper.isLoading()) {
                                adaper.setIsRefresh(true);
                                adaper.setIsLoading(true);
                                adaper.setPageNum(1);
                                loadUserData(position);
                            }
                        }
                    }
                });
            }
        }

        // The reload button reruns the whole search with whatever is in the box now, rebuilding
        // all pages.
        setOnBtnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoWifi(false);
                startSearch();
            }
        });
    }

    private void startSearch() {
        StatisticsHelper.getInstance().onEvent(self, "sqss");
        // The keyword is read and trimmed here; on empty text a toast is shown and the screen is
        // left unchanged.
        mKeyWord = mInputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mKeyWord)) {
            ToastUtil.showText("请输入话题或者用户");
            return;
        }
        mSearchBtn.setVisibility(View.GONE);
        showHistoryLayout(false);
        showHotLayout(false);
        mSearchResultLayout.setVisibility(View.VISIBLE);
        // Moves the caret to the end of the trimmed keyword.
        mInputEdit.setSelection(mKeyWord.length());
        SearchHistory.getInstance().addHistory(mKeyWord);
        KeyboardUtil.hideSoftInput(self,mInputEdit);

        // Rebuilding pages and the pager adapter throws away the results of the previous keyword
        // on every tab.
        initListView();
        initPageView();
        showProgressBar();
        // changePage is called directly so the first load does not depend on the pager firing a
        // page-selected event.
        mViewPager.setCurrentItem(mCurrentItem);
        changePage(mCurrentItem);
    }

    /**
     * 初始化PageView
     */
    private void initPageView() {
        // The offscreen limit of size minus one keeps every page alive (limit 1 for the two tabs),
        // so lists and their tag adapters survive tab switches.
        mViewPagersAdapter = new CommunityMessagePagersAdapter(pageViews);
        mViewPager.setAdapter(mViewPagersAdapter);
        if (mSortList.size() > 0) {
            mViewPager.setOffscreenPageLimit(mSortList.size() - 1);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.debug(TAG, "onPageSelected:" + position);
                // Swipes and the tab strip both end here, keeping mCurrentItem and the highlighted
                // tab in step with the visible page.
                mCurrentItem = position;
                changePage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Highlights the tab, points the back-to-top button at this page's list and starts a load only
     * when the tab's adapter is idle and empty; for example, after searching on topics, swiping to
     * users loads users once, and swiping back to topics sends no request because its count is
     * above 0.
     */
    private void changePage(final int position) {
        LogUtils.debug(TAG, "changePage position:"+position+",mCurrentItem:"+mCurrentItem);
        mSortAdapter.setIndex(position);
        // Guards against a position with no page, such as when mSortList was empty and no pages
        // were created.
        if (position < pageViews.length) {
            final PullRefreshListView listView = pageViews[position].findViewById(R.id.listView);
            EmptyView emptyView = pageViews[position].findViewById(R.id.emptyView);
            setOnBtnTopClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countEvent("back_top");
                    listView.setSelection(0);
                    showBtnTop(false);
                }
            });
            // The back-to-top button shows only when the list is scrolled past its 10th row.
            if (listView.getFirstVisiblePosition() <= 10) {
                showBtnTop(false);
            } else {
                showBtnTop(true);
            }
            BaseListAdapter tag = (BaseListAdapter) listView.getTag();
            if (tag instanceof SearchPostAdaper) {
                SearchPostAdaper adaper = (SearchPostAdaper) tag;
                if (adaper != null && !adaper.isLoading() && adaper.getCount() < 1) {
                    // Resets the list's pull state and hides a stale empty view before the first
                    // request for this tab.
                    listView.refreshDefaultValue();
                    showProgressBar();
                    emptyView.setVisibility(View.GONE);
                    adaper.setIsLoading(true);
                    loadPostData(position);
                }
            }else if (tag instanceof SearchUserAdapter){
                SearchUserAdapter adapter = (SearchUserAdapter)tag;
                if (adapter != null && !adapter.isLoading() && adapter.getCount()<1){
                    showProgressBar();
                    emptyView.setVisibility(View.GONE);
                    listView.refreshDefaultValue();
                    adapter.setIsLoading(true);
                    loadUserData(position);
                }
            }
        }
    }

    /**
     * 获取话题数据
     */
    private void loadPostData(final int position) {
        // Requests page getPageNum() of the topic search for mKeyWord and merges the answer into
        // this page's adapter.
        final PullRefreshListView listView = pageViews[position].findViewById(R.id.listView);
        final EmptyView emptyView = pageViews[position].findViewById(R.id.emptyView);
        final SearchPostAdaper adapter = (SearchPostAdaper) listView.getTag();
        adapter.setKey(mKeyWord);
        CommunityRequestHelper.searchCommunity(mKeyWord, "search_topic", adapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String response) {
                // Indicators stop and the loading flag clears before parsing, so a response that
                // fails to parse still leaves the page ready for another pull.
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.setPullLoadEnable(true);
                adapter.setIsLoading(false);
                hideProgressBar();
                LogUtils.debug(TAG, "loadPostData onLoadSuccess:" + response);
                SearchPostDetails detailInfos = JsonUtil.fromJson(SearchPostDetails.class, response);
                if (detailInfos == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                // A non-zero error code leaves rows, page number and empty view as they were.
                if (detailInfos.getError_code() == 0) {
                    SearchPostDetails.SearchPostDetail data = detailInfos.getData();
                    if (data != null) {
                        List items = adapter.getItems();
                        // A refresh clears old rows before appending; a load-more appends to them.
                        if (adapter.isRefresh()) {
                            items.clear();
                            adapter.notifyDataSetChanged();
                        }
                        List<CommunityTopicDetail> list = data.getList();
                        if (list != null) {
                            int listSize = list.size();
                            LogUtils.debug(TAG, "loadPostData size:" + listSize);
                            for (int j = 0; j < listSize; j++) {
                                CommunityTopicDetail item = list.get(j);
                                // Rows are kept only if they pass the sex filter for the current
                                // user, so a page can add fewer rows than the server sent while
                                // the page counter still advances.
                                if (item != null && SexFilterUtils.isVisibleForSex(UserUtil.getSex(), item.getSection_sex())) {
                                    items.add(item);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                        int page = adapter.getPageNum();
                        int totalPage = data.getPage_total();
                        LogUtils.debug(TAG, "page:" + page + ",totalPage:" + totalPage);
                        // With pageNum 1 and page_total 3 the next request asks for page 2; once
                        // pageNum reaches 3 the list is marked as having no more data and pageNum
                        // stays at 3.
                        if (page < totalPage) {
                            adapter.setPageNum(page + 1);
                        } else {
                            listView.setNoMoreData();
                        }
                        // The empty view depends on the merged list, so it appears only when no
                        // rows at all are left after filtering.
                        if (items.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.show("咦~搜索不到相关帖子啦~","换个词儿试试吧", R.drawable.empty_search_post);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable ex, String msg) {
                // Earlier rows are kept; if any exist only a toast is shown, otherwise the full
                // no-network view appears and its reload button reruns startSearch.
                listView.stopRefresh();
                listView.stopLoadMore();
                adapter.setIsLoading(false);
                hideProgressBar();
                List items = adapter.getItems();
                if (items != null && items.size() > 0) {
                    LogUtils.debug(TAG, "onLoadFail size：" + items.size());
                    ToastUtil.show(R.string.network_bad);
                } else {
                    LogUtils.debug(TAG, "onLoadFail showNoWifi");
                    showNoWifi(true);
                }
            }
        });
    }

    /**
     * 获取用户数据
     */
    private void loadUserData(final int position) {
        // Same flow as loadPostData but with the user search, and it also re-enables load-more on
        // failure.
        final PullRefreshListView listView = pageViews[position].findViewById(R.id.listView);
        final EmptyView emptyView = pageViews[position].findViewById(R.id.emptyView);
        final SearchUserAdapter adapter = (SearchUserAdapter) listView.getTag();
        adapter.setKey(mKeyWord);
        CommunityRequestHelper.searchCommunity(mKeyWord, "search_user", adapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String response) {
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.setPullLoadEnable(true);
                adapter.setIsLoading(false);
                hideProgressBar();
                LogUtils.debug(TAG, "loadUserData onLoadSuccess:" + response);
                SearchUserDetails detailInfos = JsonUtil.fromJson(SearchUserDetails.class, response);
                if (detailInfos == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                if (detailInfos.getError_code() == 0) {
                    SearchUserDetails.SearchUserDetail data = detailInfos.getData();
                    if (data != null) {
                        List items = adapter.getItems();
                        if (adapter.isRefresh()) {
                            items.clear();
                            adapter.notifyDataSetChanged();
                        }
                        List<SearchUserDetailInfos> list = data.getInfo();
                        if (list != null) {
                            // User rows are added as the server sent them, with no sex filter.
                            items.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        int page = adapter.getPageNum();
                        int totalPage = data.getPage_total();
                        LogUtils.debug(TAG, "page:" + page + ",totalPage:" + totalPage);
                        if (page < totalPage) {
                            adapter.setPageNum(page + 1);
                        } else {
                            listView.setNoMoreData();
                        }
                        if (items.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.show("咦~搜索不到相关用户啦~","换个词儿试试吧", R.drawable.empty_add_attention);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable ex, String msg) {
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.setPullLoadEnable(true);
                adapter.setIsLoading(false);
                hideProgressBar();
                List items = adapter.getItems();
                if (items != null && items.size() > 0) {
                    LogUtils.debug(TAG, "onLoadFail size：" + items.size());
                    ToastUtil.show(R.string.network_bad);
                } else {
                    LogUtils.debug(TAG, "onLoadFail showNoWifi");
                    showNoWifi(true);
                }
            }
        });
    }

    /**
     * 初始化滑动组件
     */
    private void initSort() {
        // Builds the horizontal tab strip above the pager.
        final LinearLayoutManager manager = new LinearLayoutManager(self);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSortListView.setLayoutManager(manager);
        // The entry order defines the page indices: first the topic page, then the user page.
        String json = "{\"list\":[{\"name\":\"话题\"},{\"name\":\"用户\"}]}";
        mSortList.clear();
        SearchPostUserSortDetail detail = JsonUtil.fromJson(SearchPostUserSortDetail.class, json);
        // If parsing fails the list stays empty, so initListView creates no pages.
        if (detail != null) {
            mSortList.addAll(detail.getList());
        }
        mSortAdapter = new SearchPostUserSortAdapter(self, mSortList);
        mSortListView.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Jumps without animation; the pager's page-selected callback then calls
                // changePage.
                mCurrentItem = position;
                mViewPager.setCurrentItem(position, false);

            }
        });
    }

    /**
     * 初始化热门搜索
     */
    private void initHotSearch() {
        // Hot terms are shown from the stored copy first and then replaced by the network result.
        mHotSearchList = new ArrayList<>();
        mHotSearchAdapter = new CommunityHotSearchAdapter(mHotSearchList);
        mGridView.setAdapter(mHotSearchAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a position beyond the current list, since the list can be
                // replaced by the network callback.
                if (mHotSearchList.size() > position) {
                    CommunityHotSearchInfo hotSearchInfo = mHotSearchList.get(position);
                    mInputEdit.setText(hotSearchInfo.getName());
                    KeyboardUtil.hideSoftInput(self, mInputEdit);
                    startSearch();
                }
            }
        });
        refreshHotSearchView();
        getHotData();
    }

    /**
     * 更新热门搜索
     */
    private void refreshHotSearchView() {
        // Reads the raw response saved by getHotData; each missing level returns early and leaves
        // the current list untouched.
        String content = PreferenceStore.getString("community_hotsearch_word", "");
        LogUtils.debug(TAG, "content:" + content);
        CommunityHotSearchBean bean = JsonUtil.fromJson(CommunityHotSearchBean.class, content);
        if (bean == null) {
            return;
        }
        CommunityHotSearchBean.CommunityHotSearchListBean data = bean.getData();
        if (data == null) {
            return;
        }
        List<CommunityHotSearchInfo> list = data.getList();
        if (list == null) {
            return;
        }
        if (list != null) {
            mHotSearchList.clear();
            mHotSearchList.addAll(list);
            mHotSearchAdapter.notifyDataSetChanged();
            showHotLayout(true);
        }
    }

    /**
     * The raw response is stored only after it has parsed down to a non-null list, so the stored
     * copy is always one refreshHotSearchView can read; on failure the list shown so far stays.
     */
    private void getHotData() {
        CommunityRequestHelper.getCommunityHotSearch(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String response) {
                LogUtils.debug(TAG, "getCommunityHotSearch onLoadSuccess:" + response);
                CommunityHotSearchBean bean = JsonUtil.fromJson(CommunityHotSearchBean.class, response);
                if (bean == null) {
                    return;
                }
                CommunityHotSearchBean.CommunityHotSearchListBean data = bean.getData();
                if (data == null) {
                    return;
                }
                List<CommunityHotSearchInfo> list = data.getList();
                if (list == null) {
                    return;
                }
                PreferenceStore.putString("community_hotsearch_word", response);
                mHotSearchList.clear();
                mHotSearchList.addAll(list);
                mHotSearchAdapter.notifyDataSetChanged();
                showHotLayout(true);
            }

            @Override
            public void onLoadFail(Throwable ex, String msg) {
                LogUtils.debug(TAG, "getCommunityHotSearch onLoadFail:" + msg);
            }
        });
    }

    /**
     * 显示热门搜索栏，仅在有热门数据时可见
     */
    public void showHotLayout(boolean when) {
        int b = (when && !ListUtils.isEmpty(mHotSearchList)) ? View.VISIBLE : View.GONE;
        mHotLayout.setVisibility(b);
    }

    /**
     * Same rule as showHotLayout, using the history list; unlike refreshHistoryView it does not
     * check SearchHistory's hidden flag.
     */
    public void showHistoryLayout(boolean when) {
        int b = (when && !ListUtils.isEmpty(mHistoryList)) ? View.VISIBLE : View.GONE;
        mHistoryLayout.setVisibility(b);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The delete button follows whether the box has text; when the text becomes empty, by
            // typing or by the clean button, the screen returns to the pre-search state, while the
            // old results stay in their adapters until the next startSearch rebuilds them.
            String strInput = mInputEdit.getText().toString();
            LogUtils.debug(TAG,"strInput:"+strInput);
            if (!TextUtils.isEmpty(strInput)) {
                mDeleteBtn.setVisibility(View.VISIBLE);
            } else {
                mDeleteBtn.setVisibility(View.GONE);
                mSearchBtn.setVisibility(View.VISIBLE);
                mSearchResultLayout.setVisibility(View.GONE);
                showHotLayout(true);
                refreshHistoryView();
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_searchpostuser;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_searchpostuser_toolbar_layout;
    }
}
