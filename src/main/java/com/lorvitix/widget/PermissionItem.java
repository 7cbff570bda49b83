/*
 * A BaseLayout item from view_permission_item that shows one PermissionInfo as an icon, a message
 * and a tip.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.common.bean.PermissionInfo;

/**
 * des：权限条目
 */
public class PermissionItem extends BaseLayout<PermissionInfo> {
  @BindView(R.id.permission_img) public ImageView permissionImg;
  @BindView(R.id.permission_txt) public TextView permissionTxt;
  @BindView(R.id.permission_tip_txt) public TextView permissionTipTxt;

  public PermissionItem(Context context) {
    super(context);
  }

  public PermissionItem(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void setData(PermissionInfo data) {
    // Null data leaves the views showing whatever they held before.
    if (data == null) return;
    permissionImg.setImageResource(data.getIcon_res_id());
    // The "" + concatenation turns a null message into the text "null" rather than throwing; the
    // tip on the next line is handled the same way.
    permissionTxt.setText("" + data.getMsg());
    permissionTipTxt.setText("" + data.getTip());
  }

  @Override public int getLayoutId() {
    return R.layout.view_permission_item;
  }

  @Override public void initView(@Nullable AttributeSet attrs) {

  }

}
