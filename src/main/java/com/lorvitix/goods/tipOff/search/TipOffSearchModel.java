/*
 * Fetches one page of tip-off search results for the presenter. list reads the page, sort and
 * keyword the presenter holds at call time and calls the search API. The raw response becomes a
 * callback: loadSuccess with the parsed TipOffBean when it parses and reports success, otherwise
 * loadFailure with an exception and a toast. Responses for a view that has gone away are dropped
 * before any toast or callback.
 */
package com.lorvitix.goods.tipOff.search;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.TipOffBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class TipOffSearchModel extends ExtraBaseModel<ITipOffSearchContract.Presenter> implements ITipOffSearchContract.Model {
    public TipOffSearchModel(ITipOffSearchContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<TipOffBean> loadedListener) {
        // Read when list is called, so the keyword and sort must be set on the presenter before
        // this runs.
        int page = presenter.getPage();
        String sort = presenter.getSort();
        ApiHelper.searchTagGoods(presenter.getKeyword(), page, sort, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int ret, String s) {
                // Checked first, so a closed screen gets neither a toast nor a callback.
                if (loadedListener != null && loadedListener.isViewUnavailable()) {
                    return;
                }
                // An empty body counts as a failure, labelled "Empty response".
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (loadedListener != null) {
                        loadedListener.loadFailure(new Exception("Empty response"));
                    }
                    return;
                } else {
                    TipOffBean bean = JsonUtil.parseObject(TipOffBean.class, s);
                    // A body that does not parse fails with "Unparsable response".
                    if (bean == null) {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        if (loadedListener != null) {
                            loadedListener.loadFailure(new Exception("Unparsable response"));
                        }
                        return;
                    } else {
                        if (bean.isSuccess()) {
                            if (loadedListener != null) {
                                loadedListener.loadSuccess(bean);
                            }
                        } else {
                            // The server's error message is both shown and used as the failure's
                            // exception message.
                            ToastUtil.showToast(bean.getError_message());
                            if (loadedListener != null) {
                                loadedListener.loadFailure(new Exception(bean.getError_message()));
                            }
                        }
                    }

                }
            }

            @Override
            public void onLoadFail(Throwable error, String msg) {
                // The same availability check as in onLoadSuccess.
                if (loadedListener != null && loadedListener.isViewUnavailable()) {
                    return;
                }
                if (loadedListener != null) {
                    loadedListener.loadFailure(error);
                }
                // Unlike the success path, the toast here comes after the failure callback.
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }
}
