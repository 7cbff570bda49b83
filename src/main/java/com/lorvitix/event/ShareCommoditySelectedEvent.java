/*
 * Carries a list of ShareCommodityImgInfo, stored by reference without copying; setInfos can swap
 * in a different list later.
 */
package com.lorvitix.event;

import com.lorvitix.entity.ShareCommodityImgInfo;

import java.util.List;

public class ShareCommoditySelectedEvent {

    private List<ShareCommodityImgInfo> infos;

    public ShareCommoditySelectedEvent(List<ShareCommodityImgInfo> infos) {
        this.infos = infos;
    }

    public List<ShareCommodityImgInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<ShareCommodityImgInfo> infos) {
        this.infos = infos;
    }
}
