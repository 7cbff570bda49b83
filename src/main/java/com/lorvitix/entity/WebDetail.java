/*
 * Holds web page settings with Lombok accessors; backfinish defaults to 0 and no_commission to "1"
 * unless set otherwise.
 */
package com.lorvitix.entity;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class WebDetail {

    private String title;
    private String url;
    private int backfinish = 0;
    private String no_commission = "1";
    private int type;
    private String schema_url;
    private String jx_scheme_url;
    private String wx_jx_username;
    private String wx_jx_path;
    private int is_goods_type;
}
