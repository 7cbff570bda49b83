/*
 * Bundles a gift list and a role list as passed in, without copying, and the getters return those
 * same lists.
 */
package com.lorvitix.event;

import com.lorvitix.entity.GiftIndexRole;
import com.lorvitix.entity.GiftListBean;

import java.util.List;

public class GiftIndexListEvent {

    private List<GiftListBean> listData;
    private List<GiftIndexRole> roleList;

    /**
     * Private, so outside callers must go through the two-list constructor.
     */
    private GiftIndexListEvent() {
    }

    public GiftIndexListEvent(List<GiftListBean> listData, List<GiftIndexRole> roleList) {
        this.listData = listData;
        this.roleList = roleList;
    }

    public List<GiftListBean> getListData() {
        return listData;
    }

    public List<GiftIndexRole> getRoleList() {
        return roleList;
    }
}
