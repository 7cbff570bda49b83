/* Stand-in for Alibaba OpenIM (not served): chatting-page look; 0 / null / the given value mean "kit default". */
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.model.YWInputViewPlugin;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.List;

public abstract class IMChattingPageUI extends BaseAdvice {
    public IMChattingPageUI(Pointcut pointcut) {
        super(pointcut);
    }

    public int getMsgBackgroundResId(YWConversation conversation, YWMessage message, boolean isMySend) {
        return 0;
    }

    public int getChattingBackgroundResId() {
        return 0;
    }

    public Bitmap processBitmapOfLeftImageMsg(Bitmap bitmap) {
        return bitmap;
    }

    public Bitmap processBitmapOfRightImageMsg(Bitmap bitmap) {
        return bitmap;
    }

    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater, YWConversation conversation) {
        return null;
    }

    public List<YWInputViewPlugin> adjustCustomInputViewPlugins(Fragment fragment, YWConversation conversation, List<YWInputViewPlugin> plugins) {
        return plugins;
    }

    public void modifyLeftItemParentViewAfterSetValue(YWMessage message, RelativeLayout parent, Fragment fragment, YWConversation conversation) {
    }

    public void modifyRightItemParentViewAfterSetValue(YWMessage message, RelativeLayout parent, Fragment fragment, YWConversation conversation) {
    }

    public int getCustomChattingReplyBarHeight() {
        return 0;
    }

    public int getCustomChattingInputEditTextHeight() {
        return 0;
    }

    public int getDefaultHeadImageResId() {
        return 0;
    }

    public int getCustomTextColor(YWConversation conversation, boolean isMySend, int textColor) {
        return textColor;
    }

    public int getFaceViewBgResId() {
        return 0;
    }

    public int getSendButtonBgId() {
        return 0;
    }

    public int getKeyboardViewBgResId() {
        return 0;
    }
}
