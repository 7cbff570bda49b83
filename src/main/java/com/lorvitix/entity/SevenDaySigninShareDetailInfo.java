/*
 * Settings for one share channel: an integer show value and a domain string.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Title:分享板块
 */
@Data
public class SevenDaySigninShareDetailInfo {
    private int show;
    private String domain;
}
