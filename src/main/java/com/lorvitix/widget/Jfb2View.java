/*
 * Shows a block of text whose SpanTextView opens MineJiFenBaoActivity when a span is tapped,
 * whatever URL that span carries. init inflates the layout, binds it, wires the listener, and then
 * adds the content at full width and wrapped height.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.MineJiFenBaoActivity;

public class Jfb2View extends LinearLayout {


    @BindView(R.id.jfbtxt)
    public SpanTextView jfbtxt;


    public Jfb2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Jfb2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Jfb2View(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.view_jfb2, null);
        ButterKnife.bind(this, view);
        jfbtxt.setOnTextClickListener(new SpanTextView.OnTextClickListener() {

            @Override
            public void onTextClick(String url) {
                // The url argument is ignored; every span leads to the same screen.
                MineJiFenBaoActivity.start(getContext());
            }
        });
        // Explicit params are needed because the content was inflated with a null parent.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

}
