/*
 * Loads one page of the goods in a single HWS entry. It posts the user params plus hws_id and page
 * to the goods list URL and parses the answer as HWSCommodityDetails through the inherited
 * listener.
 */
package com.lorvitix.model.impl;

import com.lorvitix.contract.HWSCommodityContract;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.HWSCommodityDetails;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;

import java.util.HashMap;

/**
 * 好物说里的商品：pageDetail 为 HWSCommodityDetail（带佣金说明 share_rebate_total）。
 */
public class HWSCommodityModel extends HWSListModel<CommodityInfo> implements HWSCommodityContract.Model {
    @Override
    public void loadData(ParamDetail param, ILoadData iLoadData) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        // The "" + prefix sends a null id as the text "null". A page of 2 is sent as "2".
        map.put("hws_id", "" + param.getId());
        map.put("page", "" + param.getPage());
        post(UrlConfig.getInstance().getHwsGoodsListUrl(), map, listener(HWSCommodityDetails.class, iLoadData));
    }
}
