/*
 * Shows a price-comparison row for a commodity: a title and an optional tip, both rendered from
 * HTML, and a tap that opens a web page at the comparison URL. setData decides visibility: the
 * whole view is hidden unless the comparison flag is 1 and the title text is non-empty, and the
 * tip line is hidden on its own when its text is empty. The url field carries state from setData
 * to the click handler, which PriceRelativeView_ViewBinding wires to the row layout.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.CommodityInfo;

/**
 * Description: 比价关联
 */

public class PriceRelativeView extends Base2Layout<CommodityInfo> {

    @BindView(R.id.price_relative_title_txt)
    public TextView priceRelativeTitleTxt;
    @BindView(R.id.price_relative_tip_txt)
    public TextView priceRelativeTipTxt;
    @BindView(R.id.price_relative_title_arrow_img)
    public ImageView priceRelativeTitleArrowImg;
    @BindView(R.id.price_relative_tip_arrow_img)
    public ImageView priceRelativeTipArrowImg;

    @LayoutRes
    private int mLayoutResId;

    /**
     * Written by setData and read on click; while it is null or empty a tap does nothing.
     */
    private String url;

    public PriceRelativeView(@NonNull Context context) {
        super(context);
    }

    public PriceRelativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceRelativeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {

    }

    private void testData() {
        setVisibility(VISIBLE);
        priceRelativeTitleTxt.setText("aaaaaaaaaaaaaaa");
        priceRelativeTipTxt.setText("dddddddddd");
        url = "https://www.baidu.com";
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // Index 0 of the PriceRelativeView styleable can override the layout; without it
        // view_price_relative is inflated.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PriceRelativeView);
            if (typedArray.hasValue(0)) {
                mLayoutResId = typedArray.getResourceId(0, 0);
            }
            typedArray.recycle();
        }
        return mLayoutResId > 0 ?
                LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false) :
                LayoutInflater.from(getContext()).inflate(R.layout.view_price_relative, this, false);
    }

    @Override
    public void setData(CommodityInfo data) {
        super.setData(data);
        // Each early return leaves url, both texts and the tip's visibility as the previous call
        // set them; e.g. flag 0, or flag 1 with an empty tip, only hides the view.
        if (data.getIs_bijia() != 1) {
            setVisibility(GONE);
            return;
        }
        if (TextUtils.isEmpty(data.getBijia_tip())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Html.fromHtml turns markup in the tip into styled text, so tags are rendered instead of
        // shown literally.
        priceRelativeTitleTxt.setText(Html.fromHtml(data.getBijia_tip() + ""));

        if (TextUtils.isEmpty(data.getBijia_tip3())) {
            priceRelativeTipTxt.setVisibility(GONE);
        } else {
            priceRelativeTipTxt.setText(Html.fromHtml(data.getBijia_tip3() + ""));
            priceRelativeTipTxt.setVisibility(VISIBLE);
        }

        // May be null or empty; onViewClicked checks for that before launching anything.
        url = data.getBijia_url();
    }

    @OnClick(R.id.price_relative_layout)
    public void onViewClicked() {
        // Opens WebTActivity with an empty string as the second argument and the stored url.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebTActivity.startActivity(getContext(), "", url);
    }
}
