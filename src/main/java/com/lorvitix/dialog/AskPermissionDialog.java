/*
 * Builds and shows a permission-request dialog whose title and message depend on which feature
 * asked and which permissions are still missing. The generated binding class fills the two text
 * fields from the layout returned by getLayoutId. Each show method composes a title and a message
 * and passes them to setDialogTexts, which renders both as HTML and shows the dialog with a
 * decline label and an accept label. Permission state is read from the PermissionHelper singleton
 * at the moment of the call, so the text reflects the grants as they stand then.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.PermissionHelper;

/**
 * 权限申请弹框
 */
public class AskPermissionDialog extends BaseDialog {

    @BindView(R.id.ask_permission_msg_txt)
    public TextView askPermissionMsgTxt;
    @BindView(R.id.ask_permission_title_txt)
    public TextView askPermissionTitleTxt;

    public AskPermissionDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ask_permission;
    }

    @Override
    public void initUI() {
        // Both flags are cleared so that neither a touch outside the dialog nor the back key
        // dismisses it, leaving the buttons as the way to answer.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * 请求权限
     */
    public void showPermissionRequest(PermissionEntryEnum permissionEntryEnum) {
        // Title and message start empty. They stay empty if a multi-permission case finds every
        // checked permission already granted, or if the constant has no case below. In either
        // situation setDialogTexts still shows the dialog, with blank text. A null argument throws
        // NullPointerException at the switch.
        StringBuilder titleBuilder = new StringBuilder();
        StringBuilder msgBuilder = new StringBuilder();
        switch (permissionEntryEnum) {
            case H5_SHARE:
                titleBuilder.append("申请获取存储权限");
                msgBuilder.append("一折特卖需要获取存储空间权限，用于保存图片到相册、分享图片到外部，未授权无法使用该功能哦。");
                break;
            case PIC_SHARE:
                titleBuilder.append("申请获取存储权限");
                msgBuilder.append("一折特卖需要获取存储空间权限，用于保存图片到相册、分享图片到外部，未授权无法使用该功能哦。");
                break;
            case H5_FEEDBACK:
                titleBuilder.append("申请获取存储权限");
                msgBuilder.append("一折特卖需要获取存储空间权限，用于访问照片上传截图，未授权无法使用该功能哦。");
                break;
            case FILLCODE:
                // The combined check must come first: with both phone-state and storage missing,
                // either single-permission branch would also match and the text would name only
                // one of them. For example, neither granted gives the combined title, and only
                // storage granted gives the phone-state title.
                if (!PermissionHelper.getInstance().isPhoneStateGranted() && !PermissionHelper.getInstance().isStorageGranted()) {
                    titleBuilder.append("申请获取存储和设备识别信息权限");
                    msgBuilder.append("一折特卖需要获取存储空间和设备识别信息权限，用于确保您的账号安全，未授权无法提交邀请码。");
                } else if (!PermissionHelper.getInstance().isPhoneStateGranted()) {
                    titleBuilder.append("申请获取设备识别信息权限");
                    msgBuilder.append("一折特卖需要获取设备识别信息权限，用于确保您的账号安全，未授权无法提交邀请码。");
                } else if (!PermissionHelper.getInstance().isStorageGranted()) {
                    titleBuilder.append("申请获取存储权限");
                    msgBuilder.append("一折特卖需要获取存储空间权限，用于确保您的账号安全，未授权无法提交邀请码。");
                }
                break;
            // Same three-way choice as FILLCODE; only the closing wording of each message differs.
            case FILLCODE_MINE:
                if (!PermissionHelper.getInstance().isPhoneStateGranted() && !PermissionHelper.getInstance().isStorageGranted()) {
                    titleBuilder.append("申请获取存储和设备识别信息权限");
                    msgBuilder.append("一折特卖需要获取存储空间和设备识别信息权限，用于确保您的账号安全，未授权无法填写邀请码。");
                } else if (!PermissionHelper.getInstance().isPhoneStateGranted()) {
                    titleBuilder.append("申请获取设备识别信息权限");
                    msgBuilder.append("一折特卖需要获取设备识别信息权限，用于确保您的账号安全，未授权无法填写邀请码。");
                } else if (!PermissionHelper.getInstance().isStorageGranted()) {
                    titleBuilder.append("申请获取存储权限");
                    msgBuilder.append("一折特卖需要获取存储空间权限，用于确保您的账号安全，未授权无法填写邀请码。");
                }
                break;
            case TIP_OFF:
                titleBuilder.append("申请获取存储权限");
                msgBuilder.append("一折特卖需要获取存储空间权限，用于保存图片到相册、分享图片到外部，未授权无法使用该功能哦。");
                break;
            case CAMERA:
                // The combined branch catches the case where both are missing, so at most one
                // single branch can match. The order of the storage and camera tests therefore
                // does not change the result.
                if (!PermissionHelper.getInstance().isStorageGranted() && !PermissionHelper.getInstance().isCameraGranted()) {
                    titleBuilder.append("申请获取存储和摄像头权限");
                    msgBuilder.append("一折特卖需要获取存储空间和摄像头权限，用于拍照修改头像，未授权无法使用该功能哦。");
                } else if (!PermissionHelper.getInstance().isStorageGranted()) {
                    titleBuilder.append("申请获取存储权限");
                    msgBuilder.append("一折特卖需要获取存储空间权限，用于拍照修改头像，未授权无法使用该功能哦。");
                } else if (!PermissionHelper.getInstance().isCameraGranted()) {
                    titleBuilder.append("申请获取摄像头权限");
                    msgBuilder.append("一折特卖需要获取摄像头权限，用于拍照修改头像，未授权无法使用该功能哦。");
                }
                break;
            case PICK_PIC:
                titleBuilder.append("申请获取存储权限");
                msgBuilder.append("一折特卖需要获取存储空间权限，用于访问照片更换头像，未授权无法使用该功能哦。");
                break;
            // Same permission pair and branch order as FILLCODE, with the generic closing wording.
            case TASK:
                if (!PermissionHelper.getInstance().isPhoneStateGranted() && !PermissionHelper.getInstance().isStorageGranted()) {
                    titleBuilder.append("申请获取存储和设备识别信息权限");
                    msgBuilder.append("一折特卖需要获取存储空间和设备识别信息权限，用于确保您的账号安全，未授权无法使用该功能哦。");
                } else if (!PermissionHelper.getInstance().isPhoneStateGranted()) {
                    titleBuilder.append("申请获取设备识别信息权限");
                    msgBuilder.append("一折特卖需要获取设备识别信息权限，用于确保您的账号安全，未授权无法使用该功能哦。");
                } else if (!PermissionHelper.getInstance().isStorageGranted()) {
                    titleBuilder.append("申请获取存储权限");
                    msgBuilder.append("一折特卖需要获取存储空间权限，用于确保您的账号安全，未授权无法使用该功能哦。");
                }
                break;
            case VIDEO:
                // These messages contain <br> tags, which Html.fromHtml in setDialogTexts turns
                // into line breaks, giving one line per permission explanation.
                if (!PermissionHelper.getInstance().isPhoneStateGranted() && !PermissionHelper.getInstance().isStorageGranted()) {
                    titleBuilder.append("申请获取存储和设备识别信息权限");
                    msgBuilder.append("视频广告由第三方提供，第三方视频广告SDK需要申请获取存储空间和设备识别信息权限，才能观看视频。<br>存储空间权限-用于广告主根据安装情况进行效果评估。<br>设备识别信息-用于广告主投放广告时精准定向用户画像。");
                } else if (!PermissionHelper.getInstance().isPhoneStateGranted()) {
                    titleBuilder.append("申请获取设备识别信息权限");
                    msgBuilder.append("视频广告由第三方提供，第三方视频广告SDK需要申请获取设备识别信息权限，才能观看视频。<br>设备识别信息-用于广告主投放广告时精准定向用户画像。");
                } else if (!PermissionHelper.getInstance().isStorageGranted()) {
                    titleBuilder.append("申请获取存储权限");
                    msgBuilder.append("视频广告由第三方提供，第三方视频广告SDK需要申请获取存储空间权限，才能观看视频。<br>存储空间权限-用于广告主根据安装情况进行效果评估。   ");
                }
                break;
            case LOG:
                titleBuilder.append("申请获取存储权限");
                msgBuilder.append("一折特卖需要获取存储空间权限，用于保存日志，未授权无法使用该功能哦。");
                break;
            case DOWNLOAD:
                titleBuilder.append("申请获取存储权限");
                msgBuilder.append("一折特卖需要获取存储空间权限，用于下载安装应用，未授权无法使用该功能哦。");
                break;
        }
        setDialogTexts(titleBuilder.toString(), msgBuilder.toString());
    }

    /**
     * Both strings are parsed as HTML, so a literal '<' or '&' in custom text is read as markup.
     * The bound TextViews must already be set, or the setText calls throw. The decline label is
     * passed first and the accept label second.
     */
    public void setDialogTexts(String titleMsg, String conMsg) {
        askPermissionTitleTxt.setText(Html.fromHtml(titleMsg));
        askPermissionMsgTxt.setText(Html.fromHtml(conMsg));
        showWithButtons("暂不开启", "开启");
    }

    /**
     * 请求更换头像权限
     */
    public void showAvatarPermissionRequest() {
        // Same logic as the CAMERA case of showPermissionRequest, without a feature argument. With
        // storage and camera both granted, the dialog shows blank text.
        StringBuilder titleBuilder = new StringBuilder();
        StringBuilder msgBuilder = new StringBuilder();
        if (!PermissionHelper.getInstance().isStorageGranted() && !PermissionHelper.getInstance().isCameraGranted()) {
            titleBuilder.append("申请获取存储和摄像头权限");
            msgBuilder.append("一折特卖需要获取存储空间和摄像头权限，用于拍照修改头像，未授权无法使用该功能哦。");
        } else if (!PermissionHelper.getInstance().isStorageGranted()) {
            titleBuilder.append("申请获取存储权限");
            msgBuilder.append("一折特卖需要获取存储空间权限，用于拍照修改头像，未授权无法使用该功能哦。");
        } else if (!PermissionHelper.getInstance().isCameraGranted()) {
            titleBuilder.append("申请获取摄像头权限");
            msgBuilder.append("一折特卖需要获取摄像头权限，用于拍照修改头像，未授权无法使用该功能哦。");
        }
        setDialogTexts(titleBuilder.toString(), msgBuilder.toString());
    }

    /**
     * 申请访问照片更换头像的存储权限
     */
    public void showStoragePermissionRequest() {
        // Fixed text identical to the PICK_PIC case. There is no permission check, so the dialog
        // shows even when storage is already granted.
        StringBuilder titleBuilder = new StringBuilder();
        StringBuilder msgBuilder = new StringBuilder();
        titleBuilder.append("申请获取存储权限");
        msgBuilder.append("一折特卖需要获取存储空间权限，用于访问照片更换头像，未授权无法使用该功能哦。");
        setDialogTexts(titleBuilder.toString(), msgBuilder.toString());
    }
}
