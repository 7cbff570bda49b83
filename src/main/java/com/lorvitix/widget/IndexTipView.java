/*
 * Shows a tip overlay that starts hidden and hides again when tapped anywhere on it. Callers
 * reveal it with show(true) and can narrow the tip with setWidth.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class IndexTipView extends FrameLayout {

    private final String TAG = getClass().getSimpleName();

    public IndexTipView(Context context) {
        super(context);
        init();
    }

    public IndexTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @BindView(R.id.tip_layout)
    public LinearLayout tipLayout;

    private void init() {
        // Inflated with a null parent, so addView gives the content FrameLayout's default
        // match-parent params instead of the XML root's own.
        View view = View.inflate(getContext(), R.layout.view_indextip, null);
        ButterKnife.bind(this, view);
        addView(view);

        // Starts hidden until show(true) is called.
        setVisibility(GONE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    /**
     * Writes into the existing params without requesting a layout, so the new width shows on the
     * next layout pass.
     */
    public void setWidth(int width) {
        tipLayout.getLayoutParams().width = width;
    }

    /**
     * Visibility is changed only when it differs from the requested state.
     */
    public void show(boolean show) {
        if (show) {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
        } else {
            // 显示的情况下才会被隐藏
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
            }
        }
    }
}
