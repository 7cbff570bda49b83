/*
 * Extends the list library's BaseViewHolder with text setters that accept null and with chainable
 * helpers for image loading, text size and visibility. It binds any annotated fields of subclasses
 * on construction.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvitix.helper.ImageLoaderHelper2;

public class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public BaseViewHolder setText(@IdRes int viewId, int value) {
        // The int is shown as its decimal text, so 42 becomes "42", and then passes through the
        // CharSequence overload below.
        return setText(viewId, "" + value);
    }

    @Override
    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        // Null or empty values are written as an empty string.
        return super.setText(viewId, TextUtils.isEmpty(value) ? "" : value);
    }

    /**
     * 加载图片
     */
    public ItemViewHolder setImageUrlById(@IdRes int viewId, String imageUrl) {
        ImageView imageView = getView(viewId);
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(imageUrl, imageView);
        return this;
    }

    /**
     * 设置文字大小
     */
    public ItemViewHolder setTextSizeById(@IdRes int viewId, float textSize) {
        TextView textView = getView(viewId);
        textView.setTextSize(textSize);
        return this;
    }

    public ItemViewHolder setVisibilityById(@IdRes int viewId, int visibility) {
        // Only GONE, VISIBLE and INVISIBLE are accepted; any other int throws before the view is
        // touched.
        if (visibility != View.GONE && visibility != View.VISIBLE && visibility != View.INVISIBLE) {
            throw new RuntimeException("Parameter visibility is an illegal value！");
        } else {
            getView(viewId).setVisibility(visibility);
            return this;
        }
    }
}
