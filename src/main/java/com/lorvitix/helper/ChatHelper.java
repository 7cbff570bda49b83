/*
 * Every public method other than getInstance, getIMKit and clearPendingMessage first calls
 * isLogin. That check needs a kit whose IM core has a non-empty login user id. Blacklist calls
 * pass the core's app key along with the user id, and their results reach the caller through wrap.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.lorvitix.entity.IMMessageDetail;
import com.lorvitix.interfaces.IMWxCallback;

import app.util.LogUtils;
import app.util.PreferenceStore;

/**
 * 私信（OpenIM）：当前帐号的 YWIMKit、黑名单、未读数、会话列表、把帖子发给好友。
 * 登录 OpenIM 帐号（得到 YWIMKit）不在本代码里，没有 kit 时按未登录处理：未读为 0，
 * 打开会话/聊天无动作，黑名单操作回调 onError。用户的 IM 帐号即其社区 uid。
 */
public class ChatHelper {
    private static final String TAG = "ChatHelper";
    /**
     * Sent as the onError code, together with the text "im not login", when a blacklist change is
     * attempted before IM login.
     */
    private static final int ERROR_NOT_LOGIN = -1;

    private static ChatHelper instance;

    private YWIMKit mIMKit;

    public static ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    public YWIMKit getIMKit() {
        return mIMKit;
    }

    /**
     * IM 帐号已登录
     */
    public boolean isLogin() {
        // The null check must come first, because the && short-circuit is what keeps getIMCore
        // from being called on a null kit.
        return mIMKit != null && !TextUtils.isEmpty(mIMKit.getIMCore().getLoginUserId());
    }

    public int getUnreadCount() {
        return isLogin() ? mIMKit.getConversationService().getAllUnreadCount() : 0;
    }

    /**
     * 打开会话列表
     */
    public void openChatList(Activity activity) {
        if (isLogin()) {
            activity.startActivity(mIMKit.getConversationActivityIntent());
        }
    }

    /**
     * 打开与 userId 的聊天
     */
    public void openChat(Activity activity, String userId) {
        if (isLogin()) {
            activity.startActivity(mIMKit.getChattingActivityIntent(userId));
        }
    }

    public boolean isBlack(String userId) {
        // Returns false without asking the contact service when not logged in. Otherwise the
        // lookup is scoped by the core's app key.
        return isLogin() && mIMKit.getContactService().isBlackContact(userId, mIMKit.getIMCore().getAppKey());
    }

    public void addBlack(String userId, IMWxCallback callback) {
        if (!isLogin()) {
            // On this path the callback runs on the caller's thread before addBlack returns,
            // whereas the logged-in path reports through wrap.
            callback.onError(ERROR_NOT_LOGIN, "im not login");
            return;
        }
        mIMKit.getContactService().addBlackContact(userId, mIMKit.getIMCore().getAppKey(), wrap(callback));
    }

    public void removeBlack(String userId, IMWxCallback callback) {
        if (!isLogin()) {
            callback.onError(ERROR_NOT_LOGIN, "im not login");
            return;
        }
        mIMKit.getContactService().removeBlackContact(userId, mIMKit.getIMCore().getAppKey(), wrap(callback));
    }

    /**
     * 把帖子（detail 的 JSON 文本 content）作为自定义消息（subType 66）发给 contact，并打开与他的聊天
     */
    public boolean sendPostMessage(Activity activity, IYWContact contact, IMMessageDetail detail, String content) {
        // Returns false and sends nothing when IM is not logged in or detail has no topic.
        // Otherwise the topic title becomes the message summary.
        if (!isLogin() || detail.getTopicDetail() == null) {
            return false;
        }
        YWCustomMessageBody body = new YWCustomMessageBody();
        body.setContent(content);
        body.setSummary(detail.getTopicDetail().getTitle());
        // The send is fire-and-forget: success and progress are ignored, and failures are only
        // logged, so the send's outcome never reaches the caller.
        mIMKit.getConversationService().forwardMsgToContact(contact, YWMessageChannel.createCustomMessage(body), new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
            }

            @Override
            public void onError(int code, String info) {
                LogUtils.debug(TAG, "sendPostMessage code:" + code + ",info:" + info);
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        // The chat opens and true is returned right after the forward call, without waiting on its
        // callback.
        activity.startActivity(mIMKit.getChattingActivityIntent(contact));
        return true;
    }

    /**
     * 帖子已发出：清除待发送的帖子（帖子详情页“发给好友”时存入）
     */
    public void clearPendingMessage() {
        // Overwrites the stored value with an empty string rather than removing the key.
        PreferenceStore.putString("im_message_detail", "");
    }

    /**
     * Adapts the SDK callback to IMWxCallback. Success results and the error code and text pass
     * through unchanged, and progress is dropped.
     */
    private static IWxCallback wrap(final IMWxCallback callback) {
        return new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String info) {
                callback.onError(code, info);
            }

            @Override
            public void onProgress(int progress) {
            }
        };
    }
}
