/*
 * Holds a reason line and a detail line in its own inflated layout. init binds reasonTxt and
 * detailTxt from that layout before adding it to this view. The getters hand those text views to
 * callers, and setReason writes only reasonTxt, hiding the whole view when there is no reason.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

/**
 * 商品-推荐理由
 */
public class JYHReasonView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.reason_txt)
    public TextView reasonTxt;
    @BindView(R.id.detail_txt)
    public TextView detailTxt;

    public TextView getDetailTxt() {
        return detailTxt;
    }

    public TextView getReasonTxt() {
        return reasonTxt;
    }

    public JYHReasonView(Context context) {
        super(context);
        init(context);
    }

    public JYHReasonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHReasonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_jyhreason, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * 设置推荐理由
     *
     * @param reason 推荐理由
     */
    public void setReason(String reason) {
        // A non-empty reason makes the view visible from either GONE or INVISIBLE. A null or empty
        // reason hides it only if it is currently VISIBLE, so an INVISIBLE view stays INVISIBLE.
        // The old text stays in reasonTxt while the view is hidden.
        if (!TextUtils.isEmpty(reason)) {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            reasonTxt.setText(reason);
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
            }
        }
    }
}
