/*
 * Builds a bottom sheet that lists community types as tappable title rows, used to pick a board
 * when posting. The constructor inflates the layout and sets up the window once through initView.
 * After that, showCommunityTypes (or its alias setTypeList) refills the row container and shows
 * the dialog. The container and the dialog are reused across calls, so each successful call
 * replaces the rows shown before.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvitix.R;
import com.lorvitix.entity.CommunityTypeDetail;
import com.lorvitix.widget.community.CommunityTypeTitleView;

import java.util.List;

/**
 * 发帖选择板块底部弹出框
 */
public class CommunityTypeDialog {
    public final String tag = getClass().getSimpleName();
    public LinearLayout typeLayout;

    public final LayoutInflater inflater;
    public final Dialog dialog;
    public final Activity activity;

    public CommunityTypeDialog(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        dialog = new Dialog(activity, R.style.BottomDialogStyle);
        // initView must run here, because typeLayout is only assigned there and showCommunityTypes
        // depends on it.
        initView(); // 初始化View
    }

    /**
     * 初始化View
     */
    public final void initView() {
        View root = inflater.inflate(R.layout.dialog_communitytype, null);

        typeLayout = (LinearLayout) root.findViewById(R.id.type_layout);

        Button cancelButton = (Button) root.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        dialog.setCancelable(true); // 可按返回键取消

        // 设置dialog的屏幕位置和大小
        Window window = dialog.getWindow();
        // Full width with content height, pinned to the bottom edge, is what makes the dialog sit
        // as a bottom sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * 显示社区类型
     */
    public void showCommunityTypes(List<CommunityTypeDetail> list, CommunityTypeTitleView.OnCommunityTypeTitleClickListener onCommunityTypeTitleClickListener) {
        // A null or empty list returns early, so the dialog is not shown and any rows from an
        // earlier call stay in place.
        if (list == null || list.size() == 0) {
            return;
        }
        int size = list.size();

        // 显示类型
        typeLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            CommunityTypeDetail communityTypeDetail = list.get(i);
            if (communityTypeDetail != null) {
                CommunityTypeTitleView communityTypeTitleView = new CommunityTypeTitleView(activity);
                // Only the last index passes 1 and the rest pass 0. With three items, indices 0
                // and 1 pass 0 and index 2 passes 1. If the last entry is null it is skipped, and
                // then no row gets 1.
                if (i == size - 1) {
                    communityTypeTitleView.setCommunityTypeTitlePost(communityTypeDetail, 1);
                } else {
                    communityTypeTitleView.setCommunityTypeTitlePost(communityTypeDetail, 0);
                }
                // All rows share the caller's listener, and nothing here dismisses the dialog when
                // a row is clicked.
                communityTypeTitleView.setOnCommunityTypeTitleClickListener(onCommunityTypeTitleClickListener);
                typeLayout.addView(communityTypeTitleView);
            }
        }

        dialog.show(); // 弹出
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Delegates to showCommunityTypes, so it also shows the dialog.
     */
    public void setTypeList(List<CommunityTypeDetail> list, CommunityTypeTitleView.OnCommunityTypeTitleClickListener onCommunityTypeTitleClickListener) {
        showCommunityTypes(list, onCommunityTypeTitleClickListener);
    }
}
