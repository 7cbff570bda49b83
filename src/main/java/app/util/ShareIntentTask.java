/*
 * Fills in and fires a share Intent off the caller's thread. ShareUtil.shareToPlatform builds the
 * Intent with its target component and runs this task on a new Thread. run() turns the paths into
 * files and passes each path to the media scanner. It then sets the intent up either as a launcher
 * open (shareType 1) or as ACTION_SEND_MULTIPLE with image Uris. Finally it subscribes
 * ShareStartSubscriber to a 500 ms timer; that subscriber starts the intent with the context held
 * in these public fields.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ShareIntentTask implements Runnable {
    /**
     * A raw List; each element is cast to String in run(), so a non-String element throws
     * ClassCastException.
     */
    public final List imagePaths;
    public final Intent intent;
    public final int shareType;
    public final Context context;

    @Override
    public void run() {
        /*
         *需要把路径列表转成List<File> 文件
         */
        List<File> files = new ArrayList<>();
        LogUtils.log(ShareUtil.TAG, "stringList:" + JsonUtil.toJson(imagePaths));
        for (int i = 0; i < imagePaths.size(); i++) {
            File imageFile = new File((String) imagePaths.get(i));
            ShareRecommendUtil.scanMediaFile((String) imagePaths.get(i));
            files.add(imageFile);
        }
        intent.setType("image/*");
        // shareType 1 attaches no images. It replaces the component set by shareToPlatform with
        // the target package's launcher activity. NEW_TASK lets startActivity work from a
        // non-Activity context.
        if (shareType == 1) {//微信朋友圈
            //5.让系统装配好intent
            intent.setAction(Intent.ACTION_MAIN);
            ComponentName comp2 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp2);
        } else {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> imageUris = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android 7.0
                for (File file : files) {
                    Uri uri = ShareUtil.getMediaUri(context, file);
                    if (uri != null) {
                        LogUtils.log(ShareUtil.TAG, "startShare you " + file.getAbsolutePath());
                        imageUris.add(uri);
                    } else {
                        LogUtils.log(ShareUtil.TAG, "startShare no " + file.getAbsolutePath());
                        imageUris.add(Uri.fromFile(file));
                    }
                }
            } else {
                for (File file : files) {
                    imageUris.add(Uri.fromFile(file));
                }
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        }
        //6.执行任务
        try {
            // In RxJava 1, the timer emits once on the computation scheduler, so startActivity is
            // called from that thread. Exceptions thrown while subscribing are swallowed.
            Observable.timer(500L, TimeUnit.MILLISECONDS).subscribe(new ShareStartSubscriber(ShareIntentTask.this));
        } catch (Exception e) {

        }
    }

    public ShareIntentTask(List imagePaths, Intent intent, int shareType, Context context) {
        this.imagePaths = imagePaths;
        this.intent = intent;
        this.shareType = shareType;
        this.context = context;
    }
}
