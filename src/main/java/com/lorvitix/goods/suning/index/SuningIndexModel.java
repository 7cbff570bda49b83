/*
 * Fetches one page of Suning goods for the presenter and reports the result to a list listener.
 * The request uses the presenter's current sort and page, with two empty strings for the other
 * arguments. The callback first checks whether the listener's view is still available. Empty
 * bodies, unparseable JSON and unsuccessful responses become loadFailure calls with a toast, and
 * only a parsed, successful bean reaches loadSuccess.
 */
package com.lorvitix.goods.suning.index;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.request.OnLoadedListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.SuningIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.model.ExtraBaseModel;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class SuningIndexModel extends ExtraBaseModel<ISuningIndexContract.Presenter> implements ISuningIndexContract.Model {
  public SuningIndexModel(ISuningIndexContract.Presenter presenter) {
    super(presenter);
  }

  @Override
  public void list(final OnExtraListLoadedListener<SuningIndexBean> listener) {
    // The page is read once, before the request, and passed by value, so a later page change does
    // not alter this request.
    int page = presenter.getPage();
    ApiHelper.getSuningGoodsList(presenter.getSort(), "", "", page, new LoadServiceHelper.OnloadDataListener() {
      @Override
      public void onLoadFail(Throwable ex, String errorMessage) {
        OnLoadedListener loadedListener = listener;
        // If the listener reports its view as unavailable, the callback ends here with no toast
        // and no listener call.
        if (loadedListener != null && loadedListener.isViewUnavailable()) {
          return;
        }
        if (loadedListener != null) {
          loadedListener.loadFailure(ex);
        }
        // The network toast is shown even when the listener is null.
        ToastUtil.showToastRes(R.string.network_bad);
      }

      @Override
      public void onLoadSuccess(int code, String result) {
        OnLoadedListener loadedListener = listener;
        if (loadedListener != null && loadedListener.isViewUnavailable()) {
          return;
        }
        // An empty body and unparseable JSON both show the same toast, and the listener is told
        // of the failure.
        if (TextUtils.isEmpty(result)) {
          ToastUtil.showToastRes(R.string.server_response_null);
          if (loadedListener != null) {
            loadedListener.loadFailure(new IllegalStateException());
          }
          return;
        }
        SuningIndexBean suningIndexBean = JsonUtil.parseObject(SuningIndexBean.class, result);
        if (suningIndexBean == null) {
          ToastUtil.showToastRes(R.string.server_response_null);
          if (loadedListener != null) {
            loadedListener.loadFailure(new IllegalStateException());
          }
          return;
        }
        if (suningIndexBean.isSuccess()) {
          if (loadedListener != null) {
            loadedListener.loadSuccess(suningIndexBean);
          }
        } else {
          // An unsuccessful response shows the server's message, and the listener is told.
          ToastUtil.showToast(suningIndexBean.getError_message());
          if (loadedListener != null) {
            loadedListener.loadFailure(new IllegalStateException(suningIndexBean.getError_message()));
          }
        }
      }
    });
  }
}
