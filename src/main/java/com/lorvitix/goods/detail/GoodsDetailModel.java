/*
 * Fetches the goods detail header and pages of the goods list for the detail screen. Both methods
 * read their request values from the presenter at call time and pass them to an ApiHelper call. In
 * the callback, the JSON body is parsed into a bean and the result is reported to the
 * OnExtraListLoadedListener. If the listener says its view is unavailable, nothing else happens.
 * An empty body, an unparsable body or a server-side failure shows a toast and calls loadFailure,
 * and a successful bean goes to loadSuccess. Transport failures reach loadFailure with no toast.
 */
package com.lorvitix.goods.detail;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.bean.GoodsDetailBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

/**
 * Holds no state of its own; the inherited presenter supplies every request value, so each call
 * uses whatever the presenter reports at that moment.
 */
public class GoodsDetailModel extends ExtraBaseModel<IGoodsDetailContract.Presenter> implements IGoodsDetailContract.Model {

    public GoodsDetailModel(IGoodsDetailContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void info(final OnExtraListLoadedListener<GoodsDetailBean> listener) {
        // The presenter's keyword is sent as the id and its channel as the name; the type is
        // turned into text with String.valueOf.
        String id = presenter.getKeyword();
        String name = presenter.getChannel();
        String type = String.valueOf(presenter.getType());
        String sort_type = presenter.getSort_type();
        // The arguments to queryGoodsSource go in the order type, id, name, sort_type, which
        // differs from the order the values are read above.
        ApiHelper.queryGoodsSource(type, id, name, sort_type, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String str) {
                // A listener whose screen is gone drops the response with no toast.
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                // An empty body and unparsable JSON show the same toast, and the listener gets
                // loadFailure.
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (listener != null) {
                        listener.loadFailure(new Exception("Empty response"));
                    }
                    return;
                }
                // A null result from parseObject counts as a parse failure; the exception message
                // lets the listener tell this case from an empty body, even though the user sees
                // the same toast.
                GoodsDetailBean baseBean = JsonUtil.parseObject(GoodsDetailBean.class, str);
                if (baseBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (listener != null) {
                        listener.loadFailure(new Exception("Unparsable response"));
                    }
                    return;
                }
                // A bean that parsed but whose isSuccess is false never reaches loadSuccess; the
                // server's error message becomes both the toast text and the exception message.
                if (baseBean.isSuccess()) {
                    if (listener != null) {
                        listener.loadSuccess(baseBean);
                    }
                } else {
                    // When the server reports failure, its message is shown and the listener gets
                    // loadFailure.
                    ToastUtil.showToast(baseBean.getError_message());
                    if (listener != null) {
                        listener.loadFailure(new Exception(baseBean.getError_message()));
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable t, String message) {
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                if (listener != null) {
                    listener.loadFailure(t);
                }
            }
        });
    }

    @Override
    public void list(final OnExtraListLoadedListener<GoodsBean> listener) {
        // The presenter's current page value picks which page is requested; unlike info, this call
        // sends no type or sort order.
        int page = presenter.getPage();
        String keyword = presenter.getKeyword();
        String channel = presenter.getChannel();
        ApiHelper.getGoodsPageList(keyword, channel, page, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String str) {
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                // Same empty-body, parse and non-success handling as info.
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (listener != null) {
                        listener.loadFailure(new Exception("Empty response"));
                    }
                    return;
                }
                // The body is parsed as GoodsBean; the presenter later reads getData().getList()
                // from it to build rows.
                GoodsBean baseBean = JsonUtil.parseObject(GoodsBean.class, str);
                if (baseBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (listener != null) {
                        listener.loadFailure(new Exception("Unparsable response"));
                    }
                    return;
                }
                if (baseBean.isSuccess()) {
                    if (listener != null) {
                        listener.loadSuccess(baseBean);
                    }
                } else {
                    ToastUtil.showToast(baseBean.getError_message());
                    if (listener != null) {
                        listener.loadFailure(new Exception(baseBean.getError_message()));
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable t, String message) {
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                if (listener != null) {
                    listener.loadFailure(t);
                }
            }
        });
    }
}
