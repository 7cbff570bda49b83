/*
 * Search result callbacks in which each list element is an array of T, plus a signal that no more
 * data remains.
 */
package com.lorvitix.ui.view;

import java.util.List;

public interface IGiftSearchCommodityView<T> extends IBaseView{
    void updateData(List<T[]> giftCommodityInfoList);

    void noMoreData();
}
