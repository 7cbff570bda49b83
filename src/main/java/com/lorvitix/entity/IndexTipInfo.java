/*
 * Lombok @Data value holding tip text, a url and a stop_timestamp.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 首页Tip信息
 */

@Data
public class IndexTipInfo {
    private String tips;
    private String url;
    private long stop_timestamp;

}
