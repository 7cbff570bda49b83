/*
 * Extends PageData with a List of FirstIndexEventInfo as its type argument rather than a single
 * FirstIndexEventInfo. It also adds header image entries and a header configuration.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;

import java.util.List;

public class FirstIndexEventData extends PageData<List<FirstIndexEventInfo>> {

    private List<FirstIndexEventInfo> head_new;     // 首页头图
    private FirstIndexEventInfo head;               // 首页独立头图
    private FirstIndexEventConfInfo conf;           // 首页头图配置

    /**
     * conf repeats the bottom_bgc and header size fields that each FirstIndexEventInfo also
     * carries, and nothing links the two sets of values.
     */
    public FirstIndexEventConfInfo getConf() {
        return conf;
    }

    public FirstIndexEventInfo getHead() {
        return head;
    }

    public List<FirstIndexEventInfo> getHead_new() {
        return head_new;
    }

    public void setConf(FirstIndexEventConfInfo conf) {
        this.conf = conf;
    }

    public void setHead(FirstIndexEventInfo head) {
        this.head = head;
    }

    public void setHead_new(List<FirstIndexEventInfo> head_new) {
        this.head_new = head_new;
    }
}
