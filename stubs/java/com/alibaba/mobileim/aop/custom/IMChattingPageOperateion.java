/* Stand-in for Alibaba OpenIM (not served): chatting-page hooks; these defaults mean "no custom view, kit behaviour". */
package com.alibaba.mobileim.aop.custom;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;

public abstract class IMChattingPageOperateion extends BaseAdvice {
    public IMChattingPageOperateion(Pointcut pointcut) {
        super(pointcut);
    }

    public String getCustomTimeString(Fragment fragment, YWConversation conversation, String message) {
        return null;
    }

    public String getSystemMessageContent(Fragment fragment, YWConversation conversation, String message) {
        return message;
    }

    public int getCustomViewTypeCount() {
        return 0;
    }

    public int getCustomViewType(YWMessage message) {
        return -1;
    }

    public View getCustomView(Fragment fragment, YWMessage message, View convertView, int viewType, YWContactHeadLoadHelper headLoadHelper) {
        return null;
    }

    public boolean onMessageClick(Fragment fragment, YWMessage message) {
        return false;
    }
}
