/*
 * Opens a WeChat mini program page through the WeChat OpenSDK: launch checks the original id,
 * creates an IWXAPI on the application context, and sends a WXLaunchMiniProgram request with an
 * optional path.
 */
package com.lorvitix.helper;

import android.os.Build;
import android.text.TextUtils;

import app.util.AppInfo;
import app.util.ToastUtil;

import com.base.BaseApp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 小程序跳转工具类
 */
public class MiniProgramLauncher {
    public final String tag = this.getClass().getSimpleName();

    // 单例实例（应用全局唯一）
    public static volatile MiniProgramLauncher instance;

    // 获取单例实例（双重检查锁定确保线程安全）
    public static MiniProgramLauncher getInstance() {
        if (instance == null) {
            synchronized (MiniProgramLauncher.class) {
                if (instance == null) {
                    instance = new MiniProgramLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * 跳转小程序
     */
    public void launch(String originalId, String path) {
        // Without an original id there is nothing to open, so the user sees a toast and no request
        // is sent.
        if (TextUtils.isEmpty(originalId)) {
            ToastUtil.showToast("小程序原始id错误");
            return;
        }

        String sdk = AppInfo.getDeviceModel();
        boolean sdkIs = false;
        // The third argument of createWXAPI is checkSignature; it is false only for this one
        // device model on API 33 (TIRAMISU) and true on all other devices.
        if ("MEIZU 20".equals(sdk) && AppInfo.getSdkVersion() == Build.VERSION_CODES.TIRAMISU) {
            sdkIs = true;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApp.context, "YOUR_WECHAT_APP_ID", !sdkIs);
        // 跳转小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 小程序原始id
        req.userName = originalId;
        // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        // 可选打开 开发版，体验版和正式版
        req.miniprogramType = 0;
        api.sendReq(req);
    }
}
