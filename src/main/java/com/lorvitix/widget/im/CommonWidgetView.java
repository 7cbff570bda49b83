/*
 * Customizes the IM kit's pop-ups: toasts are shown centered on screen, no custom dialog is
 * supplied, and the pull-to-refresh view is never asked to hide.
 */
package com.lorvitix.widget.im;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMCommonWidget;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.IYWAlertParams;

/**
 *  弹框相关的定制：Toast 和 AlertDialog
 */
public class CommonWidgetView extends IMCommonWidget {

	public CommonWidgetView(Pointcut pointcut) {
		super(pointcut);
	}

	/**
	 * 定制Toast
	 */
	@Override
	public boolean showCustomToast(Context context, String msg, int length) {
		// Keeps the caller's message and duration and only moves the toast to the center with zero
		// offsets.
		Toast toast = Toast.makeText(context, msg, length);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		// Returns true after showing the toast.
		return true;
	}

	@Override
	public AlertDialog getCustomDialog(Context context, int type, IYWAlertParams param, YWConversation conversation, YWMessage message) {
		// Returns null for every type, parameter set, conversation and message.
		return null;
	}

	 @Override
	public boolean needHidePullToRefreshView(Activity currentActivity,
			YWConversation conversation, int operationType) {
		return false;
	 }

}
