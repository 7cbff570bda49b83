/*
 * Hosts the sort bar of a search page: a horizontal RecyclerView of sort options backed by
 * SearchSortAdapter, a filter button that posts a SearchFilterEvent on the EventBus, and an
 * optional coupons-only toggle. Item clicks update sortID and lastSortID, and flip a price
 * ascending/descending bit flag when price is tapped twice in a row. The resulting sort id and
 * order string go to the OnSearchSortListener. setData sizes the items and side buttons from the
 * screen width, and reset returns selection, price order and the coupon toggle to their defaults.
 */
package com.lorvitix.goods.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.event.SearchFilterEvent;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.ExtraBaseCustomLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 搜索排序视图
 */

public class SearchSortView extends ExtraBaseCustomLayout<List<AllSortDetails.AllSortDetailInfos>> {
  /**
   * 排序ID
   */
  private String sortID = "";

  /**
   * 上一次的排序ID
   */
  private String lastSortID = "";

  /**
   * 排序
   */
  private final int SORT_PRICE_ASC = 1;
  /**
   * Bit flags kept in sortOrderType; SORT_PRICE_LOADED equals both flags together and is used only
   * as a mask to clear them.
   */
  private final int SORT_PRICE_DESC = 2;
  private final int SORT_PRICE_LOADED = 3;
  /**
   * 0 means no price order yet, 1 ascending, 2 descending; the toggle clears both bits before
   * setting one.
   */
  private int sortOrderType = 0;


  @BindView(R.id.search_sort_recycler_view)
  public RecyclerView searchSortRecyclerView;
  @BindView(R.id.search_sort_filter_layout)
  public LinearLayout searchSortFilterLayout;
  @BindView(R.id.search_coupon_layout)
  public LinearLayout searchCouponLayout;
  @BindView(R.id.search_coupon_img)
  public ImageView searchCouponImg;
  @BindView(R.id.search_coupon_txt)
  public TextView searchCouponTxt;

  private SearchSortAdapter sortAdapter;

  /**
   * 优惠券动画是否尚未播放
   */
  public boolean isCouponAnimation = true;

  public SearchSortView(Context context) {
    super(context);
  }

