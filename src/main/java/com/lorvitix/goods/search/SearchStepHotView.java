/*
 * Builds the search-steps panel, which has a step image sized to the screen width, a rule link, a
 * grid of hot keywords and a flow of saved history tags. A keyword tap in either list goes to the
 * OnKeywordClickListener, and a hot tap is also tracked according to type. History is read from
 * SearchHistory at start and reloaded whenever a SearchHistoryChangeEvent arrives over EventBus,
 * including the event this view posts after clearing. setData must follow initView because it
 * fills the adapter created there, and it also sets the type that the rule link and the tracking
 * use.
 */
package com.lorvitix.goods.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.TrackingHelper;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.bean.SearchHotInfo;
import com.lorvitix.common.interfaces.OnKeywordClickListener;
import com.lorvitix.event.SearchHistoryChangeEvent;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.widget.NoScrollGridView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索步骤热搜
 */
public class SearchStepHotView extends BaseLayout {
    @BindView(R.id.search_step_img)
    public ImageView searchStepImg;
    @BindView(R.id.search_hot_grid_view)
    public NoScrollGridView searchHotGridView;
    @BindView(R.id.search_hot_tip_txt)
    public TextView searchHotTipTxt;
    @BindView(R.id.history_layout)
    public LinearLayout historyLayout;
    @BindView(R.id.history_tag_flow_layout)
    public TagFlowLayout historyTagLayout;
    @BindView(R.id.history_delete_layout)
    public RelativeLayout historyDeleteLayout;

    /**
     * Replaced on every history change; the tag click handler reads this field, so each position
     * indexes the same list the current adapter shows.
     */
    public List<String> historyList;
    public HistoryTagAdapter historyTagAdapter;
    public SearchHotAdapter hotAdapter;
    private OnKeywordClickListener onKeywordClickListener;
    /**
     * Stays 0 until setData is called, and with 0 a rule click opens nothing and hot taps are not
     * tracked; the values 1 to 5 each pick an image, a rule page and a tracking call.
     */
    public int type = 0;//跳转规则类型

    public SearchStepHotView(Context context) {
        super(context);
    }

    public SearchStepHotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchStepHotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_step_hot;
    }

    public void setOnKeywordClickListener(OnKeywordClickListener onKeywordClickListener) {
        this.onKeywordClickListener = onKeywordClickListener;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Registered here and released in onDestroy, so history changes posted anywhere reach
        // onEvent while the view lives.
        EventBus.getDefault().register(this);
        historyList = SearchHistory.getInstance().getDefaultHistory();
        historyTagAdapter = new HistoryTagAdapter(getContext(), historyList);
        historyTagLayout.setAdapter(historyTagAdapter);
        historyTagAdapter.notifyDataChanged();

        // The history block is hidden whenever no keywords are saved.
        if (historyList.isEmpty()) {
            historyLayout.setVisibility(GONE);
        } else {
            historyLayout.setVisibility(VISIBLE);
        }


        historyTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String keyword = historyList.get(position);
                // onKeywordClickListener must be set before any history tag is tapped.
                onKeywordClickListener.onKeywordClickListener(keyword);
                return true;
            }
        });
        historyDeleteLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // History is cleared before the event is posted so that every subscriber, this
                // view included, reloads an empty list; onEvent then hides the block again.
                SearchHistory.getInstance().clearHistory();
                historyLayout.setVisibility(GONE);
                EventBus.getDefault().post(new SearchHistoryChangeEvent());
            }
        });

        // Starts empty, and setData later fills this adapter's item list in place.
        hotAdapter = new SearchHotAdapter(new ArrayList<SearchHotInfo>());
        searchHotGridView.setAdapter(hotAdapter);
        searchHotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String keyword = hotAdapter.getItem(position).getKeyword();
                if (onKeywordClickListener != null) {
                    onKeywordClickListener.onKeywordClickListener(keyword);
                }
                // The tapped position is recorded through the tracking call that matches type, and
                // any other type records nothing.
                switch (type){
                    case 5:
                        TrackingHelper.trackHotSearchSuning(position);
                        break;
                    case 3:
                        TrackingHelper.trackHotSearchPdd(position);
                        break;
                    case 4:
                        TrackingHelper.trackHotSearchVip(position);
                        break;
                    case 2:
                        TrackingHelper.trackHotSearchJd(position);
                        break;
                    case 1:
                        TrackingHelper.trackHotSearchTb(position);
                        break;
                }
            }
        });

        // Sets the height to 412/1035 of the screen width minus 30dp. For example, a screen 1080px
        // wide at density 3 gives (1080 - 90) * 412 / 1035 = 394px. Multiplying before dividing
        // keeps precision in integer math.
        int lrValue = DensityUtil.dpToPx(30.0f);
        searchStepImg.getLayoutParams().height = (DeviceUtil.getScreenWidth() - lrValue) * 412 / 1035;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that a second onDestroy does not try to unregister again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.search_step_rule_layout)
    public void onViewClicked() {
        // Stays empty for types outside 1 to 5, and the early return below then opens nothing.
        String url = "";
        switch (type) {
            case 5:
                url = UrlConfig.getInstance().getPage20210105Url();
                break;
            case 4:
                url = UrlConfig.getInstance().getPage20201104Url();
                break;
            case 3:
                url = UrlConfig.getInstance().getPage20200821bUrl();
                break;
            case 2:
                url = UrlConfig.getInstance().getPage20200821Url();
                break;
            case 1:
                url = UrlConfig.getInstance().getPage20190326Url();
                break;
        }
        if (TextUtils.isEmpty(url)) return;
        WebTActivity.startActivity(this.getContext(), "", url);
    }

    @Subscribe
    public void onEvent(SearchHistoryChangeEvent event) {
        // The list field and the adapter are replaced together so that tag clicks index the list
        // the layout is showing.
        historyList = SearchHistory.getInstance().getDefaultHistory();
        historyTagAdapter = new HistoryTagAdapter(getContext(), historyList);
        historyTagLayout.setAdapter(historyTagAdapter);
        historyTagAdapter.notifyDataChanged();
        if (historyList.isEmpty()) {
            historyLayout.setVisibility(GONE);
        } else {
            historyLayout.setVisibility(VISIBLE);
        }
    }

    public void setData(int type, List<SearchHotInfo> mList) {
        // type is stored before the null check, so a null list still switches the rule link and
        // the tracking but leaves the grid, tip and image unchanged.
        this.type = type;
        if (mList == null) return;
        // The adapter's list is cleared and refilled in place, and then the grid is told to
        // redraw.
        hotAdapter.getItems().clear();
        hotAdapter.getItems().addAll(mList);
        hotAdapter.notifyDataSetChanged();

        // The hot-search tip shows only when at least one keyword arrived.
        if (mList.size() > 0) {
            searchHotTipTxt.setVisibility(VISIBLE);
        } else {
            searchHotTipTxt.setVisibility(GONE);
        }
        // A type outside 1 to 5 keeps whatever image was set before.
        switch (type){
            case 5:
                searchStepImg.setImageResource(R.mipmap.img_search_step_suning);
                break;
            case 4:
                searchStepImg.setImageResource(R.mipmap.img_search_step_wph);
                break;
            case 3:
                searchStepImg.setImageResource(R.mipmap.img_search_step_pdd);
                break;
            case 2:
                searchStepImg.setImageResource(R.mipmap.img_search_step_jd);
                break;
            case 1:
                searchStepImg.setImageResource(R.mipmap.img_search_step_taobao);
                break;

        }
    }

}
