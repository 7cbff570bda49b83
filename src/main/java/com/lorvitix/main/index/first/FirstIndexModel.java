/*
 * Fetches one page of the home index for the presenter's current sort, sort_type, second_sort and
 * page, and reports the outcome through an OnExtraListLoadedListener. list reads those four values
 * from the presenter and builds the URL, adding mix=0 when the stored control_index_mix flag is 0.
 * It then requests the URL through LoadServiceHelper. A successful response stores the floating-ad
 * and tip data in PreferenceStore. For page 1 it also writes the raw JSON to a cache file named
 * from the three sort values, and records display-mode settings taken from the first commodity.
 * FirstIndexPresenter reads that same cache file back when a refresh fails.
 */
package com.lorvitix.main.index.first;

import android.text.TextUtils;

import app.config2.AppConfig;
import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;

import com.base.bean.PageData;
import com.base.model.BaseModel;
import com.lorvitix.R;
import com.lorvitix.common.bean.FirstIndexBean;
import com.lorvitix.common.bean.FirstIndexData;
import com.lorvitix.common.bean.FloatingData;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.IndexTipInfo;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;

import java.util.List;

/**
 * 首页Model
 */
public class FirstIndexModel extends BaseModel<IFirstIndexContract.Presenter> implements IFirstIndexContract.Model {

    public FirstIndexModel(IFirstIndexContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void list(final OnExtraListLoadedListener<FirstIndexBean> callback) {
        // The sort values and page are captured once as final locals, so the cache file name and
        // the page-1 check below use the values current when the request was made, even if the
        // presenter changes them before the response arrives.
        final String sort = presenter.getSort();
        final String sort_type = presenter.getSort_type();
        final String second_sort = presenter.getSecond_sort();
        final int page = presenter.getPage();
        String url = UrlConfig.getInstance().getIndexPageUrl(sort, sort_type, second_sort, page);
        // The stored flag defaults to 1, so mix=0 is appended only after something has stored 0.
        if (PreferenceStore.getInt("control_index_mix", 1) == 0) {
            url += "&mix=0";
        }

        LoadServiceHelper.getInstance().loadWithServerIdGet(url, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable error, String response) {
                // When the listener reports its view is unavailable, the response is dropped with
                // no toast and no callback.
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                callback.loadFailure(error);
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int resultcode, String jsonStr) {
                if (callback != null && callback.isViewUnavailable()) {
                    return;
                }
                // An empty body, unparsable JSON, missing data or missing index_home all end with
                // a toast and loadFailure.
                if (TextUtils.isEmpty(jsonStr)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    callback.loadFailure(new Exception("empty response"));
                    return;
                }
                FirstIndexBean bean = JsonUtil.parseObject(FirstIndexBean.class, jsonStr);
                if (bean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    callback.loadFailure(new Exception("unparsable response"));
                    return;
                }
                if (bean.isSuccess()) {
                    FirstIndexData data = bean.getData();
                    if (data == null) {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        callback.loadFailure(new Exception("no data"));
                        return;
                    }
                    //悬浮活动
                    FloatingData floatingData = data.getFloating_ads();
                    if (floatingData != null) {
                        // The floating-ad data is stored as JSON only when present, so a response
                        // without it leaves any earlier floating_data value in place.
                        String floatingStr = JsonUtil.toJson(floatingData);
                        LogUtils.log(className, "floatingData:" + floatingStr);
                        PreferenceStore.putString("floating_data", floatingStr);
                    }
                    //提示信息
                    IndexTipInfo tipInfo = data.getApp_activity_tips();
                    // Unlike floating_data, the tip entry is reset to an empty string when the
                    // response has none, so a tip from an earlier response is not kept.
                    if (tipInfo != null) {
                        PreferenceStore.putString("control_index_tip", JsonUtil.toJson(tipInfo));
                    } else {
                        PreferenceStore.putString("control_index_tip", "");
                    }
                    PageData index_home = data.getIndex_home();
                    if (index_home == null) {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        callback.loadFailure(new Exception("no index_home"));
                        return;
                    }
                    // Only the first page is cached and used to update display-mode settings;
                    // later pages go straight to loadSuccess.
                    if (page == 1) {
                        //加入缓存
                        List<CommodityInfo> list = index_home.getList();
                        // The whole response body is cached under a name such as
                        // cache_index_all_a_b_c for sort a, sort_type b and second_sort c; the
                        // presenter rebuilds the same name to read it back.
                        CommonUtil.writeFileContent(AppConfig.CACHE_ROOT_DIR, "cache_index_all_" + sort + "_" + sort_type + "_" + second_sort, jsonStr);
                        if (list.size() > 0) {
                            //存储运营配置
                            CommodityInfo hand = list.get(0);
                            if (hand != null) {
                                //判断模式是否改变
                                if (hand.getApp_goods_mode() != PreferenceStore.getInt("app_goods_mode", 0)) {
                                    PreferenceStore.putInt("show_mode", 0);
                                } else if (hand.getApp_goods_mode() == 2) {
                                    if (hand.getBai_chuan_mode() != PreferenceStore.getInt("bai_chuan_mode", 0)) {
                                        PreferenceStore.putInt("show_mode", 0);
                                    }
                                }
                                PreferenceStore.putInt("app_goods_mode", hand.getApp_goods_mode());
                                PreferenceStore.putInt("bai_chuan_mode", hand.getBai_chuan_mode());
                                // The same show-mode string is stored under both
                                // commodity_show_mode and jfb_show.
                                PreferenceStore.putString("commodity_show_mode", hand.getShow_mode());
                                PreferenceStore.putInt("call_taobao_app", hand.getShoutao_mode());
                                PreferenceStore.putString("jfb_show", hand.getShow_mode());
                            }
                        }
                    }
                    callback.loadSuccess(bean);
                } else {
                    // A failed result shows the server's message and calls loadFailure.
                    ToastUtil.showToast(bean.getError_message());
                    callback.loadFailure(new Exception(bean.getError_message()));
                }
            }
        });
    }
}
