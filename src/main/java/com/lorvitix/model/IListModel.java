/*
 * List model contract: loadListData fetches with a parameter object and reports through a
 * callback, while getListData and getToastTip expose the results.
 */
package com.lorvitix.model;

import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;

import java.util.List;

public interface IListModel<T> {

    String getToastTip();

    void loadListData(ParamDetail paramDetail, ILoadData iLoadData);

    List<T> getListData();
}
