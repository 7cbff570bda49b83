/*
 * Shows an upgrade entry that, when tapped, opens the VIP introduction web page and then tells an
 * optional listener. Each constructor calls initView, which inflates the same layout and wires the
 * click handler.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.UpgradeWebActivity;

/**
 * 升级到VIP用户
 */

public class UpgradeView extends LinearLayout {

    /**
     * Optional and may be null; in that case a tap only opens the page.
     */
    private OnClickUpgradeListener onClickUpgradeListener;
    private LinearLayout upgradeLayout;

    public UpgradeView(final Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        initView(context);
    }

    private void initView(final Context context){
        // Inflated with no parent and then added as a child below, so the layout sits nested
        // inside this LinearLayout.
        View view = View.inflate(context, R.layout.upgrade, null);

        upgradeLayout = (LinearLayout) view.findViewById(R.id.upgrade_layout);
        upgradeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the stored token_and_uid preference as bytes, falling back to the string
                // "0" when none is stored; the listener is notified after the start call.
                UpgradeWebActivity.startActivity(context, "VIP用户",
                        UrlConfig.getInstance().getVipIntroUrl(),
                        PreferenceStore.getString("token_and_uid", "0").getBytes());
                if (onClickUpgradeListener != null)onClickUpgradeListener.onClickUpgradeListener();
            }
        });

        addView(view);

    }

    public UpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UpgradeView(Context context) {
        super(context);
        initView(context);
    }

    public void setOnClickUpgrade(OnClickUpgradeListener onClickUpgradeListener) {
        this.onClickUpgradeListener = onClickUpgradeListener;
    }

    public interface OnClickUpgradeListener{
        public void onClickUpgradeListener();
    }

}
