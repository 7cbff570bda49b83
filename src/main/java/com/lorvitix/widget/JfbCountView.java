/*
 * Compound view that inflates its own layout, binds two text views into public fields with
 * ButterKnife, and shows one count in two forms. Each constructor runs initView, so both fields
 * are set before showJfbCash can be called.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.LogUtils;
import app.util.PriceFormatter;

import com.lorvitix.R;

/**
 * 现金与集分宝
 */
public class JfbCountView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();
    private Context context;
    @BindView(R.id.jfbcount_txt)
    public TextView jfbCountTxt;
    @BindView(R.id.cash_txt)
    public TextView cashTxt;

    public JfbCountView(Context context) {
        super(context);
        initView(context);
    }

    public JfbCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JfbCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // The layout is inflated with a null parent, so its root takes default layout params from
        // the addView call below.
        View view = View.inflate(context, R.layout.view_jfbcount, null);

        ButterKnife.bind(this, view);

        addView(view);
    }

    /**
     * The same raw string is shown twice: formatted by PriceFormatter in the first text, and
     * unformatted in parentheses with the Z币 suffix in the second. For example, "100" gives
     * "(100Z币)".
     */
    public void showJfbCash(String jfbCount) {
        LogUtils.log(TAG, "jfb:" + jfbCount);
        jfbCountTxt.setText(PriceFormatter.formatPrice(jfbCount));
        cashTxt.setText("(" + jfbCount +"Z币)");
    }
}
