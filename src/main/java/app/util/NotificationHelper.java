/*
 * Builds and posts status-bar notifications for order-track and commend pushes, price-comparison
 * reminders and daily sign-in reminders. It also turns a commend push's JSON into a WebTActivity
 * intent chosen by channel and type. buildNotification and buildBigTextNotification do the shared
 * build work. On Android O and above they build a new notification on channel "kind" with the
 * launcher icon; below O they fill the caller's builder with the notify_communitycommend layout.
 * Each notify method first creates a PendingIntent to a receiver or activity, then passes it to
 * one of those builders and posts the result. Notification ids come from PushHelper, and rotating
 * or reset counters live in PreferenceStore.
 */
package app.util;

import app.util.PreferenceStore;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.base.BaseApp;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.bean.PddBiJiaRemindInfo;
import com.lorvitix.entity.CommunityCommendDetail;
import com.lorvitix.entity.CustomMessageDetail;
import com.lorvitix.helper.PushHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.receiver.OrderCommendReceiver;
import com.lorvitix.receiver.PddRemindReceiver;

public class NotificationHelper {
    public static final String TAG = "NotifyUtil";

    //取消指定id的通知
    public static void cancelNotification(int notifyId){
        // Uses the application context from BaseApp, so callers need no Context of their own.
        NotificationManager manager = (NotificationManager) BaseApp.context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notifyId);
    }
    /**
     * 清除推荐商品通知栏
     */
    public static void clearCommendNotification(){
        // The stored commend count is reset to 0 before the notification under id 2001 is
        // cancelled.
        int community_message_commend_count = 0;
        PreferenceStore.putInt("community_message_commend_count", community_message_commend_count);
        NotificationHelper.cancelNotification(2001);
    }

    /**
     * getCommend() is dereferenced without a null check, so it must be non-null here.
     */
    public static Intent buildCommendIntent(Context context, CustomMessageDetail customMessageDetail){
        int channel = customMessageDetail.getCommend().getChannel();
        int type = customMessageDetail.getCommend().getType();
        LogUtils.logInfo(TAG,"channel:"+channel+",type:"+type);
        Intent retIntent = null;
        String nav_title = "";
        String url = "";
        // Only channel 9 (types 3 to 13) and channel 10 (types 1 to 6) set a url. For example,
        // channel 10 with type 2 gives the placedraw_title title and the order tab-1 url. Any
        // other pair leaves url empty.
        switch (channel){
            case 9:
                switch (type) {
                    case 3:
                        nav_title = context.getResources().getString(R.string.title_activity_making);
                        url = UrlConfig.getInstance().getMakingInexHomeUrl();
                        break;
                    case 4:
                        nav_title = context.getResources().getString(R.string.title_activity_making);
                        url = UrlConfig.getInstance().getMakingInexTab1Url();
                        break;
                    case 5:
                        nav_title = context.getResources().getString(R.string.title_activity_making);
                        url = UrlConfig.getInstance().getMakingInexTab2Url();
                        break;
                    case 6:
                        nav_title = context.getResources().getString(R.string.title_activity_making_share);
                        url = UrlConfig.getInstance().getShareHomeUrl();
                        break;
                    case 7:
                        nav_title = context.getResources().getString(R.string.title_activity_making_share);
                        url = UrlConfig.getInstance().getShareTab1Url();
                        break;
                    case 8:
                        nav_title = context.getResources().getString(R.string.title_activity_making_share);
                        url = UrlConfig.getInstance().getShareTab2Url();
                        break;
                    case 9:
                        nav_title = context.getResources().getString(R.string.title_activity_making);
                        url = UrlConfig.getInstance().getMakingInexTab3Url();
                        break;
                    case 10:
                        nav_title = context.getResources().getString(R.string.title_activity_making_share);
                        url = UrlConfig.getInstance().getShareTab3Url();
                        break;
                    case 11:
                        nav_title = context.getResources().getString(R.string.title_activity_making);
                        url = UrlConfig.getInstance().getMakingInexTab4Url();
                        break;
                    case 12:
                        nav_title = context.getResources().getString(R.string.title_activity_making_share);
                        url = UrlConfig.getInstance().getShareTab4Url();
                        break;
                    case 13:
                        nav_title = context.getResources().getString(R.string.title_activity_making_share);
                        url = UrlConfig.getInstance().getShareTab5Url();
                        break;
                }
                break;
            case 10:
                switch (type) {
                    case 1:
                        nav_title = context.getResources().getString(R.string.placedraw_title);
                        url = UrlConfig.getInstance().getOrderHomeUrl();
                        break;
                    case 2:
                        nav_title = context.getResources().getString(R.string.placedraw_title);
                        url = UrlConfig.getInstance().getOrderTab1Url();
                        break;
                    case 3:
                        nav_title = context.getResources().getString(R.string.placedraw_title);
                        url = UrlConfig.getInstance().getOrderTab2Url();
                        break;
                    case 4:
                        nav_title = context.getResources().getString(R.string.placedraw_title);
                        url = UrlConfig.getInstance().getOrderTab3Url();
                        break;
                    case 5:
                        nav_title = context.getResources().getString(R.string.placedraw_title);
                        url = UrlConfig.getInstance().getOrderTab4Url();
                        break;
                    case 6:
                        nav_title = context.getResources().getString(R.string.placedraw_title);
                        url = UrlConfig.getInstance().getOrderTab5Url();
                        break;
                }
                break;
        }
        LogUtils.logInfo(TAG,"nav_title:"+nav_title+",url:"+url);
        // An empty url means no intent, so an unmatched channel or type returns null. NEW_TASK is
        // added because the intent may be started from a non-Activity context such as a receiver.
        if(!TextUtils.isEmpty(url)){
            retIntent = new Intent(context, WebTActivity.class);
            retIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            retIntent.putExtra("title",nav_title);
            // The stored url has first passed through UrlParamUtils.appendUserParams.
            retIntent.putExtra("url",UrlParamUtils.appendUserParams(url));
        }
        return retIntent;
    }

    //推荐商品通知栏-根据内容解析成Intent
    public static Intent parseCommendIntent(Context context, String content) {
        // Returns null for empty content and for content that JsonUtil parses to null.
        // buildCommendIntent may also return null, so callers must check the result.
        if (TextUtils.isEmpty(content)) {
            LogUtils.logInfo(TAG, "OrderCommendReceiver 2222222222222");
            return null;
        }
        CustomMessageDetail customMessageDetail = JsonUtil.parseObject(CustomMessageDetail.class,content);
        if (customMessageDetail == null){
            LogUtils.logInfo(TAG, "OrderCommendReceiver 3333333333333");
            return null;
        }
        return buildCommendIntent(context,customMessageDetail);
    }

    public static Notification buildNotification(Context context,
                                                 NotificationCompat.Builder builder, PendingIntent pendingIntent,
                                                 int smallIcon, String ticker, int contentIcon, String contentTitle,
                                                 String contentText, String contentTime){
        // The custom layout is always filled, but only the below-O branch attaches it.
        RemoteViews mContentView = new RemoteViews(BaseApp.context.getPackageName(), R.layout.notify_communitycommend);
        mContentView.setTextViewText(com.gif.R.id.title, contentTitle);
        mContentView.setTextViewText(com.base.R.id.content, contentText);
        mContentView.setTextViewText(com.gif.R.id.time, contentTime);
        mContentView.setImageViewResource(com.base.R.id.img, contentIcon);

        // This branch builds its own notification, so the caller's builder, smallIcon, ticker and
        // content view play no part on O and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String kind = "kind";
            //创建通知
            Notification notify = new NotificationCompat.Builder(context,kind)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setAutoCancel(true)
                    .build();

            // When pendingIntent is null, the notification gets no content intent.
            if (pendingIntent != null){
                notify.contentIntent = pendingIntent;
            }
            // The badge count is fixed at 1. Auto-cancel is set both on the builder and as a flag,
            // so tapping removes the notification.
            notify.number = 1;
            notify.flags |= Notification.FLAG_AUTO_CANCEL;

            return notify;
        }else {
            // Below O everything is set on the builder the caller passed in, including any content
            // intent that builder already had.
            builder.setTicker(ticker);
            builder.setSmallIcon(smallIcon);
            builder.setAutoCancel(true);
            if(pendingIntent != null){
                builder.setContentIntent(pendingIntent);
            }
            builder.setContent(mContentView);
            return builder.build();
        }
    }

    /**
     * Works like buildNotification, but on O and above it adds BigTextStyle so the full
     * contentText can expand. Below O the result is the same custom-layout notification.
     */
    public static Notification buildBigTextNotification(Context context,
                                                        NotificationCompat.Builder builder, PendingIntent pendingIntent,
                                                        int smallIcon, String ticker, int contentIcon, String contentTitle,
                                                        String contentText, String contentTime){
        RemoteViews mContentView = new RemoteViews(BaseApp.context.getPackageName(), R.layout.notify_communitycommend);
        mContentView.setTextViewText(com.gif.R.id.title, contentTitle);
        mContentView.setTextViewText(com.base.R.id.content, contentText);
        mContentView.setTextViewText(com.gif.R.id.time, contentTime);
        mContentView.setImageViewResource(com.base.R.id.img, contentIcon);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String kind = "kind";
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.setBigContentTitle(contentTitle).bigText(contentText);
            //创建通知
            Notification notify = new NotificationCompat.Builder(context,kind)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setAutoCancel(true)
                    .setStyle(style)
                    .build();

            if (pendingIntent != null){
                notify.contentIntent = pendingIntent;
            }
            notify.number = 1;
            notify.flags |= Notification.FLAG_AUTO_CANCEL;

            return notify;
        }else {
            builder.setTicker(ticker);
            builder.setSmallIcon(smallIcon);
            builder.setAutoCancel(true);
            if(pendingIntent != null){
                builder.setContentIntent(pendingIntent);
            }
            builder.setContent(mContentView);
            return builder.build();
        }
    }

    //签到提醒文案，按签到次数轮换
    public static String getSigninTip() {
        // The stored count picks one of three texts: 0 gives case 0, 4 gives case 1, and 5 gives
        // the default. A negative value such as -1 has remainder -1 in Java and also lands on the
        // default.
        int signinTimes = PreferenceStore.getInt("device_signin_times", 0);
        LogUtils.logInfo(TAG,"signinTimes:"+signinTimes);
        int signin_type = signinTimes % 3;
        String ret;
        switch (signin_type) {
            case 0:
                ret = "快来一折特卖签到拿奖励提现金~";
                break;
            case 1:
                ret = "签到赚Z币,可免费购物换话费~";
                break;
            default:
                ret = "快来签到赚Z币,现金、话费任你换~";
                break;
        }
        return ret;
    }

    /**
     * No PendingIntent is passed, so this notification has no tap action. The time text is the
     * current hour and minute.
     */
    public static Notification buildSimpleNotification(Context context,String ticker,String contentTitle,String contentText){
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        return buildNotification(
                context,
                builder, null,
                R.drawable.notification_small_icon,
                ticker,
                R.drawable.ic_launcher,
                contentTitle,
                contentText,
                DateUtil.getCurrentHourMinute()
        );
    }

    public static void showOrderTrackNotification(Context context, CustomMessageDetail message, String content){
        CommunityCommendDetail commend = message.getCommend();
        // message must be non-null. A missing commend posts nothing.
        if (commend == null){
            return;
        }
        String title = commend.getTitle();
        String msg = commend.getContent();
        //贴入点击事件
        NotificationManager notificationManager;
        NotificationCompat.Builder builder;
        Intent intent;
        PendingIntent pushPendingIntent;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fresh id per call serves both as the PendingIntent request code and as the
        // notification id. Separate pushes therefore stack, and FLAG_UPDATE_CURRENT does not
        // overwrite another push's content extra.
        int NOTIFY_ID = PushHelper.getInstance().nextNotifyId();
        LogUtils.logInfo(TAG, "notifyOrderTrack notify_id:" + NOTIFY_ID);
        builder = new NotificationCompat.Builder(context);
        intent = new Intent(context, OrderCommendReceiver.class);
        // The raw push content is handed to OrderCommendReceiver unchanged, for it to handle when
        // the notification is tapped.
        intent.putExtra("content", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pushPendingIntent = PendingIntent.getBroadcast(context, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pushPendingIntent);

        Notification notification = NotificationHelper.buildNotification(context, builder,
                pushPendingIntent, R.drawable.notification_small_icon,
                title, R.drawable.ic_launcher, title, msg, DateUtil.getCurrentHourMinute());
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(NOTIFY_ID, notification);
    }

    //拼多多比价提醒
    public static void notifyPddRemind(Context context, PddBiJiaRemindInfo remindInfo) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // This draws on a separate id sequence from nextNotifyId, so reminder and push
        // notifications take their ids independently.
        int NOTIFY_ID = PushHelper.getInstance().nextRemindNotifyId();
        String title = "拼多多商品比价状态已过期";
        String msgContent = "当前购买可获得返利，快点击我跳转购买吧！";
        Intent notifyIntent = new Intent(context, PddRemindReceiver.class);
        // The whole reminder object travels as JSON under "content" for PddRemindReceiver.
        notifyIntent.putExtra("content", JsonUtil.toJson(remindInfo));
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, NOTIFY_ID, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        Notification notification = NotificationHelper.buildBigTextNotification(context, builder, pendingIntent, R.drawable.notification_small_icon,
                title, R.drawable.ic_launcher, title, msgContent, DateUtil.getCurrentHourMinute());
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFY_ID, notification);
    }

    //签到提醒
    public static void notifySigninRemind(Context context){
        // The receive event is recorded before the notification is built.
        StatisticsHelper.getInstance().recordEvent(context, "qdtx_receive");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Intent notifyIntent = new Intent(context, MainNewActivity.class);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 is used for every call, so each sign-in reminder uses the same
        // PendingIntent, which opens MainNewActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                notifyIntent, 0);
        builder.setContentIntent(pendingIntent);
        Notification notification = NotificationHelper.buildNotification(context, builder,
                pendingIntent, R.drawable.notification_small_icon, "亲，你今天还没签到哟～", R.drawable.ic_launcher,
                "亲，你今天还没签到哟～", getSigninTip(), DateUtil.getCurrentHourMinute());
        notification.number = 1;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes a new sign-in reminder replace the previous one instead of
        // stacking.
        manager.notify(1, notification);
    }
}
