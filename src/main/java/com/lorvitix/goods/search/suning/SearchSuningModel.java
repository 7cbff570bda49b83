/*
 * Fetches one page of Suning search results and turns the raw response into either loadSuccess or
 * loadFailure on the listener. Page, sort and sort type are read from the presenter at call time.
 * Item ID and extra type, text and URL come from the JumpInfoStore singleton, so both sources must
 * be set before list runs. Every failure path shows a toast first, unless the view is already
 * gone.
 */
package com.lorvitix.goods.search.suning;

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

public class SearchSuningModel extends ExtraBaseModel<ISearchSuningContract.Presenter> implements ISearchSuningContract.Model {

    public SearchSuningModel(ISearchSuningContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<GoodsBean> loadedListener) {
        // The page is read once before the request, so a later page change does not affect this
        // call.
        int page = presenter.getPage();
        // The extra type is concatenated with an empty string so it is passed as a String.
        ApiHelper.SuningSearch(JumpInfoStore.getInstance().getItemId(), page, presenter.getSort(), presenter.getSort_type(), JumpInfoStore.getInstance().getExtraType() + "", JumpInfoStore.getInstance().getExtraText(), JumpInfoStore.getInstance().getExtraUrl(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable err, String errMsg) {
                // When the view is unavailable the callback ends silently, with no toast and no
                // listener call; a null listener still gets the toast.
                if (null != loadedListener && loadedListener.isViewUnavailable()) {
                    return;
                }
                ToastUtil.showToastRes(R.string.network_bad);
                if(null!=loadedListener)loadedListener.loadFailure(err);
            }

            @Override
            public void onLoadSuccess(int actionId, String result) {
                if (null != loadedListener && loadedListener.isViewUnavailable()) {
                    return;
                }
                // Each of these rejections shows a toast and reports a failure to the listener.
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if(null!=loadedListener)loadedListener.loadFailure(new IllegalStateException());
                    return;
                }
                // A null parse result is treated the same as an empty body.
                GoodsBean goodsBean = JsonUtil.parseObject(GoodsBean.class, result);
                if (null == goodsBean) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if(null!=loadedListener)loadedListener.loadFailure(new IllegalStateException());
                    return;
                }
                // Success requires the success flag, non-null data and a non-null list. Only then
                // is loadSuccess called, so handlers can read getData().getList() without null
                // checks.
                if (goodsBean.isSuccess()) {
                    GoodsData data = goodsBean.getData();
                    if (null == data) {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        if(null!=loadedListener)loadedListener.loadFailure(new IllegalStateException());
                        return;
                    }
                    if (null == data.getList()) {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        if(null!=loadedListener)loadedListener.loadFailure(new IllegalStateException());
                        return;
                    }
                    if(null!=loadedListener)loadedListener.loadSuccess(goodsBean);
                } else {
                    // An unsuccessful response shows the server's message and reports a failure to
                    // the listener.
                    ToastUtil.showToast(goodsBean.getError_message());
                    if(null!=loadedListener)loadedListener.loadFailure(new IllegalStateException(goodsBean.getError_message()));
                }
            }
        });
    }
}
