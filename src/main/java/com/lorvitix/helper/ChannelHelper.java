/*
 * Turns a channel string of the form type:id into a screen launch. openChannel parses the string
 * with parseChannel, then startChannelActivity maps the type to a coupon or goods activity. Both
 * parts travel to that activity in an ActivityParamBean under the extra "activity_param". The
 * class is a lazily created singleton with no other state.
 */
package com.lorvitix.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.LogUtils;

import com.base.bean.ActivityParamBean;
import com.lorvitix.goods.channel.coupon.ChannelCouponActivity;
import com.lorvitix.goods.channel.goods.ChannelGoodsActivity;

/**
 * 渠道管理
 *
 */
public class ChannelHelper {
    private final static String TAG = "ChannelHelper";

    /**
     * Marked volatile for the double-checked locking in getInstance, so other threads see the
     * instance only once it is fully built.
     */
    private volatile static ChannelHelper instance;

    private ChannelHelper() {

    }

    public static ChannelHelper getInstance() {
        if (instance == null) {
            synchronized (ChannelHelper.class) {
                if (instance == null) {
                    instance = new ChannelHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 解析渠道，格式为 tpl_type:tpl_id
     */
    public String[] parseChannel(String url) {
        if (TextUtils.isEmpty(url)) {
            LogUtils.log(TAG, "openChannel null");
            return null;
        }
        if (!url.contains(":")) {
            LogUtils.log(TAG, "openChannel :");
            return null;
        }
        // split drops trailing empty strings, so "1:" gives one element and is rejected, while
        // ":5" gives ["", "5"] and passes. Extra colons give more than two elements, and callers
        // read only the first two.
        String[] source = url.split(":");
        if (source.length < 2) {
            LogUtils.log(TAG, "openChannel length:" + source.length);
            return null;
        }
        return source;
    }

    /**
     * 点击渠道
     */
    public void openChannel(final Context context, String url_) {
        // Any exception thrown while parsing or starting the activity is logged and swallowed, so
        // a bad channel never reaches the caller.
        try {
            LogUtils.log(TAG, "openChannel url:" + url_);
            String[] source = parseChannel(url_);
            if (source == null) {
                return;
            }
            // Index 0 is the type and index 1 the id; for example, "2:88" opens the goods screen
            // with id "88".
            final String tpl_id = source[1];
            final String tpl_type = source[0];
            startChannelActivity(context, tpl_id, tpl_type);
        } catch (Exception e) {
            LogUtils.log(TAG, "openChannel e:" + e.getMessage());
        }
    }

    /**
     * 打开渠道对应activity
     */
    public void startChannelActivity(Context context, String tpl_id, String tpl_type) {
        LogUtils.log(TAG, "openChannel tpl_id:" + tpl_id + ",tpl_type:" + tpl_type);
        // A String switch compares with equals. Type "1" opens the coupon screen, and "2" to "5"
        // share the goods screen. Any other type opens nothing, with only the log line above. A
        // null type throws here, and openChannel's catch absorbs that only when the call comes
        // through it.
        switch (tpl_type) {
            case "1":
                Intent coupon_intent = new Intent(context, ChannelCouponActivity.class);
                ActivityParamBean coupon_bean = new ActivityParamBean();
                // The id goes into the title and the type into the content, so the target activity
                // reads both from one bean.
                coupon_bean.setTitle(tpl_id);
                coupon_bean.setContent(tpl_type);
                coupon_intent.putExtra("activity_param", coupon_bean);
                context.startActivity(coupon_intent);
                break;
            case "2":
            case "3":
            case "4":
            case "5":
                Intent goods_intent = new Intent(context, ChannelGoodsActivity.class);
                ActivityParamBean goods_bean = new ActivityParamBean();
                goods_bean.setTitle(tpl_id);
                goods_bean.setContent(tpl_type);
                goods_intent.putExtra("activity_param", goods_bean);
                context.startActivity(goods_intent);
                break;
        }
    }
}
