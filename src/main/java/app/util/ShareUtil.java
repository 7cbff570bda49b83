/*
 * Static helpers for sharing. They create local image folders, save images to files and map files
 * to MediaStore content Uris. They also pick share domains and invite text at random from JSON
 * cached in PreferenceStore, and launch a share into another app. The domain getters all go
 * through getShareDomain with an appType/wxType pair and apply their own fallback when it returns
 * "". shareToPlatform checks that the target package is installed, then hands an Intent to
 * ShareIntentTask on a new thread, which gets Uris from getMediaUri.
 */
package app.util;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lorvitix.R;
import com.lorvitix.entity.InviteShareDetails;
import com.lorvitix.entity.ShareDomainDetails;
import com.lorvitix.helper.UrlConfig;

import app.config2.AppConfig;
import cz.msebera.android.httpclient.client.methods.HttpGet;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

public class ShareUtil {
    public static final String TAG = "ShareUtil";
    //cache下的目录为：H5_CACHE_DIR

    /**
     * @return 返回h5图片存储文件夹路径
     */
    public static String getShareImageDir() {
        // Makes sure CACHE_ROOT_DIR and then H5_CACHE_DIR exist, and returns the latter. mkdirs
        // also creates any missing parents, and its result is not checked.
        File file = null;
        //先利用缓存目录存储
        file = new File(AppConfig.CACHE_ROOT_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(AppConfig.H5_CACHE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        return AppConfig.H5_CACHE_DIR;
    }

    /**
     * A url of "abc" gives "h5_abc.png"; an empty or null url gives "h5_<current millis>.png".
     */
    public static String getH5ImageName(String url) {
        //保存至本地的名称，默认加个时间戳
        String localName = "h5_" + DateUtil.currentTimeMillis() + ".png";
        //  如果外面传进来的url是不为空的话，就用传进来的url当文件名
        if(!TextUtils.isEmpty(url)){
            localName = "h5_"+url+".png";
        }
        return localName;
    }

    /**
     * 获取文件对应的本地资源Uri
     *
     * @param context 上下文
     * @return uri
     */
    public static Uri getMediaUri(Context context, File file) {
        // Looks the absolute path up in the external images table by its DATA column, reading only
        // the _ID column.
        String path = file.getAbsolutePath();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);
        boolean found = cursor != null && cursor.moveToFirst();
        int id = found ? cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID)) : 0;
        if (cursor != null) {
            cursor.close();
        }
        // There are three outcomes. An indexed file returns its row id appended to the images
        // content Uri. A file that exists but is not indexed gets a new row with its bytes copied
        // in. A missing file returns null.
        if (found) {
            return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
        } else if (file.exists()) {//如果图片不在手机的共享图片数据库，就先把它插入。
            ContentValues values = new ContentValues();
            // Android 10 起不能写 DATA 列：按文件名登记一行，再把图片内容写进去
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            // Only a lowercase ".png" suffix gives image/png; ".PNG", ".webp" and every other name
            // are registered as image/jpeg.
            values.put(MediaStore.Images.Media.MIME_TYPE, path.endsWith(".png") ? "image/png" : "image/jpeg");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // try-with-resources accepts a null resource and skips closing it. A null insert
            // result therefore copies nothing and returns null; a failed copy also returns null.
            try (java.io.OutputStream out = uri == null ? null : resolver.openOutputStream(uri)) {
                if (out != null) {
                    org.apache.commons.io.FileUtils.copyFile(file, out);
                }
            } catch (Exception e) {
                return null;
            }
            return uri;
        }
        return null;
    }

    /**
     * 获取邀请分享微信域名
     *
     * @param wxType 微信版本类型
     * @return 从缓存中获取的域名或者默认域名
     */
    public static String getInviteDomain(int wxType) {
        // An empty result from getShareDomain (appType 1) falls back to the fixed invite host; a
        // non-empty domain is logged.
        String domain = getShareDomain(1, wxType);
        if (TextUtils.isEmpty(domain)) {
            return "www.invite-share.example";
        }
        LogUtils.log(TAG, "getInviteDomain:" + domain);
        return domain;
    }

    /**
     * 随机获取除首次之外的信息
     *
     * @return 分享信息
     */
    public static InviteShareDetails.InviteShareDetailInfos pickRandomOtherInfo(InviteShareDetails.InviteShareDetailInfos defInfo) {
        // Returns null when parsing gives null, data is null, or the others list is null or empty.
        // Otherwise it returns a random element.
        String content = PreferenceStore.getString("invite_share_info", "");
        LogUtils.log(TAG, "content：" + content);
        InviteShareDetails details = JsonUtil.parseObject(InviteShareDetails.class, content);
        if(details == null){
            return null;
        }
        InviteShareDetails.InviteShareDetail detail = details.getData();
        if (detail == null) {
            return null;
        }
        List<InviteShareDetails.InviteShareDetailInfos> detailInfosList = detail.getOthers();
        if (detailInfosList == null || detailInfosList.isEmpty()) {
            return null;
        }
        int size = detailInfosList.size();
        // nextInt(size) needs size > 0, which the empty check above ensures; with size 3 the index
        // is 0, 1 or 2.
        int randomIndex = new Random().nextInt(size);
        return detailInfosList.get(randomIndex);
    }

    /**
     * 获取缓存中的好店长域名
     *
     * @param wxType 微信类型
     * @return 好店长域名
     */
    public static String getShareGoodDomain(int wxType) {
        String domain = getShareDomain(2, wxType);
        if (TextUtils.isEmpty(domain)) {
            return "s.share-goods.example";
        }
        LogUtils.log(TAG, "getShareGoodDomain:" + domain);
        return domain;
    }

    /**
     * 默认分享域名
     *
     * @return 分享域名
     */
    public static String getDefaultShareDomain() {
        // Always uses the share_pic group (appType 4) and the UNWX list (wxType 2). When that is
        // empty, it falls back to UrlConfig's launcher icon URL instead of a fixed host.
        String domain = getShareDomain(4, 2);
        if (TextUtils.isEmpty(domain)) {
            domain = UrlConfig.getInstance().getLauncherIconUrl();
        }
        return domain;
    }

    /**
     * 获取签到分享域名
     *
     * @return 返回缓存中域名或者默认域名
     */
    public static String getSignInShareDomain(int wxType) {
        String domain = getShareDomain(3, wxType);
        if (TextUtils.isEmpty(domain)) {
            return "sign.share.example";
        }
        LogUtils.log(TAG, "getSignInShareDomain:" + domain);
        return domain;
    }

    /**
     * 获取分享域名
     * 根据获取类型：邀请分享／好店长／签到分享
     *
     * @param appType 2:好店长 1：邀请分享 3：签到分享 4：默认分享域名
     * @param wxType  1：WX域名 2：UNWX域名
     * @return 从缓存获取的域名
     */
    public static String getShareDomain(int appType, int wxType) {
        // Each failure along the chain returns "", so callers can apply their own default with
        // TextUtils.isEmpty. The failures are an empty cache, a parse failure, missing data, a
        // missing group, a null or empty list, or an empty chosen entry.
        String content = PreferenceStore.getString("share_domain_info", "");
        LogUtils.log(TAG, "content：" + content);
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        ShareDomainDetails details = JsonUtil.parseObject(ShareDomainDetails.class, content);
        if (details == null) {
            return "";
        }
        ShareDomainDetails.ShareDomainDetail detail = details.getData();
        if (detail == null) {
            return "";
        }
        ShareDomainDetails.ShareDomainDetailInfos detailInfos = null;
        // An unknown appType reads the invite group, so appType 5 behaves like 1.
        switch (appType) {
            case 1:
                detailInfos = detail.getInvite();
                break;
            case 2:
                detailInfos = detail.getShare_good();
                break;
            case 3:
                detailInfos = detail.getSign_share();
                break;
            case 4:
                detailInfos = detail.getShare_pic();
                break;
            default:
                detailInfos = detail.getInvite();
                break;
        }
        if (detailInfos == null) {
            return "";
        }
        List<String> domainList = null;
        // wxType 2 reads UNWX; 1 and every other value read WX.
        switch (wxType) {
            case 1:
                domainList = detailInfos.getWX();
                break;
            case 2:
                domainList = detailInfos.getUNWX();
                break;
            default:
                domainList = detailInfos.getWX();
                break;
        }
        if (domainList == null || domainList.isEmpty()) {
            return "";
        }
        int size = domainList.size();
        // Each call draws again, so two calls can return different domains; for ["a","b"],
        // nextInt(2) picks a or b.
        int randomIndex = new Random().nextInt(size);
        String domain = domainList.get(randomIndex);
        // An empty entry returns "" for this call even when other entries in the list are
        // non-empty.
        if(TextUtils.isEmpty(domain)){
            return "";
        }
        return domain;
    }

    /**
     * 获取邀请分享信息
     *
     * @param context 上下文
     * @return 分享信息
     */
    public static InviteShareDetails.InviteShareDetailInfos getShareInviteInfo(Context context) {
        // "first_share_invite" defaults to true, so the default title and content from string
        // resources are returned until something stores false; this method only reads the flag.
        Boolean isFirst = PreferenceStore.getBoolean("first_share_invite", true);
        String defTitle = context.getString(R.string.share_title);
        String defContent = context.getResources().getString(R.string.share_detail);
        //默认文案
        InviteShareDetails.InviteShareDetailInfos detailInfos = new InviteShareDetails.InviteShareDetailInfos();
        detailInfos.setTitle(defTitle);
        detailInfos.setContent(defContent);
        //除开第一次，均从缓存获取信息
        if (!isFirst) {
            // The call overwrites the default object. When it returns null, the defaults have to
            // be built again.
            detailInfos = pickRandomOtherInfo(detailInfos);
            if (detailInfos == null) {
                //缓存中没有信息时使用默认文案
                detailInfos = new InviteShareDetails.InviteShareDetailInfos();
                detailInfos.setTitle(defTitle);
                detailInfos.setContent(defContent);
            }
        }
        return detailInfos;
    }

    /**
     * 随机获取微信分享内容
     *
     * @return 微信分享内容
     */
    public static String getRandomWeixinContent() {
        // Reads the same cache key as pickRandomOtherInfo but draws from the weixinspace list. It
        // returns the chosen entry's content, which may be null, and "" when any level is missing.
        String content = PreferenceStore.getString("invite_share_info", "");
        LogUtils.log(TAG, "content：" + content);
        InviteShareDetails details = JsonUtil.parseObject(InviteShareDetails.class, content);
        if (details == null) {
            LogUtils.log(TAG, "details == null");
            return "";
        }
        InviteShareDetails.InviteShareDetail detail = details.getData();
        if (detail == null) {
            LogUtils.log(TAG, "detail == null");
            return "";
        }
        List<InviteShareDetails.InviteShareDetailInfos> detailInfosList = detail.getWeixinspace();
        if (detailInfosList == null || detailInfosList.isEmpty()) {
            LogUtils.log(TAG, "detailInfosList == null");
            return "";
        }
        int size = detailInfosList.size();
        int randomIndex = new Random().nextInt(size);
        InviteShareDetails.InviteShareDetailInfos info = detailInfosList.get(randomIndex);
        return info.getContent();
    }

    /**
     * 获取微信好友分享标题
     *
     * @param context 上下文
     * @return 分享标题
     */
    public static String getWeixinFriendTitle(Context context) {
        // The share_weixinfriend string is used on the first share, or when getRandomWeixinContent
        // gives null or "".
        Boolean isFirst = PreferenceStore.getBoolean("first_share_invite", true);
        String defalute = context.getString(R.string.share_weixinfriend);
        if (!isFirst) {
            String str = getRandomWeixinContent();
            if (!TextUtils.isEmpty(str)) {
                defalute = str;
            }
        }
        return defalute;
    }

    public static String getSharePicDir() {
        File file = null;
        //先利用缓存目录存储
        file = new File(AppConfig.CACHE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        //获取 h5 的缓存文件夹目录
        file = new File(AppConfig.H5_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        return AppConfig.H5_DIR;
    }


    /**
     * 保存图片至本地
     *
     * @param fileUrl  网络图片的存储路径
     * @param dirPath  保存图片本地路径
     * @param fileName 文件名
     * @return 本地全路径
     */
    public static File saveImageToLocal(String fileUrl, String dirPath, String fileName) {
        // Fetches fileUrl with a blocking HttpClient GET, so it cannot run on the main thread.
        // Only a 200 response whose body decodes to a Bitmap is written, as PNG, to
        // dirPath/fileName.
        boolean result = false;
        File file = null;
        HttpClient client = null;
        try {
            LogUtils.log(TAG, "saveImageToLocal:" + dirPath + "," + fileName + "," + fileUrl);
            file = new File(dirPath, fileName);
            client = new cz.msebera.android.httpclient.impl.client.DefaultHttpClient();
            LogUtils.log(TAG, "111");
            HttpGet get = new HttpGet(fileUrl);
            LogUtils.log(TAG, "22");
            HttpResponse response = client.execute(get);
            LogUtils.log(TAG, "333");
            LogUtils.log(TAG, "==============" + response.getStatusLine().getStatusCode());
            // A non-200 status, a failed decode or any exception returns null. result becomes true
            // only after the PNG is written and the stream closed.
            if (response.getStatusLine().getStatusCode() == 200) {
                //如果状态码为200,就是正常返回
                LogUtils.log(TAG, "==============");
                try (InputStream in = response.getEntity().getContent()) {
                    //设置读取获得的图片内容的流
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            // The quality value is ignored for lossless PNG. Any source format is
                            // stored as PNG data under the given fileName.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            //压缩保存
                            fos.flush();
                        }
                        result = true;
                    }
                }
            } else {
                LogUtils.log(TAG, "none");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log(TAG, "" + e.getLocalizedMessage());
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        if (result) {
            return file;
        }
        return null;
    }

    /**
     * 分享到平台
     *
     * @param context   上下文
     * @param type      平台类型
     * @param content   分享文字
     * @param imagePath 分享图片地址
     */
    public static void shareToPlatform(Context context, int type, String content, List<String> imagePath) {
        //1.设置包名
        String packageStr = "";
        //2.设置类名
        String className = "";
        //3.设置分享内容的类型
        Intent intent = null;
        // Types 0 and 1 pick two activities of one package that share a not-installed message.
        // Types 2 and 4 pick other packages. Type 3 keeps the package empty with a fixed message,
        // and any other type leaves all three fields empty.
        String platformName = "";
        //选择何种平台
        switch (type) {
            case 1:
                className = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
                packageStr = "com.tencent.mm";
                platformName = context.getResources().getString(R.string.app_wx_not);
                break;
            case 0:
                className = "com.tencent.mm.ui.tools.ShareImgUI";
                packageStr = "com.tencent.mm";
                platformName = context.getResources().getString(R.string.app_wx_not);
                break;
            case 4:
                className = "com.sina.weibo.composerinde.ComposerDispatchActivity";
                packageStr = "com.sina.weibo";
                platformName = context.getResources().getString(R.string.app_weibo_not);
                break;
            case 2:
                className = "com.tencent.mobileqq.activity.JumpActivity";
                packageStr = "com.tencent.mobileqq";
                platformName = context.getResources().getString(R.string.app_qq_not);
                break;
            case 3://不支持
                className = "";
                packageStr = "";
                platformName = "暂时不支持";
                break;
            default:
                break;
        }
        //如果没安装，就返回
        if (!isAppInstalled(context, packageStr)) {//如果没有安装就直接返回
            //弹出没有安装应用
            ToastUtil.showToast(platformName);
            return;
        }
        intent = new Intent();
        ComponentName comp = new ComponentName(packageStr, className);

        // ACTION_SEND_MULTIPLE keeps this component, while type 1 replaces it in ShareIntentTask.
        // The task runs on a new Thread because it calls the media scanner and queries MediaStore
        // for each file.
        intent.setComponent(comp);
        //4.执行分享（用异步来做）
        new Thread(new ShareIntentTask(imagePath, intent, type, context)).start();
    }

    /**
     * 判断该应用当前是否安装
     *
     * @param context 上下文
     * @param appName 安装应用包
     * @return true：应用已安装 false：应用未安装
     */
    public static boolean isAppInstalled(Context context, String appName) {
        // Stays false when getPackageInfo throws NameNotFoundException; flags 0 fetch only basic
        // package info.
        boolean appInstalled = false;
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appName, 0);
            if (packageInfo != null) {
                appInstalled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInstalled;
    }

    public static String getMomentsTitle(Context context) {
        return getWeixinFriendTitle(context);
    }

    public static void shareImages(Context context, int type, String content, List<String> imagePath) {
        shareToPlatform(context, type, content, imagePath);
    }

    /**
     * 分享用的应用图标：首次使用时保存到分享图片目录，返回本地路径
     */
    public static String getShareIconUrl() {
        // getShareImageDir runs first, so the folder exists before the write. The path is returned
        // even when decoding or writing failed, so the result does not show whether the file
        // exists.
        File file = new File(getShareImageDir(), "icon_share.png");
        if (!file.exists()) {
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(com.base.BaseApp.context.getResources(), R.drawable.icon_share);
            if (bitmap != null) {
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    LogUtils.log(TAG, "save share icon:" + e.getMessage());
                }
            }
        }
        return file.getAbsolutePath();
    }
}
