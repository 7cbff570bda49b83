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

    /** 请求失败 */
    public void onFail() {
    }

    /** 请求结束（成功或失败之后） */
    public void onFinish() {
    }

    /** 服务器返回的状态码 */
    public void onStatusCode(int statusCode) {
    }

    public void onResponse() {
    }

    public void onResponse(int code) {
    }

    public void onResponse(LimitTaskDetail detail) {
    }

    public void onResult(int code) {
    }

    public void onResult(int code, String message, int gemmaValue, int gemmaTxtIndexCategory) {
    }

    public void onResult(LimitTaskDetail detail) {
    }

    /** 限时任务信息 */
    public void onLimitTask(LimitTaskDetail detail) {
    }

    public void onLimitTaskDetail(LimitTaskDetail detail) {
    }

    /** 弹窗显示/关闭/取消 */
    public void onDialogShow() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public void onCancel() {
    }

    public void onComplete() {
    }

    /** 绑定弹窗关闭 */
    public void onDialogClose() {
    }
}
