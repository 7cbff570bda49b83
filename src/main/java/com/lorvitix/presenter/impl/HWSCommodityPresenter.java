/*
 * Presenter for a commodity list on the shared paging flow: page items are appended via
 * ListUtils.appendRows rather than a plain addAll, and each page's rebate total goes to the view.
 */
package com.lorvitix.presenter.impl;

import com.lorvitix.adapter.HWSCommodityAdapter;
import com.lorvitix.contract.HWSCommodityContract;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.HWSCommodityDetail;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.model.impl.HWSCommodityModel;
import com.lorvitix.utils.ListUtils;

import java.util.List;

/**
 * 好物说里的商品：两件一行，佣金说明交给视图。
 */
public class HWSCommodityPresenter extends HWSListPresenter<HWSCommodityContract.View, HWSCommodityModel, HWSCommodityAdapter> implements HWSCommodityContract.Presenter<HWSCommodityAdapter> {
    public HWSCommodityPresenter(HWSCommodityContract.View view, HWSCommodityModel model) {
        super(view, model);
    }

    @Override
    void addItems(HWSCommodityAdapter adapter, List list) {
        // Unchecked cast: assumes the model's page list holds CommodityInfo.
        ListUtils.appendRows((List<CommodityInfo>) list, adapter.getItems());
    }

    @Override
    void onPage(PageDetail pageDetail) {
        // Called on every successful page, not only the first; the cast throws if the model
        // supplies another PageDetail type.
        view.updateRebateTip(((HWSCommodityDetail) pageDetail).getShare_rebate_total());
    }
}
