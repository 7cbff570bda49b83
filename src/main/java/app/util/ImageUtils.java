/*
 * Loads, resizes, rotates, crops and re-encodes images held as file paths or Bitmaps. The
 * compression paths first read only the image bounds and decode pixels afterwards. They hand any
 * new Bitmap to saveBitmapToGallery, which writes a JPEG into the public Pictures directory and
 * recycles it, so they return either that new path or the untouched input path.
 * compressImageWithSize also reads the EXIF orientation through readExifRotation and bakes it into
 * the output. The remaining methods cover Base64 conversion, content-URI path lookup, in-memory
 * size checks, and shaping Bitmaps for display or sharing.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.fenlatec.devtool.utils.file.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Description:图片处理工具类
 */
public class ImageUtils {
    /**
     * Tag passed to LogUtils.log by every logging call in this class.
     */
    public static final String TAG = "ImageUtils";

    /**
     * Uses 1440x2560 limits and a sample size of 4, so an image that exceeds both limits in either
     * orientation is decoded at a quarter of each dimension.
     */
    public static String compressImage(String imagePath) {
        return compressImageWithSize(1440, 2560, 4, imagePath);
    }

    /**
     * Makes an independent Bitmap by round-tripping it through PNG, which is lossless, so the
     * pixels survive at the cost of one encode and one decode.
     */
    public static Bitmap copyBitmap(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();

        ByteArrayInputStream bais = new ByteArrayInputStream(bitmapByte);
        return BitmapFactory.decodeStream(bais);
    }

    // 得到合适的缩放比
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Starts at 1 and only ever doubles, so the result is always a power of two, and an image
        // already within both limits keeps 1.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 实际宽高的一半
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 缩放比按2的倍数增大，直到一半宽高除以缩放比不再同时大于目标宽高
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize = inSampleSize * 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 图片压缩
     *
     * @param imagePath
     * @return
     */
    public static String compressImageFile(String imagePath) {
        Bitmap bitmap;
        //先判断图片的大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills in the dimensions and allocates no pixels. The options object
        // is not reused afterwards, because the real decode goes through loadBitmap at full size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        //图片宽度和高度
        int cWidth = options.outWidth;
        int cHeight = options.outHeight;
        options.inJustDecodeBounds = false;
        bitmap = loadBitmap(imagePath);
        // Portrait images cap the width at 1440 first, or else the height at 2560; landscape and
        // square images cap the height at 1440, or else the width at 2560. The aspect ratio is
        // kept with integer math, e.g. 2880x5120 becomes 1440x(5120*1440/2880) = 1440x2560.
        if (cWidth < cHeight) {
            if (cWidth > 1440) {
                Bitmap temp = Bitmap.createScaledBitmap(bitmap, 1440, cHeight * 1440 / cWidth, false);
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = temp;
                // The scaled Bitmap is saved, and its new path returned, only when its in-memory
                // size exceeds 1024 KB; below that the input path comes back unchanged.
                if (getBitmapSize(bitmap) / 1024 > 1024) {
                    imagePath = saveBitmapToGallery(bitmap);
                }
            } else if (cHeight > 2560) {
                Bitmap temp = Bitmap.createScaledBitmap(bitmap, cWidth * 2560 / cHeight, 2560, false);
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = temp;
                if (getBitmapSize(bitmap) / 1024 > 1024) {
                    imagePath = saveBitmapToGallery(bitmap);
                }
            } else {
                if (getBitmapSize(bitmap) / 1024 > 1024) {
                    imagePath = saveBitmapToGallery(bitmap);
                }
            }
        } else {
            if (cHeight > 1440) {
                Bitmap temp = Bitmap.createScaledBitmap(bitmap, cWidth * 1440 / cHeight, 1440, false);
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = temp;
                if (getBitmapSize(bitmap) / 1024 > 1024) {
                    imagePath = saveBitmapToGallery(bitmap);
                }
            } else if (cWidth > 2560) {
                Bitmap temp = Bitmap.createScaledBitmap(bitmap, 2560, cHeight * 2560 / cWidth, false);
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = temp;
                if (getBitmapSize(bitmap) / 1024 > 1024) {
                    imagePath = saveBitmapToGallery(bitmap);
                }
            } else {
                if (getBitmapSize(bitmap) / 1024 > 1024) {
                    imagePath = saveBitmapToGallery(bitmap);
                }
            }
        }
        return imagePath;
    }

