/*
 * Decodes an image from the intent's Uri into a crop view, downsampled to fit the texture limit
 * and rotated by the angle ImageUtils reports. On OK it saves the crop as a 720x720 PNG and
 * returns that file's Uri. start() packs the Uri and the circle/rectangle flag into the intent,
 * and init() reads them back. calculateBitmapSampleSize, backed by getMaxImageSize and
 * getMaxTextureSize, sizes the decode. Failures while loading or saving go back to the caller
 * through setResultException.
 */
package com.lorvitix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.FileUtil2;
import app.util.ImageUtils;
import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.helper.AvatarHelper;
import com.lorvitix.widget.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the intent's data Uri in a crop view. On OK it returns RESULT_OK with a file Uri to the
 * saved PNG. Back returns RESULT_CANCELED. A load failure sets result code 404 with the Throwable
 * under AvatarHelper.ERROR_EXTRA_KEY.
 */
public class CropImageActivity extends ExtraBase2Activity {
    private static final String IS_CROP_CIRCLE = "is_crop_circle";

    /**
     * Fallback decode limit, in pixels per side, used when the texture-size query yields 0.
     */
    private static final int SIZE_DEFAULT = 2048;
    /**
     * Caps the decode limit even when the GPU reports a larger texture size.
     */
    private static final int SIZE_LIMIT = 4096;

    @BindView(R.id.crop_image_view)
    public CropImageView mCropImageView;

    private boolean isCropCircle = true;

    private Uri mSourceUri;

    /**
     * @param isCropCircle 裁剪的是圆形还是矩形
     */
    public static void start(Activity activity, boolean isCropCircle, Uri sourceUri, int RequestCode) {
        Intent newIntent = new Intent();
        newIntent.setClass(activity, CropImageActivity.class);
        newIntent.setData(sourceUri);
        newIntent.putExtra(IS_CROP_CIRCLE, isCropCircle);
        activity.startActivityForResult(newIntent, RequestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_image;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_crop_toolbar_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            // A missing flag defaults to circular cropping, which matches the field's initial
            // value.
            isCropCircle = bundle.getBoolean(IS_CROP_CIRCLE, true);
        }

        mSourceUri = intent.getData();

        LogUtils.d("TAG", "原数据:" + mSourceUri);

        mCropImageView.setCropCircle(isCropCircle);

        if (null != mSourceUri) {
            int mSampleSize = 1;
            InputStream is = null;
            try {
                // The sample size comes from a separate bounds-only pass, so the Uri is opened
                // twice, and the stream opened next is the one actually decoded.
                mSampleSize = calculateBitmapSampleSize(mSourceUri);
                is = getContentResolver().openInputStream(mSourceUri);
                BitmapFactory.Options ops = new BitmapFactory.Options();
                ops.inSampleSize = mSampleSize;
                Bitmap mBitmap = BitmapFactory.decodeStream(is, null, ops);
                if (mBitmap == null) {
                    throw new IOException("Unable to decode image: " + mSourceUri);
                }
                Matrix matrix = new Matrix();
                int rotation = 0;
                try {
                    LogUtils.d(TAG, "path:" + ImageUtils.getRealPath(self, mSourceUri));
                    // If the real path or the rotation can't be read, rotation stays 0 and the
                    // image is shown as decoded.
                    rotation = ImageUtils.getRotation(ImageUtils.getRealPath(self, mSourceUri));
                    LogUtils.d(TAG, "rotation:" + rotation);
                } catch (Exception e) {
                    LogUtils.d(TAG, "e:" + e.getMessage());
                }
                matrix.setRotate(rotation);
                // Draws the decoded bitmap through the rotation matrix, so width and height swap
                // for 90 or 270 degrees.
                Bitmap bitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, false);

                mCropImageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                setResultException(e);
            } catch (OutOfMemoryError e) {
                setResultException(e);
            } finally {
                if (is != null)
                    try {
                        is.close();
                    } catch (Exception e) {
                    }
            }
        }
    }

    @Override
    public void onCustomBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.crop_image_ok_btn)
    public void okClick() {
        Bitmap bitmap = null;
        if(isCropCircle){
            // extractThumbnail scales and centre-crops the cropped bitmap to exactly 720x720
            // pixels.
            bitmap = ThumbnailUtils.extractThumbnail(mCropImageView.crop(), 720, 720);
        }else {
            bitmap = ThumbnailUtils.extractThumbnail(mCropImageView.crop(), 720, 720);
        }

        FileOutputStream fos = null;
        File file = null;
        // If the output file or its stream can't be created, the error result is set and the
        // activity finishes without writing anything.
        try {
            file = FileUtil2.createImageFile(this);
        } catch (IOException e) {
            e.printStackTrace();
            setResultException(e);
            finish();
            return;
        }
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            setResultException(e);
            finish();
            return;
        }
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result is set before recycle() and finish(), and the caller receives a file Uri, not
        // a content Uri.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        bitmap.recycle();
        finish();
    }

    /**
     * 根据 Uri 外存图片计算合适的采样压缩值
     *
     * @return SampleSize
     * @throws IOException
     */
    private int calculateBitmapSampleSize(Uri bitmapUri) throws IOException {
        InputStream is = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: no pixels are allocated, and only outWidth and outHeight are filled
        // in.
        options.inJustDecodeBounds = true;
        try {
            is = getContentResolver().openInputStream(bitmapUri);
            BitmapFactory.decodeStream(is, null, options); // 此刻仅能拿到 outHeight 和 outWidth
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
        int maxSize = getMaxImageSize();
        // If the bounds pass could not read the image, outWidth and outHeight stay -1, and the
        // loop returns 1 at once.
        int inSampleSize = 1;
        while (true) {
            // Doubles the sample size until both sides fit. For example, 5000x3000 with a limit of
            // 2048: 5000 > 2048 at 1, 2500 > 2048 at 2, then 1250 and 750 fit at 4, so 4 is
            // returned.
            if (options.outHeight / inSampleSize <= maxSize && options.outWidth / inSampleSize <= maxSize) {
                break;
            }
            inSampleSize = inSampleSize << 1;
        }
        return inSampleSize;
    }

    private int getMaxImageSize() {
        int textureLimit = getMaxTextureSize();
        // 0 means the query left the array untouched. Otherwise a reported 8192 is capped to 4096,
        // and 2048 stays 2048.
        if (textureLimit == 0) {
            return SIZE_DEFAULT;
        } else {
            return Math.min(textureLimit, SIZE_LIMIT);
        }
    }

    /**
     * 获取 OpenGL 支持的最大纹理尺寸
     *
     * @return 最大值
     */
    private int getMaxTextureSize() {
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    private void setResultException(Throwable throwable) {
        // Uses AvatarHelper's code and key so the caller can tell this result apart from RESULT_OK
        // and RESULT_CANCELED and read the Throwable.
        setResult(AvatarHelper.ERROR_RESULT_CODE,
                new Intent().putExtra(AvatarHelper.ERROR_EXTRA_KEY, throwable));
    }
}
