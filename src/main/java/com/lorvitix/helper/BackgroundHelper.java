/*
 * Lets an activity pick a background image by camera or gallery, crops it through
 * CropImageActivity and uploads the cropped file, with no result returned to the caller. The
 * shared instance keeps the chosen Type and the camera's output Uri between startBackgroundPick
 * and the forwarded onActivityResult, so the start call must come first. Both sources use
 * CAMERA_REQUEST_CODE to reach cropping, and CROP_REQUEST_CODE leads to the upload.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.CropImageActivity;
import com.lorvitix.entity.ResponseStatus;
import com.fenlatec.devtool.utils.file.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BackgroundHelper {
    public static String ERROR_EXTRA_KEY = "error";
    // 错误请求的结果码
    public static final int ERROR_RESULT_CODE = 404;
    // 裁剪图片请求Code
    public static final int CROP_REQUEST_CODE = 6709;
    public static volatile BackgroundHelper instance;
    /**
     * Resolves to the runtime class's simple name.
     */
    public final String tag = getClass().getSimpleName();
    public final int CAMERA_REQUEST_CODE = 9162;
    public Uri imageUri;
    public Type type;

    public BackgroundHelper() {
    }

    public static BackgroundHelper getInstance() {
        if (instance == null) {
            synchronized (BackgroundHelper.class) {
                if (instance == null) {
                    instance = new BackgroundHelper();
                }
            }
        }
        return instance;
    }

    public final Intent createCameraIntent(Context context) {
        // 打开相机并跳转剪切图片
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
        String filename = timeStampFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        // The new row's Uri replaces imageUri, so only the most recent camera intent's target is
        // remembered.
        imageUri = context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return cameraIntent;
    }

    /**
     * A cancelled camera or gallery result, a crop result other than RESULT_OK or
     * ERROR_RESULT_CODE, a crop result without data, and unrelated request codes all end with no
     * action.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // 拍照或选图后跳转裁剪
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Falls back to the inserted Uri when the camera returns no data.
            Uri uri = (data != null && data.getData() != null) ? data.getData() : imageUri;
            CropImageActivity.start(activity, false, uri, CROP_REQUEST_CODE);
        } else if (requestCode == CROP_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri;
                if (data != null && data.getData() != null) {
                    resultUri = data.getData();
                } else {
                    LogUtils.e(tag, "回调的数据异常");
                    return;
                }
                File file = new File(resultUri.getPath());
                // 只上传背景
                if (type == Type.CAMERA_UPLOAD || type == Type.GALLERY_UPLOAD) {
                    uploadBackground(file);
                }
            } else if (resultCode == ERROR_RESULT_CODE) {
                // The crop screen signals an error with this code and a Throwable under
                // ERROR_EXTRA_KEY, whose message is shown.
                ToastUtil.showToast(((Throwable) data.getSerializableExtra(ERROR_EXTRA_KEY)).getMessage());
            }
        }
    }

    /**
     * The type is stored before the check so that onActivityResult can see it. Both sources share
     * CAMERA_REQUEST_CODE, so both go through cropping.
     */
    public void startBackgroundPick(Activity activity, Type type) {
        this.type = type;
        if (this.type == Type.CAMERA_UPLOAD) {
            activity.startActivityForResult(createCameraIntent(activity), CAMERA_REQUEST_CODE);
        } else if (this.type == Type.GALLERY_UPLOAD) {
            activity.startActivityForResult(createGalleryIntent(), CAMERA_REQUEST_CODE);
        } else {
            throw new IllegalArgumentException("type参数错误，请用Type.CAMERA_UPLOAD或者Type.GALLERY_UPLOAD");
        }
    }

    /**
     * 上传背景
     */
    public final void uploadBackground(final File file) {
        // The size is only logged. A failure to read it is printed and does not stop the upload.
        try {
            Log.e(tag, "背景图片大小:" + FileUtil.getFileSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiHelper.submitCommunityPicture(file.getAbsolutePath(), new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable error, String message) {
                LogUtils.e(tag, message);
            }

            @Override
            public void onLoadSuccess(int code, String response) {
                // 上传状态
                LogUtils.json(tag, response);
                ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, response);
                if (responseStatus == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // Code 0 shows the server message and deletes the cropped file. Codes 2, 3, 5 and
                // 6 also clear the stored user data. Any other code only shows the message. Unlike
                // the avatar upload, success reloads no account info.
                switch (responseStatus.getError_code()) {
                    case 0:
                        ToastUtil.showToast(responseStatus.getError_message());
                        // 删除图片
                        if (file.exists()) {
                            file.delete();
                        }
                        break;
                    case 1:
                    case 4:
                    case 7:
                    default:
                        ToastUtil.showToast(responseStatus.getError_message());
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(responseStatus.getError_message());
                        UserUtil.clearUserData();
                        break;
                }
            }
        });
    }

    public final Intent createGalleryIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public enum Type {
        //通过相机的背景上传
        CAMERA_UPLOAD,
        //通过图库选取的背景上传
        GALLERY_UPLOAD,
    }
}
