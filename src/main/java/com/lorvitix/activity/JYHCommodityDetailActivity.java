/*
 * Shows one coupon deal's detail page. It reads a title and an id from the launching intent,
 * requests the detail for that id through AdDataLoader, and fills the title, coupon line, price,
 * points, picture carousel, notice and buy bar from the returned JYHDetail. initUI runs setup in
 * order: initHead sizes the carousel and installs listeners, then a progress bar is shown and
 * loadData starts the request. A failed request shows the no-network view, whose reload button
 * repeats the same progress-and-load sequence. The coupon URL is shared through the coupon
 * layout's tag: updateData stores it and the layout's click listener reads it back.
 */
package com.lorvitix.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.JYHCommodityDetailBannerAdapter;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.JYHDetailDetails;
import com.lorvitix.helper.AdDataLoader;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.utils.CartNavigator;
import app.util.JsonUtil;
import app.util.LogUtils;
import com.lorvitix.utils.MallPrefixUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util.ToastUtil;
import com.lorvitix.widget.AutoScrollViewPager;
import com.lorvitix.widget.CirclePageIndicator;
import com.lorvitix.widget.jyh.JYHBottomView;
import com.lorvitix.widget.jyh.JYHCommodityJfbView;
import com.lorvitix.widget.jyh.JYHCommodityPriceView;
import com.lorvitix.widget.jyh.JYHDetailBottomBarView;

import java.util.List;

/**
 * 领券详情页面
 */

public class JYHCommodityDetailActivity extends BaseActivity {
    @BindView(R.id.jyhcommoditypriceview)
    JYHCommodityPriceView jyhCommodityPriceView;
    @BindView(R.id.jyhcommoditydetailtitle_mark)
    TextView mTitleMarkTxt;
    @BindView(R.id.jyhdetail_title)
    TextView mTitleTxt;
    @BindView(R.id.jyhcommoditydetail_viewpager)
    AutoScrollViewPager mViewPager;
    @BindView(R.id.jyhcommoditydetail_viewpager_indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.jyhcommoditydetail_coupon_layout)
    RelativeLayout mCouponLayout;
    @BindView(R.id.jyhcommmoditydetail_reason)
    TextView mReasonTxt;
    @BindView(R.id.jyhbottomview)
    JYHBottomView mJyhBottomView;
    @BindView(R.id.jyhdetailbottombarview)
    JYHDetailBottomBarView mJyhDetailBottomBarView;
    @BindView(R.id.jyhcommodityjfbview)
    JYHCommodityJfbView jyhCommodityJfbView;
    @BindView(R.id.jyhcommdoitydetail_pages_layout)
    FrameLayout mJyhcommdoitydetailPagesLayout;
    @BindView(R.id.container_layout)
    LinearLayout mContainerLayout;
    @BindView(R.id.tag_img)
    ImageView tagImg;
    /**
     * Deal id from the "jyh_id" extra; sent with the first load and every reload, and null if the
     * extra is missing.
     */
    private String mId;

    @Override
    public int getLayoutID() {
        return R.layout.activity_jyhcommoditydetail;
    }

    @Override
    public void initUI() {
        setBarTitle(getIntent().getStringExtra("jyh_detail_title"));
        mId = getIntent().getStringExtra("jyh_id");
        initHead();
        showProgressBar();
        // Runs after initHead so views are sized and listeners are set before any data can arrive.
        loadData();
    }

