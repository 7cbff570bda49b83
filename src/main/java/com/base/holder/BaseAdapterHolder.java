/*
 * RecyclerView item holder that binds annotated view fields against the item view and cleans up
 * text before it reaches the base holder.
 */
package com.base.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * app base
 */
public class BaseAdapterHolder extends BaseViewHolder {
    public BaseAdapterHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        // Null and empty values both reach the base class as an empty string.
        return super.setText(viewId, TextUtils.isEmpty(value) ? "" : value);
    }

    @Override
    public BaseViewHolder setText(@IdRes int viewId, int strId) {
        // The int is shown as its decimal digits and is not looked up as a string resource, so 42
        // sets the text "42".
        return setText(viewId, String.valueOf(strId));
    }
}
