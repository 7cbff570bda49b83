/*
 * Callback contract that receives either a DataMessage or a CryptoUtils frame.
 */
package com.alipay.android.phone.mobilesdk.socketcraft.f.b;

import websocket.CryptoUtils;
import websocket.DataMessage;

/**
 * 接收消息回调
 */
public interface b_2 {

    void a(DataMessage message);

    void a(CryptoUtils frame);

}
