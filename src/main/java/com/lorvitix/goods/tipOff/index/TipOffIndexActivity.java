/*
 * Shows a refreshable, paged list of tip-off items with a category bar, a search button and a
 * collapsible hint panel. init wires the listeners and starts the first refresh. The
 * TipOffIndexPresenter from initPresenter loads pages, passes categories back through updateCate
 * and puts items into the adapter. Choosing a category changes the presenter's sort and reloads.
 * The hint panel opens by itself only while a stored preference flag is still 0.
 */
package com.lorvitix.goods.tipOff.index;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.util.PreferenceStore;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraListBaseActivity;
import com.lorvitix.common.bean.TipOffCateInfo;
import com.lorvitix.common.bean.TipOffData;
import com.lorvitix.goods.tipOff.common.TipOffAdapter;
import com.lorvitix.goods.tipOff.common.TipOffCateView;
import com.lorvitix.goods.tipOff.common.TipOffTipView;
import com.lorvitix.goods.tipOff.search.TipOffSearchActivity;
import com.lorvitix.helper.StatisticsHelper;

import java.util.ArrayList;

public class TipOffIndexActivity extends ExtraListBaseActivity<ITipOffIndexContract.Presenter> implements ITipOffIndexContract.View {
    @BindView(R.id.x_list_view)
    public XListView xListView;
    @BindView(R.id.tip_off_cate_view)
    public TipOffCateView tipOffCateView;
    @BindView(R.id.navbar_tip_off_search_img)
    public ImageView searchImg;
    @BindView(R.id.navbar_tip_off_tip_layout)
    public LinearLayout tipLayout;
    @BindView(R.id.navbar_tip_off_tip_arrow_img)
    public ImageView tipArrowImg;
    @BindView(R.id.tip_off_tip_view)
    public TipOffTipView tipOffTipView;

    /**
     * Created empty in init and handed to the list view; getAdapter exposes it to the base class.
     */
    public TipOffAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tip_off_index;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        /**
         * 爆料提示管理
         */
        int tipShown = PreferenceStore.getInt("control_tip_off_tip", 0);
        // The flag defaults to 0, so the hint opens on the first visit only. 1 is written at once,
        // and the fragment version of this screen reads the same key.
        if (tipShown == 0) {
            tipOffTipView.setVisibility(View.VISIBLE);
            PreferenceStore.putInt("control_tip_off_tip", 1);
        } else {
            tipOffTipView.setVisibility(View.GONE);
        }
        searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().onEvent("1zhexianbao_search");
                start(TipOffSearchActivity.class);
            }
        });
        adapter = new TipOffAdapter(new ArrayList<>());
        xListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(adapter);
        // The activity itself takes the list view's pull-to-refresh, load-more and scroll
        // callbacks.
        xListView.setOnRefreshMoreListener(this);
        xListView.setRefreshEnabled(true);
        xListView.setOnScrollListener(this);
        tipOffCateView.setOnClickCateListener(new TipOffCateView.OnClickCateListener() {
            @Override
            public void onClickCateListener(TipOffCateInfo tipOffCateInfo) {
                // The category id must reach the presenter as the sort before onRefresh, because
                // the model reads the sort when it builds the request.
                presenter.setSort(tipOffCateInfo.getId());
                showLoading();
                onRefresh();
            }
        });
        //切换爆料提示
        tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow follows the panel: the open icon while the panel is hidden, the close
                // icon while it is shown.
                if (tipOffTipView.getVisibility() == View.VISIBLE) {
                    tipOffTipView.setVisibility(View.GONE);
                    tipArrowImg.setImageResource(R.mipmap.icon_tip_off_introduce_arrow_open);
                } else {
                    tipOffTipView.setVisibility(View.VISIBLE);
                    tipArrowImg.setImageResource(R.mipmap.icon_tip_off_introduce_arrow_close);
                }
            }
        });
        tipOffTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipOffTipView.setVisibility(View.GONE);
                tipArrowImg.setImageResource(R.mipmap.icon_tip_off_introduce_arrow_open);
            }
        });
        showLoading();
        onRefresh();
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_tip_off;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onRefreshFinish(int newDataSize, int totalItemCount) {
        super.onRefreshFinish(newDataSize, totalItemCount);
        // The empty state appears only when nothing was added and the list is empty. newDataSize 0
        // with totalItemCount 0 shows it, while 0 new items onto 5 existing ones keeps the list.
        if (newDataSize <= 0 && totalItemCount == 0) showEmpty();
    }

    /**
     * Receives the category tags carried by each refresh response before that response's items are
     * set.
     */
    @Override
    public void updateCate(TipOffData data) {
        /**
         * 更新爆料分类
         */
        tipOffCateView.setData(data.getTag_list());
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public ITipOffIndexContract.Presenter initPresenter() {
        return new TipOffIndexPresenter(this);
    }
}
