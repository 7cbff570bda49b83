/*
 * Holds one AdPrizeData for its receiver; setData can replace the value after construction.
 */
package com.lorvitix.event;

import com.lorvitix.entity.AdPrizeData;

public class AdSucEvent {

    private AdPrizeData data;

    public AdSucEvent(AdPrizeData data) {
        this.data = data;
    }

    public AdPrizeData getData() {
        return data;
    }

    public void setData(AdPrizeData data) {
        this.data = data;
    }
}
