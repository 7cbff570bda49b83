/*
 * Share button that shows a rebate amount for a commodity, a burst goods item or a JYH item, and
 * launches the matching share flow. onCreateView picks the layout from an XML attribute, and
 * initView installs a default click that shares the stored commodity. Each data setter shows or
 * hides the button depending on whether the rebate is valid for its site. setBurstData and
 * setJYHData replace that click with one tied to their own item; setData and setChannelData keep
 * it and store the commodity it reads.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.ShareCommodityUtil;
import app.util.CommodityUtil;
import app.util.FeatureSwitches;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.GoodsInfo;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.StatisticsHelper;

public class ShareView extends Base2Layout<CommodityInfo> {
    @BindView(R.id.share_txt)
    public TextView shareTxt;
    /**
     * Set by setChannelData, and by setData only when the rebate switch is on. The default click
     * reads it, so it must be set before a tap.
     */
    private CommodityInfo commodityInfo;

    /**
     * Layout taken from the ShareView styleable attribute; zero means the default layout is used.
     */
    @LayoutRes
    private int mLayoutResId;

    public ShareView(Context context) {
        super(context);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {

        // Without attrs, or without the attribute, the id stays 0 and the default layout is
        // inflated.
        if (null != attrs) {
            final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ShareView);
            if (array.hasValue(0)) {
                mLayoutResId = array.getResourceId(0, 0);
            }
            array.recycle();
        }

        if (mLayoutResId > 0) {
            // Inflated with this as parent for its layout params but not attached; the view is
            // returned to the base class instead.
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.view_share, this, false);
        }
    }

    @Override
    public void initView() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().onEvent(getContext(), "sharego");
                // An empty spare id shares with the OTHER type code and any other value with MAIN;
                // both pass the stored commodity.
                if (TextUtils.isEmpty(getCommodityInfo(ShareView.this).getSpare_id())) {
                    ShareCommodityUtil.startShareFromCommodity(getContext(), ShareTypeEnum.OTHER.getCode(), getCommodityInfo(ShareView.this));
                } else {
                    ShareCommodityUtil.startShareFromCommodity(getContext(), ShareTypeEnum.MAIN.getCode(), getCommodityInfo(ShareView.this));
                }
            }
        });
    }

    public void setBurstData(final GoodsInfo goodsInfo) {
        // 控制分享返利
        if (!FeatureSwitches.isCommissionRebateShown()) {
            // When the switch hides rebates, the view is hidden and the default click listener is
            // left in place.
            setVisibility(GONE);
            return;
        }

        // Hides the button when the rebate is not valid for the item's site. Otherwise it shows
        // the label and replaces the default click with a burst share by goods id and num_iid.
        if (CommodityUtil.isValid(goodsInfo.getShare_rebate(), goodsInfo.getSite())) {
            setVisibility(VISIBLE);
            shareTxt.setText("赚" + goodsInfo.getShare_rebate() + "元");
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "sharego");
                    ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.BURST.getCode(), goodsInfo.getId(), goodsInfo.getNum_iid());
                }
            });
        } else {
            setVisibility(GONE);
        }
    }

    public void setChannelData(final CommodityInfo commodityInfo) {
        // Visibility here depends only on whether the rebate is valid for the site.
        super.setData(commodityInfo);
        this.commodityInfo = commodityInfo;

        if (CommodityUtil.isValid(this.commodityInfo.getShare_rebate(), this.commodityInfo.getSite())) {
            setVisibility(VISIBLE);
            shareTxt.setText("赚" + this.commodityInfo.getShare_rebate() + "元");
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setData(CommodityInfo data) {
        // The base class receives the data before the switch check, so it gets the data even when
        // the button ends up hidden.
        super.setData(data);

        // 控制分享返利
        if (!FeatureSwitches.isCommissionRebateShown()) {
            setVisibility(GONE);
            return;
        }

        // Stored only after the switch check passes.
        this.commodityInfo = data;
        if (CommodityUtil.isValid(this.commodityInfo.getShare_rebate(), this.commodityInfo.getSite())) {
            setVisibility(VISIBLE);
            shareTxt.setText("赚" + this.commodityInfo.getShare_rebate() + "元");
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Static accessor used by the default click listener.
     */
    public static CommodityInfo getCommodityInfo(ShareView shareView) {
        return shareView.commodityInfo;
    }

    public void setJYHData(final JYHDetail jyhDetail) {
        // 控制分享返利
        if (!FeatureSwitches.isCommissionRebateShown()) {
            setVisibility(GONE);
            return;
        }

        if (CommodityUtil.isValid(jyhDetail.getShare_rebate(), jyhDetail.getSite())) {
            setVisibility(VISIBLE);
            shareTxt.setText("赚" + jyhDetail.getShare_rebate() + "元");
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "sharego");
                    ShareCommodityUtil.startShareFromJyhList(getContext(), ShareTypeEnum.JYH.getCode(), jyhDetail);
                }
            });
        } else {
            // INVISIBLE rather than GONE, so an invalid JYH rebate keeps the button's space,
            // unlike the other setters.
            setVisibility(INVISIBLE);
        }
    }
}
