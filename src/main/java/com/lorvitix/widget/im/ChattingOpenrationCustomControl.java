/*
 * Customizes how the chat page shows, labels and handles IM messages. A custom message of subtype
 * 66 whose JSON body parses to an IMMessageDetail with type 1001 gets its own row type, is drawn
 * as a post card, and opens the post detail screen when tapped. getCustomViewType and
 * getCustomView must agree: the first maps such messages to type_0, and the second inflates and
 * fills a ViewHolder0 for that type while handing every other type to the base class. Custom time
 * strings and system message text come back empty. A private dialog forwards a message to an id
 * the user types, and the form of that id picks the target.
 */
package com.lorvitix.widget.im;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.YWContactFactory;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.entity.CommunityUserDetail;
import com.lorvitix.entity.IMMessageDetail;
import com.lorvitix.helper.ChatHelper;
import com.lorvitix.helper.ImageLoader;
import app.util.JsonUtil;
import app.util.LogUtils;

import java.util.List;

public class ChattingOpenrationCustomControl extends
        IMChattingPageOperateion {
    /**
     * Built from the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Count of custom row types reported to the kit. It must cover every type id this class
     * returns itself, and here that is only type_0.
     */
    private final int typeCount = 1;
    /**
     * The one custom type id. getCustomViewType returns it for post messages and getCustomView
     * switches on it.
     */
    private final int type_0 = 0;

    public ChattingOpenrationCustomControl(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public String getCustomTimeString(Fragment fragment, YWConversation conversation, String message) {
        // Returns an empty string for every conversation and message.
        return "";
    }

    @Override
    public String getSystemMessageContent(Fragment fragment, YWConversation conversation, String message) {
        return "";
    }

    @Override
    public int getCustomViewTypeCount() {
        return typeCount;
    }

    @Override
    public int getCustomViewType(YWMessage message) {
        // Only subtype 66 is inspected. Any other subtype falls straight through to the base
        // class's type.
        int subType = message.getSubType();
        switch (subType){
            case 66:
                //根据业务自己定义的数据结构来区分不同的消息
                String content = message.getMessageBody().getContent();
                // When the body is not parseable JSON, detail is null and the message gets the
                // base type. For example, a body of {"type":1001} returns type_0, while {"type":5}
                // breaks out and returns the super value.
                IMMessageDetail detail = JsonUtil.parseObject(IMMessageDetail.class, content);
                if(detail != null){
                    int type = detail.getType();
                    LogUtils.d(TAG, "getCustomViewType type:" + type);
                    switch (type){
                        case 1001:
                            return type_0;
                    }
                }
                break;
        }
        return super.getCustomViewType(message);
    }

    @Override
    public View getCustomView(final Fragment fragment, YWMessage message, View convertView, int customViewType, YWContactHeadLoadHelper contactHeadLoadHelper) {
        // Either a freshly inflated post row or the recycled convertView, whichever branch runs.
        View cunstomItemView;
        String authorUserId = message.getAuthorUserId();
        switch (customViewType){
            case type_0:
                ViewHolder0 holder0;
                // The holder rides in the view's tag, so the four findViewById lookups run once
                // per inflated row and recycled rows reuse them.
                if (convertView == null) {
                    holder0 = new ViewHolder0();
                    cunstomItemView = View.inflate(fragment.getActivity(), R.layout.item_im_post, null);
                    holder0.contentTxt = (TextView) cunstomItemView.findViewById(R.id.content_txt);
                    holder0.typeTxt = (TextView) cunstomItemView.findViewById(R.id.type_txt);
                    holder0.sectionTxt = (TextView) cunstomItemView.findViewById(R.id.section_txt);
                    holder0.picImg = (ImageView) cunstomItemView.findViewById(R.id.pic_img);
                    cunstomItemView.setTag(holder0);
                } else {
                    cunstomItemView = convertView;
                    holder0 = (ViewHolder0) convertView.getTag();
                }
                // The body is read as a YWCustomMessageBody. When the content is empty or
                // unparseable, or has no topic, the row is returned without setting any text or
                // image.
                String content = ((YWCustomMessageBody) message.getMessageBody()).getContent();
                if (!TextUtils.isEmpty(content)) {
                    final IMMessageDetail detail = JsonUtil.parseObject(IMMessageDetail.class, content);
                    if (detail != null) {
                        CommunityTopicDetail topicDetail = detail.getTopicDetail();
                        if (topicDetail != null) {
                            String title = topicDetail.getTitle();
                            String text = title;
                            // The title is shown when present, with the topic content as the
                            // fallback. A topic with an empty title and content "hi" shows "hi".
                            if(TextUtils.isEmpty(text)){
                                text = topicDetail.getContent();
                            }
                            holder0.contentTxt.setText(text);
                            int type = detail.getType();
                            // The type label is always the fixed im_post_type string.
                            holder0.typeTxt.setText(R.string.im_post_type);
                            CommunityUserDetail user = topicDetail.getUser();
                            if(user != null) {
                                // The author's nickname is shown after a fixed prefix. With no
                                // user, the section text is not set.
                                holder0.sectionTxt.setText("来自：" + user.getNickname());
                            }
                            // Image priority is the first small picture, then the author's head
                            // picture, then the order's goods picture. A video cover, when
                            // present, overrides all three.
                            String picUrl = "";
                            // Example: with pic_small empty, the user's head_pic empty and the
                            // order's goods_pic "g.jpg", picUrl becomes "g.jpg". If the topic type
                            // is "2" with a non-empty cover "c.jpg", it becomes "c.jpg" instead.
                            List<String> pic_small = topicDetail.getPic_small();
                            if(pic_small != null && pic_small.size() > 0) {
                                picUrl = pic_small.get(0);
                            } else if(user != null){
                                picUrl = user.getHead_pic();
                            }

                            if(TextUtils.isEmpty(picUrl)){
                                CommodityInfo order = detail.getOrder();
                                if(order != null){
                                    picUrl = order.getGoods_pic();
                                }
                            }

                            // 视频帖子优先使用视频封面
                            if("2".equals("" + topicDetail.getType())){
                                String video_cover_pic = topicDetail.getVideo_cover_pic();
                                if(!TextUtils.isEmpty(video_cover_pic)) {
                                    picUrl = video_cover_pic;
                                }
                            }
                            // picUrl can still be an empty string here if every source was empty,
                            // and it is passed to the loader as is.
                            ImageLoader.getInstance().display(picUrl, holder0.picImg);
                        }
                    }
                }
                break;
            default:
                // Any type other than type_0 is drawn by the base class.
                cunstomItemView = super.getCustomView(fragment, message, convertView, customViewType, contactHeadLoadHelper);
                break;
        }
        return cunstomItemView;
    }

    @Override
    public boolean onMessageClick(final Fragment fragment, YWMessage message) {
        // Only subtype 66 messages whose detail type is 1001 and that carry a topic start the post
        // detail screen. All others do nothing here.
        int subType = message.getSubType();
        switch (subType) {
            case 66:
                String content = message.getMessageBody().getContent();
                IMMessageDetail detail = JsonUtil.parseObject(IMMessageDetail.class, content);
                if(detail == null) {
                    break;
                }
                int type = detail.getType();
                switch (type){
                    case 1001:
                        CommunityTopicDetail topicDetail = detail.getTopicDetail();
                        if(topicDetail != null){
                            // Video topics (type "2") use the five-argument start with a trailing
                            // true. Every other topic uses the four-argument overload with the
                            // same id and flags.
                            if("2".equals("" + topicDetail.getType())) {
                                CommunityPostDetailActivity.start(fragment.getActivity(), topicDetail.getId(), false, 0, true);
                            } else {
                                CommunityPostDetailActivity.start(fragment.getActivity(), topicDetail.getId(), false, 0);
                            }
                        }
                        break;
                }
                break;
        }
        // Returns false on every path, including after the detail screen was started.
        return false;
    }

    /**
     * Caches the four views of item_im_post on a row's tag, so getCustomView can refill a recycled
     * row without looking its views up again.
     */
    public class ViewHolder0{
        TextView contentTxt;
        TextView typeTxt;
        TextView sectionTxt;
        ImageView picImg;
    }

    /**
     * Asks for a target id and forwards the message there. An empty id shows a toast, a logged-out
     * state returns silently, and a null kit or core skips forwarding. The id is then checked in
     * order: the current user's own id shows a toast, "e" goes to a service contact, a "t:" prefix
     * goes to a tribe, and anything else goes to an app contact under the kit's app key.
     */
    private void showForwardMessageDialog(final Activity activity, final YWMessage message) {
        View dialogView = View.inflate(activity, R.layout.dialog_chattinglongclick, null);
        final EditText content = (EditText) dialogView.findViewById(R.id.content);
        TextView prefix = (TextView) dialogView.findViewById(R.id.prefix);
        prefix.setText("用户id");
        content.setHint("用户id");
        // One callback is shared by all three forward targets, and it only shows a success or
        // failure toast.
        final IWxCallback forwardCallback = new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                IMNotificationUtils.getInstance().showToast(activity, "forward succeed!");
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int code, String info) {
                IMNotificationUtils.getInstance().showToast(activity, "forward fail!");
            }
        };
        AlertDialog forwardDialog = new AlertDialog.Builder(activity).setTitle("转发消息").setView(dialogView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String contactId = content.getText().toString();
                        if (TextUtils.isEmpty(contactId)) {
                            IMNotificationUtils.getInstance().showToast(activity, "forward userid can't be empty!");
                            return;
                        }
                        if(!ChatHelper.getInstance().isLogin()){
                            return;
                        }
                        YWIMKit kit = ChatHelper.getInstance().getIMKit();
                        if(kit != null && kit.getIMCore() != null){
                            // This check comes first, so a user id equal to the logged-in id never
                            // reaches the contact branch.
                            if (contactId.equals(kit.getIMCore().getLoginUserId())) {
                                IMNotificationUtils.getInstance().showToast(activity, "forward userid can't be self!");
                            } else if (contactId.equals("e")) {
                                EServiceContact conversationBody = YWContactFactory.createEServiceContact("openim官方客服", 0);
                                kit.getConversationService().forwardMsgToEService(conversationBody, message, forwardCallback);
                                // After forwarding starts, the chat with the target opens and the
                                // current activity finishes. The result arrives later through
                                // forwardCallback.
                                activity.startActivity(kit.getChattingActivityIntent(conversationBody));
                                activity.finish();
                            } else if(contactId.startsWith("t:")){
                                // replace removes every "t:" in the text, not only the prefix.
                                // "t:123" becomes "123" and parses to tribe 123. A non-numeric
                                // remainder makes Long.valueOf throw, and the catch ends the
                                // branch without forwarding.
                                String tribeIdStr = contactId.replace("t:", "");
                                try{
                                    Long tribeId = Long.valueOf(tribeIdStr);
                                    kit.getConversationService().forwardMsgToTribe(tribeId, message, forwardCallback);
                                    activity.startActivity(kit.getTribeChattingActivityIntent(tribeId));
                                    activity.finish();
                                } catch (Exception e){
                                }
                            } else {
                                // The contact is built with the kit's app key, so the typed id is
                                // treated as a user of this same app.
                                IYWContact conversationBody_ = YWContactFactory.createAPPContact(contactId, kit.getIMCore().getAppKey());
                                kit.getConversationService().forwardMsgToContact(conversationBody_, message, forwardCallback);
                                activity.startActivity(kit.getChattingActivityIntent(contactId));
                                activity.finish();
                            }
                        }
                        // Reached after every branch except the empty-id and not-logged-in
                        // returns.
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create();
        if (!forwardDialog.isShowing()) {
            forwardDialog.show();
        }
    }
}
