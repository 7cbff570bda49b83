/*
 * Renders one product card. init inflates the layout, binds its child views, sets the picture
 * area's height from the screen width, and routes tap, long-press and menu events to an optional
 * OnItemListener. setData fills every child from a CommodityInfo and stamps a 1-based position
 * onto it. The tap handler later reads that stored info to pick an event name and to open the
 * product, so setData must be called before a tap can be handled. The cover menu is toggled
 * through showMenuView, and each way it closes reports hideMenu to the listener.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommodityUtil;
import app.util.FeatureSwitches;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;

import app.calreria.CalreRiaHelper;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;

public class GoodsView extends LongClickLayout {

    private final String TAG = getClass().getSimpleName();

    public GoodsView(@NonNull Context context) {
        super(context);
        init();
    }

    public GoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot false, so the child gets layout params from this parent
        // without being attached, and is then bound and added explicitly. Binding has to come
        // before the next line, which reads goodsItemPicLayout.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        ButterKnife.bind(this, view);
        addView(view);

        // Height is half of the screen width less 27dp, using integer division. For example, a
        // 1080px screen at density 3 gives (1080 - 81) / 2 = 499px.
        goodsItemPicLayout.getLayoutParams().height = (DeviceUtil.getScreenWidth() - DensityUtil.dpToPx(27f)) / 2;

        // A long press only notifies the listener; the card does nothing else itself.
        setOnCustomLongClickListener(new OnCustomLongClickListener() {
            @Override
            public void onCustomeLongClick() {
                if (listener != null) {
                    listener.onItemLongClick();
                }
            }
        });

        // Tapping the menu overlay hides it here and then tells the listener.
        menuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuView.setVisibility(GONE);
                if (listener != null) {
                    listener.hideMenu();
                }
            }
        });
        // None of these three outcomes hides menuView itself; each one only reports hideMenu,
        // leaving the hiding to the listener.
        menuView.setOnMenuListener(new CoverMenuView.OnMenuListener() {
            @Override
            public void onFavoriteOk() {
                if (listener != null) {
                    listener.hideMenu();
                }
            }

            @Override
            public void onFavoriteCancel() {
                if (listener != null) {
                    listener.hideMenu();
                }
            }

            @Override
            public void onHide() {
                if (listener != null) {
                    listener.hideMenu();
                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick();
                }
                // num is position + 1 from setData, so cards 1 to 20 record "tab1_product_1"
                // through "tab1_product_20". Later cards skip the event but still open the
                // product.
                int num = info.getNum();
                if (num <= 20) {
                    StatisticsHelper.getInstance().recordEvent(getContext(), "tab1_product_" + num);
                }
                // 打开商品
                CalreRiaHelper.getInstance().openCommodity(getContext(), info);
            }
        });
    }

    /**
     * The listener may stay null; every callback in this class checks for null before using it.
     */
    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    private OnItemListener listener;

    @BindView(R.id.goods_item_name)
    public TextView nameText;//商品标题文字

    @BindView(R.id.goods_item_from_logo)
    public ImageView buyImg;//所属App视图

    @BindView(R.id.goods_item_pic)
    public ImageView mGoodsImg;//商品图片视图

    @BindView(R.id.goods_item_new_tag)
    public ImageView newImg;//新商品提示

    // 显示商品已成交、已改价Layout
    @BindView(R.id.goods_item_taken_change_price_layout)
    public View takenChangePriceLayout;

    @BindView(R.id.goods_item_coupon)
    public View couponLayout;//优惠券布局

    @BindView(R.id.goods_item_coupon_txt)
    public TextView couponTxt; //优惠券文字

    @BindView(R.id.goods_item_menu_view)
    public CoverMenuView menuView; //菜单布局

    @BindView(R.id.goods_rebate_value_view)
    public RebateValueView goodsRebateValueView; // 返呗显示

    @BindView(R.id.goods_share_view)
    public ShareView goodsShareView;

    @BindView(R.id.goods_rebate_value_layout)
    public LinearLayout goodsRebateValueLayout;

    @BindView(R.id.goods_item_pic_layout)
    public RelativeLayout goodsItemPicLayout;

    @BindView(R.id.goods_item_discount_view)
    public DiscountView goodsItemDicountView; // 折扣显示

    @BindView(R.id.goods_price_view)
    public PriceView goodsPriceView; // 价格View

    /**
     * The same object the caller passed to setData, changed in place by setNum.
     */
    private CommodityInfo info;//商品信息(追加多一个记录序号的属性，num)

    /**
     * TC is the zero-based position of the card. Every branch below sets visibility explicitly, so
     * a card that is reused for another product shows no leftover state.
     */
    public void setData(CommodityInfo info, int TC){
        // A null info returns early, which keeps the previous content and the previous stored
        // info.
        if(info == null){
            return;
        }

        this.info = info;
        // Writes into the caller's object; TC 0 becomes num 1.
        this.info.setNum(TC + 1);

        SpannableStringBuilder ssbTemp = CommodityUtil.buildTitleSpannable(this.info);
        nameText.setText(ssbTemp);

        goodsPriceView.setData(this.info);

        String couponValue = info.getApp_coupon_money();
        // The coupon is hidden only when the value is empty, null or exactly "0". "5" shows "5元",
        // while "0.0" would still be shown.
        if(!TextUtils.isEmpty(couponValue) && !"0".equals(couponValue)){
            couponLayout.setVisibility(View.VISIBLE);
            couponTxt.setText(info.getApp_coupon_money() + "元");
        }else{
            couponLayout.setVisibility(View.GONE);
        }

        String isRec = info.getApp_isrec();
        // Hidden only for null or "-1"; any other value, even an empty string, shows the layout.
        if (isRec != null && !isRec.equals("-1")) {
            takenChangePriceLayout.setVisibility(View.VISIBLE);
        } else {
            takenChangePriceLayout.setVisibility(View.GONE);
        }

        // 图片
        ImageLoaderHelper2.getInstance().displayGoodsImage(info.getPic(), mGoodsImg);

        // 显示新人专享、商家推荐
        String iconTopLeft = info.getIcon_top_left();
        // "2" shows the new-item icon, "1" shows the recommend icon, and anything else hides the
        // tag.
        if (TextUtils.isEmpty(iconTopLeft)) {
            newImg.setVisibility(View.GONE);
        } else {
            switch (iconTopLeft) {
                case "2": {
                    newImg.setImageResource(R.mipmap.icon_goods_new);
                    newImg.setVisibility(VISIBLE);
                    break;
                }
                case "1": {
                    newImg.setImageResource(R.mipmap.icon_goods_rcmd);
                    newImg.setVisibility(VISIBLE);
                    break;
                }
                default: {
                    newImg.setVisibility(View.GONE);
                    break;
                }
            }
        }

        // The menu always gets the MAIN share type for this card.
        menuView.setData(ShareTypeEnum.MAIN.getCode(), this.info);

        // 如果可以显示返利信息，才显示
        if (FeatureSwitches.isCommissionRebateShown()) {
            // 返利信息
            goodsRebateValueView.setData(info.getRebate());
            // 分享组件
            goodsShareView.setData(info);
            // 返呗Layout
            goodsRebateValueLayout.setVisibility(View.VISIBLE);
        } else {
            // When the switch is off, the rebate and share views keep whatever data they had
            // before; only their container is hidden.
            goodsRebateValueLayout.setVisibility(View.GONE);
        }

        // 设置折扣显示
        goodsItemDicountView.setData(info);
    }

    /**
     * Visibility is changed only when it differs from the requested state.
     */
    public void showMenuView(boolean show) {
        if (show) {
            if (menuView.getVisibility() != VISIBLE) {
                menuView.setVisibility(VISIBLE);
            }
        } else {
            // 显示的情况下才会被隐藏
            if (menuView.getVisibility() == VISIBLE) {
                menuView.setVisibility(GONE);
            }
        }
    }

    /**
     * Overrides the tag visibility that setData picked from icon_top_left; setData's own choice
     * applies again on the next setData call.
     */
    public void isShowNewTag(boolean show) {
        newImg.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Every callback runs on the view's click handlers. onItemClick fires before the statistics
     * event and before the product is opened.
     */
    public interface OnItemListener {
        void onItemClick();
        void onItemLongClick();
        void hideMenu();
    }

    public CoverMenuView getMenuView() {
        return menuView;
    }

    public ShareView getGoodsShareView() {
        return goodsShareView;
    }

    /**
     * Called from init during construction. An override may return another layout, but that layout
     * must contain every bound id or binding fails.
     */
    public int getLayoutId() {
        return R.layout.view_goods;
    }
}
