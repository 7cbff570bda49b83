/*
 * Shows one JYHDetail as a card. init inflates view_jyhshop and ButterKnife binds its views to the
 * public fields. setShop then writes the logo, title, description, picture strip and time into
 * them. Every constructor runs init, so the fields are bound before setShop can be called.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.RowGrouper;
import app.util.StringUtil;

import com.lorvitix.R;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

import app.util2.DensityUtil;

public class JYHShopView extends FrameLayout {
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.desc_txt)
    public TextView descTxt;
    @BindView(R.id.jyhImgView)
    public JYHImgView jyhImgView;

    @BindView(R.id.time_tip_txt)
    public TextView timeTipTxt;


    public JYHShopView(Context context) {
        super(context);
        init();
    }

    public JYHShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JYHShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_jyhshop, this, false);
        // Views are looked up in v, the inflated tree, so the fields are ready as soon as init
        // returns.
        ButterKnife.bind(this, v);
        addView(v);
    }

    public void setShop(JYHDetail jyhDetail) {
        // A null detail leaves whatever the card showed before.
        if (null == jyhDetail) {
            return;
        }
        // 6dp is converted to pixels for this screen's density and passed to the loader together
        // with the logo URL and a drawable.
        ImageLoaderHelper2.getInstance().displaySized(jyhDetail.getLogo(), img, DensityUtil.dpToPx(6.0F), R.drawable.img_goods_default_corner);
        titleTxt.setText(StringUtil.nullToEmpty(jyhDetail.getTitle()));
        String articleDesc = jyhDetail.getDesc();
        if (!TextUtils.isEmpty(articleDesc)) {
            descTxt.setText(articleDesc);
            // Visibility is changed only when it differs, so refilling a reused card skips
            // redundant updates.
            if (descTxt.getVisibility() != VISIBLE) {
                descTxt.setVisibility(VISIBLE);
            }
        } else {
            if (descTxt.getVisibility() == VISIBLE) {
                descTxt.setVisibility(GONE);
            }
        }
        List<String> picList = jyhDetail.getApp_pic();
        // The image strip is hidden whenever RowGrouper reports the picture list empty.
        if (!RowGrouper.isEmpty(picList)) {
            jyhImgView.setJYHImg(picList);
            jyhImgView.setVisibility(VISIBLE);
        } else {
            jyhImgView.setVisibility(GONE);
        }

        // Concatenating an empty string turns the time value into text, whatever its type.
        timeTipTxt.setText(jyhDetail.getTime() + "");
    }

}
