/*
 * Shows the banner at the top of the coupon list: an image container whose height follows the
 * screen width, and an optional description bar that opens a web page. initView sizes the
 * container once. setData, called from ChannelCouponActivity.updateHead, loads the picture and
 * shows or hides the bar.
 */
package com.lorvitix.goods.channel.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.bean.ChannelGoodsInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

import app.util2.DeviceUtil;

public class ChannelCouponHeadView
        extends BaseLayout<ChannelGoodsInfo> {

    @BindView(R.id.channel_coupon_head_layout)
    public RelativeLayout headLayout;

    @BindView(R.id.channel_coupon_head_img)
    public ImageView headImg;

    @BindView(R.id.channel_desc_txt)
    public TextView descTxt;

    @BindView(R.id.channel_desc_layout)
    public LinearLayout descLayout;

    public ChannelCouponHeadView(Context context) {
        super(context);
    }

    public ChannelCouponHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelCouponHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_channel_coupon_head;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        int screenWidth= DeviceUtil.getScreenWidth();
        // Multiplying before dividing keeps the integer result exact. On a 1080px-wide screen the
        // height is 1080*450/1125 = 432px, the same 450:1125 ratio as the width.
        headLayout.getLayoutParams().height = screenWidth * 450 / 1125;
    }

    @Override
    public void setData(final ChannelGoodsInfo head) {
        super.setData(head);
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(head.getPic(),headImg);
        // The click listener is attached only when a description exists. When it is empty the bar
        // is hidden with GONE and takes no space.
        if (!TextUtils.isEmpty(head.getBtn_desc())) {
            descLayout.setVisibility(VISIBLE);
            descTxt.setText(head.getBtn_desc() + "");
            descLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page opens with an empty title string and the URL from this head's
                    // btn_url, read at click time from the captured head.
                    WebTActivity.startActivity(getContext(), "", head.getBtn_url());
                }
            });
        } else {
            descLayout.setVisibility(GONE);
        }
    }

}
