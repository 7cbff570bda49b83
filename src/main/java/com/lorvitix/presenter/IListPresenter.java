/*
 * Paged-list presenter contract with methods to set the page and to request the list.
 */
package com.lorvitix.presenter;

import com.lorvitix.model.entity.ParamDetail;

public interface IListPresenter {
    void setPage(int page);

    void getList(ParamDetail paramDetail);
}
