/*
 * Renders one JYHVoucherInfo as a clickable coupon tile. BaseLayout is given the
 * view_jyh_voucher_item layout. setData writes the picture, amount, condition and name into the
 * bound fields and makes the whole tile open the voucher.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util2.DensityUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.JYHVoucherInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

import app.calreria.CalreRiaHelper;

public class JYHVoucherItemView extends BaseLayout<JYHVoucherInfo> {
    @BindView(R.id.jyh_voucher_item_img)
    public ImageView itemImg;
    @BindView(R.id.jyh_voucher_item_price_txt)
    public TextView priceTxt;
    @BindView(R.id.jyh_voucher_item_price_tip_txt)
    public TextView priceTipTxt;
    @BindView(R.id.jyh_voucher_item_tip_txt)
    public TextView tipTxt;

    public JYHVoucherItemView(Context context) {
        super(context);
    }

    public JYHVoucherItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JYHVoucherItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_jyh_voucher_item;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public void setData(final JYHVoucherInfo data) {
        // data must be non-null, since its getters are called right after the superclass call.
        super.setData(data);
        // 5dp is converted to pixels for the current density before being passed to the loader.
        ImageLoaderHelper2.getInstance().displayWithSize(data.getPic(), itemImg, DensityUtil.dpToPx(5.0F));
        priceTxt.setText(data.getAmount() + "");
        // The condition line is set to GONE when its text is null or empty.
        if (!TextUtils.isEmpty(data.getCond_info())) {
            priceTipTxt.setText(data.getCond_info() + "");
            priceTipTxt.setVisibility(VISIBLE);
        } else {
            priceTipTxt.setVisibility(GONE);
        }

        tipTxt.setText(data.getName() + "");

        // The listener is replaced on every call and captures this call's data, so a reused tile
        // opens the voucher it currently shows.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CalreRiaHelper.getInstance().openVoucher(getContext(), data);
            }
        });

    }
}
