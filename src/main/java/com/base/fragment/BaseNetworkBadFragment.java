/*
 * Adds the network-error overlay: hidden after setup, its button hides it again and calls onRetry.
 */
package com.base.fragment;

import android.view.View;

import com.base.interfaces.INetworkBadView;
import com.base.widget.BaseNetworkBadView;
import com.base.widget.NetworkBadView;

public abstract class BaseNetworkBadFragment extends BaseEmptyFragment implements INetworkBadView {

    @Override
    public void initBaseAfter() {
        super.initBaseAfter();

        hideNetworkBad();
        getNetworkBadView().setOnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before onRetry, so a retry that fails again can call showNetworkBad and
                // bring it back.
                hideNetworkBad();

                onRetry();
            }
        });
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
        // The cast holds while newNetworkBadView returns a NetworkBadView, as the default does.
        return (NetworkBadView) networkBadView;
    }

    @Override
    public BaseNetworkBadView newNetworkBadView() {
        return new NetworkBadView(self);
    }
}
