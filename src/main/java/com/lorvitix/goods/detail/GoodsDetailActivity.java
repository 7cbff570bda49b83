/*
 * Shows one product's detail page: a vertical list whose headers hold the main info, the detail
 * pictures and the recommendation block, with a nav bar, a bottom action bar and overlay views
 * above it. Launch parameters give a source type and JSON content. Type 1 content fills the header
 * at once; the other types only yield ids, which go with the type to the presenter, whose info()
 * call answers through updateHead. Scroll callbacks measure where the sections start and pass
 * those offsets to the nav bar, whose tabs use the same offsets to jump between sections.
 */
package com.lorvitix.goods.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraListBaseActivity;
import com.lorvitix.common.bean.GoodsDetailData;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CommodityWebDetail;
import com.lorvitix.entity.GoodsInfo;
import com.lorvitix.entity.ShareRecommendImgInfo;
import com.lorvitix.event.GoodsDetailPicStatusEvent;
import com.lorvitix.event.GoodsDetailPriceRelativeCloseEvent;
import com.lorvitix.event.GoodsDetailVideoStopEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.helper.StatisticsHelper;

import java.util.ArrayList;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc : 商品详情
 */
public class GoodsDetailActivity extends ExtraListBaseActivity<IGoodsDetailContract.Presenter> implements IGoodsDetailContract.View, XListView.OnScrollListener, XListView.OnTopListener {
    @BindView(R.id.x_list_view)
    public XListView xListView;
    public GoodsDetailAdapter adapter;
    public GoodsDetailHeadView headView;
    public GoodsDetailPicView picHeadView;
    public GoodsDetailRecommedHeadView recommedHeadView;
    @BindView(R.id.goods_detail_bottom_view)
    public GoodsDetailBottomView goodsDetailBottomView;

    /**
     * Pixel offsets inside the list, refreshed in onScrollStateChanged only while the first item
     * is visible. The scroll helpers and the nav bar read the last measured values, so these stay
     * 0 until a scroll settles with that item on screen.
     */
    public int headTopY;
    public int picHeadY;
    public volatile int recommedHeadY;

    /**
     * Height the nav bar covers at the top, in pixels. Scroll targets subtract it so that a
     * section lands just below the bar.
     */
    public int navbarHeight;

    @BindView(R.id.goods_detail_nav_bar_view)
    public GoodsDetailNavBarView goodsDetailNavBarView;

    /**
     * True from a tab jump until its posted scroll runs, and passed to the nav bar's updateUI
     * along with the offsets.
     */
    public boolean location = false;

    private PopupWindow popupWindow;

    @BindView(R.id.goods_detail_layout)
    public RelativeLayout goodsDetailLayout;

    @BindView(R.id.goods_detail_price_relative_view)
    public GoodsDetailPriceRelativeView goodsDetailPriceRelativeView;

    @BindView(R.id.goods_detail_favorite_tip_view)
    public GoodsDetailFavoriteTipView goodsDetailFavoriteTipView;

    @BindView(R.id.goods_detail_comment_content_view)
    public GoodsDetailCommentContentView goodsDetailCommentContentView;

    /**
     * Read from the launch content in init. spare_id becomes the presenter's channel, spare_id and
     * jrb_id go to the bottom bar, and default_pic is set only for type 1.
     */
    private int from_type;
    private String spare_id;
    private String jrb_id;
    private String default_pic;

    /**
     * True only when type 1 content parsed and filled the header. In that case neither the loading
     * view nor the network error view is shown.
     */
    public boolean cacheData = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The bar is 42dp, plus the status bar height when the status bar is translucent. For
        // example, at density 3 with a 72px status bar this gives 126 + 72 = 198px.
        navbarHeight = DensityUtil.dpToPx(42.0F);
        if (StatusBarHelper.isTranslucent()) {
            navbarHeight = DensityUtil.dpToPx(42.0F) + DeviceUtil.getStatusBarHeight();
        }

        // Headers are added in page order: main info, detail pictures, then recommendations.
        adapter = new GoodsDetailAdapter(new ArrayList<>());
        headView = new GoodsDetailHeadView(self);
        adapter.addHeaderView(headView);
        picHeadView = new GoodsDetailPicView(self);
        adapter.addHeaderView(picHeadView);
        recommedHeadView = new GoodsDetailRecommedHeadView(self);
        adapter.addHeaderView(recommedHeadView);
        xListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(adapter);
        xListView.setOnRefreshMoreListener(this);
        xListView.setRefreshEnabled(false);
        xListView.setOnScrollListener(this);
        xListView.setOnTopListener(this);
        xListView.getRecyclerView().setVerticalScrollBarEnabled(false);

