/*
 * Reads cached JSON for the shake task from PreferenceStore. hasShakeEvent, and its alias
 * isEnabled, report whether the "shake_event" entry parses. showShakeLimitTaskDialog, reached
 * directly or through enable, builds a LimitTaskDialog from the "control_limt_task_shake_dialog"
 * entry. Its confirm button, cancel button and cancel listener each post a ShakeLimitTaskEvent on
 * the default EventBus, so subscribers learn that the prompt ended.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.lorvitix.activity.WebTActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.LimitTaskDialog;
import com.lorvitix.entity.LimitTaskDetail;
import com.lorvitix.entity.SignInEventDetails;
import com.lorvitix.event.ShakeLimitTaskEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 摇一摇任务帮助类
 */
public class ShakeTaskHelper {

    /**
     * Returns true only when the stored string is non-empty and JsonUtil.parseObject returns a
     * non-null object.
     */
    public static boolean hasShakeEvent() {
        String content = PreferenceStore.getString("shake_event", "");
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        SignInEventDetails.SignInEventDetailInfos details = JsonUtil.parseObject(SignInEventDetails.SignInEventDetailInfos.class, content);
        if (details == null) {
            return false;
        }
        return true;
    }

    /**
     * 显示摇一摇任务的弹窗
     */
    public static void showShakeLimitTaskDialog(Context context, ResponseCallback callback) {
        String t = PreferenceStore.getString("control_limt_task_shake_dialog", "");
        if (TextUtils.isEmpty(t)) return;
        final LimitTaskDetail limitTaskDetail =
                JsonUtil.parseObject(LimitTaskDetail.class, t);
        if (limitTaskDetail == null) return;

        // Only pop_type 2 builds the dialog. Other types, a null context or a finishing activity
        // return with nothing done. The cast requires the context to be an Activity.
        if (2 == limitTaskDetail.getPop_type() &&
                context != null && !((Activity) context).isFinishing()) {
            final LimitTaskDialog dialog = new LimitTaskDialog(context);
            dialog.showDetailHideConfirm(limitTaskDetail);
            dialog.setConfirmButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted first. Then the dialog closes and the task's detail_url
                    // opens in WebTActivity with an empty title.
                    EventBus.getDefault().post(new ShakeLimitTaskEvent());
                    dialog.dismiss();
                    WebTActivity.startActivity(context, "", limitTaskDetail.getDetail_url());
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog, for example with back, lands here. The dismiss()
                    // calls in the button handlers do not trigger onCancel, so each exit posts the
                    // event once.
                    EventBus.getDefault().post(new ShakeLimitTaskEvent());
                }
            });

            dialog.setCancelButtonListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            EventBus.getDefault().post(new ShakeLimitTaskEvent());
                        }
                    }
            );

        }
    }

    public static boolean isEnabled() {
        return hasShakeEvent();
    }

    public static void enable(Context context, ResponseCallback callback) {
        showShakeLimitTaskDialog(context, callback);
    }
}
