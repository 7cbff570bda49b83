/*
 * Binds each TipOffInfo in the list to an item_tip_off row by handing the whole item to the row's
 * TipOffView.
 */
package com.lorvitix.goods.tipOff.common;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.common.bean.TipOffInfo;

import java.util.List;

/**
 * <p>描述：爆料列表adapter</p>
 */
public class TipOffAdapter extends BaseAdapter<TipOffInfo, BaseAdapterHolder> {
    public TipOffAdapter(@Nullable List<TipOffInfo> data) {
        super(R.layout.item_tip_off, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, TipOffInfo item) {
        // All field rendering happens in TipOffView.setData; the adapter does no per-field work.
        TipOffView tipOffView = helper.getView(R.id.tip_off_view);
        tipOffView.setData(item);
    }
}
