/*
 * Deprecated RecyclerView base adapter whose rows are each an array of T. Subclasses create the
 * holders and override the empty onBindViewHolder to fill them.
 */
package com.lorvitix.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

@Deprecated
public abstract class BaseRecycler2Adapter<T, V extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<V> {
    protected Context mContext;
    protected LayoutInflater mInflater;

    /**
     * Each element is a whole row's array; the list is stored as passed, with no copy made.
     */
    protected List<T[]> mInfos;
    protected String TAG = this.getClass().getSimpleName();

    public BaseRecycler2Adapter(Context context, List<T[]> data) {
        this.mContext = context;
        this.mInfos = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(V holder, int position) {

    }

    public List<T[]> getmInfos() {
        return mInfos;
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    /**
     * Returns null only when the list is null; an out-of-range position throws from List.get.
     */
    public T[] getItem(int position) {
        return mInfos != null ? mInfos.get(position) : null;
    }
}
