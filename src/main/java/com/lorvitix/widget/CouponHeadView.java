/*
 * Builds the header shown above a coupon list. Construction inflates the layout, binds four child
 * views, sizes the banner, fills a four-column category grid from JSON kept in preferences, and
 * forwards the sort bar's selections to an optional OnCouponListener. setData then fills or hides
 * the banner and always starts a network request for coupon channels. That request's callback
 * shows at most two channels in a grid or hides the RecyclerView. The listener is read only when a
 * selection happens, so it can be set any time after construction.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.CouponCateAdapter;
import com.lorvitix.adapter.CouponTopAdapter;
import com.lorvitix.entity.BaseBean;
import com.lorvitix.entity.CouponChannelBean;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout whose content comes entirely from R.layout.view_coupon_head, inflated once in
 * init.
 */
public class CouponHeadView extends FrameLayout {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * These four fields are filled by ButterKnife.bind in init and stay null until then. They are
     * public so the binding class can assign and clear them.
     */
    @BindView(R.id.coupon_head_banner_view)
    public BannerView mBannerView;
    @BindView(R.id.coupon_head_cate_gird_view)
    public NoScrollGridView mCateView;
    @BindView(R.id.coupon_head_sort_view)
    public SortView mSortView;
    @BindView(R.id.coupon_head_recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Optional; it is null-checked on every sort selection, so selections made before a listener
     * is set are dropped.
     */
    private OnCouponListener mListener;

    /**
     * Each constructor ends in init, so the layout is inflated and bound however the view is
     * created, from code or from XML.
     */
    public CouponHeadView(Context context) {
        super(context);
        init();
    }

    public CouponHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CouponHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true adds the layout under this view and returns this view,
        // which ButterKnife then searches for the four ids. Every line after this one depends on
        // those fields being set.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_coupon_head, this, true));

        // Keeps the banner at a 160:640 (1:4) ratio of screen width. For example, a 1080 px wide
        // screen gives 1080 * 160 / 640 = 270 px.
        mBannerView.getLayoutParams().height = CommonUtil.getScreenWidth() * 160 / 640;

        initCategory();

        // The sort bar's listener only relays its four values, so all filtering decisions stay
        // with the OnCouponListener owner.
        mSortView.initData(true,true);
        mSortView.setOnSortListener(new SortView.OnSortListener() {
            @Override
            public void onSelectResult(int filterId, String cid, String orderId, String hasCoupon) {
                if (mListener != null) {
                    mListener.onFilterSelectResult(filterId, cid, orderId, hasCoupon);
                }
            }
        });
    }

    /**
     * Reads the category list saved under the preference key "Categorys". The grid is hidden when
     * that text yields no object or the object has no list.
     */
    private void initCategory() {
        IndexTypeDetails.IndexTypeDetail detail = JsonUtil.parseObject(IndexTypeDetails.IndexTypeDetail.class, PreferenceStore.getString("Categorys", ""));
        if (detail == null) {
            mCateView.setVisibility(GONE);
            return;
        }
        List<IndexTypeDetails.IndexTypeDetailInfos> list = detail.getList(), showList = new ArrayList<>();
        if (RowGrouper.isEmpty(list)) {
            mCateView.setVisibility(GONE);
        } else {
            // A title-only entry is put before the stored categories, so the grid always starts
            // with it.
            IndexTypeDetails.IndexTypeDetailInfos first = new IndexTypeDetails.IndexTypeDetailInfos();
            first.setTitle("全部");
            showList.add(first);
            showList.addAll(list);
            // pad the last row of the four-column grid with empty cells
            int more = showList.size() % 4;
            // Example: 6 stored categories plus the leading entry give 7 cells, and 7 % 4 = 3, so
            // 4 - 3 = 1 blank cell is added for 8 in total. When the count is already a multiple
            // of 4, nothing is added.
            if (more != 0) {
                for (int i = 0; i < 4 - more; i++) {
                    showList.add(new IndexTypeDetails.IndexTypeDetailInfos());
                }
            }
            mCateView.setAdapter(new CouponCateAdapter(showList));
            mCateView.setVisibility(VISIBLE);
        }
    }