    /**
     * Returns either a new JPEG path (naming no file when it could not be written) or the input path
     * when no resize applies. A zero option falls back to sample size 4, and non-positive limits
     * fall back to 1440x2560.
     */
    public static String compressImageWithSize(int Width, int Height, int option, String imagePath) {
        if (option == 0) {
            option = 4;
        }
        if (Width <= 0) {
            Width = 1440;
        }
        if (Height <= 0) {
            Height = 2560;
        }
        Bitmap bitmap;
        LogUtils.log(TAG, "compress2: option:" + option + ",maxWidth:" + Width + ",maxHeight:" + Height);
        //先判断图片的大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This is a bounds-only decode, and the zero check below skips all work when either
        // dimension is 0.
        BitmapFactory.decodeFile(imagePath, options);
        //图片宽度和高度
        int cWidth = options.outWidth;
        int cHeight = options.outHeight;
        int rotation = 0;
        // A rotation read failure is logged and treated as 0 degrees, so compression still
        // proceeds without rotation.
        try {
            rotation = readExifRotation(imagePath);
        } catch (Exception e) {
            LogUtils.log(TAG, "e:" + e.getMessage());
        }
        LogUtils.log(TAG, "width:" + cWidth + ",height:" + cHeight + ",rotation:" + rotation + ",imagePath:" + imagePath);
        if (!(cWidth == 0 || cHeight == 0)) {
            // Mode 1 applies when both dimensions exceed the limits as given, e.g. 3000x4000
            // against 1440x2560. The image is decoded with inSampleSize=option, so with 4 it
            // arrives at 750x1000.
            if (Width < cWidth && Height < cHeight) {
                options.inJustDecodeBounds = false;
                options.inSampleSize = option;
                bitmap = BitmapFactory.decodeFile(imagePath, options);
                int _w = bitmap.getWidth();
                int _h = bitmap.getHeight();
                Matrix matrix = new Matrix();
                float scale = 1;
                // The scale here is never below 1. After sampling to 750 wide it is 1440/750 =
                // 1.92, restoring 1440x1920; if the sampled width already reaches Width, it stays
                // 1.
                if (Width - _w > 0) {//放大到目标宽度
                    scale = Width * 1.0f / _w;
                }
                matrix.setScale(scale, scale);
                // postRotate applies the EXIF angle after scaling, so createBitmap yields an
                // upright image whose width and height swap for 90 or 270 degrees.
                matrix.postRotate(rotation);
                LogUtils.log(TAG, "compress mode = 1 scale:" + scale + ",rotation:" + rotation);
                // With filter false the transform uses no bilinear smoothing. saveBitmapToGallery
                // then writes rotaBitmap and recycles it.
                Bitmap rotaBitmap = Bitmap.createBitmap(bitmap, 0, 0, _w, _h, matrix, false);
                String filePath = saveBitmapToGallery(rotaBitmap);
                return filePath;
            } else if (Height < cWidth && Width < cHeight) {
                options.inJustDecodeBounds = false;
                options.inSampleSize = option;
                Bitmap bitmap1 = BitmapFactory.decodeFile(imagePath, options);
                int _w = bitmap1.getWidth();
                int _h = bitmap1.getHeight();
                Matrix matrix = new Matrix();
                float scale = 1;
                if (Width - _w > 0) {
                    scale = 1.0f * Width / _w;
                }
                matrix.setScale(scale, scale);
                matrix.postRotate(rotation);
                LogUtils.log(TAG, "compress mode = 2 scale:" + scale + ",rotation:" + rotation);
                Bitmap rotaBitmap = Bitmap.createBitmap(bitmap1, 0, 0, _w, _h, matrix, false);
                String filePath = saveBitmapToGallery(rotaBitmap);
                return filePath;
            } else {
                // Mode 3 covers images that exceed both limits in neither orientation. The full
                // image is decoded only to measure its in-memory size, and only above 4*1024*1024
                // = 4,194,304 bytes is it re-decoded and saved.
                bitmap = loadBitmap(imagePath);
                long size = getBitmapSize(bitmap);
                bitmap.recycle();
                LogUtils.log(TAG, "size:" + size + ",imagePath:" + imagePath);
                if (size > 4 * 1024 * 1024) {
                    options.inJustDecodeBounds = false;
                    // The sample size is halved: option 4 becomes 2, and option 1 becomes 0
                    // through integer division and is then reset to 1.
                    option = option / 2;
                    if (option == 0) {
                        option = 1;
                    }
                    options.inSampleSize = option;
                    Bitmap bitmap1 = BitmapFactory.decodeFile(imagePath, options);
                    int _w = bitmap1.getWidth();
                    int _h = bitmap1.getHeight();
                    Matrix matrix = new Matrix();
                    // The scale is the original width over the sampled width, so a 2000-wide image
                    // sampled by 2 to 1000 is scaled by 2.0 back to 2000 wide.
                    float scale = cWidth * 1.0f / _w;
                    matrix.setScale(scale, scale);
                    matrix.postRotate(rotation);
                    LogUtils.log(TAG, "compress mode = 3 scale:" + scale + ",rotation:" + rotation);
                    Bitmap rotaBitmap = Bitmap.createBitmap(bitmap1, 0, 0, _w, _h, matrix, false);
                    String filePath = saveBitmapToGallery(rotaBitmap);
                    return filePath;
                }
            }
        }
        // Reached for zero dimensions and for mode-3 images at or under 4 MB in memory; the input
        // path is returned untouched.
        return imagePath;
    }

