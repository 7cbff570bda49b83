/*
 * Shows either a "none" text or a block with a jfb value, an image, extra text and an optional "?"
 * mark, all inside a container with a configurable background and padding. Callers pass everything
 * to one of the setSpecificJfb overloads, which fill in defaults and reach the seven-argument
 * version. That version sets each child's visibility and the value, and then makes the whole view
 * visible. dismiss hides it again.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util2.DensityUtil;

import com.lorvitix.R;

public class SpecificJfbView extends LinearLayout{
    private int padding;

    @BindView(R.id.specific_layout)
    public LinearLayout specificLayout;
    @BindView(R.id.jfb_txt)
    public TextView jfbTxt;
    @BindView(R.id.none_txt)
    public TextView noneTxt;
    @BindView(R.id.about_txt)
    public TextView aboutTxt;
    @BindView(R.id.container_layout)
    public LinearLayout containerLayout;
    @BindView(R.id.specific_img)
    public ImageView specificImg;
    @BindView(R.id.specific_extra_txt)
    public TextView specificExtraTxt;
    @BindView(R.id.qmark_txt)
    public TextView qmarkTxt;

    public SpecificJfbView(Context context) {
        super(context);
        init(context);
    }

    public SpecificJfbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpecificJfbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_specificjfb, this, false);
        ButterKnife.bind(this, view);
        this.addView(view);
        view.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding is 4dp converted to pixels once, and setSpecificJfb reuses it.
        padding = DensityUtil.dp2px(4.0F);
    }

    /**
     * Only a visible view is hidden, so an INVISIBLE view stays INVISIBLE.
     */
    public void dismiss() {
        if (View.VISIBLE == getVisibility()) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Defaults: the about text is hidden, padding goes on all sides, there is no "?" mark, and the
     * background is white.
     */
    public void setSpecificJfb(String jfb, OnClickListener onClickListener, String specificType) {
        setSpecificJfb(jfb, onClickListener, specificType, false, true);
    }

    public void setSpecificJfb(String jfb, OnClickListener onClickListener, String specificType, boolean isShowAbout, boolean isFullPadding) {
        setSpecificJfb(jfb, onClickListener, specificType, isShowAbout, isFullPadding, false, 0);
    }

    public void setSpecificJfb(String jfb, OnClickListener onClickListener, String specificType, boolean isShowAbout, boolean isFullPadding, boolean isQmark){
        setSpecificJfb(jfb, onClickListener, specificType, isShowAbout, isFullPadding, isQmark, 0);
    }

    public void setSpecificJfb(String jfb, OnClickListener onClickListener, String type, boolean isShowAbout, boolean isFullPadding, boolean isQmark, int background) {
        // Background 1 keeps the container's existing background. Value 0 and any other value set
        // it to white.
        switch (background){
            case 0:
                containerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                break;
            default:
                containerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
        }

        // Full padding puts 4dp on every side. Otherwise only the left and right sides get it.
        if (isFullPadding) {
            containerLayout.setPadding(padding, padding, padding, padding);
        } else {
            containerLayout.setPadding(padding, 0, padding, 0);
        }

        if (isShowAbout) {
            if (View.VISIBLE != aboutTxt.getVisibility()) {
                aboutTxt.setVisibility(View.VISIBLE);
            }
        } else {
            if (View.VISIBLE == aboutTxt.getVisibility()) {
                aboutTxt.setVisibility(View.GONE);
            }
        }

        // Type "1" shows only the none text. In that case the jfb value, its click listener and
        // the "?" mark are left as they were.
        if ("1".equals(type)) {
            if (View.VISIBLE != noneTxt.getVisibility()) {
                noneTxt.setVisibility(View.VISIBLE);
            }
            if (View.VISIBLE == specificLayout.getVisibility()) {
                specificLayout.setVisibility(View.GONE);
            }
            if (View.VISIBLE == specificImg.getVisibility()) {
                specificImg.setVisibility(View.GONE);
            }
            if (View.VISIBLE == specificExtraTxt.getVisibility()) {
                specificExtraTxt.setVisibility(View.GONE);
            }
        } else {
            if (View.VISIBLE == noneTxt.getVisibility()) {
                noneTxt.setVisibility(View.GONE);
            }
            if (View.VISIBLE != specificLayout.getVisibility()) {
                specificLayout.setVisibility(View.VISIBLE);
            }
            if (View.VISIBLE != specificImg.getVisibility()) {
                specificImg.setVisibility(View.VISIBLE);
            }
            if (View.VISIBLE != specificExtraTxt.getVisibility()) {
                specificExtraTxt.setVisibility(View.VISIBLE);
            }
            if (isQmark) {
                qmarkTxt.setText("?");
                if (View.VISIBLE != qmarkTxt.getVisibility()) {
                    qmarkTxt.setVisibility(View.VISIBLE);
                }
            } else {
                if (View.VISIBLE == qmarkTxt.getVisibility()) {
                    qmarkTxt.setVisibility(View.GONE);
                }
            }
            // Both an empty value and "0" show a blank value, while "12" shows "12".
            if(TextUtils.isEmpty(jfb) || "0".equals(jfb)){
                jfbTxt.setText("");
            }else {
                jfbTxt.setText(jfb);
            }
            jfbTxt.setOnClickListener(onClickListener);
        }
        // Any call makes the whole view visible again, even after dismiss.
        if (View.VISIBLE != getVisibility()) {
            setVisibility(View.VISIBLE);
        }
    }

    public View getSpecificView() {
        return specificLayout;
    }

}
