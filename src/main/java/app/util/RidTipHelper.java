/*
 * Loads the unbind tip texts, preferring the JSON stored under control_rid_tip and falling back to
 * TIP_DATA when that value is empty or fails to parse.
 */
package app.util;

import app.util.PreferenceStore;

import android.text.TextUtils;

import com.lorvitix.entity.RidTipInfo;

public class RidTipHelper {

    private static final String CONTROL_RID_TIP = "control_rid_tip";

    /**
     * Built-in JSON with tip1 and tip2 fields, used whenever the stored value is missing or
     * unreadable.
     */
    private static final String TIP_DATA = "{\"tip1\":\"每个用户只可解绑一次，确认解绑该淘宝账号吗？\",\"tip2\":\"每个用户只能解绑一次，您之前已有解绑操作，无法再次解绑~\"}";


    public static RidTipInfo getRidTipInfo() {
        String tip = PreferenceStore.getString(CONTROL_RID_TIP, "");
        if (TextUtils.isEmpty(tip)) {
            tip = TIP_DATA;
        }

        RidTipInfo info = JsonUtil.parseObject(RidTipInfo.class, tip);
        if (info == null) {
            info = JsonUtil.parseObject(RidTipInfo.class, TIP_DATA);
        }
        return info;
    }
}
