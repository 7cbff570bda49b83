/*
 * Shows a detail's recommendation reason in one TextView and hides the whole view when there is
 * nothing to show. When the detail has a coupon URL, a tappable blue link text is appended that
 * opens the detail through ShowUtil. ButterKnife.bind fills mReasonTxt from the inflated layout
 * through the matching _ViewBinding class, so the field can be used once a constructor returns.
 */
package com.lorvitix.widget.jyh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ShowUtil;

import com.lorvitix.R;
import com.lorvitix.entity.JYHDetail;

/**
 * 描述:精优惠详情推荐理由
 */
public class JYHDetailReasonView extends LinearLayout {
    /**
     * The constructing context; a coupon-link tap casts it to Activity, so it must be one.
     */
    private Context context;
    @BindView(R.id.jyhcommmoditydetail_reason)
    public TextView mReasonTxt;

    public JYHDetailReasonView(Context context) {
        super(context);
        init(context);
    }

    public JYHDetailReasonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHDetailReasonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_jyhdetailreason, this,
                false);
        ButterKnife.bind(this, view);

        initData();
        addView(view);
    }

    private void initData() {

    }

    /**
     * ClickableSpan that forwards clicks to a plain OnClickListener and draws in the link color
     * with no underline.
     */
    public class CouponLinkSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public CouponLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // remove the underline
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }
    }

    /**
     * Switches between VISIBLE and GONE, changing visibility only when it differs; GONE also
     * removes the view's space from the layout.
     */
    private void setShow(boolean isShow) {
        if (isShow) {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
            }
        }
    }

    /**
     * A null detail or an empty reason hides the view; without a coupon URL the reason is shown as
     * plain text.
     */
    public void setJYHReason(final JYHDetail detail) {
        if (detail == null) {
            setShow(false);
            return;
        }
        String reason = detail.getReason();
        if (TextUtils.isEmpty(reason)) {
            setShow(false);
            return;
        }
        setShow(true);
        if (TextUtils.isEmpty(detail.getCoupon_url())) {
            mReasonTxt.setText(reason);
        } else {
            String subMsg = ">>先领券再购买";
            String msg = reason + subMsg;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowUtil.openJyhDetail((Activity) context, detail);
                }
            };
            SpannableStringBuilder builder = new SpannableStringBuilder(msg);
            // The link spans from msg.indexOf(subMsg) to that index plus the suffix length; for a
            // 2-character reason and the 8-character suffix it covers 2 to 10. The color span
            // below shares this range, and EXCLUSIVE_EXCLUSIVE keeps text inserted at the edges
            // out of the link.
            builder.setSpan(new CouponLinkSpan(listener), msg.indexOf(subMsg), msg.indexOf
                    (subMsg) + subMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#477aac")), msg.indexOf(
                    subMsg), msg.indexOf(subMsg) + subMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mReasonTxt.setText(builder);
            // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
            mReasonTxt.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
