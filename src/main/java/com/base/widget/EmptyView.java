/*
 * Concrete empty-state view inflated from view_base_empty, with an image, a title, a tip line and
 * a button. EmptyView_ViewBinding fills its four view fields, and the fluent setters return this
 * so calls can be chained; most setters hide their view when given no content. Showing and hiding
 * the whole placeholder switches its own visibility between VISIBLE and GONE.
 */
package com.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.base.R;

/**
 * app base
 */
public class EmptyView extends BaseEmptyView {

    @BindView(R.id.empty_img)
    public ImageView emptyImg;

    @BindView(R.id.empty_txt)
    public TextView emptyTxt;

    @BindView(R.id.empty_tip_txt)
    public TextView emptyTipTxt;

    @BindView(R.id.empty_btn_view)
    public BtnView emptyBtnView;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_base_empty;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showEmpty() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hideEmpty() {
        setVisibility(GONE);
    }

    public EmptyView setTitle(CharSequence msg) {
        // Null keeps the current title, while an empty string clears it; the title's visibility is
        // not changed here.
        if (msg != null) {
            emptyTxt.setText(msg);
        }
        return this;
    }

    public EmptyView setTitleVisibility(int visibility) {
        emptyTxt.setVisibility(visibility);
        return this;
    }

    public EmptyView setTip(CharSequence text) {
        // Null or empty text hides the tip line instead of leaving a blank row.
        if (!TextUtils.isEmpty(text)) {
            emptyTipTxt.setText(text);
            emptyTipTxt.setVisibility(VISIBLE);
        } else {
            emptyTipTxt.setVisibility(GONE);
        }
        return this;
    }

    public EmptyView setImageResource(@DrawableRes int resId) {
        // Only positive ids count; 0, the platform's "no resource" id, hides the image.
        if (resId > 0) {
            emptyImg.setVisibility(VISIBLE);
            emptyImg.setImageResource(resId);
        } else {
            emptyImg.setVisibility(GONE);
        }
        return this;
    }

    public EmptyView setBtn(CharSequence text, View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(text)) {
            // A null listener keeps whatever listener the button already had, so setBtn(text)
            // changes only the label.
            if (onClickListener != null) {
                emptyBtnView.setOnClickListener(onClickListener);
            }
            emptyBtnView.setVisibility(VISIBLE);
            emptyBtnView.setText(text);
        } else {
            // Empty text hides the button but leaves its listener in place.
            emptyBtnView.setVisibility(GONE);
        }
        return this;
    }

    public EmptyView setBtnVisibility(int visibility) {
        emptyBtnView.setVisibility(visibility);
        return this;
    }

    public EmptyView setBtn(CharSequence text) {
        setBtn(text, null);
        return this;
    }

    public ImageView getEmptyImg() {
        return emptyImg;
    }

    public TextView getEmptyTxt() {
        return emptyTxt;
    }

    public TextView getEmptyTipTxt() {
        return emptyTipTxt;
    }

    public BtnView getEmptyBtnView() {
        return emptyBtnView;
    }

    @Override
    public EmptyView getEmptyView() {
        // Returns the view itself, so callers using IEmptyView get the concrete EmptyView with its
        // setters.
        return this;
    }
}
