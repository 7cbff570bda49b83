/*
 * Renders one commodity card from a CommodityInfo: picture, title, prices, tags, sold count, a
 * coupon block and one of two bottom layouts. The bottom area switches between a detailed layout
 * (specificJfbView plus a second shop name) and a plain layout (noSpecificJfbView), depending on
 * show_mode, show_commission_cent, no_commission, commission_cent and an optional
 * ClientGetDetailInfos. When the commission is missing, it can call ReqHelper.requestJfb and write
 * the computed value back into the CommodityInfo. Callbacks update the views only if
 * specificJfbView's tag still equals their position, because the card may have been rebound
 * meanwhile. Click listeners read the CommodityInfo back from view tags set during binding.
 */
package com.lorvitix.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.WebActivity;
import app.util.CommodityDetailHelper;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.ClientGetDetailInfos;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.IUpdatJfb;
import com.lorvitix.utils.AppGoodsModeUtils;
import com.lorvitix.utils.CommissionUtils;
import app.util2.DensityUtil;
import app.util.JfbUtil;
import app.util.LogUtils;
import com.lorvitix.utils.ScreenUtils;

public class CommodityView extends LinearLayout {
    /**
     * Used both as the log tag and as the dialog fragment tag.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.search_result_listview_item_pic)
    ImageView imgViewLeft;// 左商品图片
    @BindView(R.id.search_result_listview_item_name)
    TextView nameLeftText;// 左商品名称
    @BindView(R.id.search_result_listview_item_new_tag)
    ImageView newLeftImg;// 左标签限时抢或推荐
    @BindView(R.id.search_result_listview_item_price_now_text)
    TextView priceLeftText;// 左商品价格(特卖价)
    @BindView(R.id.search_result_listview_item_price_old_text)
    TextView oldPriceLeftText;// 左商品原价
    @BindView(R.id.search_result_listview_item_ispost)
    TextView leftIsPostText;// 左商品包邮标签
    @BindView(R.id.search_result_listview_item_from_logo)
    ImageView buyLeftImg;// 左商品来源
    @BindView(R.id.search_result_listview_item_from_name)
    TextView buyLeftText;// 左商品来源
    /**
     * Second shop name, shown only together with detailBottomLayout.
     */
    @BindView(R.id.search_result_listview_item_shopname2)
    TextView shopName2Txt;

    @BindView(R.id.search_result_listview_item_from_logo2)
    ImageView buyImg2;// 左商品来源
    @BindView(R.id.search_result_listview_item_count_text)
    TextView countTxt;// 左商品已售

    @BindView(R.id.search_result_listview_item_coupon_txt)
    TextView couponYuanTxt;//优惠券多少元
    @BindView(R.id.search_result_listview_item_coupon)
    RelativeLayout couponLayout;
    @BindView(R.id.search_result_listview_item_coupon_text_layout)
    LinearLayout couponTxtLayout;

    /**
     * Token-change price views, shown only when app_isrec is set and not "-1" and is_tbk_first is
     * empty.
     */
    @BindView(R.id.search_result_listview_item_taken_change_price_text)
    TextView tokenChangePriceTxt;
    @BindView(R.id.search_result_listview_item_taken_change_price_layout)
    RelativeLayout tokenChangePriceLayout;

    @BindView(R.id.search_result_listview_item_left_view)
    View leftView;//左边商品view

    @BindView(R.id.specificJfbView)
    SpecificJfbView specificJfbView;//特定集分宝
    @BindView(R.id.noSpecificJfbView)
    NoSpecificJfbView noSpecificJfbView;//非特定集分宝

    @BindView(R.id.search_result_listview_detailbotttom_view)
    LinearLayout detailBottomLayout;//新的有获取集分宝的view
    @BindView(R.id.search_result_listview_botttom_view)
    LinearLayout botttomLayout;//没有获取集分宝的view

    /**
     * Side length in pixels of the square picture: half the screen width after 24dp is taken off.
     */
    private int mPicWidthAndHeight = 0;

    public CommodityView(Context context) {
        super(context);
        init();
    }

