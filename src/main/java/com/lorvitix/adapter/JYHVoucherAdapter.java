/*
 * Shows a list of vouchers, each row inflated from the voucher item layout and drawn entirely by a
 * JYHVoucherItemView that receives the row's item.
 */
package com.lorvitix.adapter;

import androidx.annotation.Nullable;

import com.base.holder.BaseAdapterHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.common.bean.JYHVoucherInfo;
import com.lorvitix.widget.jyh.JYHVoucherItemView;

import java.util.List;

/**
 * JYH券
 */

public class JYHVoucherAdapter extends BaseQuickAdapter<JYHVoucherInfo, BaseAdapterHolder> {
    public JYHVoucherAdapter(@Nullable List<JYHVoucherInfo> data) {
        super(R.layout.item_jyh_voucher, data);
    }

    @Override
    public void convert(BaseAdapterHolder baseHolder, JYHVoucherInfo jyhVoucherInfo) {
        // Null items are skipped, leaving the row's view with whatever data it showed before.
        if (jyhVoucherInfo == null) {
            return;
        }
        JYHVoucherItemView jyhVoucherItemView = baseHolder.getView(R.id.jyh_voucher_item_view);
        jyhVoucherItemView.setData(jyhVoucherInfo);
    }
}
