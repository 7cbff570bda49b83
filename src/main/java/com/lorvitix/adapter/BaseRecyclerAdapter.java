/*
 * Deprecated RecyclerView base adapter over a List<T>. It supplies a context, an inflater, the
 * item count and item lookup, and leaves holder creation and binding to subclasses.
 */
package com.lorvitix.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class BaseRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<V> {
    protected Context mContext;
    protected LayoutInflater mInflater;

    /**
     * The empty-list default is replaced by the constructor argument, which may be null.
     */
    protected List<T> mInfos = new ArrayList<>();
    protected String TAG = this.getClass().getSimpleName();

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mInfos = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(V holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        return mInfos != null ? mInfos.size() : 0;
    }

    public T getItem(int position) {
        return mInfos != null ? mInfos.get(position) : null;
    }
}