    /**
     * Makes the carousel half as tall as the screen is wide, e.g. a 1080 px wide screen gives a
     * 540 px tall carousel, and sets the coupon layout to open whatever URL updateData later
     * stores in its tag.
     */
    private void initHead() {
        //设置图片区域的高度
        mViewPager.getLayoutParams().height = ScreenUtils.getScreenWidth() / 2;
        //点击领券
        mCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                String url = "";
                // Before data loads, or when the deal has no coupon URL, the tag is null and the
                // empty string makes the click do nothing.
                if (tag != null) {
                    url = (String) tag;
                }
                if (!TextUtils.isEmpty(url)) {
                    CartNavigator.navigate(self, url);
                }
            }
        });

        mJyhDetailBottomBarView.setBuyTxtStatus(1);
        // Retry path: hides the no-network view first so only the progress bar shows, then loads
        // again.
        setOnBtnReload2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoWifi2(false);
                showProgressBar();
                loadData();
            }
        });
    }

    private void loadData() {
        AdDataLoader.getJYHDetail(mId, 1, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int resultCode, String resultJson) {
                // Both callbacks hide the progress bar first, so it disappears whether the request
                // succeeds or fails.
                LogUtils.log(TAG, "getJYHDetail onLoadSuccess:" + resultJson);
                hideProgressBar();
                // An unparseable or empty response yields null, which only shows a toast;
                // updateData is not called.
                JYHDetailDetails jyhDetailDetails = JsonUtil.fromJson(JYHDetailDetails.class, resultJson);
                if (jyhDetailDetails == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                } else {
                    // Error code 0 means success; any other code shows the server's error message
                    // instead of filling the page.
                    switch (jyhDetailDetails.getError_code()) {
                        case 0:
                            // A missing data block and a missing detail both end here with the
                            // same toast as a null response.
                            JYHDetail detailDetail = jyhDetailDetails.getData() == null ? null : jyhDetailDetails.getData().getDetail();
                            if (detailDetail == null) {
                                ToastUtil.showToast(R.string.server_response_null);
                                return;
                            }
                            updateData(detailDetail);
                            break;
                        default:
                            ToastUtil.showMessage(jyhDetailDetails.getError_message());
                            break;
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String errorMsg) {
                LogUtils.log(TAG, "getJYHDetail onLoadFail:" + errorMsg);
                hideProgressBar();
                ToastUtil.showToast(R.string.network_bad);
                // Only request failures show the retry view; a non-zero error code does not.
                showNoWifi2(true);
            }
        });
    }

    /**
     * Fills every section from one JYHDetail; an exception at any step is logged and stops the
     * remaining steps, leaving those already applied on screen.
     */
    private void updateData(JYHDetail data) {
        try {
            mContainerLayout.setVisibility(View.VISIBLE);
            // 标题
            String mall = data.getMall();
            // With a mall name, the name goes in the separate mark view and the title gets two
            // spaces plus a prefix built from the name's length, e.g. a 4-character name passes 4
            // to buildPrefix.
            if (TextUtils.isEmpty(mall)) {
                mTitleMarkTxt.setVisibility(View.GONE);
                mTitleTxt.setText(data.getTitle());
            } else {
                mTitleMarkTxt.setVisibility(View.VISIBLE);
                mTitleMarkTxt.setText(mall);
                mTitleTxt.setText("  " + MallPrefixUtils.buildPrefix(mall.length()) + data.getTitle());
            }
            //领券
            String reason = data.getReason();
            final String url = data.getCoupon_url();
            // No coupon URL hides the coupon layout and shows the reason as plain text.
            if (TextUtils.isEmpty(url)) {
                mCouponLayout.setVisibility(View.GONE);
                mReasonTxt.setText(reason);
            } else {
                mCouponLayout.setVisibility(View.VISIBLE);
                mCouponLayout.setTag(url);
                // The fixed suffix is appended to the reason and then located again so only that
                // range becomes clickable and colored.
                String couponText = reason + ">>先领券再购买";
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CartNavigator.navigate(self, url);
                    }
                };
                SpannableStringBuilder style = new SpannableStringBuilder(couponText);
                String into = ">>先领券再购买";
                // The range starts at indexOf and runs the suffix's 8 characters, e.g. after a
                // 10-character reason it spans 10 to 18.
                style.setSpan(new ClickListenerSpan(clickListener), couponText.indexOf(into), couponText.indexOf(into) + into.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#477aac")), couponText.indexOf(into), couponText.indexOf(into) + into.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mReasonTxt.setText(style);
                // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the
                // suffix would only be colored.
                mReasonTxt.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // 设置价格
            jyhCommodityPriceView.setJYHCommodityPrice(url, data.getPrice_original(), data.getPrice_promotion(), data.getPrice_after_coupon());
            // 设置积分
            if (data.getIs_taobao() == 1) {
                // Points appear only when is_taobao equals 1; any other value hides the view.
                jyhCommodityJfbView.setJYHJfb(data.getJfb());
                jyhCommodityJfbView.setVisibility(View.VISIBLE);
            } else {
                jyhCommodityJfbView.setVisibility(View.GONE);
            }
            // 设置图片轮播
            List<String> pics = data.getApp_pic();
            if (pics != null && pics.size() > 0) {
                mJyhcommdoitydetailPagesLayout.setVisibility(View.VISIBLE);
                // startScroll is called for any non-empty list, while the indicator is shown only
                // for two or more pictures.
                mViewPager.setAdapter(new JYHCommodityDetailBannerAdapter(self, pics));
                // 多于一页需要显示
                if (pics.size() > 1) {
                    mIndicator.setVisibility(View.VISIBLE);
                    mIndicator.setViewPager(mViewPager);
                } else {
                    mIndicator.setVisibility(View.GONE);
                }
                mViewPager.startScroll();
            } else {
                // A null or empty picture list hides the whole carousel frame.
                mJyhcommdoitydetailPagesLayout.setVisibility(View.GONE);
            }
            //设置须知
            String bottom = data.getBottom();
            mJyhBottomView.setBottom(bottom);

            //设置点击购买
            mJyhDetailBottomBarView.setJYHDetailBottomBar(data);
            // The detail's tag value picks the badge icon through setTag.
            setTag(data.getTag());
        } catch (Exception ex) {
            LogUtils.log(TAG, "updateData" + ex.getMessage());
        }
    }

    /**
     * Tag 1 shows icon_rcmd, tags 2 and 3 share icon_new, and any other value hides the badge.
     */
    public void setTag(int tag) {
        switch (tag) {
            case 1:
                tagImg.setVisibility(View.VISIBLE);
                tagImg.setBackgroundResource(R.drawable.icon_rcmd);
                break;
            case 2:
            case 3:
                tagImg.setVisibility(View.VISIBLE);
                tagImg.setBackgroundResource(R.drawable.icon_new);
                break;
            default:
                tagImg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clickable span that forwards taps to a View.OnClickListener and draws in the paint's link
     * color without an underline.
     */
    class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // linkColor comes from the TextView's link color, so the span follows that setting
            // rather than a fixed color.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
