/*
 * A loading indicator whose only behavior is its visibility. showLoading and showExtraLoading make
 * the whole view visible, and hideLoading and hideExtraLoading set it to GONE, so both pairs share
 * one state. initView applies an optional text and a top offset to loadingTxt from XML attributes.
 * getLoadingView returns this view itself.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.base.R;

/**
 * 通用的加载视图
 *         <item name="loading_json_file_name">string</item> //json文件名
 *         <item name="loading_json_width">dimen</item> //json宽度
 *         <item name="loading_json_height">dimen</item> //json高度
 *         <item name="loading_json_text">string</item> //文本
 *         <item name="loading_json_text_margin_top">dimen</item> //文本Margin
 */
public class LoadingView extends BaseLoadingView {

    @BindView(R.id.loading_txt)
    public TextView loadingTxt;
    @BindView(R.id.loading_layout)
    public LinearLayout loadingLayout;


    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        String loadingText = "";
        float textMarginTop = 0;
        if (attrs != null) {
            final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0);
            array.getString(R.styleable.LoadingView_loading_json_file_name);
            array.getDimension(R.styleable.LoadingView_loading_json_height, 0);
            array.getDimension(R.styleable.LoadingView_loading_json_width, 0);
            loadingText = array.getString(R.styleable.LoadingView_loading_json_text);
            // getDimension gives pixels as a float, which is cut to an int when used as the
            // margin.
            textMarginTop = array.getDimension(R.styleable.LoadingView_loading_json_text_margin_top, 0);
            array.recycle();
        }
        if (!TextUtils.isEmpty(loadingText)) {
            loadingTxt.setText(loadingText);
        }
        // A positive value becomes a negative top margin that moves the text up; for example, 12px
        // gives a top margin of -12px. The new params use WRAP_CONTENT both ways and replace the
        // text's layout params.
        if (textMarginTop > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, -(int) textMarginTop, 0, 0);
            loadingTxt.setLayoutParams(params);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_loading;
    }

    @Override
    public void showLoading() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        setVisibility(GONE);
    }

    @Override
    public void showExtraLoading() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hideExtraLoading() {
        setVisibility(GONE);
    }

    @Override
    public BaseLoadingView getLoadingView() {
        return this;
    }

}