        // The product id is set before info() is called at the end of init.
        getPresenter().setKeyword(getParamBean().getNum_iid());

        // The top tab resets the nav bar, jumps to offset 0 and calls showTop(false) on the list.
        goodsDetailNavBarView.getGoodsDetailTabTopItemView().setOnClickListener(view -> {
            scrollToTop();
            xListView.showTop(false);
        });
        goodsDetailNavBarView.getGoodsDetailTabPicItemView().setOnClickListener(view -> {
            StatisticsHelper.getInstance().onEvent("detailPage_tb_spxq");
            scrollToPic();
        });
        goodsDetailNavBarView.getGoodsDetailTabRecommendItemView().setOnClickListener(view -> {
            StatisticsHelper.getInstance().onEvent("detailPage_tb_sptj");
            scrollToRecommed();
        });
        // The popup is built on the first tap and reused afterwards, and each tap toggles it.
        goodsDetailNavBarView.getGoodsDetailNavBarMoreImg().setOnClickListener(view -> {
            if (popupWindow == null) {
                LinearLayout layout = new GoodsDetailMoreView(self);
                popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // Any touch that reaches the popup's layout closes it. Returning false leaves the
                // event unconsumed.
                layout.setOnTouchListener((view1, motionEvent) -> {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    return false;
                });
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(goodsDetailNavBarView.getGoodsDetailNavBarMoreImg(), 0, 0);
            }
        });

        // An empty content string, or a type outside 1 to 4, leaves spare_id and jrb_id null.
        from_type = getParamBean().getType();
        LogUtils.debug(TAG, "from_type:" + from_type);
        String content = getParamBean().getContent();
        LogUtils.debug(TAG, "content:" + content);

        if (!TextUtils.isEmpty(content)) {
            switch (from_type) {
                // Type 1 carries full list data, so the page is shown and filled at once. If
                // parsing fails, the normal loading path follows instead.
                case 1:
                    final CommodityInfo commodityInfo = JsonUtil.parseObject(CommodityInfo.class, content);
                    if (commodityInfo != null) {
                        cacheData = true;
                        goodsDetailLayout.setVisibility(View.VISIBLE);
                        spare_id = commodityInfo.getSpare_id();
                        default_pic = commodityInfo.getPic();
                        GoodsDetailData data = getData(commodityInfo);
                        headView.setData(data, default_pic);
                        goodsDetailBottomView.setData(data, from_type, spare_id, jrb_id);
                        //1为预售商品类
                        if (commodityInfo.getPre_sale() != null) {
                            presenter.setSort_type("1");
                        }
                    }
                    break;
                // Types 2 to 4 only supply ids, so the page waits for the presenter's answer.
                case 2:
                    final ShareRecommendImgInfo imgInfo = JsonUtil.parseObject(ShareRecommendImgInfo.class, content);
                    if (imgInfo != null) {
                        spare_id = imgInfo.getGoods_id();
                    }
                    break;
                case 3:
                    final GoodsInfo goodsInfo = JsonUtil.parseObject(GoodsInfo.class, content);
                    if (goodsInfo != null) {
                        spare_id = goodsInfo.getSpare_id();
                        jrb_id = goodsInfo.getId();
                    }
                    break;
                case 4:
                    final CommodityWebDetail commodityWebDetail = JsonUtil.parseObject(CommodityWebDetail.class, content);
                    if (commodityWebDetail != null) {
                        spare_id = commodityWebDetail.getSpare_id();
                    }
                    break;
            }
        }

        goodsDetailBottomView.setOnClickListener(new GoodsDetailBottomView.OnClickListener() {
            @Override
            public void onFavoriteSucListener() {
                // Counts successful favorites up to 3: stored counts 0, 1 and 2 become 1, 2 and 3.
                // Once the count reads 3, the next success hides the tip. updateHead reads the
                // same key with the same threshold.
                int count = PreferenceStore.getInt("control_goods_detail_favorite_tip_count", 0);
                if (count <= 2) {
                    count++;
                    PreferenceStore.putInt("control_goods_detail_favorite_tip_count", count);
                } else {
                    goodsDetailFavoriteTipView.setVisibility(View.GONE);
                }
            }
        });

