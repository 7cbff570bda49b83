/*
 * Shows one brand's products in a pull-to-refresh list that loads pages by brand id, with a banner
 * header. The brand name and id come from the intent extras set in start, and initUI reads them,
 * builds the title bar and list, then requests the adapter's current page. Refresh, load-more and
 * reload all make the same request with the shared listener. That listener stops the list's
 * loading states, clears the adapter's loading flag, fills rows, and switches between the list and
 * an empty-text view. The adapter holds the page number and the loading flag that prevent
 * overlapping requests.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.entity.BrandInnerDetails;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.ToastUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 品牌表页内页
 */
public class BrandInnerActivity extends ExtraBaseActivity implements PullRefreshListView.IXListViewListener {

    @BindView(R.id.brand_inner_listview)
    PullRefreshListView mListView;
    @BindView(R.id.brand_inner_empty_textview)
    TextView mEmptyText;

    private String mBanerId;// 品牌ID

    /**
     * Each element is one row of products held as an array; the flat product list from each reply
     * is grouped into these rows by ListUtils.groupIntoRows.
     */
    private List<CommodityInfo[]> mCommodityInfoLists = new ArrayList<>();

    private View mHeaderView;

    private CommodityListAdapter mAdapter;

    private String mBanerName;// 品牌名称

    /**
     * 启动品牌表页内页
     *
     * @param context    context
     * @param bannerName 品牌名称
     * @param bannerID   品牌ID
     */
    public static void start(Context context, String bannerName, String bannerID) {
        Intent intent = new Intent(context, BrandInnerActivity.class);
        // These keys must match the ones read back in initUI.
        intent.putExtra("bannerName", bannerName);
        intent.putExtra("bannerID", bannerID);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_brand_inner;
    }

    @Override
    public void initUI() {
        mBanerName = getIntent().getStringExtra("bannerName");
        mBanerId = getIntent().getStringExtra("bannerID");
        initHeadBar();
        initView();
        showProgressBar();
        // This request comes after initView because it reads the page number from the adapter
        // created there.
        CommunityRequestHelper.getBrandInnerList(mAdapter.getPageNum(), mBanerId, onloadDataListener);
    }

    /**
     * 初始化标题
     */
    private void initHeadBar() {
        setBarTitle(mBanerName);
        // 数据加载失败重新加载的事件
        setOnBtnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload starts from page 1 and hides the no-network view; unlike onRefresh, it
                // does not check the loading flag.
                showProgressBar();
                showNoWifi(false);
                mAdapter.setPageNum(1);
                CommunityRequestHelper.getBrandInnerList(mAdapter.getPageNum(), mBanerId, onloadDataListener);
            }
        });
        // 显示回到顶部按钮
        setBtnTopVisible(true);
        setOnBtnTopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countEvent("back_top");
                // Jumps to position 0, which is the header, and hides the button.
                mListView.setSelection(0);
                showBtnTop(false);
            }
        });
    }


    /**
     * 初始化视图
     */
    private void initView() {
        mHeaderView = View.inflate(this, R.layout.brandinner_advert, null);
        mListView.addHeaderView(mHeaderView);
        mListView.setPullLoadEnable(true);
        mAdapter = new CommodityListAdapter(mCommodityInfoLists);
        mAdapter.setIsRefresh(true);
        // 初始化list
        mListView.setAdapter(mAdapter);
        mListView.setXListViewListener(this);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
                // 清空长按的条目
                if (mAdapter != null) {
                    // Any change of scroll state clears the long-pressed row.
                    mAdapter.resetLongClickPosition();
                }
            }

            @Override
            public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
                // The button shows only while isBtnTopShow is set and the first visible position
                // is past btnTopCountView; both values come from the base class.
                showBtnTop(isBtnTopShow && mListView.getFirstVisiblePosition() > btnTopCountView);
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 显示品牌广告
     *
     * @param url 广告图片的url
     */
    private void showBanner(String url) {
        // A null or empty url leaves the banner image untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageView brandInnerImg = (ImageView) mHeaderView.findViewById(R.id.brandinner_img);
        brandInnerImg.setVisibility(View.VISIBLE);
        // The listener is cleared so tapping the banner does nothing.
        brandInnerImg.setOnClickListener(null);
        ImageLoader.getInstance().displayImage(url, brandInnerImg);
    }

    /**
     * 是否显示ListView
     */
    private void showListView(boolean isShow) {
        if (isShow) {
            mEmptyText.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mEmptyText.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Same guard as refresh. For example, with page 2 loaded this asks for page 3, and the
        // failure branch of the listener steps it back to 2.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setPageNum(mAdapter.getPageNum() + 1);
            CommunityRequestHelper.getBrandInnerList(mAdapter.getPageNum(), mBanerId, onloadDataListener);
        }
    }

    @Override
    public void onRefresh() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            // Clears any long-pressed row before reloading page 1.
            mAdapter.resetLongClickPosition();
            mAdapter.setPageNum(1);
            CommunityRequestHelper.getBrandInnerList(mAdapter.getPageNum(), mBanerId, onloadDataListener);
        }
    }

    private LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadFail(Throwable throwable, String response) {
            hideProgressBar();
            mListView.stopLoadMore();
            mListView.stopRefresh();
            mAdapter.setIsLoading(false);
            showBtnCart(true);
            // When page 1 fails, dealThrowable gets true and the cart button is hidden again. On
            // later pages the page is stepped back so the next load-more repeats it; for example,
            // a failed page 3 returns to 2.
            if (mAdapter.getPageNum() == 1) {
                dealThrowable(throwable, true);
                showBtnCart(false);
            } else {
                dealThrowable(throwable, false);
                mAdapter.setPageNum(mAdapter.getPageNum() - 1);
            }
        }

        @Override
        public void onLoadSuccess(int errorCode, String response) {
            // Loading states end before parsing, so the early returns below still leave the list
            // able to load again.
            hideProgressBar();
            mListView.stopLoadMore();
            mListView.stopRefresh();
            mAdapter.setIsLoading(false);
            showBtnCart(true);
            BrandInnerDetails brandInnerDetails = JsonUtil.fromJson(BrandInnerDetails.class, response);
            if (brandInnerDetails == null) {
                ToastUtil.showToast(R.string.server_response_null);
                return;
            }
            if (brandInnerDetails.getError_code() != 0) {
                ToastUtil.showMessage(brandInnerDetails.getError_message());
                return;
            }
            BrandInnerDetails.BrandInnerDetail brandInnerDetail = brandInnerDetails.getData();
            List<CommodityInfo> commodityInfos = new ArrayList<>();
            if (brandInnerDetail != null) {
                // On page 1 the banner is set and the old rows are cleared before the new products
                // are grouped in; later pages append.
                if (mAdapter.getPageNum() == 1) {
                    showBanner(brandInnerDetail.getList().getBanner().getApp_subject_pic());
                    mCommodityInfoLists.clear();
                }
                commodityInfos.addAll(brandInnerDetail.getList().getProducts().getList());
                ListUtils.groupIntoRows(commodityInfos, mCommodityInfoLists);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(R.string.server_response_null);
            }
            // Fewer than ten products marks the end. When data is null, commodityInfos stays
            // empty, so its count of 0 also marks the end.
            if (commodityInfos.size() < 10) {
                mListView.setFootNoMore();
            }
            // With no rows at all, the empty text replaces the list.
            if (mCommodityInfoLists.size() <= 0) {
                showListView(false);
            } else {
                showListView(true);
            }

        }
    };
}
