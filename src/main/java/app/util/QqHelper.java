package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.tauth.Tencent;
import com.lorvitix.dialog.QQContactDialog;

/**
 * {@code @ClassName}: QqHelper
 * {@code @Description}: QQ chat and contact helpers.
 */
public class QqHelper {

    /**
     * Opens a QQ chat window via the tencent SDK, falling back to clipboard copy if QQ is not installed.
     */
    public static void openQqChat(Context context, String uin) {
        // context must be an Activity, because the cast below throws otherwise.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        if (tencent.isQQInstalled((Activity) context)) {
            // Opens the chat through the mqqwpa URL scheme, with the number passed as uin.
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + uin;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            context.startActivity(intent);
        } else {
            // Otherwise the number is copied so the user can paste it into desktop QQ.
            ClipboardUtil.copyText(context, uin);
            ToastUtil.showToast("您未安装QQ软件，请用电脑版QQ联系客服");
        }
    }

    /**
     * Shows the QQ contact dialog for the given number.
     */
    public static void showQqContactDialog(Context context, String uin) {
        QQContactDialog dialog = new QQContactDialog(context);
        dialog.showQQ(uin);
    }
}