    /**
     * Gives callers direct access to the sort bar, for example to change its state from outside.
     */
    public SortView getSortView() {
        return mSortView;
    }

    /**
     * Fills the banner and then refreshes the coupon channels. The channel request runs whether
     * the banner is shown or hidden.
     */
    public void setData(List<InnerADDetails.InnerADDetailInfos> bannerList) {
        // A null or empty list hides the banner.
        if (RowGrouper.isEmpty(bannerList)) {
            mBannerView.setVisibility(GONE);
        } else {
            // Each banner item's logo is loaded into a center-cropped image, with
            // default_banner_index as the fallback drawable. A tap hands the item to
            // CommonUtil.handleInnerAd.
            mBannerView.setAdapter(new BannerAdapter<InnerADDetails.InnerADDetailInfos>(bannerList) {
                @Override
                public void bindImage(ImageView imageView, InnerADDetails.InnerADDetailInfos data) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaderHelper2.getInstance().displaySized(data.getLogo(), imageView, 0, R.drawable.default_banner_index);
                }

                @Override
                public void onItemClicked(int position, InnerADDetails.InnerADDetailInfos data) {
                    CommonUtil.handleInnerAd(getContext(), data, 0);
                }
            });
            mBannerView.setVisibility(VISIBLE);
        }
        // Because this call sits outside the if/else, each setData call sends a new channel
        // request.
        couponChannel();
    }

    /**
     * Fetches the channel list and shows it in mRecyclerView. A failed request, an unparseable
     * body or missing data hides the list and shows a toast.
     */
    public void couponChannel() {
        ApiHelper.getCouponChannelListNew(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int key, String result) {
                BaseBean resultBean = JsonUtil.parseObject(CouponChannelBean.class, result);
                if (resultBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    mRecyclerView.setVisibility(GONE);
                    return;
                }
                // Only code 0 carries channel data. Every other code leaves mRecyclerView as it
                // was and only shows the server's message.
                switch (resultBean.getCode()) {
                    case 0:
                        CouponChannelBean.ChannelListBean channelListBean = (CouponChannelBean.ChannelListBean) resultBean.getData();
                        if (channelListBean == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            mRecyclerView.setVisibility(GONE);
                            return;
                        }
                        List<CouponChannelBean.CouponChannel> list = channelListBean.getList();
                        if (RowGrouper.isEmpty(list)) {
                            mRecyclerView.setVisibility(GONE);
                        } else {
                            // The grid has as many columns as items, capped at two, and only the
                            // first two items are passed to the adapter. For example, 1 item gives
                            // 1 column and 1 cell, while 5 items give 2 columns showing items 0
                            // and 1.
                            int spanCount = list.size();
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), (spanCount >= 2) ? 2 : spanCount);

                            mRecyclerView.setLayoutManager(gridLayoutManager);
                            mRecyclerView.setAdapter(new CouponTopAdapter((spanCount > 2) ? list.subList(0, 2) : list));
                            mRecyclerView.setVisibility(VISIBLE);
                        }
                        break;
                    // For these four codes the server's message is shown and the stored user data
                    // is cleared through UserUtil.clearUserData.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(resultBean.getMsg());
                        UserUtil.clearUserData();
                        break;
                    default:
                        ToastUtil.showToast(resultBean.getMsg());
                        break;
                }

            }

            @Override
            public void onLoadFail(Throwable e, String errMsg) {
                ToastUtil.showToastRes(R.string.network_bad);
                mRecyclerView.setVisibility(GONE);
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding of sort selections.
     */
    public void setOnCouponListener(OnCouponListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the four values from the sort bar exactly as SortView reports them.
     */
    public interface OnCouponListener {

        void onFilterSelectResult(int filterId, String cid, String orderId, String hasCoupon);
    }
}
