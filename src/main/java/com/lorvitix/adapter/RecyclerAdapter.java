/*
 * Base for RecyclerView adapters over a list of T: it holds the context and list, and BaseHolder
 * binds a subclass holder's views with ButterKnife and routes row clicks to the one listener set
 * on the adapter.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：一行一个 T，条目点击回调给 OnItemClickListener
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final String TAG = getClass().getSimpleName();

    public Context mContext;
    /**
     * The initial empty list is replaced by whatever the constructor gets, so it may be null; the
     * count and getItem treat null as empty.
     */
    public List<T> mItems = new ArrayList<>();
    public OnItemClickListener mOnItemClickListener;

    public RecyclerAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    public T getItem(int position) {
        return mItems != null ? mItems.get(position) : null;
    }

    public List<T> getItems() {
        return mItems;
    }

    public Context getContext() {
        return mContext;
    }

    public View getItemView(@LayoutRes int layoutId, ViewGroup parent) {
        // Uses parent's context when none was given, and inflates without attaching, as
        // RecyclerView requires.
        return LayoutInflater.from(mContext != null ? mContext : parent.getContext()).inflate(layoutId, parent, false);
    }

    public CharSequence strNoNull(CharSequence str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 绑定子类的 @BindView 字段，整行点击交给 OnItemClickListener
     */
    public class BaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseHolder(View itemView) {
            super(itemView);
            // Binding runs on this holder's runtime class, so a subclass's @BindView fields are
            // filled.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition gives the position as currently laid out, which may lag
                // pending adapter changes.
                mOnItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}
