/*
 * Wraps one list of FirstIndexChannelInfo. The list is kept by reference and stays null until
 * setList is called.
 */
package com.lorvitix.common.bean;

import java.util.List;

public class FirstIndexChannelData {

    private List<FirstIndexChannelInfo> list;

    public List<FirstIndexChannelInfo> getList() {
        return list;
    }

    public void setList(List<FirstIndexChannelInfo> list) {
        this.list = list;
    }
}
