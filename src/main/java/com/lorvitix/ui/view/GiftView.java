/*
 * Callbacks for the gift screen: build the filter tabs from GiftCateInfo entries, fill the
 * scrolling label list from father categories, and switch between error, loading, content and
 * network states.
 */
package com.lorvitix.ui.view;

import com.lorvitix.entity.GiftCateBean;
import com.lorvitix.entity.GiftCateInfo;

import java.util.List;

public interface GiftView extends IBaseView{
    void initTabView(  List<GiftCateInfo> list); //筛选列表view

    void setCateViewOtherView(List<GiftCateBean.FatherCateInfo> list);//标签列表滑动的view

    void showErrorView();

    void showLoadingView();

    void showContentView();

    void showNetView();

    void initView();
}
