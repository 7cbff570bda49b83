/*
 * Sends a server delete for one shared item when its delete area is tapped, dropping rapid repeat
 * taps. The answer goes to a DeleteRespListener, which reads this listener's adapter and item.
 */
package com.lorvitix.user.shareList;

import android.view.View;

import app.util.ClickThrottle;

import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ReqHelper;

/**
 * 删除点击
 */
public class DeleteClickListener implements View.OnClickListener {
    /**
     * Keeps the adapter and bound item so DeleteRespListener can remove the same row.
     */
    public final ShareListAdapter adapter;
    public final CommodityInfo commodity;
    public final int position;

    public DeleteClickListener(ShareListAdapter adapter, CommodityInfo commodity, int position) {
        this.adapter = adapter;
        this.commodity = commodity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // One press sends one request: a tap that ClickThrottle flags as too rapid is ignored.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        ReqHelper.getInstance().deleteShareList(commodity.getSite(),
                commodity.getNum_iid(), 0, new DeleteRespListener(this));
    }
}
