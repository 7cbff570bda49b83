/*
 * Callbacks a presenter uses to show a list of T plus strategy and commodity lists, read back the
 * shown list, and report that no more data remains.
 */
package com.lorvitix.ui.view;

import com.lorvitix.entity.GiftCommodityInfo;
import com.lorvitix.entity.GiftStrategyInfo;

import java.util.List;

public interface GiftIndexView<T> extends IBaseView {
    void updateView(List<T> list);

    void updateStrategyView(List<GiftStrategyInfo> list);

    void updateCommodityView(List<GiftCommodityInfo> list);

    List<T> getList();

    void noMoreData();
}
