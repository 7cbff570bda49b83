/*
 * Non-cancellable dialog that lists permissions as PermissionItem rows, with a start button and an
 * optional reject button. The constructor inflates and binds the layout and sizes the header
 * image. showPermissionList then fills the rows and shows the dialog. Callers attach click
 * handlers with setStartClickListener and setRejectClickListener and close the dialog with
 * dismiss.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util2.DensityUtil;
import app.util.RowGrouper;

import com.lorvitix.R;
import com.lorvitix.common.bean.PermissionInfo;
import com.lorvitix.widget.PermissionItem;

import java.util.List;

public class InstallPermissionDialog {
    /**
     * Created in the constructor and reused every time the dialog is shown.
     */
    public final Dialog dialog;

    @BindView(R.id.install_permission_content_txt)
    public TextView installPermissionContentTxt;
    @BindView(R.id.install_permission_layout)
    public LinearLayout installPermissionLayout;
    @BindView(R.id.install_permission_reject_txt)
    public TextView installPermissionRejectTxt;
    @BindView(R.id.install_permission_start_txt)
    public TextView installPermissionStartTxt;
    @BindView(R.id.install_permission_img)
    public ImageView installPermissionImg;

    public InstallPermissionDialog(@NonNull Context context) {
        dialog = new Dialog(context, R.style.cash_dialog);
        View mByView = View.inflate(context, R.layout.dialog_install_permission, null);
        ButterKnife.bind(this, mByView);
        dialog.setContentView(mByView);
        // Neither outside taps nor the back key close it, so it stays open until a caller's button
        // listener calls dismiss().
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The header height keeps a 600:180 ratio against a 300dp width. If dpToPx(300) returned
        // 900, the height would be 900 * 180 / 600 = 270 pixels. Multiplying before dividing keeps
        // the integer division from losing precision.
        installPermissionImg.getLayoutParams().height = DensityUtil.dpToPx(300.0F) * 180 / 600;
    }

    // 显示必需的权限
    public void showRequiredPermissions(List<PermissionInfo> data) {
        showPermissionList(true, data);
    }

    // 显示权限列表
    public void showPermissionList(boolean isRequired, List<PermissionInfo> data) {
        // When RowGrouper.isEmpty reports no data, the dialog is not shown at all.
        if (RowGrouper.isEmpty(data)) {
            return;
        }

        // Required mode shows both buttons; optional mode hides reject, which leaves start as the
        // only button.
        if (isRequired) {
            // 如果必须的权限，则显示取消按钮
            installPermissionRejectTxt.setVisibility(View.VISIBLE);
            installPermissionStartTxt.setText("允许授权");
            installPermissionContentTxt.setText("乐购商城需要获取以下权限，未授权将无法正常使用乐购商城的全部功能");
        } else {
            // 非必需的权限，隐藏取消按钮
            installPermissionRejectTxt.setVisibility(View.GONE);
            // 设置开启按钮的文字
            installPermissionStartTxt.setText("授权，开启乐购商城");
            installPermissionContentTxt.setText("乐购商城需要获取以下权限，未授权无法使用乐购商城。");
        }
        // Rows from an earlier showing are removed first, so repeated calls do not stack them.
        installPermissionLayout.removeAllViews();
        // 开始展示进来的权限
        int size = data.size();
        for (int i = 0; i < size; i++) {
            PermissionInfo permissionInfo = data.get(i);
            PermissionItem permissionItem = new PermissionItem(dialog.getContext());
            permissionItem.setData(permissionInfo);
            installPermissionLayout.addView(permissionItem);

            // A 20dp spacer follows every row, including the last one.
            View view = new View(dialog.getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(20)));
            installPermissionLayout.addView(view);
        }

        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The listener does not dismiss the dialog by itself; callers close it with dismiss().
     */
    public void setStartClickListener(final View.OnClickListener listener) {
        installPermissionStartTxt.setOnClickListener(listener);
    }

    public void setRejectClickListener(final View.OnClickListener listener) {
        installPermissionRejectTxt.setOnClickListener(listener);
    }

}
