/*
 * Strategy search callbacks: deliver a list of T items and signal that no more results remain.
 */
package com.lorvitix.ui.view;

import java.util.List;

public interface IGiftSearchStrategyView<T> extends IBaseView{
    void updateData(List<T> giftStrategyList);

    void noMoreData();
}
