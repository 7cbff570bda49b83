/*
 * Turns the param bean's content, a JSON array of voucher records, into a vertical stack of item
 * views. init parses the array and rebuilds the layout each time it runs. isFinishing always
 * reports false and finish does nothing.
 */
package com.lorvitix.main.jyh.voucher;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.base.fragment.BaseParamFragment;
import com.lorvitix.R;
import com.lorvitix.common.bean.JYHVoucherInfo;
import com.lorvitix.widget.jyh.JYHVoucherItemView;

import java.util.List;

public class JYHVoucherFragment extends BaseParamFragment {

    @BindView(R.id.jyh_voucher_layout)
    public LinearLayout layout;

    @Override
    public void init(Bundle bundle) {
        // The whole list is parsed at once from the content string.
        List<JYHVoucherInfo>list = JsonUtil.parseArray(JYHVoucherInfo[].class, getParamBean().getContent());
        layout.setVisibility(View.VISIBLE);
        // Clears earlier children so that a repeated init does not add the same vouchers twice.
        layout.removeAllViews();
        LogUtils.d(TAG,"size:"+list.size());
        // One view per voucher, in list order.
        for(int i=0;i<list.size();i++){
            JYHVoucherItemView itemView = new JYHVoucherItemView(getContext());
            itemView.setData(list.get(i));
            layout.addView(itemView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jyh_voucher;
    }

    @Override
    public boolean isFinishing() {
        return false;
    }

    @Override
    public void finish() {

    }
}
