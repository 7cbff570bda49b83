/*
 * Contract for a placeholder shown when there is no content, with show and hide toggles.
 */
package com.base.interfaces;

import com.base.widget.EmptyView;

/**
 * app base
 */
public interface IEmptyView {
    EmptyView getEmptyView();

    void showEmpty();

    void hideEmpty();
}
