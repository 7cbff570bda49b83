/*
 * Builds the gift home screen with two chained requests. The index request fills the list and role
 * data, stores the groups and the price ranges, and calls initView. Only after that succeeds does
 * the category request run; it fills the "more" panel and the strategy tabs from the index data it
 * carries along. The view reads the lists through the getters, which return the same list objects
 * each time.
 */
package com.lorvitix.presenter.impl;

import com.lorvitix.entity.GiftCateBean;
import com.lorvitix.entity.GiftIndexBean;
import com.lorvitix.entity.GiftIndexRole;
import com.lorvitix.entity.GiftListBean;
import com.lorvitix.helper.GiftDataManager;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.GiftPresenter;
import com.lorvitix.ui.view.GiftView;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;
import app.util.PreferenceStore;

/**
 * 送礼首页：先取首页数据（列表、角色、送礼对象分组、价格区间、攻略类型 tab），再取分类给“更多”面板。
 */
public class GiftPresenterImpl implements GiftPresenter {
    private final GiftView view;
    private ParamDetail paramDetail = new ParamDetail();
    /**
     * A live list that each index load refills; getListData hands out this same object.
     */
    private final List<GiftListBean> listData = new ArrayList<>();
    private final List<GiftIndexRole> roleList = new ArrayList<>();

    public GiftPresenterImpl(GiftView view) {
        this.view = view;
    }

    public void setParamDetail(ParamDetail paramDetail) {
        this.paramDetail = paramDetail;
    }

    public void requestData() {
        view.showLoadingView();
        new GiftRequest<GiftIndexBean>(GiftIndexBean.class) {
            @Override
            Object data(GiftIndexBean bean) {
                // An answer without data goes to onFail and shows the network view.
                return bean.getData();
            }

            @Override
            void onData(GiftIndexBean bean) {
                GiftIndexBean.DataBean data = bean.getData();
                // The groups go to the GiftDataManager singleton, so other gift screens read the
                // latest index's groups from there.
                GiftDataManager.getInstance().setGroups(data.getSelect_group());
                // The filter screen's price tab reads the price ranges back from this key.
                PreferenceStore.putString("gift_filter_price_info", JsonUtil.toJson(data.getPrice_where()));
                // Cleared before filling, so a retry replaces the data rather than duplicating it.
                // A null list from the server leaves the list empty.
                listData.clear();
                if (data.getList() != null) listData.addAll(data.getList());
                roleList.clear();
                if (data.getIndex_role() != null) roleList.addAll(data.getIndex_role());
                // initView comes after both lists are filled, since the view reads them through
                // the getters.
                view.initView();
                // The category request starts only after the index succeeds, and it receives the
                // index data for the tab types.
                requestCategory(data);
            }

            @Override
            void onFail() {
                view.showNetView();
            }
        }.get(GiftRequest.url("gift", "index", "index") + "&page=1");
    }

    private void requestCategory(final GiftIndexBean.DataBean index) {
        new GiftRequest<GiftCateBean>(GiftCateBean.class) {
            @Override
            Object data(GiftCateBean bean) {
                return bean.getData();
            }

            @Override
            void onData(GiftCateBean bean) {
                // The content view appears only once both requests have succeeded.
                view.showContentView();
                if (bean.getData().getList() != null) {
                    view.setCateViewOtherView(bean.getData().getList());
                }
                // A missing strategy-type list becomes an empty tab list instead of null.
                view.initTabView(index.getRaidertype() == null ? new ArrayList<>() : index.getRaidertype());
            }

            @Override
            void onFail() {
                // A failure at this second step shows the error view, not the network view used
                // for the first step.
                view.showErrorView();
            }
        }.get(UrlConfig.getInstance().getGiftCategoriesUrl());
    }

    @Override
    public List<GiftListBean> getListData() {
        return listData;
    }

    @Override
    public List<GiftIndexRole> getRoleList() {
        return roleList;
    }

    @Override
    public void retryRequest(ParamDetail pd) {
        // Stores the new parameters and repeats both steps from the index request.
        paramDetail = pd;
        requestData();
    }
}
