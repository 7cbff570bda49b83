/*
 * Header view of the channel goods page. It shows a banner at a fixed width-to-height ratio, an
 * optional description button that opens a web page, rows of coupons, and a title bar for a single
 * category. setData drives every step from one ChannelGoodsData: it sets the spacer, then builds
 * the coupon rows, then fills the banner, and last sets the title. An exception in any step stops
 * the steps after it.
 */
package com.lorvitix.goods.channel.goods;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.bean.ChannelCouponInfo;
import com.lorvitix.common.bean.ChannelGoodsCateInfo;
import com.lorvitix.common.bean.ChannelGoodsData;
import com.lorvitix.common.bean.ChannelGoodsInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：渠道商品head
 */
public class ChannelGoodsHeadView extends BaseLayout<ChannelGoodsData> {
    @BindView(R.id.channel_goods_head_layout)
    public RelativeLayout headLayout;
    @BindView(R.id.channel_goods_head_img)
    public ImageView headImg;
    @BindView(R.id.channel_desc_txt)
    public TextView descTxt;
    @BindView(R.id.channel_desc_layout)
    public LinearLayout descLayout;
    @BindView(R.id.channel_goods_coupon_layout)
    public LinearLayout channelGoodsCouponLayout;
    @BindView(R.id.channel_goods_title_layout)
    public LinearLayout titleLayout;
    @BindView(R.id.channel_goods_title_txt)
    public TextView titleTxt;
    @BindView(R.id.channel_goods_head_space_view)
    public View spaceView;

    public ChannelGoodsHeadView(Context context) {
        super(context);
    }

