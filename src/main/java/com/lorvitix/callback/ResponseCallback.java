/*
 * Callback base class whose hooks do nothing by default, except four forwarding hooks. A subclass
 * that overrides a forwarding hook such as onFail without calling super stops the calls it
 * forwards.
 */
package com.lorvitix.callback;

import com.lorvitix.entity.LimitTaskDetail;

/**
 * 请求回调：调用方只覆盖自己关心的方法，其余为空实现
 */
public abstract class ResponseCallback {
    /** 请求开始 */
    public void onRequest() {
    }

    /** 请求成功 */
    public void onSuccess() {
    }

    /** 请求失败：调用方以 onCancel（收起加载、恢复操作）或 onResponse()（一键登录未成，改走账号登录）接收 */
    public void onFail() {
        // Both run on every failure, onCancel first, so a subclass that overrides both gets two
        // calls.
        onCancel();
        onResponse();
    }

    /** 请求结束（成功或失败之后）：调用方亦以 onComplete 接收 */
    public void onFinish() {
        onComplete();
    }

    /** 服务器返回的状态码 */
    public void onStatusCode(int statusCode) {
    }

    /**
     * This no-argument onResponse is the one onFail calls; this class never calls the overloads
     * that take an int or a LimitTaskDetail.
     */
    public void onResponse() {
    }

    public void onResponse(int code) {
    }

    public void onResponse(LimitTaskDetail detail) {
    }

    public void onResult(int code) {
    }

    public void onResult(int code, String message, int totalCount, int todayCount) {
    }

    public void onResult(LimitTaskDetail detail) {
    }

    /** 限时任务信息 */
    public void onLimitTask(LimitTaskDetail detail) {
    }

    public void onLimitTaskDetail(LimitTaskDetail detail) {
    }

    /** 绑定弹窗显示：调用方以 onShow 接收 */
    public void onDialogShow() {
        onShow();
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public void onCancel() {
    }

    public void onComplete() {
    }

    /** 绑定弹窗关闭：调用方以 onDismiss 接收 */
    public void onDialogClose() {
        onDismiss();
    }
}
