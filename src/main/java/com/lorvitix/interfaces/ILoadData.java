/*
 * Both methods receive a ReqFinishEnum telling the listener which request the result came from.
 */
package com.lorvitix.interfaces;

import com.lorvitix.enumerate.ReqFinishEnum;

/**
 * 刷新（首次加载）网络请求成功失败回调
 */

public interface ILoadData {
    void loadSuccess(ReqFinishEnum from);

    void loadFailure(ReqFinishEnum from);
}
