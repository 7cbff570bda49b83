/*
 * One row of the withdraw page: a title, a detail text, an optional divider, an amount with its
 * unit, and several tappable areas that getters expose so the page can attach its own click
 * handling. Title, detail and divider come from XML attributes in initView; the amount is set
 * later through setData or setZbin.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.PriceFormatter;

import com.lorvitix.R;

/**
 * 提现页item view
 */

public class WithdrawItemView extends BaseLayout {
    @BindView(R.id.withdraw_item_title_txt)
    public TextView withdrawItemTitleTxt; // 标题
    @BindView(R.id.withdraw_item_detail_txt)
    public TextView withdrawItemDetailTxt; // 明细
    @BindView(R.id.withdraw_item_divider_view)
    public View withdrawItemDividerView; // 分割线
    @BindView(R.id.withdraw_item_entry_layout)
    public LinearLayout withdrawItemEntryLayout; // 入口layout
    @BindView(R.id.withdraw_item_cash_wx_layout)
    public LinearLayout withdrawItemCashWxLayout; // 微信入口
    @BindView(R.id.withdraw_item_detail_layout)
    public LinearLayout withdrawItemDetailLayout; // 明细入口
    @BindView(R.id.withdraw_item_cash_layout)
    public LinearLayout withdrawItemCashLayout;
    @BindView(R.id.withdraw_item_money_txt)
    public TextView withdrawItemMoneyTxt; // 金额
    @BindView(R.id.withdraw_item_money_unit_txt)
    public TextView withdrawItemMoneyUnitTxt; // 单位
    @BindView(R.id.withdraw_item_wx_txt)
    public TextView withdrawItemWxTxt; // 微信
    @BindView(R.id.withdraw_item_cash_txt)
    public TextView withdrawItemCashTxt;

    public WithdrawItemView(Context context) {
        super(context);
    }

    public WithdrawItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the data's string form as the amount without any price formatting, unlike setZbin.
     */
    @Override
    public void setData(Object data) {
        super.setData(data);
        withdrawItemMoneyTxt.setText(data + "");
    }

    /**
     * Writes the formatted price as the amount and the raw value inside the unit text. Example:
     * zbin "100" sets the unit text to 元(100Z币).
     */
    public void setZbin(String zbin) {
        withdrawItemMoneyTxt.setText(PriceFormatter.formatPrice(zbin) + "");
        withdrawItemMoneyUnitTxt.setText("元(" + zbin + "Z币)");
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_withdraw_item;
    }

    /**
     * Reads the attributes by position in the WithdrawItemView styleable: index 2 is the title, 0
     * the detail and 1 the divider flag. With no attributes, or an empty string, the layout's own
     * text stays. The divider is hidden unless the flag is true. This relies on the bound views
     * already being set when it runs.
     */
    @Override
    public void initView(@Nullable AttributeSet attrs) {
        String title = "";
        String detail = "";
        boolean isShowDivider = false;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WithdrawItemView, 0, 0);
            title = typedArray.getString(2);
            detail = typedArray.getString(0);
            isShowDivider = typedArray.getBoolean(1, false);
            // Recycled right after the reads, since a TypedArray must not be used after recycle.
            typedArray.recycle();
        }
        if (!TextUtils.isEmpty(title)) {
            withdrawItemTitleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(detail)) {
            withdrawItemDetailTxt.setText(detail);
        }
        if (isShowDivider) {
            withdrawItemDividerView.setVisibility(VISIBLE);
        } else {
            withdrawItemDividerView.setVisibility(GONE);
        }
        // 入口宽度为屏幕宽度的一半
        withdrawItemEntryLayout.getLayoutParams().width = CommonUtil.getScreenWidth()/2;
    }

    /**
     * These getters return the bound layouts so the host page can set click listeners on them.
     */
    public LinearLayout getWithdrawItemEntryLayout() {
        return withdrawItemEntryLayout;
    }

    public LinearLayout getCashWxLayout() {
        return withdrawItemCashWxLayout;
    }

    public LinearLayout getDetailLayout() {
        return withdrawItemDetailLayout;
    }

    public LinearLayout getCashLayout() {
        return withdrawItemCashLayout;
    }
}
