/*
 * Stores the size, compression option and action from selectPicV281 until the permission request
 * succeeds. On a grant it clears the shared PermissionHelper's listener and starts the gallery
 * picker. The picker's result goes to a SelectPicV281ResultCallback built from this listener,
 * which reads its fields.
 */
package com.lorvitix.entity;

import com.lorvitix.helper.AvatarHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;

public class SelectPicV281PermissionListener implements OnGrantedPermissionListener {
    final int width;
    final int height;
    final int option;
    final String action;
    final WebJsDetail webJsDetail;

    SelectPicV281PermissionListener(WebJsDetail webJsDetail, int width, int height, int option, String action) {
        this.webJsDetail = webJsDetail;
        this.width = width;
        this.height = height;
        this.option = option;
        this.action = action;
    }

    @Override
    public void onGrantedPermissionListener() {
        PermissionHelper.getInstance().setListener(null);
        AvatarHelper.getInstance().startAvatarPickToFile(WebJsDetail.getActivity(webJsDetail), AvatarHelper.AvatarType.GALLERY_PICK, new SelectPicV281ResultCallback(this));
    }
}
