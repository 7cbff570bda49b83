/*
 * Runs the home page's sort bar: a SortView of primary sort items, a two-option secondary bar and
 * a tip view, and reports the chosen sort to an OnSortListener. setData seeds mSortName from the
 * first item and installs the SortView callback. That callback either treats a tap as a repeat,
 * which may toggle the first item's filter flag, or it records the new sort id, direction and
 * name. It then resets the secondary choice, retitles and shows or hides the secondary bar, and
 * notifies the listener. The secondary text views call onViewClicked, which switches
 * secondSortType through updateSecondSortTxt and notifies the listener again. SortView taps reach
 * this class only after setData has installed the callback.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.TrackingHelper;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.widget.IndexTipView;
import com.lorvitix.widget.SortView;

import org.greenrobot.eventbus.EventBus;

import events.FirstIndexFilterCloseEvent;

public class FirstIndexSortView extends BaseLayout  {

    @BindView(R.id.first_index_sort_view)
    public SortView firstIndexSortView;
    @BindView(R.id.first_index_sort_second_order_within_txt)
    public TextView firstIndexSortSecondOrderWithinTxt;
    @BindView(R.id.first_index_sort_second_order_today_txt)
    public TextView firstIndexSortSecondOrderTodayTxt;
    @BindView(R.id.first_index_sort_second_order_view)
    public LinearLayout firstIndexSortSecondOrderView;
    @BindView(R.id.first_index_sort_tip_view)
    public IndexTipView firstIndexSortTipView;

    /**
     * Id of the last accepted primary sort. It starts empty, so the first real tap is not taken as
     * a repeat, and reset() empties it again.
     */
    private String mSortId = "";
    /**
     * Name of the last tapped item. The repeat path compares it with the tapped name and the first
     * item's name to decide whether to toggle the filter flag.
     */
    private String mSortName = "";
    /**
     * Secondary ranking scope. updateSecondSortTxt only ever sets it to "instation" or "today",
     * and it is passed as the third argument of every onSortListener call.
     */
    private String secondSortType = "instation";
    private String mSortType = "desc";  // 记录最后一次点击的排序
    private OnSortListener onSortListener;
    /**
     * Cleared by the first startCouponAnimation call, so the animation runs at most once per view
     * instance.
     */
    private boolean isCouponAnimation = true;  // 优惠券动画是否待执行

    public FirstIndexSortView(Context context) {
        super(context);
    }

    public FirstIndexSortView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexSortView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndexTipView getFirstIndexSortTipView() {
        return firstIndexSortTipView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_sort;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        firstIndexSortView.initData(true, false, false);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // Seeds mSortName with the first item's name so that a first tap on that item can match
        // it. With no items, the name keeps its previous value.
        if (firstIndexSortView.getItems().size() > 0) {
            LogUtils.info(TAG,"mSortName init："+ mSortName);
            mSortName = firstIndexSortView.getItems().get(0).getSort_name();
            LogUtils.info(TAG,"mSortName init："+ mSortName);
        }else {
            LogUtils.info(TAG,"mSortName："+ mSortName);
        }
        // Every SortView tap ends up here. The callback either handles a repeat and returns early,
        // or applies a new sort and notifies onSortListener.
        firstIndexSortView.setOnSortListener(new SortView.OnSortListener() {
            @Override
            public void onSelectResult(int position, String sortId, String sortName, String sortType) {
                LogUtils.info(TAG, "position:" + position + "  sortId:" + sortId + " sortName:" + sortName + " sortType:"
                        + sortType + ",mSortId:" + mSortId);

                TrackingHelper.trackSortScreen(getContext(), "" + sortName);
                // A repeat is the same id as last time on an item that is not the price sort,
                // matched by id "promotion_price" or name "价格". A second price tap therefore
                // always takes the full path below, updating mSortType and calling the listener.
                if ((sortId.equals(mSortId) && !"promotion_price".equals(sortId) &&
                        !"价格".equals(sortName) )) {// 和最后一次点击排序一样，不执行下面代码
                    LogUtils.info(TAG, "和最后一次点击排序一样，不执行下面代码");
                    if (firstIndexSortView.getItems().size() > 0) {
                        AllSortDetails.AllSortDetailInfos firstInfo = firstIndexSortView.getItems().get(0);
                        LogUtils.info(TAG, "mSortName :" + mSortName +
                                ","+ sortName+","+ firstInfo.getSort_name());
                        // Only a repeat tap on the first item, whose name also matched the
                        // previous tap, flips its filter_open between 1 and 0 and calls
                        // onSortRecommedFilter. Repeats on other items only update mSortName.
                        if (sortName.equals(mSortName) && sortName.equals(firstInfo.getSort_name())) {
                            if (onSortListener != null) {
                                onSortListener.onSortRecommedFilter();
                            }
                            if (firstInfo.getFilter_open() == 1) {
                                firstInfo.setFilter_open(0);
                            } else {
                                firstInfo.setFilter_open(1);
                            }
                            firstIndexSortView.notifyDataSetChanged();
                        }
                    }
                    mSortName =sortName;
                    return;
                }
                // Only non-repeat taps reach this post, because the repeat branch returns before
                // it.
                EventBus.getDefault().post(new FirstIndexFilterCloseEvent());

                // 单独处理了价格
                if ("promotion_price".equals(sortId)) {
                    // For price, the secondary choice is reset to "instation" only when arriving
                    // from another sort. Example: with secondSortType "today" and mSortId
                    // "promotion_price", a second price tap skips the reset and the listener
                    // receives "today".
                    if (!"instation".equals(secondSortType) && !"promotion_price".equals(mSortId)) {
                        updateSecondSortTxt(false);
                    }
                } else {
                    // Every other non-repeat sort resets the secondary choice to "instation"
                    // whenever it is not already that value.
                    if (!"instation".equals(secondSortType)) {
                        updateSecondSortTxt(false);
                    }
                }

                // State is stored before updateSecondSortTitle and the visibility check below,
                // because both read mSortId.
                mSortId = sortId;
                mSortType = sortType;
                mSortName = sortName;

                updateSecondSortTitle();
                // Only the discount, volume, price and coupon sorts show the secondary bar;
                // updateSecondSortTitle has just set their titles.
                if ("discount".equals(mSortId) || "volume".equals(mSortId) || "promotion_price".equals(mSortId) || "coupon".equals(mSortId)) {
                    firstIndexSortSecondOrderView.setVisibility(View.VISIBLE);
                } else {
                    firstIndexSortSecondOrderView.setVisibility(View.GONE);
                }

                if (onSortListener != null) {
                    onSortListener.onSortListener(mSortId, mSortType, secondSortType);
                }

            }
        });
    }

    /**
     * Forces the first item's filter flag to 0 and redraws, the opposite of the toggle in the
     * repeat-tap path. Does nothing when there are no items.
     */
    public void filerClose() {
        if (firstIndexSortView.getItems().size() > 0) {
            AllSortDetails.AllSortDetailInfos firstInfo =
                    firstIndexSortView.getItems().get(0);
            firstInfo.setFilter_open(0);
            firstIndexSortView.notifyDataSetChanged();
        }
    }

    /**
     * Returns the primary sort to its initial state without touching secondSortType or mSortName,
     * and without notifying the listener.
     */
    public void reset() {
        mSortId = "";
        mSortType = "desc";
        // Because mSortId was just emptied, this check always takes the GONE branch.
        if ("discount".equals(mSortId) || "volume".equals(mSortId) || "promotion_price".equals(mSortId) || "coupon".equals(mSortId)) {
            firstIndexSortSecondOrderView.setVisibility(View.VISIBLE);
        } else {
            firstIndexSortSecondOrderView.setVisibility(View.GONE);
        }
        firstIndexSortView.setCurrentPosition(0);
    }

    public void setOnSortListener(OnSortListener onSortListener) {
        this.onSortListener = onSortListener;
    }

    /**
     * FirstIndexSortView_ViewBinding wires this to the two secondary text views. A tap on the
     * option already active is ignored. Otherwise updateSecondSortTxt switches secondSortType, and
     * the listener is notified again with the unchanged primary sort and the new scope.
     */
    @OnClick({R.id.first_index_sort_second_order_within_txt, R.id.first_index_sort_second_order_today_txt})
    /**
     * 二级点击
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_index_sort_second_order_within_txt:
                if (!"instation".equals(secondSortType)) { // 不相等，才执行
                    updateSecondSortTxt(false);
                    if (onSortListener != null) {
                        onSortListener.onSortListener(mSortId, mSortType, secondSortType);
                    }
                }
                break;
            case R.id.first_index_sort_second_order_today_txt:
                if (!"today".equals(secondSortType)) {//不相等，才执行
                    updateSecondSortTxt(true);
                    if (onSortListener != null) {
                        onSortListener.onSortListener(mSortId, mSortType, secondSortType);
                    }
                }
                break;
        }
    }

    /**
     * Sets secondSortType and swaps the highlight. The chosen option gets the selected drawable
     * and #ff5346 text; the other loses its background (resource 0) and turns #666666. Callers
     * notify the listener themselves afterwards.
     */
    public void updateSecondSortTxt(boolean isToday) {
        if (isToday) {
            secondSortType = "today";
            firstIndexSortSecondOrderWithinTxt.setBackgroundResource(0);
            firstIndexSortSecondOrderTodayTxt.setTextColor(Color.parseColor("#ff5346"));
            firstIndexSortSecondOrderTodayTxt.setBackgroundResource(R.drawable.shape_tab_second_selected);
            firstIndexSortSecondOrderWithinTxt.setTextColor(Color.parseColor("#666666"));
        } else {
            secondSortType = "instation";
            firstIndexSortSecondOrderWithinTxt.setBackgroundResource(R.drawable.shape_tab_second_selected);
            firstIndexSortSecondOrderTodayTxt.setBackgroundResource(0);
            firstIndexSortSecondOrderTodayTxt.setTextColor(Color.parseColor("#666666"));
            firstIndexSortSecondOrderWithinTxt.setTextColor(Color.parseColor("#ff5346"));
        }
    }

    /**
     * 二级排序 title
     */
    public void updateSecondSortTitle() {
        // Ids outside these four leave both texts unchanged; in setData the secondary bar is
        // hidden for them.
        if ("volume".equals(mSortId)) {
            firstIndexSortSecondOrderWithinTxt.setText("站内商品销量排行");
            firstIndexSortSecondOrderTodayTxt.setText("今日商品销量排行");
        } else if ("promotion_price".equals(mSortId)) {
            firstIndexSortSecondOrderWithinTxt.setText("站内商品价格排行");
            firstIndexSortSecondOrderTodayTxt.setText("今日商品价格排行");
        } else if ("discount".equals(mSortId)) {
            firstIndexSortSecondOrderWithinTxt.setText("站内商品折扣排行");
            firstIndexSortSecondOrderTodayTxt.setText("今日商品折扣排行");
        } else if ("coupon".equals(mSortId)) {
            firstIndexSortSecondOrderWithinTxt.setText("站内商品优惠券排行");
            firstIndexSortSecondOrderTodayTxt.setText("今日商品优惠券排行");
        }
    }

    /**
     * 开启优惠券动画
     */
    public void startCouponAnimation() {
        if (isCouponAnimation) {
            isCouponAnimation = false;
            firstIndexSortView.startCouponAnimation();
        }
    }

    /**
     * onSortListener receives the primary id, its direction and secondSortType after each accepted
     * change. onSortRecommedFilter fires only on a repeat tap of the first item.
     */
    public interface OnSortListener {
        void onSortListener(String sortId, String sortType, String onSecondSortType);

        void onSortRecommedFilter();
    }
}
