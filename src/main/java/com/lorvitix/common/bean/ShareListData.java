package com.lorvitix.common.bean;

import com.base.bean.PageData;
import com.lorvitix.entity.CommodityInfo;

/**
 * A PageData of CommodityInfo extended with a guide URL, an invite code and two int counts, total
 * and used, all with getters and setters. Nothing here ties used to total, so a caller that needs
 * used not above total has to check it.
 */
public class ShareListData extends PageData<CommodityInfo> {

    /**
     * total : 0
     * used : 0
     */

    private String guide_url;
    private String invite_code;
    private int total;
    private int used;

    public String getGuide_url() {
        return guide_url;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getTotal() {
        return total;
    }

    public int getUsed() {
        return used;
    }

    public void setGuide_url(String guide_url) {
        this.guide_url = guide_url;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUsed(int used) {
        this.used = used;
    }
}
