/*
 * Shows a brand-sale product listing with one swipeable page per sort option and a drop-down,
 * two-level category picker. initUI reads the chosen categories from the launching Intent and
 * builds the sort tab bar and both category lists. About 500 ms later it reads the cached sort
 * options from PreferenceStore, builds one PullRefreshListView page per option and hands those
 * pages to the ViewPager. Each page keeps its CommodityListAdapter in the list view's tag, and
 * that adapter holds the page's page number, busy flag and refresh flag for changePage, loadData
 * and loadSuccessList. Category picks and tab taps update shared fields (cagegoryID, sortID,
 * sortOrderType) that loadData sends with every request.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.BrandInnerCateAdapter;
import com.lorvitix.adapter.CateRightAdapter;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.adapter.OrderAdapter;
import com.lorvitix.adapter.CommunityMessagePagersAdapter;
import com.lorvitix.adapter.RecyclerAdapter;
import com.lorvitix.common.AppConstants;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.IndexHomeDetails;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.OnDoubleClickListener;
import com.lorvitix.utils.ScreenUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 品牌特卖
 */
public class BrandCateActivity extends ExtraBaseActivity {
    @BindView(R.id.custom_actionbar_right_btn)
    ImageButton mRightBtn;
    @BindView(R.id.custom_actionbar_subtitle)
    TextView mSubTitleText;
    @BindView(R.id.baoyou_pages)
    ViewPager mViewPager;
    @BindView(R.id.brand_cate_tab_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.detail_hide)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.detail_img_up)
    RelativeLayout upRelativeLayout;
    @BindView(R.id.detail_list)
    ListView mCateFirstListView;
    @BindView(R.id.detailsecond_list)
    ListView mCateSecondListView;
    @BindView(R.id.detail_hide_tv)
    TextView mHideTV;

    /**
     * Set to true by tab taps and page swipes and to false by category picks. countOrderClick logs
     * the "推荐" event only while it is true, so the automatic selection of page 0 after a rebuild
     * is not counted.
     */
    private boolean defaultOrderCount = false;
    /**
     * Stays true until the first successful response. Only that response, if it is page 1 of tab
     * 0, is written to the disk cache that onLoadFail falls back to.
     */
    private boolean isFirstLoad = true;
    /**
     * Sort id of the selected tab, sent with every request. It stays empty until the sort options
     * are loaded, and showCategoryInfo then sets it to the first option.
     */
    private String sortID = "";
    /**
     * Sort id of the previous tap or swipe. A tap on "promotion_price" while this already equals
     * it flips the price direction. resetPriceOrder empties it so that the first tap after a
     * category change does not flip.
     */
    private String lastSortID = "";
    private int SORT_PRICE_ASC = 1; // 二进制 001
    private int SORT_PRICE_DESC = 1 << 1; // 二进制 010
    /**
     * Mask covering both direction bits. Clearing it with ~3 returns sortOrderType to 0, which
     * loadData reads as "no price direction chosen yet".
     */
    private int SORT_PRICE_LOADED = 3; // 二进制 011
    /**
     * Bit set of price direction: 0 means unset, 1 ascending, 2 descending. loadData sets the
     * ascending bit on the first price load, and setSortPriceOrderType swaps the bits.
     */
    private int sortOrderType = 0;
    /**
     * One inflated page per sort option, indexed the same way as mOrderItemLists, the tabs and the
     * ViewPager positions. It is replaced each time initListView runs.
     */
    private View[] pageViews;
    private OrderAdapter mOrderAdapter;
    private List<AllSortDetails.AllSortDetailInfos> mOrderItemLists = new ArrayList<>();
    /**
     * Parsed category tree from preferences. It stays null until parsing succeeds, and until then
     * the right button retries the read instead of opening the panel.
     */
    private IndexTypeDetails.IndexTypeDetail mCateInfos;
    /**
     * Index 0 is a synthetic "全部" entry added by getCategoryInfoFromSP, followed by the top-level
     * categories from mCateInfos.
     */
    private List<IndexTypeDetails.IndexTypeDetailInfos> mCateFirstLists = new ArrayList<>();
    private List<IndexTypeDetails.IndexTypeDetailInfo> mCateSecondLists = new ArrayList<>();
    private BrandInnerCateAdapter mCateFirstAdapter; // 左边类型列表
    private CateRightAdapter mCateRightAdapter; // 右边子类型列表
    /**
     * Created in initCategoryList. Both category click listeners post onto it, so initCategoryList
     * must run before any category can be tapped.
     */
    private Handler handler;
    private String mChannelID = "216"; // 品牌特卖
    /**
     * True while the category panel is hidden, so the next right-button tap opens it.
     * showCategoryView sets it to the opposite of its argument.
     */
    private boolean flag = true;
    /**
     * These defaults are overwritten in initUI by the Intent extras. getStringExtra yields null
     * for an absent extra.
     */
    private String cagegoryID = "all_type_goods";
    private String categoryName = "全部";
    private String cagegorySecondID = "";
    private String categorySecondName = "";

    /**
     * Packs the four values under the keys initUI reads back, so the two sets of key strings must
     * stay identical.
     */
    public static void startActivity(Context context, String categoryID,
                                     String categoryName, String cagegorySecondID,
                                     String categorySecondName) {
        Intent intent = new Intent(context, BrandCateActivity.class);
        intent.putExtra("cagegoryID", categoryID);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("cagegorySecondID", cagegorySecondID);
        intent.putExtra("categorySecondName", categorySecondName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_brandcate;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_category_layout;
    }

    /**
     * Call order matters here. initOrderItem creates mOrderAdapter, which showCategoryInfo
     * notifies. The two category adapters must exist before getCategoryInfoFromSP fills and
     * highlights them. The sort options are read 500 ms later, after the category lists are set
     * up.
     */
    @Override
    public void initUI() {
        cagegoryID = getIntent().getStringExtra("cagegoryID");
        categoryName = getIntent().getStringExtra("categoryName");
        cagegorySecondID = getIntent().getStringExtra("cagegorySecondID");
        categorySecondName = getIntent().getStringExtra("categorySecondName");
        mTitleText.setText(categoryName);
        // Without a second-level id, the top-level id is used as the second id.
        // MoveSecondToSelected and the second list's same-item check then compare against it. For
        // example, extras ("A", "名", "", "") leave cagegorySecondID as "A".
        if (TextUtils.isEmpty(cagegorySecondID)) {
            cagegorySecondID = cagegoryID;
            mSubTitleText.setText("品牌特卖");
        } else {
            mSubTitleText.setText(categorySecondName + "-"
                    + "品牌特卖");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        // Horizontal orientation lets the sort tabs scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        initOrderItem();
        initCategorySecondList();
        initCategoryList();
        delayToLoadData();
        getCategoryInfoFromSP();
    }

    /**
     * 更新页面ListView
     *
     * @param position
     *            当前第n个页面
     */
    private void changePage(int position) {
        // Ignores positions beyond the pages built. pageViews is filled by initListView before any
        // caller (initViewPage or the reload button) reaches this point.
        if (position < pageViews.length) {
            final PullRefreshListView listView = (PullRefreshListView) pageViews[position]
                    .findViewById(R.id.baoyou_listView);
            CommodityListAdapter adapter = (CommodityListAdapter) listView
                    .getTag();
            // Loads only when the page has no rows and no request is in flight, so the first visit
            // to a tab fetches data and later visits reuse the rows. The recorded position lets
            // onLoadFail tell tab 0 and the current tab apart.
            if (adapter != null && !adapter.isLoading() && adapter.getCount() < 1) {
                showProgressBar();
                adapter.setIsLoading(true);
                adapter.setPositionNum(position);
                loadData(listView);
            } else {
                // The page already has rows or is loading, so the no-network view is hidden and
                // the tab bar and category button are restored.
                showNoWifi(false);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRightBtn.setEnabled(true);
            }
            // The back-to-top button shows only when this page is scrolled past its first row.
            if (listView.getFirstVisiblePosition() == 0) {
                showBtnTop(false);
            } else {
                showBtnTop(true);
            }
            // The top button and toolbar double-tap are rebound on every page change, so they
            // always scroll the page now shown.
            setOnBtnTopClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    countEvent("back_top");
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

    /**
     * Shows the progress bar, then reads the sort options 500 ms later on the looper of the
     * calling thread.
     */
    private void delayToLoadData() {
        showProgressBar();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                getOrderItems();
            }

        }, 500);
    }

    /**
     * Reads the category tree JSON stored under "Categorys". On success it rebuilds the
     * first-level list with a synthetic "全部" entry whose id "all_type_goods" matches the field
     * default. It then highlights the current first-level category by name, fills the second list
     * for cagegoryID and highlights the second-level id. Empty or unparsable content is only
     * logged, and mCateInfos stays as it was.
     */
    private void getCategoryInfoFromSP() {
        String content = PreferenceStore.getString("Categorys", "");
        if (!TextUtils.isEmpty(content)) {
            IndexTypeDetails.IndexTypeDetail details = JsonUtil.parseObject(
                    IndexTypeDetails.IndexTypeDetail.class, content);
            if (details != null) {
                mCateInfos = details;
                // The synthetic entry is added only to mCateFirstLists, not to mCateInfos.
                // updateCategorySecond therefore finds no match for it and leaves the second list
                // as it is.
                IndexTypeDetails.IndexTypeDetailInfos table = new IndexTypeDetails.IndexTypeDetailInfos();
                table.setTitle("全部");
                table.setId("all_type_goods");
                table.setApp_picurl("");
                mCateFirstLists.clear();
                mCateFirstLists.add(table);
                List<IndexTypeDetails.IndexTypeDetailInfos> mCates = mCateInfos
                        .getList();
                mCateFirstLists.addAll(mCates);
                mCateFirstAdapter.notifyDataSetChanged();
                MoveToSelected(categoryName);
                updateCategorySecond(cagegoryID);
                MoveSecondToSelected(cagegorySecondID);
            } else {
                LogUtils.e(TAG, "解析分类信息错误");
            }
        } else {
            LogUtils.e(TAG, "本地SP获取分类信息失败");
        }
    }

    /**
     * Reads the sort options stored under "OrderItems". When they are empty, only a log line is
     * written and the pages are not rebuilt.
     */
    private void getOrderItems() {
        String content = PreferenceStore.getString("OrderItems", "");
        if (!TextUtils.isEmpty(content)) {
            showCategoryInfo(content);
        } else {
            LogUtils.e(TAG, "获取排序信息失败");
        }
    }

    /**
     * Replaces the tab list in place, so mOrderAdapter, which wraps the same list, shows the new
     * items. It defaults sortID to the first option, then builds pages and pager. initListView
     * must run before initViewPage because the pager adapter takes pageViews.
     */
    private void showCategoryInfo(String categoryInfo) {
        AllSortDetails.AllSortDetail categoryInfos = JsonUtil.parseObject(
                AllSortDetails.AllSortDetail.class, categoryInfo);
        if (categoryInfos != null) {
            mOrderItemLists.clear();
            mOrderItemLists.addAll(categoryInfos.getList());
            mOrderAdapter.notifyDataSetChanged();
            if (mOrderItemLists.size() > 0) {
                sortID = mOrderItemLists.get(0).getSort_id();
            }
            initListView();
            initViewPage();
        } else {
            LogUtils.e(TAG, "解析错误");
        }
    }

    /**
     * Returns -1 when the list has no adapter tag, so callers comparing with 1 treat it as not the
     * first page.
     */
    private int getPageNum(PullRefreshListView listView) {
        int pageNum = -1;
        CommodityListAdapter adapter = (CommodityListAdapter) listView
                .getTag();
        if (adapter != null) {
            pageNum = adapter.getPageNum();
        }
        return pageNum;
    }

    /**
     * A tap hides the panel at once, and the selection is applied 500 ms later, the same duration
     * as the panel animation. The bounds check runs inside the delayed task, against the list as
     * it is when the task runs.
     */
    private void initCategorySecondList() {
        mCateRightAdapter = new CateRightAdapter(mCateSecondLists);
        mCateSecondListView.setAdapter(mCateRightAdapter);
        mCateSecondListView.setDividerHeight(0);
        mCateSecondListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int position, long id) {
                        showCategoryView(false);
                        defaultOrderCount = false;
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (position >= 0
                                        && position < mCateSecondLists.size()) {
                                    IndexTypeDetails.IndexTypeDetailInfo details = mCateSecondLists
                                            .get(position);
                                    // Tapping the already selected item does nothing, so no reload
                                    // happens.
                                    if (!cagegorySecondID.equals(details
                                            .getId())) {
                                        // Resets the price direction before switching, so the new
                                        // category starts ascending and its first price tap is not
                                        // treated as a repeat.
                                        resetPriceOrder();

                                        cagegorySecondID = details.getId();
                                        categorySecondName = details.getTitle();
                                        LogUtils.d(TAG, "cagegoryID:"
                                                + cagegoryID + ",categoryName:"
                                                + categoryName);
                                        mTitleText.setText(categoryName);
                                        mSubTitleText
                                                .setText(categorySecondName
                                                        + "-"
                                                        + "品牌特卖");
                                        MoveSecondToSelected(cagegorySecondID);
                                        // initOrderItem replaces the tab adapter and hides the tab
                                        // bar. getOrderItems then re-reads the sort options and
                                        // rebuilds every page empty, so each page reloads when
                                        // first shown.
                                        initOrderItem();
                                        getOrderItems();
                                    }
                                }
                            }
                        }, 500);
                    }
                });
    }

    /**
     * Also creates the shared handler and wires the right button and the two views that close the
     * panel.
     */
    private void initCategoryList() {
        handler = new Handler();
        mCateFirstAdapter = new BrandInnerCateAdapter(mCateFirstLists);
        mCateFirstListView.setAdapter(mCateFirstAdapter);
        mCateFirstAdapter.setHasAll(true);
        mCateFirstListView.setDividerHeight(0);
        mCateFirstListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int position, long id) {
                        showCategoryView(false);
                        defaultOrderCount = false;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (position >= 0
                                        && position < mCateFirstLists.size()) {
                                    IndexTypeDetails.IndexTypeDetailInfos details = mCateFirstLists
                                            .get(position);
                                    // Same-item check as in the second list. Choosing "全部" sets
                                    // cagegoryID to "all_type_goods", which is then sent as the
                                    // category.
                                    if (!cagegoryID.equals(details.getId())) {
                                        resetPriceOrder();

                                        cagegoryID = details.getId();
                                        categoryName = details.getTitle();
                                        LogUtils.d(TAG, "cagegoryID:"
                                                + cagegoryID + ",categoryName:"
                                                + categoryName);
                                        mTitleText.setText(categoryName);
                                        mSubTitleText
                                                .setText("品牌特卖");
                                        MoveToSelected(categoryName);
                                        initOrderItem();
                                        getOrderItems();
                                    }
                                }
                            }
                        }, 500);
                    }
                });

        mRightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The panel opens only once the category tree is parsed. Otherwise a toast is
                // shown and preferences are read again. flag decides between opening and closing.
                if (mCateInfos != null) {
                    if (flag) {
                        showCategoryView(true);
                    } else {
                        showCategoryView(false);
                    }
                } else {
                    ToastUtil.showToast("未找到分类信息\n请稍后重试");
                    getCategoryInfoFromSP();
                }
            }
        });

        upRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showCategoryView(false);
            }
        });

        mHideTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showCategoryView(false);
            }
        });
    }

    /**
     * Builds one page per sort option. Each page's adapter is kept in its list view's tag, so
     * other methods reach per-page state through the view alone. Pull-to-load-more starts
     * disabled, and loadSuccessList enables it after a page arrives.
     */
    private void initListView() {
        if (mOrderItemLists != null && mOrderItemLists.size() > 0) {
            List<CommodityInfo[]> list = null;
            pageViews = new View[mOrderItemLists.size()];
            for (int i = 0; i < mOrderItemLists.size(); i++) {
                View view = View.inflate(self, R.layout.productpagers, null);
                pageViews[i] = view;

                list = new ArrayList<>();
                final CommodityListAdapter adapter = new CommodityListAdapter(list);
                final PullRefreshListView listView = (PullRefreshListView) view
                        .findViewById(R.id.baoyou_listView);
                listView.setTag(adapter);
                listView.setPullLoadEnable(false);
                listView.setAdapter(adapter);

                setBtnTopVisible(true);
                listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(AbsListView view,
                                                     int scrollState) {
                        if (adapter != null) {
                            adapter.resetLongClickPosition();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView arg0, int arg1, int arg2,
                                         int arg3) {
                        // The top button shows only when the base-class switch isBtnTopShow is on
                        // and the first visible row is past btnTopCountView.
                        showBtnTop(isBtnTopShow
                                && listView.getFirstVisiblePosition() > btnTopCountView);
                    }
                });

                listView.setXListViewListener(new PullRefreshListView.IXListViewListener() {

                    @Override
                    public void onRefresh() {
                        hideProgressBar();
                        CommodityListAdapter commodityListAdapter = (CommodityListAdapter) listView
                                .getTag();
                        if (commodityListAdapter != null) {
                            if (!commodityListAdapter.isLoading()) {
                                commodityListAdapter.setIsRefresh(true);
                                commodityListAdapter.resetLongClickPosition();
                                commodityListAdapter.setPageNum(1);
                                loadData(listView);
                            }
                        }
                    }

                    @Override
                    public void onLoadMore() {
                        CommodityListAdapter commodityListAdapter = (CommodityListAdapter) listView
                                .getTag();
                        if (commodityListAdapter != null) {
                            if (!commodityListAdapter.isLoading()) {
                                commodityListAdapter.setIsRefresh(false);
                                loadData(listView);
                            }
                        }
                    }
                });

            }
        }
    }

    private void initOrderItem() {
        // The reload button re-selects the current page and calls changePage, which fetches again
        // only if that page is still empty.
        setOnBtnReloadClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showNoWifi(false);
                int currentPage = mViewPager.getCurrentItem();
                mOrderAdapter.setCurrentItem(currentPage);
                mViewPager.setCurrentItem(currentPage);
                changePage(currentPage);
            }
        });
        // The new adapter wraps the same mOrderItemLists instance, so later clear and addAll calls
        // in showCategoryInfo show through it.
        mOrderAdapter = new OrderAdapter(self, mOrderItemLists);
        // The tab bar stays hidden until a load reports rows or changePage finds an already filled
        // page.
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter
                .setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                             @Override
                             public void onItemClick(View view, final int position) {
                                 defaultOrderCount = true;
                                 if (position >= 0
                                         && position < mOrderItemLists.size()) {
                                     sortID = mOrderItemLists.get(position)
                                             .getSort_id();
                                 }
                                 // A repeated tap on the price tab flips the direction, scrolls to
                                 // the top and reloads page 1 in refresh mode. A first tap only
                                 // switches pages. For example, sortOrderType 1 becomes 2, and
                                 // loadData then requests descending order.
                                 if (sortID.equals("promotion_price")
                                         && lastSortID.equals(sortID)) {
                                     setSortPriceOrderType();
                                     showProgressBar();
                                     // pageViews shares its index with the tab positions, so the
                                     // tapped position picks the matching page.
                                     final PullRefreshListView listView = (PullRefreshListView) pageViews[position]
                                             .findViewById(R.id.baoyou_listView);
                                     final CommodityListAdapter adapter = (CommodityListAdapter) listView
                                             .getTag();
                                     listView.setSelection(0);
                                     listView.refreshDefaultValue();
                                     adapter.setPageNum(1);
                                     adapter.resetLongClickPosition();
                                     adapter.setIsRefresh(true);
                                     showBtnTop(false);
                                     loadData(listView);
                                 }
                                 lastSortID = sortID;
                                 showNoWifi(false);
                                 mOrderAdapter.setCurrentItem(position);
                                 // Switches without animation. When the page actually changes,
                                 // onPageSelected runs and calls changePage.
                                 mViewPager.setCurrentItem(position, false);
                             }
                         }
                );
    }

    private void initViewPage() {
        // The offscreen limit of size minus 1 keeps every page alive, so loaded rows and scroll
        // positions survive swiping.
        mViewPager.setAdapter(new CommunityMessagePagersAdapter(pageViews));
        if (mOrderItemLists.size() > 0) {
            mViewPager.setOffscreenPageLimit(mOrderItemLists.size() - 1);
        }
        // initViewPage runs again on each category change. Clearing first stops old listeners from
        // piling up on the pager.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                defaultOrderCount = true;
                LogUtils.d(TAG, "onPageSelected:" + position);

                if (position >= 0 && position < mOrderItemLists.size()) {
                    sortID = mOrderItemLists.get(position).getSort_id();
                }
                // Swipes also update lastSortID. A tap on the price tab after swiping to it
                // therefore counts as a repeat and flips the direction.
                lastSortID = sortID;
                showNoWifi(false);
                mOrderAdapter.setCurrentItem(position);
                countOrderClick(position);
                PullRefreshListView listView = (PullRefreshListView) pageViews[position]
                        .findViewById(R.id.baoyou_listView);
                if (listView != null) {
                    if (listView.getTag() != null) {
                        CommodityListAdapter listAdapter = (CommodityListAdapter) listView
                                .getTag();
                        if (listAdapter != null) {
                            listAdapter.resetLongClickPosition();
                        }
                    }
                }

                changePage(position);
            }
        });
        // No page-selected event fires for the initial item, so page 0 is loaded and counted
        // explicitly.
        changePage(0);
        countOrderClick(0);
    }

    /**
     * Chooses the direction string, then sends the request. The default is descending; discount
     * and promotion_price use ascending. For price, the descending bit gives descending, and
     * sortOrderType 0 becomes 1 (ascending). The chosen direction is also written into the price
     * tab's sort field.
     */
    private void loadData(final PullRefreshListView listView) {
        final CommodityListAdapter adapter = (CommodityListAdapter) listView
                .getTag();
        String sortType = getString(R.string.order_desc);
        if (sortID.equals("discount") || sortID.equals("promotion_price")) {
            sortType = getString(R.string.order_asc);

            if (sortID.equals("promotion_price")) {
                if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC) {
                    sortType = getString(R.string.order_desc);
                } else if (sortOrderType == 0) {
                    sortOrderType |= SORT_PRICE_ASC;
                }
                setPriceOrderList(sortType);
            }
        }

        int pageNum = 1;
        // Marks the page busy, so onRefresh, onLoadMore and changePage skip duplicate requests.
        // Page 1 is used only when there is no adapter.
        if (adapter != null) {
            adapter.setIsLoading(true);
            pageNum = adapter.getPageNum();
        }
        LogUtils.d(TAG, "sortType:" + sortType);
        LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable throwable, String response) {
                LogUtils.d(TAG, "onloadDataListener onLoadFail:" + response);
                listView.stopRefresh();
                listView.stopLoadMore();
                hideProgressBar();
                showBtnCart(false);
                mRightBtn.setEnabled(true);
                boolean errorShowed = false;
                CommodityListAdapter commodityListAdapter = (CommodityListAdapter) listView
                        .getTag();
                List<CommodityInfo[]> list = null;
                if (commodityListAdapter != null) {
                    commodityListAdapter.setIsLoading(false);
                    list = commodityListAdapter.getItems();
                }

                if (list != null) {
                    int currentPage = getPageNum(listView);
                    // Page 1 of tab 0 in the "全部" category falls back to the cached first
                    // response. If the cache parses, its rows are shown with a bad-network toast.
                    // If loadSuccessList returns false, the generic handling below runs instead.
                    if (commodityListAdapter.getPositionNum() == 0) {
                        if (currentPage == 1) {
                            if (categoryName.equals(getString(R.string.category_all))) {
                                String cache = ScreenUtils.getCache(
                                        AppConstants.CACHE_DIR,
                                        mChannelID.equals("4") ? "cache9_9default"
                                                : "cache19_9default");
                                errorShowed = loadSuccessList(listView, cache);
                                if (errorShowed) {
                                    ToastUtil.showToast(R.string.network_bad);
                                }
                            } else {
                                dealThrowable(throwable, true);
                                mRightBtn.setEnabled(false);
                                errorShowed = true;
                            }
                        } else {
                            ToastUtil.showToast(R.string.network_bad);
                            errorShowed = true;
                        }
                    } else {
                        // For other tabs, the error view is updated only when that tab is on
                        // screen, and it fills the page only when the tab has no rows.
                        if (commodityListAdapter.getPositionNum() == mViewPager
                                .getCurrentItem()) {
                            dealThrowable(throwable, list.size() < 1);
                            if (list.size() > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                mRecyclerView.setVisibility(View.INVISIBLE);
                                mRightBtn.setEnabled(false);
                            }
                        }
                        errorShowed = true;
                    }
                    if (!errorShowed) {
                        dealThrowable(throwable, list.size() < 1);
                        if (list.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.INVISIBLE);
                            mRightBtn.setEnabled(false);
                        }
                    }
                } else {
                    // Without an adapter or its rows, the full-page error is shown and the
                    // category button is disabled.
                    dealThrowable(throwable, true);
                    mRightBtn.setEnabled(false);
                }
            }

            @Override
            public void onLoadSuccess(int statusCode, String response) {
                LogUtils.d(TAG, "onloadDataListener onLoadSuccess:" + response);
                listView.stopRefresh();
                listView.stopLoadMore();
                hideProgressBar();
                showNoWifi(false);
                showBtnCart(true);
                mRightBtn.setEnabled(true);
                int pageNum = getPageNum(listView);
                if (isFirstLoad && pageNum == 1
                        && adapter.getPositionNum() == 0) {
                    if (mChannelID.equals("4")) {
                        ScreenUtils.saveCache(AppConstants.CACHE_DIR,
                                "cache9_9default", response);
                    } else {
                        ScreenUtils.saveCache(AppConstants.CACHE_DIR,
                                "cache19_9default", response);
                    }
                }

                loadSuccessList(listView, response);
                // Cleared after any success, so later responses never overwrite the cache.
                isFirstLoad = false;
            }
        };
        // The request carries the channel, the page number, the sort id, the direction and the
        // first-level category id.
        CommunityRequestHelper.loadCommodityList(mChannelID,
                pageNum, sortID, sortType, cagegoryID, onloadDataListener);
    }

    /**
     * @return false if the response is empty or cannot be parsed
     */
    private boolean loadSuccessList(PullRefreshListView listView, String response) {
        // A server error code still counts as parsed: its message is shown and true is returned.
        // Here the busy flag is cleared for every response, empty or not.
        boolean parsed = true;
        if (TextUtils.isEmpty(response)) {
            parsed = false;
            CommodityListAdapter emptyAdapter = (CommodityListAdapter) listView
                    .getTag();
            if (emptyAdapter != null) {
                emptyAdapter.setIsLoading(false);
            }
            ToastUtil.showToast(R.string.server_response_null);
        } else {
            IndexHomeDetails productListInfo = JsonUtil.parseObject(
                    IndexHomeDetails.class, response);
            List<CommodityInfo[]> list = null;
            CommodityListAdapter adapter = (CommodityListAdapter) listView
                    .getTag();
            if (adapter != null) {
                adapter.setIsLoading(false);
                list = adapter.getItems();
            }
            if (productListInfo == null) {
                ToastUtil.showToast(R.string.server_response_null);
                parsed = false;
            } else if (productListInfo.getError_code() != 0) {
                String errorStr = productListInfo.getError_message();
                ToastUtil.showToast(errorStr);
            } else {
                IndexHomeDetails.IndexHomeDetail productListInfoData = productListInfo
                        .getData();
                if (productListInfoData == null || listView == null) {
                    listView.setPullLoadEnable(false);
                } else {
                    if (list != null) {
                        // Refresh mode replaces the rows, while load-more appends to them.
                        if (adapter.isRefresh()) {
                            list.clear();
                        }
                        List<CommodityInfo> tmpList = productListInfoData
                                .getList();
                        // New items are added to the adapter's row list in place, then the view is
                        // notified.
                        ListUtils.appendRows(tmpList, list);
                        adapter.notifyDataSetChanged();
                        listView.setFastScrollEnabled(false);

                        // A response with fewer than 10 items is treated as the last page and
                        // shows the no-more footer. For example, 7 items show the footer, while 10
                        // items with more than 2 rows keep load-more enabled.
                        if (productListInfoData.getList().size() < 10) {
                            listView.setPullLoadEnable(true);
                            listView.setFootNoMore();
                        } else {
                            if (list.size() > 2) {
                                listView.setPullLoadEnable(true);
                            }
                        }
                        // The page number advances after each successful append, so the next
                        // load-more asks for the following page. onRefresh resets it to 1.
                        adapter.setPageNum(adapter.getPageNum() + 1);
                        if (list.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        return parsed;
    }

    /**
     * Highlights by the categoryName field and scrolls to the last entry whose title matches
     * itemText. It falls back to index 0, the "全部" entry. With an empty list the index check fails
     * and nothing scrolls.
     */
    private void MoveToSelected(String itemText) {
        if (categoryName == null)
            return;
        mCateFirstAdapter.update(categoryName);
        int selectIndex = 0;
        for (int i = 0; i < mCateFirstLists.size(); i++) {
            if (itemText.equals(mCateFirstLists.get(i).getTitle())) {
                selectIndex = i;
            }
        }
        if (selectIndex < mCateFirstLists.size()) {
            mCateFirstListView.requestFocus();
            mCateFirstListView.setSelection(selectIndex);
            mCateFirstListView.smoothScrollToPosition(selectIndex);
        }
    }

    /**
     * Same as MoveToSelected for the second list, matching by id. The last match wins, and index 0
     * is the fallback.
     */
    private void MoveSecondToSelected(String id) {
        if (cagegorySecondID == null)
            return;
        mCateRightAdapter.setCurrentCateId(cagegorySecondID);
        int selectIndex = 0;
        for (int i = 0; i < mCateSecondLists.size(); i++) {
            if (id.equals(mCateSecondLists.get(i).getId())) {
                selectIndex = i;
            }
        }
        if (selectIndex < mCateSecondLists.size()) {
            mCateSecondListView.requestFocus();
            mCateSecondListView.setSelection(selectIndex);
            mCateSecondListView.smoothScrollToPosition(selectIndex);
        }
    }

    /**
     * Clears both direction bits to 0 and forgets the last tap, so the next price load starts
     * ascending. The price tab's label is set to ascending.
     */
    private void resetPriceOrder() {
        lastSortID = "";
        sortOrderType &= ~SORT_PRICE_LOADED;
        setPriceOrderList(getString(R.string.order_asc));
    }

    /**
     * Finds the first tab whose sort name equals the price label resource and stores the direction
     * text on it. Without such a tab, nothing changes.
     */
    private void setPriceOrderList(String content) {
        int index = -1;
        Iterator<AllSortDetails.AllSortDetailInfos> iterator = mOrderItemLists.iterator();
        while (iterator.hasNext()) {
            AllSortDetails.AllSortDetailInfos tmp = iterator.next();
            if (tmp.getSort_name().equals(getString(R.string.order_item_price))) {
                index = mOrderItemLists.indexOf(tmp);
                break;
            }
        }

        if (index != -1) {
            mOrderItemLists.get(index).setSort(content);
        }
    }

    /**
     * Swaps direction: 1 becomes 2 and 2 becomes 1. A value of 0 matches neither branch and stays
     * 0, so loadData then picks ascending.
     */
    private void setSortPriceOrderType() {
        if ((sortOrderType & SORT_PRICE_ASC) == SORT_PRICE_ASC) {
            sortOrderType &= ~SORT_PRICE_LOADED;
            sortOrderType |= SORT_PRICE_DESC;
        } else if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC) {
            sortOrderType &= ~SORT_PRICE_LOADED;
            sortOrderType |= SORT_PRICE_ASC;
        }
    }

    /**
     * Opening slides the panel down from three quarters of the screen height above and fades the
     * overlay in. Closing slides it up by a full screen height and fades the overlay out.
     * Visibility is set before the 500 ms animations start.
     */
    private void showCategoryView(boolean isStart) {
        flag = !isStart;
        TranslateAnimation mShowAction;
        AlphaAnimation alphaAnimation;
        int[] xy = new int[2];
        mRelativeLayout.getLocationOnScreen(xy);
        if (isStart) {
            mShowAction = new TranslateAnimation(0, 0, -(ScreenUtils
                    .getScreenHeight() * 3 / 4), xy[0]);
            alphaAnimation = new AlphaAnimation(0, 1);
            mRelativeLayout.setVisibility(View.VISIBLE);
            mHideTV.setVisibility(View.VISIBLE);
        } else {
            mShowAction = new TranslateAnimation(0, 0, xy[0], -ScreenUtils
                    .getScreenHeight());
            alphaAnimation = new AlphaAnimation(1, 0);
            mRelativeLayout.setVisibility(View.GONE);
            mHideTV.setVisibility(View.GONE);
        }
        mShowAction.setDuration(500);
        mRelativeLayout.startAnimation(mShowAction);
        alphaAnimation.setDuration(500);
        mHideTV.startAnimation(alphaAnimation);
    }

    /**
     * Fills the right list from the second_cat of the top-level entry whose id matches. With no
     * match, for example "all_type_goods", or a null tree, the list stays as it is.
     */
    private void updateCategorySecond(String id) {
        if (mCateInfos == null) {
            return;
        } else {
            for (int i = 0; i < mCateInfos.getList().size(); i++) {
                IndexTypeDetails.IndexTypeDetailInfos indexTypeDetailInfos = mCateInfos
                        .getList().get(i);
                if (indexTypeDetailInfos.getId().equals(id)) {
                    List<IndexTypeDetails.IndexTypeDetailInfo> secondList = indexTypeDetailInfos
                            .getSecond_cat();
                    mCateSecondLists.clear();
                    mCateSecondLists.addAll(secondList);
                    mCateRightAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Maps the tab's name to an analytics event by substring, and the first match in this order
     * wins. An out-of-range position gives an empty name and no event. "推荐" is counted only after
     * a user tap or swipe.
     */
    private void countOrderClick(int position) {
        String sortName = "";
        if (position < mOrderItemLists.size()) {
            sortName = mOrderItemLists.get(position).getSort_name();
        }
        if (sortName.contains("推荐") && defaultOrderCount) {
            countEvent("scre_mor");
        } else if (sortName.contains("销量")) {
            countEvent("scre_xiaol");
        } else if (sortName.contains("价格")) {
            countEvent("scre_jiag");
        } else if (sortName.contains("折扣")) {
            countEvent("scre_zhek");
        } else if (sortName.contains("浏览量")) {
            countEvent("scre_liulanl");
        } else if (sortName.contains("时间")) {
            countEvent("scre_shij");
        } else if (sortName.contains("最新")) {
            countEvent("scre_new");
        }
    }
}
