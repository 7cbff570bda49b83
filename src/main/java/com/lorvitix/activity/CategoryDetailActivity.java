/*
 * Shows a category's commodities as a horizontal strip of sort options paired with a ViewPager,
 * one pull-to-refresh list per option, plus a drop-down panel and a filter strip for choosing
 * first- and second-level categories. Sort options and the category tree come from JSON cached in
 * PreferenceStore, and items come from ApiHelper.getDetailByParams keyed by cateSecondId, page
 * number, sortID and an order string. Each page's CommodityListAdapter is stored as its list
 * view's tag, which is how the loading, paging and event handlers find it. initUI must create
 * every adapter before getOrderItems and getCategorys run, because those two notify and select
 * through them.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ToastUtil;
import app.util.TrackingHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.adapter.CateLeftAdapter;
import com.lorvitix.adapter.CateRightAdapter;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.adapter.FilterAdapter;
import com.lorvitix.adapter.OrderAdapter;
import com.lorvitix.adapter.CommunityMessagePagersAdapter;
import com.lorvitix.adapter.RecyclerAdapter;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.IndexHomeDetails;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.DailyTaskHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.utils.OnDoubleClickListener;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CategoryDetailActivity extends ExtraBaseActivity {
    @BindView(R.id.detail_list) public ListView cateListView;
    @BindView(R.id.detailsecond_list) public ListView cateSecondListView;
    @BindView(R.id.category_detail_viewpager) public ViewPager mViewPager;
    @BindView(R.id.category_detail_order_view) public RecyclerView mOrderView;
    @BindView(R.id.detail_hide) public RelativeLayout mRelativeLayout;
    @BindView(R.id.detail_img_up) public RelativeLayout upRelativeLayout;
    @BindView(R.id.custom_actionbar_subtitle) public TextView mSubTitleText;
    @BindView(R.id.detail_hide_tv) public TextView hideTv;
    @BindView(R.id.category_detail_filter_view) public RecyclerView mFilterView;
    @BindView(R.id.custom_actionbar_right_btn)
    public ImageButton mRightBtn;
    /**
     * One inflated page per entry of orderList, in the same order, so a sort-option position, a
     * pager position and an index here all name the same list; null until getOrderItems finds
     * cached sort options.
     */
    private View[] pageViews;
    /**
     * Sort id sent with every load; it is set from the tapped or swiped-to sort option and starts
     * as the first option's id.
     */
    private String sortID = "";
    /**
     * Sort id of the previous tap or swipe; a second tap on the price option while this equals
     * sortID flips the price direction instead of only switching pages. Cleared whenever the
     * category changes.
     */
    private String lastSortID = "";
    /**
     * Bit flags for sortOrderType: SORT_PRICE_LOADED is ASC|DESC (3) and serves as a mask that
     * clears both direction bits at once.
     */
    private final int SORT_PRICE_ASC = 1;
    private final int SORT_PRICE_DESC = 2;
    private final int SORT_PRICE_LOADED = 3;
    private int sortOrderType = 0;//0:默认排序,1:升序,2:降序
    /**
     * Top-level category id: the intent value at first, then replaced when a different left-panel
     * entry is chosen.
     */
    private String cateId = "";
    private String cateName = "";
    private CateLeftAdapter mCateAdapter;
    private CateRightAdapter mCateRightAdapter;
    private OrderAdapter mOrderAdapter;
    private FilterAdapter mFilterAdapter;
    /**
     * Argument for the next showCateList call made by the right toolbar button; showCateList
     * stores the inverse of what it was given, so the button alternates between opening and
     * closing the panel.
     */
    private boolean flag = true;
    private final List<AllSortDetails.AllSortDetailInfos> orderList = new ArrayList<>();
    private final List<IndexTypeDetails.IndexTypeDetailInfos> cateList = new ArrayList<>();
    /**
     * Second-level entries of the current top category, shared by the right panel adapter and the
     * filter strip adapter; it is refilled in place so both adapters see the same items.
     */
    private final List<IndexTypeDetails.IndexTypeDetailInfo> cateSecondList = new ArrayList<>();
    /**
     * The id actually sent to the server; when no second-level id was passed in, it falls back to
     * the top-level id.
     */
    private String cateSecondId = "";
    private String cateSecondName = "";
    /**
     * Parsed category tree from the cache; while it is null, both updateCategorySecond overloads
     * do nothing.
     */
    private IndexTypeDetails.IndexTypeDetail categoryInfos;
    /**
     * Set once a page has loaded its third page; together with the 15 second check in onPause it
     * gates the daily browse task. Nothing resets it.
     */
    private boolean isLoadThreePage = false;
    /**
     * Lets the order strip's coupon animation run only on the first successful load.
     */
    public boolean isCouponAnimation = true;
    /**
     * Kept so initViewPage can remove the old listener before adding a new one when the pages are
     * rebuilt.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Activates the page at position: an empty, idle page gets its first load, and any other page
     * is shown as it is. In both cases the back-to-top button and the toolbar double-click are
     * rebound to this page's list, so they scroll the list now on screen.
     */
    private void changePage(int position) {
        if(position < pageViews.length) {
            final PullRefreshListView listView = (PullRefreshListView)pageViews[position].findViewById(R.id.baoyou_listView);
            CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
            // Nothing to fetch when the page has no adapter, a request is already running, or
            // items are already loaded; the error view is only hidden and the controls are made
            // usable.
            if(adapter == null || adapter.isLoading() || adapter.getCount() > 0) {
                showNoWifi(false);
                mOrderView.setVisibility(View.VISIBLE);
                mRightBtn.setEnabled(true);
            } else {
                showProgressBar();
                adapter.setIsLoading(true);
                // Recorded so onLoadFail can tell whether the failing page is still the one on
                // screen.
                adapter.setPositionNum(position);
                loadData(listView);
            }
            // Back-to-top shows only if this list is already scrolled away from its first row.
            showBtnTop(listView.getFirstVisiblePosition() != 0);
            setOnBtnTopClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsHelper.getInstance().trackEvent(self, "back_top");
                    listView.setSelection(0);
                    showBtnTop(false);
                }

            });
            setToolbarDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
                @Override
                public void onDoubleClick() {
                    listView.setSelection(0);
                    showBtnTop(false);
                }
            });
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_category_detail;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_category_layout;
    }

    /**
     * Reads the intent extras and sets the titles, then builds the lists in a required order: the
     * second-level and filter adapters before the category data, and the order adapter before
     * getOrderItems, because getOrderItems and getCategorys notify and select through those
     * adapters.
     */
    @Override
    public void initUI() {
        cateId = getIntent().getStringExtra("cateId");
        cateName = getIntent().getStringExtra("cateName");
        cateSecondId =  getIntent().getStringExtra("cateSecondId");
        cateSecondName = getIntent().getStringExtra("cateSecondName");
        LogUtils.info(TAG, "cateId:" + cateId + ",cateName:" + cateName + "cateSecondId:"+cateSecondId+",cateSecondName:"+cateSecondName);
        mTitleText.setText(cateName);
        // Without a second-level id, the top-level id is used for requests and the subtitle shows
        // the whole-category label.
        if (TextUtils.isEmpty(cateSecondId)){
            cateSecondId = cateId;
            mSubTitleText.setText(R.string.category_all);
        }else {
            mSubTitleText.setText(cateSecondName);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mOrderView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager simpleLayoutManager = new LinearLayoutManager(self);
        simpleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFilterView.setLayoutManager(simpleLayoutManager);

        initCategorySecondList();
        initFilterList();
        initCategoryList();
        initOrderItem();
        getOrderItems();
        getCategorys();
    }

    /**
     * Returns price sorting to its unset state when the category changes: it forgets the last tap,
     * clears both direction bits and labels the price option ascending.
     */
    private void resetPriceOrder() {
        lastSortID = "";
        sortOrderType &= ~SORT_PRICE_LOADED;//去除价格排序的标志
        setPriceOrderList(getString(R.string.order_asc));
    }

    /**
     * Flips the price direction after a repeated tap on the price option: a sortOrderType of 1
     * becomes 2, and 2 becomes 1. A value of 0 (no direction yet) is left alone; loadData then
     * sets it to ascending.
     */
    private void setSortPriceOrderType() {
        if ((sortOrderType & SORT_PRICE_ASC) == SORT_PRICE_ASC) {
            sortOrderType &= ~SORT_PRICE_LOADED;//去除价格排序的标志
            sortOrderType |= SORT_PRICE_DESC;//设置降序
        } else if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC) {
            sortOrderType &= ~SORT_PRICE_LOADED;//去除价格排序的标志
            sortOrderType |= SORT_PRICE_ASC;//设置升序
        }
    }

    /**
     * Requests the next page for listView's adapter with the current sortID and cateSecondId.
     * Discount and promotion price sort ascending by default and all other options descending; for
     * promotion price the DESC bit switches it to descending, and a zero sortOrderType is set to
     * ascending so that the next tap can toggle it. The chosen order is also written to the price
     * option so its label matches.
     */
    private void loadData(final PullRefreshListView listView) {
        // Used only when the list has no adapter tag.
        int pageNum = 1;
        final CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
        String orderStr = getString(R.string.order_desc);
        if(sortID.equals("discount") || sortID.equals("promotion_price")) {
            orderStr = getString(R.string.order_asc);
            if(sortID.equals("promotion_price")) {
                if((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC) {
                    orderStr = getString(R.string.order_desc);
                } else if(sortOrderType == 0) {
                    sortOrderType |= SORT_PRICE_ASC;
                }
                setPriceOrderList(orderStr);
            }
        }
        if (adapter != null) {
            adapter.setIsLoading(true);
            // The adapter's page number is the page to fetch; onLoadSuccess advances it and
            // onRefresh resets it to 1.
            pageNum = adapter.getPageNum();
        }
        LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int mark, String result) {
                LogUtils.info(TAG,"onloadDataListener onLoadSuccess:"+result);
                // The spinner, right button and cart are restored before any parsing, so an empty,
                // unparsable or error response still leaves the screen usable.
                listView.stopRefresh();
                listView.stopLoadMore();
                hideProgressBar();
                mRightBtn.setEnabled(true);
                showBtnCart(true);
                if (adapter != null) {
                    adapter.setIsLoading(false);
                }
                if(TextUtils.isEmpty(result)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                BaseDetail<IndexHomeDetails.IndexHomeDetail> baseDetails = JsonUtil.parseObject(IndexHomeDetails.class, result);
                if(baseDetails == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // On a non-zero error code the server's message is shown and the list is left as
                // it was.
                if (baseDetails.getError_code() != 0) {
                    ToastUtil.showToast(baseDetails.getError_message());
                    return;
                }
                final IndexHomeDetails.IndexHomeDetail data = baseDetails.getData();
                List items = null;
                if (adapter != null) {
                    adapter.setIsLoading(false);
                    items = adapter.getItems();
                }
                // No data is treated as the end of the list, so pull-to-load is turned off.
                if (data == null || listView == null) {
                    listView.setPullLoadEnable(false);
                    return;
                }
                if (items == null) {
                    return;
                }
                // A pull-to-refresh or a price re-sort starts over, so the old rows are dropped
                // before the new page is added.
                if(adapter.isRefresh()) {
                    items.clear();
                }
                RowGrouper.pairCommodities(data.getList(), items);
                adapter.notifyDataSetChanged();
                listView.setFastScrollEnabled(false); 
                // A page of fewer than 10 items is taken as the last one and the footer shows that
                // nothing more is coming; after a full page, loading more is enabled once more
                // than 2 rows are present.
                if(data.getList().size() < 10) {
                    listView.setPullLoadEnable(true);
                    listView.setFootNoMore();
                } else {
                    if (items.size() > 2) {
                        listView.setPullLoadEnable(true);
                    }
                }
                // Checked before the page number is advanced, so the flag becomes true when the
                // response to the request made with pageNum 3 arrives, after pages 1 and 2.
                if(adapter.getPageNum() >= 3) {//当前页数为3页时统计一次
                    isLoadThreePage = true;
                }
                if(isCouponAnimation) {
                    isCouponAnimation = false;
                    mOrderAdapter.startCouponAnimation();//实现动画
                }

                // The next onLoadMore fetches the following page; for example, 1 becomes 2 after
                // the first load.
                adapter.setPageNum(adapter.getPageNum()+1);

                // The sort strip is hidden while the list has no rows, but INVISIBLE keeps its
                // layout space so the content does not jump.
                if (items.size() > 0) {
                    mOrderView.setVisibility(View.VISIBLE);
                } else {
                    mOrderView.setVisibility(View.INVISIBLE);
                }

                // The refresh flag is cleared only here, after a successful parse, and the list
                // jumps to its top to show the new first page.
                if (adapter.isRefresh()) {
                    adapter.setIsRefresh(false);
                    listView.setSelection(0);
                }
            }

            // Error UI is shown only when the failing page is still the pager's current page, so a
            // failure on a background page does not cover the visible one. An empty current page
            // gets the full error state, with the right button disabled and the cart hidden.
            @Override
            public void onLoadFail(Throwable throwable, String msg) {
                LogUtils.info(TAG,"onloadDataListener onLoadFail:"+msg);
                listView.stopLoadMore();
                hideProgressBar();
                mRightBtn.setEnabled(true);
                showBtnCart(true);
                CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
                List items = null;
                if(adapter != null) {
                    adapter.setIsLoading(false);
                    items = adapter.getItems();
                }
                if(items != null && adapter != null) {
                    if(adapter.getPositionNum() == mViewPager.getCurrentItem()) {
                        dealThrowable(throwable, items.size() < 1);
                        if(items.size() > 0) {
                            mOrderView.setVisibility(View.VISIBLE);
                        } else {
                            mOrderView.setVisibility(View.INVISIBLE);
                            mRightBtn.setEnabled(false);
                            showBtnCart(false);
                        }
                    }
                } else {
                    dealThrowable(throwable, false);
                }
                listView.stopRefresh();
            }
        };
        ApiHelper.getDetailByParams(cateSecondId, pageNum, sortID, orderStr, onloadDataListener);
    }

    /**
     * Redraws every page's list after a login or logout event without reloading any data; an
     * exception thrown on the way, such as from pages not yet built, is caught and ignored.
     */
    private void updateAdater() {
        try {
            for(int i = 0; i < pageViews.length; i++) {
                PullRefreshListView pullRefreshListView = (PullRefreshListView) pageViews[i].findViewById(R.id.baoyou_listView);
                if (pullRefreshListView != null) {
                    CommodityListAdapter adapter = (CommodityListAdapter)pullRefreshListView.getTag();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * EventBus handler; login and logout both only need the existing rows redrawn.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        LogUtils.info(TAG, "LoginSuccessEvent=========");
        updateAdater();
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent logoutSuccessEvent) {
        LogUtils.info(TAG, "LogoutSuccessEvent=========");
        updateAdater();
    }

    /**
     * Finds the first sort option whose name equals the localized price label and stores order as
     * its sort direction; if no option matches, nothing changes. Because the match is on display
     * text, it succeeds only when the cached name equals this locale's string.
     */
    private void setPriceOrderList(String order) {
        int index = -1;
        for (AllSortDetails.AllSortDetailInfos info:orderList) {
            if (info.getSort_name().equals(getString(R.string.order_item_price))) {
                index = orderList.indexOf(info);
                break;
            }
        }
        if (index != -1) {
            AllSortDetails.AllSortDetailInfos orderInfo = orderList.get(index);
            orderInfo.setSort(order);
        }
    }

    /**
     * Sets up the left panel of top-level categories and the controls that open and close it.
     * Choosing a different category resets price sorting and moves the selection, but only refills
     * the second-level list; the pages keep showing the old cateSecondId until a second-level
     * entry is picked.
     */
    private void initCategoryList() {
        mCateAdapter = new CateLeftAdapter(cateList);
        cateListView.setAdapter(mCateAdapter);
        cateListView.setDividerHeight(0);
        mCateAdapter.setOnItemClickListener(new CateLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position >= 0 && position < cateList.size()) {
                    IndexTypeDetails.IndexTypeDetailInfos item = cateList.get(position);
                    StatisticsHelper.getInstance().onEvent(item.getYou_meng());
                    if (!cateId.equals(item.getId())) {
                        resetPriceOrder();
                        cateId = item.getId();
                        cateName = item.getTitle();
                        TrackingHelper.trackCategory(self, cateName);
                        moveToSelected(cateName);
                    }
                }
                // Runs even when the tapped category is already the current one.
                updateCategorySecond(position);
            }

            @Override
            public void onDoubleClick(View view, int position) {

            }
        });
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flag is inverted by every call to showCateList, so this button toggles the
                // panel.
                showCateList(flag);
            }
        });
        upRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCateList(false);
            }
        });
        hideTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCateList(false);
            }
        });
    }

    /**
     * Sets up the right panel of second-level categories. A tap closes the panel first and applies
     * the choice 500 ms later, the length of the close animation in showCateList, so the pages are
     * rebuilt after the panel has gone.
     */
    private void initCategorySecondList(){
        mCateRightAdapter = new CateRightAdapter(cateSecondList);
        cateSecondListView.setAdapter(mCateRightAdapter);
        cateSecondListView.setDividerHeight(0);
        mCateRightAdapter.notifyDataSetChanged();
        mCateRightAdapter.setOnItemClickListener(new CateRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                showCateList(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The bounds are checked again inside the delayed task because the list
                        // can be refilled during the delay.
                        if (position >= 0 && position < cateSecondList.size()) {
                            IndexTypeDetails.IndexTypeDetailInfo item = cateSecondList.get(position);
                            StatisticsHelper.getInstance().onEvent(item.getYou_meng());
                            // Tapping the current id again reloads nothing.
                            if (!cateSecondId.equals(item.getId())) {
                                resetPriceOrder();
                                cateSecondId = item.getId();
                                cateSecondName = item.getTitle();
                                mTitleText.setText(cateName);
                                mSubTitleText.setText(cateSecondName);//二级分类
                                moveSecondToSelected(cateSecondId);
                                // A new order adapter and new pages are built, so each sort page
                                // starts empty and loads the new category when it is shown.
                                initOrderItem();
                                getOrderItems();
                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onDoubleClick(View view, int position) {

            }
        });
    }

    /**
     * Horizontal strip over the same second-level list as the right panel; a tap applies the
     * choice immediately, with the same reset and rebuild and no panel animation to wait for.
     */
    private void initFilterList(){
         mFilterAdapter = new FilterAdapter(cateSecondList);
         mFilterView.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (position >= 0 && position < cateSecondList.size()) {
                    IndexTypeDetails.IndexTypeDetailInfo item = cateSecondList.get(position);
                    StatisticsHelper.getInstance().onEvent(item.getYou_meng());
                    if (!cateSecondId.equals(item.getId())) {
                        resetPriceOrder();
                        cateSecondId = cateSecondList.get(position).getId();
                        cateSecondName = cateSecondList.get(position).getTitle();
                        moveSecondToSelected(cateSecondId);
                        mSubTitleText.setText(cateSecondName);//二级分类
                        initOrderItem();
                        getOrderItems();
                    }
                }
            }
        });
    }

    /**
     * Builds one page per sort option, each with its own list and a CommodityListAdapter stored as
     * the list's tag. Pull-to-load starts disabled and is enabled by a successful load. Pages are
     * only built here; loading starts from changePage.
     */
    private void initListView() {
        if (orderList != null && orderList.size() > 0) {
            pageViews = new View[orderList.size()];
            for (int i = 0; i < orderList.size(); i++) {
                View customView = View.inflate(self, R.layout.productpagers, null);
                pageViews[i] = customView;
                final List item=new ArrayList<>();
                final CommodityListAdapter adapter = new CommodityListAdapter(item);
                final PullRefreshListView listView = (PullRefreshListView) customView.findViewById(R.id.baoyou_listView);
                listView.setTag(adapter);
                listView.setPullLoadEnable(false);
                listView.setAdapter(adapter);
                setBtnTopVisible(true);
                listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                        if(adapter != null) {
                            adapter.resetLongClickPosition();
                        }

                    }

                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Back-to-top appears only when it is enabled and the list has scrolled
                        // past btnTopCountView rows.
                        showBtnTop(isBtnTopShow && listView.getFirstVisiblePosition() > btnTopCountView);
                    }
                });
                listView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
                    @Override
                    public void onLoadMore() {
                        CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
                        // While a request is running, further load-more calls do nothing, so the
                        // same page is not requested twice from here.
                        if(adapter == null || adapter.isLoading()) {
                            return;
                        }
                        adapter.setIsRefresh(false);
                        loadData(listView);
                    }

                    @Override
                    public void onRefresh() {
                        CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
                        hideProgressBar();
                        if(adapter == null || adapter.isLoading()) {
                            return;
                        }

                        adapter.setIsRefresh(true);
                        adapter.resetLongClickPosition();
                        adapter.setPageNum(1);
                        loadData(listView);
                    }
                });
            }
        }
    }

    /**
     * Opens (flag true) or closes the category panel with a 500 ms slide and fades hideTv. The
     * stored flag becomes the inverse, so the toolbar button's next call does the opposite; a
     * close from any other control also leaves flag true, so the next button press opens the
     * panel.
     */
    private void showCateList(boolean flag) {
        this.flag = !flag;
        TranslateAnimation animation1;
        AlphaAnimation animation;
        int[] location = new int[2];
        mRelativeLayout.getLocationOnScreen(location);
        if (flag) {
            animation1 = new TranslateAnimation(0, 0, -(CommonUtil.getScreenHeight() * 3/ 4),  location[0]);
            animation = new AlphaAnimation( 0.0f, 1.0f);
            mRelativeLayout.setVisibility(View.VISIBLE);
            hideTv.setVisibility(View.VISIBLE);
        } else {
            animation1 = new TranslateAnimation(0, 0, location[0], -CommonUtil.getScreenHeight());
            animation = new AlphaAnimation(1.0f, 0.0f);
            mRelativeLayout.setVisibility(View.GONE);
            hideTv.setVisibility(View.GONE);
        }
        animation1.setDuration(500);
        mRelativeLayout.startAnimation(animation1);

        animation.setDuration(500);
        hideTv.startAnimation(animation);
    }

    /**
     * Marks cateSecondId as selected in both second-level adapters and scrolls both to it. The
     * position is the last entry whose id equals the argument, or 0 if none does; the bounds check
     * fails only for an empty list (index 0, size 0), and then nothing scrolls.
     */
    private void moveSecondToSelected(String cateId) {
        if (cateSecondId != null) {
            mCateRightAdapter.setCurrentCateId(cateSecondId);
            mFilterAdapter.setSelectedId(cateSecondId);
            int index = 0;
            for (int i = 0; i < cateSecondList.size(); i++) {
                if (cateId.equals(cateSecondList.get(i).getId())) {
                    index = i;
                }
            }
            if (index < cateSecondList.size()) {
                cateSecondListView.requestFocus();
                cateSecondListView.setSelection(index);
                cateSecondListView.smoothScrollToPosition(index);
                mFilterView.smoothScrollToPosition(index);
            }
        }
    }

    /**
     * Does the same for the top-level panel, but matches by title rather than id; with no match
     * the list scrolls to the first entry.
     */
    private void moveToSelected(String title) {
        if (cateName != null) {
            mCateAdapter.setCurrentCateId(cateId);
            int index = 0;
            for (int i = 0; i < cateList.size(); i++) {
                if (title.equals(cateList.get(i).getTitle())) {
                    index = i;
                }
            }
            if (index < cateList.size()) {
                cateListView.requestFocus();
                cateListView.setSelection(index);
                cateListView.smoothScrollToPosition(index);
            }
        }
    }

    /**
     * Creates a fresh sort-option adapter over orderList and hides the strip until a page has
     * loaded, and rebinds the reload button to reload the current page. Must run before
     * getOrderItems, which notifies this adapter.
     */
    private void initOrderItem() {
        setOnBtnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoWifi(false);
                int current = mViewPager.getCurrentItem();
                mOrderAdapter.setCurrentPosition(current);
                mViewPager.setCurrentItem(current);
                changePage(current);
            }
        });
        mOrderAdapter = new OrderAdapter(self, orderList);
        mOrderView.setVisibility(View.GONE);
        mOrderView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (position >= 0 && position < orderList.size()) {
                    sortID = orderList.get(position).getSort_id();
                    StatisticsHelper.getInstance().onEvent(orderList.get(position).getYou_meng());
                }
                LogUtils.info(TAG,"sortID:"+sortID+",lastSortID:"+lastSortID);
                // A repeated tap on the price option flips the direction and reloads that page
                // from page 1 here, because calling setCurrentItem with the page already shown
                // does not fire onPageSelected.
                if(sortID.equals("promotion_price") && lastSortID.equals(sortID)) {
                    setSortPriceOrderType();
                    showProgressBar();
                    // The page index equals the option index; the check covers the case where
                    // pages have not been built yet.
                    if(pageViews != null && position < pageViews.length) {
                        PullRefreshListView listView = (PullRefreshListView) pageViews[position].findViewById(R.id.baoyou_listView);
                        CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
                        listView.setSelection(0);
                        listView.refreshDefaultValue();
                        adapter.setPageNum(1);
                        adapter.resetLongClickPosition();
                        adapter.setIsRefresh(true);
                        showBtnTop(false);
                        loadData(listView);
                    }
                }
                // Remembered so that the next tap can be recognised as a repeat.
                lastSortID = sortID;

                showNoWifi(false);
                mOrderAdapter.setCurrentPosition(position);
                // Moving to another page fires onPageSelected, which loads that page through
                // changePage if it is empty.
                mViewPager.setCurrentItem(position,false);
            }
        });
    }

    /**
     * Replaces orderList with the cached sort options, picks the first option's sort id, then
     * rebuilds the pages and the pager. With an empty or unparsable cache nothing is rebuilt and
     * pageViews keeps its previous value, which is null on first start.
     */
    private void getOrderItems() {
        String items = PreferenceStore.getString("OrderItems_New", "");
        if (!TextUtils.isEmpty(items)) {
            AllSortDetails.AllSortDetail allSort = JsonUtil.parseObject(AllSortDetails.AllSortDetail.class, items);
            if (allSort != null) {
                orderList.clear();
                orderList.addAll(allSort.getList());
                mOrderAdapter.notifyDataSetChanged();
                if(orderList.size() > 0) {
                    sortID = orderList.get(0).getSort_id();
                }
                initListView();
                initViewPage();
            }
        }
    }

    /**
     * Loads the cached category tree, highlights the current top-level category, fills the
     * second-level lists for cateId and highlights cateSecondId. If the cache is empty, only an
     * error is logged and the panels stay empty.
     */
    private void getCategorys() {
        String cates = PreferenceStore.getString("Categorys", "");
        if (!TextUtils.isEmpty(cates)) {
            categoryInfos = JsonUtil.parseObject(IndexTypeDetails.IndexTypeDetail.class, cates);
            if (categoryInfos!= null) {
                // Added without clearing first; initUI is the only caller.
                cateList.addAll(categoryInfos.getList());
                mCateAdapter.notifyDataSetChanged();
                moveToSelected(cateName);
                LogUtils.info(TAG,"cateId:"+cateId);
                if(TextUtils.isEmpty(cateSecondId)){
                    cateSecondId = cateId;
                }
                updateCategorySecond(cateId);
                moveSecondToSelected(cateSecondId);
            }
        } else {
            LogUtils.error(TAG, "本地SP获取分类信息失败");
        }
    }

    /**
     * Refills cateSecondList with the second-level entries of the top-level category whose id
     * matches; with no match the list is left unchanged. Only the right panel's adapter is
     * notified here.
     */
    private void updateCategorySecond(String id) {
        if (categoryInfos!= null) {
            for (int i = 0;i<categoryInfos.getList().size();i++) {
                IndexTypeDetails.IndexTypeDetailInfos categoryList = categoryInfos.getList().get(i);
                if (categoryList.getId().equals(id)) {
                    List<IndexTypeDetails.IndexTypeDetailInfo> secondList = categoryList.getSecond_cat();
                    cateSecondList.clear();
                    for (IndexTypeDetails.IndexTypeDetailInfo second : secondList) {
                        cateSecondList.add(second);
                    }
                    mCateRightAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Does the same by position in the cached tree. The left panel's positions line up with it
     * because cateList was filled from that same list in order. Notifies both second-level
     * adapters.
     */
    private void updateCategorySecond(int index){
        if (categoryInfos!= null) {
            IndexTypeDetails.IndexTypeDetailInfos categoryList = categoryInfos.getList().get(index);

            List<IndexTypeDetails.IndexTypeDetailInfo> secondList = categoryList.getSecond_cat();
            cateSecondList.clear();
            for (IndexTypeDetails.IndexTypeDetailInfo second : secondList) {
                cateSecondList.add(second);
            }
            mCateRightAdapter.notifyDataSetChanged();
            mFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Attaches the pages to the pager, keeps all of them alive offscreen so each list keeps its
     * loaded rows, and replaces any earlier page listener, because this runs again on every
     * second-level change. Ends with changePage(0), since showing the initial page does not fire
     * onPageSelected.
     */
    private void initViewPage() {
        mViewPager.setAdapter(new CommunityMessagePagersAdapter(pageViews));
        if(orderList.size()>0){
            // With 4 sort options, for example, the limit is 3, so all 4 pages stay attached.
            mViewPager.setOffscreenPageLimit(orderList.size()-1);
        }
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position >= 0 && position < orderList.size()) {
                    sortID = orderList.get(position).getSort_id();
                }
                // Syncing lastSortID on a swipe means that a later tap on the price option of the
                // page already shown counts as a repeat.
                lastSortID = sortID;
                showNoWifi(false);
                mOrderAdapter.setCurrentPosition(position);

                if(position < orderList.size()) {
                    TrackingHelper.trackSortScreen(self, orderList.get(position).getSort_name());
                }

                PullRefreshListView listView = (PullRefreshListView) pageViews[position].findViewById(R.id.baoyou_listView);
                if(listView != null && listView.getTag() != null) {
                    CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
                    if(adapter != null) {
                        adapter.resetLongClickPosition();
                    }
                }
                changePage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        changePage(0);
    }

    /**
     * Starts the visit timer that onPause reads.
     */
    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Whole seconds on screen; for example, 15800 ms gives 15, which together with three
        // loaded pages is enough to report the daily task.
        long costTime = (System.currentTimeMillis() - startTime)/1000;
        LogUtils.info(TAG,"浏览时间"+costTime+"秒");
        if(isLoadThreePage && costTime >= 15){
            DailyTaskHelper.getInstance().onCategoryBrowsed();
        }
    }

    /**
     * Set in onResume; only the difference to the current time in onPause is used.
     */
    private long startTime;


    /**
     * Puts the four extras under the keys initUI reads; an empty or null cateSecondId makes the
     * screen use cateId for its requests.
     */
    public static void startActivity(Context context, String cateId, String cateName,String cateSecondId,String cateSecondName) {
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        intent.putExtra("cateId", cateId);
        intent.putExtra("cateName", cateName);
        intent.putExtra("cateSecondId",cateSecondId);
        intent.putExtra("cateSecondName",cateSecondName);
        context.startActivity(intent);
    }
}
