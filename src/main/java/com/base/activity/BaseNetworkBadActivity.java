/*
 * Supplies a NetworkBadView overlay with show and hide methods and wires its button to hide the
 * overlay and call onRetry.
 */
package com.base.activity;

import android.view.View;

import com.base.interfaces.INetworkBadView;
import com.base.widget.BaseNetworkBadView;
import com.base.widget.NetworkBadView;

/**
 * 添加没有网络布局的Activity的父类
 *
 */
public abstract class BaseNetworkBadActivity extends BaseEmptyActivity
        implements INetworkBadView {
    @Override
    public BaseNetworkBadView newNetworkBadView() {
        return new NetworkBadView(self);
    }

    @Override
    public void showNetworkBad() {
        networkBadView.showNetworkBad();
    }

    @Override
    public void hideNetworkBad() {
        networkBadView.hideNetworkBad();
    }

    @Override
    public NetworkBadView getNetworkBadView() {
        // The cast holds only while newNetworkBadView returns a NetworkBadView.
        return (NetworkBadView) networkBadView;
    }

    @Override
    public void initBaseAfter() {
        super.initBaseAfter();
        hideNetworkBad();
        // The overlay is hidden before onRetry, so a retry that fails again can show it anew.
        getNetworkBadView().setOnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNetworkBad();
                onRetry();
            }
        });
    }

}
