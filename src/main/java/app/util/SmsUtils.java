/*
 * Opens the SMS composer addressed to number with body prefilled, through an ACTION_SENDTO intent
 * on an smsto: URI.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SmsUtils {
    public static void sendSms(Context context, String number, String body) {
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        sms.putExtra("sms_body", body);
        context.startActivity(sms);
    }
}
