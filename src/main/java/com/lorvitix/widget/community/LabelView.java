/*
 * Displays up to four label names as tag-style text views, in one of two color styles. Each
 * constructor inflates a fixed layout and binds txt1 to txt4 from it. setData then applies the
 * style through setBg and shows one text view per label. Lists of any other size hide all four.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.LabelInfo;
import app.util2.DensityUtil;

import java.util.List;

/**
 * @desc 标签
 */
public class LabelView extends FrameLayout {
    /**
     * Filled by ButterKnife.bind in init. Label i of the list goes to txt(i+1).
     */
    @BindView(R.id.label_view_grid_view_item_text1)
    TextView txt1;
    @BindView(R.id.label_view_grid_view_item_text2)
    TextView txt2;
    @BindView(R.id.label_view_grid_view_item_text3)
    TextView txt3;
    @BindView(R.id.label_view_grid_view_item_text4)
    TextView txt4;

    public LabelView(Context context) {
        super(context);
        init();
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates with no parent, binds the four text views from the inflated tree, then adds that
     * tree as a child. Every constructor runs this, so setData and setBg can be used right after
     * construction.
     */
    private void init() {
        View view = View.inflate(getContext(), R.layout.view_labels_layout , null);
        ButterKnife.bind(this , view);
        addView(view);
    }

    /**
     * isWhiteText picks the style through setBg. The list size picks how many text views are
     * shown.
     */
    public void setData(boolean isWhiteText , List<LabelInfo> list) {
        // A null list leaves text, visibility and style exactly as before.
        if (null == list) return;
        // The style is applied before the size is checked, so an empty list still restyles the
        // hidden views.
        setBg(isWhiteText);
        // Example: with three labels, txt1 to txt3 show names 0 to 2 and txt4 is GONE. Views that
        // are shown are also made VISIBLE again, in case an earlier call hid them.
        switch (list.size()) {
            case 1:
                txt1.setVisibility(VISIBLE);
                txt1.setText(list.get(0).getName());
                txt2.setVisibility(GONE);
                txt3.setVisibility(GONE);
                txt4.setVisibility(GONE);
                break;
            case 2:
                txt1.setVisibility(VISIBLE);
                txt1.setText(list.get(0).getName());
                txt2.setVisibility(VISIBLE);
                txt2.setText(list.get(1).getName());
                txt3.setVisibility(GONE);
                txt4.setVisibility(GONE);
                break;
            case 3:
                txt1.setVisibility(VISIBLE);
                txt1.setText(list.get(0).getName());
                txt2.setVisibility(VISIBLE);
                txt2.setText(list.get(1).getName());
                txt3.setVisibility(VISIBLE);
                txt3.setText(list.get(2).getName());
                txt4.setVisibility(GONE);
                break;
            case 4:
                txt1.setVisibility(VISIBLE);
                txt1.setText(list.get(0).getName());
                txt2.setVisibility(VISIBLE);
                txt2.setText(list.get(1).getName());
                txt3.setVisibility(VISIBLE);
                txt3.setText(list.get(2).getName());
                txt4.setVisibility(VISIBLE);
                txt4.setText(list.get(3).getName());
                break;
            // Reached for an empty list or for more than four labels. Five labels hide every view
            // instead of showing the first four.
            default:
                txt1.setVisibility(GONE);
                txt2.setVisibility(GONE);
                txt3.setVisibility(GONE);
                txt4.setVisibility(GONE);
                break;
        }
    }

    /**
     * True gives a white outline drawable and white text. False gives the other drawable and grey
     * #666666 text.
     */
    public void setBg(boolean isWhitText) {
        if (isWhitText) {
            txt1.setBackgroundResource(R.drawable.custom_label_white_style);
            txt1.setTextColor(Color.WHITE);
            txt2.setBackgroundResource(R.drawable.custom_label_white_style);
            txt2.setTextColor(Color.WHITE);
            txt3.setBackgroundResource(R.drawable.custom_label_white_style);
            txt3.setTextColor(Color.WHITE);
            txt4.setBackgroundResource(R.drawable.custom_label_white_style);
            txt4.setTextColor(Color.WHITE);

            // Only txt1 gets new layout params here: 5dp left and right margins as LinearLayout
            // params. The other branch does not reset them.
            LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtil.dp2px(5) , 0 , DensityUtil.dp2px(5) , 0);
            txt1.setLayoutParams(params);
        } else {
            txt1.setBackgroundResource(R.drawable.custom_label_back_style);
            txt1.setTextColor(Color.parseColor("#666666"));
            txt2.setBackgroundResource(R.drawable.custom_label_back_style);
            txt2.setTextColor(Color.parseColor("#666666"));
            txt3.setBackgroundResource(R.drawable.custom_label_back_style);
            txt3.setTextColor(Color.parseColor("#666666"));
            txt4.setBackgroundResource(R.drawable.custom_label_back_style);
            txt4.setTextColor(Color.parseColor("#666666"));

        }
    }
}
