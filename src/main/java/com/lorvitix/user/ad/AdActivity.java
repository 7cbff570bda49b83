/*
 * Shows the list of video-ad offers and keeps it current. init builds a vertical list with a
 * header and a footer, shows the loading view and calls onRefresh; onResume calls onRefresh again.
 * When update receives AdData, it asks the shared AdManager to load an ad for each entry's
 * channel, then passes the same data to the header and the footer. Two EventBus handlers react to
 * ad results: one refreshes a single entry's status, the other reports a finished ad. The
 * AdManager is released in onDestroy.
 */
package com.lorvitix.user.ad;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.fenvilin.ad.event.AdFinishCloseEvent;
import com.lorvitix.R;
import com.lorvitix.common.ad.AdManager;
import com.lorvitix.common.activity.ExtraListBaseActivity;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.AdData;
import com.lorvitix.entity.AdInfo;
import com.lorvitix.entity.AdPrizeData;
import com.lorvitix.entity.VideoVerifyData;
import com.lorvitix.enumerate.VideoChannelEnum;
import com.lorvitix.event.AdSucEvent;
import com.lorvitix.helper.ReqHelper;
import app.util.JsonUtil;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能:视频广告首页
 */
public class AdActivity extends ExtraListBaseActivity<IAdContract.Presenter> implements IAdContract.View {
    @BindView(R.id.x_list_view)
    XListView xListView;

    private AdAdapter adAdapter;
    AdHeadView headerView;
    AdFootView footView;

    @Override
    public IAdContract.Presenter initPresenter() {
        return new AdPresenter(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setNavBarTitle("看视频赚Z币");
        // The adapter starts with an empty list so the header and footer can be attached before
        // any data arrives.
        adAdapter = new AdAdapter(new ArrayList<AdInfo>());
        xListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(adAdapter, false);
        // Pull-to-refresh is off, so reloads come only from init and onResume.
        xListView.setRefreshEnabled(false);

        headerView = new AdHeadView(self);
        adAdapter.addHeaderView(headerView);

        footView = new AdFootView(self);
        adAdapter.addFooterView(footView);

        // An empty listener still makes the loading view clickable, so it consumes taps instead of
        // passing them to the list beneath.
        getLoadingView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        showLoading();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_white;
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adAdapter;
    }

    @Override
    public void onRefreshFinish(int size, int total) {

    }

    @Override
    public void update(AdData data) {
        // If data or its list is null, the exception is caught here, and the header and footer
        // keep their previous content.
        try {
            List<AdInfo> list = data.getList();
            for (int i = 0; i < list.size(); i++) {
                AdInfo adInfo = list.get(i);
                // A load is requested for every entry, so two entries with the same channel
                // request that channel twice.
                AdManager.getInstance().loadAd(self, VideoChannelEnum.getEnum(adInfo.getChannel_id()));
            }

            headerView.setData(data);
            footView.setData(data);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onEvent(AdSucEvent emptyEvent) {
        AdPrizeData prizeData = emptyEvent.getData();
        if (prizeData == null) {
            return;
        }
        AdInfo adInfo = null;
        // The loop does not break, so if several entries share the channel, the last match is
        // used.
        for (int i = 0; i < adAdapter.getData().size(); i++) {
            if (prizeData.getChannel_id() == adAdapter.getData().get(i).getChannel_id()) {
                adInfo = adAdapter.getData().get(i);
            }
        }
        if (adInfo == null) {
            return;
        }
        AdInfo finalAdInfo = adInfo;
        ReqHelper.getInstance().requestVideoVerify(self, adInfo.getChannel_id(), false, new OnRespListener<VideoVerifyData>() {
            @Override
            public void onSuccess(VideoVerifyData videoVerifyData) {
                // Copying the verified status and wait time into the entry, then redrawing, makes
                // AdItemView.setData run again and restart or clear that row's countdown.
                finalAdInfo.setStatus(videoVerifyData.getStatus());
                finalAdInfo.setWaiting_seconds(videoVerifyData.getWaiting_seconds());
                adAdapter.notifyDataSetChanged();
                LogUtils.d(TAG, "adInfo:" + JsonUtil.toJson(finalAdInfo));
            }
        });
    }

    @Subscribe
    public void onEvent(AdFinishCloseEvent adFinishCloseEvent) {
        if (adFinishCloseEvent == null) {
            return;
        }
        try {
            // The finish report passes a null listener, so its response is ignored; a missing
            // channel enum throws and is swallowed here.
            ReqHelper.getInstance().requestAdFinish(self, adFinishCloseEvent.getVideoChannelEnum().getCode(),
                    adFinishCloseEvent.getKey(), null);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up status changes made while a video was playing.
        onRefresh();
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean isStatusBarBlackFont() {
        return true;
    }
}
