/*
 * Loads one page of search results for the presenter. Each call reads the page, sort and sort type
 * from the presenter, and the item ID, tip type, tip text and tip URL from the JumpInfoStore
 * singleton. It passes them to ApiHelper.searchVipGoods and maps the callback onto the listener.
 * Network failures show a toast and report loadFailure. A successful response is parsed into a
 * GoodsBean and reaches loadSuccess only when the bean reports success and both its data and its
 * list are non-null. Every listener call is guarded, so a null listener still gets the toasts.
 */
package com.lorvitix.goods.search.wph;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;
import app.calreria.JumpInfoStore;

import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.bean.GoodsData;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

/**
 * 描述：Wph搜索Model
 */
public class SearchWphModel extends ExtraBaseModel<ISearchWphContract.Presenter> implements ISearchWphContract.Model {
    //**************************************************************************************************************************
    //Constructor
    //**************************************************************************************************************************

    public SearchWphModel(ISearchWphContract.Presenter presenter) {
        super(presenter);
    }

    //**************************************************************************************************************************
    //Implement interface(ISearchWphContract.Model)
    //**************************************************************************************************************************

    @Override
    public void list(final OnExtraListLoadedListener<GoodsBean> l) {
        // The page is read once when the request is built, so it is the page at call time that
        // gets sent, even if the presenter's page changes later.
        final int page = presenter.getPage();
        // The tip type is joined with an empty string to turn it into the String the request
        // takes.
        ApiHelper.searchVipGoods(JumpInfoStore.getInstance().getItemId(), page, presenter.getSort(), presenter.getSort_type(), JumpInfoStore.getInstance().getTipType() + "", JumpInfoStore.getInstance().getTipText(), JumpInfoStore.getInstance().getTipUrl(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable t, String responseMsg) {
                // When the listener reports its view is unavailable, the callback returns with no
                // toast and no report; with a null listener this check is skipped and the toast
                // still shows.
                if (null != l && l.isViewUnavailable()) return;

                ToastUtil.showToastRes(R.string.network_bad);
                if (null != l) {
                    l.loadFailure(t);
                }
            }

            @Override
            public void onLoadSuccess(int code, String response) {
                if (null != l && l.isViewUnavailable()) return;

                // On an empty or unparsable response, null data or a null list, a toast is shown
                // and the listener is told of the failure.
                if (TextUtils.isEmpty(response)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (null != l) {
                        // Each empty-response case reports an IllegalStateException with no
                        // message.
                        l.loadFailure(new IllegalStateException());
                    }
                    return;
                }
                final GoodsBean bean = JsonUtil.parseObject(GoodsBean.class, response);
                if (null == bean) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (null != l) {
                        l.loadFailure(new IllegalStateException());
                    }
                    return;
                }
                // The bean's own success flag decides between handing the data on and showing the
                // server's error.
                if (bean.isSuccess()) {
                    GoodsData data = bean.getData();
                    if (null == data) {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        if (null != l) {
                            l.loadFailure(new IllegalStateException());
                        }
                        return;
                    }
                    if (null == data.getList()) {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        if (null != l) {
                            l.loadFailure(new IllegalStateException());
                        }
                        return;
                    }
                    if (null != l) {
                        // The whole bean is passed on; the checks above ensure that getData() and
                        // getData().getList() are non-null here.
                        l.loadSuccess(bean);
                    }
                } else {
                    // A server-reported failure shows its message, and the listener is told.
                    ToastUtil.showToast(bean.getError_message());
                    if (null != l) {
                        // The same error message is used for the toast and as the exception
                        // message.
                        l.loadFailure(new IllegalStateException(bean.getError_message()));
                    }
                }
            }
        });
    }
}
