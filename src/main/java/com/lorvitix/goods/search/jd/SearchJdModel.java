/*
 * Requests one page of JD goods and reports the result to an OnExtraListLoadedListener. The page
 * and sort come from the presenter, while the item id, mini-program type, app scheme, path and
 * coupon-only flag come from the shared JumpInfoStore, so those must be set before list is called.
 * The response is parsed into a GoodsBean and checked layer by layer, and every failure shows a
 * toast before the listener hears of it.
 */
package com.lorvitix.goods.search.jd;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.bean.GoodsData;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

import app.calreria.JumpInfoStore;

/**
 * @类名说明: 搜索京东商品
 */
public class SearchJdModel extends ExtraBaseModel<ISearchJdContract.Presenter> implements ISearchJdContract.Model {

    public SearchJdModel(ISearchJdContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<GoodsBean> listener) {
        // The page is read from the presenter at call time, so the presenter must advance or reset
        // it before calling list for load-more or refresh.
        int page = presenter.getPage();
        // The mini-program type is sent as a string, built by appending it to an empty string.
        ApiHelper.searchJdGoods(
                JumpInfoStore.getInstance().getItemId(),
                page,
                presenter.getSort(),
                presenter.getSort_type(),
                ""+JumpInfoStore.getInstance().getMiniType(),
                JumpInfoStore.getInstance().getAppScheme(),
                JumpInfoStore.getInstance().getMiniPath(),
                JumpInfoStore.getInstance().isMiniEnabled(),
                new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int page, String json) {
                        // If the view behind the listener is gone, the response is ignored
                        // entirely, with no toast and no callback; a null listener skips only the
                        // callbacks.
                        if (null != listener) {
                            if (listener.isViewUnavailable()) {
                                return;
                            }
                        }
                        // An empty body, an unparsable bean, null data and a null list all show
                        // the same toast and report a failure to the listener. As a result,
                        // loadSuccess only ever receives a non-null list.
                        if (TextUtils.isEmpty(json)) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            if (null != listener) {
                                listener.loadFailure(new IllegalStateException());
                            }
                            return;
                        }
                        // A body that cannot be parsed into a GoodsBean is handled the same way as
                        // an empty one.
                        GoodsBean goodsBean = JsonUtil.parseObject(GoodsBean.class, json);
                        if (goodsBean == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            if (null != listener) {
                                listener.loadFailure(new IllegalStateException());
                            }
                        } else if (goodsBean.isSuccess()) {
                            GoodsData goodsData = goodsBean.getData();
                            if (goodsData == null) {
                                ToastUtil.showToastRes(R.string.server_response_null);
                                if (null != listener) {
                                    listener.loadFailure(new IllegalStateException());
                                }
                            } else if (goodsData.getList() == null) {
                                ToastUtil.showToastRes(R.string.server_response_null);
                                if (null != listener) {
                                    listener.loadFailure(new IllegalStateException());
                                }
                            } else {
                                if (null != listener) {
                                    listener.loadSuccess(goodsBean);
                                }
                            }
                        } else {
                            // When the server reports failure, its own error message is shown
                            // and the listener is told.
                            ToastUtil.showToast(goodsBean.getError_message());
                            // The server's message also becomes the exception message, so the
                            // listener can tell this case apart from the generic failures, which
                            // carry no message.
                            if (null != listener) {
                                listener.loadFailure(new IllegalStateException(goodsBean.getError_message()));
                            }
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable e, String error_message) {
                        // Network failures get the same dropped-view check as successes, then a
                        // generic network toast, and the original throwable is passed on
                        // unchanged.
                        if (null != listener) {
                            if (listener.isViewUnavailable()) {
                                return;
                            }
                        }
                        ToastUtil.showToastRes(R.string.network_bad);
                        if (null != listener) {
                            listener.loadFailure(e);
                        }
                    }
                });
    }
}
