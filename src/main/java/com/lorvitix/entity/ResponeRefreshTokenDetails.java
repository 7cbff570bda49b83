package com.lorvitix.entity;

import lombok.Data;

/**
 * token失效 后的请求后端的信息状态
 */
@Data
public class ResponeRefreshTokenDetails {

    // 错误码 (0-正常数据返回
    // 1-用户存在，未注册
    //3-内部系统处理错误)11-非法用户，无权访问
    //12-用户账号超时14-sign验证失败)
    private int error_code;
    // 返回状态说明
    private String error_message;
}
