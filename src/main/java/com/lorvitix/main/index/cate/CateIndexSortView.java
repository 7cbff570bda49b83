/*
 * A horizontal bar of sort options for the category page, filled from JSON cached in preferences.
 * A tap records the item's sort_id, picks an ascending or descending order string, marks the item
 * selected and passes the id, the price-order state and the order to the OnSortListener. Repeated
 * taps on promotion_price flip sortOrderType between ascending and descending, and lastSortID is
 * what tells a repeat tap from a switch.
 */
package com.lorvitix.main.index.cate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.adapter.IndexOrderAdapter;
import com.lorvitix.adapter.RecyclerAdapter;
import com.lorvitix.entity.AllSortDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类头部排序View
 */

public class CateIndexSortView extends BaseLayout
{
    @BindView(R.id.cate_index_sort_recycler_view)
    public RecyclerView cateIndexSortRecyclerView;

    private IndexOrderAdapter adapter;

    private OnSortListener onSortListener;

    /**
     * Both start empty; sortID is filled by a tap or by getSortID.
     */
    private String sortID = "", lastSortID = "";

    /**
     * Stays 0 until the first promotion_price tap, then holds exactly one of SORT_PRICE_ASC or
     * SORT_PRICE_DESC.
     */
    private int sortOrderType = 0;

    /**
     * Bit flags for sortOrderType; SORT_PRICE_LOADED is 1|2, the mask cleared before a new
     * direction is set.
     */
    private final int SORT_PRICE_ASC = 0x01;      // 价格升序
    private final int SORT_PRICE_DESC = 0x02;     // 价格降序
    private final int SORT_PRICE_LOADED = 0x03;   // 价格升序、降序调整

    public boolean isCouponAnimation = true;
    public CateIndexSortView(Context context)
    {
        super(context);
    }

    public CateIndexSortView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CateIndexSortView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.view_cate_index_sort;
    }

    /////////////////////////////////////////////////////////
    ///// 分类排序 -> 价格排序升降(-), 根据当前的排序状态sortOrderType(成员变量)修改下次点击排序的真实状态
    private void setSortPriceOrderType()
    {
        // Example: 1 becomes (1 & ~3) | 2 = 2 (descending), and 2 becomes (2 & ~3) | 1 = 1
        // (ascending); 0 stays 0.
        if ((sortOrderType & SORT_PRICE_ASC) == SORT_PRICE_ASC)
            sortOrderType = (sortOrderType & ~SORT_PRICE_LOADED) | SORT_PRICE_DESC;
        else if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC)
            sortOrderType = (sortOrderType & ~SORT_PRICE_LOADED) | SORT_PRICE_ASC;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs)
    {
        // The same list is handed to the adapter and read by the click listener; it is filled in
        // place below, followed by notifyDataSetChanged.
        final List<AllSortDetails.AllSortDetailInfos> items = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cateIndexSortRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new IndexOrderAdapter(getContext(), items);
        cateIndexSortRecyclerView.setAdapter(adapter);

        // 初始化排序项数据
        String orderItems = PreferenceStore.getString("OrderItems_New", "");
        // If nothing is cached or the JSON does not parse, the bar stays empty.
        if (!TextUtils.isEmpty(orderItems))
        {
            AllSortDetails.AllSortDetail allSortDetail = JsonUtil.parseObject(AllSortDetails.AllSortDetail.class, orderItems);
            if (allSortDetail != null)
            {
                items.clear();
                items.addAll(allSortDetail.getList());
                adapter.notifyDataSetChanged();
            }
        }

        LogUtils.log(TAG, "sortID:" + sortID);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // An out-of-range position keeps the previous sortID.
                if (position >= 0 && position < items.size())
                    sortID = items.get(position).getSort_id();
                LogUtils.log(TAG, "sortID:" + sortID + ",lastSortID:" + lastSortID);

                // 分类排序 -> 价格排序升降(-)
                if (sortID.equals("promotion_price") && lastSortID.equals(sortID))
                    setSortPriceOrderType();

                // Recorded after the toggle check, so the next tap compares against this one.
                lastSortID = sortID;

                // Every sort defaults to descending; discount and promotion_price start ascending
                // instead.
                String order = getResources().getString(R.string.order_desc);

                // 分类排序 -> 价格排序升降(+)
                if (sortID.equals("discount")
                        || sortID.equals("promotion_price"))
                {
                    order = getResources().getString(R.string.order_asc);
                    if (sortID.equals("promotion_price"))
                    {
                        // Trace: first price tap, state 0 becomes 1, ascending; second tap toggles
                        // 1 to 2, descending; third toggles back to 1, ascending. Switching away
                        // and back skips the toggle and reuses the stored state.
                        if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC)      // 价格降序
                            order = getResources().getString(R.string.order_desc);
                        else if (sortOrderType == 0)                                   // 更新
                            sortOrderType = sortOrderType | SORT_PRICE_ASC;
                    }
                }

                // The direction is stored on the clicked item and the item is marked selected
                // before the adapter redraws.
                items.get(position).setSort(order);
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();

                // sortOrderType is passed for every sort, though only promotion_price taps change
                // it.
                if (onSortListener != null)
                    onSortListener.onSortListener(sortID, sortOrderType, order);
            }
        });
    }

    /////////////////////////////////////////////////////////
    ///// Public Method

    public void setOnSortListener(OnSortListener onSortListener)
    {
        this.onSortListener = onSortListener;
    }

    public String getSortID()
    {
        // Before any tap, the first item's sort_id becomes the current sort and is kept.
        if (TextUtils.isEmpty(sortID) && adapter.getItems().size() > 0)
            sortID = adapter.getItems().get(0).getSort_id();
        return sortID;
    }

    public void startCouponAnimation()
    {
        // The animation runs at most once until the public flag is set back to true.
        if (isCouponAnimation)
        {
            isCouponAnimation = false;
            adapter.startCouponAnimation();
        }
    }

    /////////////////////////////////////////////////////////
    ///// OnSortListener

    public interface OnSortListener
    {
        void onSortListener(String sortID, int sortOrderType, String sortOrder);
    }
}
