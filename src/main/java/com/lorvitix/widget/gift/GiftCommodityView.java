/*
 * Renders one gift product card: image, title, promotion price, struck-through original price,
 * source and a commission widget, and opens the product's web page when tapped. init sizes the
 * card and image from the screen width and decides once, from a stored preference, whether the
 * commission area is shown. setGiftCommodity and setGiftCommodity2 fill the same views from two
 * entity types in the same way; only the second hides the card when given null.
 */
package com.lorvitix.widget.gift;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.GiftCommodityInfo;
import com.lorvitix.entity.GiftEssenceDetailInfo;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.gift.GiftCommodityWebActivity;
import app.util2.DensityUtil;
import com.lorvitix.utils.ScreenUtils;
import app.util.PreferenceStore;
import com.lorvitix.widget.ShareJfbView;

/**
 * module：礼遇商品
 */
public class GiftCommodityView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.gift_commodity_pic_img)
    ImageView picImg;
    @BindView(R.id.gift_commodity_pic_top_img)
    ImageView topImg;
    @BindView(R.id.gift_commodity_title_txt)
    TextView titleTxt;
    @BindView(R.id.gift_commodity_promotion_price_txt)
    TextView promotionPriceTxt;
    @BindView(R.id.gift_commodity_price_txt)
    TextView priceTxt;
    @BindView(R.id.gift_commodity_from_txt)
    TextView fromTxt;

    @BindView(R.id.gift_commodity_sjv)
    ShareJfbView jfbView;
    @BindView(R.id.gift_jfb_layout)
    LinearLayout jfbLayout;

    public GiftCommodityView(Context context) {
        super(context);
        init();
    }

    public GiftCommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public GiftCommodityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.view_gift_commodity, this, false);

        ButterKnife.bind(this, inflateView);


        // The card takes half the screen minus a 10 dp gap; e.g. a 1080 px screen where 10 dp is
        // 30 px gives (1080 − 30) / 2 = 525 px.
        int width = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(10)) / 2;
        setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Square image with 30 dp of margins taken off; on the same screen, (1080 − 90) / 2 = 495
        // px.
        int imgWidth = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(15 * 2)) / 2;
        picImg.getLayoutParams().width = imgWidth;
        picImg.getLayoutParams().height = imgWidth;

        topImg.getLayoutParams().width = imgWidth;
        // This height is in raw pixels, not converted from dp.
        topImg.getLayoutParams().height = 11;

        // 中划线
        priceTxt.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG);
        // Set after setFlags, which replaces all paint flags and so clears anti-aliasing along
        // with any others.
        priceTxt.getPaint().setAntiAlias(true);// 抗锯齿

        // Read once at construction: only mode "2" shows the commission area, so a later change to
        // the preference affects only cards created afterwards.
        String modeStr = PreferenceStore.getString("commodity_show_mode", "0");
        if ("2".equals(modeStr)) {
            setJfbShow(true);
        } else {
            setJfbShow(false);
        }

        // Added last, after binding and sizing, as this LinearLayout's only child.
        addView(inflateView);
    }

    public void setGiftCommodity(final GiftCommodityInfo info) {
        // A null info leaves the card showing its previous content and click action.
        if (info != null) {
            ImageLoader.getInstance().display(info.getPic_url(), picImg);

            titleTxt.setText(info.getTitle());
            float rate = info.getBaichuan_commission_rate();
            int basicCommission = info.getBasic_commission();
            // The fourth argument is "0" only when the rate is positive and the basic commission
            // is non-zero; every other case passes "1".
            if (rate > 0.0) {
                if (basicCommission == 0) { // 不带佣
                    jfbView.setShareJfb(basicCommission + "", "0", null, "1", false, false);
                } else {
                    jfbView.setShareJfb(basicCommission + "", "0", null, "0", false, false);
                }
            } else {
                jfbView.setShareJfb(basicCommission + "", "0", null, "1", false, false);
            }
            // Prices are shown as returned, prefixed with the yuan sign.
            promotionPriceTxt.setText("￥" + info.getPromotion_price());
            priceTxt.setText("￥" + info.getPrice());
            fromTxt.setText(info.getFrom());

            // 点击跳转
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured info supplies the id at tap time; each call replaces the
                    // previous click listener.
                    GiftCommodityWebActivity.start(getContext(), UrlConfig.getInstance().buildGiftUrl(info.getId()));

                }
            });


        }
    }


    /**
     * 礼遇精选商品，为空时隐藏
     */
    public void setGiftCommodity2(final GiftEssenceDetailInfo info) {
        // Unlike setGiftCommodity, null hides the card with GONE and non-null makes it visible
        // again, so a card given null stops showing old data.
        if (info != null) {
            setVisibility(true);
            ImageLoader.getInstance().display(info.getPic_url(), picImg);

            titleTxt.setText("" + info.getTitle());
            float rate = info.getBaichuan_commission_rate();
            int basicCommission = info.getBasic_commission();
            if (rate > 0.0) {
                if (basicCommission == 0) { // 不带佣
                    jfbView.setShareJfb(basicCommission + "", "0", null, "1", false, false);
                } else {
                    jfbView.setShareJfb(basicCommission + "", "0", null, "0", false, false);
                }
            } else {
                jfbView.setShareJfb(basicCommission + "", "0", null, "1", false, false);
            }
            promotionPriceTxt.setText("￥" + info.getPromotion_price());
            priceTxt.setText("￥" + info.getPrice());
            fromTxt.setText(info.getFrom());

            // 点击跳转
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftCommodityWebActivity.start(getContext(), UrlConfig.getInstance().buildGiftUrl(info.getId()));

                }
            });


        } else {
            setVisibility(false);
        }
    }

    /**
     * Boolean overload of setVisibility; GONE also takes the card out of its parent's layout.
     */
    private void setVisibility(boolean hasInfo) {
        setVisibility(hasInfo ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the whole commission layout, not just the ShareJfbView inside it.
     */
    private void setJfbShow(boolean isShowJfb) {
        jfbLayout.setVisibility(isShowJfb ? VISIBLE : GONE);
    }

}
