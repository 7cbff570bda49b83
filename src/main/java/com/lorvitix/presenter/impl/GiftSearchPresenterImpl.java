/*
 * Manages the gift search hot words. Cached words can be shown at once, and a server load replaces
 * them and rewrites the cache. Both paths fill the same hotList, which getHotListData returns, and
 * then call updateHot.
 */
package com.lorvitix.presenter.impl;

import app.util.JsonUtil;
import app.util.PreferenceStore;

import com.lorvitix.common.AppSession;
import com.lorvitix.entity.GiftSearchHotDetails;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.presenter.GiftSearchPresenter;
import com.lorvitix.ui.view.IGiftSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼搜索的热门词：先显示缓存的词，再从服务端取一次（AppSession.hotLoaded），取到后缓存。
 */
public class GiftSearchPresenterImpl implements GiftSearchPresenter {
    /**
     * The one preference key that both the cache read and the cache write use.
     */
    private static final String HOT_KEY = "gift_search_hot_words";
    private final IGiftSearchView view;
    /**
     * A live list returned by getHotListData and refilled in place by both load paths.
     */
    private final List<String> hotList = new ArrayList<>();

    public GiftSearchPresenterImpl(IGiftSearchView view) {
        this.view = view;
    }

    @Override
    public void loadHotListData() {
        new GiftRequest<GiftSearchHotDetails>(GiftSearchHotDetails.class) {
            @Override
            Object data(GiftSearchHotDetails t) {
                // No data, or no hot-word list, counts as a failure, and that failure does
                // nothing.
                return t.getData() == null ? null : t.getData().getHot_word();
            }

            @Override
            void onData(GiftSearchHotDetails t) {
                // The flag is set only after a successful server load.
                AppSession.hotLoaded = true;
                hotList.clear();
                hotList.addAll(t.getData().getHot_word());
                // The cache is rewritten only on success, so a failed load keeps the previous
                // words.
                PreferenceStore.putString(HOT_KEY, JsonUtil.toJson(hotList));
                view.updateHot();
            }

            // A failure leaves the current words and the cache as they are.
            @Override
            void onFail() {
            }
        }.post(UrlConfig.getInstance().getHotWordUrl(), ApiHelper.getUserParams());
    }

    @Override
    public void getCacheListData() {
        // If nothing is stored, the empty default string is parsed instead.
        List<String> cached = JsonUtil.fromJsonList(String[].class, PreferenceStore.getString(HOT_KEY, ""));
        // Nothing is stored, or the cache is empty: the list and the view are left as they are.
        if (cached != null && !cached.isEmpty()) {
            hotList.clear();
            hotList.addAll(cached);
            view.updateHot();
        }
    }

    @Override
    public List<String> getHotListData() {
        return hotList;
    }
}
