/*
 * Renders a product share card from a ShareCommodityDetail. initView sizes the card to the screen
 * width with a 750:1334 portrait ratio and makes the product image area square. onCreateView
 * inflates either a layout named in XML or the default one. setData fills the site badge, title,
 * prices, coupon block, sales count, QR code and product image. The view fields are filled by
 * ShareCommodityView_ViewBinding, and both initView and setData dereference them, so the bindings
 * must be in place before either runs.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.CommodityUtil;
import app.util.CommonUtil;
import app.util2.DensityUtil;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.entity.ShareCommodityDetail;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.io.File;

/**
 * 分享物料
 */
public class ShareCommodityView extends ExtraBaseCustomLayout<ShareCommodityDetail> {

    @BindView(R.id.share_commodity_img_layout)
    public RelativeLayout shareCommodityImgLayout;
    @BindView(R.id.share_commodity_img)
    public ImageView shareCommodityImg;
    @BindView(R.id.share_commodity_qrcode_img)
    public ImageView shareCommodityQrcodeImg;
    @BindView(R.id.share_commodity_site_txt)
    public TextView shareCommoditySiteTxt;
    @BindView(R.id.share_commodity_title_txt)
    public TextView shareCommodityTitleTxt;
    @BindView(R.id.share_commodity_coupon_tip_txt)
    public TextView shareCommodityCouponTipTxt;
    @BindView(R.id.share_commodity_coupon_price_txt)
    public TextView shareCommodityCouponPriceTxt;
    @BindView(R.id.share_commodity_price_txt)
    public TextView shareCommodityPriceTxt;
    @BindView(R.id.share_commodity_coupon_value_txt)
    public TextView shareCommodityCouponValueTxt;
    @BindView(R.id.share_commodity_coupon_layout)
    public LinearLayout shareCommodityCouponLayout;
    @BindView(R.id.share_commodity_volume_txt)
    public TextView shareCommodityVolumeTxt;
    @BindView(R.id.share_commoidty_img_price_txt)
    public TextView shareCommoidtyImgPriceTxt;
    @BindView(R.id.share_commodity_layout)
    public RelativeLayout shareCommodityLayout;
    @BindView(R.id.share_commoidty_img_price_tip_txt)
    public TextView shareCommoidtyImgPriceTipTxt;

    public ShareCommodityView(Context context) {
        super(context);
    }

