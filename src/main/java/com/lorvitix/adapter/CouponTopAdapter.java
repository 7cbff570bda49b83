/*
 * Lays out coupon channel tiles in one row, splitting the screen width minus 12dp equally among
 * the items, and on tap opens either a web address or a channel screen. convert sizes each tile,
 * loads the channel picture into its background image, and attaches a click listener that logs a
 * statistics event before navigating.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import app.util.CommonUtil;
import app.util2.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvitix.R;
import com.lorvitix.entity.CouponChannelBean;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.ui.activity.coupon.CouponChannelActivity;

import java.util.List;

public class CouponTopAdapter extends BaseQuickAdapter<CouponChannelBean.CouponChannel, BaseViewHolder> {

    public CouponTopAdapter(List<CouponChannelBean.CouponChannel> data) {
        super(R.layout.item_coupon_channel, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final CouponChannelBean.CouponChannel item) {
        int width;
        // Example at 3x density, where 12dp is 36px, on a 1080px screen: three items each get
        // (1080 - 36) / 3 = 348px, while a single item spans the whole 1044px.
        if (getItemCount() <= 1) {
            width = CommonUtil.getScreenWidth() - DensityUtil.dipToPx(12.0F);
        } else {
            width = (CommonUtil.getScreenWidth() - DensityUtil.dipToPx(12.0F)) / getItemCount();
        }
        helper.itemView.getLayoutParams().width = width;
        // Height follows the full row width at an 80:364 ratio whatever the item count,
        // multiplying before dividing to keep precision: 1044 * 80 / 364 = 229px after integer
        // division.
        helper.itemView.getLayoutParams().height = (CommonUtil.getScreenWidth() - DensityUtil.dipToPx(12.0F)) * 80 / 364;
        // A null item is still sized but gets no picture and no click listener.
        if (null != item) {
            ImageView bgView = helper.getView(R.id.coupon_channel_item_bg);
            ImageLoaderHelper2.getInstance().displaySized(item.getPic(), bgView, DensityUtil.dipToPx(4.0F), R.drawable.f2f2f2);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's own event id is logged on every tap, before the branch below.
                    StatisticsHelper.getInstance().onEvent(item.getYou_meng());
                    // A url holding a web address opens that url. Any other value opens the channel
                    // screen, with an extra tagged event for channels "2" and "5".
                    if (URLUtil.isNetworkUrl(item.getUrl())) {
                        CommonUtil.openUrl(mContext, "", 0, "", item.getUrl());
                    } else {
                        if ("2".equals(item.getChannel_num())) {
                            StatisticsHelper.getInstance().onEventWithTag(mContext, "xlbk");
                        } else if ("5".equals(item.getChannel_num())) {
                            StatisticsHelper.getInstance().onEventWithTag(mContext, "ssbk");
                        }
                        CouponChannelActivity.start(mContext, item.getTitle(), item.getChannel_num());
                    }
                }
            });
        }
    }
}
