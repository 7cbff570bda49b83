/*
 * Binds each RebateInfo of RebateFragment's second list as a section inflated from
 * item_rebate_second, with its alias as header text and a RebateItemView holding its grid.
 */
package com.lorvitix.main.rebate;

import androidx.annotation.Nullable;

import com.base.holder.BaseAdapterHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.common.bean.RebateInfo;

import java.util.List;

public class RebateSecondAdapter extends BaseQuickAdapter<RebateInfo, BaseAdapterHolder> {
    @Override
    public void convert(BaseAdapterHolder baseHolder, RebateInfo item) {
        if (item == null) {
            return;
        }

        baseHolder.setText(R.id.rebate_second_txt, "" + item.getAlias());
        RebateItemView itemView = (RebateItemView) baseHolder.getView(R.id.rebate_second_rebate_item_view);
        // The whole item is passed so the embedded view rebuilds its grid from the item's list on
        // every rebind.
        itemView.setData(item);
    }

    public RebateSecondAdapter(@Nullable List<RebateInfo> data) {
        super(R.layout.item_rebate_second, data);
    }
}
