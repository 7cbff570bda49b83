/*
 * Renders each RebateInfo of RebateFragment's first list as a title row whose look depends on the
 * item's status field. RebateFragment sets that status through updateFirstData and then calls
 * notifyDataSetChanged, so each rebind gives the selected row, its two neighbours and all other
 * rows their own text size, weight, colour, divider visibility and background shape.
 */
package com.lorvitix.main.rebate;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.LogUtils;

import com.base.holder.BaseAdapterHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.common.bean.RebateInfo;

import java.util.List;

public class RebateFirstAdapter extends BaseQuickAdapter<RebateInfo, BaseAdapterHolder> {
    @Override
    public void convert(BaseAdapterHolder baseHolder, RebateInfo item) {
        // Null items are skipped, so the recycled row keeps whatever it showed when it was last
        // bound.
        if (item == null) {
            return;
        }

        TextView titleTxt = (TextView) baseHolder.getView(R.id.rebate_first_title_txt);
        titleTxt.setText("" + item.getName());

        View view = baseHolder.getView(R.id.rebate_first_left_divider_view);
        View bgView = baseHolder.getView(R.id.rebate_first_bg_view);

        LogUtils.log(TAG, "status:" + item.getStatus());
        // Every branch sets all five properties (divider, size, typeface, colour, background)
        // because rows are recycled and would otherwise keep an earlier row's style;
        // updateFirstData only assigns the values 0 to 3.
        switch (item.getStatus()){
            case 1:  // 选中
                view.setVisibility(View.VISIBLE);
                titleTxt.setTextColor(Color.parseColor("#FF5346"));
                titleTxt.setTextSize(16);
                titleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                bgView.setBackgroundResource(R.drawable.shape_rebate_first_selected);
                break;
            case 2: // 选中上方一项
                view.setVisibility(View.GONE);
                titleTxt.setTextSize(14);
                titleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleTxt.setTextColor(Color.parseColor("#666666"));
                bgView.setBackgroundResource(R.drawable.shape_rebate_first_up);
                break;
            case 3: // 选中下方一项
                view.setVisibility(View.GONE);
                titleTxt.setTextSize(14);
                titleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleTxt.setTextColor(Color.parseColor("#666666"));
                bgView.setBackgroundResource(R.drawable.shape_rebate_first_down);
                break;
            case 0:
                view.setVisibility(View.GONE);
                titleTxt.setTextSize(14);
                titleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleTxt.setTextColor(Color.parseColor("#666666"));
                bgView.setBackgroundResource(R.drawable.shape_rebate_first_other);
                break;

        }

    }

    public RebateFirstAdapter(@Nullable List<RebateInfo> data) {
        // Rows are inflated from item_rebate; RebateFragment passes an empty list and fills it
        // later through setNewData.
        super(R.layout.item_rebate, data);
    }
}