        // Without cached content, the loading view is shown until the presenter answers.
        if (!cacheData) {
            showLoading();
        }
        // Type and spare_id are set before info(), and spare_id may still be null here.
        presenter.setType(from_type);
        presenter.setChannel(spare_id);
        presenter.info();
    }

    @Override
    public void onBackPressed() {
        // The comment overlay takes back presses first: it steps back through its web history,
        // then closes. Back leaves the screen only while the overlay is hidden.
        if (goodsDetailCommentContentView.getVisibility() == View.VISIBLE) {
            if (goodsDetailCommentContentView.getWebView().canGoBack()) {
                goodsDetailCommentContentView.getWebView().goBack();
            } else {
                goodsDetailCommentContentView.setVisibility(View.GONE);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds header data from type 1 content, with empty picture lists so the header can render
     * before the full detail arrives.
     */
    private GoodsDetailData getData(CommodityInfo commodityInfo) {
        GoodsDetailData data = new GoodsDetailData();
        data.setBanner_list(new ArrayList<>(0));
        data.setBanner_pics(new ArrayList<>(0));
        data.setDetail_pics(new ArrayList<>(0));
        data.setTitle(commodityInfo.getTitle());
        data.setPrice(commodityInfo.getPrice());
        String coupon_money = commodityInfo.getApp_coupon_money();
        // A coupon counts only when its amount is non-empty and not "0". In that case the
        // promotion price is stored as the price after coupon; otherwise it is stored as the
        // promotion price. For example, "5" sets coupon 5, while "5.5" makes parseInt throw first,
        // so none of the three coupon fields is set.
        if (!TextUtils.isEmpty(coupon_money) && !"0".equals(coupon_money)) {
            try {
                data.setApp_coupon_money(Integer.parseInt(coupon_money));
                data.setPrice_after_coupon(commodityInfo.getPromotion_price());
                data.setApp_coupon_site(commodityInfo.getApp_coupon_site());
            } catch (Exception e) {
            }
        } else {
            data.setPrice(commodityInfo.getPrice());
            data.setPromotion_price(commodityInfo.getPromotion_price());
        }
        data.setVolume(commodityInfo.getVolume());
        data.setSite(commodityInfo.getSite());
        data.setRebate(commodityInfo.getRebate());
        data.setShare_rebate(commodityInfo.getShare_rebate());
        data.setNum_iid(commodityInfo.getNum_iid());
        data.setPre_sale(commodityInfo.getPre_sale());
        return data;
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Subscribe
    public void onEvent(GoodsDetailPicStatusEvent event) {
        if (self.isFinishing()) {
            return;
        }
        // 添加偏移量， 防止出现现实不全的情况
        xListView.setScrollBy(1);
    }

    @Subscribe
    public void onEvent(GoodsDetailPriceRelativeCloseEvent event) {
        if (self.isFinishing()) {
            return;
        }
        // Replaces the 75dp top-listener offset, which updateHead sets when comparison data
        // exists, with 10dp.
        xListView.setOnTopListener(this, DensityUtil.dpToPx(10.0F));
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // Reloads the detail after login, and the answer comes back through updateHead.
        presenter.info();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted on every pause, so subscribers to the video stop event are told to stop.
        EventBus.getDefault().post(new GoodsDetailVideoStopEvent());
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);

        final RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            final int firstVisibleItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            // Section offsets can be measured only while the item at position 0 is laid out. They
            // are refreshed here, and at other times the last values are reused.
            if (firstVisibleItemPosition == 0) {
                LinearLayout headLayout = (LinearLayout) manager.findViewByPosition(0);
                int height = headLayout.getHeight();
                int childCount = headLayout.getChildCount();
                // picHeadY is the height of that item's first child. recommedHeadY adds the second
                // child's height, plus 55dp while the comment entry is visible. For example,
                // children of 900px and 2000px at density 3 give 900 and 900 + 2000 + 165 = 3065.
                picHeadY = headLayout.getChildAt(0).getHeight();
                if (recommedHeadView != null && recommedHeadView.getGoodsDetailCommentView() != null) {
                    if (recommedHeadView.getGoodsDetailCommentView().getVisibility() == View.VISIBLE) {
                        recommedHeadY = picHeadY + headLayout.getChildAt(1).getHeight() + DensityUtil.dpToPx(55.0F);
                    } else {
                        recommedHeadY = picHeadY + headLayout.getChildAt(1).getHeight();
                    }
                } else {
                    recommedHeadY = picHeadY + headLayout.getChildAt(1).getHeight();
                }
                // The item's top, which becomes negative once it scrolls up past the list's top.
                headTopY = headLayout.getTop();
            }
            if (goodsDetailNavBarView == null) {
                return;
            }
            // Runs on every scroll state change, with either fresh or remembered offsets.
            goodsDetailNavBarView.updateUI(firstVisibleItemPosition, headTopY, picHeadY, recommedHeadY, navbarHeight, location);
        }
    }

    public void scrollToPic() {
        // Jumps to item 0 so the header is laid out, then scrolls in a posted task to picHeadY
        // minus the nav bar height, for example 900 - 198 = 702px. location stays true until that
        // task runs.
        location = true;
        xListView.scrollToPosition(0);
        LogUtils.debug(TAG, "scrollToPic picHeadY:" + picHeadY);
        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug(TAG, "scrollToPic picHeadY:" + picHeadY);
                xListView.setScrollTo(picHeadY - navbarHeight);
                location = false;
            }
        }, 0);
    }

    public void scrollToRecommed() {
        // The same two-step jump, this time to recommedHeadY minus the nav bar height, for example
        // 3065 - 198 = 2867px.
        location = true;
        xListView.scrollToPosition(0);
        LogUtils.debug(TAG, "scrollToRecommed recommedHeadY:" + recommedHeadY);
        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug(TAG, "scrollToRecommed recommedHeadY:" + recommedHeadY);
                xListView.setScrollTo(recommedHeadY - navbarHeight);
                location = false;
            }
        }, 0);
    }

    public void scrollToTop() {
        // Resets the nav bar first, then jumps to item 0 and posts a scroll to offset 0. location
        // is left unchanged.
        goodsDetailNavBarView.defaultUI();
        xListView.scrollToPosition(0);
        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xListView.setScrollTo(0);
            }
        }, 0);
    }

    @Override
    public void showNetworkBad() {
        // With cached content, the page stays as it is and no error view appears.
        if (!cacheData) {
            // This screen's nav bar is in its content, not the base one the page is placed below:
            // the page starts under it, so its back stays tappable.
            ((RelativeLayout.LayoutParams) networkBadView.getLayoutParams()).topMargin = navbarHeight;
            super.showNetworkBad();
        }
    }

    @Override
    public void onRetry() {
        // What failed is the detail itself; its answer loads the list again.
        showLoading();
        presenter.info();
    }

    @Override
    public void updateHead(final GoodsDetailData data) {
        try {
            // An answer can arrive while the screen is finishing, and in that case the views are
            // left alone.
            if (self.isFinishing()) {
                return;
            }
            headView.setData(data, default_pic);
            goodsDetailBottomView.setData(data, from_type, spare_id, jrb_id);
            picHeadView.setData(data.getDetail_pics());
            goodsDetailLayout.setVisibility(View.VISIBLE);
            goodsDetailPriceRelativeView.setData(data);
            //比价数据
            if (data.getBijia() != null) {
                // With comparison data, the top listener gets a 75dp offset. When the comparison
                // view finishes, the bottom bar's rebates are replaced with the comparison's share
                // rebate and rebate.
                xListView.setOnTopListener(this, DensityUtil.dpToPx(75.0F));
                goodsDetailPriceRelativeView.setFinishCallBack(() -> goodsDetailBottomView.updateGoodsRebate(data.getBijia().getShare_rebate(), data.getBijia().getRebate()));
            }

            //评论内容
            if ("1".equals(data.getIs_show_comment())) {
                // Showing the comment entry also makes the next scroll measurement add 55dp to
                // recommedHeadY.
                recommedHeadView.getGoodsDetailCommentView().setVisibility(View.VISIBLE);
                recommedHeadView.getGoodsDetailCommentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsHelper.getInstance().onEvent("xiangqingye_baobeipingjia");
                        goodsDetailCommentContentView.setVisibility(View.VISIBLE);
                        goodsDetailCommentContentView.setData(data);
                    }
                });
            } else {
                recommedHeadView.getGoodsDetailCommentView().setVisibility(View.GONE);
            }

            // The favorite tip is hidden while the comparison view is visible. Otherwise it shows
            // until the stored favorite count exceeds 2.
            if (goodsDetailPriceRelativeView.getVisibility() == View.VISIBLE) {
                goodsDetailFavoriteTipView.setVisibility(View.GONE);
            } else {
                int count = PreferenceStore.getInt("control_goods_detail_favorite_tip_count", 0);
                if (count > 2) {
                    goodsDetailFavoriteTipView.setVisibility(View.GONE);
                } else {
                    goodsDetailFavoriteTipView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // An exception here skips the remaining steps after being logged, so the page may be
            // only partly updated.
            LogUtils.error(TAG, "updateHead failed", e);
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public void onTopListener() {
        // Called from the list's top callback; it returns the nav bar to its default state.
        goodsDetailNavBarView.defaultUI();
    }

    @Override
    public IGoodsDetailContract.Presenter initPresenter() {
        return new GoodsDetailPresenter(this);
    }
}
