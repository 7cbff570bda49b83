/*
 * Renders text as a QR code bitmap with ZXing and saves bitmaps as PNG files. createQrCode fixes
 * UTF-8, the lowest error-correction level and zero margin, then delegates to createQrCodeBitmap.
 * That method builds encoder hints, asks QRCodeWriter for a bit matrix of the requested pixel size
 * and copies the matrix into an ARGB_8888 bitmap one pixel at a time. saveBitmap, and saveQrCode
 * through it, deletes any existing file of that name before writing.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class QrCodeUtil {

    public static final String TAG = "QRCodeUtil";

    /**
     * 生成二维码
     * @param content 文本内容
     */
    @Nullable
    public static Bitmap createQrCode(String content, int w, int h) {
        // utf-8 格式
        // l- 低品质，低于限制,7%
        // 0 - 最小边缘
        return createQrCodeBitmap(content, w, h, "UTF-8",
                "L", "0", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码 Bitmap
     *
     * @param content      内容
     * @param widthPix     图片宽度
     * @param heightPix    图片高度
     * @param character_set 编码
     * @param error_correction 容错级别
     * @param margin      空白边距（二维码与边框的空白区域）
     * @param color_black     黑色色块
     * @param color_white     白色色块
     * @return BitMap
     */
    @Nullable
    public static Bitmap createQrCodeBitmap(String content, int widthPix, int heightPix,
                                        @Nullable String character_set,
                                        @Nullable String error_correction,
                                        @Nullable String margin,
                                        @ColorInt int color_black,
                                        @ColorInt int color_white) {

        // Null or empty content and negative sizes return null rather than throwing; a size of
        // zero is not rejected here.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (widthPix < 0 || heightPix < 0) return null;
        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint is added only when its argument is non-empty, so passing null keeps
                // ZXing's default for that setting.
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(error_correction)) {
                // The level is given by name, e.g. "L".
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                // The margin is a count of QR modules given as text, e.g. "0".
                hst.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到 QRCodeWriter 的 encode 方法生成 BitMatrix(位矩阵)对象 */
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hst);

                /* 3.创建像素数组,并根据 BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthPix * heightPix];
            // The matrix has exactly the requested width and height, so each (x, y) maps to one
            // pixel at row-major index y * widthPix + x; for example, x=3, y=2 in a 100-wide image
            // is index 203.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    //matrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = color_black;//黑色色块像素设置
                    } else {
                        pixels[y * widthPix + x] = color_white;// 白色色块像素设置
                    }
                }
            }
            /** 4.创建 Bitmap 对象,根据像素数组设置 Bitmap 每个像素点的颜色值,并返回 Bitmap 对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // A stride of widthPix matches the packed array, which has no row padding.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            // Encoding errors are printed, and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将 Bitmap 保存到指定的目录下
     *
     * @param bitmap bitmap 对象
     * @param path   路径
     * @param name   名字
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, String name) {
        LogUtils.log(TAG, "保存图片");
        File pathFile = new File(path);
        if (!pathFile.exists()) {
            // mkdir creates only the last directory level, so the parent path must already exist.
            pathFile.mkdir();
        }
        File file = new File(path, name);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value 90. The result is true only
            // if encoding succeeded.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            LogUtils.log(TAG, "已经保存");
            return saved;
        } catch (FileNotFoundException e) {
            // Failures are logged and return false.
            LogUtils.log(TAG, "" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.log(TAG, "" + e.getMessage());
        }
        return false;
    }

    /**
     * Drops the success flag returned by saveBitmap.
     */
    public static void saveQrCode(Bitmap bitmap, String path, String name) {
        saveBitmap(bitmap, path, name);
    }
}
