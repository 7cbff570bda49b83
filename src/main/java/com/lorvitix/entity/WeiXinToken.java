/*
 * Holds access_token and openid strings, with Lombok accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class WeiXinToken {
    private String access_token;
    private String openid;
}
