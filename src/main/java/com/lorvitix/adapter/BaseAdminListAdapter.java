/*
 * Keeps a list of items for a ListView-style BaseAdapter and gives subclasses context-backed
 * helpers for colors, strings, resources, inflation and starting activities. Mutators change
 * mItems and then call notifyDataSetChanged so the attached view redraws; subclasses supply
 * getView. mContext is set once in the constructor, and every helper reads it.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdminListAdapter<T> extends BaseAdapter {
    public final String TAG = getClass().getSimpleName();

    public Context mContext;
    public List<T> mItems = new ArrayList<>();

    public LayoutInflater mInflater;

    /**
     * The given list is kept by reference, not copied, so changes the caller makes to it later
     * show in the adapter, and the other way round.
     */
    public BaseAdminListAdapter(@NonNull Context context, @NonNull List<T> list) {
        this.mContext = context;
        mItems = list;

        mInflater = LayoutInflater.from(context);
    }

    public void addItem(T item) {
        if (item != null) {
            this.mItems.add(item);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.mItems.clear();
        notifyDataSetChanged();
    }

    public boolean containsItem(T item) {
        return item != null && mItems != null && mItems.contains(item);
    }

    /**
     * Returns -1 for an item not in the list; containsItem also makes a null item give -1 without
     * searching.
     */
    public int indexOf(@NonNull T item) {
        if (containsItem(item)) {
            return mItems.indexOf(item);
        }
        return -1;
    }

    /**
     * Replaces the contents with the given list. A null or empty argument is ignored, so this
     * cannot empty the adapter; clear does that.
     */
    public void setLists(List<T> lists) {
        if (lists != null && lists.size() > 0) {
            this.mItems.clear();
            this.mItems.addAll(lists);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Position is not range-checked here; an out-of-range position throws from List.get.
        return mItems != null ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    public List<T> getItems() {
        return mItems;
    }

    /**
     * 已废弃，建议使用 {@link #getItems}取代
     */
    @Deprecated
    public List<T> getLists() {
        return getItems();
    }

    /**
     * color.
     */
    public final int getColor(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }

    /**
     * context.
     */
    public final Context getContext() {
        return mContext;
    }

    /**
     * Builds a LayoutInflater from mContext rather than using mInflater; attachToRoot is false so
     * the caller hands the view back to the list itself.
     */
    public final View getItemView(@LayoutRes int id, @Nullable ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(id, parent, false);
    }


    /**
     * resource.
     */
    public final Resources getResources() {
        return mContext.getResources();
    }

    /**
     * string.
     */
    public final CharSequence getString(@StringRes int id) {
        return mContext.getResources().getString(id);
    }

    public final void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    public final CharSequence strNoNull(CharSequence str) {
        // Null and empty input both come back as "", so setText never receives null.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * base ViewHolder.
     */
    public abstract class BaseViewHolder {
        /**
         * Holds only the row root; subclasses add their own view fields and look them up
         * themselves, since this holder does no binding.
         */
        public View itemView;

        public BaseViewHolder(View root) {
            itemView = root;
        }
    }
}
