/*
 * Lets an activity take a photo or choose an image, optionally crops it through CropImageActivity,
 * and then either uploads the result as the user's avatar or hands a local file path to a
 * callback. One shared instance keeps the state between the start call and the result: the chosen
 * AvatarType, the callback and the Uri of the camera's output row. A start method must therefore
 * run first, and the host activity must forward its onActivityResult here; a second start before
 * the first result replaces that state. CAMERA_REQUEST_CODE leads to cropping, CROP_REQUEST_CODE
 * to upload or callback, and GALLERY_REQUEST_CODE copies the image into the cache folder without
 * cropping.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import app.config2.AppConfig;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.CropImageActivity;
import com.lorvitix.entity.ResponseStatus;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

public class AvatarHelper {
    // 结果参数KEY
    public static String ERROR_EXTRA_KEY = "error";
    // 错误请求的结果码
    public static final int ERROR_RESULT_CODE = 404;
    // 裁剪图片请求Code
    public static final int CROP_REQUEST_CODE = 2656;
    /**
     * Created lazily by getInstance with double-checked locking; volatile keeps other threads from
     * seeing a partly built object.
     */
    public static volatile AvatarHelper instance;
    public final String tag = "AvatarHelper";
    public final int CAMERA_REQUEST_CODE = 2640;
    public final int GALLERY_REQUEST_CODE = 42240;
    /**
     * Set by createCameraIntent and read back when a result carries no Uri of its own.
     */
    public Uri imageUri;
    public AvatarType avatarType;
    public OnPickCallback pickCallback;

    public AvatarHelper() {}

    public static AvatarHelper getInstance() {
        if (instance == null) {
            synchronized (AvatarHelper.class) {
                if (instance == null) {
                    instance = new AvatarHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Inserts a new row into external image storage, titled with the current time to the second,
     * and asks the camera to write there. The inserted Uri replaces imageUri, so only the latest
     * camera intent's target is remembered.
     */
    public final Intent createCameraIntent(Context context) {
        // 打开相机并跳转剪切图片
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
        String filename = timeStampFormat.format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        imageUri = context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return cameraIntent;
    }

    /**
     * Results with any other request code, a camera result that is not RESULT_OK, and a crop
     * result that is neither RESULT_OK nor ERROR_RESULT_CODE are ignored without calling the
     * callback. Only the GALLERY_REQUEST_CODE route reports every outcome to the callback, with an
     * empty string meaning no file.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // 拍照或选图后跳转裁剪
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Camera apps given an output Uri commonly return no data, so the Uri from
            // createCameraIntent is used. A gallery pick returns its own Uri.
            Uri uri = (data != null && data.getData() != null) ? data.getData() : imageUri;
            CropImageActivity.start(activity, true, uri, CROP_REQUEST_CODE);
        } else if (requestCode == CROP_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri;
                if (data != null && data.getData() != null) {
                    resultUri = data.getData();
                } else {
                    LogUtils.e(tag, "回调的数据异常");
                    return;
                }
                // The path is read straight from the crop result's Uri as a file path. Upload
                // types send the file to the server. Every other type, including both pick types,
                // gets the absolute path through the callback.
                File file = new File(resultUri.getPath());
                // 只上传头像
                if (avatarType == AvatarType.CAMERA_UPLOAD || avatarType == AvatarType.GALLERY_UPLOAD) {
                    uploadAvatar(file);
                } else {
                    // 返回文件路径
                    if (pickCallback != null) {
                        pickCallback.onPickResult(file.getAbsolutePath());
                    }
                }
            } else if (resultCode == ERROR_RESULT_CODE) {
                // The crop screen reports an error with this result code and a Throwable stored
                // under ERROR_EXTRA_KEY; its message is shown.
                ToastUtil.showToast(((Throwable) data.getSerializableExtra(ERROR_EXTRA_KEY)).getMessage());
            }
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // With no Uri in the result, only a camera pick falls back to imageUri. For a
                // gallery pick the outcome is an empty result.
                Uri selectedUri = data != null && data.getData() != null ? data.getData()
                        : (avatarType == AvatarType.CAMERA_PICK ? imageUri : null);
                if (selectedUri != null) {//成功获取图片路径
                    //将照片拷贝到指定的目录中
                    String cacheDirectory = AppConfig.CACHE_ROOT_DIR;
                    File dir = new File(cacheDirectory);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    // 拷贝的文件名
                    String newFileName = System.currentTimeMillis() + ".jpg";
                    String newFilePath = cacheDirectory + newFileName;
                    // A copy failure is printed and any partial file removed. The existence check
                    // below decides what the callback receives.
                    try {
                        InputStream is = activity.getContentResolver().openInputStream(selectedUri);
                        FileUtils.copyInputStreamToFile(is, new File(newFilePath));
                    } catch (Exception e) {
                        e.printStackTrace();
                        new File(newFilePath).delete();
                    }
                    // 文件不存在
                    if (!(new File(newFilePath).exists())) {
                        if (pickCallback != null) {
                            pickCallback.onPickResult("");
                        }
                        return;
                    }
                    if (pickCallback != null) {
                        pickCallback.onPickResult(newFilePath);
                    }
                } else {
                    if (pickCallback != null) {
                        pickCallback.onPickResult("");
                    }
                }
            } else {
                if (pickCallback != null) {
                    pickCallback.onPickResult("");
                }
            }
        }
    }

    /**
     * Stores the type and callback for onActivityResult. Both pick types start with
     * CAMERA_REQUEST_CODE, so either result goes through cropping. Because the type is not an
     * upload type, the cropped file then reaches the callback as a path.
     */
    public void startAvatarPick(Activity activity, AvatarType type, OnPickCallback callback) {
        avatarType = type;
        pickCallback = callback;
        if (avatarType == AvatarType.CAMERA_PICK) {
            activity.startActivityForResult(createCameraIntent(activity), CAMERA_REQUEST_CODE);
        } else if (avatarType == AvatarType.GALLERY_PICK) {
            activity.startActivityForResult(createGalleryIntent(), CAMERA_REQUEST_CODE);
        } else {
            throw new IllegalArgumentException("type参数错误，请用AvatarType.CAMERA_PICK或者AvatarType.GALLERY_PICK");
        }
    }

    /**
     * Works like startAvatarPick but uses GALLERY_REQUEST_CODE for both types, so the image is
     * copied into the cache without cropping. For a camera pick the copy reads from imageUri when
     * the camera returns no Uri.
     */
    public void startAvatarPickToFile(Activity activity, AvatarType type, OnPickCallback pickCallback) {
        this.avatarType = type;
        this.pickCallback = pickCallback;
        if (avatarType == AvatarType.CAMERA_PICK) {
            activity.startActivityForResult(createCameraIntent(activity), GALLERY_REQUEST_CODE);
        } else if (avatarType == AvatarType.GALLERY_PICK) {
            activity.startActivityForResult(createGalleryIntent(), GALLERY_REQUEST_CODE);
        } else {
            throw new IllegalArgumentException("type参数错误，请用AvatarType.CAMERA_PICK或者AvatarType.GALLERY_PICK");
        }
    }

    /**
     * Leaves pickCallback unchanged, since the upload route never calls it. Both upload types go
     * through CAMERA_REQUEST_CODE, then cropping, then uploadAvatar.
     */
    public void startAvatarUpload(Activity activity, AvatarType type) {
        avatarType = type;
        if (avatarType == AvatarType.CAMERA_UPLOAD) {
            activity.startActivityForResult(createCameraIntent(activity), CAMERA_REQUEST_CODE);
        } else if (avatarType == AvatarType.GALLERY_UPLOAD) {
            activity.startActivityForResult(createGalleryIntent(), CAMERA_REQUEST_CODE);
        } else {
            throw new IllegalArgumentException("type参数错误，请用AvatarType.CAMERA_UPLOAD或者AvatarType.GALLERY_UPLOAD");
        }
    }

    /**
     * 上传头像，并加载用户信息
     */
    public final void uploadAvatar(final File file) {
        // A failed request is only logged. For a parsed response, the error code chooses the
        // outcome.
        LogUtils.info(tag, "上传头像文件路径:" + file.getAbsolutePath());
        ApiHelper.submitInterfacePicture(file.getAbsolutePath(), new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable error, String message) {
                LogUtils.e(tag, message);
            }

            @Override
            public void onLoadSuccess(int code, String response) {
                LogUtils.json(tag, response);
                ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, response);
                if (responseStatus == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // Code 0 reloads the account info, shows the server message and deletes the
                // cropped file. Codes 2, 3, 5 and 6 also clear the stored user data after the
                // toast. Codes 1, 4, 7 and any other code only show the message. The file is kept
                // whenever the code is not 0.
                switch (responseStatus.getError_code()) {
                    case 0:
                        // 重新获取用户信息
                        ReqHelper.getInstance().loadAccountInfo(null);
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

    /**
     * Asks for any content of image type; the returned Uri is read in onActivityResult.
     */
    public final Intent createGalleryIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public enum AvatarType {
        //通过相机的头像上传
        CAMERA_UPLOAD,
        //通过图库选取的头像上传
        GALLERY_UPLOAD,
        //通过相机拍照的选取
        CAMERA_PICK,
        //通过图库的选取
        GALLERY_PICK
    }

    public interface OnPickCallback {
        /**
         * 头像选取的结果，如果结果为空字符串表明选取失败或者出现异常
         *
         * @param result 路径
         */
        void onPickResult(String result);
    }
}
