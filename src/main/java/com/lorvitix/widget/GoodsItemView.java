/*
 * Displays one CommodityInfo as a list row. onCreateView inflates either a layout given by an XML
 * attribute or a default layout, and the binding class then fills the public fields from it.
 * setData fills the coupon, freight marker, shop name, picture, tag icon and sold count directly.
 * It passes the whole info to the title, price, share, rebate, price-relative, discount, VIP and
 * presale child views, which decide their own display. Getters expose several children so callers
 * can adjust them after binding.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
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

import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

public class GoodsItemView extends Base2Layout {
    /**
     * This takes the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * 商家名
     */
    @BindView(R.id.goods_item_from_name)
    public TextView buyText;

    /**
     * 图片
     */
    @BindView(R.id.goods_item_pic)
    public ImageView goodPic;

    /**
     * 新商品标识icon
     */
    @BindView(R.id.goods_item_new_tag)
    public ImageView newImg;

    /**
     * 淘券运费
     */
    @BindView(R.id.goods_item_taken_change_price_layout)
    public View tokenChangePriceLayout;

    /**
     * 已卖的件数
     */
    @BindView(R.id.goods_item_count_text)
    public TextView countTxt;

    /**
     * 优惠券
     */
    @BindView(R.id.goods_item_coupon)
    public View couponLayout;

    /**
     * This text sits inside couponLayout and shows the coupon amount with the 元 suffix.
     */
    @BindView(R.id.goods_item_coupon_txt)
    public TextView couponYuanTxt;

    /**
     * 返利的标签
     */
    @BindView(R.id.goods_item_rebate_value_view)
    public RebateValueView goodsItemRebateValueView;

    /**
     * 分享按钮
     */
    @BindView(R.id.goods_item_share_view)
    public ShareView goodsItemShareView;

    @BindView(R.id.goods_item_price_relative_view)
    public PriceRelativeView priceRelativeView;

    /**
     * 折扣的view
     */
    @BindView(R.id.goods_item_discount_view)
    public DiscountView goodsItemDicountView;

    /**
     * 价格的view
     */
    @BindView(R.id.goods_price_view)
    public PriceView goodsPriceView;

    /**
     * 列表VIP
     */
    @BindView(R.id.goods_item_list_vip_view)
    public ListVipView goodsItemListVipView;

    /**
     * 预售
     */
    @BindView(R.id.goods_item_presale_view)
    public GoodsPresaleView goodsItemPresaleView;

    /**
     * title view
     */
    @BindView(R.id.goods_item_title_view)
    public GoodsTitleView goodsItemTitleView;

    /**
     * {@link #onCreateView(AttributeSet)} 方法中设置此值
     */
    @LayoutRes
    private int mLayoutResId;

    public GoodsItemView(@NonNull Context context) {
        super(context);
    }

    public GoodsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initView() {

    }

    /**
     * The layout comes from the first GoodsItemView attribute when set, otherwise from
     * view_goods_item. For example, with no attributes mLayoutResId stays 0, so the default is
     * inflated. Inflation does not attach to this view, and the returned root is left to the
     * caller. A custom layout must still contain every id the binding requires.
     */
    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GoodsItemView);
            // Index 0 is the first attribute in the GoodsItemView styleable.
            if (typedArray.hasValue(0)) {
                mLayoutResId = typedArray.getResourceId(0, 0);
            }
            // The TypedArray is given back once the id is read; it must not be used after recycle.
            typedArray.recycle();
        }

        return mLayoutResId > 0 ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false) : LayoutInflater.from(getContext()).inflate(R.layout.view_goods_item, this,
                false);
    }

    /**
     * A null info returns at once and leaves the previous item's content on screen.
     */
    public void setData(final CommodityInfo info, final int type) {
        if (info == null) {
            return;
        }

        final String is_tbk_first = info.getIs_tbk_first();
        final String ispost = info.getIspost();

        final String is_hot = info.getIcon_top_left();

        final String dis_prc = info.getPromotion_price();
        final String dis_org_prc = info.getPrice();
        final String site = info.getSite();
        final String pic = info.getPic();
        final String app_isrec = info.getApp_isrec();

        final String app_coupon_money = info.getApp_coupon_money();
        // An empty amount or "0" hides the coupon; "8" shows "8元".
        if (!TextUtils.isEmpty(app_coupon_money) && !"0".equals(app_coupon_money)) {

            couponLayout.setVisibility(View.VISIBLE);

            couponYuanTxt.setText(app_coupon_money + "元");

            // The tag stores the item on the coupon view so code holding only that view can reach
            // it.
            couponLayout.setTag(info);
        } else {
            couponLayout.setVisibility(GONE);
        }

        // The freight layout shows only when is_tbk_first is empty and app_isrec is neither null
        // nor "-1". For example, "" with "1" shows it, "" with null hides it, and a non-empty
        // is_tbk_first hides it whatever app_isrec holds.
        if (TextUtils.isEmpty(is_tbk_first)) {
            if (app_isrec == null || app_isrec.equals("-1")) {
                tokenChangePriceLayout.setVisibility(View.GONE);
            } else {
                tokenChangePriceLayout.setVisibility(View.VISIBLE);
            }
        } else {
            tokenChangePriceLayout.setVisibility(GONE);
        }


        goodsItemTitleView.setData(info);

        goodsPriceView.setData(info);

        //买的来源
        if (!TextUtils.isEmpty(info.getShop_name())) {
            // A missing shop name uses INVISIBLE, so the row keeps the name's space.
            buyText.setText(info.getShop_name());
            buyText.setVisibility(View.VISIBLE);
        } else {
            buyText.setVisibility(View.INVISIBLE);
        }

        // The corner value is 10 dp in pixels, with the search default drawable.
        ImageLoaderHelper2.getInstance().displaySized(pic,
                goodPic, DensityUtil.dpToPx(10.0F), R.drawable.img_goods_search_default);

        //处理热卖推荐的标签
        if (TextUtils.isEmpty(is_hot)) {
            // "2" selects the new icon and "1" the recommend icon, and any other value hides the
            // tag. Each branch sets visibility so a reused row never keeps an old icon.
            newImg.setVisibility(View.GONE);
        } else if (is_hot.equals("2")) {
            newImg.setImageResource(R.mipmap.icon_goods_new);
            newImg.setVisibility(View.VISIBLE);
        } else if (is_hot.equals("1")) {
            newImg.setImageResource(R.mipmap.icon_goods_rcmd);
            newImg.setVisibility(View.VISIBLE);
        } else {
            newImg.setVisibility(View.GONE);
        }


        //销量
        String volume = info.getVolume();
        // The sold-count rule matches the burst card, but the text is hidden with INVISIBLE
        // instead of collapsed.
        if (!TextUtils.isEmpty(volume) && !"0".equals(volume)) {
            countTxt.setText("已抢" + volume + "件");
            countTxt.setVisibility(View.VISIBLE);
        } else {
            countTxt.setVisibility(View.INVISIBLE);
        }


        goodsItemShareView.setData(info);
        //返利
        goodsItemRebateValueView.setData(info);


        priceRelativeView.setData(info);


        goodsItemDicountView.setData(info);

        //商品列表VIP
        goodsItemListVipView.setData(info);
        // GoodsPresaleView hides itself when the item has no presale data.
        goodsItemPresaleView.setData(info);
    }


    public ImageView getNewImg() {
        return newImg;
    }

    /**
     * The name text belongs to the nested title view, not to this row directly.
     */
    public TextView getNameText() {
        return goodsItemTitleView.nameText;
    }

    public TextView getCountTxt() {
        return countTxt;
    }

    public View getCouponLayout() {
        return couponLayout;
    }


    public ListVipView getGoodsItemListVipView() {
        return goodsItemListVipView;
    }

    public PriceView getGoodsPriceView() {
        return goodsPriceView;
    }


    public RebateValueView getGoodsItemRebateValueView() {
        return goodsItemRebateValueView;
    }


    public ShareView getGoodsItemShareView() {
        return goodsItemShareView;
    }


}
