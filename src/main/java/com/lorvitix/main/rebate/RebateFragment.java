/*
 * Shows rebates as two linked vertical lists over the same RebateInfo entries: the first lists
 * titles, and the second shows each entry with its grid, followed by a footer. The views are built
 * once, on the first lazy load, after which loading starts, and update fills both adapters.
 * Tapping a title scrolls the second list to that entry, while scrolling the second list moves and
 * re-highlights the first one. The selectedFirst flag keeps these two directions from undoing each
 * other.
 */
package com.lorvitix.main.rebate;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.interfaces.IBasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.common.bean.RebateData;
import com.lorvitix.common.bean.RebateInfo;
import com.lorvitix.common.fragment.ExtraBaseFragment;
import com.lorvitix.helper.StatisticsHelper;

import java.util.ArrayList;

public class RebateFragment extends ExtraBaseFragment<IRebateContract.Presenter> implements IRebateContract.View {

    @BindView(R.id.rebate_navbar_back)
    public ImageView navbarBack;
    @BindView(R.id.rebate_first_recycler_view)
    public RecyclerView rebateFirstRecyclerView;
    @BindView(R.id.rebate_second_recycler_view)
    public RecyclerView rebateSecondRecyclerView;
    @BindView(R.id.rebate_navbar_layout)
    public RelativeLayout rebateNavbarLayout;

    public RebateFirstAdapter firstAdapter;
    public RebateSecondAdapter secondAdapter;

    /**
     * True while a title tap is driving the second list's scroll; the scroll listener ignores
     * scroll events while it is set, so the tapped title keeps its highlight.
     */
    private boolean selectedFirst = false;

    private LinearLayoutManager firstLinearLayoutManager;
    private LinearLayoutManager secondLinearLayoutManager;

    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rebate;
    }

    @Override
    public void init(Bundle savedInstance) {

    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();

        // firstAdapter doubles as a set-up-once flag: later lazy-load calls skip the view wiring
        // and do not reload.
        if (firstAdapter == null) {
            StatusBarHelper.fitStatusBar(rebateNavbarLayout);
            if (getParamBean() == null || getParamBean().getType() != 1) {
                navbarBack.setVisibility(View.GONE);
            } else {
                navbarBack.setVisibility(View.VISIBLE);
            }

            firstAdapter = new RebateFirstAdapter(new ArrayList<RebateInfo>());
            firstLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rebateFirstRecyclerView.setLayoutManager(firstLinearLayoutManager);
            rebateFirstRecyclerView.setAdapter(firstAdapter);
            firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The flag is set before the second list scrolls, so the onScrolled calls that
                    // this scroll triggers leave the highlight on the tapped title; the delayed
                    // runnable clears it after 500 ms.
                    selectedFirst = true;
                    // 统计
                    String youMeng = ((RebateInfo) adapter.getData().get(position)).getYou_meng();
                    if (!TextUtils.isEmpty(youMeng)) {
                        StatisticsHelper.getInstance().onEvent(self, youMeng);
                    }

                    updateFirstData(position);

                    firstAdapter.notifyDataSetChanged();
                    // Position i refers to the same entry in both lists because both adapters
                    // receive the same list in update and the footer comes after the items; offset
                    // 0 brings that section to the top.
                    secondLinearLayoutManager.scrollToPositionWithOffset(position, 0);

                    // 500毫秒后恢复滚动联动
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectedFirst = false;
                        }
                    }, 500);
                }
            });

            secondAdapter = new RebateSecondAdapter(new ArrayList<RebateInfo>());
            RebateSecondFooterView footerView = new RebateSecondFooterView(self);
            secondAdapter.addFooterView(footerView);
            secondLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rebateSecondRecyclerView.setLayoutManager(secondLinearLayoutManager);
            rebateSecondRecyclerView.setAdapter(secondAdapter);

            rebateSecondRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (!(layoutManager instanceof LinearLayoutManager)) {
                        return;
                    }

                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();

                    // 如果标记没有滑动标题位置，则进行调整
                    if (!selectedFirst) {
                        // Example: if the second list's top visible item is index 3, the first
                        // list scrolls so that title 3 is at its top, and updateFirstData marks 3
                        // as selected, 2 as above and 4 as below.
                        firstLinearLayoutManager.scrollToPositionWithOffset(firstVisibleItemPosition, 0);
                        updateFirstData(firstVisibleItemPosition);
                        firstAdapter.notifyDataSetChanged();
                    }
                }
            });

            // 显示 loading
            showLoading();

            // 获取数据
            presenter.load();
        }
    }

    @Override
    public IRebateContract.Presenter initPresenter() {
        return new RebatePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops a pending flag reset so that it cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRetry() {
        super.onRetry();

        // 显示 loading
        showLoading();

        // 获取数据
        presenter.load();
    }

    @OnClick({R.id.rebate_navbar_rebate_txt, R.id.rebate_navbar_back})
    public void onViewClicked(View view) {
        // Only the back arrow has an action; clicks on the rebate title reach this method but
        // match no case.
        switch (view.getId()) {
            case R.id.rebate_navbar_back:
                self.onBackPressed();
                break;
        }
    }

    @Override
    public void update(RebateData rebateBean) {
        firstAdapter.setNewData(rebateBean.getList());
        secondAdapter.setNewData(rebateBean.getList());
    }


    /**
     * 更新第一项数据
     */
    private void updateFirstData(int position) {
        // Marks position as selected (1), the item before it as 2, the item after it as 3 and
        // every other item as 0; for example, with five items and position 0 the statuses become
        // 1,3,0,0,0, since no item sits at -1.
        for (int i = 0; i < firstAdapter.getData().size(); i++) {
            RebateInfo info = firstAdapter.getItem(i);
            if (i == position) {
                info.setStatus(1);
            } else if (i == position - 1) {
                info.setStatus(2);
            } else if (i == position + 1) {
                info.setStatus(3);
            } else {
                info.setStatus(0);
            }
        }
    }

}
