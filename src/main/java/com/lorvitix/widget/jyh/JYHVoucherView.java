/*
 * Shows coupons from four source lists as two linked horizontal strips. The tab strip has one tab
 * per non-empty source, and the coupon strip holds all coupons back to back in the same order.
 * setData builds both adapters and records each group's size in indexList. A tab click scrolls the
 * coupons to that group's first item by a prefix sum, and scrolling the coupons moves the tab
 * highlight to the group of the first visible item. selectedFirst, set on click and cleared 500 ms
 * later, keeps the click's own scroll from overriding the chosen tab.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.LogUtils;

import com.lorvitix.widget.BaseLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.adapter.JYHVoucherAdapter;
import com.lorvitix.adapter.JYHVoucherTabAdapter;
import com.lorvitix.common.bean.JYHVoucherData;
import com.lorvitix.common.bean.JYHVoucherInfo;
import com.lorvitix.common.bean.JYHVoucherTabInfo;
import com.lorvitix.helper.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

public class JYHVoucherView extends BaseLayout<JYHVoucherData> {

    @BindView(R.id.jyh_voucher_icon_layout)
    public RelativeLayout iconLayout;
    @BindView(R.id.jyh_voucher_tab_recycler_view)
    public RecyclerView tabRecyclerView;
    @BindView(R.id.jyh_voucher_coupon_recycler_view)
    public RecyclerView couponRecyclerView;
    /**
     * Adapters and layout managers are created anew in each setData that finds coupons, and they
     * stay null until then.
     */
    public JYHVoucherTabAdapter tabAdapter;
    public JYHVoucherAdapter couponAdapter;
    public LinearLayoutManager tabLayoutMannager;
    public LinearLayoutManager couponLayoutMannager;
    /**
     * True while a tab click's scroll is in progress; the scroll listener skips tab updates while
     * it is set.
     */
    private boolean selectedFirst = false;
    /**
     * Handler() uses the Looper of the thread that constructs the view, so the delayed reset runs
     * on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Size of each non-empty group in tab order, for example [3, 2, 4]; entry i belongs to tab i.
     */
    private List<Integer> indexList = new ArrayList<>();

    public JYHVoucherView(Context context) {
        super(context);
    }

    public JYHVoucherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JYHVoucherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_jyh_voucher;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    /**
     * Returns the coupon position where a tab's group starts, which is the sum of all earlier
     * group sizes. With [3, 2, 4], tab 2 gives 3 + 2 = 5, and an index past the last tab gives the
     * total count.
     */
    private int getCouponIndex(int index) {
        if (index == 0) {
            return 0;
        }
        int couponIndex = 0;
        for (int i = 0; i < indexList.size(); i++) {
            if (i >= index) {
                break;
            }
            couponIndex += indexList.get(i);
        }
        return couponIndex;
    }

    /**
     * Sets tab statuses: 1 for current, 2 for the tab just before it, 3 for the one just after,
     * and 0 for the rest. The first tab gets a different icon background. Statuses are only stored
     * on the items, so callers must refresh the adapter.
     */
    private void updateClickTab(int current) {
        LogUtils.debug(TAG, "current:" + current);
        for (int i = 0; i < tabAdapter.getData().size(); i++) {
            tabAdapter.getItem(i).setStatus(0);
        }
        for (int i = 0; i < tabAdapter.getData().size(); i++) {
            JYHVoucherTabInfo couponTabData = tabAdapter.getItem(i);
            if (i == current) {
                couponTabData.setStatus(1);
            } else if (i == current - 1) {
                couponTabData.setStatus(2);
            } else if (i == current + 1) {
                couponTabData.setStatus(3);
            } else {
                couponTabData.setStatus(0);
            }
        }
        if (current == 0) {
            iconLayout.setBackgroundResource(R.drawable.shape_jyh_voucher_tab_left_over);
        } else {
            iconLayout.setBackgroundResource(R.drawable.shape_jyh_voucher_tab_left_over_icon);
        }
    }

    /**
     * Maps a coupon position to its tab by finding the first group whose running total reaches
     * past it. With [3, 2, 4] and position 4, total 3 fails (2 < 4) and total 5 passes (4 >= 4),
     * giving tab 1. Position -1 maps to tab 0, and a position past all groups leaves tabIndex at
     * 0.
     */
    private void updateTabData(int couponIndex) {
        LogUtils.debug(TAG, "updateTabData position:" + couponIndex);
        int tabIndex = 0;
        int total = 0;
        for (int i = 0; i < indexList.size(); i++) {
            total += indexList.get(i);
            LogUtils.debug(TAG, "total:" + total + ",i:" + i);
            if (total - 1 >= couponIndex) {
                tabIndex = i;
                break;
            }
        }
        // The chosen tab is scrolled to the left edge of the tab strip.
        tabLayoutMannager.scrollToPositionWithOffset(tabIndex, 0);
        updateClickTab(tabIndex);
    }

    @Override
    public void setData(JYHVoucherData data) {
        super.setData(data);
        // Sizes from the previous data are dropped so the prefix sums match only the new groups.
        indexList.clear();
        List<JYHVoucherTabInfo> tabDataList = new ArrayList<>();
        List<JYHVoucherInfo> couponDataList = new ArrayList<>();

        // 淘宝券
        List<JYHVoucherInfo> taoBaoCouponList = data.getTaobao();
        // An absent or empty group adds no coupons, no tab and no indexList entry, which keeps tab
        // positions, coupon groups and sizes aligned. The same pattern repeats for each source
        // below.
        if (null != taoBaoCouponList && taoBaoCouponList.size() > 0) {
            couponDataList.addAll(taoBaoCouponList);
            // tab
            JYHVoucherTabInfo tbTabData = new JYHVoucherTabInfo();
            tbTabData.setList(taoBaoCouponList);
            tbTabData.setTitle("淘宝");
            // This key is reported as a statistics event when the tab is clicked.
            tbTabData.setYou_meng("baoliao_tb_dcoupons");
            tabDataList.add(tbTabData);
            indexList.add(taoBaoCouponList.size());
        }

        // 京东券
        List<JYHVoucherInfo> jdCouponList = data.getJd();
        if (null != jdCouponList && jdCouponList.size() > 0) {
            couponDataList.addAll(jdCouponList);
            // tab
            JYHVoucherTabInfo jdTabData = new JYHVoucherTabInfo();
            jdTabData.setList(jdCouponList);
            jdTabData.setTitle("京东");
            jdTabData.setYou_meng("baoliao_jd_dcoupons");
            tabDataList.add(jdTabData);
            indexList.add(jdCouponList.size());
        }

        // 拼多多
        List<JYHVoucherInfo> pddCouponList = data.getPdd();
        if (null != pddCouponList && pddCouponList.size() > 0) {
            couponDataList.addAll(pddCouponList);
            // tab
            JYHVoucherTabInfo pddTabData = new JYHVoucherTabInfo();
            pddTabData.setList(pddCouponList);
            pddTabData.setTitle("拼多多");
            pddTabData.setYou_meng("baoliao_pdd_dcoupons");
            tabDataList.add(pddTabData);
            indexList.add(pddCouponList.size());
        }

        // 唯品会
        List<JYHVoucherInfo> vopCouponList = data.getVop();
        if (null != vopCouponList && vopCouponList.size() > 0) {
            couponDataList.addAll(vopCouponList);
            // tab
            JYHVoucherTabInfo vopTabData = new JYHVoucherTabInfo();
            vopTabData.setList(vopCouponList);
            vopTabData.setTitle("唯品会");
            vopTabData.setYou_meng("baoliao_vip_dcoupons");
            tabDataList.add(vopTabData);
            indexList.add(vopCouponList.size());
        }


        if (couponDataList.isEmpty()) {
            // With nothing to show, the view hides and returns, keeping any adapters from an
            // earlier call.
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);

        tabAdapter = new JYHVoucherTabAdapter(tabDataList);

        tabLayoutMannager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(tabLayoutMannager);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before scrolling so the onScrolled calls this scroll triggers do not move
                // the highlight elsewhere.
                selectedFirst = true;
                JYHVoucherTabInfo tabData = (JYHVoucherTabInfo) adapter.getData().get(position);
                String youmengKey = tabData.getYou_meng();
                // Tabs with an empty key are not reported.
                if (!TextUtils.isEmpty(youmengKey)) {
                    StatisticsHelper.getInstance().reportEvent(getContext(), youmengKey);
                }
                updateClickTab(position);
                // Statuses changed in updateClickTab show only after this refresh.
                tabAdapter.notifyDataSetChanged();
                int index = getCouponIndex(position);
                LogUtils.debug(TAG, "onItemClick index:" + index);
                // Brings the group's first coupon to the left edge of the coupon strip.
                couponLayoutMannager.scrollToPositionWithOffset(index, 0);

                // After 500 ms, scroll-driven tab tracking resumes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectedFirst = false;
                    }
                }, 500);
            }
        });

        couponAdapter = new JYHVoucherAdapter(couponDataList);
        couponLayoutMannager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        couponRecyclerView.setLayoutManager(couponLayoutMannager);
        couponRecyclerView.setAdapter(couponAdapter);
        couponRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // findFirstVisibleItemPosition returns -1 when nothing is visible, which
                    // updateTabData maps to tab 0.
                    int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // 不是点击tab滚动 才刷新tab数据
                    if (!selectedFirst) {
                        updateTabData(firstVisiblePosition);
                        tabAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }
}
