/*
 * Shows a form that asks the user to fill in whichever of avatar, nickname and sex UserUtil
 * reports as still unset, and hides the rows for values already set. initUI binds the views,
 * builds the hint line and wires the row handlers. The avatar row opens a picker whose result path
 * is kept in avatarPath and previewed, and the sex buttons store a code in sex. Confirm runs
 * submitUserInfo, which checks only the missing fields, in the order avatar, nickname, sex. It
 * then sends one update request behind a loading dialog and reacts to the response's error code.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.CommunityAvatarNickSexEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.AvatarHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;

import org.greenrobot.eventbus.EventBus;

public class SetUserInfoDialog extends BaseDialog {

    public EditText nicknameEdit;
    public ImageView avatarImage;
    public Button manButton;
    public Button womanButton;

    public final Activity activity;

    /**
     * Local file path of the picked image. It stays null until a camera or gallery pick returns,
     * and submitUserInfo treats null or empty as no avatar chosen.
     */
    public String avatarPath;
    /**
     * 0 means nothing chosen; the man button sets 1 and the woman button sets 2, and only 1 or 2
     * passes validation.
     */
    public int sex = 0;

    public TextView hintText;
    public TextView avatarHintText;
    public TextView nicknameHintText;
    public TextView sexHintText;
    public View sexView;
    public TextView sexWarningHintText;
    /**
     * Shown while the update request runs, and cancelled in both the failure and the success
     * callbacks.
     */
    public final LoadingDialog loadingDialog;

    public View nicknameView;
    public View avatarView;

    public SetUserInfoDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage(activity.getString(R.string.loading_hint));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_userinfo;
    }

    public final void showAvatar(String avatarPath) {
        if (!TextUtils.isEmpty(avatarPath)) {
            ImageLoaderHelper2.getInstance().displayHeadIcon("file://" + avatarPath, avatarImage);
        } else {
            LogUtils.e(tag, "获取头像图片失败");
        }
    }

    @Override
    public void initUI() {
        nicknameView = dialog.findViewById(R.id.set_user_info_nickname_view);
        nicknameEdit = (EditText) dialog.findViewById(R.id.set_user_info_nickname_edt);
        nicknameHintText = (TextView) dialog.findViewById(R.id.set_user_info_nickname_hint_text);
        avatarView = dialog.findViewById(R.id.set_user_info_avatar_view);
        avatarImage = (ImageView) dialog.findViewById(R.id.set_user_info_avatar_img);
        sexView = dialog.findViewById(R.id.set_user_info_sex_view);
        manButton = (Button) dialog.findViewById(R.id.set_user_info_sex_man_btn);
        womanButton = (Button) dialog.findViewById(R.id.set_user_info_sex_woman_btn);

        hintText = (TextView) dialog.findViewById(R.id.set_user_info_hint_text);
        avatarHintText = (TextView) dialog.findViewById(R.id.set_user_info_avatar_hint_text);
        sexHintText = (TextView) dialog.findViewById(R.id.set_user_info_sex_hint_text);
        sexWarningHintText = (TextView) dialog.findViewById(R.id.set_user_info_sex_warninghint_text);

        // Must run after hintText is bound, because setHintText writes into it; when all three
        // values are already set, it dismisses the dialog instead.
        setHintText();

        // The avatar row is shown and clickable only while no avatar has been uploaded.
        if (UserUtil.isAvatarUploaded()) {
            avatarView.setVisibility(View.GONE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
            // 显示设置头像的点击事件
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each pick first asks for the matching permission through PermissionHelper
                    // and then starts AvatarHelper; every returned path replaces avatarPath, so
                    // the last pick wins.
                    ChoosePicDialog choosePicDialog = new ChoosePicDialog(activity);
                    choosePicDialog.setListener(new ChoosePicDialog.OnChoosePicListener() {
                        @Override
                        public void onCameraClick() {
                            PermissionHelper.getInstance().requestWithTip(activity, PermissionEntryEnum.CAMERA, new OnGrantedPermissionListener() {
                                @Override
                                public void onGrantedPermissionListener() {
                                    AvatarHelper.getInstance().startAvatarPick(activity, AvatarHelper.AvatarType.CAMERA_PICK, new AvatarHelper.OnPickCallback() {
                                        @Override
                                        public void onPickResult(String imagePath) {
                                            avatarPath = imagePath;
                                            showAvatar(avatarPath);
                                        }
                                    });
                                }
                            });

                        }

                        @Override
                        public void onGalleryClick() {
                            PermissionHelper.getInstance().requestWithTip(activity, PermissionEntryEnum.PICK_PIC, new OnGrantedPermissionListener() {
                                @Override
                                public void onGrantedPermissionListener() {
                                    PermissionHelper.getInstance().setListener(null);

                                    AvatarHelper.getInstance().startAvatarPick(activity, AvatarHelper.AvatarType.GALLERY_PICK, new AvatarHelper.OnPickCallback() {
                                        @Override
                                        public void onPickResult(String imagePath) {
                                            avatarPath = imagePath;
                                            showAvatar(avatarPath);
                                        }
                                    });
                                }
                            });

                        }
                    });
                    choosePicDialog.show();
                }
            });
        }

        // The warning text is shown and hidden together with the sex row.
        if (UserUtil.isSexSet()) {
            sexView.setVisibility(View.GONE);
            sexWarningHintText.setVisibility(View.GONE);
        } else {
            sexView.setVisibility(View.VISIBLE);
            sexWarningHintText.setVisibility(View.VISIBLE);
            manButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two buttons act as a single choice: selecting one deselects the other,
                    // and the last tap decides the stored code.
                    manButton.setSelected(true);
                    womanButton.setSelected(false);
                    sex = 1;
                }
            });
            womanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manButton.setSelected(false);
                    womanButton.setSelected(true);
                    sex = 2;
                }
            });
        }

        // The nickname row needs no handler; its text is read from nicknameEdit at submit time.
        if (UserUtil.hasNickname()) {
            nicknameView.setVisibility(View.GONE);
        } else {
            nicknameView.setVisibility(View.VISIBLE);
            // 显示设置昵称
        }

        // Cancel only dismisses the dialog; nothing picked or typed is sent.
        super.setCancelButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Confirm does not close the dialog itself; the dialog closes only after a response with
        // error code 0.
        super.setConfirmButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitUserInfo();
            }
        });

    }

    /**
     * 提示依赖于三个标量： 头像，昵称，性别
     */
    public final void setHintText() {
        // Chooses one of seven messages from the three UserUtil flags: one for each single missing
        // value and one for each combination. Each ends with the reward sentence, which carries
        // HTML font markup and so is rendered through Html.fromHtml. For example, with the avatar
        // uploaded and the nickname set but sex unset, the result is sexMiss.
        String nickNameDesc = "您还未设置昵称";
        String sexDesc = "您还未设置性别";
        String avatarDesc = "您还未设置头像";
        String match = "5Z币";
        String reward = "设置后可获得<span><font color=\"#FF6C00\">" + match + "</font></span>，同时才可以发帖回帖关注~";
        String hint = "，" + reward;

        //设置提示语
        String nicknameAndSexMissing = nickNameDesc + "、性别，全部" + reward;
        String avatarAndNicknameMissing = avatarDesc + "、昵称，全部" + reward;
        String avatarAndSexMissing = avatarDesc + "、性别，全部" + reward;
        String avatarAndSexAndNicknameMissing = avatarDesc + "、昵称、性别，全部" + reward;

        String avatarMiss = avatarDesc + hint;
        String nickNameMiss = nickNameDesc + hint;
        String sexMiss = sexDesc + hint;

        if (UserUtil.isAvatarUploaded()) {
            if (UserUtil.hasNickname()) {
                if (UserUtil.isSexSet()) {
                    // With nothing missing, the dialog closes and the hint text is left untouched.
                    dismiss();
                } else {//只缺性别
                    hintText.setText(Html.fromHtml(sexMiss));
                }
            } else {
                if (UserUtil.isSexSet()) {
                    hintText.setText(Html.fromHtml(nickNameMiss));
                } else {
                    hintText.setText(Html.fromHtml(nicknameAndSexMissing));
                }
            }
        } else {
            if (UserUtil.hasNickname()) {
                if (UserUtil.isSexSet()) {
                    hintText.setText(Html.fromHtml(avatarMiss));
                } else {
                    hintText.setText(Html.fromHtml(avatarAndSexMissing));
                }
            } else {
                if (UserUtil.isSexSet()) {
                    hintText.setText(Html.fromHtml(avatarAndNicknameMissing));
                } else {
                    hintText.setText(Html.fromHtml(avatarAndSexAndNicknameMissing));
                }
            }
        }

    }

    /**
     * 提交设置头像，昵称信息
     */
    public final void submitUserInfo() {
        // Stays empty when a nickname already exists, and is sent that way in the request.
        String nickName = "";

        // Each check runs only for a value that is still unset, and the method returns at the
        // first failing field, so later fields are not checked until that one passes.
        if (!UserUtil.isAvatarUploaded()) {
            if (TextUtils.isEmpty(avatarPath)) {
                avatarHintText.setVisibility(View.VISIBLE);
                avatarHintText.setText("您还未添加头像~");
                return;
            }
            avatarHintText.setVisibility(View.GONE);
        }

        if (!UserUtil.hasNickname()) {
            // The text is trimmed before every check, so spaces alone count as empty and " Null "
            // is caught by the case-insensitive test below.
            nickName = nicknameEdit.getText().toString().trim();
            nicknameHintText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(nickName)) {
                nicknameHintText.setText("昵称不能为空哦~");
                return;
            }
            if (nickName.toLowerCase().equals("null")) {
                nicknameHintText.setText("昵称不能为null哦~");
                return;
            }
            // Only a minimum length is enforced here: "a" is rejected and "ab" passes.
            if (nickName.length() < 2) {
                nicknameHintText.setText("昵称应该在2-8字之间");
                return;
            }
            nicknameHintText.setVisibility(View.GONE);
        }

        if (!UserUtil.isSexSet()) {
            // sex is still 0 unless a sex button was tapped.
            if (sex != 1 && sex != 2) {
                sexHintText.setVisibility(View.VISIBLE);
                sexHintText.setText("请选择性别");
                return;
            }
            sexHintText.setVisibility(View.GONE);
        }

        // The request gets the UserUtil flags and stored avatar along with the new nickname, sex
        // and avatarPath. For fields already set, nickName stays empty and sex stays 0, because
        // those buttons were never wired.
        loadingDialog.show();
        // 发送请求
        ApiHelper.updateUserInfo(UserUtil.isSexSet(), sex, UserUtil.hasNickname(), nickName,
                UserUtil.getCmUploadAvatar(), avatarPath, new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadFail(Throwable throwable, String errorMessage) {
                        // A failed request only logs the error and hides the loader; the form
                        // stays open for another try.
                        LogUtils.e(tag, errorMessage);

                        loadingDialog.cancel();
                    }

                    @Override
                    public void onLoadSuccess(int statusCode, String data) {
                        loadingDialog.cancel();

                        LogUtils.logResponse(tag, data);
                        ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, data);
                        if (responseStatus != null) {
                            // Code 0 is success. Codes 2, 3, 5 and 6 show the server message and
                            // clear stored user data through UserUtil.clearUserData. Any other
                            // code is treated as a field error.
                            switch (responseStatus.getError_code()) {
                                case 0:
                                    // The event is posted from loadAccountInfo's update callback,
                                    // so it follows the reload; the toast and the dismiss below do
                                    // not wait for it.
                                    ReqHelper.getInstance().loadAccountInfo(new ReqHelper.UpdateUI() {
                                        @Override
                                        public void update() {
                                            EventBus.getDefault().post(new CommunityAvatarNickSexEvent());
                                        }
                                    });
                                    ToastUtil.showToast(responseStatus.getError_message());
                                    dismiss();
                                    break;
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    ToastUtil.showToast(responseStatus.getError_message());
                                    UserUtil.clearUserData();
                                    break;
                                default:
                                    // The server message goes under the avatar row only when the
                                    // avatar is the one missing of those two, and under the
                                    // nickname row only when the nickname is. When both or neither
                                    // are missing, it appears only as the toast.
                                    if ((!UserUtil.isAvatarUploaded()) && UserUtil.hasNickname()) {
                                        avatarHintText.setVisibility(View.VISIBLE);
                                        avatarHintText.setText(responseStatus.getError_message() + "");
                                    }
                                    if (UserUtil.isAvatarUploaded() && !UserUtil.hasNickname()) {
                                        nicknameHintText.setVisibility(View.VISIBLE);
                                        nicknameHintText.setText(responseStatus.getError_message() + "");
                                    }
                                    ToastUtil.showToast(responseStatus.getError_message());
                                    break;
                            }
                        } else {
                            // A body that does not parse to ResponseStatus shows a fixed string
                            // resource and leaves the dialog open.
                            ToastUtil.showToastRes(R.string.server_response_null);
                        }
                    }
                });
    }

    @Override
    public void showDialog() {
        // Labels the BaseDialog buttons whose listeners initUI sets, as cancel and confirm.
        super.showWithButtons("取消", "确定");
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
