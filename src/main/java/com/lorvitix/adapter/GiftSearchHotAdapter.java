/*
 * Adapts a list of strings, but getView inflates and binds nothing: it returns the recycled
 * convertView it was given, unchanged.
 */
package com.lorvitix.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GiftSearchHotAdapter extends BaseListAdapter<String> {

    public GiftSearchHotAdapter(@NonNull Context context, @NonNull List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
