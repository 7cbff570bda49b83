/*
 * Shows a paged list of free-shipping goods for one channel, taken from the intent, with a
 * category strip, a drop-down category picker and a strip of sort tabs. Each sort tab has its own
 * ViewPager page with a PullRefreshListView; its CommodityListAdapter is kept as the list's view
 * tag, and that tag is how every other method finds it. Category and sort choices go into the
 * shared fields sortID, sortOrderType and mCateSecondId, which loadData sends to
 * ApiHelper.getActivityGoods; loadSuccessList then merges each response into the adapter. Category
 * changes rebuild the sort adapter and all pages from cached JSON, and resume/pause timing feeds a
 * daily browsing task.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.LogUtils;
import app.util.MemoryUtil;
import app.util.ToastUtil;
import app.util.TrackingHelper;
import app.util.PreferenceStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.adapter.BaoYouFilterAdapter;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.adapter.OrderAdapter;
import com.lorvitix.adapter.CommunityMessagePagersAdapter;
import com.lorvitix.adapter.RecyclerAdapter;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.IndexHomeDetails;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.DailyTaskHelper;
import com.lorvitix.utils.OnDoubleClickListener;
import com.lorvitix.widget.DropDownCateView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 包邮
 */
public class BaoYouActivity extends ExtraBaseActivity {
    /**
     * False until a sort tab is tapped or a page is selected; passed as the flag to each
     * sort-screen tracking call.
     */
    private boolean defaultOrderCount = false;
    /**
     * Category tree parsed from the "Categorys" preference in getCategorys; null if that cache is
     * empty or fails to parse.
     */
    private IndexTypeDetails.IndexTypeDetail categoryInfos;
    @BindView(R.id.custom_toolbar_title_text)
    public TextView mTitleText;
    @BindView(R.id.custom_actionbar_subtitle)
    public TextView mSubTitleText;
    @BindView(R.id.custom_actionbar_right_btn)
    public ImageButton mRightBtn;
    @BindView(R.id.baoyou_cate_view)
    public DropDownCateView mCateView;
    @BindView(R.id.baoyou_view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.baoyou_tab_layout)
    public RecyclerView mRecyclerView;
    @BindView(R.id.category_detail_filter_view)
    public RecyclerView mFilterView;
    /**
     * Intent extra key written by start and read in initUI.
     */
    private static final String KEY_CHANNEL_ID = "ChannelId";
    private BaoYouFilterAdapter mFilterAdapter;
    private long startTime;
    /**
     * Sort key sent to the server; set from the tapped or selected sort item and, by
     * showCategoryInfo, from the first item.
     */
    private String sortID = "";
    /**
     * Sort key of the previous tab tap or page selection; a price tap that matches it counts as a
     * repeat tap and flips the price order.
     */
    private String lastSortID = "";
    private final int SORT_PRICE_ASC = 0x01;//价格升序
    private final int SORT_PRICE_DESC = 0x02;//价格降序
    /**
     * Equals the ASC and DESC bits together, so clearing it with "&= ~SORT_PRICE_LOADED" removes
     * both direction bits in one step.
     */
    private final int SORT_PRICE_LOADED = 0x03;//价格加载过标示
    /**
     * Price-direction bit field: 0 means none chosen yet, 1 ascending, 2 descending.
     */
    private int sortOrderType = 0;

