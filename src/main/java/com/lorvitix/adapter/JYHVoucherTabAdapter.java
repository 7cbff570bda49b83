/*
 * Shows a row of voucher filter tabs whose look depends on each item's status: 0 plain, 1 selected
 * in larger bold text, 2 and 3 plain with left or right backgrounds. convert sets the title and
 * chooses text size, weight, color and background per status. It uses the item's index to give the
 * last tab its own end background.
 */
package com.lorvitix.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.LogUtils;

import com.base.holder.BaseAdapterHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.common.bean.JYHVoucherTabInfo;

import java.util.List;

/**
 * JYH --select view tab 适配器
 */

public class JYHVoucherTabAdapter extends BaseQuickAdapter<JYHVoucherTabInfo, BaseAdapterHolder> {
    public JYHVoucherTabAdapter(@Nullable List<JYHVoucherTabInfo> data) {
        super(R.layout.item_jyh_voucher_tab, data);
    }

    @Override
    public void convert(BaseAdapterHolder baseHolder, JYHVoucherTabInfo jyhVoucherTabInfo) {
        if (jyhVoucherTabInfo == null) {
            return;
        }

        TextView tabTxt = baseHolder.getView(R.id.jyh_voucher_tab_txt);

        // Concatenating with an empty string turns the title into text whatever its type.
        tabTxt.setText(jyhVoucherTabInfo.getTitle() + "");

        // indexOf searches the list for an equal item, so when several items are equal every one
        // of them gets the first one's index.
        int position = getData().indexOf(jyhVoucherTabInfo);

        LogUtils.log(TAG, "status:" + jyhVoucherTabInfo.getStatus());
        // A status outside 0 to 3 changes nothing, so the view keeps the styling of whatever it
        // last showed.
        switch (jyhVoucherTabInfo.getStatus()) {
            //0-未选中
            case 0: {
                tabTxt.setTextSize(14);
                tabTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTxt.setTextColor(Color.parseColor("#666666"));
                tabTxt.setBackgroundResource(R.drawable.shape_jyh_voucher_tab_select_not);
            }
            break;
            //选中
            case 1: {
                tabTxt.setTextColor(Color.parseColor("#FF5346"));
                tabTxt.setTextSize(15);
                tabTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // With four tabs the last has index 3, equal to size minus 1, so a selected last
                // tab gets the over background.
                if ((getData().size() - 1) == position) {
                    tabTxt.setBackgroundResource(R.drawable.shape_jyh_voucher_tab_selected_over);
                } else {
                    tabTxt.setBackgroundResource(R.drawable.shape_jyh_voucher_tab_selected);
                }
            }
            break;
            //左边
            case 2: {
                tabTxt.setTextSize(14);
                tabTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTxt.setTextColor(Color.parseColor("#666666"));
                tabTxt.setBackgroundResource(R.drawable.shape_jyh_voucher_tab_left);
            }
            break;
            //右边
            case 3: {
                tabTxt.setTextSize(14);
                tabTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTxt.setTextColor(Color.parseColor("#666666"));
                // The right-side background also has an over variant for the last tab, chosen by
                // the same index test.
                if (getData().size() - 1 == position) {
                    tabTxt.setBackgroundResource(R.drawable.shape_jyh_voucher_tab_right_over);
                } else {
                    tabTxt.setBackgroundResource(R.drawable.shape_jyh_voucher_tab_right);
                }
            }
            break;
        }
    }
}
