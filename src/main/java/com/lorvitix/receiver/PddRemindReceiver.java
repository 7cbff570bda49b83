/*
 * Turns a broadcast's "content" JSON into a PddBiJiaRemindInfo, asks ReqHelper for a goods link
 * using the info's two values, and on success opens that link through PddJumper with both its
 * product url and schema url. Empty content or a parse that yields null ends handling before any
 * request is made.
 */
package com.lorvitix.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.calreria.PddJumper;
import app.util.JsonUtil;
import app.util.LogUtils;

import com.lorvitix.common.bean.GoodsLinkData;
import com.lorvitix.common.bean.PddBiJiaRemindInfo;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.helper.ReqHelper;

public class PddRemindReceiver extends BaseBroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        LogUtils.log(className, " onReceive");
        String custom = intent.getStringExtra("content");
        LogUtils.log(className, " custom:" + custom);
        if (TextUtils.isEmpty(custom)) {
            return;
        }
        PddBiJiaRemindInfo pddBiJiaRemindInfo = JsonUtil.parseObject(PddBiJiaRemindInfo.class, custom);
        if (pddBiJiaRemindInfo == null) {
            return;
        }
        ReqHelper.getInstance().getPddLink(context, pddBiJiaRemindInfo.getA(), pddBiJiaRemindInfo.getB(), new OnRespListener<GoodsLinkData>() {
            @Override
            public void onSuccess(GoodsLinkData data) {
                // The callback runs after the request, by which time an Activity context may be
                // finishing; in that case the link is not opened.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                PddJumper.getInstance().openPddLink(context, data.getPro_url(), data.getSchema_url());
            }
        });
    }
}