    /**
     * Decodes the whole file at full resolution. It returns null for a missing file, and
     * decodeStream also gives null for undecodable data, so callers see null in both cases.
     */
    public static Bitmap loadBitmap(String imgpath) {
        Bitmap bitmap = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imgpath);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * 判断此bitmap占用的内存大小
     *
     * @param bitmap
     * @return
     */
    public static long getBitmapSize(Bitmap bitmap) {
        // From KitKat on, the allocation size is used; it can exceed getByteCount when a reused
        // Bitmap's buffer is larger than its current dimensions need. A fresh 1000x1000 ARGB_8888
        // bitmap gives 4,000,000 bytes either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }
        return bitmap.getByteCount();
    }

    /**
     * 把图片变成圆角
     *
     * @param bitmap 需要修改的图片
     * @return 圆角图片
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);//创建一个相同大小的画布
            Canvas canvas = new Canvas(output);//初始化画布绘制的图像到icon上
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());//创建一个矩形
            RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            // The radius is half the shorter side, so a square becomes a circle and a 200x100
            // bitmap becomes a pill shape with 50 px round ends.
            float roundPx = (bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth()) / 2f;//圆角的大小
            paint.setAntiAlias(true);//防止出现锯齿
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.WHITE);//画笔
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);//画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。
            // SRC_IN keeps the source pixels only where the white rounded shape was drawn, so
            // everything outside it turns transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));//设置两张图片相交时的模式
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
        } catch (Exception e) {
            // On any exception the original bitmap is returned, unshaped and not copied.
            return bitmap;
        }
        return output;
    }

    /**
     * 缩放分享图标
     *
     * @param shareBitmap
     * @return
     */
    public static Bitmap scaleForShare(Bitmap shareBitmap) {
        if (shareBitmap == null) {
            return null;
        }
        int cWidth = shareBitmap.getWidth();
        int cHeight = shareBitmap.getHeight();
        LogUtils.log(TAG, "cWidth:" + cWidth + ",cHeight:" + cHeight);
        if (cWidth != 0 && cHeight != 0) {
            LogUtils.log(TAG, "deal share icon");
            int maxWidth = 120;
            // Scales so that the shorter side becomes 120 px while keeping the aspect ratio. For
            // example, 480x240 gives scale 0.5 and 240x120, and smaller images are enlarged the
            // same way.
            float scale = maxWidth / (float) (cWidth > cHeight ? cHeight : cWidth);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // The caller's Bitmap is not recycled here; the transformed result is returned in its
            // place.
            shareBitmap = Bitmap.createBitmap(shareBitmap, 0, 0, cWidth, cHeight, matrix, false);
        }
        return shareBitmap;
    }

