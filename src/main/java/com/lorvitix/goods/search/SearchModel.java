/*
 * Fetches search data with HTTP GET through LoadServiceHelper and hands parsed beans back to the
 * presenter's listeners. hint asks an external suggestion service for completions of a typed
 * keyword, and hot loads the recommended-word page whose URL comes from UrlConfig. Both log the
 * raw response, parse it with JsonUtil, and drop empty or unparsable bodies without calling back.
 */
package com.lorvitix.goods.search;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.base.model.BaseModel;
import com.base.request.interfaces.OnRequestListener;
import com.lorvitix.common.bean.SearchHintBean;
import com.lorvitix.common.bean.SearchHotBean;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;

import java.net.URLEncoder;

/**
 * 搜索页model
 */
public class SearchModel extends BaseModel<ISearchContract.Presenter> implements ISearchContract.Model {
    public SearchModel(ISearchContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void hint(String keyword, final OnRequestListener<SearchHintBean> requestListener) {
        // The keyword is trimmed and URL-encoded before it is appended, so it must not be null;
        // for example " a b " becomes the query value "a+b".
        String requestUrl = "https://suggest.taobao.com/sug?code=utf-8&q=" + URLEncoder.encode(keyword.trim());
        LoadServiceHelper.getInstance().loadWithServerIdGet(requestUrl, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int what, String json) {
                LogUtils.log(className, "json:" + json);
                if (requestListener == null) return;
                // An empty body produces no callback at all, neither success nor failure.
                if (TextUtils.isEmpty(json)) return;
                // A body that does not parse yields null, and the check below then skips the
                // callback.
                SearchHintBean searchHintBean = JsonUtil.parseObject(SearchHintBean.class, json);
                if (searchHintBean != null && requestListener != null) {
                    requestListener.loadSuccess(searchHintBean);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String serverId) {
                // A network failure is the only path that reaches loadFailure.
                if (requestListener == null) return;
                if (requestListener != null) {
                    requestListener.loadFailure(throwable);
                }
            }
        });
    }

    @Override
    public void hot(final OnExtraLoadedListener<SearchHotBean> hotListener) {
        String requestUrl = UrlConfig.getInstance().getRecommendWordPageUrl();
        LoadServiceHelper.getInstance().loadWithServerIdGet(requestUrl, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int what, String json) {
                LogUtils.log(className, "hot json:" + json);
                // A response that arrives after the view has become unavailable is discarded
                // before it is parsed.
                if (hotListener != null && hotListener.isViewUnavailable()) return;
                if (TextUtils.isEmpty(json)) return;
                SearchHotBean searchHotInfoBean = JsonUtil.parseObject(SearchHotBean.class, json);
                // The bean is delivered only when the body parsed and the bean reports success, so
                // a well-formed error response reaches nobody.
                if (searchHotInfoBean != null && searchHotInfoBean.isSuccess() && hotListener != null) {
                    hotListener.loadSuccess(searchHotInfoBean);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String serverId) {
                // No failure callback follows, so the listener hears nothing when the request
                // fails.
                if (hotListener != null && hotListener.isViewUnavailable()) return;
            }
        });
    }
}
