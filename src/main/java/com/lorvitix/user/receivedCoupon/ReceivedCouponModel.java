/*
 * Fetches one page of coupon goods through ApiHelper, using the page number and sort code read
 * from the presenter. It reports either the parsed GoodsBean or a failure to the given listener.
 * Responses that arrive once the listener reports its view unavailable are dropped.
 */
package com.lorvitix.user.receivedCoupon;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.model.BaseModel;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class ReceivedCouponModel extends BaseModel<IReceivedCouponContract.Presenter> implements IReceivedCouponContract.Model{
    public ReceivedCouponModel(IReceivedCouponContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(OnExtraListLoadedListener<GoodsBean> listener) {
        // The sort code is read once for each request, so a later setSort affects only later
        // calls.
        String sort = presenter.getSort();

        ApiHelper.getCouponGoods(presenter.getPage(), sort, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String msg) {
                // When the listener reports its view unavailable, the failure is dropped and
                // nobody is notified.
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }
                listener.loadFailure(e);
            }

            @Override
            public void onLoadSuccess(int code, String data) {
                if (listener != null && listener.isViewUnavailable()) {
                    return;
                }

                // An empty body, or JSON that does not parse, shows a toast and reports a load
                // failure to the listener.
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    listener.loadFailure(new Exception("Empty response"));
                    return;
                }

                GoodsBean bean = JsonUtil.parseObject(GoodsBean.class, data);

                if (bean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    listener.loadFailure(new Exception("Unparsable response"));
                    return;
                }

                // When the server reports failure, its error message is shown and the listener
                // is told the load failed.
                if (bean.isSuccess()) {
                    // Only a bean whose isSuccess is true reaches loadSuccess; in the other case
                    // the failure Exception carries the server's error message as its text.
                    listener.loadSuccess(bean);
                } else {
                    ToastUtil.showToast(bean.getError_message());
                    listener.loadFailure(new Exception(bean.getError_message()));
                }
            }
        });
    }
}