    public ShareCommodityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareCommodityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // The card spans the full screen width and its height keeps a 1334/750 ratio; multiplying
        // before dividing keeps integer precision, e.g. a 1080px width gives 1080 * 1334 / 750 =
        // 1920 (1920.96 truncated).
        shareCommodityLayout.getLayoutParams().width = CommonUtil.getScreenWidth();
        shareCommodityLayout.getLayoutParams().height = CommonUtil.getScreenWidth() * 1334 / 750;
        // The image area is a square whose side is the screen width less 30dp; with 30dp at 90px
        // on a 1080px screen, both sides are 990px.
        shareCommodityImgLayout.getLayoutParams().width = CommonUtil.getScreenWidth() - DensityUtil.dpToPx(30.0F);
        shareCommodityImgLayout.getLayoutParams().height = CommonUtil.getScreenWidth() - DensityUtil.dpToPx(30.0F);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // A layout resource given as the first attribute of the ShareCommodityView styleable
        // replaces mLayoutResId; without attrs or without that attribute, the current mLayoutResId
        // value is kept.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ShareCommodityView);
            if (array.hasValue(0)) {
                mLayoutResId = array.getResourceId(0, 0);
            }
            // The TypedArray must be recycled after reading so its storage can be reused by later
            // obtainStyledAttributes calls.
            array.recycle();
        }
        View view = null;
        // A positive resource id inflates that layout, otherwise the default view_share_commodity
        // layout is used; attachToRoot is false, so the view is returned unattached and adding it
        // is left to the caller.
        if (mLayoutResId > 0) {
            view = LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_share_commodity, this, false);
        }
        return view;
    }

    /**
     * super.setData receives the detail before the null check, so a null detail is still passed on
     * while this method then leaves every view unchanged; loadingListener is handed to the image
     * loader only when the detail has a remote share image.
     */
    public void setData(ShareCommodityDetail detail, ImageLoadingListener loadingListener) {
        super.setData(detail);
        if (detail == null) {
            return;
        }
        // Any exception below is logged and ends the update, so views after the failing step keep
        // their previous content.
        try {
            // The site checks run in this order and the first match wins, so a site accepted by
            // more than one check gets the earlier badge. Every matched branch shows the badge
            // with the site text and prefixes the title with spaces; the prefix is longer when a
            // suffix is appended to the badge, and the final branch, which hides the badge, adds
            // none.
            if (CommodityUtil.isTaobaoTt(detail.getSite())) {
                shareCommoditySiteTxt.setText(detail.getSite() + "");
                shareCommoditySiteTxt.setVisibility(View.VISIBLE);
                shareCommoditySiteTxt.setBackgroundResource(R.drawable.shape_share_commodity_shop_type_tt);
                shareCommodityTitleTxt.setText("         " + detail.getTitle());
            } else if (CommodityUtil.isTmall(detail.getSite())) {
                shareCommoditySiteTxt.setText(detail.getSite() + "");
                shareCommoditySiteTxt.setVisibility(View.VISIBLE);
                shareCommoditySiteTxt.setBackgroundResource(R.drawable.shape_share_commodity_shop_type_tmall);
                shareCommodityTitleTxt.setText("         " + detail.getTitle());
            } else if (CommodityUtil.isTaobao(detail.getSite())) {
                shareCommoditySiteTxt.setText(detail.getSite() + "");
                shareCommoditySiteTxt.setVisibility(View.VISIBLE);
                shareCommodityTitleTxt.setText("         " + detail.getTitle());
                shareCommoditySiteTxt.setBackgroundResource(R.drawable.shape_share_commodity_shop_type);
            } else if (CommodityUtil.isJd(detail.getSite())) {
                shareCommoditySiteTxt.setVisibility(View.VISIBLE);
                // isJx is only consulted for sites that already passed isJd; other JD sites get
                // the tmall badge shape and the 自营 suffix when getJd_sale passes isSelfOperated.
                if (CommodityUtil.isJx(detail.getSite())) {
                    shareCommoditySiteTxt.setBackgroundResource(R.drawable.shape_share_commodity_shop_type_jx);
                    shareCommoditySiteTxt.setText(detail.getSite() + "");
                    shareCommodityTitleTxt.setText("         " + detail.getTitle());
                } else {
                    shareCommoditySiteTxt.setBackgroundResource(R.drawable.shape_share_commodity_shop_type_tmall);
                    if (CommodityUtil.isSelfOperated(detail.getJd_sale())) {
                        shareCommoditySiteTxt.setText(detail.getSite() + "自营");
                        shareCommodityTitleTxt.setText("              " + detail.getTitle());
                    } else {
                        shareCommoditySiteTxt.setText(detail.getSite() + "");
                        shareCommodityTitleTxt.setText("         " + detail.getTitle());
                    }
                }
            } else if (CommodityUtil.isPdd(detail.getSite())) {
                shareCommoditySiteTxt.setText(detail.getSite() + "");
                shareCommoditySiteTxt.setVisibility(View.VISIBLE);
                shareCommodityTitleTxt.setText("           " + detail.getTitle());
                shareCommoditySiteTxt.setBackgroundResource(R.drawable.shape_share_commodity_shop_type_tmall);
            } else if (CommodityUtil.isWph(detail.getSite())) {
                // Wph and Suning pick the suffix from their own sale fields (getVip_sale,
                // getSuning_sale); Suning always appends one, either 自营 or 易购.
                shareCommoditySiteTxt.setVisibility(View.VISIBLE);
                if (CommodityUtil.isWphSelfOperated(detail.getVip_sale())) {
                    shareCommoditySiteTxt.setText(detail.getSite() + "自营");
                    shareCommodityTitleTxt.setText("                 " + detail.getTitle());
                } else {
                    shareCommoditySiteTxt.setText(detail.getSite() + "");
                    shareCommodityTitleTxt.setText("           " + detail.getTitle());
                }
                shareCommoditySiteTxt.setBackgroundResource(R.drawable.shape_share_commodity_shop_type_wph);
            } else if (CommodityUtil.isSuning(detail.getSite())) {
                shareCommoditySiteTxt.setVisibility(View.VISIBLE);
                if (CommodityUtil.isSuningSelfOperated(detail.getSuning_sale())) {
                    shareCommoditySiteTxt.setText(detail.getSite() + "自营");
                    shareCommodityTitleTxt.setText("              " + detail.getTitle());
                } else {
                    shareCommoditySiteTxt.setText(detail.getSite() + "易购");
                    shareCommodityTitleTxt.setText("              " + detail.getTitle());
                }
                shareCommoditySiteTxt.setBackgroundResource(R.drawable.shape_share_commodity_shop_type_suning);
            } else {
                // For a site no check accepts, the badge is removed from layout with GONE and the
                // title gets no leading spaces; "" + getTitle() turns a null title into the text
                // "null".
                shareCommoditySiteTxt.setVisibility(View.GONE);
                shareCommodityTitleTxt.setText("" + detail.getTitle());
            }

            // Only an is_bid value of exactly 1 shows the price tip; any other value hides it.
            if (detail.getIs_bid() == 1) {
                shareCommoidtyImgPriceTipTxt.setVisibility(View.VISIBLE);
            } else {
                shareCommoidtyImgPriceTipTxt.setVisibility(View.GONE);
            }

            // A coupon counts as absent when its amount is null, empty or exactly the string "0";
            // other spellings such as "0.00" take the coupon branch. Without a coupon the
            // promotion price is the headline price, and yuan_price, if present and not "0", is
            // shown struck through.
            if (TextUtils.isEmpty(detail.getCoupon_money()) || "0".equals(detail.getCoupon_money())) {
                shareCommodityCouponPriceTxt.setText(detail.getPromotion_price() + "");

                if (TextUtils.isEmpty(detail.getYuan_price()) || "0".equals(detail.getYuan_price())) {
                    shareCommodityPriceTxt.setVisibility(View.GONE);
                } else {
                    shareCommodityPriceTxt.setVisibility(View.VISIBLE);
                    shareCommodityPriceTxt.setText("￥" + detail.getYuan_price());
                    // Paint.setFlags replaces every paint flag, anti-aliasing included, so the
                    // next line turns anti-aliasing back on.
                    shareCommodityPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    shareCommodityPriceTxt.getPaint().setAntiAlias(true);
                }

                shareCommodityCouponLayout.setVisibility(View.GONE);
                shareCommodityCouponTipTxt.setVisibility(View.GONE);
                shareCommoidtyImgPriceTxt.setText(detail.getPromotion_price() + "");
            } else {
                // With a coupon, the coupon amount and the price after coupon are shown, the
                // promotion price becomes the struck-through price, and the image price label
                // shows the price after coupon.
                shareCommodityCouponLayout.setVisibility(View.VISIBLE);
                shareCommodityCouponValueTxt.setText("" + detail.getCoupon_money());
                shareCommodityCouponTipTxt.setVisibility(View.VISIBLE);
                shareCommodityCouponPriceTxt.setText(detail.getPrice_after_coupon() + "");
                shareCommodityCouponPriceTxt.setVisibility(View.VISIBLE);

                shareCommodityPriceTxt.setText("￥" + detail.getPromotion_price());
                shareCommodityPriceTxt.setVisibility(View.VISIBLE);
                shareCommodityPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                shareCommodityPriceTxt.getPaint().setAntiAlias(true);

                shareCommoidtyImgPriceTxt.setText("" + detail.getPrice_after_coupon());
            }

            String volume = detail.getVolume();
            // An empty or "0" volume uses INVISIBLE rather than GONE, so the sales text keeps its
            // space in the layout.
            if (TextUtils.isEmpty(volume) || "0".equals(volume)) {
                shareCommodityVolumeTxt.setVisibility(View.INVISIBLE);
            } else {
                shareCommodityVolumeTxt.setText("已抢 " + volume);
                shareCommodityVolumeTxt.setVisibility(View.VISIBLE);
            }

            String pic = detail.getQrcode_image_local();
            LogUtils.debug(TAG, "pic:" + pic);
            // new File(null) throws NullPointerException, so a missing local QR path ends the
            // update here through the catch below and the product image is not loaded.
            shareCommodityQrcodeImg.setImageURI(Uri.fromFile(new File(pic)));
            String img_url = detail.getShare_image();
            LogUtils.debug(TAG, "img url:" + img_url);
            // A remote share image URL takes precedence and loads through ImageLoaderHelper2 with
            // loadingListener; only when it is empty is the local file used, and if both are empty
            // the image view keeps its previous content.
            if (!TextUtils.isEmpty(img_url)) {
                ImageLoaderHelper2.getInstance().displayWithListenerSized(detail.getShare_image(), shareCommodityImg, 0, loadingListener);
            } else {
                String img = detail.getShare_image_local();
                LogUtils.debug(TAG, "img local:" + img);
                if (!TextUtils.isEmpty(img)) {
                    shareCommodityImg.setImageURI(Uri.fromFile(new File(img)));
                }
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "setData error", e);
        }
    }
}
