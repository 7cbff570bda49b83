package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 把视图绘制成图片并保存
 */
public class ViewCaptureUtil {
    /**
     * 视图按当前大小绘制到白底的Bitmap；还没有布局时先按内容大小测量
     */
    public static Bitmap fromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存为dir/name的png，返回文件路径，失败返回空字符串
     */
    public static String saveViewAsImage(View view, String dir, String name) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            fromView(view).compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e("ViewCaptureUtil", "save view failed:" + e.getMessage());
            return "";
        }
    }

    public static String capture(View view, String dir, String name) {
        return saveViewAsImage(view, dir, name);
    }

    public static String captureView(View view, String dir, String name) {
        return saveViewAsImage(view, dir, name);
    }

    public static boolean isGif(String url) {
        return ImagePathUtils.isGifUrl(url);
    }
}
