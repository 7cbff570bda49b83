package com.lorvitix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitix.R;

/**
 * Shows either its content (the first child added) or the view of a state over it.
 * States: 0 content, 1 error, 2 empty, 3 loading, 4 no network. The state views are inflated from
 * msv_* layouts when first needed; {@link #setViewForState} replaces one. A view with id
 * msv_retry_btn in the error and no-network views calls the retry listener.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;
    public static final int VIEW_STATE_NO_NETWORK = 4;

    public interface OnRetryClickListener {
        void onRetry();
    }

    private View mContentView;
    private final SparseArray<View> mStateViews = new SparseArray<>();
    private int mViewState = VIEW_STATE_CONTENT;
    private OnRetryClickListener mOnRetryClickListener;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mOnRetryClickListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mContentView == null && mStateViews.indexOfValue(child) < 0) {
            mContentView = child;
        }
        super.addView(child, index, params);
    }

    /** Uses the given layout as the view of a state. */
    public void setViewForState(int layoutRes, int state) {
        View old = mStateViews.get(state);
        if (old != null) {
            removeView(old);
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        mStateViews.put(state, view);
        setupStateView(view, state);
        addView(view);
        updateViews();
    }

    /** The view shown for a state (the content view for state 0). */
    public View getView(int state) {
        if (state == VIEW_STATE_CONTENT) {
            return mContentView;
        }
        View view = mStateViews.get(state);
        if (view == null) {
            int layout;
            switch (state) {
                case VIEW_STATE_ERROR:
                    layout = R.layout.msv_error_view;
                    break;
                case VIEW_STATE_EMPTY:
                    layout = R.layout.msv_empty_view;
                    break;
                case VIEW_STATE_LOADING:
                    layout = R.layout.msv_loading_view;
                    break;
                case VIEW_STATE_NO_NETWORK:
                    layout = R.layout.msv_no_network_view;
                    break;
                default:
                    return null;
            }
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            mStateViews.put(state, view);
            setupStateView(view, state);
            addView(view);
            updateViews();
        }
        return view;
    }

    private void setupStateView(View view, int state) {
        if (state == VIEW_STATE_ERROR || state == VIEW_STATE_NO_NETWORK) {
            View retry = view.findViewById(R.id.msv_retry_btn);
            (retry != null ? retry : view).setOnClickListener(v -> {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onRetry();
                }
            });
        }
    }

    public int getViewState() {
        return mViewState;
    }

    public void setViewState(int state) {
        mViewState = state;
        getView(state);
        updateViews();
    }

    /** Shows a state with a message in its msv_message_txt. */
    public void setViewState(int state, String message) {
        setViewState(state);
        View view = getView(state);
        View messageTxt = view == null ? null : view.findViewById(R.id.msv_message_txt);
        if (messageTxt instanceof TextView && !TextUtils.isEmpty(message)) {
            ((TextView) messageTxt).setText(message);
        }
    }

    /** As {@link #setViewState(int, String)}, and toasts the second text when it is not empty. */
    public void setViewState(int state, String message, String toast) {
        setViewState(state, message);
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
        }
    }

    private void updateViews() {
        if (mContentView != null) {
            mContentView.setVisibility(mViewState == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        }
        for (int i = 0; i < mStateViews.size(); i++) {
            mStateViews.valueAt(i).setVisibility(mStateViews.keyAt(i) == mViewState ? VISIBLE : GONE);
        }
    }
}
