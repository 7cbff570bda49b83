/*
 * Builds the images a user shares for recommended goods and manages their files. doShare checks
 * login and binding, requests item details from the server and passes the reply to
 * ShareDetailLoadListener. That listener adds a poster view per recommend image and runs an RxJava
 * chain that hops between background and main threads to fill, capture and write each poster;
 * plain images are downloaded and copied instead. Files go to the getQrCodeDir directory with a
 * compact date stamp in their names, which deleteExpiredQrFiles reads to remove older ones.
 * ShareImageSubscriber reports the finished list through the listener.
 */
package app.util;

import app.util.CommonUtil;

import app.util2.DensityUtil;

import app.util.UserUtil;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.base.BaseApp;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.common.activity.ExtraShareRecommendActivity;
import com.lorvitix.entity.ShareRecommendDetailDetail;
import com.lorvitix.entity.ShareRecommendDetailDetails;
import com.lorvitix.entity.ShareRecommendImgInfo;
import com.lorvitix.entity.ShareRecommendInfo;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.interfaces.OnShareRecommendImgListener;
import com.fenlatec.devtool.utils.file.FileUtil;
import com.lorvitix.widget.JdShareCommodityView;
import com.lorvitix.widget.ShareCommodityView;

import stream.StreamUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config2.AppConfig;
import app.rx.RxSchedulers;
import app.rx.SchedulerProvider;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ShareRecommendUtil {
    public static final String TAG = "ShareRecommendUtil";

    /**
     * Entry point; forwards unchanged to doShare.
     */
    public static void share(final ExtraShareRecommendActivity shareActivity, final ShareRecommendInfo shareRecommendInfo, final OnShareRecommendImgListener listener) {
        doShare(shareActivity, shareRecommendInfo, listener);
    }

    /**
     * ShareRecommend工具类删除二维码图片
     */
    public static void deleteExpiredQrFiles() {
        // Any exception, including one from getQrCodeDir, is swallowed, so a failed cleanup is
        // silent.
        try {
            String dir = getQrCodeDir();
            //二维码文件夹
            LogUtils.debug(TAG, "dir：" + dir);
            File dirFile = new File(dir);
            if (dirFile.exists()) {
                File[] files = dirFile.listFiles();
                // listFiles returns null when the path cannot be listed as a directory; both that
                // case and an empty folder end the scan.
                if (files == null || files.length == 0) {
                    LogUtils.debug(TAG, "文件夹是空的!");
                    return;
                }
                for (File file : files) {
                    // Subdirectories are only logged, never entered or removed.
                    if (file.isDirectory()) {
                        LogUtils.debug(TAG, "是文件夹。。。。!");
                    } else {
                        //fileName
                        String name = file.getName();

                        LogUtils.debug(TAG, "name:" + name);
                        if (name.contains("_")) {
                            //时间戳
                            String[] strings = name.split("_");
                            // The stamp is the text after the last underscore, so this works for
                            // all three name patterns built below, e.g.
                            // share_commodity_123_2_<stamp>.png yields <stamp>.png.
                            String time = strings[strings.length - 1];
                            if (time.contains(".")) {
                                LogUtils.debug(TAG, "time:" + time);
                                //时间戳
                                String time_create = time.split("\\.")[0];
                                String time_current = DateUtil.getCurrentDateCompact();
                                LogUtils.debug(TAG, "time_create:" + time_create + ",time_current:" + time_current);
                                long create = 0;
                                long current = 0;
                                // Both values parse in one try: if the file's stamp is not
                                // numeric, create and current both stay 0 and the file is kept; if
                                // only the current value fails, current stays 0 and no file with a
                                // non-negative stamp is removed.
                                try {
                                    create = Long.parseLong(time_create);
                                    current = Long.parseLong(time_current);
                                } catch (Exception e) {
                                }
                                LogUtils.debug(TAG, "create:" + create + ",current:" + current);
                                // A file is removed only when its stamp is strictly smaller than
                                // the current compact value: a stamp of 100 against a current
                                // value of 101 is deleted, while a file stamped 101 stays.
                                if (create < current) {
                                    LogUtils.debug(TAG, "delete name:" + name);
                                    file.delete();
                                }
                            }
                        }
                    }
                }
            } else {
                LogUtils.debug(TAG, "文件不存在!");
            }
        } catch (Exception e) {
        }

    }

    public static void saveToGallery(Context context, String shareImagePath) {
        // The context argument is not used; copying and scanning go through copyToDcim and
        // scanMediaFile, and any failure in either is swallowed here.
        try {
            String resultFile = copyToDcim(shareImagePath);
            //通知图库更新
            scanMediaFile(resultFile);
        } catch (Exception e) {
        }
    }

    public static String copyToDcim(String shareImagePath) {
        String newPath = FileUtil2.getPublicPicturesPath(Environment.DIRECTORY_DCIM);
        File dcim = new File(newPath);
        // mkdir creates only the last path level, so its parent must already exist.
        if (!dcim.exists()) {
            dcim.mkdir();
        }
        LogUtils.debug(TAG, "newPath：" + newPath);

        String name = new File(shareImagePath).getName();
        // The file name is appended directly, so the directory path from getPublicPicturesPath has
        // to end with a separator.
        String newFile = newPath + name;
        LogUtils.debug(TAG, "newFile:" + newFile);

        FileUtil.copyFile(shareImagePath, newFile);
        return newFile;
    }

    public static void scanMediaFile(String resultFile) {
        try {
            // Uses the application context from BaseApp and always reports the MIME type as
            // image/jpeg; the callback only logs the scanned path.
            MediaScannerConnection.scanFile(
                    BaseApp.context,
                    new String[]{resultFile},
                    new String[]{"image/jpeg"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            LogUtils.debug(TAG, "onScanCompleted:" + path);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into path/name and then recycles it, so the caller
     * must not draw saveBit afterwards. Returns the absolute path, or an empty string if opening
     * the file failed; a failure after that point still returns the path.
     */
    public static String saveBitmap(Bitmap saveBit, String path, String name) {
        String bitPath = "";
        FileOutputStream stream = null;
        try {
            File filePath = new File(path, name);
            // 得到输出流
            stream = new FileOutputStream(filePath);
            // 得到绝对路径
            bitPath = filePath.getAbsolutePath();
            // saveBit 要保存的位图
            saveBit.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            // 手动回收Bitmap
            saveBit.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on the error path too, where the close inside the try was skipped.
            StreamUtil.close(stream);
        }
        return bitPath;
    }

    /**
     * Fills MediaStore image columns for a file; context is unused. creationTime goes unchanged
     * into DATE_TAKEN, DATE_MODIFIED and DATE_ADDED, so the caller chooses its unit, and SIZE is 0
     * when the file does not exist yet.
     */
    public static ContentValues buildImageContentValues(
            Context context, File output, long creationTime) {

        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.ImageColumns.TITLE, output.getName());
        cv.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, output.getName());
        cv.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        cv.put(MediaStore.Images.ImageColumns.DATE_TAKEN, creationTime);
        cv.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, creationTime);
        cv.put(MediaStore.Images.ImageColumns.DATE_ADDED, creationTime);
        cv.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);

        cv.put(MediaStore.Images.ImageColumns.DATA, output.getAbsolutePath());
        cv.put(MediaStore.Images.ImageColumns.SIZE, output.length());

        return cv;
    }

    /**
     * Makes sure the app cache directory exists, then returns AppConfig.QR_CODE_DIR after
     * CommonUtil.ensureDir; callers append file names directly to the result.
     */
    public static String getQrCodeDir() {
        String dir = BaseApp.context.getCacheDir().getAbsolutePath();
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        dir = AppConfig.QR_CODE_DIR;
        CommonUtil.ensureDir(dir);

        LogUtils.debug(TAG, "getQrCodeDir dir:" + dir);

        return dir;
    }

    /**
     * Returns a cold Observable that, on the background scheduler, prepares one image, emits it
     * once and completes. The synchronized modifier covers only building the Observable, not the
     * work inside call, which runs again on each subscription.
     */
    public static synchronized Observable<ShareRecommendImgInfo> createShareImageObservable(final ShareRecommendImgInfo info) {
        return Observable.create(new Observable.OnSubscribe<ShareRecommendImgInfo>() {
            @Override
            public void call(Subscriber<? super ShareRecommendImgInfo> subscriber) {
                // Plain images (is_share not 1): download the original, copy the cached file into
                // the QR directory under a name carrying the item id and list index, and set path
                // to the copy.
                if (info.getIs_share() != 1) {
                    LogUtils.debug(TAG, "加载成功 开始");
                    ImageLoader.getInstance().download(info.getOriginal());
                    String newFile = ImageLoader.getInstance().getCachedPath(info.getOriginal());

                    // The index set in onLoadSuccess keeps names apart when one item has several
                    // images, e.g. item 123 at positions 0 and 1 gives share_commodity_123_0_...
                    // and share_commodity_123_1_....
                    String fileName = buildShareCommodityFileName(info.getNum_iid(), info.getIndex());

                    String path = getQrCodeDir() + fileName;

                    FileUtil.copyFile(newFile, path);
                    info.setPath(path);

                    LogUtils.debug(TAG, "加载成功 完成" + path);
                } else {
                    //判断文件是否存在
                    String fileName = buildShareRecommendFileName(info.getNum_iid());
                    // For recommend images, a poster already written under the current stamp is
                    // reused by setting path; otherwise the QR code and product image are prepared
                    // and path is left for the later write step.
                    String path = getQrCodeDir() + fileName;
                    LogUtils.debug(TAG, "cachePath:" + path);
                    if (!new File(path).exists()) {
                        //如果不存在，就生成
                        LogUtils.debug(TAG, "新生成");
                        LogUtils.debug(TAG, "生成二维码 开始");
                        // The QR code is built from qrcode_tkl, which onLoadSuccess copied from
                        // the server reply, at 100dp by 100dp converted to pixels.
                        Bitmap qrcodeBitmap = QrCodeUtil.createQrCode(info.getQrcode_tkl() + "", DensityUtil.dp2px(100.0F), DensityUtil.dp2px(100.0F));
                        if (qrcodeBitmap != null) {
                            LogUtils.debug(TAG, "生成二维码 成功");
                            QrCodeUtil.saveQrCode(qrcodeBitmap, getQrCodeDir(), buildQrCodeFileName(info.getNum_iid()));
                            // The local path is rebuilt from the same directory and name pattern
                            // used for saving just above.
                            String qrcode_image_local = getQrCodeDir() + buildQrCodeFileName(info.getNum_iid());
                            info.setQrcode_image_local(qrcode_image_local);
                        } else {
                            // If QR creation fails, qrcode_image_local stays unset but the product
                            // image is still fetched.
                            LogUtils.debug(TAG, "生成二维码 失败");
                        }
                        LogUtils.debug(TAG, "生成二维码 完成");

                        LogUtils.debug(TAG, "加载成功 开始");
                        ImageLoader.getInstance().download(info.getOriginal());
                        String share_image_local = ImageLoader.getInstance().getCachedPath(info.getOriginal());

                        info.setShare_image_local(share_image_local);
                        LogUtils.debug(TAG, "加载成功 完成");
                    } else {
                        info.setPath(path);
                    }
                }
                // Emits the same, now changed, info object; the caller's list holds these objects,
                // so results are read back from that list.
                subscriber.onNext(info);
                subscriber.onCompleted();
            }
        }).subscribeOn(RxSchedulers.background());
    }

    public static String buildQrCodeFileName(String numIid) {
        // Names look like qr_code_<numIid>_<stamp>.png; deleteExpiredQrFiles reads the stamp back
        // from there.
        String dateTime = DateUtil.getCurrentDateCompact();
        return "qr_code_" + numIid + "_" + dateTime + ".png";
    }

    public static String getShareCacheDir() {
        // Same shape as getQrCodeDir, but uses mkdirs and returns AppConfig.SHARE_CACHE_DIR.
        String dir = BaseApp.context.getCacheDir().getAbsolutePath();
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        dir = AppConfig.SHARE_CACHE_DIR;
        CommonUtil.ensureDir(dir);

        LogUtils.debug(TAG, "getQrCodeDir dir:" + dir);

        return dir;
    }

    public static String buildShareCommodityFileName(String numIid, int imgPosition) {
        // e.g. numIid 123 at position 2 gives share_commodity_123_2_<stamp>.png.
        String dateTime = DateUtil.getCurrentDateCompact();
        return "share_commodity_" + numIid + "_" + imgPosition + "_" + dateTime + ".png";
    }

    public static String buildShareRecommendFileName(String numIid) {
        // One poster name per item and stamp, so sharing the same item again under the same stamp
        // value finds the existing file and skips drawing.
        String dateTime = DateUtil.getCurrentDateCompact();
        return "share_recommend_" + numIid + "_" + dateTime + ".png";
    }

    public static void doShare(final ExtraShareRecommendActivity shareActivity, final ShareRecommendInfo shareRecommendInfo, final OnShareRecommendImgListener listener) {
        // Without a token the login screen opens with request code 1001 and sharing stops; the
        // caller must start it again.
        if (!UserUtil.hasToken()) {
            LoginActivity.start(shareActivity, 1001);
            return;
        }

        // Platform 0 shares also need a bound rid; otherwise ShareCommodityUtil.bindForToast
        // handles it and sharing stops.
        if (shareRecommendInfo.getPlatform_type() == 0 && !UserUtil.isRidBound()) {
            ShareCommodityUtil.bindForToast(shareActivity);
            return;
        }

        final List<ShareRecommendImgInfo> shareRecommendImgInfoList = shareRecommendInfo.getGoods_img();

        // An empty image list ends sharing silently, before any loading indicator is shown.
        if (RowGrouper.isEmpty(shareRecommendImgInfoList)) {
            return;
        }

        if (shareActivity != null && !shareActivity.isFinishing()) {
            // The loading indicator shown here is hidden later by ShareDetailLoadListener or
            // ShareImageSubscriber.
            shareActivity.showExtraLoading();

            List<String> numIidList = new ArrayList<>();
            for (int i = 0; i < shareRecommendImgInfoList.size(); i++) {
                ShareRecommendImgInfo shareRecommendImgInfo = shareRecommendImgInfoList.get(i);
                // 商品id+商家id
                if (shareRecommendImgInfo.getPlatform_type() == 4) {
                    // e.g. num_iid 123 with seller_id 45 is sent as 123-45; other platforms send
                    // the bare id.
                    numIidList.add(shareRecommendImgInfo.getNum_iid() + "-" + shareRecommendImgInfo.getSeller_id());
                } else {
                    numIidList.add(shareRecommendImgInfo.getNum_iid());
                }
            }

            LogUtils.debug(TAG, "start======shareRecommendInfo:" + JsonUtil.toJson(shareRecommendInfo));
            // The request uses the platform of the whole share, while the id format above follows
            // each image's own platform.
            ApiHelper.getShareRecommendDetail(shareRecommendInfo.getPlatform_type(), numIidList, new ShareDetailLoadListener(shareActivity, shareRecommendImgInfoList, listener));
        }
    }


    /**
     * Receives the detail reply requested by doShare and keeps the activity, the original image
     * list and the listener for the steps that follow; imgInfos is a raw list whose items are cast
     * to ShareRecommendImgInfo.
     */
    public static class ShareDetailLoadListener implements LoadServiceHelper.OnloadDataListener {
        public final ExtraShareRecommendActivity shareActivity;
        public final List imgInfos;
        public final OnShareRecommendImgListener listener;

        public ShareDetailLoadListener(ExtraShareRecommendActivity shareActivity, List shareRecommendImgInfoList, OnShareRecommendImgListener listener) {
            this.shareActivity = shareActivity;
            this.imgInfos = shareRecommendImgInfoList;
            this.listener = listener;
        }

        @Override
        public void onLoadFail(Throwable e, String msg) {
            // Loading is hidden and the network message shown only while the activity is alive.
            if (shareActivity != null && !shareActivity.isFinishing()) {
                shareActivity.hideExtraLoading();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        }

        @Override
        public void onLoadSuccess(int action, String serverStr) {
            LogUtils.debug(TAG, "getShareRecommendDetail json:" + serverStr);

            // An empty reply, an unparseable reply, a non-zero code and missing data each stop
            // here; the first two show the empty-response message, the last two the server's msg,
            // and only while the activity is alive.
            if (TextUtils.isEmpty(serverStr)) {
                if (shareActivity != null && !shareActivity.isFinishing()) {
                    shareActivity.hideExtraLoading();
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
                return;
            }
            ShareRecommendDetailDetails details = JsonUtil.parseObject(ShareRecommendDetailDetails.class, serverStr);

            if (details == null) {
                if (shareActivity != null && !shareActivity.isFinishing()) {
                    shareActivity.hideExtraLoading();
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
                return;
            }
            if (details.getCode() != 0) {
                if (shareActivity != null && !shareActivity.isFinishing()) {
                    shareActivity.hideExtraLoading();
                    ToastUtil.showToast(details.getMsg() + "");
                }
                return;
            }
            ShareRecommendDetailDetail shareRecommendDetailDetail = details.getData();
            if (shareRecommendDetailDetail == null) {
                if (shareActivity != null && !shareActivity.isFinishing()) {
                    shareActivity.hideExtraLoading();
                    ToastUtil.showToast(details.getMsg() + "");
                }
                return;
            }

            if (shareActivity != null && !shareActivity.isFinishing()) {
                // Clearing the layout first drops poster views left over from an earlier share.
                shareActivity.getShareCommodityViewLayout().removeAllViews();

                // Synchronized because the map is read and changed from both main-thread and
                // background steps of the chain below. Keys are num_iid, so two recommend images
                // of one item share one entry and the later view replaces the earlier one.
                final Map<String, Object> viewMap = Collections.synchronizedMap(new HashMap<String, Object>());
                final List<ShareRecommendImgInfo> shareRecommendImgInfoList = shareRecommendDetailDetail.getList();
                // 加入页面view
                for (int i = 0; i < imgInfos.size(); i++) {
                    ShareRecommendImgInfo shareRecommendImgInfo = (ShareRecommendImgInfo) imgInfos.get(i);
                    //设置index
                    shareRecommendImgInfo.setIndex(i);
                    if (shareRecommendImgInfo.getIs_share() == 1) {
                        // Platform 0 gets ShareCommodityView and any other platform
                        // JdShareCommodityView; both are attached to the layout before any data is
                        // set.
                        if (shareRecommendImgInfo.getPlatform_type() == 0) {
                            ShareCommodityView shareCommodityView = new ShareCommodityView(shareActivity);

                            shareActivity.getShareCommodityViewLayout().addView(shareCommodityView);

                            viewMap.put(shareRecommendImgInfo.getNum_iid(), shareCommodityView);
                        } else {
                            JdShareCommodityView jdShareCommodityView = new JdShareCommodityView(shareActivity);
                            shareActivity.getShareCommodityViewLayout().addView(jdShareCommodityView);

                            viewMap.put(shareRecommendImgInfo.getNum_iid(), jdShareCommodityView);
                        }

                        // 同步信息
                        for (int k = 0; k < shareRecommendImgInfoList.size(); k++) {
                            ShareRecommendImgInfo shareRecommendImgInfoKey = shareRecommendImgInfoList.get(k);
                            // Server fields are copied onto the local item whose num_iid matches;
                            // a local item with no match keeps its own values.
                            if (shareRecommendImgInfo.getNum_iid().equals(shareRecommendImgInfoKey.getNum_iid())) {
                                shareRecommendImgInfo.setQrcode_tkl(shareRecommendImgInfoKey.getQrcode_tkl());
                                shareRecommendImgInfo.setTitle(shareRecommendImgInfoKey.getTitle());
                                shareRecommendImgInfo.setSite(shareRecommendImgInfoKey.getSite());
                                shareRecommendImgInfo.setPromotion_price(shareRecommendImgInfoKey.getPromotion_price());
                                shareRecommendImgInfo.setYuan_price(shareRecommendImgInfoKey.getYuan_price());
                                shareRecommendImgInfo.setVolume(shareRecommendImgInfoKey.getVolume());
                                shareRecommendImgInfo.setCoupon_money(shareRecommendImgInfoKey.getCoupon_money());
                                shareRecommendImgInfo.setPrice_after_coupon(shareRecommendImgInfoKey.getPrice_after_coupon());
                                shareRecommendImgInfo.setIs_bid(shareRecommendImgInfoKey.getIs_bid());
                                shareRecommendImgInfo.setApp_coupon_site(shareRecommendImgInfoKey.getApp_coupon_site());
                                shareRecommendImgInfo.setPlatform_type(shareRecommendImgInfoKey.getPlatform_type());
                            }
                        }
                    }
                }

                // Each image is prepared by createShareImageObservable on the background
                // scheduler; flatMap does not keep list order, and the later steps look items up
                // by num_iid rather than by position.
                Observable.from(imgInfos)
                        .flatMap(new Func1<ShareRecommendImgInfo, Observable<ShareRecommendImgInfo>>() {
                            @Override
                            public Observable<ShareRecommendImgInfo> call(ShareRecommendImgInfo info) {
                                return prepareShareImage(info);
                            }
                        })
                        .observeOn(RxSchedulers.background())
                        .filter(new Func1<ShareRecommendImgInfo, Boolean>() {
                            // Only recommend images whose poster file is still missing go on to be
                            // drawn; plain images and reused posters already have path set and
                            // leave the chain here.
                            @Override
                            public Boolean call(ShareRecommendImgInfo shareRecommendImgInfo) {
                                //不是推荐图
                                if (shareRecommendImgInfo.getIs_share() != 1) {
                                    return false;
                                }
                                //判断文件是否存在 如果存在就不处理
                                String fileName = buildShareRecommendFileName(shareRecommendImgInfo.getNum_iid());
                                String path = getQrCodeDir() + fileName;
                                LogUtils.debug(TAG, "cachePath:" + path);
                                if (!new File(path).exists()) {
                                    //如果不存在，就生成
                                    return true;
                                }
                                return false;
                            }
                        })
                        .observeOn(SchedulerProvider.mainThread())
                        .flatMap(new Func1<ShareRecommendImgInfo, Observable<ShareRecommendImgInfo>>() {
                            @Override
                            public Observable<ShareRecommendImgInfo> call(ShareRecommendImgInfo info) {
                                // On the main thread, the item's data is bound to the poster view
                                // found by its num_iid.
                                if (shareActivity != null && !shareActivity.isFinishing()) {
                                    ShareCommodityView shareCommodityView = (ShareCommodityView) viewMap.get(info.getNum_iid());
                                    shareCommodityView.setData(info, null);
                                }
                                return Observable.just(info);
                            }
                        })
                        .observeOn(RxSchedulers.background())
                        .flatMap(new Func1<ShareRecommendImgInfo, Observable<ShareRecommendImgInfo>>() {
                            @Override
                            public Observable<ShareRecommendImgInfo> call(ShareRecommendImgInfo info) {
                                try {
                                    // Sleeping zero ms does no waiting; the effect of this step is
                                    // the hop to the background and back, which makes the capture
                                    // below run in a later main-thread task than setData.
                                    Thread.currentThread().sleep(0);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                return Observable.just(info);
                            }
                        })
                        .observeOn(SchedulerProvider.mainThread())
                        .flatMap(new Func1<ShareRecommendImgInfo, Observable<ShareRecommendImgInfo>>() {
                            @Override
                            public Observable<ShareRecommendImgInfo> call(ShareRecommendImgInfo info) {
                                // Draws the filled view into a bitmap on the main thread and keeps
                                // it on the item for the write step.
                                if (shareActivity != null && !shareActivity.isFinishing()) {
                                    ShareRecommendImgInfo shareRecommendImgInfo = info;
                                    ShareCommodityView shareCommodityView = (ShareCommodityView) viewMap.get(shareRecommendImgInfo.getNum_iid());
                                    Bitmap circleBitmap = ViewCaptureUtil.fromView(shareCommodityView);
                                    shareRecommendImgInfo.setBitmap(circleBitmap);
                                }
                                return Observable.just(info);
                            }
                        })
                        .observeOn(RxSchedulers.background())
                        .flatMap(new Func1<ShareRecommendImgInfo, Observable<ShareRecommendImgInfo>>() {
                            @Override
                            public Observable<ShareRecommendImgInfo> call(final ShareRecommendImgInfo shareRecommendImgInfo) {
                                LogUtils.debug(TAG, "生成海报 开始");
                                // Writes the captured bitmap as the poster file, then drops the
                                // bitmap and the view entry and sets path; an item without a
                                // bitmap passes through with path unset.
                                if (shareRecommendImgInfo.getBitmap() != null) {
                                    String fileName = buildShareRecommendFileName(shareRecommendImgInfo.getNum_iid());

                                    // saveBitmap recycles the bitmap after writing, so it is not
                                    // drawn again after this call.
                                    String targetPath = writeBitmap(shareRecommendImgInfo.getBitmap(), getQrCodeDir(), fileName);

                                    LogUtils.debug(TAG, "生成海报 完成" + targetPath);
                                    //清除bitmap
                                    shareRecommendImgInfo.setBitmap(null);
                                    viewMap.remove(shareRecommendImgInfo.getNum_iid());
                                    shareRecommendImgInfo.setPath(targetPath);
                                }
                                return Observable.just(shareRecommendImgInfo);
                            }
                        })
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(new ShareImageSubscriber(ShareDetailLoadListener.this));
            }
        }
    }

    /**
     * Only the terminal events matter: the items were changed in place, so onNext ignores them and
     * onCompleted hands the whole original list, plain images included, to the listener.
     */
    public static class ShareImageSubscriber extends Subscriber<ShareRecommendImgInfo> {
        public final ShareDetailLoadListener loadListener;

        public ShareImageSubscriber(ShareDetailLoadListener loadListener) {
            this.loadListener = loadListener;
        }

        @Override
        public void onCompleted() {
            LogUtils.debug(TAG, "onCompleted shareRecommendImgInfoList:" + JsonUtil.toJson(loadListener.imgInfos));
            // The listener is called only while the activity is alive.
            if (loadListener.shareActivity != null && !loadListener.shareActivity.isFinishing()) {
                loadListener.shareActivity.hideExtraLoading();

                // 回调转发
                loadListener.listener.onSuccess(loadListener.imgInfos);
            }
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.debug(TAG, "onError:" + e.getMessage());

            // The failure toast appears even when the activity is finishing, but loading is hidden
            // only while it is alive; any error ends the whole chain, so no list is reported.
            ToastUtil.showToast("图片生成失败");
            if (loadListener.shareActivity != null && !loadListener.shareActivity.isFinishing()) {
                loadListener.shareActivity.hideExtraLoading();
            }
        }

        @Override
        public void onNext(ShareRecommendImgInfo shareRecommendImgInfo) {

        }
    }

    public static Observable prepareShareImage(ShareRecommendImgInfo shareRecommendImgInfo) {
        // Forwards to createShareImageObservable; the raw return type is what the first flatMap in
        // onLoadSuccess receives.
        return createShareImageObservable(shareRecommendImgInfo);
    }

    public static String writeBitmap(Bitmap bitmap, String path, String name) {
        // Forwards to saveBitmap, which also recycles the bitmap.
        return saveBitmap(bitmap, path, name);
    }

    public static void saveImageToAlbum(Context context, String path) {
        // Forwards to saveToGallery, where errors are swallowed.
        saveToGallery(context, path);
    }
}
