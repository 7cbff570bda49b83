/*
 * Base for ListView adapters backed by a list of beans, with insert, append, replace, remove and
 * clear operations that each call notifyDataSetChanged after changing mItems. Helpers for colors,
 * strings, resources and activities read mContext, which the deprecated constructor sets and the
 * other constructor leaves null until getItemView takes it from the parent view. BaseViewHolder
 * runs ButterKnife binding, so subclass holders with @BindView fields get them filled inside their
 * constructor.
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
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 带有mItems封装Adapter基类
 *
 * @param <T> 具体Bean类型
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public final String TAG = getClass().getSimpleName();

    public Context mContext;
    public List<T> mItems = new ArrayList<>();

    // 用于过滤重复的商品
    private HashMap<String,String> removeDuplicateMap = new HashMap<>();

    @Deprecated
    public BaseListAdapter(@NonNull Context context, @NonNull List<T> list) {
        mContext = context;
        mItems = list;
    }

    /**
     * mContext stays null with this constructor until the first getItemView call, so the context
     * helpers depend on a row having been inflated first.
     */
    public BaseListAdapter(@NonNull List<T> list) {
        mItems = list;
    }

    /**
     * Inserts at index 0, shifting every existing item down one position.
     */
    public void addFirstItem(T item) {
        if (item != null) {
            mItems.add(0, item);
            notifyDataSetChanged();
        }
    }

    public void addItem(T item) {
        if (item != null) {
            mItems.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Despite the name, this replaces the contents rather than appending; a null or empty list
     * leaves the current items untouched.
     */
    public void addItems(List<T> items) {
        if (items != null && items.size() > 0) {
            mItems.clear();
            mItems.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public void clear() {
        this.mItems.clear();
        notifyDataSetChanged();
    }

    public boolean containsItem(T item) {
        return item != null && mItems != null && mItems.contains(item);
    }

    public int indexOf(@NonNull T t) {
        if (containsItem(t)) {
            return mItems.indexOf(t);
        }
        return -1;
    }

    /**
     * List.remove(Object) stops at the first match, so only the first equal element is removed.
     */
    public void removeItem(T item) {
        if (item != null && containsItem(item)) {
            mItems.remove(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions are ignored rather than throwing: with 3 items, positions 0 to 2
     * remove an item while 3 or -1 do nothing.
     */
    public void removeItem(int position) {
        if ((position >= 0) && (position < getCount())) {
            mItems.remove(position);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mItems != null ? mItems.get(position) : null;
    }

    public List<T> getItems() {
        return mItems;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    public HashMap<String,String> getRemoveDuplicateMap() {
        // Recreates the map if it is null, so callers always get a non-null map as the annotation
        // states.
        if (removeDuplicateMap == null) {
            removeDuplicateMap = new HashMap<>();
        }
        return removeDuplicateMap;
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

    /**
     * item view.
     */
    public final View getItemView(@LayoutRes int id, ViewGroup parent) {
        // Takes the context from the parent on first inflation, so adapters built without a
        // context can use getContext and the other helpers afterwards.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        return LayoutInflater.from(mContext).inflate(id, parent, false);
    }

    public final void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    public final CharSequence strNoNull(CharSequence str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * base ViewHolder.
     */
    public abstract class BaseViewHolder {
        @NonNull
        public final View itemView;

        public BaseViewHolder(View root) {
            // ButterKnife finds the binding class for the concrete holder, such as
            // BrowseRecordAdapter$ViewHolder_ViewBinding, and fills its @BindView fields from root
            // before itemView is assigned.
            ButterKnife.bind(this, root);
            this.itemView = root;
        }
    }
}
