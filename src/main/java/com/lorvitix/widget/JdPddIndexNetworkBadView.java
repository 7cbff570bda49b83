/*
 * Shows a network-error page for an index screen, built on NetworkBadView. getLayoutId supplies
 * its layout. initView pushes the error content down by the navigation bar plus the status bar
 * height and makes it swallow taps, then hands over to the parent's initView. isInterruptClick
 * returns false.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.base.widget.NetworkBadView;
import com.lorvitix.R;

import app.util2.DeviceUtil;

public class JdPddIndexNetworkBadView extends NetworkBadView {

    @BindView(R.id.network_bad_layout)
    public RelativeLayout networkBadLayout;

    public JdPddIndexNetworkBadView(Context context) {
        super(context);
    }

    public JdPddIndexNetworkBadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JdPddIndexNetworkBadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // 避免视图的Toolbar
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The top margin is the navbar_height dimension in pixels, truncated to int, plus the
        // status bar height. For example, 144px + 72px = 216px.
        params.setMargins(0, ((int) getResources().getDimension(R.dimen.navbar_height) + DeviceUtil.getStatusBarHeight()), 0, 0);
        // networkBadLayout is read here before super.initView runs, so it must already be bound
        // when this method is called.
        networkBadLayout.setLayoutParams(params);

        // The empty handler consumes taps so they do not reach the views underneath.
        networkBadLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 避免点击穿透
            }
        });
        super.initView(attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_jd_pdd_index_network_bad;
    }

    @Override
    public boolean isInterruptClick() {
        return false;
    }
}