    public CommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommodityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Inflates without attaching, then adds the inflated root as the single child. ButterKnife
     * must bind before any bound field is touched below.
     */
    private void init() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_commodity, this, false);
        ButterKnife.bind(this,inflate);
        addView(inflate);
        // For example, with a 1080px screen and a density of 3, 24dp is 72px, so the side is (1080
        // - 72) / 2 = 504px.
        mPicWidthAndHeight = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(24.0F)) / 2;

        ViewGroup.LayoutParams layoutParams = imgViewLeft.getLayoutParams();
        layoutParams.width = mPicWidthAndHeight;
        layoutParams.height = mPicWidthAndHeight;
        imgViewLeft.setLayoutParams(layoutParams);
        // These listeners do nothing until setCommodity has stored a CommodityInfo in the clicked
        // view's tag.
        couponTxtLayout.setOnClickListener(new CouponClickListener());
        couponLayout.setOnClickListener(new CouponClickListener());
        leftView.setOnClickListener(new CommodityClickListener());
        // setFlags replaces every paint flag with strike-through, so anti-aliasing has to be
        // switched back on afterwards.
        oldPriceLeftText.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceLeftText.getPaint().setAntiAlias(true);
        // One listener instance is shared by every bind and passed to noSpecificJfbView.
        onJfbClickListener = new JfbClickListener();
    }
    private JfbClickListener onJfbClickListener;
    /**
     * Records the "song_jifb" statistics event, then shows the explanation dialog.
     */
    private class JfbClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            StatisticsHelper.getInstance().recordEvent(getContext(), "song_jifb");
            showGiveDialog();
        }
    }

    /**
     * The tag exists only when setCommodity found a coupon site. The context is cast to Activity,
     * so the card must sit in an Activity context.
     */
    private class CouponClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            CommodityInfo info = (CommodityInfo) view.getTag();
            if (info != null) {
                AppGoodsModeUtils.openCouponSite(((Activity) getContext()), info.getApp_coupon_site(), info);
            }
        }
    }

    /**
     * Without ClientGetDetailInfos, neither commission request path can run, because both require
     * detail to be non-null.
     */
    public void setCommodity(final CommodityInfo info, final int position) {
        this.setCommodity(info, position, null);
    }

    /**
     * Binds every view from info, which must be non-null. The position is stored on
     * specificJfbView so that asynchronous commission callbacks can tell whether this card still
     * shows the same item.
     */
    public void setCommodity(final CommodityInfo info, final int position, final ClientGetDetailInfos detail) {
            String title = info.getTitle();
            String ispost = info.getIspost();
            String icon_top_left = info.getIcon_top_left();
            String promotion_price = info.getPromotion_price();
            String price = info.getPrice();
            final String site = info.getSite();
            String pic = info.getPic();

            final String isTbkFirst = info.getIs_tbk_first();

            final String showMode = info.getShow_mode();
            // CommodityClickListener reads this tag to route the click.
            leftView.setTag(info);

            String app_coupon_site = info.getApp_coupon_site();
            String app_isrec = info.getApp_isrec();
            // Read back by the requestJfb callbacks and compared with their captured position.
            specificJfbView.setTag(position);
            // Without a coupon, all coupon views and the token layout are hidden, and either the
            // token text or the old price is shown. For example, empty is_tbk_first with app_isrec
            // "0" shows the token text and hides the old price. A null app_isrec or "-1" shows the
            // old price.
            if (TextUtils.isEmpty(app_coupon_site)) {
                couponLayout.setVisibility(View.GONE);
                couponTxtLayout.setVisibility(View.GONE);
                tokenChangePriceLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(isTbkFirst)) {
                    if (app_isrec == null || app_isrec.equals("-1")) {
                        tokenChangePriceTxt.setVisibility(View.GONE);
                        oldPriceLeftText.setVisibility(View.VISIBLE);
                    } else {
                        tokenChangePriceTxt.setVisibility(View.VISIBLE);
                        oldPriceLeftText.setVisibility(View.GONE);
                    }
                } else {
                    tokenChangePriceTxt.setVisibility(View.GONE);
                    oldPriceLeftText.setVisibility(View.VISIBLE);
                }
            } else {
                //显示优惠券
                couponLayout.setVisibility(View.VISIBLE);
                // For example, a coupon money of "5" shows "领券省5元".
                couponYuanTxt.setText("领券省" + info.getApp_coupon_money() + "元");
                couponLayout.setTag(info);
                couponTxtLayout.setTag(info);
                couponTxtLayout.setVisibility(View.VISIBLE);
                tokenChangePriceTxt.setVisibility(View.GONE);
                oldPriceLeftText.setVisibility(View.GONE);
                // With a coupon, the old price stays hidden, and the token layout is shown under
                // the same is_tbk_first and app_isrec test as above.
                if (TextUtils.isEmpty(isTbkFirst)) {
                    if (app_isrec == null || app_isrec.equals("-1")) {
                        tokenChangePriceLayout.setVisibility(View.GONE);
                    } else {
                        tokenChangePriceLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    tokenChangePriceLayout.setVisibility(View.GONE);
                }
            }
            // show_mode "1" always uses the plain layout. Values other than "1" and "2" skip both
            // branches and change no bottom-area visibility.
            if ("1".equals(info.getShow_mode())) { // 旧版本
                //说明显示的是旧版集分宝样式
                botttomLayout.setVisibility(View.VISIBLE);
                noSpecificJfbView.dismiss();
                detailBottomLayout.setVisibility(View.GONE);
                shopName2Txt.setVisibility(View.GONE);
            } else if ("2".equals(info.getShow_mode())) {
                // 新版本则有集分宝的显示
                String noCommission = info.getNo_commission();
                // Unless show_commission_cent is "1", the plain layout is used with the shared
                // dialog listener.
                if (!"1".equals(info.getShow_commission_cent())) {
                    botttomLayout.setVisibility(View.VISIBLE);
                    detailBottomLayout.setVisibility(View.GONE);
                    shopName2Txt.setVisibility(View.GONE);
                    noSpecificJfbView.setNoSpecificJfb(onJfbClickListener, noCommission, false);
                } else {
                    shopName2Txt.setText(info.getShop_name());
                    String commission_cent = info.getCommission_cent();
                    LogUtils.d(TAG, "jifenbaoCount:" + commission_cent);
                    // no_commission "1" forces the detailed layout whatever commission_cent holds.
                    if ("1".equals(noCommission)) {
                        botttomLayout.setVisibility(View.GONE);
                        detailBottomLayout.setVisibility(View.VISIBLE);
                        shopName2Txt.setVisibility(View.VISIBLE);
                        specificJfbView.setSpecificJfb(commission_cent, null, noCommission, JfbUtil.getJfbType(isTbkFirst, showMode, info.getShow_commission_cent()), false);
                    } else if (!TextUtils.isEmpty(isTbkFirst) && detail != null && "2".equals(detail.getOpen())) {
                        botttomLayout.setVisibility(View.GONE);
                        detailBottomLayout.setVisibility(View.VISIBLE);
                        shopName2Txt.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(commission_cent) || "0".equals(commission_cent)) {
                            //没有获取到集分宝，显示获取集分宝样式，点击后就能获取到集分宝
                            specificJfbView.setSpecificJfb(commission_cent, null, noCommission, JfbUtil.getJfbType(isTbkFirst, showMode, info.getShow_commission_cent()), false, true);
                            //去获取集分宝数据
                            specificJfbView.getSpecificView().setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // isUpdate_jfb stops repeated clicks from sending duplicate
                                    // requests for the same item. It is set before the request and
                                    // reset only when the price comes back negative.
                                    if (!TextUtils.isEmpty(isTbkFirst) && !info.isUpdate_jfb()) {
                                        //标记已经点击过这个view去获取集分宝了
                                        info.setUpdate_jfb(true);
                                        ReqHelper.getInstance().requestJfb(detail.getUrl_prefix(), info.getLm_url(), new IUpdatJfb() {
                                            @Override
                                            public void updateJfb(float onePrice) {
                                                if (onePrice >= 0) {
                                                    try {
                                                        // Commission comes from the position, the promotion
                                                        // price, the returned price and detail's ratio. An
                                                        // empty or "0" result is stored as "0", but the view
                                                        // shows the raw result.
                                                        String commission = CommissionUtils.calculateCommission(position, info.getPromotion_price(), onePrice, detail.getRatio());
                                                        if (!TextUtils.isEmpty(commission) && !"0".equals(commission)) {
                                                            info.setCommission_cent(commission);
                                                        } else {
                                                            info.setCommission_cent("0");
                                                        }
                                                        //视图仍对应同一位置时才更新
                                                        int paramPosition = (int) specificJfbView.getTag();
                                                        if (position == paramPosition) {
                                                            //赋值到view中显示集分宝数值
                                                            specificJfbView.setSpecificJfb(commission, null, noCommission, JfbUtil.getJfbType(isTbkFirst, showMode, info.getShow_commission_cent()), false, false);
                                                        }
                                                    } catch (Exception e) {
                                                        // An exception here is only logged, and update_jfb
                                                        // stays true, so this item will not request again.
                                                        LogUtils.d(TAG, "update jfb:" + e.getMessage());
                                                    }
                                                } else {
                                                    //标记没有成功 可以去再次获取集分宝
                                                    info.setUpdate_jfb(false);
                                                }
                                            }
                                        });
                                    }

                                }
                            });
                        } else {
                            specificJfbView.setSpecificJfb(commission_cent, null, noCommission, JfbUtil.getJfbType(isTbkFirst, showMode, info.getShow_commission_cent()), false, false);
                        }
                    } else if (!TextUtils.isEmpty(commission_cent) && !"0".equals(commission_cent)) {
                        // 显示有集分宝
                        botttomLayout.setVisibility(View.GONE);
                        detailBottomLayout.setVisibility(View.VISIBLE);
                        shopName2Txt.setVisibility(View.VISIBLE);
                        specificJfbView.setSpecificJfb(commission_cent, null, noCommission, JfbUtil.getJfbType(isTbkFirst, showMode, info.getShow_commission_cent()), false);
                    } else {
                        //显示没有集分宝样式
                        specificJfbView.dismiss();
                        detailBottomLayout.setVisibility(View.GONE);
                        shopName2Txt.setVisibility(View.GONE);
                        botttomLayout.setVisibility(View.VISIBLE);
                        noSpecificJfbView.setNoSpecificJfb(onJfbClickListener, noCommission, false);
                        if (detail != null && "1".equals(detail.getOpen()) && !TextUtils.isEmpty(isTbkFirst) && !info.isUpdate_jfb()) {
                            info.setUpdate_jfb(true);
                            ReqHelper.getInstance().requestJfb(detail.getUrl_prefix(), info.getLm_url(), new IUpdatJfb() {
                                @Override
                                public void updateJfb(float onePrice) {
                                    if (onePrice >= 0) {
                                        try {
                                            String commission = CommissionUtils.calculateCommission(position, info.getPromotion_price(), onePrice, detail.getRatio());
                                            // A non-zero result is stored and, if the card still
                                            // shows this position, switches it from the plain
                                            // layout to the detailed one.
                                            if (!TextUtils.isEmpty(commission) && !"0".equals(commission)) {
                                                info.setCommission_cent(commission);
                                                //视图仍对应同一位置时才更新
                                                int paramPosition = (int) specificJfbView.getTag();
                                                if (position == paramPosition) {
                                                    //显示集分宝
                                                    specificJfbView.setSpecificJfb(commission, null, noCommission, JfbUtil.getJfbType(isTbkFirst, showMode, info.getShow_commission_cent()), false);
                                                    //显示有集分宝view 需要隐藏掉没有集分宝view
                                                    botttomLayout.setVisibility(View.GONE);
                                                    detailBottomLayout.setVisibility(View.VISIBLE);
                                                    shopName2Txt.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                //集分宝为0  显示没有集分宝样式
                                                //标记成0
                                                info.setCommission_cent("0");
                                                //视图仍对应同一位置时才更新
                                                int paramPosition = (int) specificJfbView.getTag();
                                                if (position == paramPosition) {
                                                    //显示集分宝为0代表没有集分宝
                                                    noSpecificJfbView.setNoSpecificJfb(onJfbClickListener, noCommission, false);

                                                    specificJfbView.dismiss();
                                                    detailBottomLayout.setVisibility(View.GONE);
                                                    shopName2Txt.setVisibility(View.GONE);
                                                    botttomLayout.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } catch (Exception e) {
                                            // Logged only. update_jfb stays true, so no retry
                                            // follows.
                                            LogUtils.d(TAG, "update jfb:" + e.getMessage());
                                        }
                                    } else {
                                        //标记没有成功 可以去再次获取集分宝
                                        info.setUpdate_jfb(false);
                                    }
                                }
                            });
                        }
                    }
                }
            }

            // 设置标签
            if (!TextUtils.isEmpty(ispost) && ispost.equals("1"))
                leftIsPostText.setVisibility(View.VISIBLE);
            else
                leftIsPostText.setVisibility(View.GONE);

            // A non-zero special_price takes precedence: 9.9 shows "￥9.9", while 0 falls back to
            // "￥" plus promotion_price.
            float special_price = info.getSpecial_price();
            // An empty title leaves whatever text the previous bind set.
            if (!TextUtils.isEmpty(title)) {
                nameLeftText.setText(title);
            }
            if (special_price != 0) {
                priceLeftText.setText("￥" + special_price);
            } else {
                priceLeftText.setText("￥" + promotion_price);
            }

            oldPriceLeftText.setText("￥" + price);

            buyLeftText.setText(info.getShop_name());
            // Sites ending with the given marketplace name get the first icon, and every other
            // non-empty site gets the second. An empty site leaves both icons unchanged.
            if (!TextUtils.isEmpty(site)) {
                if (site.endsWith("淘宝")) {
                    buyLeftImg.setBackgroundResource(R.drawable.icon_commodity_taobao);
                    buyImg2.setBackgroundResource(R.drawable.icon_commodity_taobao);
                } else {
                    buyLeftImg.setBackgroundResource(R.drawable.icon_commodity_tianmao);
                    buyImg2.setBackgroundResource(R.drawable.icon_commodity_tianmao);
                }
            }
            ImageLoader.getInstance().display(pic, imgViewLeft);
            imgViewLeft.setTag("Commodity");
            // icon_top_left "2" shows icon_new, "1" shows icon_rcmd, and anything else hides the
            // tag.
            if (TextUtils.isEmpty(icon_top_left)) {
                newLeftImg.setVisibility(View.GONE);
            } else {
                if (icon_top_left.equals("2")) {
                    newLeftImg.setBackgroundResource(R.drawable.icon_new);
                    newLeftImg.setVisibility(View.VISIBLE);
                } else if (icon_top_left.equals("1")) {
                    newLeftImg.setBackgroundResource(R.drawable.icon_rcmd);
                    newLeftImg.setVisibility(View.VISIBLE);
                } else
                    newLeftImg.setVisibility(View.GONE);
            }

            // For example, a volume of "35" shows "已售:35", while an empty volume or "0" hides the
            // count.
            String volume = info.getVolume();
            if (!TextUtils.isEmpty(volume) && !"0".equals(volume)) {
                countTxt.setText("已售:" + volume);
                countTxt.setVisibility(View.VISIBLE);
            } else {
                countTxt.setVisibility(View.GONE);
            }
    }

    /**
     * 弹出集分宝说明
     */
    private void showGiveDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setMessage("购买后可凭订单号抽取集分宝红包，我们的红包可比一般红包要大哦，另外还有额外红包的20-50%的集分宝奖励。");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {

            }
        });
        dialog.setNegativeButton("如何拿红包", new ConfirmDialog.OnNegativeListener() {
            @Override
            public void onClicked() {
                String url = UrlConfig.getInstance().getRedPacketUrl();
                WebActivity.startActivity(getContext(), "如何拿红包", url);
            }
        });
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), TAG);
    }

    private class CommodityClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is the CommodityInfo stored on leftView in setCommodity, and it is handed to
            // CommodityDetailHelper.route.
            CommodityInfo tag = (CommodityInfo) v.getTag();
            if (tag != null) {
                CommodityDetailHelper.getInstance().route(getContext(), tag);
            }
        }
    }

    /**
     * Returns the clickable card area that carries the CommodityInfo tag.
     */
    public View getView() {
        return leftView;
    }
}
