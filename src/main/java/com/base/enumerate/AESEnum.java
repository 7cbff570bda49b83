/*
 * Two constants, NONE and API; the shown code gives them no data.
 */
package com.base.enumerate;

/*
 * 是否允许加密
 * */
public enum AESEnum {
    NONE,
    API;
}
