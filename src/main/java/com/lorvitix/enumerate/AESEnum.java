/*
 * Lists eight plain constants that carry no codes, text or lookup methods.
 */
package com.lorvitix.enumerate;

public enum AESEnum {
    INTERFACE,
    AGING,
    TAOBAO,
    COMMUNITY,
    NONE,
    GIFT,
    SP,
    RESO
}
