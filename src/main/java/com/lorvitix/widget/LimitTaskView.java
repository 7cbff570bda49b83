/*
 * Banner for a LimitTaskDetail that stays hidden unless the detail carries tip text. onCreateView
 * supplies the layout: a resource set through the view's styleable attribute, or view_limit_task
 * by default. setData renders the tip and an optional bind text as HTML and wires their clicks. A
 * tip click opens the detail URL in WebTActivity; a bind-text click starts the bind flow only
 * while UserUtil.isRidBound is false.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.ShareCommodityUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.LimitTaskDetail;

public class LimitTaskView extends Base2Layout<LimitTaskDetail> {
    @LayoutRes
    private int mLayoutResId;
    @BindView(R.id.tip_txt)
    public TextView tipTxt;
    @BindView(R.id.bind_txt)
    public TextView bindTxt;

    public LimitTaskView(Context context) {
        super(context);
    }

    public LimitTaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LimitTaskView);
            // Index 0 of the LimitTaskView styleable is read; the field is overwritten only when a
            // value is present.
            if (ta.hasValue(0)) {
                mLayoutResId = ta.getResourceId(0, 0);
            }
            ta.recycle();
        }

        // Inflated with this view as parent but not attached, so the root gets matching layout
        // params and attaching is left to the caller.
        return mLayoutResId > 0 ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false)
                : LayoutInflater.from(getContext()).inflate(R.layout.view_limit_task, this, false);
    }

    @Override
    public void initView() {
    }

    @Override
    public void setData(final LimitTaskDetail data) {
        super.setData(data);

        String tipInfo = data.getTip_info();

        if (TextUtils.isEmpty(tipInfo)) {
            // When the tip is empty, only the whole view is hidden; bindTxt keeps whatever state
            // an earlier setData gave it.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            tipTxt.setText(Html.fromHtml(tipInfo));

            tipTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the data passed to this call; a later setData with tip
                    // text installs a new listener.
                    WebTActivity.startActivity(getContext(), "",
                            data.getDetail_url());
                }
            });

            String bindInfo = data.getBind_info();

            if (TextUtils.isEmpty(bindInfo)) {
                bindTxt.setVisibility(GONE);
            } else {
                bindTxt.setVisibility(VISIBLE);

                bindTxt.setText(Html.fromHtml(bindInfo));

                bindTxt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!UserUtil.isRidBound()) {
                            ShareCommodityUtil.bindForLimit(getContext());
                        }
                    }
                });
            }
        }
    }

    /**
     * Overrides the visibility that setData chose for the bind text; the next setData with tip
     * text sets it again from bind_info.
     */
    public void updateBindVisibility(int visibility) {
        bindTxt.setVisibility(visibility);
    }
}
