/*
 * Holds app-wide settings as static fields: the server address and environment switch, preference
 * keys, request codes and a tree of directories under one root on external storage. The non-final
 * fields are read and written directly by other code.
 */
package app.config2;

import android.os.Environment;

/**
 * 应用配置：目录、环境、入口请求码
 */
public class AppConfig {
    /**
     * 默认服务器地址（ENVMODEL偏好没有值时使用）
     */
    public static String CURRENT_APPS_URL = "https://apps.shop.example/android/?";
    /**
     * 正式环境开关（ENVFORMATHTTPS）
     */
    public static boolean IS_APPS_URL_MATCH = true;

    /**
     * 浏览模式的偏好key
     */
    public static final String APP_BROWSE_MODE = "app_browse_mode";
    /**
     * Same string as APP_BROWSE_MODE, so either name reads and writes the same preference.
     */
    public static final String KEY_BROWSE_MODE = APP_BROWSE_MODE;

    /**
     * 苏宁特殊商品的site_type
     */
    public static final String SPECIAL_SITE_TYPE = "2";

    /**
     * 缓存的IMEI，首次读取前为null
     */
    public static String PENDING_VALUE = null;

    /**
     * 登录入口的请求码
     */
    public static int REQUEST_CODE_A = 0;
    /**
     * 注册入口的请求码
     */
    public static int REQUEST_CODE_B = 0;
    /**
     * 积分商城入口
     */
    public static int requestCode = 0;

    /**
     * 是否正在更新版本
     */
    public static boolean IS_UPDATING = false;

    /**
     * Resolved once when the class loads; every directory below is this root plus a subpath, e.g.
     * CACHE_DIR is the root followed by cache/images/.
     */
    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lorvitix/";
    public static final String CONFIG_DIR = ROOT_DIR + "config/";
    public static final String CACHE_ROOT_DIR = ROOT_DIR + "cache/";
    public static final String CACHE_DIR = CACHE_ROOT_DIR + "images/";
    /**
     * Commodity, tip-off, poster, share and h5 caches all sit under CACHE_ROOT_DIR, so removing
     * that one folder removes them together.
     */
    public static final String COMMODITY_CACHE_DIR = CACHE_ROOT_DIR + "commodity/";
    public static final String TIP_OFF_DIR = ROOT_DIR + "tipoff/";
    public static final String TIP_OFF_CACHE_DIR = CACHE_ROOT_DIR + "tipoff/";
    public static final String POSTER_DIR = ROOT_DIR + "poster/";
    public static final String POSTER_CACHE_DIR = CACHE_ROOT_DIR + "poster/";
    public static final String QR_CODE_DIR = ROOT_DIR + "qrcode/";
    public static final String SHARE_CACHE_DIR = CACHE_ROOT_DIR + "share/";
    public static final String H5_DIR = ROOT_DIR + "h5/";
    public static final String H5_CACHE_DIR = CACHE_ROOT_DIR + "h5/";
    public static final String TEMP_DIR = ROOT_DIR + "temp/";
    public static final String VERSION_DIR = ROOT_DIR + "version/";
    public static final String OBT_VERSION_DIR = VERSION_DIR + "obt/";
}
