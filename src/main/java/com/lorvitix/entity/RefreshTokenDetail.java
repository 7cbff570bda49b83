/*
 * Fields returned after a token refresh: new token, expiry, refresh token and timestamp.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 刷新token 后的详情 实体类
 */
@Data
public class RefreshTokenDetail {
    private String token;
    private long expires_in;
    private String refresh_token;
    private long timestamp;
}
