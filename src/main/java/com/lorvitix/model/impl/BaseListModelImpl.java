/*
 * Abstract base for paged-list models whose page lives in a public field returned by
 * getPageDetail; until a subclass or other code assigns it, that getter returns null.
 */
package com.lorvitix.model.impl;

import com.lorvitix.entity.PageDetail;
import com.lorvitix.model.Base2ListModel;

import app.detail.ReadingArticlesBaseModel;

public abstract class BaseListModelImpl<T> extends ReadingArticlesBaseModel implements Base2ListModel {
    public PageDetail<T> pageDetail;

    @Override
    public PageDetail getPageDetail() {
        return pageDetail;
    }

}
