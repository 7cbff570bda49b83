/*
 * Contract for a view shown on network failure, with show and hide toggles.
 */
package com.base.interfaces;

import com.base.widget.NetworkBadView;

/**
 * app base
 */
public interface INetworkBadView {
    NetworkBadView getNetworkBadView();

    void showNetworkBad();

    void hideNetworkBad();
}
