/*
 * Builds commodity titles as spannable text made of a platform badge, an optional pre-sale badge
 * and an optional bracketed prefix before the title, and sorts site strings into platform families
 * and self-operated flags by substring checks. It also names and locates share, tip-off, comment
 * and QR image files, creating the cache directories on demand. saveImageToAlbum copies a file
 * into the commodity cache through saveImageCopy, inserts the copy into the media store and
 * broadcasts a scan. deleteExpiredFiles removes files in getImageDir whose names end in an earlier
 * yyyyMMdd stamp, the form that buildShareFileName and buildTipOffFileName produce.
 */
package app.util;

import app.util2.DensityUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import app.config2.AppConfig;
import com.base.BaseApp;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.GoodsInfo;
import com.fenlatec.devtool.utils.file.FileUtil;
import com.lorvitix.widget.CenterAlignImageSpan;

import java.io.File;
import java.io.FileNotFoundException;

public class CommodityUtil {
    public final static String TAG = "CommodityUtil";

    /**
     * 获取图标
     */
    public static Drawable getPlatformIcon(String site, String jdSale, String wphSale, String suningSale,
                                           int iconDrawableWidth, int iconDrawableWidthSelf, int iconHeight) {
        // Each badge gets bounds (0, 0, width, iconHeight). The width is iconDrawableWidthSelf for
        // the variant and self-operated badges and iconDrawableWidth for the others. The drawable
        // stays null, and null is returned, when the site matches none of the five checks.
        Drawable iconDrawable = null;
        // The else-if chain stops at the first family that matches, so a site text that satisfies
        // several checks gets the earliest one's badge.
        if (isTaobao(site)) {
            iconDrawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_taobao);

            // isTaobao also accepts the markers of isTaobaoTt and isTmall, so this branch sizes
            // the general badge first and then swaps in a variant. isTmall is tested last, so a
            // text matching both sub-checks ends with the isTmall badge at the narrow width.
            if (isTaobaoTt(site)) {
                iconDrawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_tt);
                iconDrawable.setBounds(0, 0, iconDrawableWidthSelf, iconHeight);
            } else {
                iconDrawable.setBounds(0, 0, iconDrawableWidth, iconHeight);
            }
            if (isTmall(site)) {
                iconDrawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_tmall);
                iconDrawable.setBounds(0, 0, iconDrawableWidth, iconHeight);
            }
        } else if (isJd(site)) {
            iconDrawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_jd);

            if (isJx(site)) {
                iconDrawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_jx);
                iconDrawable.setBounds(0, 0, iconDrawableWidthSelf, iconHeight);
            } else {
                if (isSelfOperated(jdSale)) {
                    iconDrawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_jd_self);
                    iconDrawable.setBounds(0, 0, iconDrawableWidthSelf, iconHeight);
                } else {
                    iconDrawable.setBounds(0, 0, iconDrawableWidth, iconHeight);
                }
            }
        } else if (isPdd(site)) {
            iconDrawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_pdd);

            iconDrawable.setBounds(0, 0, iconDrawableWidth, iconHeight);
        } else if (isWph(site)) {
            iconDrawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_wph);

            // Callers pass getVip_sale as wphSale; only "1" selects the self-operated badge.
            if (CommodityUtil.isWphSelfOperated(wphSale)) {
                iconDrawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_wph_self);
                iconDrawable.setBounds(0, 0, iconDrawableWidthSelf, iconHeight);
            } else {
                iconDrawable.setBounds(0, 0, iconDrawableWidth, iconHeight);
            }
        } else if (isSuning(site)) {
            iconDrawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_suning);

            if (isSuningSelfOperated(suningSale)) {
                iconDrawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_suning_self);
                iconDrawable.setBounds(0, 0, iconDrawableWidthSelf, iconHeight);
            } else {
                iconDrawable.setBounds(0, 0, iconDrawableWidth, iconHeight);
            }
        }
        return iconDrawable;
    }

    /**
     * 构造标题
     */
    public static SpannableStringBuilder buildTitleSpannable(CommodityInfo commodityInfo) {
        // The layout is the platform badge, a space, an optional pre-sale badge, a second space,
        // and then the title with an optional prefix.
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        // Converts dp to pixels: the plain badge is 13 by 13 dp, and the self-operated and variant
        // badges are 34 dp wide at the same 13 dp height.
        int iconDrawableWidth = DensityUtil.dpToPx(13);
        int iconDrawableWidthSelf = DensityUtil.dpToPx(34);
        int iconHeight = DensityUtil.dpToPx(13);

        // 图标
        SpannableString spanString = new SpannableString("space");
        Drawable d = CommodityUtil.getPlatformIcon(commodityInfo.getSite(), commodityInfo.getJd_sale(), commodityInfo.getVip_sale(), commodityInfo.getSuning_sale(), iconDrawableWidth, iconDrawableWidthSelf, iconHeight);

        CenterAlignImageSpan span = new CenterAlignImageSpan(d);
        // The span runs from index 0 to 5 and covers all five placeholder characters, so the image
        // is drawn in place of the whole word.
        spanString.setSpan(span, 0, 5, 1);
        spannable.append(spanString);

        spannable.append(" ");

        SpannableString spString;
        Drawable drawable;
        CenterAlignImageSpan imageSpan;

        // 预售
        if (commodityInfo.getPre_sale() != null) {
            spString = new SpannableString("image");
            drawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_presale);
            drawable.setBounds(0, 0, DensityUtil.dpToPx(25.7f), iconHeight);
            imageSpan = new CenterAlignImageSpan(drawable);
            spString.setSpan(imageSpan, 0, 5, 1);
            spannable.append(spString);
        }

        // Both spaces are appended even when there is no pre-sale badge, so such titles have two
        // spaces after the platform badge.
        spannable.append(" ");

        // 标题
        StringBuilder sb = new StringBuilder();

        String isPost = commodityInfo.getIspost();
        // Only the exact string "1" adds the prefix; null, empty or other values leave the title
        // bare. StringBuilder.append writes a null title as the text "null".
        if (!TextUtils.isEmpty(isPost)) {
            if (isPost.equals("1")) {
                sb.append("[包邮] ");
            }
        }
        spannable.append(sb.append(commodityInfo.getTitle()));

        return spannable;
    }

    /**
     * 构造标题
     */
    public static SpannableStringBuilder buildGoodsTitleSpannable(GoodsInfo commodityInfo) {
        // Same layout and sizes as buildTitleSpannable, read from a GoodsInfo. The badge
        // placeholder here is "image" rather than "space"; both are five characters, which matches
        // the 0 to 5 span range.
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        int iconDrawableWidth = DensityUtil.dpToPx(13);
        int iconDrawableWidthSelf = DensityUtil.dpToPx(34);
        int iconHeight = DensityUtil.dpToPx(13);

        // 图标
        SpannableString spanString = new SpannableString("image");
        Drawable d = CommodityUtil.getPlatformIcon(commodityInfo.getSite(), commodityInfo.getJd_sale(), commodityInfo.getVip_sale(), commodityInfo.getSuning_sale(), iconDrawableWidth, iconDrawableWidthSelf, iconHeight);

        CenterAlignImageSpan span = new CenterAlignImageSpan(d);
        spanString.setSpan(span, 0, 5, 1);
        spannable.append(spanString);

        spannable.append(" ");

        SpannableString spString;
        Drawable drawable;
        CenterAlignImageSpan imageSpan;

        // 预售
        if (commodityInfo.getPre_sale() != null) {
            spString = new SpannableString("image");
            drawable = BaseApp.getContext().getResources().getDrawable(R.mipmap.icon_goods_presale);
            drawable.setBounds(0, 0, DensityUtil.dpToPx(25.7f), iconHeight);
            imageSpan = new CenterAlignImageSpan(drawable);
            spString.setSpan(imageSpan, 0, 5, 1);
            spannable.append(spString);
        }

        spannable.append(" ");

        // 标题
        StringBuilder sb = new StringBuilder();

        String isPost = commodityInfo.getIspost();
        if (!TextUtils.isEmpty(isPost)) {
            if (isPost.equals("1")) {
                sb.append("[包邮] ");
            }
        }
        spannable.append(sb.append(commodityInfo.getTitle()));

        return spannable;
    }

    /**
     * 保存图像副本
     */
    public static String saveImageCopy(String path) {
        // mkdir creates a single level only, so the root cache directory is made before the
        // commodity subdirectory inside it.
        String cacheRootPath = AppConfig.CACHE_ROOT_DIR;

        File cacheDirFile = new File(cacheRootPath);
        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdir();
        }

        String newPath = AppConfig.COMMODITY_CACHE_DIR;

        File newPathFile = new File(newPath);
        if (!newPathFile.exists()) {
            newPathFile.mkdir();
        }
        LogUtils.log(TAG, "newPath：" + newPath);

        File pathFile = new File(path);
        String name = pathFile.getName();

        // The directory string and the name are joined with no separator, so COMMODITY_CACHE_DIR
        // must end with one. The millisecond prefix keeps copies of the same source apart unless
        // they are made in the same millisecond; a source a.png copied at time T becomes the
        // directory followed by T_a.png.
        String newFile = newPath + DateUtil.currentTimeMillis() + "_" + name;
        LogUtils.log(TAG, "newFile:" + newFile);

        FileUtil.copyFile(path, newFile);

        return newFile;
    }

    /**
     * 删除失效图片
     */
    public static void deleteExpiredFiles() {
        // All the work runs inside one try whose catch ignores exceptions, so a failure ends the
        // sweep early and nothing reaches the caller.
        try {
            String dir = CommodityUtil.getImageDir();
            LogUtils.log(TAG, "dir：" + dir);
            File fileDir = new File(dir);
            if (fileDir.exists()) {
                // listFiles returns null when the path cannot be listed as a directory; both that
                // case and an empty listing end the method.
                File[] files = fileDir.listFiles();
                if (files == null || files.length == 0) {
                    LogUtils.log(TAG, "文件夹是空的!");
                    return;
                } else {
                    for (File file : files) {
                        // Subdirectories are skipped and not descended into.
                        if (file.isDirectory()) {
                            LogUtils.log(TAG, "是文件夹。。。。!");
                        } else {
                            String name = file.getName();
                            LogUtils.log(TAG, "name:" + name);
                            // A file is considered only if its name has an underscore and a dot
                            // after the last underscore; every other file is kept.
                            if (name.contains("_")) {
                                String[] nameSplit = name.split("_");
                                // Example: for share_88_2_D.png, where D is the yyyyMMdd stamp
                                // from buildShareFileName, the last piece is D.png and
                                // timeSplit[0] is D.
                                String time = nameSplit[nameSplit.length - 1];
                                if (time.contains(".")) {
                                    LogUtils.log(TAG, "time:" + time);
                                    String[] timeSplit = time.split("\\.");

                                    String time_create = timeSplit[0];
                                    // Today's date as yyyyMMdd, so files are compared by calendar
                                    // day. A stamp from an earlier day is a smaller 8-digit number
                                    // and is deleted; a stamp from today is kept.
                                    String time_current = DateUtil.getCurrentDateCompact();

                                    LogUtils.log(TAG, "time_create:" + time_create + "," + "time_current:" + time_current);

                                    long create = 0;
                                    long current = 0;

                                    // 创建时间无法解析时不再解析当前时间，文件保留
                                    try {
                                        // If create fails to parse, both values stay 0 and 0 < 0
                                        // is false, so the file is kept. If only current fails, it
                                        // stays 0 and a non-negative create is kept as well.
                                        create = Long.parseLong(time_create);
                                        try {
                                            current = Long.parseLong(time_current);
                                        } catch (Exception e) {

                                        }
                                    } catch (Exception e) {

                                    }

                                    LogUtils.log(TAG, "create:" + create + "," + "current:" + current);

                                    // A name such as comment_<millis>.png gives a 13-digit create
                                    // value, larger than any 8-digit day value, so it is kept. A
                                    // saveImageCopy name such as T_photo.jpg yields "photo", which
                                    // does not parse, so it is kept too.
                                    if (create < current) {
                                        LogUtils.log(TAG, "delete name:" + name);
                                        file.delete();
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                LogUtils.log(TAG, "文件不存在!");
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取平台代号
     */
    public static String getPlatformCode(String site) {
        // Tested in the same order as getPlatformIcon, so a text matching several checks gets the
        // first code. Null, empty or unmatched sites give "0".
        if (CommodityUtil.isTaobao(site)) {
            return "1";
        } else if (CommodityUtil.isJd(site)) {
            return "2";
        } else if (CommodityUtil.isPdd(site)) {
            return "3";
        } else if (CommodityUtil.isWph(site)) {
            return "4";
        } else if (CommodityUtil.isSuning(site)) {
            return "5";
        }
        return "0";
    }

    public static String buildCommentFileName(String goodsId) {
        // With a goods id the name is fixed, so "42" always gives comment_42.png and a later file
        // with that name replaces it. Without an id, the millisecond time makes the name differ
        // from call to call.
        long currentTimeMillis = DateUtil.currentTimeMillis();
        String commentFileName;
        if (TextUtils.isEmpty(goodsId)) {
            commentFileName = "comment_" + currentTimeMillis + ".png";
        } else {
            commentFileName = "comment_" + goodsId + ".png";
        }
        return commentFileName;
    }

    public static String getQrCodeFileName() {
        return "qr_code.png";
    }

    public static String getShareDir() {
        // mkdirs also creates missing parents; the root is still created first. Same steps as
        // getTipOffDir, but the path returned is TIP_OFF_DIR rather than TIP_OFF_CACHE_DIR.
        String shareRootDir = AppConfig.CACHE_ROOT_DIR;

        File dirRootFile = new File(shareRootDir);
        if (!dirRootFile.exists()) {
            dirRootFile.mkdirs();
        }

        String shareDir = AppConfig.TIP_OFF_DIR;

        File dirFile = new File(shareDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return shareDir;
    }

    public static String buildShareFileName(String goodsId, int platformType) {
        String shareFileName;
        // Example: goodsId "88" and platformType 2 give share_88_2_ followed by today's yyyyMMdd
        // and .png. Repeat calls for the same pair on the same day return the same name.
        // deleteExpiredFiles reads the trailing day stamp.
        String dateSufix = DateUtil.getCurrentDateCompact();

        StringBuilder fileNameSb = new StringBuilder();

        String fileName = fileNameSb.append("share_").append(goodsId).append("_").append(platformType).append("_").append(dateSufix).append(".png").toString();

        shareFileName = fileName;

        return shareFileName;
    }

    public static String getDcimDir() {
        String dcimDir = FileUtil2.getPublicPicturesPath(Environment.DIRECTORY_DCIM);

        return dcimDir;
    }

    public static String getImageDir() {
        // deleteExpiredFiles sweeps this directory.
        String imageDir = FileUtil2.getInternalCacheDirPath();

        return imageDir;
    }

    public static String getTipOffDir() {
        String imageRootDir = AppConfig.CACHE_ROOT_DIR;

        File dirRootFile = new File(imageRootDir);
        if (!dirRootFile.exists()) {
            dirRootFile.mkdirs();
        }

        String imageDir = AppConfig.TIP_OFF_CACHE_DIR;

        File dirFile = new File(imageDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return imageDir;
    }

    public static String buildTipOffFileName(String goodsId, int platformType) {
        String commentFileName;
        // Same pattern as buildShareFileName but with a tip_off_ prefix. The last
        // underscore-separated piece is still the day stamp, so deleteExpiredFiles treats these
        // names the same way.
        String dateSufix = DateUtil.getCurrentDateCompact();

        StringBuilder fileNameSb = new StringBuilder();

        String fileName = fileNameSb.append("tip_off_").append(goodsId).append("_").append(platformType).append("_").append(dateSufix).append(".png").toString();

        commentFileName = fileName;

        return commentFileName;
    }

    public static boolean isValid(String site, String origin_price) {
        return isNonZero(site);
    }

    public static boolean isNonZero(String content) {
        // Returns false for null, empty and exactly "0"; strings such as "00" or " 0" count as
        // non-zero.
        return !TextUtils.isEmpty(content) && !"0".equals(content);
    }

    public static boolean isTaobao(String site) {
        boolean isvalid = false;
        if (TextUtils.isEmpty(site)) {
            return isvalid;
        }
        // Substring checks, so any text accepted by isTmall or isTaobaoTt is accepted here as
        // well.
        if (site.contains("淘宝") || site.contains("天猫") || site.contains("淘特")) {
            isvalid = true;
        }
        return isvalid;
    }

    public static boolean isTmall(String site) {
        boolean isvalid = false;
        if (TextUtils.isEmpty(site)) {
            return isvalid;
        }
        if (site.contains("天猫")) {
            isvalid = true;
        }
        return isvalid;
    }

    public static boolean isTaobaoTt(String site) {
        boolean isvalid = false;
        if (TextUtils.isEmpty(site)) {
            return isvalid;
        }
        if (site.contains("淘特")) {
            isvalid = true;
        }
        return isvalid;
    }

    public static boolean isJd(String site) {
        boolean isvalid = false;
        if (TextUtils.isEmpty(site)) {
            return isvalid;
        }
        // Also true for every site that isJx accepts.
        if (site.contains("京东") || site.contains("京喜")) {
            isvalid = true;
        }
        return isvalid;
    }

    public static boolean isJx(String site) {
        boolean isvalid = false;
        if (TextUtils.isEmpty(site)) {
            return isvalid;
        }
        if (site.contains("京喜")) {
            isvalid = true;
        }
        return isvalid;
    }

    public static boolean isPdd(String site) {
        boolean isvalid = false;
        if (TextUtils.isEmpty(site)) {
            return isvalid;
        }
        if (site.contains("拼多多")) {
            isvalid = true;
        }
        return isvalid;
    }

    public static boolean isWph(String site) {
        boolean isvalid = false;
        if (TextUtils.isEmpty(site)) {
            return isvalid;
        }
        if (site.contains("唯品会")) {
            isvalid = true;
        }
        return isvalid;
    }

    public static boolean isSelfOperated(String jd_sale) {
        // Calling equals on the constant returns false for null instead of throwing; only "1"
        // counts as self-operated. The Wph and Suning checks below follow the same rule.
        return "1".equals(jd_sale);
    }

    public static boolean isWphSelfOperated(String vip_sale) {
        return "1".equals(vip_sale);
    }

    public static boolean isSuning(String site) {
        boolean isvalid = false;
        if (TextUtils.isEmpty(site)) {
            return isvalid;
        }
        if (site.contains("苏宁")) {
            isvalid = true;
        }
        return isvalid;
    }

    public static boolean isSuningSelfOperated(String suning_sale) {
        return "1".equals(suning_sale);
    }

    /**
     * 保存至相册
     */
    public static void saveImageToAlbum(Context context, String path) {
        LogUtils.log(TAG, "path:" + path);

        // The copy in the commodity cache, not the source file, is what gets inserted and scanned.
        // The copy is made before the try, so its failures are not caught here.
        String newPath = CommodityUtil.saveImageCopy(path);

        File newPathFile = new File(newPath);

        try {
            String name = newPathFile.getName();

            // Insert the image into the media store under its file name
            String url = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    newPathFile.getAbsolutePath(),
                    name, null);
        } catch (FileNotFoundException e) {
            // An insert failure is logged, and the scan broadcast and the success toast are
            // skipped.
            e.printStackTrace();
            return;
        }

        // Finally, let's do a broadcast so that image appears in Gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast points at the copy's path.
        intent.setData(Uri.fromFile(new File(newPath)));
        context.sendBroadcast(intent);

        ToastUtil.showToast("图片已保存到相册啦~");
    }

    public static SpannableStringBuilder buildIconTextSpannable(int res, int width, int height, String itemText) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        SpannableString spanString;
        Drawable drawable;
        CenterAlignImageSpan imageSpan;

        spanString = new SpannableString("image");
        // res must name a drawable resource. width and height are in pixels and are set as its
        // bounds.
        drawable = BaseApp.getContext().getResources().getDrawable(res);
        drawable.setBounds(0, 0, width, height);
        imageSpan = new CenterAlignImageSpan(drawable);
        spanString.setSpan(imageSpan, 0, 5, 1);
        spannable.append(spanString);

        spannable.append(" ");
        spannable.append(new StringBuilder().append(itemText));

        return spannable;
    }

    public static String getImageName(String goodsId, int index) {
        // index is used as the platformType part of the share name, so getImageName("88", 3) gives
        // share_88_3_ followed by today's stamp.
        return buildShareFileName(goodsId, index);
    }

    public static String getQrCodeName() {
        return getQrCodeFileName();
    }

    public static String getShareImageDir() {
        return getShareDir();
    }

    /**
     * 唯品会链接
     */
    public static boolean isVip(String url) {
        return isWph(url);
    }

    /**
     * 未安装提示只针对淘宝系商品
     */
    public static boolean isTipSite(String site) {
        return isTaobao(site);
    }

    public static boolean isExcludedSite(String site) {
        // The exact complement of isTipSite: true for null, empty and every site that isTaobao
        // rejects.
        return !isTaobao(site);
    }
}
