/*
 * Base for every gift-site request. A subclass parses the answer into its type, and data picks the
 * part that must be present; if parsing fails or that part is null, onFail runs instead of onData.
 * The static helpers build the gift query string and wrap the four list endpoints. Each wrapper
 * turns an answer into a Page callback, with the rows and a flag for whether another page exists.
 */
package com.lorvitix.presenter.impl;

import app.util.JsonUtil;

import com.lorvitix.entity.GiftCommodityDetails;
import com.lorvitix.entity.GiftCommodityInfo;
import com.lorvitix.entity.GiftEssenceDetails;
import com.lorvitix.entity.GiftIndexBean;
import com.lorvitix.entity.GiftStrategyDetails;

import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.model.entity.ParamDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 送礼站请求（根地址 UrlConfig.getAppBaseUrl，应答 {status, msg, data}）：解析失败或没有 data 时走 onFail。
 */
abstract class GiftRequest<T> implements LoadServiceHelper.OnloadDataListener {
    /**
     * The class the answer is parsed into.
     */
    private final Class<T> cls;

    GiftRequest(Class<T> cls) {
        this.cls = cls;
    }

    /** m/op/ac of the gift site, as the APIService calls name them. */
    static String url(String module, String op, String ac) {
        // The parameters are appended right after the base URL as it is. For example,
        // url("gift","index","index") adds m=gift&op=index&ac=index&client=android&v= followed by
        // the SDK version.
        return UrlConfig.getInstance().getAppBaseUrl() + "m=" + module + "&op=" + op + "&ac=" + ac
                + "&client=android&v=" + UrlConfig.getInstance().sdkVersion;
    }

    /** The filter of the gift lists: category, page, group, age, scene, price and list type. */
    static String filter(ParamDetail pd) {
        // Each value is appended as it is, without encoding. Callers add the result after
        // url(...), since every field starts with &.
        return "&ct=" + pd.getType() + "&page=" + pd.getPage() + "&role=" + pd.getRole() + "&age=" + pd.getAge()
                + "&scenes=" + pd.getScenes() + "&priceid=" + pd.getPriceid() + "&rtype=" + pd.getRtype();
    }

    void get(String url) {
        // get and post both register this object as the listener, so the instance handles one
        // answer.
        LoadServiceHelper.getInstance().loadData(url, this);
    }

    /**
     * Chooses the part of the answer that must be present; returning null makes the answer count
     * as a failure.
     */
    abstract Object data(T t);

    abstract void onData(T t);

    abstract void onFail();

    @Override
    public void onLoadSuccess(int statusCode, String result) {
        T t = JsonUtil.parseObject(cls, result);
        // An unparsable answer and a missing data part both take the same path as a network
        // failure.
        if (t == null || data(t) == null) {
            onFail();
        } else {
            onData(t);
        }
    }

    @Override
    public void onLoadFail(Throwable error, String errorBody) {
        // Callers cannot tell a network error from a bad answer; both arrive as onFail.
        onFail();
    }

    void post(String url, HashMap<String, String> params) {
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, params, this);
    }

    /** A page of a gift list: the rows and whether a next page exists (nextpage != 0). */
    interface Page {
        void onPage(List list, boolean more);

        void onFail();
    }

    /** Goods come two to a row. */
    static List<GiftCommodityInfo[]> rows(List<GiftCommodityInfo> list) {
        List<GiftCommodityInfo[]> rows = new ArrayList<>();
        // For example, five goods give three rows: items 0 and 1, items 2 and 3, then item 4 with
        // null. A null list gives no rows.
        for (int i = 0; list != null && i < list.size(); i += 2) {
            rows.add(new GiftCommodityInfo[]{list.get(i), i + 1 < list.size() ? list.get(i + 1) : null});
        }
        return rows;
    }

    static GiftRequest<GiftCommodityDetails> commodity(final Page page) {
        return new GiftRequest<GiftCommodityDetails>(GiftCommodityDetails.class) {
            Object data(GiftCommodityDetails t) {
                return t.getData();
            }

            void onData(GiftCommodityDetails t) {
                // Goods are paired into rows before delivery, and more is true whenever nextpage
                // is not 0.
                page.onPage(rows(t.getData().list), t.getData().getNextpage() != 0);
            }

            void onFail() {
                page.onFail();
            }
        };
    }

    static GiftRequest<GiftStrategyDetails> strategy(final Page page) {
        return new GiftRequest<GiftStrategyDetails>(GiftStrategyDetails.class) {
            Object data(GiftStrategyDetails t) {
                return t.getData();
            }

            void onData(GiftStrategyDetails t) {
                // Strategies are delivered one per item, without pairing.
                page.onPage(t.getData().list, t.getData().getNextpage() != 0);
            }

            void onFail() {
                page.onFail();
            }
        };
    }

    static GiftRequest<GiftEssenceDetails> essence(final Page page) {
        return new GiftRequest<GiftEssenceDetails>(GiftEssenceDetails.class) {
            Object data(GiftEssenceDetails t) {
                return t.getData();
            }

            void onData(GiftEssenceDetails t) {
                // Essence items are delivered as the server lists them, with the same nextpage
                // rule.
                page.onPage(t.getData().getList(), t.getData().getNextpage() != 0);
            }

            void onFail() {
                page.onFail();
            }
        };
    }

    static GiftRequest<GiftIndexBean> index(final Page page) {
        return new GiftRequest<GiftIndexBean>(GiftIndexBean.class) {
            Object data(GiftIndexBean t) {
                return t.getData();
            }

            void onData(GiftIndexBean t) {
                // Home-list items are delivered as they come; a nextpage of 0 ends paging.
                page.onPage(t.getData().getList(), t.getData().getNextpage() != 0);
            }

            void onFail() {
                page.onFail();
            }
        };
    }
}
