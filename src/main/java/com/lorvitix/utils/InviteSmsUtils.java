/*
 * Opens the SMS app addressed to one number with the body filled in; the user still sends it.
 */
package com.lorvitix.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开短信，向联系人发送邀请内容
 */
public class InviteSmsUtils {
    public static void sendSms(Context context, String phone, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", content);
        // NEW_TASK allows starting from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
