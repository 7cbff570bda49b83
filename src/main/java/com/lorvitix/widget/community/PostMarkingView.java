/*
 * Shows one single-character post badge (优/精/新/热/问) on a background drawable chosen by the integer
 * type given to setMarking. Construction inflates the badge layout, binds its text and container,
 * and adds the layout as the only child. setMarking can then be called any number of times to
 * change the badge.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

/**
 * 帖子标记(优/精/新/热/问)
 */

public class PostMarkingView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.marking_txt)
    TextView markingTxt;
    /**
     * Top margin in pixels for the badge text. It is set to 1 in init and applied only for types 1
     * and 2.
     */
    private int marginTop = 0;
    @BindView(R.id.container_layout)
    RelativeLayout containerLayout;
    private Context context;

    public PostMarkingView(Context context) {
        super(context);
        init(context);
    }

    public PostMarkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostMarkingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        marginTop = 1;
        // Inflating with a null root drops the layout params of the XML root. addView then gives
        // the child LinearLayout's default wrap-content params.
        View topView = View.inflate(context, R.layout.view_postmarking, null);
        ButterKnife.bind(this, topView);
        addView(topView);
    }


    /**
     * 根据标记的类型来设置标志
     */
    public void setMarking(int type) {
        // Fresh params on each call: wrap content, centered horizontally, with marginTop pixels on
        // top.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, marginTop, 0, 0);
        // Types outside 1 to 5 change nothing, so the badge keeps its last text and background.
        switch (type) {
            case 1:// 优
                markingTxt.setLayoutParams(layoutParams);
                containerLayout.setBackgroundResource(R.drawable.marking_quality);
                markingTxt.setText("优");
                break;
            case 2:// 精
                markingTxt.setLayoutParams(layoutParams);
                containerLayout.setBackgroundResource(R.drawable.marking_essence);
                markingTxt.setText("精");
                break;
            // Types 3 to 5 do not touch the text's layout params. A view first set to type 1 or 2
            // keeps its centered, top-margin placement.
            case 3:// 新
                containerLayout.setBackgroundResource(R.drawable.marking_new);
                markingTxt.setText("新");
                break;
            case 4:// 热
                containerLayout.setBackgroundResource(R.drawable.marking_hot);
                markingTxt.setText("热");
                break;
            case 5:// 问
                containerLayout.setBackgroundResource(R.drawable.marking_question);
                markingTxt.setText("问");
                break;
        }
    }


}
