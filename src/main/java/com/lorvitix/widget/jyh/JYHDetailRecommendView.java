/*
 * Renders one recommended item row: a commodity view and a bottom view, both filled from the same
 * JYHDetail, a clickable container that opens that item's detail page, and a divider.
 * ButterKnife.bind fills the four public fields from the inflated layout during construction,
 * which setData relies on.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.event.SoftInputEvent;
import com.lorvitix.ui.activity.jyh.JYHDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:精优惠详情推荐
 */
public class JYHDetailRecommendView extends LinearLayout {
    @BindView(R.id.commodityview)
    public JYHCommodityView jyhCommodityView;
    @BindView(R.id.jyh_item_jyhItemBottomView)
    public JYHItemBottomView jyhItemBottomView;
    @BindView(R.id.jyh_recommend_layout)
    public View recommendLayout;
    @BindView(R.id.divider_view)
    public View dividerView;

    public JYHDetailRecommendView(Context context) {
        super(context);
        init(context);
    }

    public JYHDetailRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHDetailRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public JYHDetailRecommendView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_jyhdetailrecommend, this,
                false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * isShow controls the divider; hiding uses INVISIBLE, which keeps its space, so a row is the
     * same height whether or not it is last.
     */
    public void setData(final JYHDetail detail, boolean isShow) {
        if (isShow) {
            if (dividerView.getVisibility() != View.VISIBLE) {
                dividerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (dividerView.getVisibility() == View.VISIBLE) {
                dividerView.setVisibility(View.INVISIBLE);
            }
        }
        jyhCommodityView.setCommodity(detail);
        // Replaces any earlier click listener, so a tap opens the detail passed to the latest
        // setData call, by its id and title.
        recommendLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //使键盘消失
                EventBus.getDefault().post(new SoftInputEvent());
                JYHDetailActivity.start(getContext(), detail.getId(), detail.getTitle(), true);
            }
        });
        jyhItemBottomView.setBottom(detail);
    }
}
