/*
 * Fills one list row per brand with its logo, title, discount, item count and end time, plus up to
 * three goods slots (left, middle, right). Each slot shows a picture, a current price and a
 * struck-through original price. getView inflates a row or reuses one along with its ViewHolder,
 * then setData binds one BrandDetailInfos to it. Tapping a goods picture opens that product
 * through CommodityDetailHelper, using the CommodityInfo stored as the picture's tag, and tapping
 * the row opens BrandInnerActivity for the brand. Taps in the first row also send statistics
 * events, and the refresh, loading and page fields are only stored and returned for callers.
 */
package com.lorvitix.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.BrandInnerActivity;
import app.util.CommodityDetailHelper;
import com.lorvitix.entity.BrandDetails;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.StatisticsHelper;
import app.util2.DensityUtil;
import com.lorvitix.utils.ScreenUtils;

import java.util.Collections;
import java.util.List;

public class BrandListAdapter extends BaseListAdapter<BrandDetails.BrandDetailInfos> {

    /**
     * While true, setData hides all three slot layouts before binding and shows a slot only when a
     * product is bound to it. While false, layouts keep their visibility and slots without a
     * product have their picture, prices and click listener blanked instead.
     */
    private boolean blank = true;
    /** 正在下拉列表 */
    private boolean isRefresh = false;
    /** 正在加载更多 */
    private boolean isLoading = false;
    /** 页码 */
    private int pageNum = 1;

    public BrandListAdapter(List<BrandDetails.BrandDetailInfos> list) {
        super(list);
    }