    /**
     * Takes ownership of the bitmap and always recycles it, so callers must not use it afterwards.
     * When the JPEG could not be written the file is removed, so the returned path names no file.
     */
    public static String saveBitmapToGallery(Bitmap bmp_share) {
        // Creates the public Pictures directory if needed. Names come from the current millisecond
        // time, so a second save in the same millisecond deletes and replaces the earlier file.
        FileUtil.ensureDirExists(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = null;
        boolean saved = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Encodes as JPEG at quality 60. compress returning false and any exception both leave
            // saved false, which leads to the deletion below.
            saved = bmp_share.compress(Bitmap.CompressFormat.JPEG, 60,
                    fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                // The Bitmap is recycled after the stream closes, whether or not compress
                // succeeded.
                bmp_share.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!saved) {
            file.delete();
        }
        return file.getAbsolutePath();
    }

    /**
     * 判断是否需要旋转图片并获取旋转的角度。
     *
     * @return 旋转角度：0、90、180或270
     */
    public static int readExifRotation(String imageUri) {
        int rotation = 0;
        try {
            ExifInterface exif;
            try {
                exif = new ExifInterface(imageUri);
            } catch (IOException e) {
                LogUtils.log("Can't read EXIF tags from file [%s]", imageUri);
                return rotation;
            }
            // A missing Orientation tag reads as normal, which maps to 0 below.
            int exif_orientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);

            // EXIF values 6 and 7 give 90, 3 and 4 give 180, and 5 and 8 give 270; 1, 2 and
            // anything else leave 0. For the mirrored orientations 2, 4, 5 and 7 only the rotation
            // part is returned, with no flip.
            switch (exif_orientation) {
                case 6:
                case 7:
                    rotation = 90;
                    break;
                case 3:
                case 4:
                    rotation = 180;
                    break;
                case 5:
                case 8:
                    rotation = 270;
                    break;
            }
        } catch (Throwable e) {
        }
        // Any failure other than the constructor's IOException also falls through here with 0
        // degrees.
        return rotation;
    }

