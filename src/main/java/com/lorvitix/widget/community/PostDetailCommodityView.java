/*
 * Shows a recommended product card in a post detail page: image, title, current price,
 * struck-through original price, a SpecificJfbView and a bought hint. init inflates and binds the
 * layout, attaches a click handler to the container and adds the layout as a child.
 * setPostDetailCommodity picks a style by mode, then stores the CommodityInfo as the container's
 * tag so a click opens that product through CalreRiaHelper. A null tag makes the click do nothing.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.widget.SpecificJfbView;

import app.calreria.CalreRiaHelper;

/**
 * 帖子详情页面的推荐商品样式
 */

public class PostDetailCommodityView extends LinearLayout {

    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.commodity_img)
    public ImageView img;// 商品图片
    @BindView(R.id.commodity_title)
    public TextView titleTxt;// 标题
    @BindView(R.id.commodity_price)
    public TextView priceTxt;// 现价
    @BindView(R.id.commodity_oldprice)
    public TextView oldPriceTxt;// 原价
    @BindView(R.id.sjv)
    public SpecificJfbView specificJfbView;
    @BindView(R.id.containerinner_layout)
    public LinearLayout containerInnerLayout;
    @BindView(R.id.commodity_boughttip_txt)
    public TextView boughtTipTxt;
    @BindView(R.id.container_layout)
    public RelativeLayout containerLayout;

    private Context context;
    /**
     * Both sizes are 5 dp in pixels; mode 1 multiplies paddingSize for the right and bottom edges.
     */
    private int paddingSize;// 内容padding边距
    private int margingSize;// 外边距

    public PostDetailCommodityView(Context context) {
        super(context);
        init(context);
    }

    public PostDetailCommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostDetailCommodityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        paddingSize = DensityUtil.dipToPx(5.0F);// padding值
        margingSize = DensityUtil.dipToPx(5.0F);
        View view = inflate(context, R.layout.view_postdetailcommodity, null);
        ButterKnife.bind(this, view);
        initPostDetailCommodityView(view);
        addView(view);
    }

    private void initPostDetailCommodityView(View view) {
        containerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product comes from the tag at click time, so it follows the last non-null
                // product set.
                CommodityInfo commodityInfo = (CommodityInfo) v.getTag();
                if (commodityInfo == null)
                    return;
                CalreRiaHelper.getInstance().openCommodity(context, commodityInfo);
            }
        });
    }

    public void setPostDetailCommodity(CommodityInfo commodityInfo) {
        // Mode 0 is the default style, showing the bought hint and original price.
        setPostDetailCommodity(commodityInfo, 0);
    }

    /**
     * @param commodityInfo 商品信息
     * @param mode          样式
     */
    public void setPostDetailCommodity(CommodityInfo commodityInfo, int mode) {
        // Modes other than 0 and 1 change no visibility or padding and only fill in the data.
        if (mode == 0) {
            boughtTipTxt.setVisibility(View.VISIBLE);
            oldPriceTxt.setVisibility(View.VISIBLE);
        } else if (mode == 1) {// 专栏样式
            // New full-width, wrap-height RelativeLayout params with zero margins replace the
            // inner layout's existing ones, dropping any rules or margins it had.
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // If paddingSize is 15 px, padding becomes left 15, top 15, right 30, bottom 75.
            containerInnerLayout.setPadding(paddingSize, paddingSize, paddingSize * 2, paddingSize * 5);
            containerLayoutParams.setMargins(0, 0, 0, 0);
            containerInnerLayout.setLayoutParams(containerLayoutParams);
            boughtTipTxt.setVisibility(View.GONE);
            oldPriceTxt.setVisibility(View.VISIBLE);
        }
        // The style is applied even for a null product, and the previous data and tag then remain.
        if (commodityInfo == null)
            return;
        // 点击时打开商品
        containerLayout.setTag(commodityInfo);
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(commodityInfo.getGoods_pic(), img);
        titleTxt.setText(commodityInfo.getGoods_info());
        // Prices are appended after the yuan sign exactly as the getters return them, without
        // formatting.
        priceTxt.setText("￥" + commodityInfo.getPay_price());
        oldPriceTxt.setText("￥" + commodityInfo.getPrice());
        oldPriceTxt.getPaint().setAntiAlias(true);// 抗锯齿
        // OR-ing keeps the paint's existing flags, including the anti-aliasing set just above,
        // while adding strike-through.
        oldPriceTxt.getPaint().setFlags(oldPriceTxt.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        specificJfbView.setSpecificJfb(commodityInfo.getCommission_index(), null, "0", true, false);
    }

}
