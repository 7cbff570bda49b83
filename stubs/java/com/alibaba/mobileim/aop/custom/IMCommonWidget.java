/* Stand-in for Alibaba OpenIM (not served): the kit's toasts and dialogs; false / null mean "kit default". */
package com.alibaba.mobileim.aop.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.IYWAlertParams;

public abstract class IMCommonWidget extends BaseAdvice {
    public IMCommonWidget(Pointcut pointcut) {
        super(pointcut);
    }

    public boolean showCustomToast(Context context, String msg, int length) {
        return false;
    }

    public AlertDialog getCustomDialog(Context context, int type, IYWAlertParams param, YWConversation conversation, YWMessage message) {
        return null;
    }

    public boolean needHidePullToRefreshView(Activity activity, YWConversation conversation, int type) {
        return false;
    }
}
