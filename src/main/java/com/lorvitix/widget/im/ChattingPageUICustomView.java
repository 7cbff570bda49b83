/*
 * Sets the look of the chat page: bubble backgrounds by subtype and sender, the chat background
 * color, text colors, the default head image, and image messages masked into a nine-patch bubble
 * shape. getCustomTitleView builds the title bar, and for P2P chats it resolves a display name and
 * wires back, profile and blacklist-toggle clicks. A blacklist change first goes through
 * ChatHelper's IM-side call, then on success through a ReqHelper request, and only that request's
 * callback flips the toggle's label. That label is what the next click reads to decide between
 * adding and removing. The remaining hooks return 0 or have empty bodies.
 */
package com.lorvitix.widget.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.aop.model.YWInputViewPlugin;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.utility.YWIMImageUtils;
import com.lorvitix.R;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.ChatHelper;
import com.lorvitix.interfaces.IMWxCallback;
import app.util.LogUtils;

import java.util.List;

/**
 *  聊天页面的基本UI配置包括：
 *  1、聊天背景区域背景色
 *  2、消息背景区域背景图片
 *  3、图片消息处理
 *  4、用户头像
 *  5、消息文本颜色
 *  6、顶部标题栏
 */
public class ChattingPageUICustomView extends IMChattingPageUI {
    /**
     * Used in log lines and as the fragment tag when the confirm dialog is shown.
     */
    private final String TAG = getClass().getSimpleName();

    public ChattingPageUICustomView(Pointcut pointcut){
        super(pointcut);
    }

    @Override
    public int getMsgBackgroundResId(YWConversation conversation, YWMessage message, boolean isMySend) {
        // Received messages always keep im_chatting_left. Sent messages use im_postzf_right for
        // subtype 66 and im_chatting_right for everything else.
        int msgBackgroundResId = R.drawable.im_chatting_left;

        if (message.getSubType() == 66) {
            // 图文消息
            if (isMySend) {
                msgBackgroundResId = R.drawable.im_postzf_right;
            }
        } else {
            if (isMySend) {
                msgBackgroundResId = R.drawable.im_chatting_right;
            }
        }
        return msgBackgroundResId;
    }

    @Override
    public int getChattingBackgroundResId() {
        return R.color.color_im_chatting_bg;
    }

