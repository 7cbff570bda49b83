/*
 * Shows one promotion from a JYHDetail: a logo, a title, the activity time, an optional
 * description, the first picture and a time tip. init inflates the layout, binds the annotated
 * fields from it with ButterKnife, adds it to this frame and sizes the picture. setPromotion then
 * fills the views and can be called again for a new detail.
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

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.RowGrouper;
import app.util.StringUtil;

import com.lorvitix.R;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

import app.util2.DensityUtil;

public class JYHPromotionView extends FrameLayout {

    @BindView(R.id.logo_img)
    public ImageView logoImg;
    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.time_txt)
    public TextView timeTxt;
    @BindView(R.id.pic_img)
    public ImageView picImg;
    @BindView(R.id.desc_txt)
    public TextView descTxt;
    @BindView(R.id.time_tip_txt)
    public TextView timeTipTxt;

    public JYHPromotionView(Context context) {
        super(context);
        init();
    }

    public JYHPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JYHPromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_jyhpromotion, this, false);
        // Binding must come before the picture height is set below, because picImg is null until
        // then.
        ButterKnife.bind(this, view);
        addView(view);
        // Height keeps a 355:123 ratio of the screen width less 20dp; for example, a 710px width
        // gives 710*123/355 = 246px. Multiplying first keeps integer division from cutting the
        // ratio down to zero.
        picImg.getLayoutParams().height = (CommonUtil.getScreenWidth() - DensityUtil.dpToPx(20.0F)) * 123/355;
    }

    public void setPromotion(JYHDetail detail) {
        // A null detail leaves the previous promotion on screen.
        if (detail == null) {
            return;
        }
        ImageLoaderHelper2.getInstance().displaySized(detail.getLogo(), logoImg, DensityUtil.dpToPx(6.0F), R.drawable.img_goods_default_corner);
        timeTxt.setText(StringUtil.nullToEmpty(detail.getActivity_time()));
        titleTxt.setText(StringUtil.nullToEmpty(detail.getTitle()));
        String desc = detail.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            descTxt.setText(desc);
            descTxt.setVisibility(VISIBLE);
        } else {
            descTxt.setVisibility(GONE);
        }

        List<String> picList = detail.getApp_pic();
        if (!RowGrouper.isEmpty(picList)) {
            ImageLoaderHelper2.getInstance().displaySized(picList.get(0), picImg, DensityUtil.dpToPx(10.0F), R.drawable.img_jyh_shop_default);
            picImg.setVisibility(VISIBLE);
        } else {
            picImg.setVisibility(GONE);
        }
        // Concatenating with an empty string turns whatever getTime returns into text, so a null
        // reference would show as the word null.
        timeTipTxt.setText(detail.getTime() + "");
    }
}
