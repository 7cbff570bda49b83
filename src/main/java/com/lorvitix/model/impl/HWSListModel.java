/*
 * Base for list models whose server answer carries an error code, an error message and a data
 * object, often a page of rows. A subclass sends a request through post and passes the listener
 * built by listener; the answer is parsed into the given BaseDetail class and sorted into one
 * ReqFinishEnum outcome for the ILoadData callback. When data is a PageDetail it is kept in the
 * inherited pageDetail field. The onData hook then lets a subclass read any other data.
 */
package com.lorvitix.model.impl;

import app.util.JsonUtil;

import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.interfaces.ILoadData;

import java.util.HashMap;

/**
 * 好物说列表 model 的公共部分：应答按 {error_code, error_message, data:{list, more}} 解析，data 存入 pageDetail。
 */
public abstract class HWSListModel<T> extends BaseListModelImpl<T> {

    /**
     * Uses the server-id POST of LoadServiceHelper, so the answer reaches whichever listener the
     * caller passes.
     */
    void post(String url, HashMap<String, String> map, LoadServiceHelper.OnloadDataListener listener) {
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    /** Parses a BaseDetail answer; a PageDetail in data becomes pageDetail. */
    LoadServiceHelper.OnloadDataListener listener(final Class<? extends BaseDetail> cls, final ILoadData callback) {
        return new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                // An answer that cannot be parsed yields null here and is reported as exception
                // data.
                BaseDetail details = JsonUtil.parseObject(cls, result);
                if (details == null) {
                    callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    return;
                }
                // The message is stored before the code is checked, so a toast shown for SUC_TOAST
                // can read it.
                setError_message(details.getError_message());
                if (details.getError_code() != 0) {
                    callback.loadSuccess(ReqFinishEnum.SUC_TOAST);
                    return;
                }
                // Data of any other type skips the page check and goes straight to onData.
                if (details.getData() instanceof PageDetail) {
                    pageDetail = (PageDetail<T>) details.getData();
                    // A page without a list is bad data; pageDetail has already been replaced at
                    // this point.
                    if (pageDetail.getList() == null) {
                        callback.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        return;
                    }
                }
                onData(details.getData());
                callback.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                // Every transport failure becomes FAI_NONETWORK, whatever the error or body.
                callback.loadFailure(ReqFinishEnum.FAI_NONETWORK);
            }
        };
    }

    /**
     * Empty by default; subclasses override it to read a data object that is not a page.
     */
    void onData(Object data) {
    }
}
