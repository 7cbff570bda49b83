/*
 * Shows a rebate amount or a no-rebate message for an item, and hides itself entirely when
 * FeatureSwitches.isCommissionRebateShown is false. setDataJYH and setData(String) take the amount
 * as a String, while setData(CommodityInfo) reads it from CommodityInfo.getRebate; each parses it
 * to a float and treats unparsable text as 0. A positive value fills the amount text and shows the
 * detail layout, while 0 or less shows noneTxt instead. The layout comes from a RebateValueView
 * XML attribute or defaults to view_rebate_value.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.FeatureSwitches;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.CommodityInfo;

public class RebateValueView extends Base2Layout<String> {
    @BindView(R.id.making_value_jfb_txt)
    public TextView makingValueJfbTxt;
    @BindView(R.id.making_value_detail_layout)
    public LinearLayout makingValueDetailLayout;
    @BindView(R.id.none_txt)
    public TextView noneTxt;
    @BindView(R.id.container_layout)
    public LinearLayout containerLayout;

    /**
     * Stays 0 until the first RebateValueView styleable attribute supplies a layout resource; 0
     * means the default layout is inflated.
     */
    @LayoutRes
    private int mLayoutResId;

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RebateValueView);
            if (ta.hasValue(0)) {
                mLayoutResId = ta.getResourceId(0, 0);
            }
            ta.recycle();
        }
        if (mLayoutResId > 0) {
            // attachToRoot is false, so the inflated view is only returned here.
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.view_rebate_value, this, false);
        }
    }

    public RebateValueView(Context context) {
        super(context);
    }

    @Override
    public void initView() {

    }

    public RebateValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike setData(String), this leaves the text color and background untouched, so they keep
     * whatever an earlier call set.
     */
    public void setDataJYH(String data) {
        if (FeatureSwitches.isCommissionRebateShown()) {
            setVisibility(VISIBLE);
            float rebate = 0;
            try {
                // A null, empty or non-numeric string throws and is caught, leaving rebate at 0
                // and so showing the no-rebate state.
                rebate = Float.parseFloat(data);
            } catch (Exception e) {

            }

            if (rebate <= 0) {
                makingValueDetailLayout.setVisibility(View.GONE);
                noneTxt.setVisibility(View.VISIBLE);
            } else {
                // Float formatting is used, so "2" becomes 返2.0元 and "3.5" becomes 返3.5元.
                makingValueJfbTxt.setText("返" + rebate + "元");
                makingValueDetailLayout.setVisibility(View.VISIBLE);
                noneTxt.setVisibility(View.GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setData(String data) {
        if (FeatureSwitches.isCommissionRebateShown()) {
            setVisibility(VISIBLE);
            float rebate = 0;
            try {
                rebate = Float.parseFloat(data);
            } catch (Exception e) {

            }

            if (rebate <= 0) {
                makingValueDetailLayout.setVisibility(View.GONE);
                noneTxt.setVisibility(View.VISIBLE);
            } else {
                makingValueJfbTxt.setText("返" + rebate + "元");
                // VIP users get the f5d9be text color on the VIP background; everyone else gets
                // white text on bg_sjfb.
                if (UserUtil.isVip()) {
                    makingValueJfbTxt.setTextColor(Color.parseColor("#f5d9be"));
                    makingValueDetailLayout.setBackgroundResource(R.drawable.shape_goods_rebate_vip2);
                } else {
                    makingValueJfbTxt.setTextColor(Color.parseColor("#ffffff"));
                    makingValueDetailLayout.setBackgroundResource(R.drawable.bg_sjfb);
                }
                makingValueDetailLayout.setVisibility(View.VISIBLE);
                noneTxt.setVisibility(View.GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    // 设置数据
    public void setData(CommodityInfo data) {
        // data must be non-null, since getIs_bijia and the rebate getter are called on it; an
        // unparsable rebate string counts as 0.
        if (FeatureSwitches.isCommissionRebateShown()) {
            setVisibility(VISIBLE);
            float rebate = 0;
            try {
                rebate = Float.parseFloat(data.getRebate());
            } catch (Exception e) {

            }

            if (rebate <= 0) {
                makingValueDetailLayout.setVisibility(View.GONE);
                noneTxt.setVisibility(View.VISIBLE);

                // When is_bijia is 1 and bijia_tip2 is empty, noneTxt keeps the text and click
                // action left by an earlier call.
                if (data.getIs_bijia() == 1) {
                    if (!TextUtils.isEmpty(data.getBijia_tip2())) {
                        noneTxt.setText(data.getBijia_tip2());
                        // The click opens WebTActivity with an empty title and the item's
                        // bijia_url2.
                        noneTxt.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebTActivity.startActivity(getContext(), "", data.getBijia_url2());
                            }
                        });
                    }
                } else {
                    noneTxt.setText("本商品无返利");
                    // An empty listener replaces any comparison-page click set by an earlier call,
                    // so tapping the fixed message does nothing.
                    noneTxt.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            } else {
                makingValueJfbTxt.setText("返" + rebate + "元");
                if (UserUtil.isVip()) {
                    makingValueJfbTxt.setTextColor(Color.parseColor("#f5d9be"));
                    makingValueDetailLayout.setBackgroundResource(R.drawable.shape_goods_rebate_vip2);
                } else {
                    makingValueJfbTxt.setTextColor(Color.parseColor("#ffffff"));
                    makingValueDetailLayout.setBackgroundResource(R.drawable.bg_sjfb);
                }
                makingValueDetailLayout.setVisibility(View.VISIBLE);
                noneTxt.setVisibility(View.GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
