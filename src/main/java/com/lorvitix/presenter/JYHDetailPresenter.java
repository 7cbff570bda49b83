/*
 * Presenter contract to add or cancel a favorite, each taking request parameters and an int.
 */
package com.lorvitix.presenter;

import com.lorvitix.model.entity.ParamDetail;

public interface JYHDetailPresenter {
    void addFavorite(ParamDetail paramDetail, int i);

    void cancelFavorite(ParamDetail paramDetail, int i);
}
