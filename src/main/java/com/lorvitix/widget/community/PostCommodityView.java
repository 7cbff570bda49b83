/*
 * Compact product card for a community post. It inflates and binds its own layout, then fills the
 * picture, title, price and a points view from a CommunityOrderDetail. An int type from 0 to 3
 * selects one of four styles before the shared content is written; any other value keeps whatever
 * styling the views already have. Sizes given in dp are converted to pixels once in init and
 * reused by the styles. Three getters hand out the container, close and select-cancel layouts.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.CommunityOrderDetail;
import com.lorvitix.helper.ImageLoader;
import app.util2.DensityUtil;
import com.lorvitix.widget.SpecificJfbView;

/**
 * 商品view
 */
public class PostCommodityView extends LinearLayout {

    @BindView(R.id.container_layout)
    RelativeLayout containerLayout;
    @BindView(R.id.commodity_img)
    ImageView img;
    @BindView(R.id.commodity_close_layout)
    RelativeLayout closeLayout;
    @BindView(R.id.commodity_title)
    TextView titleTxt;
    @BindView(R.id.commodity_price)
    TextView priceTxt;
    @BindView(R.id.sjv)
    SpecificJfbView specificJfbView;
    @BindView(R.id.selectcancel_layout)
    RelativeLayout selectCancelLayout;
    @BindView(R.id.divider_view)
    View dividerView;   //分割线
    @BindView(R.id.orderdetail_layout)
    LinearLayout orderDetailLayout;

    /**
     * Pixel sizes computed once in init from fixed dp values; imgSize is used by type 1 and
     * imgSize2 by type 2.
     */
    private int imgSize = 0;
    private int imgSize2 = 0;
    /**
     * Base unit: every type-specific margin and padding is a multiple or a half of it.
     */
    private int marginSize = 0;
    private int closeSize = 0;
    private int closeMarginSize = 0;

    public PostCommodityView(Context context) {
        super(context);
        init(context);
    }

    public PostCommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostCommodityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        imgSize = DensityUtil.dpToPx(60.0F);
        imgSize2 = DensityUtil.dpToPx(45.0F);
        marginSize = DensityUtil.dpToPx(5.0F);
        closeSize = DensityUtil.dpToPx(40.0F);
        closeMarginSize = DensityUtil.dpToPx(15.0F);
        // Inflated with no parent and added afterwards, so the root's own layout_ attributes are
        // not applied and addView gives it default LinearLayout params. Binding before addView
        // makes the fields usable at once.
        View view = View.inflate(context, R.layout.view_postcommodity, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * 设置商品信息
     *
     * @param detail 商品详情
     */
    public void setPostCommodity(CommunityOrderDetail detail) {
        // Shorthand for the plain style, type 0.
        setPostCommodity(detail, 0);
    }

    /**
     * 设置商品信息
     *
     * @param detail 商品详情
     * @param type   显示类型 0~3
     */
    public void setPostCommodity(CommunityOrderDetail detail, int type) {
        // A null detail returns before any styling, so the view keeps its earlier look and
        // content.
        if (detail == null) {
            return;
        }
        // Each case sets only what it changes and nothing is reset first, so reusing one view with
        // another type keeps the margins, backgrounds and visibilities of the earlier call. The
        // shared content after the switch is written for every type, including unknown ones.
        switch (type) {
            case 0:
                // Type 0 only hides the select-cancel area.
                selectCancelLayout.setVisibility(GONE);
                break;
            case 1:
                // Type 1 gives the order detail a drawable background, hides the divider, sizes
                // the picture to imgSize with one unit above and below, and shows the close
                // button.
                orderDetailLayout.setBackgroundResource(R.drawable.bg_community_postcommodity_orderdetail);
                dividerView.setVisibility(GONE);
                //商品图片
                LinearLayout.LayoutParams imgLayoutParams = new LayoutParams(imgSize, imgSize);
                imgLayoutParams.setMargins(0, marginSize, 0, marginSize);
                img.setLayoutParams(imgLayoutParams);
                //商品标题
                LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleLayoutParams.setMargins(0, marginSize, 0, 0);
                titleTxt.setLayoutParams(titleLayoutParams);
                //显示关闭按钮
                closeLayout.setVisibility(VISIBLE);
                selectCancelLayout.setVisibility(GONE);
                break;
            case 2:
                // Type 2 paints the container white and replaces the order detail's params with
                // full width and a right margin of eight units, e.g. 80 px when marginSize is 10
                // px; any rules the layout gave it are dropped.
                containerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rlParams.setMargins(0, 0, marginSize * 8, 0);// 右边留白
                orderDetailLayout.setLayoutParams(rlParams);

                dividerView.setVisibility(GONE);
                //商品图片
                LinearLayout.LayoutParams imgLayoutParams2 = new LayoutParams(imgSize2, imgSize2);
                // One and a half units in integer arithmetic: with marginSize 13 the margin is 13
                // + 6 = 19 px.
                imgLayoutParams2.setMargins(0, marginSize + marginSize / 2, 0, marginSize + marginSize / 2);
                img.setLayoutParams(imgLayoutParams2);
                //商品标题
                LayoutParams titleLayoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleLayoutParams2.setMargins(0, marginSize + marginSize / 2, 0, 0);
                // The padding adds one unit below the title text, on top of its margins.
                titleTxt.setPadding(0, 0, 0, marginSize);
                titleTxt.setLayoutParams(titleLayoutParams2);
                selectCancelLayout.setVisibility(VISIBLE);
                break;
            case 3:
                // Type 3 only pads the order detail (two units left, one above and below, five
                // right) and shows the select-cancel area.
                orderDetailLayout.setPadding(marginSize * 2, marginSize, marginSize * 5, marginSize);
                selectCancelLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        //共同属性
        //商品图片
        ImageLoader.getInstance().loadImage(detail.getGoods_pic(), img);
        //商品标题
        titleTxt.setText(detail.getGoods_info());
        //商品价格
        priceTxt.setText("￥" + detail.getPay_price());
        //商品积分
        specificJfbView.setSpecificJfb(detail.getCommission_index(), null, "0", true, false);
    }

    /**
     * The view sets no listeners on these parts itself, so callers use these getters to attach
     * handling or restyle them.
     */
    public RelativeLayout getContainerLayout() {
        return containerLayout;
    }

    public RelativeLayout getCloseLayout() {
        return closeLayout;
    }

    public RelativeLayout getSelectCancelLayout() {
        return selectCancelLayout;
    }
}
