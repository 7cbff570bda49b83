/*
 * Fetches one page of search goods from the server and turns the reply into a success or failure
 * for the given listener. Paging and sort come from the presenter, while the item id, web settings
 * and coupon-only flag come from the shared JumpInfoStore, so both must be set before list is
 * called. Each failure path shows a toast before reporting, and nothing is reported once the view
 * is unavailable.
 */
package com.lorvitix.goods.search.pdd;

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

public class SearchPddModel extends ExtraBaseModel<ISearchPddContract.Presenter> implements ISearchPddContract.Model {
    public SearchPddModel(ISearchPddContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(OnExtraListLoadedListener<GoodsBean> onLoadedListener) {
        // The page is read when the request is built, not when the reply arrives, so a page change
        // in between does not affect this request.
        int page = presenter.getPage();
        // The web type is turned into a string by concatenation, and isWebEnabled carries the
        // coupon-only toggle that the fragment's sort bar sets.
        ApiHelper.GetPddSearch(JumpInfoStore.getInstance().getItemId(), page, presenter.getSort(), presenter.getSort_type(),
                JumpInfoStore.getInstance().getWebType() + "", JumpInfoStore.getInstance().getWebUrl(),
                JumpInfoStore.getInstance().getWebTitle(), JumpInfoStore.getInstance().isWebEnabled(), new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int returnCode, String returnData) {
                        // A reply for a view that has gone away is dropped with no toast and no
                        // callback; a null listener skips this check and every later callback.
                        if (onLoadedListener != null && onLoadedListener.isViewUnavailable()) {
                            return;
                        }
                        // An empty body, unparseable JSON, missing data or a null list each show
                        // the same toast and report a failure to the listener.
                        if (TextUtils.isEmpty(returnData)) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            if (onLoadedListener != null) {
                                onLoadedListener.loadFailure(new IllegalStateException());
                            }
                            return;
                        }
                        // Parsing happens before the success flag is checked, so a body that does
                        // not parse counts as an empty response, not a server error.
                        GoodsBean goodsBean = JsonUtil.parseObject(GoodsBean.class, returnData);
                        if (goodsBean == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            if (onLoadedListener != null) {
                                onLoadedListener.loadFailure(new IllegalStateException());
                            }
                            return;
                        }
                        // Success needs both data and its list to be non-null; a list that is
                        // present but empty still goes to loadSuccess.
                        if (goodsBean.isSuccess()) {
                            GoodsData goodsData = goodsBean.getData();
                            if (goodsData == null) {
                                ToastUtil.showToastRes(R.string.server_response_null);
                                if (onLoadedListener != null) {
                                    onLoadedListener.loadFailure(new IllegalStateException());
                                }
                                return;
                            }
                            if (goodsData.getList() == null) {
                                ToastUtil.showToastRes(R.string.server_response_null);
                                if (onLoadedListener != null) {
                                    onLoadedListener.loadFailure(new IllegalStateException());
                                }
                                return;
                            }
                            if (onLoadedListener != null) {
                                onLoadedListener.loadSuccess(goodsBean);
                            }
                        } else {
                            // A server-side failure shows the server's message and reports a
                            // failure to the listener.
                            ToastUtil.showToast(goodsBean.getError_message());
                            if (onLoadedListener != null) {
                                // Unlike the empty-response failures above, this exception carries
                                // the server's message.
                                onLoadedListener.loadFailure(new IllegalStateException(goodsBean.getError_message()));
                            }
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable t, String returnData) {
                        // This is the same view check as on success, so a closed screen sees
                        // neither the network toast nor the failure.
                        if (onLoadedListener != null && onLoadedListener.isViewUnavailable()) {
                            return;
                        }
                        // A network failure shows the network toast, then calls loadFailure.
                        ToastUtil.showToastRes(R.string.network_bad);
                        if (onLoadedListener != null) {
                            // The Throwable is passed on unchanged; the returned body is not used
                            // on this path.
                            onLoadedListener.loadFailure(t);
                        }
                    }
                });
    }
}
