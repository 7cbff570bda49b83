/*
 * Handles the conversation list: a fixed head image URL, a default head drawable, item taps and
 * long taps. A P2P tap checks for a pending post message, stored as JSON under "im_message_detail"
 * in PreferenceStore. With no usable JSON, the tap opens a plain chat; with valid JSON, the tap
 * sends the post to that contact through ChatHelper and then clears it. Tribe and Custom items
 * report every click as handled without doing anything else.
 */
package com.lorvitix.widget.im;

import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.lorvitix.R;
import com.lorvitix.entity.IMMessageDetail;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.ChatHelper;
import app.util.JsonUtil;
import app.util.PreferenceStore;

public class ConversationListOperationCustomControl extends
        IMConversationListOperation {

    public ConversationListOperationCustomControl(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public String getConversationHeadPath(Fragment fragment,
                                          YWConversation conversation) {
        // Every conversation gets this same fixed head image URL.
        return "http://www.shop.example/static/images/ic_launcher.png";

    }

    @Override
    public int getConversationDefaultHead(Fragment fragment,
                                          YWConversation conversation) {

        return R.drawable.aliwx_head_default;
    }

    @Override
    public boolean onItemClick(final Fragment fragment, YWConversation conversation) {
        // P2P, Tribe and Custom return true, and any other type returns false. A P2P conversation
        // whose body is null also returns true, having done nothing.
        boolean result;
        YWConversationType conversationType = conversation.getConversationType();
        if(conversationType == YWConversationType.P2P){
            final YWP2PConversationBody conversationBody = (YWP2PConversationBody)conversation.getConversationBody();
            if (conversationBody == null) {
                return true;
            }

            final IYWContact contact = conversationBody.getContact();
            // With a null contact nothing opens, yet the click still counts as handled.
            if (contact != null) {
                // The stored "im_message_detail" JSON picks the route. If it is empty or cannot be
                // parsed, openChat gets the contact's user id. If it parses, checkOpenim runs
                // first, and its callback passes contact, detail and the raw JSON to sendPostMessage,
                // then calls clearPendingMessage().
                final String detailJson = PreferenceStore.getString("im_message_detail", "");
                if(TextUtils.isEmpty(detailJson)){
                    ChatHelper.getInstance().openChat(fragment.getActivity(), contact.getUserId());
                } else {
                    final IMMessageDetail detail = JsonUtil.parseObject(IMMessageDetail.class, detailJson);
                    if(detail != null){
                        String userId = contact.getUserId();
                        // With an empty user id nothing happens, and the stored JSON stays in
                        // place for a later tap.
                        if(!TextUtils.isEmpty(userId)) {
                            // detail and detailJson are final locals, so the callback can still
                            // use them after checkOpenim returns.
                            ReqHelper.getInstance().checkOpenim(userId, new ReqHelper.UpdateUI() {
                                @Override
                                public void update() {
                                    ChatHelper.getInstance().sendPostMessage(fragment.getActivity(), contact, detail, detailJson);
                                    ChatHelper.getInstance().clearPendingMessage();
                                }
                            });
                        }
                    } else {
                        // JSON that does not parse is not cleared here, so the next P2P tap reads
                        // it again.
                        ChatHelper.getInstance().openChat(fragment.getActivity(), contact.getUserId());
                    }
                }
            }
            result =  true;

        } else if(conversationType == YWConversationType.Tribe){
            result = true;

        } else if(conversationType == YWConversationType.Custom){
            result = true;

        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean onConversationItemLongClick(Fragment fragment,
                                               YWConversation conversation) {
        boolean result;

        // P2P long taps go to the base class. Tribe and Custom return true, and any other type
        // returns false.
        YWConversationType conversationType = conversation.getConversationType();
        if(conversationType == YWConversationType.P2P){
            result = super.onConversationItemLongClick(fragment, conversation);

        } else if(conversationType == YWConversationType.Tribe){
            result = true;

        } else if(conversationType == YWConversationType.Custom){
            result = true;

        } else {
            result = false;
        }
        return result;
    }
}