    /**
     * A recycled convertView brings back the holder stored as its tag, so setData must rewrite
     * every field a previous item could have set, or the row shows stale data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandListAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.brand_listview_item, parent);
            holder = new BrandListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BrandListAdapter.ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    /**
     * A null item returns at once and leaves a recycled row showing what it last held. The loop
     * body runs once with i = 0. Cases 0 and 1 have no break on their normal path, so control
     * falls through to the next slot: one pass fills left, then middle, then right, and leaves the
     * switch at the first slot beyond the list size.
     */
    private void setData(BrandListAdapter.ViewHolder holder, final int position, final BrandDetails.BrandDetailInfos info) {
        if (info == null) return;
        ImageLoader.getInstance().load(info.getBrand_logo(), holder.logo, 0);
        holder.name.setText(strNoNull(info.getTitle()));
        holder.discount.setText(info.getBrand_discount()+"折起");
        holder.goodsCount.setText("共"+info.getTotal()+"款");
        holder.endTime.setText(strNoNull(info.getBrand_end_time()));
        BrandDetails.BrandDetailInfo infoDetail = info.getGoods_list();
        // With no goods list the row is bound as if it had no goods, so no slot keeps the
        // content the recycled row already had.
        List<CommodityInfo> commoditys = infoDetail != null ? infoDetail.getList() : null;
        if (commoditys == null) commoditys = Collections.emptyList();
        if (commoditys != null) {
            for (int i = 0 ; i < 1 ; i++) {
                switch (i) {
                    case 0:
                        // Hiding every slot first means a recycled row never shows a slot from its
                        // previous item; each slot below is made visible only when a product is
                        // bound to it.
                        if (blank) {
                            holder.leftProductLayout.setVisibility(View.INVISIBLE);
                            holder.middleProductLayout.setVisibility(View.INVISIBLE);
                            holder.rightProductLayout.setVisibility(View.INVISIBLE);
                        }
                        // An empty list leaves the switch here, so cases 1 and 2 never run and, in
                        // blank mode, all three slots stay hidden.
                        if (commoditys.size() == 0) {
                            if (!blank) {
                                holder.leftImg.setImageResource(android.R.color.white);
                                holder.leftPriceNew.setText("");
                                holder.leftPriceOld.setText("");
                                holder.leftImg.setOnClickListener(null);
                                holder.middleImg.setImageResource(android.R.color.white);
                                holder.middlePriceNew.setText("");
                                holder.middlePriceOld.setText("");
                                holder.middleImg.setOnClickListener(null);
                                holder.rightImg.setImageResource(android.R.color.white);
                                holder.rightPriceNew.setText("");
                                holder.righttPriceOld.setText("");
                                holder.rightImg.setOnClickListener(null);
                                break;
                            } else {
                                break;
                            }
                        }
                        // A null entry at index 0 leaves the left slot untouched (hidden in blank
                        // mode), and control still falls through to the middle slot.
                        CommodityInfo commodityLeft = commoditys.get(0); //得到商品实体
                        if (commodityLeft != null) {
                            if (blank) {
                                holder.leftProductLayout.setVisibility(View.VISIBLE);
                            }
                            holder.leftImg.setTag(commodityLeft);
                            //加载图片
                            ImageLoader.getInstance().load(commodityLeft.getPic(), holder.leftImg);
                            // A special price of 0 counts as none set. A product with special
                            // price 0 and promotion price 59.5 shows "￥59.5"; any nonzero special
                            // price, even a negative one, is shown instead of the promotion price.
                            float leftNewPrice = commodityLeft.getSpecial_price();
                            //设置了专享价就显示专享价
                            if (leftNewPrice != 0) {
                                holder.leftPriceNew.setText("￥"+leftNewPrice);
                            } else {
                                holder.leftPriceNew.setText("￥"+commodityLeft.getPromotion_price());
                            }
                            // The old price gets a strike-through. setFlags replaces every paint
                            // flag with that one flag, which is why anti-aliasing is switched back
                            // on after it rather than before.
                            holder.leftPriceOld.setText("￥"+commodityLeft.getPrice());
                            //设置中间出现划线
                            holder.leftPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            //去除锯齿
                            holder.leftPriceOld.getPaint().setAntiAlias(true);

                            // position is captured per bind, so only listeners set while binding
                            // row 0 log "tab4_number1" before the product opens.
                            holder.leftImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (position == 0) {
                                        StatisticsHelper.getInstance().onEvent(mContext, "tab4_number1");
                                    }
                                    clickCommodity(v);
                                }
                            });
                        }
                    // Reached by falling through from case 0 with the left slot done. With exactly
                    // one product, the middle and right slots get nothing and the switch ends; in
                    // blank mode they stay hidden.
                    case 1:
                        if (commoditys.size() == 1) {
                            if (!blank) {
                                holder.middleImg.setImageResource(android.R.color.white);
                                holder.middlePriceNew.setText("");
                                holder.middlePriceOld.setText("");
                                holder.middleImg.setOnClickListener(null);
                                holder.rightImg.setImageResource(android.R.color.white);
                                holder.rightPriceNew.setText("");
                                holder.righttPriceOld.setText("");
                                holder.rightImg.setOnClickListener(null);
                                break;
                            } else {
                                break;
                            }
                        }
                        // Index 1 exists here, because lists of size 0 and 1 left the switch
                        // earlier.
                        CommodityInfo commodityMiddle = commoditys.get(1); //得到商品实体
                        if (commodityMiddle != null) {
                            if (blank) {
                                holder.middleProductLayout.setVisibility(View.VISIBLE);
                            }
                            holder.middleImg.setTag(commodityMiddle);
                            //加载图片
                            ImageLoader.getInstance().load(commodityMiddle.getPic(), holder.middleImg);
                            float middleNewPrice = commodityMiddle.getSpecial_price();
                            //设置了专享价就显示专享价
                            if (middleNewPrice != 0) {
                                holder.middlePriceNew.setText("￥"+middleNewPrice);
                            } else {
                                holder.middlePriceNew.setText("￥"+commodityMiddle.getPromotion_price());
                            }
                            holder.middlePriceOld.setText("￥"+commodityMiddle.getPrice());
                            //设置中间出现划线
                            holder.middlePriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            //去除锯齿
                            holder.middlePriceOld.getPaint().setAntiAlias(true);

                            holder.middleImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (position == 0) {
                                        StatisticsHelper.getInstance().onEvent(mContext, "tab4_number2");
                                    }
                                    clickCommodity(v);
                                }
                            });
                        }
                    // Two products fill the left and middle slots only. From three products on,
                    // the right slot takes the third, and any later entries are not shown in this
                    // row.
                    case 2:
                        if (commoditys.size() == 2) {
                            if (!blank) {
                                holder.rightImg.setImageResource(android.R.color.white);
                                holder.rightPriceNew.setText("");
                                holder.righttPriceOld.setText("");
                                holder.rightImg.setOnClickListener(null);
                            }
                            break;
                        }
                        CommodityInfo commodityRight = commoditys.get(2); //得到商品实体
                        if (commodityRight != null) {
                            if (blank) {
                                holder.rightProductLayout.setVisibility(View.VISIBLE);
                            }
                            holder.rightImg.setTag(commodityRight);
                            //加载图片
                            ImageLoader.getInstance().load(commodityRight.getPic(), holder.rightImg);
                            float rightNewPrice = commodityRight.getSpecial_price();
                            //设置了专享价就显示专享价
                            if (rightNewPrice != 0) {
                                holder.rightPriceNew.setText("￥"+rightNewPrice);
                            } else {
                                holder.rightPriceNew.setText("￥"+commodityRight.getPromotion_price());
                            }
                            holder.righttPriceOld.setText("￥"+commodityRight.getPrice());
                            //设置中间出现划线
                            holder.righttPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            //去除锯齿
                            holder.righttPriceOld.getPaint().setAntiAlias(true);

                            holder.rightImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (position == 0) {
                                        StatisticsHelper.getInstance().onEvent(mContext, "tab4_number3");
                                    }
                                    clickCommodity(v);
                                }
                            });
                        }
                }
            }
        }
        // Set on every bind, replacing the previous item's listener. It captures info, so the row
        // opens BrandInnerActivity with this brand's title as "bannerName" and its tid as
        // "bannerID".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    StatisticsHelper.getInstance().onEvent(mContext, "tab4_firstmore");
                }
                Intent intent = new Intent(mContext, BrandInnerActivity.class);
                intent.putExtra("bannerName", info.getTitle());
                intent.putExtra("bannerID", info.getTid());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 点击图片，打开商品详情
     */
    private void clickCommodity(View v) {
        // The tag is the CommodityInfo that setData stored on the picture. A view without a tag
        // opens nothing.
        CommodityInfo mCommodityInfo = (CommodityInfo) v.getTag();
        if(mCommodityInfo == null) {
            return;
        }
        CommodityDetailHelper.getInstance().open(mContext, mCommodityInfo);
    }

    /**
     * The loading and refresh flags and the page number (starting at 1) are plain state for
     * callers; row binding here never reads them.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Holds one row's views. Its package-private fields are filled by
     * BrandListAdapter$ViewHolder_ViewBinding using the same resource ids as the annotations here.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.brand_logo)
        ImageView logo;
        @BindView(R.id.brand_name)
        TextView name;
        @BindView(R.id.brand_discount)
        TextView discount;
        @BindView(R.id.brand_pattern)
        TextView goodsCount;
        @BindView(R.id.brand_endtime)
        TextView endTime;
        @BindView(R.id.brand_img_left)
        ImageView leftImg;
        @BindView(R.id.brand_pricenew_left)
        TextView leftPriceNew;
        @BindView(R.id.brand_priceold_left)
        TextView leftPriceOld;
        @BindView(R.id.brand_product_left)
        RelativeLayout leftProductLayout;
        @BindView(R.id.brand_img_middle)
        ImageView middleImg;
        @BindView(R.id.brand_pricenew_middle)
        TextView middlePriceNew;
        @BindView(R.id.brand_priceold_middle)
        TextView middlePriceOld;
        @BindView(R.id.brand_product_middle)
        RelativeLayout middleProductLayout;
        @BindView(R.id.brand_img_right)
        ImageView rightImg;
        @BindView(R.id.brand_pricenew_right)
        TextView rightPriceNew;
        @BindView(R.id.brand_priceold_right)
        TextView righttPriceOld;
        @BindView(R.id.brand_product_right)
        RelativeLayout rightProductLayout;

        public ViewHolder(View v) {
            super(v);
            //三张主图高度 = （屏幕宽度 - 22dp） / 3 + 90dp
            int pictureHeight = (int) ((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(22.0F)) / 3.0) + DensityUtil.dp2px(90.0F);
            // The int cast truncates only the third, before the 90 dp is added. With a 1000 px
            // wide screen and dp2px giving 66 and 270, (1000 - 66) / 3.0 = 311.33 becomes 311,
            // plus 270 = 581 px. The height is set once per inflated row, so a recycled row keeps
            // the height computed when it was created.
            v.findViewById(R.id.mine_listview_container).getLayoutParams().height = pictureHeight;
        }
    }
}
