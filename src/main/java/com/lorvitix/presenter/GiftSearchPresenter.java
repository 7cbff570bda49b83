/*
 * Presenter contract to load hot searches, read cached data and return the hot list.
 */
package com.lorvitix.presenter;

import java.util.List;

/**
 * 礼物搜索
 */
public interface GiftSearchPresenter {
    void loadHotListData();

    void getCacheListData();

    List<String> getHotListData();
}