  public SearchSortView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SearchSortView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void initView(@Nullable AttributeSet attrs) {
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    searchSortRecyclerView.setLayoutManager(manager);
    sortAdapter = new SearchSortAdapter(new ArrayList<>());
    searchSortRecyclerView.setAdapter(sortAdapter);
    sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
          sortAdapter.setSelectedPosition(position);
          if (position >= 0 && position < sortAdapter.getData().size()) {
            // An out-of-range position leaves the previous sortID in place.
            sortID = sortAdapter.getData().get(position).getSort_id();
          }
          LogUtils.log(TAG, "sortID:" + sortID + ",lastSortID:" + lastSortID);
          // The price order toggles only when price is clicked twice in a row; a first click keeps
          // the stored order, or starts ascending when none is stored.
          if (sortID.equals("promotion_price") && lastSortID.equals(sortID)) {
            setSortPriceOrderType();
            LogUtils.log(TAG, "promotion_price order:" + sortOrderType);
          }
          lastSortID = sortID;
          sortAdapter.setSelectedPosition(position);
          // The default order is descending; discount and price default to ascending, and price
          // then follows sortOrderType. For example, three clicks in a row on price set the flag
          // to 1, then 2, then 1, giving ascending, descending, ascending.
          String order = getContext().getString(R.string.order_desc);
          if (sortID.equals("discount") || sortID.equals("promotion_price")) {
            order = getContext().getString(R.string.order_asc);
            if (sortID.equals("promotion_price")) {
              if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC) {
                order = getContext().getString(R.string.order_desc);
              } else if (sortOrderType == 0) {
                sortOrderType = sortOrderType | SORT_PRICE_ASC;
              }
              // Writes the chosen order onto the price item so the adapter draws the matching
              // arrow.
              setPriceOrderList(order);
            }
          }
          if (onSearchSortListener != null) {
            onSearchSortListener.onSearchSortListener(sortID, order);
          }
          String key = sortAdapter.getData().get(position).getYou_meng();
          LogUtils.log(TAG, "onItemClick key:" + key);
          StatisticsHelper.getInstance().onEvent(key);
        } catch (Exception e) {
        }
      }
    });
    searchSortFilterLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        EventBus.getDefault().post(new SearchFilterEvent());
      }
    });
    searchCouponLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        StatisticsHelper.getInstance().onEvent("seach_zhikanquan");
        // Toggles the coupons-only state, refreshes its colour and icon, then tells the listener
        // the new value.
        onlyCoupon = !onlyCoupon;
        updateOnlyCoupon();
        if (onSearchSortListener != null) {
          onSearchSortListener.onOnlyCouponListener(onlyCoupon);
        }
      }
    });
  }

  @Override
  public View onCreateView(@Nullable AttributeSet attrs) {
    // Attribute index 0 of the SearchSortView styleable may name a replacement layout; without it
    // the default search sort layout is inflated.
    if (attrs != null) {
      TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SearchSortView);
      if (attributes.hasValue(0)) {
        mLayoutResId = attributes.getResourceId(0, 0);
      }
      attributes.recycle();
    }
    return mLayoutResId > 0 ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false)
        : LayoutInflater.from(getContext()).inflate(R.layout.view_search_sort, this, false);
  }

  @Override
  public void setData(List<AllSortDetails.AllSortDetailInfos> data) {
    setData(data, "");
  }

  public void setData(List<AllSortDetails.AllSortDetailInfos> data, String sortName) {
    super.setData(data);
    // data must be non-null. Items share the screen width with one extra slot for the filter
    // button, or two when the coupon button shows. For example, 1080 px and 4 items gives 216 px,
    // or 180 px with the coupon slot; side buttons are 1dp narrower than an item.
    int itemWidth = CommonUtil.getScreenWidth() / (data.size() + 1);
    int w = itemWidth - DensityUtil.dp2px(1.0F);
    // A stored preference value of 1 shows the coupon button, except for one fixed sortName value,
    // where it stays hidden.
    int control = PreferenceStore.getInt("control_only_coupon_search", 0);
    if (control == 1) {
      if ("唯品会".equals(sortName)) {
        searchCouponLayout.setVisibility(GONE);
      } else {
        itemWidth = CommonUtil.getScreenWidth() / (data.size() + 2);
        w = itemWidth - DensityUtil.dp2px(1.0F);
        searchCouponLayout.setVisibility(VISIBLE);
        searchCouponLayout.getLayoutParams().width = w;
      }
    } else {
      searchCouponLayout.setVisibility(GONE);
    }
    searchSortFilterLayout.getLayoutParams().width = w;
    sortAdapter.setItemWidth(itemWidth);
    // The width is set before the new data so the first bind of the new items uses it.
    sortAdapter.setNewData(data);
  }

  /**
   * 设置价格排序
   */
  private void setPriceOrderList(String order) {
    // Finds the first item whose name equals the price label string and stores the order on it;
    // nothing changes if no item matches.
    int pos = -1;
    for (AllSortDetails.AllSortDetailInfos sort : sortAdapter.getData()) {
      if (sort.getSort_name().equals(getContext().getString(R.string.order_item_price))) {
        pos = sortAdapter.getData().indexOf(sort);
        break;
      }
    }
    if (pos != -1) {
      sortAdapter.getData().get(pos).setSort(order);
    }
  }

  /**
   * 切换价格的排序方式，升序、降序
   */
  private void setSortPriceOrderType() {
    // Ascending becomes descending and descending becomes ascending; with neither flag set,
    // nothing changes.
    if ((sortOrderType & SORT_PRICE_ASC) == SORT_PRICE_ASC) {
      sortOrderType = (sortOrderType & ~SORT_PRICE_LOADED) | SORT_PRICE_DESC;
    } else if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC) {
      sortOrderType = (sortOrderType & ~SORT_PRICE_LOADED) | SORT_PRICE_ASC;
    }
  }

  /**
   * 获取当前排序的ID
   */
  public String getSortID() {
    // Falls back to the first item's id when no sort has been chosen yet, and keeps it in sortID.
    if (TextUtils.isEmpty(sortID)
        && sortAdapter.getData().size() > 0) {
      sortID = sortAdapter.getData().get(0).getSort_id();
    }
    return sortID;
  }

  /**
   * 重置
   */
  public void reset() {
    try {
      if (sortAdapter.getData().size() > 0) {
        sortID = sortAdapter.getData().get(0).getSort_id();
      }
      // Clearing lastSortID makes the next price click set an order instead of toggling; the
      // listener is not told about the reset.
      lastSortID = "";
      sortOrderType = 0;
      if (sortAdapter.getData().size() > 0) {
        sortAdapter.setSelectedPosition(0);
      }
      onlyCoupon = false;
      updateOnlyCoupon();
    } catch (Exception e) {
    }
  }

  /**
   * 是否只看优惠券
   */
  private boolean onlyCoupon = false;

  public void setOnSearchSortListener(OnSearchSortListener onSearchSortListener) {
    this.onSearchSortListener = onSearchSortListener;
  }

  private OnSearchSortListener onSearchSortListener;

  private void updateOnlyCoupon() {
    if (onlyCoupon) {
      searchCouponTxt.setTextColor(Color.parseColor("#FE5043"));
      searchCouponImg.setImageResource(R.mipmap.icon_search_coupon_selected);
    } else {
      searchCouponTxt.setTextColor(Color.parseColor("#666666"));
      searchCouponImg.setImageResource(R.mipmap.icon_search_coupon_select_not);
    }
  }

  public void startCouponAnimation() {
    // The public flag limits the adapter animation to one request per view, unless a caller sets
    // it back to true.
    if (isCouponAnimation) {
      isCouponAnimation = false;
      sortAdapter.startCouponAnimation();
    }
  }

  /**
   * onSearchSortListener receives the sort id and an order string from resources;
   * onOnlyCouponListener receives the toggled coupons-only state.
   */
  public interface OnSearchSortListener {
    void onSearchSortListener(String sortID, String order);

    void onOnlyCouponListener(boolean selected);
  }
}