    public ChannelGoodsHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelGoodsHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_channel_goods_head;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        ViewGroup.LayoutParams layoutParams = headLayout.getLayoutParams();
        // Height is 594/1125 of the screen width, multiplied before dividing to keep integer
        // precision. On a 1080px-wide screen: 1080*594/1125 = 570px.
        layoutParams.height = DeviceUtil.getScreenWidth() * 594 / 1125;
    }

    @Override
    public void setData(final ChannelGoodsData channelGoodsData) {
        super.setData(channelGoodsData);
        try {
            // Template type "2" hides the spacer view. Every other value shows it.
            if ("2".equals(channelGoodsData.getInfo().getTpl_type())) {
                spaceView.setVisibility(View.GONE);
            } else {
                spaceView.setVisibility(View.VISIBLE);
            }
            setCouponTop(channelGoodsData.getCoupon());
            setHead(channelGoodsData.getInfo());
            List<ChannelGoodsCateInfo> channel = channelGoodsData.getChannel();
            // The category title bar appears only when there is exactly one category. Zero or
            // several categories hide it.
            if (channel.size() == 1) {
                titleLayout.setVisibility(View.VISIBLE);
                titleTxt.setText(channel.get(0).getCatname());
            } else {
                titleLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置head
     */
    private void setHead(final ChannelGoodsInfo info) {
        // The description button shows only with non-empty text. Its click opens the button URL in
        // WebTActivity with an empty title.
        if (!TextUtils.isEmpty(info.getBtn_desc())) {
            descLayout.setVisibility(View.VISIBLE);
            descTxt.setText("" + info.getBtn_desc());
            descLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebTActivity.startActivity(getContext(), "", info.getBtn_url());
                }
            });
        } else {
            descLayout.setVisibility(View.GONE);
        }
        ImageLoaderHelper2.getInstance().displayWithLoadingListener("" + info.getPic(), headImg);
        try {
            // The colour is applied to the whole head view only when it is non-empty and
            // Color.parseColor accepts it.
            if (!TextUtils.isEmpty(info.getBgcolor())) {
                setBackgroundColor(Color.parseColor(info.getBgcolor()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Groups coupons into rows by their 1-based line_num, then builds one horizontal row of views
     * per group. A coupon starts a new row whenever there are fewer rows than its line_num;
     * otherwise it joins row line_num-1. For example, line numbers 1,1,2 give rows [a,b] and [c].
     * Because of this, coupons should arrive ordered by line.
     */
    private void setCouponTop(List<ChannelCouponInfo> couponInfoList) {
        try {
            if (couponInfoList != null && couponInfoList.size() > 0) {
                List<List<ChannelCouponInfo>> couponInfoListList = new ArrayList<>();
                for (int i = 0; i < couponInfoList.size(); i++) {
                    ChannelCouponInfo couponInfo = couponInfoList.get(i);
                    int line_num = couponInfo.getLine_num();
                    if (couponInfoListList.size() < line_num) {
                        List<ChannelCouponInfo> couponInfoList2 = new ArrayList<>();
                        couponInfoList2.add(couponInfo);
                        couponInfoListList.add(couponInfoList2);
                    } else {
                        couponInfoListList.get(line_num - 1).add(couponInfo);
                    }
                }
                LogUtils.log(TAG, "setCouponTop couponInfoListList:" + JsonUtil.toJson(couponInfoListList));
                // Old rows are removed first, so calling setData again does not stack duplicate
                // coupons.
                channelGoodsCouponLayout.removeAllViews();
                channelGoodsCouponLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < couponInfoListList.size(); i++) {
                    // Each row after the first is pushed down 6dp; the first row gets no top
                    // margin.
                    int topMargin = DensityUtil.dpToPx(6f);
                    if (i == 0) {
                        topMargin = 0;
                    }
                    List<ChannelCouponInfo> couponInfoList2 = couponInfoListList.get(i);
                    // A lone coupon in a row takes the full screen width minus its 10dp side
                    // margins.
                    if (couponInfoList2.size() == 1) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout linearLayout = new LinearLayout(getContext());
                        layoutParams.setMargins(DensityUtil.dpToPx(10f), topMargin, DensityUtil.dpToPx(10f), 0);
                        linearLayout.setLayoutParams(layoutParams);
                        ChannelGoodsCouponTopView en_tv_detail_top_coupon_box = new ChannelGoodsCouponTopView(getContext());
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DeviceUtil.getScreenWidth() - DensityUtil.dpToPx(20f), LinearLayout.LayoutParams.WRAP_CONTENT);
                        en_tv_detail_top_coupon_box.setLayoutParams(layoutParams2);
                        en_tv_detail_top_coupon_box.setData(couponInfoList2.get(0));
                        linearLayout.addView(en_tv_detail_top_coupon_box);
                        channelGoodsCouponLayout.addView(linearLayout);
                    } else if (couponInfoList2.size() > 1) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout linearLayout = new LinearLayout(getContext());
                        layoutParams.setMargins(DensityUtil.dpToPx(7.5f), topMargin, DensityUtil.dpToPx(7.5f), 0);
                        linearLayout.setLayoutParams(layoutParams);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        int marginWidth = DensityUtil.dpToPx(15f);
                        // Rows with several coupons share the screen width minus the 15dp of side
                        // margins (7.5dp on each side). With 15dp at 45px on a 1080px screen, two
                        // coupons get (1080-45)/2 = 517px each.
                        int width = (DeviceUtil.getScreenWidth() - marginWidth) / couponInfoList2.size();
                        for (int pos = 0; pos < couponInfoList2.size(); pos++) {
                            ChannelGoodsCouponTopMoreView detailViewTopCouponMoreBox = new ChannelGoodsCouponTopMoreView(getContext());
                            ViewGroup.LayoutParams itemParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                            detailViewTopCouponMoreBox.setLayoutParams(itemParams);
                            detailViewTopCouponMoreBox.setData(couponInfoList2.get(pos));
                            linearLayout.addView(detailViewTopCouponMoreBox);
                        }
                        channelGoodsCouponLayout.addView(linearLayout);
                    }
                }
                // A 6dp spacer closes the coupon block.
                View footView = new View(getContext());
                footView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(6f)));
                channelGoodsCouponLayout.addView(footView);
            } else {
                // A null or empty coupon list hides the whole coupon area.
                channelGoodsCouponLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
