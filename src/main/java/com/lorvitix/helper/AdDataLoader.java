/*
 * Issues POST requests to several endpoints for the current user. Each method starts from
 * ApiHelper.getUserParams and adds its own string parameters. It then resolves the URL from three
 * path names through UrlConfig and hands the URL and parameters to LoadServiceHelper with the
 * caller's listener. loadDetail and loadData only delegate.
 */
package com.lorvitix.helper;

import java.util.HashMap;

/**
 * @类名 AdDataLoader
 * @描述 积分墙、广告横幅、集优惠详情、收货地址、包邮频道商品
 */
public class AdDataLoader {

    public static void loadOfferWall(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "offer_wall");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void loadBanner(String type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        // Concatenating with an empty string turns each value into text. A null argument is
        // therefore sent as the text null rather than left out.
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("advertise", "index", "banner");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void getJYHDetail(String id, int type, LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("id", "" + id);
        // An int such as 2 is sent as the string "2".
        map.put("type", "" + type);
        String url = UrlConfig.getInstance().getModuleActionUrl("jyh", "index", "detail");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void loadDetail(String id, int type, LoadServiceHelper.OnloadDataListener listener) {
        // Sends the same request as getJYHDetail, with identical parameters.
        getJYHDetail(id, type, listener);
    }

    public static void loadRecieverAddress(LoadServiceHelper.OnloadDataListener listener) {
        HashMap<String, String> map = ApiHelper.getUserParams();
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "address", "get");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void saveRecieverAddress(String consignee, String mobile, String provinceId, String cityId, String areaId,
                                           String address, String postcode, LoadServiceHelper.OnloadDataListener listener) {
        // Seven address fields go out under snake_case keys. For example, provinceId is sent as
        // province_id, and all seven travel in one call.
        HashMap<String, String> map = ApiHelper.getUserParams();
        map.put("consignee", "" + consignee);
        map.put("mobile", "" + mobile);
        map.put("province_id", "" + provinceId);
        map.put("city_id", "" + cityId);
        map.put("area_id", "" + areaId);
        map.put("address", "" + address);
        map.put("postcode", "" + postcode);
        String url = UrlConfig.getInstance().getModuleActionUrl("prize", "address", "save");
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, map, listener);
    }

    public static void loadData(String channelId, int page, String sortName, String sort, String cateId,
                                LoadServiceHelper.OnloadDataListener listener) {
        // Passes every argument through unchanged, and ApiHelper.getActivityGoods builds the
        // request.
        ApiHelper.getActivityGoods(channelId, page, sortName, sort, cateId, listener);
    }
}
