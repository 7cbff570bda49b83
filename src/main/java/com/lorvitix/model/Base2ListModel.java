/*
 * Paged-list model contract: loadData fetches with a parameter object and reports through a
 * callback, and getPageDetail returns the loaded page.
 */
package com.lorvitix.model;

import com.lorvitix.entity.PageDetail;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;

public interface Base2ListModel<T> extends Base2Model {
    void loadData(ParamDetail param, ILoadData iLoadData);

    PageDetail<T> getPageDetail();
}
