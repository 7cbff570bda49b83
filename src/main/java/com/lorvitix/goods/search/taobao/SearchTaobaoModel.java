/*
 * Fetches one page of search goods and turns the raw response into success or failure on the
 * listener. list takes page, sort and sort_type from the presenter, and the item ID, link type,
 * shop name, link URL and coupon flag from JumpInfoStore, then passes them all to
 * ApiHelper.searchTaobaoGoods. The callback drops the result when the view is unavailable.
 * Otherwise it checks the response step by step, showing a toast and calling loadFailure at the
 * first problem. It calls loadSuccess only when the body parses, reports success, and has non-null
 * data with a non-null list.
 */
package com.lorvitix.goods.search.taobao;

import android.text.TextUtils;

import app.calreria.JumpInfoStore;
import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.bean.GoodsData;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class SearchTaobaoModel extends ExtraBaseModel<ISearchTaobaoContract.Presenter>
        implements ISearchTaobaoContract.Model{

    public SearchTaobaoModel(ISearchTaobaoContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<GoodsBean> loadedListener) {
        // The page is read when the request is built, so the presenter must have set it for
        // refresh or load more before calling list.
        int requestPage = presenter.getPage();
        ApiHelper.searchTaobaoGoods(
                JumpInfoStore.getInstance().getItemId(),
                requestPage,
                presenter.getSort(),
                presenter.getSort_type(),
                "" + JumpInfoStore.getInstance().getLinkType(),
                JumpInfoStore.getInstance().getShopName(),
                JumpInfoStore.getInstance().getLinkUrl(),
                JumpInfoStore.getInstance().isJumpEnabled(),
                new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int requestPage, String s) {
                        // When the view is unavailable, this returns without a toast or callback;
                        // with a null listener, the toasts still appear but nothing is notified.
                        if (null != loadedListener
                                && loadedListener.isViewUnavailable()) {
                            return;
                        }
                        // An empty body, an unparsable body, null data or a null list each show
                        // server_response_null. In these cases loadFailure is called.
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            if (null != loadedListener) {
                                loadedListener.loadFailure(new IllegalStateException());
                            }
                        } else {
                            GoodsBean goodsBean = JsonUtil.parseObject(GoodsBean.class, s);
                            if (null == goodsBean) {
                                ToastUtil.showToastRes(R.string.server_response_null);
                                if (null != loadedListener) {
                                    loadedListener.loadFailure(new IllegalStateException());
                                }
                            } else {
                                if (goodsBean.isSuccess()) {
                                    GoodsData goodsData = goodsBean.getData();
                                    if (null == goodsData) {
                                        ToastUtil.showToastRes(R.string.server_response_null);
                                        if (null != loadedListener) {
                                            loadedListener.loadFailure(new IllegalStateException());
                                        }
                                    } else {
                                        if (null == goodsData.getList()) {
                                            //商品集合为null
                                            ToastUtil.showToastRes(R.string.server_response_null);
                                            if (null != loadedListener) {
                                                loadedListener.loadFailure(new IllegalStateException());
                                            }
                                        } else {
                                            // This is the only path to loadSuccess, so handleData
                                            // can read getData().getList() without null checks; an
                                            // empty list still counts as success.
                                            if (null != loadedListener) {
                                                loadedListener.loadSuccess(goodsBean);
                                            }
                                        }
                                    }
                                } else {
                                    // A server-reported failure shows its error_message and also
                                    // uses it as the exception message passed to loadFailure.
                                    ToastUtil.showToast(goodsBean.getError_message());
                                    if (null != loadedListener) {
                                        loadedListener.loadFailure(new IllegalStateException(goodsBean.getError_message()));
                                    }
                                }
                            }
                        }
                    }


                    @Override
                    public void onLoadFail(Throwable throwable, String s) {
                        if (null != loadedListener
                                && loadedListener.isViewUnavailable()) {
                            return;
                        }
                        // A network failure shows network_bad and forwards the original throwable
                        // unchanged.
                        ToastUtil.showToastRes(R.string.network_bad);
                        if (null != loadedListener) {
                            loadedListener.loadFailure(throwable);
                        }
                    }
                }
        );

    }
}
