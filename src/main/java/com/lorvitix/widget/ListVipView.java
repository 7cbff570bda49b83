/*
 * Label that shows a commodity's VIP tip only when three conditions hold: the commission-rebate
 * switch is on, the tip is non-empty, and the rebate parses to a number above zero. Otherwise the
 * view is GONE. setData applies these checks to a CommodityInfo, and setDataBurst applies the same
 * checks to a GoodsInfo. A click on the view sends users without a token to login and all others
 * to the VIP introduction page.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.FeatureSwitches;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.GoodsInfo;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.UpgradeWebActivity;

public class ListVipView extends com.lorvitix.widget.BaseLayout<CommodityInfo> {
    @BindView(R.id.list_vip_txt)
    public TextView listVipTxt;

    public ListVipView(Context context) {
        super(context);
    }

    public ListVipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListVipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_list_vip;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtil.hasToken()) {
                    // Returns after starting login, so the VIP page opens only once a token
                    // exists.
                    LoginActivity.start(getContext(), 1001);
                    return;
                }

                // Passes the stored token_and_uid preference, or "0" when it is absent, as bytes
                // in the platform default charset.
                UpgradeWebActivity.startActivity(getContext(), "VIP用户", UrlConfig.getInstance().getVipIntroUrl(),
                        PreferenceStore.getString("token_and_uid", "0").getBytes());
            }
        });
    }

    @Override
    public void setData(CommodityInfo commodityInfo) {
        super.setData(commodityInfo);

        // The switch is checked before any data, so it hides the view whatever the commodity
        // holds.
        if (!FeatureSwitches.isCommissionRebateShown()) {
            setVisibility(GONE);
            return;
        }

        String tip = commodityInfo.getVip_tip();

        if (TextUtils.isEmpty(tip)) {
            setVisibility(GONE);
        } else {
            // A missing or unparsable rebate stays 0 and hides the view. For example, null or
            // "abc" throws and is ignored, while "0.5" lets the tip show.
            float rebate = 0;

            try {
                rebate = Float.parseFloat(commodityInfo.getRebate());
            } catch (Exception e) {
                // ignore
            }

            if (rebate <= 0) {
                setVisibility(GONE);
                return;
            }

            setVisibility(VISIBLE);

            listVipTxt.setText(tip);
        }
    }

    /**
     * Applies the same rules as setData to a GoodsInfo, but unlike setData it does not call
     * super.setData.
     */
    public void setDataBurst(GoodsInfo commodityInfo) {
        if (!FeatureSwitches.isCommissionRebateShown()) {
            setVisibility(GONE);
            return;
        }
        String tip = commodityInfo.getVip_tip();

        if (TextUtils.isEmpty(tip)) {
            setVisibility(GONE);
            return;
        }
        float rebate = 0;

        try {
            rebate = Float.parseFloat(commodityInfo.getRebate());
        } catch (Exception e) {
            // ignore
        }

        if (rebate <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        listVipTxt.setText(tip);
    }
}
