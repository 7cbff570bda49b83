/*
 * Draws one row for each PermissionInfo. The row shows the state, the action name and a
 * description, and has two click targets. The row itself opens the app's system settings. The
 * description opens the entry's url in WebTActivity.
 */
package com.lorvitix.assist.permission;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.bean.PermissionInfo;
import com.lorvitix.widget.MenuItemView;

import java.util.List;

import app.util2.DeviceUtil;

public class PermissionAdapter extends BaseAdapter<PermissionInfo, BaseAdapterHolder> {

    public PermissionAdapter(@Nullable List<PermissionInfo> data) {
        super(R.layout.item_permission, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, final PermissionInfo info) {
        MenuItemView itemView = helper.getView(R.id.permission_item_view);
        // Only an open value of 1 counts as granted and shows "已开启"; every other value shows the
        // "去设置" prompt.
        if (info.getOpen() == 1) {
            itemView.setHint("已开启", R.color.mine_hint_color_2);
        } else {
            itemView.setHint("去设置", R.color.mine_item_txt_color);
        }
        itemView.setName(info.getAction());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so the adapter must be created with an Activity
                // context.
                DeviceUtil.openAppSettings((Activity) mContext);
            }
        });
        LinearLayout descLayout = helper.getView(R.id.permission_desc_layout);
        TextView descTxtView = helper.getView(R.id.permission_desc_txt);
        descTxtView.setText(info.getContent());
        descLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty string together with the entry's url.
                WebTActivity.startActivity(mContext, "", info.getUrl());
            }
        });
    }
}
