/*
 * Sends the favourites requests through ApiHelper and hands each parsed reply to an
 * OnExtraListLoadedListener. Both methods first turn the presenter's second_sort into a numeric
 * classification string by testing platform checks in order, so the first match wins. deleteAll
 * sends a site-status request with that code. list sends a reduced-goods request with that code,
 * the presenter's page and the global price-low flag. In both callbacks nothing further happens
 * once the listener reports its view unavailable, so no toast or callback runs for a detached
 * screen.
 */
package com.lorvitix.user.favorite;

import android.text.TextUtils;

import app.calreria.ActivityCleanupHelper;
import app.util.CommodityUtil;
import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.bean.BaseBean;
import com.base.model.BaseModel;
import com.base.request.OnLoadedListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class FavoriteModel extends BaseModel<IFavoriteContract.Presenter> implements IFavoriteContract.Model {
    public FavoriteModel(IFavoriteContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void deleteAll(final OnExtraListLoadedListener<BaseBean> callback) {
        String second_sort = presenter.getSecond_sort();
        // "1" is the fallback when no check matches. A second_sort for which isJd is true gives
        // "2", and one for which isSuning is true gives "5".
        String classification = "1";
        if (CommodityUtil.isJd(second_sort)) {
            classification = "2";
        } else if (CommodityUtil.isPdd(second_sort)) {
            classification = "3";
        } else if (CommodityUtil.isWph(second_sort)) {
            classification = "4";
        } else if (CommodityUtil.isSuning(second_sort)) {
            classification = "5";
        }
        ApiHelper.getSiteStatus(classification, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String result) {
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                BaseBean baseBean = JsonUtil.parseObject(BaseBean.class, result);
                if (baseBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // The server's error_message is toasted for every parsed reply, and the bean
                // reaches loadSuccess whether or not the server reported success.
                ToastUtil.showToast(baseBean.getError_message());
                callback.loadSuccess(baseBean);
            }

            @Override
            public void onLoadFail(Throwable e, String msg) {
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                // Transport failures go straight to loadFailure without a toast. msg is not used.
                callback.loadFailure(e);
            }
        });
    }

    @Override
    public void list(final OnExtraListLoadedListener<GoodsBean> callback) {
        String second_sort = presenter.getSecond_sort();
        int page = presenter.getPage();
        // This mapping differs from deleteAll: "0" is the fallback, "1" stands for Suning
        // self-operated rather than plain Suning, and there is no code 5.
        String classification = "0";
        if (CommodityUtil.isSuningSelfOperated(second_sort)) {
            classification = "1";
        } else if (CommodityUtil.isJd(second_sort)) {
            classification = "2";
        } else if (CommodityUtil.isPdd(second_sort)) {
            classification = "3";
        } else if (CommodityUtil.isWph(second_sort)) {
            classification = "4";
        }
        // Each page request carries the price-low flag read at call time. A screen switched into
        // price-low mode therefore gets reduced goods on the next refresh or load-more.
        ApiHelper.getSiteReduceGoods(classification, page, ActivityCleanupHelper.getInstance().isPriceLow(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String result) {
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    // Unlike deleteAll, empty and unparsable replies also reach loadFailure, so
                    // the list screen can end its loading state.
                    callback.loadFailure(new Exception("Empty response"));
                    return;
                }
                GoodsBean responseBean = JsonUtil.parseObject(GoodsBean.class, result);
                if (responseBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    callback.loadFailure(new Exception("Unparsable response"));
                    return;
                }
                // Only a successful response reaches loadSuccess. On failure the message is
                // toasted and loadFailure is called.
                if (responseBean.isSuccess()) {
                    callback.loadSuccess(responseBean);
                } else {
                    ToastUtil.showToast(responseBean.getError_message());
                    callback.loadFailure(new Exception(responseBean.getError_message()));
                }
            }

            @Override
            public void onLoadFail(Throwable e, String msg) {
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                callback.loadFailure(e);
            }
        });
    }
}