    /**
     * One page view per sort item, indexed like mOrderItemLists and the ViewPager pages; null
     * until showCategoryInfo builds pages from a non-empty list.
     */
    private View[] pageViews;//各排序页的View
    private OrderAdapter mOrderAdapter;
    /**
     * Replaced by the intent extra in initUI; channel "4" gets the 9.9 title and any other value
     * the 19.9 title.
     */
    private String mChannelID = "4";//默认是9.9
    private String mCateName = "全部";
    /**
     * Category id sent with every goods request; becomes an empty string when a strip entry
     * without second categories is picked.
     */
    private String mCateSecondId = "all_type_goods";
    private final List<AllSortDetails.AllSortDetailInfos> mOrderItemLists = new ArrayList<>();
    /**
     * Set once any list has loaded its third page; onPause needs it before it credits browsing
     * time.
     */
    private boolean isLoadThreePage = false;
    /**
     * Stays false until the first onResume, so a pause before that only logs and never credits
     * time.
     */
    private boolean onPauseBySelf = false;
    /**
     * One-shot flag: the coupon animation on the sort strip runs on the first successful load with
     * data, then never again.
     */
    public boolean isCouponAnimation = true;
    /**
     * Backs the horizontal category strip; entry 0 is an added "全部" item with an empty id.
     */
    private final List<IndexTypeDetails.IndexTypeDetailInfos> cateSecondList = new ArrayList<>();
    /**
     * Kept so initViewPage can remove the previous listener before it adds a new one; without
     * that, each rebuild would stack another listener and one swipe would run changePage several
     * times.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    public void initUI() {
        // The title depends only on whether the extra equals "4".
        mChannelID = getIntent().getStringExtra(KEY_CHANNEL_ID);
        if (mChannelID.equals("4")) {
            mTitleText.setText("9.9包邮");
        } else {
            mTitleText.setText("19.9包邮");
        }
        mSubTitleText.setText(R.string.category_all);
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(self);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFilterView.setLayoutManager(layoutManager2);
        // Must run before getCategorys, which notifies mFilterAdapter and would find it still
        // null.
        initFilterList();

        getCategorys();
        // Creates mOrderAdapter before the delayed getOrderItems reaches showCategoryInfo, which
        // notifies it.
        initOrderItem();
        initCategoryList();
        // Shows progress and builds the sort pages 500 ms later; the first goods request starts
        // from there.
        delayToLoadData();
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.info(TAG, "LoginSuccessEvent=========");
        // Redraws every page's list so its rows reflect the new login state.
        updateAdater();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (onPauseBySelf) {
            // Example: resumed, then paused 16,400 ms later gives 16 s, which passes the 15 s
            // check if a third page was loaded, and onPackageBrowsed gets true for channel "4".
            long temp = System.currentTimeMillis() - startTime;
            LogUtils.info(TAG, "onPause" + (mChannelID.equals("4") ? "9.9" : "19.9") + "包邮浏览时间" + (temp / 1000) + "秒");
            if (isLoadThreePage && (temp / 1000) >= 15)
                DailyTaskHelper.getInstance().onPackageBrowsed(mChannelID.equals("4"));
        } else {
            LogUtils.info(TAG, "onPause被父类调用");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Arms onPause's timing path and restarts the timer for this visit.
        onPauseBySelf = true;
        startTime = System.currentTimeMillis();
        LogUtils.info(TAG, "onResume被调用");
    }

    /**
     * 登出成功回调
     */
    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        LogUtils.info(TAG, "LogoutSuccessEvent=========");
        // Same redraw as on login, so rows stop showing logged-in state.
        updateAdater();
    }

    /**
     * 页码改变
     */
    private void changePage(final int page) {
        // A page index outside pageViews does nothing at all, not even the back-to-top wiring.
        if (page < pageViews.length) {
            View view = pageViews[page];
            final PullRefreshListView listView = (PullRefreshListView) view.findViewById(R.id.baoyou_listView);
            final CommodityListAdapter baoyouAdapter = (CommodityListAdapter) listView.getTag();
            // Only an empty, idle page starts a request, so swiping back to a filled page keeps
            // its rows and scroll spot instead of reloading.
            if (baoyouAdapter != null && !baoyouAdapter.isLoading() && baoyouAdapter.getCount() < 1) {
                showProgressBar();
                baoyouAdapter.setIsLoading(true);
                // Records which sort position this adapter belongs to before its first request.
                baoyouAdapter.setPositionNum(page);
                loadData(listView);
            } else {
                showNoWifi(false);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            //列表不在顶部时显示回顶按钮
            boolean isNullItem = listView.getFirstVisiblePosition() == 0;
            showBtnTop(!isNullItem);
            // Replaced on every page change, so back-to-top and the toolbar double-click always
            // act on the page now shown.
            setOnBtnTopClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent(self, "back_top");
                    listView.setSelection(0);
                    showBtnTop(false);
                }
            });
            OnDoubleClickListener.DoubleClickCallback doubleClickCallback = new OnDoubleClickListener.DoubleClickCallback() {
                @Override
                public void onDoubleClick() {
                    listView.setSelection(0);
                    showBtnTop(false);
                }
            };
            setToolbarDoubleClickListener(doubleClickCallback);
        }
    }

    /**
     * 启动Activity
     */
    public static void start(Context context, String mChannelID) {
        // The channel id travels as an extra and is read back in initUI.
        Intent intent = new Intent(context, BaoYouActivity.class);
        intent.putExtra(KEY_CHANNEL_ID, mChannelID);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_baoyou;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_category_layout;
    }

    /**
     * 获取分类信息
     */
    private void getCategorys() {
        // Reads category JSON cached by other code; nothing is fetched here, so an empty cache
        // leaves the strip empty and only logs.
        String categorys = PreferenceStore.getString("Categorys", "");
        if (!TextUtils.isEmpty(categorys)) {
            categoryInfos = JsonUtil.parseObject(IndexTypeDetails.IndexTypeDetail.class, categorys);
            if (categoryInfos != null) {
                // Added "全部" entry with empty id and picture, put ahead of the real categories so
                // it sits at position 0.
                IndexTypeDetails.IndexTypeDetailInfos tmpFirst = new IndexTypeDetails.IndexTypeDetailInfos();
                tmpFirst.setTitle("全部");
                tmpFirst.setId("");
                tmpFirst.setApp_picurl("");
                cateSecondList.add(tmpFirst);
                cateSecondList.addAll(categoryInfos.getList());
                mFilterAdapter.notifyDataSetChanged();
                // moveToSelected ignores its argument and uses mCateName, whose initial "全部"
                // matches this added entry, so the strip starts at index 0.
                moveToSelected(tmpFirst.getTitle());
            }
        } else {
            LogUtils.e(TAG, "本地SP获取分类信息失败");
        }
    }

    /**
     * 获取排序信息
     */
    private void getOrderItems() {
        // Each call rebuilds every sort page and adapter from the cached "OrderItems_New" JSON, so
        // items loaded under the old category are dropped.
        String orderItems = PreferenceStore.getString("OrderItems_New", "");
        if (!TextUtils.isEmpty(orderItems))
            showCategoryInfo(orderItems);
        else {
            LogUtils.e(TAG, "获取排序信息失败");
        }
    }

    private void delayToLoadData() {
        showProgressBar();
        // Created on the UI thread in initUI, so the delayed run also happens on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getOrderItems();
            }
        }, 500);
    }

    /**
     * 二级分类列表回调
     */
    private void initCategoryList() {
        // Drop-down picks reset the price order, store name and second id, update the subtitle and
        // strip, and rebuild all pages for the new category.
        mCateView.setParentAllItem(true);
        mCateView.setOnCateSelectedListener(new DropDownCateView.OnCateSelectedListener() {
            @Override
            public void onSelectedResult(String mainCateTitle, String mCateName, String mCateSecondId, String mCateThirdTitle) {
                resetPriceOrder();
                BaoYouActivity.this.mCateName = mCateName;
                BaoYouActivity.this.mCateSecondId = mCateSecondId;
                // Example: name "Shoes" with third title "Boots" gives "Shoes-Boots"; an empty
                // third title gives just "Shoes".
                String subTitle = BaoYouActivity.this.mCateName + (TextUtils.isEmpty(mCateThirdTitle) ? "" : "-" + mCateThirdTitle);
                mSubTitleText.setText(subTitle);
                moveToSelected(BaoYouActivity.this.mCateName);
                // A new OrderAdapter and new pages are needed because getOrderItems replaces every
                // list adapter.
                initOrderItem();
                getOrderItems();
                TrackingHelper.trackCategoryByType(self, BaoYouActivity.this.mCateName, BaoYouActivity.this.mChannelID);
            }
        });
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right toolbar button toggles the drop-down; loadData disables it after a
                // failed request and enables it after a successful one.
                if (mCateView.isShowing())
                    mCateView.hide();
                else {
                    mCateView.show();
                }
            }
        });
    }

    private void initFilterList() {
        mFilterAdapter = new BaoYouFilterAdapter(cateSecondList);
        mFilterView.setAdapter(mFilterAdapter);
        // A strip tap uses the first second-level category of the tapped entry; it acts only when
        // that id differs from the current one, so tapping the current entry does nothing.
        mFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.info(TAG, "onItemClick start");
                // Positions outside the list and null entries are ignored.
                if (position >= 0 && position < cateSecondList.size()) {
                    LogUtils.info(TAG, "onItemClick position");
                    IndexTypeDetails.IndexTypeDetailInfos tempInfos = cateSecondList.get(position);
                    if (tempInfos == null) return;
                    if (tempInfos.getSecond_cat() != null && tempInfos.getSecond_cat().size() > 0) {
                        IndexTypeDetails.IndexTypeDetailInfo tempCat = tempInfos.getSecond_cat().get(0);
                        LogUtils.info(TAG, "onItemClick cate," + mCateSecondId + "," + tempCat.getId());
                        if (!mCateSecondId.equals(tempCat.getId())) {
                            resetPriceOrder();
                            mCateSecondId = tempCat.getId();
                            mCateName = tempInfos.getTitle();
                            String tmpCateThirdTitle = tempCat.getTitle();
                            String subTitle = mCateName + (!TextUtils.isEmpty(tmpCateThirdTitle) ? "-" + tmpCateThirdTitle : "");
                            mSubTitleText.setText(subTitle);
                            // Scrolling actually follows mCateName set just above, not the id
                            // passed here.
                            moveToSelected(tempInfos.getId());
                            initOrderItem();
                            getOrderItems();
                            // Keeps the drop-down's selection in step with the strip.
                            mCateView.moveToSelected(tempInfos);
                        }
                    } else {
                        // An entry without second categories maps to an empty id, and only acts
                        // when a category id is currently set.
                        if (!TextUtils.isEmpty(mCateSecondId)) {
                            resetPriceOrder();
                            mCateSecondId = "";
                            mCateName = tempInfos.getTitle();
                            mSubTitleText.setText(mCateName);
                            moveToSelected(tempInfos.getId());
                            initOrderItem();
                            getOrderItems();
                            mCateView.moveToSelected(tempInfos);
                        }
                    }
                }
            }
        });
    }

    private void moveToSelected(String selectTitle) {
        // Highlights mCateName and scrolls to the last strip entry with that title; when none
        // matches it scrolls to 0.
        if (mCateName != null) {
            mFilterAdapter.setSelectedTitle(mCateName);
            int selectIndex = 0;
            for (int comparePos = 0; comparePos < cateSecondList.size(); comparePos++) {
                String title = cateSecondList.get(comparePos).getTitle();
                if (mCateName.equals(title)) {
                    selectIndex = comparePos;
                }
            }
            // Only false when the strip is empty (0 < 0), which skips the scroll.
            if (selectIndex < cateSecondList.size()) {
                LogUtils.info(TAG, "moveToSelected position:" + selectIndex);
                mFilterView.smoothScrollToPosition(selectIndex);
            }
        }
    }

    /**
     * 初始化排序控件
     */
    private void initOrderItem() {
        // Retry after a network error reloads only the page now shown and re-highlights its tab.
        setOnBtnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoWifi(false);
                int oldPosition = mViewPager.getCurrentItem();
                mOrderAdapter.setSelectedPosition(oldPosition);
                changePage(oldPosition);
            }
        });
        // A fresh adapter over the shared mOrderItemLists; the strip stays hidden until a load
        // returns items.
        mOrderAdapter = new OrderAdapter(self, mOrderItemLists);
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int i) {
                // A tab tap keeps the old sortID when the index is out of range.
                defaultOrderCount = true;
                if (i >= 0 && i < mOrderItemLists.size()) {
                    sortID = mOrderItemLists.get(i).getSort_id();
                }
                LogUtils.info(TAG, "position:" + i + ",sortID:" + sortID + ",lastSortID:" + lastSortID);
                // The second tap in a row on the price tab flips direction and reloads that page
                // from page 1; the first tap only switches page. Because onPageSelected also sets
                // lastSortID, swiping onto the price page makes the first tab tap count as a
                // repeat.
                if (sortID.equals("promotion_price") && lastSortID.equals(sortID)) {
                    setSortPriceOrderType();
                    showProgressBar();
                    // Tab index i is used as the page index, which holds since pages are built one
                    // per sort item.
                    final PullRefreshListView listView = (PullRefreshListView) pageViews[i].findViewById(R.id.baoyou_listView);
                    final CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
                    listView.setSelection(0);
                    listView.refreshDefaultValue();
                    // Page 1 plus the refresh flag make loadSuccessList clear the old rows instead
                    // of appending.
                    adapter.setPageNum(1);
                    adapter.resetLongClickPosition();
                    adapter.setIsRefresh(true);
                    showBtnTop(false);
                    loadData(listView);
                }
                lastSortID = sortID;
                showNoWifi(false);
                mOrderAdapter.setSelectedPosition(i);
                // Switches page without animation.
                mViewPager.setCurrentItem(i, false);
            }
        });
    }

    /**
     * 设置排序规则
     */
    private void setSortPriceOrderType() {
        // Toggles direction. Example: 1 (asc) has its bits cleared to 0, then DESC is set, giving
        // 2; the next call gives 1. At 0 neither branch runs, and loadData then picks ascending.
        if ((sortOrderType & SORT_PRICE_ASC) == SORT_PRICE_ASC) {
            sortOrderType &= ~SORT_PRICE_LOADED;
            sortOrderType |= SORT_PRICE_DESC;
        } else if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC) {
            sortOrderType &= ~SORT_PRICE_LOADED;
            sortOrderType |= SORT_PRICE_ASC;
        }
    }

    private void resetPriceOrder() {
        // Clearing lastSortID keeps the next price tap from counting as a repeat in the new
        // category.
        lastSortID = "";
        // Clears both direction bits, so the next price load starts ascending.
        sortOrderType &= ~SORT_PRICE_LOADED;
        setPriceOrderList(getString(R.string.order_asc));
    }

    private void setPriceOrderList(String type) {
        // Finds the first sort item named "价格" and stores the sort label on it; with no such item
        // nothing changes.
        int index = -1;
        for (AllSortDetails.AllSortDetailInfos item : mOrderItemLists) {
            if (item.getSort_name().equals("价格")) {
                index = mOrderItemLists.indexOf(item);
                break;
            }
        }
        if (index != -1) {
            mOrderItemLists.get(index).setSort(type);
        }
    }

    private void showCategoryInfo(String content) {
        // On a parse failure the current list and pages stay as they are and only an error is
        // logged.
        AllSortDetails.AllSortDetail allSortDetail = JsonUtil.parseObject(AllSortDetails.AllSortDetail.class, content);
        if (allSortDetail != null) {
            mOrderItemLists.clear();
            mOrderItemLists.addAll(allSortDetail.getList());
            mOrderAdapter.notifyDataSetChanged();
            if (mOrderItemLists.size() > 0) {
                // The first sort item becomes the active sort, matching page 0 loaded in
                // initViewPage.
                sortID = mOrderItemLists.get(0).getSort_id();
            }
            initListView();
            initViewPage();
        } else {
            LogUtils.e(TAG, "解析错误");
        }
    }

    /**
     * 初始化ViewPager的View
     */
    @SuppressWarnings("unchecked")
    private void initListView() {
        // Builds one page per sort item, each with its own empty adapter stored as the list's tag;
        // an empty sort list leaves pageViews as it was.
        if (!RowGrouper.isEmpty(mOrderItemLists)) {
            pageViews = new View[mOrderItemLists.size()];
            for (int index = 0; index < mOrderItemLists.size(); index++) {
                View view = LayoutInflater.from(self).inflate(R.layout.productpagers2, mViewPager, false);
                pageViews[index] = view;
                // Raw list filled by RowGrouper.pairCommodities in loadSuccessList; the adapter
                // reads it through getItems.
                final List goodsArrayList = new ArrayList<>();
                final CommodityListAdapter adapter = new CommodityListAdapter(goodsArrayList);
                final PullRefreshListView listView = (PullRefreshListView) view.findViewById(R.id.baoyou_listView);
                listView.setTag(adapter);
                // Load-more stays off until a successful load turns it on in loadSuccessList.
                listView.setPullLoadEnable(false);
                listView.setAdapter(adapter);
                //列表滑动事件监听器
                setBtnTopVisible(true);
                listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Any scroll-state change clears the adapter's long-click position.
                        if (adapter != null)
                            adapter.resetLongClickPosition();
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Back-to-top appears once the first visible row passes btnTopCountView,
                        // and only while isBtnTopShow allows it.
                        showBtnTop(isBtnTopShow && listView.getFirstVisiblePosition() > btnTopCountView);
                    }
                });
                //下拉和加载更多回调
                listView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
                    @Override
                    public void onLoadMore() {
                        final CommodityListAdapter baoyouAdapter = (CommodityListAdapter) listView.getTag();
                        // The loading flag stops a second request on the same list while one is
                        // running; load-more keeps the current page number.
                        if (baoyouAdapter != null && !baoyouAdapter.isLoading()) {
                            baoyouAdapter.setIsRefresh(false);
                            loadData(listView);
                        }
                    }

                    @Override
                    public void onRefresh() {
                        hideProgressBar();
                        final CommodityListAdapter baoyouAdapter = (CommodityListAdapter) listView.getTag();
                        if (baoyouAdapter != null && !baoyouAdapter.isLoading()) {
                            // A pull-down refresh restarts at page 1 with the refresh flag set, so
                            // the reply replaces the rows.
                            baoyouAdapter.setIsRefresh(true);
                            baoyouAdapter.resetLongClickPosition();
                            baoyouAdapter.setPageNum(1);
                            loadData(listView);
                        }
                    }
                });
            }
        }
    }

    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        // Wraps the current pageViews; after a category change this is a new set of pages.
        mViewPager.setAdapter(new CommunityMessagePagersAdapter(pageViews));
        if (!RowGrouper.isEmpty(mOrderItemLists)) {
            // Keeps every page alive, so swiping does not destroy lists and lose their rows;
            // example: 4 sort items give a limit of 3.
            mViewPager.setOffscreenPageLimit(mOrderItemLists.size() - 1);
        }
        if (mPageChangeListener != null) mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(final int i) {
                // Swiping counts as a user sort choice for tracking, like a tab tap.
                defaultOrderCount = true;
                LogUtils.info(TAG, "onPageSelected:" + i);
                if (i >= 0 && i < mOrderItemLists.size()) {
                    sortID = mOrderItemLists.get(i).getSort_id();
                }
                // Setting lastSortID here means a later tap on the same price tab counts as a
                // repeat.
                lastSortID = sortID;
                showNoWifi(false);
                mOrderAdapter.setSelectedPosition(i);
                // Tracks the sort name, or an empty name when the index is out of range.
                String mSortTitle = i < mOrderItemLists.size() ? mOrderItemLists.get(i).getSort_name() : "";
                TrackingHelper.trackSortScreenRecommend(self, mSortTitle, defaultOrderCount);
                PullRefreshListView listView = (PullRefreshListView) pageViews[i].findViewById(R.id.baoyou_listView);
                if (listView != null) {
                    if (listView.getTag() != null) {
                        CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
                        if (adapter != null) adapter.resetLongClickPosition();
                    }
                }
                // Loads the page if it is still empty and points back-to-top at it.
                changePage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // Page 0 is loaded and tracked right away.
        changePage(0);
        String sortName = mOrderItemLists.get(0).getSort_name();
        TrackingHelper.trackSortScreenRecommend(self, sortName, defaultOrderCount);
    }

    /**
     * 选择商品数据，加载成功或者失败
     */
    @SuppressWarnings("unchecked")
    private void loadData(final PullRefreshListView listView) {
        CommodityListAdapter baoyouAdapter = (CommodityListAdapter) listView.getTag();
        // Descending by default; "discount" and "promotion_price" go ascending, and price turns
        // descending only when the DESC bit is set. Example: sortOrderType 2 with
        // "promotion_price" sends the descending label.
        String sortType = getString(R.string.order_desc);
        if (sortID.equals("discount") || sortID.equals("promotion_price")) {
            sortType = getString(R.string.order_asc);
            if (sortID.equals("promotion_price")) {
                if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC)
                    sortType = getString(R.string.order_desc);
                else {
                    // The first price load with no direction stored records ascending, so a later
                    // repeat tap can flip it.
                    if (sortOrderType == 0) {
                        sortOrderType |= SORT_PRICE_ASC;
                    }
                }
                // Writes the chosen direction label onto the price sort item.
                setPriceOrderList(sortType);
            }
        }
        // The page number comes from the list's adapter; without an adapter page 1 is requested.
        int currentPage = 1;
        if (baoyouAdapter != null) {
            // Marked loading before the request; both callbacks, or loadSuccessList, clear it
            // again.
            baoyouAdapter.setIsLoading(true);
            currentPage = baoyouAdapter.getPageNum();
        }
        LogUtils.info(TAG, "mChannelID:" + mChannelID + ",sortID:" + sortID + ",sortType:" + sortType + ",mCateSecondId:" + mCateSecondId);
        ApiHelper.getActivityGoods(mChannelID, currentPage, sortID, sortType, mCateSecondId, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestID, String content) {
                // Success ends both pull states and re-enables the right button and cart before
                // the reply is parsed.
                listView.stopRefresh();
                listView.stopLoadMore();
                hideProgressBar();
                showNoWifi(false);
                showBtnCart(true);
                mRightBtn.setEnabled(true);
                loadSuccessList(listView, content);
            }

            @Override
            public void onLoadFail(Throwable e, String error) {
                CommodityListAdapter failAdapter = (CommodityListAdapter) listView.getTag();
                // Failure clears the loading flag so pulling can retry, hides the sort strip and
                // disables the right button and cart.
                if (failAdapter != null) failAdapter.setIsLoading(false);
                listView.stopRefresh();
                listView.stopLoadMore();
                hideProgressBar();
                ToastUtil.showToastRes(R.string.network_bad);
                mRecyclerView.setVisibility(View.INVISIBLE);
                mRightBtn.setEnabled(false);
                showBtnCart(false);
            }
        });
    }

    /**
     * 成功返回的是一个集合
     */
    @SuppressWarnings("unchecked")
    private boolean loadSuccessList(final PullRefreshListView listView, String content) {
        // An empty reply clears the loading flag and changes nothing else.
        if (TextUtils.isEmpty(content)) {
            CommodityListAdapter emptyAdapter = (CommodityListAdapter) listView.getTag();
            if (emptyAdapter != null) emptyAdapter.setIsLoading(false);
            return false;
        }
        BaseDetail<IndexHomeDetails.IndexHomeDetail> commodityListDetail = JsonUtil.parseObject(IndexHomeDetails.class, content);
        List goodsArrayList = null;
        // The loading flag is cleared before parsing, so every path below leaves the list free to
        // load again.
        CommodityListAdapter baoyouAdapter = (CommodityListAdapter) listView.getTag();
        if (baoyouAdapter != null) {
            baoyouAdapter.setIsLoading(false);
            goodsArrayList = baoyouAdapter.getItems();
        }
        // A reply that cannot be parsed shows a toast and leaves the rows unchanged.
        if (commodityListDetail == null) {
            ToastUtil.showToastRes(R.string.server_response_null);
            return false;
        }
        if (commodityListDetail.getError_code() == 0) {
            IndexHomeDetails.IndexHomeDetail responseData = commodityListDetail.getData();
            if (responseData != null) {
                if (goodsArrayList != null) {
                    // The adapter is non-null here because goodsArrayList is only set from it; a
                    // refresh drops old rows before the new ones are added.
                    if (baoyouAdapter.isRefresh())
                        goodsArrayList.clear();
                    RowGrouper.pairCommodities(responseData.getList(), goodsArrayList);
                    baoyouAdapter.notifyDataSetChanged();
                    listView.setFastScrollEnabled(false);
                    // Fewer than 10 raw items means the last page: load-more stays on but the
                    // footer shows there is no more. Otherwise load-more turns on once the list
                    // has more than 2 rows.
                    if (responseData.getList().size() < 10) {
                        listView.setPullLoadEnable(true);
                        listView.setFootNoMore();
                    } else {
                        if (goodsArrayList.size() > 2)
                            listView.setPullLoadEnable(true);
                    }
                    // pageNum still holds the page just loaded, so this becomes true when page 3's
                    // reply arrives (1, 2, then 3).
                    if (baoyouAdapter.getPageNum() >= 3) {
                        isLoadThreePage = true;
                    }
                    if (isCouponAnimation) {
                        isCouponAnimation = false;
                        mOrderAdapter.startCouponAnimation();
                    }
                    // Moves to the next page only after a successful reply, so a failed page is
                    // requested again next time.
                    baoyouAdapter.setPageNum(baoyouAdapter.getPageNum() + 1);
                    // The sort strip is shown only while this list has rows; an empty category
                    // hides it.
                    if (goodsArrayList.size() > 0)
                        mRecyclerView.setVisibility(View.VISIBLE);
                    else
                        mRecyclerView.setVisibility(View.GONE);
                    // The refresh flag is used once: cleared and the list scrolled to its top.
                    if (baoyouAdapter.isRefresh()) {
                        baoyouAdapter.setIsRefresh(false);
                        listView.setSelection(0);
                    }
                }
            } else {
                // A success code with no data turns load-more off.
                listView.setPullLoadEnable(false);
            }
        } else {
            // A non-zero error code only shows the server's message; the rows and page number stay
            // unchanged.
            ToastUtil.showToast(commodityListDetail.getError_message());
        }
        return true;
    }

    private void updateAdater() {
        try {
            // Before the pages exist pageViews is null, and the resulting exception ends in the
            // empty catch, so early login events do nothing.
            for (int i = 0; i < pageViews.length; i++) {
                PullRefreshListView loadListView = (PullRefreshListView) pageViews[i].findViewById(R.id.baoyou_listView);
                if (loadListView != null) {
                    CommodityListAdapter lvAdapter = (CommodityListAdapter) loadListView.getTag();
                    if (lvAdapter != null) {
                        lvAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * 判断是否启动硬件加速
     *
     * @return 结果
     */
    @Override
    public boolean isHardwareAccelerated() {
        // Returns the device memory check, so only devices that MemoryUtil counts as high-memory
        // report hardware acceleration.
        return MemoryUtil.isHighMemoryDevice(self);
    }
}
