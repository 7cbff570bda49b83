/*
 * Frame layout that inflates the jfb layout, binds its SpanTextView, and routes clicks on two span
 * texts to screens. "详情>>" opens a web page titled with a fixed string at the URL from UrlConfig,
 * and "兑换中心" starts IntegralShopActivity. Any other clicked text does nothing.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.IntegralShopActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.helper.UrlConfig;

public class JfbView extends FrameLayout {
    @BindView(R.id.jfbtxt)
    public SpanTextView jfbTxt;

    public JfbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public JfbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JfbView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.jfb, null);

        ButterKnife.bind(this, view);

        jfbTxt.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
            @Override
            public void onTextClick(String text) {
                // Exact string matching, so these literals must equal, character for character,
                // the text that SpanTextView reports for the clicked span.
                if (text.equals("详情>>")) {
                    WebActivity.startActivity(getContext(), "集分宝如何当钱花", UrlConfig.getInstance().getCentDetailUrl());
                } else if (text.equals("兑换中心")) {
                    getContext().startActivity(new Intent(getContext(), IntegralShopActivity.class));
                }
            }
        });

        // The child is added at full width and wrap-content height, because the inflation above
        // had no parent to supply layout params.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
