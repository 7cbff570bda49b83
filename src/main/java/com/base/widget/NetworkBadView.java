/*
 * A network-error view shown and hidden through its visibility. Callers supply the button's click
 * handler through setOnBtnClickListener. When isInterruptClick is true, initView sets an empty
 * click listener on the whole view. Taps on it are then consumed and do not reach views behind it.
 */
package com.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.base.R;

/**
 * 网络异常
 */
public class NetworkBadView extends BaseNetworkBadView {
    public NetworkBadView(Context context) {
        super(context);
    }

    public NetworkBadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkBadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        if (isInterruptClick()) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_network_bad;
    }

    @Override
    public void showNetworkBad() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void hideNetworkBad() {
        this.setVisibility(GONE);
    }

    public void setOnBtnClickListener(OnClickListener l) {
        // findViewById needs the view_network_bad content to be in place, since a missing
        // network_bad_btn_view gives null here.
        findViewById(R.id.network_bad_btn_view).setOnClickListener(l);
    }

    @Override
    public NetworkBadView getNetworkBadView() {
        return this;
    }
}
