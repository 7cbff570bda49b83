/*
 * Presenter contract whose single method loads list data given a context, request parameters, the
 * display widget and a view of type T.
 */
package com.lorvitix.presenter;

import android.content.Context;

import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.widget.ShowView;

public interface BaseListPresenter<T> extends Base2Presenter {

    void loadData(Context context, ParamDetail paramDetail, ShowView showView, T iBaseView);

}
