/*
 * Handles the server reply to a limit-task request. The reply JSON is parsed into
 * LimitTaskDetails, and on error_code 0 with data the result is cached in preferences and handed
 * to the callback. It then either shows a bind dialog, whose three BindPop listeners read this
 * object's package-private fields and take over, or it continues at once through
 * helper.loadLimitTask. The context must be an Activity. The source decides whether
 * callback.onFinish runs before or after parsing.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.AuthBindDialog;
import com.lorvitix.entity.LimitTaskDetail;
import com.lorvitix.entity.LimitTaskDetails;

public class LimitTaskLoadListener implements LoadServiceHelper.OnloadDataListener {
    final ReqHelper helper;
    final Context context;
    final String source;
    final ResponseCallback callback;
    final boolean showBindPop;
    final boolean reload;

    public LimitTaskLoadListener(ReqHelper helper, Context context, String source, ResponseCallback callback, boolean showBindPop, boolean reload) {
        this.helper = helper;
        this.context = context;
        this.source = source;
        this.callback = callback;
        this.showBindPop = showBindPop;
        this.reload = reload;
    }

    @Override
    public void onLoadSuccess(int flag, String Obj2String) {
        try {
            // A context that is not an Activity throws ClassCastException here, and the outer
            // catch swallows it, so nothing else runs.
            if ((((Activity) context).isFinishing())) {
                return;
            }
            // For any source except "3", onFinish fires before the reply is examined. Source "3"
            // gets it at the end instead.
            if (!"3".equals(source) && callback != null) {
                callback.onFinish();
            }
            // An empty or null body skips straight to the source-"3" finish check, with no toast.
            if (!TextUtils.isEmpty(Obj2String)) {
                LimitTaskDetails detail = JsonUtil.parseObject(LimitTaskDetails.class, Obj2String);
                if (null != detail) {
                    if (detail.getError_code() == 0) {
                        LimitTaskDetail result = detail.getData();
                        if (null != result) {
                            // Overwrites any earlier cached result under this key with the
                            // serialized new one.
                            PreferenceStore.putString("control_limt_task_shake_dialog", JsonUtil.toJson(result));
                            if (callback != null) {
                                callback.onResult(result);
                            }
                            // For example, showBindPop true with status "1" shows the dialog;
                            // status "0", or showBindPop false, goes to the direct load below.
                            if (showBindPop && "1".equals(result.getBind_pop_status())) {
                                AuthBindDialog dialog = new AuthBindDialog(context);
                                dialog.showBindMessage(result.getBind_pop_info());
                                if (callback != null) {
                                    callback.onDialogShow();
                                }
                                // The back key and taps outside do not close the dialog, so the
                                // user has to choose one of its buttons.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                //绑定
                                dialog.setConfirmButtonListener(new BindPopRedirectListener(this));
                                dialog.setCancelButtonListener(new BindPopConfirmListener(this, dialog, result));
                                dialog.setOnCancelListener(new BindPopCancelListener(this));
                                // Returning here skips the source-"3" onFinish at the end, so for
                                // that source the callback gets onDialogShow/onDialogClose but not
                                // onFinish on this path.
                                return;
                            } else {
                                helper.loadLimitTask(context, source, callback, reload, result);
                            }
                        } else {
                            // String concatenation turns a null message into the text "null"
                            // instead of throwing.
                            ToastUtil.showToast("" + detail.getError_message());
                        }
                    } else {
                        ToastUtil.showToast("" + detail.getError_message());
                    }
                }
            }
            if ("3".equals(source) && callback != null) {
                callback.onFinish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadFail(Throwable t, String strMsg) {
        try {
            if (null != callback) {
                callback.onFinish();
            }
            // Unlike the success path, a failure always finishes the callback, whatever the
            // source, before showing the network error toast.
            ToastUtil.showToastRes(R.string.network_bad);
        } catch (Exception e) {
        }
    }
}
