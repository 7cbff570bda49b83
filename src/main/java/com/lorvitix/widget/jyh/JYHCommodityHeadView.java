/*
 * Header of a detail screen that inflates view_jyhcommodityhead, binds its child views, sizes the
 * banner and adds the tree to itself. setData fills the title, mall mark, coupon area, reason
 * view, jfb view and this view's tag from one JYHDetail. It runs inside a try block, so an
 * exception in any step leaves the later steps undone. The price view, banner content, pages
 * container and bottom view are public and are not filled here.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;
import app.util.LogUtils;
import com.lorvitix.utils.MallPrefixUtils;

import com.lorvitix.R;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.widget.banner.BannerView;

/**
 * @description:聚有惠详情-头部view
 **/
public class JYHCommodityHeadView extends LinearLayout {

    private Context context;
    @BindView(R.id.jyhdetail_title)
    public TextView mTitleTxt;//标题
    @BindView(R.id.jyhcommoditydetailtitle_mark)
    public TextView mTitleMarkTxt;//标题上的平台标识
    @BindView(R.id.jyhcommoditypriceview)
    public JYHCommodityPriceView jyhCommodityPriceView;//价格view
    @BindView(R.id.jyhcommodityjfbview)
    public JYHCommodityJfbView jyhCommodityJfbView;//集分宝
    @BindView(R.id.jyhcommoditydetail_coupon_layout)
    public RelativeLayout mCouponLayout;//优惠券模块layout
    @BindView(R.id.jyhDetailReasonView)
    public JYHDetailReasonView jyhDetailReasonView;//理由等
    @BindView(R.id.jyhcommdoitydetail_pages_layout)
    public FrameLayout mJyhcommdoitydetailPagesLayout;//缺省页模块的父容器
    @BindView(R.id.jyhcommoditydetail_banner_view)
    public BannerView mBannerView;//轮播图
    @BindView(R.id.jyhbottomview)
    public JYHBottomView mJyhBottomView;//底部区域

    /**
     * Log tag taken from the runtime class, so subclasses log under their own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    public JYHCommodityHeadView(Context context) {
        super(context);
        init(context);
    }

    public JYHCommodityHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHCommodityHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with attachToRoot false, so layout params come from this LinearLayout while the
        // tree is added only after setup.
        View childView = LayoutInflater.from(context).inflate(R.layout.view_jyhcommodityhead, this, false);
        ButterKnife.bind(this, childView);

        // Banner height is half the screen width, e.g. 1080 px wide gives 540; this edits the
        // params object in place before the tree is attached.
        mBannerView.getLayoutParams().height = (CommonUtil.getScreenWidth() / 2);

        //优惠券点击
        mCouponLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        addView(childView);
    }

    //设置数据
    public void setData(JYHDetail data) {
        // A null detail is logged and leaves every view unchanged.
        if (data == null) {
            LogUtils.log(TAG, "detail == null");
            return;
        }
        // Any exception below is caught and dropped without logging, so the remaining views keep
        // their earlier content.
        try {
            String mall = data.getMall();
            LogUtils.log(TAG, "mall:" + mall);
            if (TextUtils.isEmpty(mall)) {
                mTitleMarkTxt.setVisibility(GONE);
                mTitleTxt.setText(data.getTitle());
            } else {
                mTitleMarkTxt.setVisibility(View.VISIBLE);
                mTitleMarkTxt.setText(mall);
                // The title is prefixed with two spaces and MallPrefixUtils.buildPrefix of the
                // mall name's length, e.g. a three-character name gives buildPrefix(3).
                mTitleTxt.setText("  " + MallPrefixUtils.buildPrefix(mall.length()) + data.getTitle());
            }

            //优惠券
            if (TextUtils.isEmpty(data.getCoupon_url())) {
                // No coupon URL hides the coupon area; when it is shown, the whole JYHDetail is
                // stored as its tag so a click handler can read it back with getTag().
                mCouponLayout.setVisibility(GONE);
            } else {
                mCouponLayout.setVisibility(VISIBLE);
                mCouponLayout.setTag(data);
            }
            jyhDetailReasonView.setJYHReason(data);
            //集分宝(只显示淘宝集分宝，由is_taobao字段控制)
            if (data.getIs_taobao() == 1) {
                // is_taobao must be exactly 1; the jfb value is set before the view is made
                // visible.
                jyhCommodityJfbView.setJYHJfb(data.getJfb());
                jyhCommodityJfbView.setVisibility(VISIBLE);
            } else {
                jyhCommodityJfbView.setVisibility(GONE);
            }
            //标签
            int tag = data.getTag();
            // Sets this header's own tag to the boxed int, replacing any earlier tag; the coupon
            // layout's tag is not touched.
            setTag(tag);
        } catch (Exception e) {
        }
    }
}
