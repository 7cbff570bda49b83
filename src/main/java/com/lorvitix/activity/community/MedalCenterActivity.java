/*
 * Lists every available medal in a grid. It shows the loading state and requests all medals once
 * in init. The reply then picks the content, empty or no-network state. It takes no extras and has
 * no paging or retry handling of its own.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.MedalGridAdapter;
import com.lorvitix.entity.HonorBean;
import com.lorvitix.entity.MedalBean;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.widget.MultiStateView;
import app.util.JsonUtil;
import app.util.ToastUtil;
import com.lorvitix.widget.NoScrollGridView;

import java.util.List;

/**
 * 勋章中心
 */

public class MedalCenterActivity extends ExtraBase2Activity {

    @BindView(R.id.medal_center_grid_view)
    NoScrollGridView mrGridView;


    public static void start(Context context) {
        Intent intent = new Intent(context, MedalCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_center;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_more_toolbar_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 3: loading
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        CommunityRequestHelper.getAllMedals(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int i, String info) {
                // Switches to content first, so a null bean leaves the content state showing with
                // only a toast, while an empty list overrides it with the empty state.
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                MedalBean bean = JsonUtil.fromJson(MedalBean.class, info);
                if (bean == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                // The raw payload is cast unchecked to a list of HonorBean before being handed to
                // the grid adapter.
                List<HonorBean> actionBeen = (List) bean.getData();
                if (actionBeen != null && actionBeen.size() > 0) {
                    mrGridView.setAdapter(new MedalGridAdapter(actionBeen));
                } else {
                    mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String info) {
                // A failure only changes the state view and shows no toast.
                mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
            }
        });
    }
}
