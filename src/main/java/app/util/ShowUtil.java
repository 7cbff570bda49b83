/*
 * Routes page opens. Most open methods read the goods mode through resolveGoodsMode and send mode
 * 2 to BaiChuanHelper. Otherwise they check FeatureSwitch.isBlocked before starting WebActivity or
 * WebTActivity. The "show_mode" preference overrides "app_goods_mode", so it can force every
 * routed call to the helper (1 or 2) or to the in-app web views (3). openJyhDetail,
 * openUrlWithFlag for URLs with certain query flags, and openCommodity with an empty key skip the
 * mode.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvitix.R;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.WebDetail;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.ReqHelper;

import app.calreria.CalreRiaHelper;

public class ShowUtil {


    public static final String TAG = "ShowUtil";

    /**
     * 打开淘宝购物车
     *
     * @param activity 上下文
     */
    public static void openTaobaoCart(Activity activity) {
        // A stored "taobao_cart_url" replaces the built-in cart address; the title is fixed.
        String url = PreferenceStore.getString("taobao_cart_url", "");
        if (TextUtils.isEmpty(url)) {
            url = "https://h5.m.taobao.com/awp/base/cart.htm?spm=0.0.0.0";
        }
        openUrl(activity, "购物车", url);
    }

    /**
     * 打开页面
     *
     * @param context    Context
     * @param controlKey 标题
     * @param url        打开地址
     */
    public static void openUrl(Activity context, String controlKey, String url) {
        // Mode 2 goes to BaiChuanHelper.openLink and skips the FeatureSwitch check; any other mode
        // opens WebActivity only when not blocked.
        int uiMode = resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0));
        if (uiMode == 2) {
            BaiChuanHelper.getInstance().openLink(context, url);
        } else {
            if (FeatureSwitch.isBlocked(context)) return;
            WebActivity.startActivity(context, controlKey, url);
        }
    }

    /**
     * 打开页面
     *
     * @param context    Context
     * @param controlKey 打开方式
     * @param url        打开地址
     */
    public static void openPageWithType(Activity context, int controlKey, String title, String url) {
        // Routes like openUrl, except that mode 2 calls BaiChuanHelper.openUrl instead of openLink
        // and the title comes from its own parameter.
        int uiMode = resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0));
        if (uiMode == 2) {
            BaiChuanHelper.getInstance().openUrl(context, url);
        } else {
            if (FeatureSwitch.isBlocked(context)) return;
            WebActivity.startActivity(context, title, url);
        }
    }

    /**
     * 打开默认页面
     *
     * @param activity 上下文
     * @param title    title
     * @param url      网址
     */
    public static void openDefaultPage(Activity activity, String title, String url) {
        openPageWithType(activity, 3, title, url);
    }

    public static void openUrlInBrowser(Activity context, String controlKey, String url) {
        int uiMode = resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0));
        if (uiMode == 2) {
            BaiChuanHelper.getInstance().openLink(context, url);
        } else {
            if (FeatureSwitch.isBlocked(context)) return;
            WebActivity.startActivity(context, controlKey, url);
        }
    }

    public static void openWebPage(Activity context, String title, String url) {
        // The block check runs here as well as inside openWebUrl, so a block also stops the mode 2
        // route that openWebUrl alone would allow.
        if (FeatureSwitch.isBlocked(context)) return;
        openWebPageWithBack(context, title, url, 1);
    }

    /**
     * 打开webUrl页面
     *
     * @param activity    上下文
     * @param title       title
     * @param url         网址
     * @param backfinish  1：按返回键直接退出 2：优先返回上个界面
     * @param noCommision 商品用到
     */
    public static void openWebUrl(Activity activity, String title, String url, int backfinish, String noCommision) {
        // An empty or null url is logged and returns before any mode lookup.
        if (TextUtils.isEmpty(url)) {
            LogUtils.log(TAG, "url地址为空");
            return;
        }
        int uiMode = resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0));
        if (uiMode == 2) {
            BaiChuanHelper.getInstance().openLink(activity, url);
        } else {
            if (FeatureSwitch.isBlocked(activity)) return;
            // backfinish reaches WebTActivity only on this branch; mode 2 does not pass it on.
            WebTActivity.startActivity(activity, title, url, backfinish);
        }
    }

    /**
     * backfinish 1：按返回键直接退出 2：优先返回上个界面
     */
    public static void openWebPageWithBack(Activity context, String title, String url, int backfinish) {
        openWebUrl(context, title, url, backfinish, "1");
    }


    public static void openUrlWithFlag(Activity context, String controlKey, String url, boolean isUniqueWebPage) {
        // url must be non-null. A url with any of these four fragments opens in WebTActivity with
        // no mode or block check. Each fragment needs its leading "&", so a flag that is the first
        // query parameter does not match.
        if (url.contains("&pm=open")
                || url.contains("&op=anniu")
                || url.contains("&udm=open")
                || url.contains("&h5ShowMode=1")) {
            WebTActivity.startActivity(context, controlKey, url);
        } else {
            int uiMode = resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0));
            if (uiMode == 2) {
                BaiChuanHelper.getInstance().openLink(context, url);
            } else {
                if (FeatureSwitch.isBlocked(context)) return;
                WebTActivity.startActivity(context, controlKey, url);
            }
        }
    }

    public static void openJyhDetail(Activity context, JYHDetail detail) {
        // detail must be non-null and is reported before opening. is_taobao 1 goes to
        // CommodityDetailHelper, and any other value opens the link in WebTActivity with
        // backfinish 1, whatever the goods mode.
        ReqHelper.getInstance().reportJyhDetail(detail);
        if (detail.getIs_taobao() == 1) {
            CommodityDetailHelper.openJYHDetail(context, detail);
        } else {
            WebTActivity.startActivity(context, detail.getTitle(), detail.getLink(), 1);
        }
    }

    public static void openCommodity(Activity context, String key, CommodityInfo info) {
        // An empty key skips the mode and block checks, and info must then be non-null. is_taobao
        // "1" opens through CalreRiaHelper, and anything else opens pro_url in WebTActivity.
        if (TextUtils.isEmpty(key)) {
            if ("1".equals(info.getIs_taobao())) {
                CalreRiaHelper.getInstance().openCommodity(context, info);
            } else {
                WebTActivity.startActivity(context, info.getTitle(), info.getPro_url(), 1);
            }
        } else {
            // With a key, mode 2 passes info, which may be null, to BaiChuanHelper. Otherwise the
            // key is opened as the page address under the coupon title.
            int uiMode = resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0));
            if (uiMode == 2) {
                if (info != null) {
                    // 无佣标记的结果未被使用
                    "1".equals(info.getNo_commission());
                }
                BaiChuanHelper.getInstance().openDetailList(context, info);
            } else {
                if (FeatureSwitch.isBlocked(context)) return;
                WebTActivity.startActivity(context, context.getString(R.string.coupon_title), key, info);
            }
        }
    }


    /**
     * 根据主页设置的跳转方式，设置商品详情的跳转方式
     *
     * @param ctrlMode 默认跳转方式
     * @return 商品详情跳转方式
     */
    public static int resolveGoodsMode(int ctrlMode) {
        // show_mode 1 or 2 forces 2 and 3 forces 0; any other value returns ctrlMode unchanged.
        // For example, app_goods_mode 2 with show_mode 3 gives 0, so pages open in the in-app web
        // views.
        int uiM = PreferenceStore.getInt("show_mode", 0);
        if (uiM == 1 || uiM == 2) {
            ctrlMode = 2;
        } else if (uiM == 3) {
            ctrlMode = 0;
        }
        return ctrlMode;
    }


    /**
     * 返回主页面跳转方式
     *
     * @return 主页面跳转方式
     */
    public static int getShowMode() {
        // Values outside 1..3, such as 5 or -1, are read as 0.
        int uiMode = PreferenceStore.getInt("show_mode", 0);
        if (uiMode == 1 || uiMode == 2 || uiMode == 3) {
            return uiMode;
        } else {
            return 0;
        }
    }

    /**
     * 打开webDetail页面
     *
     * @param activity 上下文
     * @param detail   webDetail实体类
     */
    public static void openWebDetail(Activity activity, WebDetail detail) {
        // A null detail does nothing; otherwise its backfinish and no_commission go to openWebUrl
        // along with the title and url.
        if (detail != null) {
            openWebUrl(activity, detail.getTitle(), detail.getUrl(), detail.getBackfinish(), detail.getNo_commission());
        }
    }
}
