package com.lorvitix.common.bean;

import java.util.List;

/**
 * Holds five lists of SearchHotInfo, one per field name jd, pdd, suning, tb and vip, readable
 * through getters only. Any name missing from the input leaves its list null.
 */
public class SearchHotData {
    private List<SearchHotInfo> jd;
    private List<SearchHotInfo> pdd;
    private List<SearchHotInfo> suning;
    private List<SearchHotInfo> tb;
    private List<SearchHotInfo> vip;

    public List<SearchHotInfo> getJd() {
        return jd;
    }

    public List<SearchHotInfo> getPdd() {
        return pdd;
    }

    public List<SearchHotInfo> getSuning() {
        return suning;
    }

    public List<SearchHotInfo> getTb() {
        return tb;
    }

    public List<SearchHotInfo> getVip() {
        return vip;
    }
}