    @Override
    public Bitmap processBitmapOfLeftImageMsg(Bitmap leftBitmap) {
        // 处理接收的图片消息
        Bitmap leftChatFromBitmap = Bitmap.createBitmap(leftBitmap.getWidth(), leftBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // default_bg must be a nine-patch resource, since its chunk supplies the stretch regions
        // passed to NinePatch.
        Bitmap mLeftBackground = YWIMImageUtils.getFromCacheOrDecodeResource(R.drawable.default_bg);
        NinePatch patch = new NinePatch(mLeftBackground, mLeftBackground.getNinePatchChunk(), null);
        Canvas canvas = new Canvas(leftChatFromBitmap);
        Paint paint = new Paint();
        // The output has the photo's exact size, so a 200x150 photo gives a 200x150 masked bitmap.
        Rect rect = new Rect(0, 0, leftBitmap.getWidth(), leftBitmap.getHeight());
        // The bubble shape is stretched over the whole canvas first, so its alpha defines where
        // the photo may appear.
        patch.draw(canvas, new RectF(0f, 0f, (float)leftBitmap.getWidth(), (float)leftBitmap.getHeight()));
        // Alpha 0 drawn with the default source-over mode leaves the canvas pixels unchanged.
        canvas.drawARGB(0, 0, 0, 0);
        // SRC_ATOP keeps the destination's alpha, so the photo shows only where the bubble is
        // opaque and the corners outside it stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(leftBitmap, rect, rect, paint);
        return leftChatFromBitmap;
    }

    @Override
    public Bitmap processBitmapOfRightImageMsg(Bitmap rightBitmap) {
        // 处理发送的图片消息
        Bitmap rightChatFromBitmap = Bitmap.createBitmap(rightBitmap.getWidth(), rightBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Sent images use the same default_bg mask as received ones, so both sides get the same
        // bubble shape.
        Bitmap mLeftBackground = YWIMImageUtils.getFromCacheOrDecodeResource(R.drawable.default_bg);
        NinePatch patch = new NinePatch(mLeftBackground, mLeftBackground.getNinePatchChunk(), null);
        Canvas canvas = new Canvas(rightChatFromBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, rightBitmap.getWidth(), rightBitmap.getHeight());
        patch.draw(canvas, new RectF(0f, 0f, (float)rightBitmap.getWidth(), (float)rightBitmap.getHeight()));
        canvas.drawARGB(0, 0, 0, 0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(rightBitmap, rect, rect, paint);
        return rightChatFromBitmap;
    }

    @Override
    public View getCustomTitleView(final Fragment fragment, Context context, final LayoutInflater layoutInflater, final YWConversation conversation) {
        // 定制聊天界面的顶部标题栏区域
        View rootView = layoutInflater.inflate(R.layout.navbar_chattingpage, new RelativeLayout(context), false);
        TextView titleTxtView = (TextView) rootView.findViewById(R.id.title);

        final TextView blackStatus = (TextView) rootView.findViewById(R.id.black_status);

        // The name is resolved in order: the contact's show name, then the contact service's
        // profile show name, then the raw user id. Non-P2P conversations keep an empty title and
        // get no click handlers.
        String displayName = "";
        if(conversation.getConversationType() == YWConversationType.P2P){
            YWP2PConversationBody conversationBody = (YWP2PConversationBody)conversation.getConversationBody();
            if(!TextUtils.isEmpty(conversationBody.getContact().getShowName())){
                displayName = conversationBody.getContact().getShowName();
            } else {
                IYWContact contact = ChatHelper.getInstance().getIMKit().getContactService().
                        getContactProfileInfo(conversationBody.getContact().getUserId(), conversationBody.getContact().getAppKey());
                // The profile lookup can return null or an empty name, and either case falls
                // through to the user-id fallback.
                if(contact != null && !TextUtils.isEmpty(contact.getShowName())) {
                    displayName = contact.getShowName();
                }
            }
            if(TextUtils.isEmpty(displayName)){
                displayName = conversationBody.getContact().getUserId();
            }

            // 设置个返回界面
            TextView backTxt = (TextView) rootView.findViewById(R.id.back);
            backTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.getActivity().finish();
                }
            });
            // Captured for the profile and blacklist handlers below.
            final String userId = conversationBody.getContact().getUserId();
            titleTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!TextUtils.isEmpty(userId)){
                        HomePageActivity.start(fragment.getActivity(), userId);
                    }
                }
            });

            // 设置加入和删除黑名单的点击事件
            if(ChatHelper.getInstance().isBlack(userId)){
                LogUtils.d(TAG, "black");
                blackStatus.setText(R.string.im_black_remove);
            } else {
                LogUtils.d(TAG, "no black");
                blackStatus.setText(R.string.im_black_add);

            }
            blackStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.d(TAG, "blackStatus uid" + userId);
                    // The label's current text picks the action. Matching im_black_add means
                    // "add", anything else means "remove". The label changes only after the server
                    // step succeeds, so a failed call leaves the action as it was.
                    if(fragment.getResources().getString(R.string.im_black_add).equals(blackStatus.getText())){
                        ConfirmDialog confirmDialog = new ConfirmDialog();
                        confirmDialog.setTitle("温馨提示");
                        confirmDialog.setMessage("加入黑名单，你将不再收到对方的消息，也无法给对方发送消息。");
                        // The dialog cannot be dismissed by back or an outside touch, so the user
                        // must press one of its two buttons.
                        confirmDialog.setCancelable(false);
                        confirmDialog.setGravity(Gravity.LEFT);
                        confirmDialog.setMessageTextSize(14);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setPositiveButton("加入", new ConfirmDialog.OnPositiveListener() {
                            @Override
                            public void onClicked() {
                                // Add chain: the IM-side addBlack, then on success
                                // ReqHelper.addBlacklist, whose update switches the label to the
                                // remove text. A failure at the first step is only logged.
                                ChatHelper.getInstance().addBlack(userId, new IMWxCallback(){
                                    @Override
                                    public void onSuccess(Object... objects) {
                                        ReqHelper.getInstance().addBlacklist(userId, new ReqHelper.UpdateUI() {
                                            @Override
                                            public void update() {
                                                blackStatus.setText(R.string.im_black_remove);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        LogUtils.d(TAG, "onClick black add i:" + i + ",s:" + s);
                                    }
                                });
                            }
                        });
                        // Cancel closes the dialog and changes nothing.
                        confirmDialog.setNegativeButton("取消", new ConfirmDialog.OnNegativeListener() {
                            @Override
                            public void onClicked() {

                            }
                        });
                        confirmDialog.show(fragment.getFragmentManager(), TAG);
                    } else {
                        // Removal runs at once with no confirm dialog, and goes through the same
                        // two steps in reverse: removeBlack, then cancelBlacklist, then the label
                        // returns to the add text.
                        ChatHelper.getInstance().removeBlack(userId, new IMWxCallback() {
                            @Override
                            public void onSuccess(Object... objects) {
                                ReqHelper.getInstance().cancelBlacklist(userId, new ReqHelper.UpdateUI() {
                                    @Override
                                    public void update() {
                                        blackStatus.setText(R.string.im_black_add);
                                    }
                                });
                            }

                            @Override
                            public void onError(int i, String s) {
                                LogUtils.d(TAG, "onClick black remove i:" + i + ",s:" + s);

                            }
                        });
                    }
                }
            });
        }
        // Set for every conversation type, so a non-P2P title is the empty string.
        titleTxtView.setText(displayName);

        return rootView;
    }

    @Override
    public List<YWInputViewPlugin> adjustCustomInputViewPlugins(Fragment fragment, YWConversation conversation, List<YWInputViewPlugin> defaultInputViewPlugins) {

        // 定制功能插件列表
        if(defaultInputViewPlugins != null && defaultInputViewPlugins.size() > 0){
            for (YWInputViewPlugin plugin : defaultInputViewPlugins) {
            }
        }

        return defaultInputViewPlugins;
    }

    @Override
    public void modifyLeftItemParentViewAfterSetValue(YWMessage message, RelativeLayout leftParentView, Fragment fragment, YWConversation conversation) {

    }

    @Override
    public void modifyRightItemParentViewAfterSetValue(YWMessage message, RelativeLayout rightParentView, Fragment fragment, YWConversation conversation) {

    }

    @Override
    public int getCustomChattingReplyBarHeight() {
        return 0;
    }

    @Override
    public int getCustomChattingInputEditTextHeight() {
        return 0;
    }

    @Override
    public int getDefaultHeadImageResId() {
        return R.drawable.aliwx_head_default;
    }

    @Override
    public int getCustomTextColor(YWConversation con, boolean isMySend, int myTextColor) {
        // Returns a color resource id, picked only by isMySend. The incoming myTextColor is not
        // read.
        int textColor = 0;
        if(isMySend) {
            textColor = R.color.color_im_chatting_right;
        } else {
            textColor = R.color.color_im_chatting_left;
        }
        return textColor;
    }

    @Override
    public int getFaceViewBgResId() {
        return 0;
    }

    @Override
    public int getSendButtonBgId() {
        return 0;
    }

    @Override
    public int getKeyboardViewBgResId() {
        return 0;
    }

}
