/*
 * Data source for the browse screen. It asks ApiHelper for a page of site goods, or for the
 * delete-all operation, and turns the raw JSON reply into a bean for the presenter's callback.
 * Page and sort are read from the presenter at request time, so they reflect its state at the
 * moment of the call. Each network callback first returns early when the listener reports its view
 * is unavailable, so replies that arrive after the screen is gone are dropped.
 */
package com.lorvitix.user.browse;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.bean.BaseBean;
import com.base.model.BaseModel;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class BrowseModel extends BaseModel<IBrowseContract.Presenter> implements IBrowseContract.Model {

    public BrowseModel(IBrowseContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(OnExtraListLoadedListener<GoodsBean> callback) {
        // The page comes from the presenter too. A refresh and a load-more differ only in the page
        // the presenter reports.
        String sort = presenter.getSort();
        ApiHelper.getSiteGoods(presenter.getPage(), sort, new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable throwable, String str) {
                if(callback != null && callback.isViewUnavailable()) {
                    return;
                }
                callback.loadFailure(throwable);
            }

            @Override
            public void onLoadSuccess(int code, String str) {
                if(callback != null && callback.isViewUnavailable()) {
                    return;
                }
                // An empty body or unparsable JSON shows a toast and reports loadFailure.
                if(TextUtils.isEmpty(str)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    callback.loadFailure(new Exception("Empty response"));
                    return;
                }
                // A null result from parsing is treated like an empty body.
                GoodsBean data = JsonUtil.parseObject(GoodsBean.class, str);
                if(data == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    callback.loadFailure(new Exception("Unparsable response"));
                    return;
                }
                // A failure reported by the server shows its error_message and also reports
                // loadFailure.
                if(data.isSuccess()) {
                    callback.loadSuccess(data);
                }
                else {
                    ToastUtil.showToast(data.getError_message());
                    callback.loadFailure(new Exception(data.getError_message()));
                }
            }
        });
    }

    @Override
    public void deleteAll(OnExtraListLoadedListener<BaseBean> callback) {
        // Uses the same sort as the listing, so delete-all applies to the records of the current
        // sort.
        ApiHelper.getSiteInfo(presenter.getSort(), new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable throwable, String str) {
                if(callback != null && callback.isViewUnavailable()) {
                    return;
                }
                callback.loadFailure(throwable);
            }

            @Override
            public void onLoadSuccess(int code, String str) {
                if(callback != null && callback.isViewUnavailable()) {
                    return;
                }
                // Here an empty or unparsable reply only shows a toast. The callback receives
                // neither success nor failure.
                if(TextUtils.isEmpty(str)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                BaseBean data = JsonUtil.parseObject(BaseBean.class, str);
                if(data == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // Every parsed reply shows its error_message as a toast and is passed to
                // loadSuccess, without checking isSuccess.
                ToastUtil.showToast(data.getError_message());
                callback.loadSuccess(data);
            }
        });
    }
}