    /**
     * 获取图片本地真实路径
     *
     * @param context 上下文
     * @param uri     原始图片路径
     * @return 真实的图片路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String filePath;
        String[] proj = {"_data"};
        // Asks the resolver for the _data column. The result is null when no cursor or no row
        // comes back, and getColumnIndexOrThrow throws IllegalArgumentException if the provider
        // lacks that column.
        Cursor actualimagecursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (actualimagecursor == null) {
            return null;
        }
        if (actualimagecursor.moveToFirst()) {
            int image_column_index = actualimagecursor.getColumnIndexOrThrow("_data");
            filePath = actualimagecursor.getString(image_column_index);
        } else {
            filePath = null;
        }
        actualimagecursor.close();
        return filePath;
    }

    /**
     * 保存base64 图片
     *
     * @param filePath
     * @param base64
     */
    public static void saveBase64Image(String filePath, String base64) {
        OutputStream outputStream = null;
        LogUtils.log(TAG, "imageBase64Save start ");
        if (base64 == null) {
            LogUtils.log(TAG, "imageBase64Save base64 nulll");
            return;
        }
        try {
            LogUtils.log(TAG, "imageBase64Save base64 open");
            // Decodes with the DEFAULT flag and writes the raw bytes, replacing any file at
            // filePath. Decode and I/O errors are only logged, so the method returns normally
            // either way.
            byte[] decode = Base64.decode(base64, Base64.DEFAULT);
            outputStream = new FileOutputStream(filePath);
            outputStream.write(decode);

            LogUtils.log(TAG, "imageBase64Save base64 write");
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            LogUtils.log(TAG, "imageBase64Save base64 err:" + e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    // Closing again here covers the case where write threw before the close in the
                    // try; closing a file stream twice has no effect.
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 把图片转为base64
     *
     * @param imgFile
     * @return
     */
    public static String encodeImageToBase64(String imgFile) {
        String result;
        if (TextUtils.isEmpty(imgFile)) {
            return null;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imgFile);
            // The buffer is sized with available(), which for a local file stream is the remaining
            // file length.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            result = "data:image/";
            // The MIME subtype is the text after the last dot, so photo.png gives
            // data:image/png;base64,.... A name without a dot puts the whole path there, because
            // lastIndexOf returns -1 and substring then starts at 0.
            String suffix = imgFile.substring(imgFile.lastIndexOf(".") + 1);
            result += suffix;
            result += ";base64,";
            // Base64.DEFAULT inserts line breaks every 76 characters, and they stay in the
            // returned data URI.
            buffer = Base64.encodeToString(buffer, Base64.DEFAULT).getBytes();
            result += new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 判断图片是否超过指定大小
     *
     * @param imagePath
     * @param size
     * @return
     */
    public static boolean isOverMaxSize(String imagePath, int size) {
        // Decodes at full resolution only to measure the pixel buffer, so size is compared against
        // in-memory bytes, not file length; a 1000x1000 ARGB_8888 image counts as 4,000,000.
        Bitmap bitmap = loadBitmap(imagePath);
        long s = getBitmapSize(bitmap);
        LogUtils.log(TAG, "isOverMaxSize size:" + s);
        bitmap.recycle();
        return s > size;
    }

    /**
     * 裁剪成正方形图片
     *
     * @param bitmap 需要修改的图片
     * @return 圆角图片
     */
    public static Bitmap cropToSquare(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int radius;
        int l = 0, t = 0, r = w, b = h, d;
        // Takes the centred square whose side d is the shorter side. For example, 300x500 gives
        // d=300, t=(500-300)/2=100 and the source rect (0,100,300,400).
        if (w <= h) {
            d = w;
            radius = d / 2;
            l = 0;
            r = w;
            t = (h - d) / 2;
            b = t + d;
        } else {
            d = h;
            radius = d / 2;
            // For landscape, 600x400 gives l=(600-400)/2=100 and r=500, a 400-wide centre slice.
            l = (w - h) / 2;
            r = w - l;
            t = 0;
            b = h;
        }
        Bitmap output = Bitmap.createBitmap(d, d,
                Bitmap.Config.ARGB_8888);//创建一个相同大小的画布
        Canvas canvas = new Canvas(output);//初始化画布绘制的图像到icon上
        Paint paint = new Paint();
        // Under SRC_IN only this colour's opaque alpha matters; its RGB never reaches the output.
        int color = 0xff424242;
        Rect rect = new Rect(l, t, r, b);//创建一个矩形
        Rect rect2 = new Rect(0, 0, d, d);//创建一个矩形
        RectF rectF = new RectF(rect2);
        paint.setAntiAlias(true);//防止出现锯齿
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);//画笔
        // A radius of d/2 on a d-sized square draws a full circle, so after SRC_IN the corners of
        // the cropped square come out transparent.
        canvas.drawRoundRect(rectF, radius, radius, paint);//画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));//设置两张图片相交时的模式
        canvas.drawBitmap(bitmap, rect, rect2, paint);//绘制图片,第一个是一个bitmap，后面分别是源图片的矩形，和目的矩形，
        return output;
    }

    /**
     * Alias of getRealPathFromUri.
     */
    public static String getRealPath(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }

    /**
     * Alias of readExifRotation.
     */
    public static int getRotation(String imagePath) {
        return readExifRotation(imagePath);
    }
}
