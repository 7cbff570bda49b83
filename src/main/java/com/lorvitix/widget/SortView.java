/*
 * Shows a horizontal strip of sort options read from a stored JSON list and reports the chosen
 * sort id and direction to an OnSortListener. initData records which of three adapters to use and
 * calls initFilter, which fills mItems and installs that adapter. Item taps, pager page changes
 * and setCurrentPosition all end in setSelectedPosition, which works out the direction and calls
 * the listener. When a ViewPager is attached, item positions double as page indexes. initData must
 * run before notifyDataSetChanged, setCurrentPosition or startCouponAnimation, because those use
 * the adapter it creates.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;

import com.lorvitix.R;
import com.lorvitix.adapter.FirstOrderAdapter;
import com.lorvitix.adapter.IndexOrderAdapter;
import com.lorvitix.adapter.OrderAdapter;
import com.lorvitix.adapter.RecyclerAdapter;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.event.StringEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortView extends FrameLayout {
    private final String TAG = getClass().getSimpleName();
    private FirstOrderAdapter mFirstOrderAdapter;
    private OrderAdapter mOrderAdapter;
    private IndexOrderAdapter mIndexOrderAdapter;
    /**
     * These flags pick the adapter. isFirst is checked before isIndexType everywhere, so when both
     * are true the FirstOrderAdapter is used.
     */
    private boolean isIndexType = false;
    private boolean isCoupon = false;
    private boolean isFirst = false;
    @BindView(R.id.sort_filter_view)
    public RecyclerView mRecyclerView;
    /**
     * The same list instance is handed to each adapter and returned by getItems, so edits to it
     * show in the strip after a notify.
     */
    private final List<AllSortDetails.AllSortDetailInfos> mItems = new ArrayList<>();
    private String mSortId = "";
    /**
     * The sort id applied last time, which lets setSelectedPosition tell a repeated price tap from
     * a first one.
     */
    private String mLastSortId = "";
    private String mSortType = "desc";
    /**
     * Optional. Once set, tapping an item moves this pager, and its page listener applies the
     * selection.
     */
    private ViewPager mViewPager;
    private OnSortListener mListener;

    public SortView(Context context) {
        super(context);
        init();
    }

    public SortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public SortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.view_sort, this, false);
        // Fields are bound from the inflated child before it is attached, so mRecyclerView is
        // ready for the layout manager below.
        ButterKnife.bind(this, view);
        addView(view);
        LinearLayoutManager m = new LinearLayoutManager(getContext());
        m.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(m);
    }

    private void initFilter() {
        String json = "";
        // The coupon key has an empty default, so if nothing is stored the parse yields no list
        // and mItems keeps what it already holds. The other key falls back to a built-in
        // five-entry list.
        if (isCoupon) {
            json = PreferenceStore.getString("CouponOrderItems", "");
        } else {
            json = PreferenceStore.getString("OrderItems", "{\"list\":[{\"sort_id\":\"\",\"sort_name\":\"推荐\"},{\"sort_id\":\"volume\",\"sort_name\":\"销量\"},{\"sort_id\":\"promotion_price\",\"sort_name\":\"价格\"},{\"sort_id\":\"rebate\",\"sort_name\":\"返利\"},{\"sort_id\":\"coupon\",\"sort_name\":\"优惠券\"}]}");
        }
        LogUtils.info(TAG, "initFilter json:" + json);
        AllSortDetails.AllSortDetail sortDetail = JsonUtil.parseObject(AllSortDetails.AllSortDetail.class, json);
        // If parsing fails or the list is empty, mItems is left unchanged, which means an empty
        // strip on the first call.
        if (null != sortDetail && !RowGrouper.isEmpty(sortDetail.getList())) {
            mItems.clear();
            mItems.addAll(sortDetail.getList());
        }
        // Directions are reset on every call: promotion_price starts ascending and every other id
        // descending, so any earlier toggle is lost. mSortId takes the first item's id, while
        // mLastSortId is not touched here.
        for (int i = 0; i < mItems.size(); i++) {
            if (i == 0) {
                mSortId = mItems.get(i).getSort_id();
            }
            if ("promotion_price".equals(mItems.get(i).getSort_id())) {
                mItems.get(i).setSort("asc");
            } else {
                mItems.get(i).setSort("desc");
            }
        }
        if (isFirst) {
            mFirstOrderAdapter = new FirstOrderAdapter(getContext(), mItems);
            mRecyclerView.setAdapter(mFirstOrderAdapter);
            // All three click handlers behave the same way. With a pager on another page, only the
            // pager is moved, and its onPageSelected applies the selection. When the pager is
            // already on that page no page event fires, so the selection is applied directly here.
            mFirstOrderAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    EventBus.getDefault().post(new StringEvent("hide_share_and_fav"));
                    if (null != mViewPager) {
                        if (mViewPager.getCurrentItem() == position) {
                            setSelectedPosition(position);
                        } else {
                            mViewPager.setCurrentItem(position, false);
                        }
                    } else {
                        setSelectedPosition(position);
                    }
                    mFirstOrderAdapter.notifyDataSetChanged();
                }
            });

        } else if (isIndexType) {
            mIndexOrderAdapter = new IndexOrderAdapter(getContext(), mItems);
            mRecyclerView.setAdapter(mIndexOrderAdapter);
            mIndexOrderAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    EventBus.getDefault().post(new StringEvent("hide_share_and_fav"));
                    if (null != mViewPager) {
                        if (mViewPager.getCurrentItem() == position) {
                            setSelectedPosition(position);
                        } else {
                            mViewPager.setCurrentItem(position, false);
                        }
                    } else {
                        setSelectedPosition(position);
                    }
                    mIndexOrderAdapter.notifyDataSetChanged();
                }
            });
        } else {
            mOrderAdapter = new OrderAdapter(getContext(), mItems);
            mRecyclerView.setAdapter(mOrderAdapter);
            mOrderAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    EventBus.getDefault().post(new StringEvent("hide_share_and_fav"));
                    if (null != mViewPager) {
                        if (mViewPager.getCurrentItem() == position) {
                            setSelectedPosition(position);
                        } else {
                            mViewPager.setCurrentItem(position, false);
                        }
                    } else {
                        setSelectedPosition(position);
                    }
                    mOrderAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Only promotion_price toggles its direction. For example, tapping volume and then price
     * reports "asc" (the stored default). Tapping price again sees mLastSortId equal to the id and
     * reports "desc", writing it back to the item. A third tap reports "asc". Any other id always
     * reports "desc".
     */
    private void setSelectedPosition(int position) {
        if (RowGrouper.isEmpty(mItems) || position >= mItems.size() || position < 0) {
            LogUtils.error(TAG, "数据为空或者position超出范围");
            return;
        }
        AllSortDetails.AllSortDetailInfos info = mItems.get(position);
        mSortId = info.getSort_id();
        mSortType = info.getSort();
        if (mSortId.equals("promotion_price")) {
            // The empty-string concatenation keeps a null last id from throwing here.
            if (("" + mLastSortId).equals(mSortId)) {
                mSortType = mSortType.equals("desc") ? "asc" : "desc";
                info.setSort(mSortType);
                mItems.set(position, info);
            } else {
                LogUtils.error(TAG, "不用修改价格的升降序");
            }
        } else {
            mSortType = "desc";
        }
        mLastSortId = mSortId;
        if (mListener != null) {
            mListener.onSelectResult(position, mSortId, info.getSort_name(), mSortType);
        }
    }

    /**
     * Returns the index of the first item whose id matches, or -1 for an empty id or no match.
     */
    public int getPositionBySortId(String sortId) {
        if (!TextUtils.isEmpty(sortId)) {
            for (int i = 0; i < mItems.size(); i++) {
                if (sortId.equals(mItems.get(i).getSort_id())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void initData(boolean isIndex, boolean isCoupon) {
        initData(false, isIndex, isCoupon);
    }

    /**
     * Calling this again rebuilds the list and installs a fresh adapter.
     */
    public void initData(boolean isFirst, boolean isIndex, boolean isCoupon) {
        this.isFirst = isFirst;
        this.isIndexType = isIndex;
        this.isCoupon = isCoupon;
        initFilter();
    }


    public void notifyDataSetChanged() {
        if (isFirst) {
            mFirstOrderAdapter.notifyDataSetChanged();
        } else if (isIndexType) {
            mIndexOrderAdapter.notifyDataSetChanged();
        } else {
            mOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clearing mLastSortId means the next price tap reports the item's default direction instead
     * of toggling.
     */
    public void reset(boolean isIndex, boolean isCoupon) {
        mSortId = "";
        mLastSortId = "";
        mSortType = "desc";
        initData(isIndex, isCoupon);
    }

    /**
     * Highlights the adapter item, then moves the pager without animation, whose page listener
     * applies the selection. Without a pager, or when it already shows that page, applies it here.
     */
    public void setCurrentPosition(int position) {
        if (isFirst) {
            mFirstOrderAdapter.setSelectedPosition(position);
        } else if (isIndexType) {
            mIndexOrderAdapter.setSelectedIndex(position);
        } else {
            mOrderAdapter.setSelectedPosition(position);
        }
        if (null != mViewPager && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, false);
        } else {
            setSelectedPosition(position);
        }
    }


    public int getSize() {
        return mItems.size();
    }

    public String getSortId() {
        return mSortId;
    }

    /**
     * The page listener keeps the adapter highlight and the reported sort in step with the visible
     * page. A null pager is ignored. Each call adds another listener.
     */
    public void setViewPager(ViewPager mViewPager) {
        if (null != mViewPager) {
            this.mViewPager = mViewPager;
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    LogUtils.info(TAG, "回调mViewPager" + position + "_" + mSortId + "_" + mSortType);
                    if (isFirst) {
                        mFirstOrderAdapter.setSelectedPosition(position);
                    } else if (isIndexType) {
                        mIndexOrderAdapter.setSelectedIndex(position);
                    } else {
                        mOrderAdapter.setSelectedPosition(position);
                    }
                    setSelectedPosition(position);
                    EventBus.getDefault().post(new StringEvent("hide_share_and_fav"));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }


    public void setOnSortListener(OnSortListener listener) {
        this.mListener = listener;
    }

    public List<AllSortDetails.AllSortDetailInfos> getItems() {
        return mItems;
    }

    public interface OnSortListener {
        void onSelectResult(int position, String sortId, String sortName, String sortType);
    }

    /**
     * Each adapter's own animation method is called, so the method name differs per type.
     */
    public void startCouponAnimation() {
        if (isFirst) {
            mFirstOrderAdapter.playCouponAnim();
        } else if (isIndexType) {
            mIndexOrderAdapter.playCouponAnimation();
        } else {
            mOrderAdapter.startCouponAnimation();
        }
    }
}
