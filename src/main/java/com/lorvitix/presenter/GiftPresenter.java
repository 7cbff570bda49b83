/*
 * Presenter contract for gift data: returns the gift list and role list, and retries a request
 * from a ParamDetail.
 */
package com.lorvitix.presenter;

import com.lorvitix.entity.GiftIndexRole;
import com.lorvitix.entity.GiftListBean;
import com.lorvitix.model.entity.ParamDetail;

import java.util.List;

/**
 * Gift
 */
public interface GiftPresenter {
  List<GiftListBean> getListData();

  List<GiftIndexRole> getRoleList();

  void retryRequest(ParamDetail pd);
}
